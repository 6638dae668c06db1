/*
 * Binds EvaluateActivity's back button, title, right-hand text, input box, commit button, rating
 * bar and photo grid from a view tree. It routes commit-button clicks to onViewClicked through a
 * debouncing listener. The activity reads these fields from onLCreate on, so binding must happen
 * right after setContentView. Unbind nulls the fields and removes the commit listener, and a
 * second unbind throws.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.qualaLia.R;
import com.willy.ratingbar.ScaleRatingBar;

public class EvaluateActivity_ViewBinding implements Unbinder {
    private EvaluateActivity target;

    private View btnCommitView;

    public EvaluateActivity_ViewBinding(EvaluateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
        this.target = target;

        View view;
        // The back button gets no listener here; the activity sets its own in onLCreate.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        // The commit button is both a field and a click source. It is looked up once as a plain
        // View and cast to Button for the field, and the same view is kept so its listener can be
        // detached later.
        view = Utils. findRequiredView(source, R.id. btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id. btn_commit, "field 'btnCommit'", Button.class);
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", ScaleRatingBar.class);
        target.snplAddPhotos = Utils.findRequiredViewAsType(source, R.id.snpl_add_photos, "field 'snplAddPhotos'", BGASortableNinePhotoLayout.class);
    }

    @Override
    public void unbind() {
        EvaluateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.tvRightText = null;
        target.etInput = null;
        target.btnCommit = null;
        target.ratingBar = null;
        target.snplAddPhotos = null;

        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
    }
}
