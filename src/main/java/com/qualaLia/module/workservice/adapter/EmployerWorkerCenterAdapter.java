/*
 * Binds a worker's order rows onto the same item layout the employer list uses, turns on the
 * worker actions according to order status, and routes every button tap to one listener. The
 * employer-only cancel and confirm buttons are always hidden, and the applicant label is made
 * invisible. A listener should be set with setOnInnerItemOnClickListener before binding. The
 * withdraw and complete handlers call it without checking, while the pickup and delivery handlers
 * skip the call when it is null.
 */
package com.qualaLia.module.workservice.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualaLia.R;
import com.qualaLia.network.request.MyOderListModel;

public class EmployerWorkerCenterAdapter extends BaseQuickAdapter<MyOderListModel, BaseViewHolder> {

    private  InnerItemOnclickListener mListener;

    public EmployerWorkerCenterAdapter() {
        super(R.layout.item_employer_center_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyOderListModel item) {


        // Only status 1 offers withdraw.
        if(item.getStatus()==1){
            holder.getView(R.id.tv_opera_withdraw).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.tv_opera_withdraw).setVisibility(View.GONE);
        }

        // Statuses 1 and 3 show the navigation bar, and its pickup button appears only when a
        // pickup address exists; for any other status the whole bar is invisible.
        if(item.getStatus()==1 || item.getStatus()==3){
            holder.setVisible(R.id.navigation_bar,true);
            holder.setVisible(R.id.tv_opera_get_goods, !TextUtils.isEmpty(item.getFromAddress()));
        }else{
            holder.setVisible(R.id.navigation_bar,false);
        }

        // Status 3 offers complete, so a status-3 row has the bar and complete but no withdraw.
        if(item.getStatus()==3){
            holder.getView(R.id.tv_opera_complete).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.tv_opera_complete).setVisibility(View.GONE);
        }
        holder.getView(R.id.tv_opera_cancel).setVisibility(View.GONE);
        holder.getView(R.id.tv_opera_sure).setVisibility(View.GONE);
        holder.setText(R.id.tv_type_name,item.getName());
        // Here the price, with a yuan suffix, takes the place of the employer list's status text;
        // for example, 30 shows as "30元".
        holder.setText(R.id.tv_enroll_num,item.getPrice()+"元");
        holder.setText(R.id.tv_time,item.getCreateTime());
        if(TextUtils.isEmpty(item.getFromAddress())){
            holder.setGone(R.id.tv_from_location,false);
        }else{
            holder.setGone(R.id.tv_from_location,true);
            holder.setText(R.id.tv_from_location,"取货地:"+item.getFromAddress());
        }
        holder.setText(R.id.tv_location,(TextUtils.isEmpty(item.getFromAddress()) ? "":"送货到:")+item.getAddress());
        holder.setText(R.id.tv_desc,item.getSellRemark());
        holder.setVisible(R.id.tv_employee_wanted,false);

        // Each of the four handlers passes the tapped view, so the listener must check the view's
        // id to tell the actions apart.
        holder.getView(R.id.tv_opera_withdraw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.operaItemClick(v,item);
            }
        });

        holder.getView(R.id.tv_opera_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.operaItemClick(v,item);
            }
        });

        holder.getView(R.id.tv_opera_get_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener !=null){
                    mListener.operaItemClick(v,item);
                }
            }
        });

        holder.getView(R.id.tv_opera_send_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener !=null){
                    mListener.operaItemClick(v,item);
                }
            }
        });

    }



    public void setOnInnerItemOnClickListener(InnerItemOnclickListener listener) {
        this.mListener = listener;
    }

    public interface InnerItemOnclickListener {
        void operaItemClick(View v, MyOderListModel item);
    }
}
