/*
 * Renders task detail cards for a worker: name, per-person price, start time, address and
 * description, with the enrollment status always removed. Which pickup-related rows appear depends
 * on whether the task has a pickup address.
 */
package com.qualaLia.module.workservice.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualaLia.R;
import com.qualaLia.network.request.WorkerTaskByPositionModel;

public class TaskDetailWorkerAdapter extends BaseQuickAdapter<WorkerTaskByPositionModel, BaseViewHolder> {
    public TaskDetailWorkerAdapter(){
        super(R.layout.item_task_detail_worker_layout);
    }
    @Override
    protected void convert(BaseViewHolder holder, WorkerTaskByPositionModel model) {
        holder.setText(R.id.task_type,model.getName());
        // A price of 50 renders as "¥50元/人".
        holder.setText(R.id.tv_price,"¥"+model.getPrice()+"元/人");
        holder.setText(R.id.tv_time,model.getStartTime());
        holder.setText(R.id.tv_address,model.getAddress());
        holder.setText(R.id.tv_task_desc,model.getContent());
        holder.setGone(R.id.tv_enroll_status,false);
        // Without a pickup address, the pickup, address-tip, employer-contact and buyer-contact
        // rows are removed. With one, only the pickup rows are shown and filled, and the contact
        // rows are left untouched, so they keep whatever visibility the view already had.
        if(TextUtils.isEmpty(model.getFromAddress())){
            holder.setGone(R.id.linear_from_address_container,false);
            holder.setGone(R.id.tv_address_tip,false);
            holder.setGone(R.id.linear_employer_name_container,false);
            holder.setGone(R.id.linear_employer_phone_container,false);
            holder.setGone(R.id.linear_buyer_name_container,false);
            holder.setGone(R.id.linear_buyer_phone_container,false);
        }else{
            holder.setGone(R.id.linear_from_address_container,true);
            holder.setGone(R.id.tv_address_tip,true);
            holder.setText(R.id.tv_from_address,model.getFromAddress());
        }

    }
}
