/*
 * Binds employer-side task rows in a quick-adapter list, chooses which action buttons to show from
 * the task status, and forwards taps on them to one listener. The constructor only supplies the
 * shared item layout. convert fills each row with the name, status text, start time, addresses,
 * description and an applicant flag. A listener must be registered with
 * setOnInnerItemOnClickListener before a cancel or confirm button is tapped, because both click
 * handlers call it without a null check.
 */
package com.qualaLia.module.workservice.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualaLia.R;
import com.qualaLia.network.request.MyWorkerTaskModel;

public class EmployerCenterAdapter extends BaseQuickAdapter<MyWorkerTaskModel, BaseViewHolder> {

    private  InnerItemOnclickListener mListener;

    public EmployerCenterAdapter() {
        super(R.layout.item_employer_center_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyWorkerTaskModel item) {



        // Statuses 0, 1 and 5 show cancel and confirm, and every other status hides both; for
        // example, status 2 gives a row with no action buttons.
        if(item.getStatus()==0 ||item.getStatus()==1 ||item.getStatus()==5){
            holder.getView(R.id.tv_opera_cancel).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_opera_sure).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.tv_opera_cancel).setVisibility(View.GONE);
            holder.getView(R.id.tv_opera_sure).setVisibility(View.GONE);
        }
        // Withdraw and complete belong to the worker-side use of this shared layout and are always
        // hidden here.
        holder.getView(R.id.tv_opera_withdraw).setVisibility(View.GONE);
        holder.getView(R.id.tv_opera_complete).setVisibility(View.GONE);
        holder.setText(R.id.tv_type_name,item.getName());
        holder.setText(R.id.tv_enroll_num,item.getStatusDesc());
        holder.setText(R.id.tv_time,item.getStartTime());
        // With no pickup address the pickup line is removed and the destination prints without a
        // prefix; otherwise the pickup line shows with "取货地:" and the destination gets the "送货到:"
        // prefix.
        if(TextUtils.isEmpty(item.getFromAddress())){
            holder.setGone(R.id.tv_from_location,false);
            }else{
            holder.setGone(R.id.tv_from_location,true);
            holder.setText(R.id.tv_from_location,"取货地:"+item.getFromAddress());
        }
        holder.setText(R.id.tv_location,(TextUtils.isEmpty(item.getFromAddress()) ? "":"送货到:")+item.getAddress());
        holder.setText(R.id.tv_desc,item.getContent());
        holder.setVisible(R.id.tv_employee_wanted,true);
        if(item.getIsApply()==1){
            holder.setText(R.id.tv_employee_wanted,"有人报名");
        }else{
            holder.setText(R.id.tv_employee_wanted,"无人报名");
        }

        // Both handlers pass the tapped view, so the listener must check the view's id to tell
        // cancel from confirm.
        holder.getView(R.id.tv_opera_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.operaItemClick(v,item);
            }
        });

        holder.getView(R.id.tv_opera_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.operaItemClick(v,item);
            }
        });

    }



    public void setOnInnerItemOnClickListener(InnerItemOnclickListener listener) {
        this.mListener = listener;
    }

    public interface InnerItemOnclickListener {
        void operaItemClick(View v, MyWorkerTaskModel item);
    }
}
