/*
 * Lists the workers enrolled in an employer's task, showing each name and order status and
 * revealing action icons that depend on that status. Taps on the online, phone and confirm icons
 * are registered as child clicks, so the owning screen handles them through the quick adapter's
 * child-click listener.
 */
package com.qualaLia.module.workservice.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualaLia.R;
import com.qualaLia.network.request.WorkersByTaskModel;

public class EmployerTaskEnrollAdapter extends BaseQuickAdapter<WorkersByTaskModel, BaseViewHolder> {
    public EmployerTaskEnrollAdapter(){
        super(R.layout.item_employer_enroll_layout);
    }
    @Override
    protected void convert(BaseViewHolder holder, WorkersByTaskModel model) {
        holder.setText(R.id.tv_name,model.getName());
        holder.setText(R.id.tv_order_status,model.getOrderStatusDesc());
        // Order status 1 shows the online icon and status 5 the confirm icon; the phone icon keeps
        // whatever visibility the layout gives it.
        if(model.getOrderStatus()==1){
            holder.getView(R.id.iv_online).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.iv_online).setVisibility(View.GONE);
        }
        if(model.getOrderStatus()==5){
            holder.getView(R.id.iv_sure).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.iv_sure).setVisibility(View.GONE);
        }

        holder.addOnClickListener(R.id.iv_online)
                .addOnClickListener(R.id.iv_phone)
                .addOnClickListener(R.id.iv_sure);

    }
}
