/*
 * Resolves GuiActivity's banner image and countdown skip button into its fields. It sets no
 * listeners, because GuiActivity attaches its click handlers itself.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaLia.R;
import com.qualaLia.utils.CircleTextProgressbar;

public class GuiActivity_ViewBinding implements Unbinder {
    private GuiActivity target;

    public GuiActivity_ViewBinding(GuiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GuiActivity_ViewBinding(GuiActivity target, View source) {
        this.target = target;

        target.guideImg = Utils.findRequiredViewAsType(source, R.id.guide_img, "field 'guideImg'", ImageView.class);
        target.btnSkip = Utils.findRequiredViewAsType(source, R.id.btn_skip, "field 'btnSkip'", CircleTextProgressbar.class);
    }

    @Override
    public void unbind() {
        GuiActivity target = this.target;
        // A second unbind throws here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.guideImg = null;
        target.btnSkip = null;
    }
}
