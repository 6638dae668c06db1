/*
 * Connects ForInspectionIntroductionFragment to its layout: it finds the content text, two buttons
 * and the root layout, and sends clicks on both buttons to onViewClicked. unbind nulls the
 * fragment's fields and detaches the listeners, and may be called only once.
 */
package com.qualaLia.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaLia.R;

public class ForInspectionIntroductionFragment_ViewBinding implements Unbinder {
    private ForInspectionIntroductionFragment target;

    /**
     * Kept so unbind can remove the click listeners after the fragment's button fields are nulled.
     */
    private View btCollectView;
    private View btBuyView;

    public ForInspectionIntroductionFragment_ViewBinding(final ForInspectionIntroductionFragment target, View source) {
        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        View view;
        // findRequiredView followed by castView separates lookup from the type check, so the same
        // view reference can also receive the listener.
        view = Utils.findRequiredView(source, R.id.bt_collect, "field 'btCollect' and method 'onViewClicked'");
        target.btCollect = Utils.castView(view, R.id.bt_collect, "field 'btCollect'", Button.class);
        btCollectView = view;
        // ButterKnife's debouncing listener ignores repeat clicks until the main thread re-enables
        // it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_buy, "field 'btBuy' and method 'onViewClicked'");
        target.btBuy = Utils.castView(view, R.id.bt_buy, "field 'btBuy'", Button.class);
        btBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llytRoot = Utils.findRequiredViewAsType(source, R.id.llyt_root, "field 'llytRoot'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ForInspectionIntroductionFragment target = this.target;
        // A second unbind fails fast, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.btCollect = null;
        target.btBuy = null;
        target.llytRoot = null;

        // Removing the listeners drops the anonymous classes' references to target.
        btCollectView.setOnClickListener(null);
        btCollectView = null;
        btBuyView.setOnClickListener(null);
        btBuyView = null;
    }
}
