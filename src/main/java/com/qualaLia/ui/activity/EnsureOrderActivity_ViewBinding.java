/*
 * Wires the order-confirmation screen for EnsureOrderActivity. It fills the list, title and
 * goods-total fields from the given view tree. It also attaches click handlers to the back button
 * and the total-pay view, and both forward the clicked view to the activity's single onClick. The
 * clickable views are kept in fields so unbind can detach their listeners, and unbind may run only
 * once.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaLia.R;

public class EnsureOrderActivity_ViewBinding implements Unbinder {
    private EnsureOrderActivity target;

    private View btnBackView;
    private View tvTotalPayView;

    public EnsureOrderActivity_ViewBinding(EnsureOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EnsureOrderActivity_ViewBinding(final EnsureOrderActivity target, View source) {
        this.target = target;

        View view;
        target.lv_ensure_order = Utils.findRequiredViewAsType(source, R.id.lv_ensure_order, "field 'lv_ensure_order'", ListView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_total_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_total_goods_price, "field 'tv_total_goods_price'", TextView.class);
        // Views used only for clicks are fetched without a field on the activity.
        // DebouncingOnClickListener drops further clicks until the main thread has run once after
        // an accepted click.
        view = Utils. findRequiredView(source, R.id. btn_back, "method 'onClick'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils. findRequiredView(source, R.id. tv_total_pay, "method 'onClick'");
        tvTotalPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EnsureOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_ensure_order = null;
        target.tv_title = null;
        target.tv_total_goods_price = null;

        // Detaching the listeners releases the anonymous listeners' hold on the activity.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        tvTotalPayView.setOnClickListener(null);
        tvTotalPayView = null;
    }
}
