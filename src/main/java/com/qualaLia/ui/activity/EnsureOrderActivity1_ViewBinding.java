/*
 * Connects the order-confirmation screen's views to the fields of EnsureOrderActivity1 by resource
 * id, and clears them again on unbind. The one-argument constructor searches the window's decor
 * view, so it must run after the activity's content view is set. Each lookup throws when its view
 * is missing or has another type, and the quoted field name goes into that error.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaLia.R;

public class EnsureOrderActivity1_ViewBinding implements Unbinder {
    private EnsureOrderActivity1 target;

    public EnsureOrderActivity1_ViewBinding(EnsureOrderActivity1 target) {
        this(target, target.getWindow().getDecorView());
    }

    public EnsureOrderActivity1_ViewBinding(EnsureOrderActivity1 target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
        // The title field is looked up under tv_title1, not tv_title.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    }

    @Override
    public void unbind() {
        EnsureOrderActivity1 target = this.target;
        // A second unbind fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tv_number = null;
        target.et_search = null;
    }
}
