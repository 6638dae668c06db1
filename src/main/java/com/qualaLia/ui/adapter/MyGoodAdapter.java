/*
 * Lists the seller's goods, one row per RecommendFoodBean, showing image, name, price, unit and a
 * review or listing status. getView recycles rows through a ViewHolder kept in the row's tag, and
 * writes the row position into each action button's tag so the shared onClick can find the item.
 * Delete, take-down and put-on-sale clicks go through optionView, which asks for confirmation,
 * posts the new status and then asks the hosting MyGoodsActivity to refresh through notifyData.
 * Edit first fetches categories, then opens PulishGoodsActivity for result with request code 101.
 * The context must be that activity, because it is cast to both Activity and MyGoodsActivity.
 */
package com.qualaLia.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.qualaLia.R;
import com.qualaLia.entity.RecommendFoodBean;
import com.qualaLia.http.CommonRequest;
import com.qualaLia.ui.activity.MyGoodsActivity;
import com.qualaLia.ui.activity.PulishGoodsActivity;
import com.qualaLia.ui.views.PromptDialog;
import com.qualaLia.utils.ComposeRequestParmUtils;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.LanHanUtils;
import com.qualaLia.utils.OkHttpHelper;
import com.orhanobut.logger.Logger;

import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class MyGoodAdapter extends BaseAdapter implements View.OnClickListener {


    /**
     * The constructor keeps the caller's list itself, so getCount and getView read whatever the
     * list holds at the moment they run.
     */
    List<RecommendFoodBean> data;
    Context context;

    public MyGoodAdapter(Context context, List<RecommendFoodBean> data) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain row positions, so an id follows the slot and not the item.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Passing the parent with attachToRoot false applies the parent's layout params
            // without adding the row twice.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_good_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        RecommendFoodBean bean = data.get(position);
        String displayImg = bean.getDisplayImg();
        double price = bean.getPrice();
        String unit = bean.getUnit();
        String name = bean.getName();

        // A price of 12.5 renders as "￥12.5元/", and the unit text follows in its own view.
        viewHolder.tvPrice.setText("￥" + price+"元/");
        viewHolder.tvTitle.setText(name);
        viewHolder.tvUnit.setText(unit);
        LanHanUtils.loadImgCorner10px(displayImg, viewHolder.imageView);
        String statusText = "";
        int status = bean.getStatus();
        // Status 0 is pending review, 1 not listed, 2 rejected and 3 listed. Each branch sets both
        // buttons' enabled state and colour because a recycled row still carries the previous
        // item's state. A status outside 0 to 3 leaves the buttons as they were and shows an empty
        // status text.
        if (status == 0) {
            statusText = "待审核";
            viewHolder.btnxj.setEnabled(false);
            viewHolder.btnSj.setEnabled(false);
            viewHolder.btnSj.setTextColor(Color.parseColor("#959595"));
            viewHolder.btnxj.setTextColor(Color.parseColor("#959595"));
        } else if (status == 1) {
            statusText = "未上架";
            viewHolder.btnxj.setEnabled(false);
            viewHolder.btnxj.setTextColor(Color.parseColor("#959595"));
            viewHolder.btnSj.setEnabled(true);
            viewHolder.btnSj.setTextColor(Color.parseColor("#666666"));
        } else if (status == 2) {
            statusText = "审核未通过";
            viewHolder.btnxj.setEnabled(false);
            viewHolder.btnSj.setEnabled(false);
            viewHolder.btnSj.setTextColor(Color.parseColor("#959595"));
            viewHolder.btnxj.setTextColor(Color.parseColor("#959595"));
        } else if (status == 3) {
            statusText = "已上架";
            viewHolder.btnxj.setEnabled(true);
            viewHolder.btnSj.setEnabled(false);
            viewHolder.btnSj.setTextColor(Color.parseColor("#959595"));
            viewHolder.btnxj.setTextColor(Color.parseColor("#666666"));
        }
        viewHolder.tv_status.setText(statusText);
        // Tags are rewritten on every bind so that a recycled button reports its current position,
        // not the one it had when it was inflated.
        viewHolder.btnSj.setTag(position);
        viewHolder.btnSj.setOnClickListener(this);

        viewHolder.btnxj.setTag(position);
        viewHolder.btnxj.setOnClickListener(this);

        viewHolder.btnDel.setTag(position);
        viewHolder.btnDel.setOnClickListener(this);

        viewHolder.btnEditor.setTag(position);
        viewHolder.btnEditor.setOnClickListener(this);
        return convertView;
    }


    /**
     * Holds one row's views, which ButterKnife fills through the generated ViewHolder binding
     * class.
     */
    static class ViewHolder {
        ImageView imageView;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvUnit;
        TextView btnDel;
        TextView btnSj;
        TextView btnxj;
        TextView btnEditor;
        TextView tv_status;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * The codes are 4 for delete, 1 for take down and 3 for put on sale. Any other value leaves
     * the title null. The same code is sent to the server as the new status.
     */
    public void optionView(int status, RecommendFoodBean data) {
        String title = null;
        //4删除 1下架 3上架

        if(status==4){
            title="确认删除吗";
        }else if(status==1){
            title="确认下架吗";
        }else if(status==3){
            title="确认上架吗";
        }
        // On confirm, the click builds {commodityId, status}, wraps it with
        // ComposeRequestParmUtils and posts it. Any response, whatever its body, triggers a
        // refresh and closes the dialog; an error shows a toast and also closes it.
        new PromptDialog.Builder(context).setTitle(title).setButton1("确定", (PromptDialog.OnClickListener) (dialog, which) -> {
            JSONObject param = new JSONObject();
            try {
                param.put("commodityId", data.getCommodityId());
                param.put("status", status);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String json = ComposeRequestParmUtils.getRequestParm(param);
            Logger.e(json);
            OkHttpHelper.postAsyn("https://app.service.example/lanhan-interface//lanhan/shop/updateCommodityStatus", json, new OkHttpHelper.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    Toast.makeText(context, "操作失败，请重试", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }

                @Override
                public void onResponse(String response) {
                    ((MyGoodsActivity) context).notifyData();
                    dialog.dismiss();
                }

            });

        }).setButton2("取消", new PromptDialog.OnClickListener() {
            @Override
            public void onClick(Dialog dialog, int which) {
                dialog.dismiss();
            }

        }).show();
    }


    @Override
    public void onClick(View v) {
        // Position falls back to 0 when the view has no tag. The Integer set in getView is read
        // back by parsing its text form.
        int position = 0;
        if (v.getTag() != null) {
            position = Integer.parseInt(v.getTag().toString());
        }
        switch (v.getId()) {

            case R.id.btn_editor:

                // The position is copied into a final local so the anonymous callback can capture
                // it.
                final int finalposition = position;
                OkHttpHelper.postAsyn("https://app.service.example/lanhan-interface/lanhan/hall/categorys", JsonUtils.toJson(new CommonRequest()), new OkHttpHelper.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(context, "加载失败，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        Activity activity = (Activity) context;
                        // The item is looked up only when the response arrives, so the position is
                        // resolved against the list as it is at that moment. The raw categories
                        // response is handed to the publish screen unparsed.
                        Intent pulishGoodsIntent = PulishGoodsActivity.getPublishGoodsIntent(activity, data.get(finalposition).getCommodityId(), response);
                        activity.startActivityForResult(pulishGoodsIntent, 101);
                    }


                });
                break;

            case R.id.btn_del:
                // Delete maps to code 4, take down to 1 and put on sale to 3, matching the codes
                // optionView expects.
                optionView(4, data.get(position));
                break;

            case R.id.btn_xj:
                optionView(1, data.get(position));

                break;

            case R.id.btn_sj:

                optionView(3, data.get(position));
                break;
        }
    }
}
