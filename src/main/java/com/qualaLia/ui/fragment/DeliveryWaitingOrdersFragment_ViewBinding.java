/*
 * Binds the waiting-orders fragment's list, pull-to-refresh container and no-data text from an
 * inflated layout into its fields, and clears them again in unbind. The constructor needs a view
 * tree holding all three ids, and unbind may run only once.
 */
package com.qualaLia.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaLia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeliveryWaitingOrdersFragment_ViewBinding implements Unbinder {
    private DeliveryWaitingOrdersFragment target;

    public DeliveryWaitingOrdersFragment_ViewBinding(DeliveryWaitingOrdersFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        DeliveryWaitingOrdersFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.tvNoData = null;
    }
}
