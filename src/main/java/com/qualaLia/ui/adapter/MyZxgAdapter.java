/*
 * Shows the shop's tasks, one row per MeZxgResp.DataBean, with image, name, price, length in days,
 * start time and a status tag, plus end or reopen, delete and edit actions. Rows are recycled
 * through a ViewHolder that remembers the tag's and price's original colours and background, so
 * every bind restores those defaults before applying the status look. Status changes and deletion
 * go through optionView, which asks for a password, posts to updataUrl and on response calls the
 * OnFinshedNotify callback. Edit chooses a task screen by comparing listUrl with four endpoints
 * and starts it for result with code 102. The context must be an Activity.
 */
package com.qualaLia.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualaLia.R;
import com.qualaLia.http.request.MeZxgResp;
import com.qualaLia.ui.activity.CbTaskActivity;
import com.qualaLia.ui.activity.JCTaskActivity;
import com.qualaLia.ui.activity.SJTaskActivity;
import com.qualaLia.ui.activity.WorkerTaskActivity;
import com.qualaLia.ui.views.PromptDialog;
import com.qualaLia.utils.ComposeRequestParmUtils;
import com.qualaLia.utils.LanHanUtils;
import com.qualaLia.utils.OkHttpHelper;
import com.qualaLia.utils.ToastUtils;

import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class MyZxgAdapter extends BaseAdapter {

    private Context context;
    /**
     * updataUrl receives every status or delete post, listUrl is used only to choose the edit
     * screen, and mPosition is passed on as the "type" extra.
     */
    String updataUrl;
    String listUrl;
    int mPosition;
    OnFinshedNotify onFinshedNotify;

    /**
     * Called after any response to a status post, whatever its body, so the owner can reload the
     * list.
     */
    public interface OnFinshedNotify {
        void onSuccess();
    }


    /**
     * The position argument is not a row index. It is stored in mPosition and forwarded to the
     * edit screens as "type".
     */
    public MyZxgAdapter(Context context, List<MeZxgResp.DataBean> mlist, OnFinshedNotify onFinshedNotify,String updataUrl, String listUrl, int position) {
        this.context = context;
        this.mlist = mlist;
        this.listUrl=listUrl;
        this.onFinshedNotify=onFinshedNotify;
        this.updataUrl=updataUrl;
        this.mPosition=position;
    }


    List<MeZxgResp.DataBean> mlist;

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_zxg_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MeZxgResp.DataBean dataBean = mlist.get(position);


        LanHanUtils.loadImg(dataBean.getDisplayImg(), viewHolder.imageView);
        viewHolder.tvTitle.setText(dataBean.getName());
        viewHolder.tvPrice.setText(dataBean.getPrice() + "");
        // A duration of 7 renders as "7天".
        viewHolder.tvTime.setText(dataBean.getDays() + "天");
        viewHolder.tvStartTime.setText("开始时间：" + dataBean.getStartTime());

        final int status = dataBean.getStatus();
        // The view is reset to its defaults first because a recycled row keeps the previous item's
        // colours, background and button state. Status 0 then changes only the text and the
        // button, and statuses with no case, such as 4, keep these defaults with an empty tag.
        viewHolder.tvTag.setText("");
        viewHolder.tvTag.setTextColor(viewHolder.tagColors);
        viewHolder.tvTag.setBackground(viewHolder.tagBackground);
        viewHolder.tvPrice.setTextColor(viewHolder.priceColors);
        viewHolder.btn_js.setEnabled(true);
        viewHolder.btn_js.setText("结束");
        viewHolder.btn_js.setTextColor(Color.parseColor("#666666"));
        // Status 0 is pending review, 1 awaiting pickup, 2 rejected, 3 ended and 5 taken. Only an
        // ended task offers "开启"; the other statuses show "结束".
        switch (status) {
            case 0:
                viewHolder.tvTag.setText("待审核");
                viewHolder.btn_js.setEnabled(false);
                viewHolder.btn_js.setTextColor(Color.parseColor("#959595"));
                break;
            case 1:
                viewHolder.tvTag.setText("待接单");
                viewHolder.tvTag.setTextColor(parent.getContext().getResources().getColor(R.color.white));
                viewHolder.tvTag.setBackground(parent.getContext().getResources().getDrawable(R.drawable.shape_bg11));
                viewHolder.tvPrice.setTextColor(parent.getContext().getResources().getColor(R.color.bt_collect_orange));
                viewHolder.btn_js.setEnabled(true);
                viewHolder.btn_js.setText("结束");
                viewHolder.btn_js.setTextColor(Color.parseColor("#666666"));
                break;
            case 2:
                viewHolder.tvTag.setText("审核未通过");
                viewHolder.tvTag.setTextColor(parent.getContext().getResources().getColor(R.color.white));
                viewHolder.tvTag.setBackground(parent.getContext().getResources().getDrawable(R.drawable.shape_bg11));
                viewHolder.tvPrice.setTextColor(parent.getContext().getResources().getColor(R.color.bt_collect_orange));
                viewHolder.btn_js.setEnabled(true);
                viewHolder.btn_js.setText("结束");
                viewHolder.btn_js.setTextColor(Color.parseColor("#666666"));
                break;
            case 3:
                viewHolder.tvTag.setText("结束");
                viewHolder.tvTag.setTextColor(parent.getContext().getResources().getColor(R.color.white));
                viewHolder.tvTag.setBackground(parent.getContext().getResources().getDrawable(R.drawable.shape_bg_grey));
                viewHolder.tvPrice.setTextColor(parent.getContext().getResources().getColor(R.color.grey));
                viewHolder.btn_js.setEnabled(true);
                viewHolder.btn_js.setTextColor(Color.parseColor("#666666"));
                viewHolder.btn_js.setText("开启");
                break;
            case 5:
                viewHolder.tvTag.setText("已被接单");
                viewHolder.tvTag.setTextColor(parent.getContext().getResources().getColor(R.color.color_23BE9F));
                viewHolder.tvTag.setBackground(parent.getContext().getResources().getDrawable(R.drawable.shape_bg_custom_green));
                viewHolder.tvPrice.setTextColor(parent.getContext().getResources().getColor(R.color.grey));

                // A task that has been taken cannot be ended, so the button is disabled and
                // greyed.
                viewHolder.btn_js.setEnabled(false);
                viewHolder.btn_js.setText("结束");
                viewHolder.btn_js.setTextColor(Color.parseColor("#959595"));
                break;
        }


        // The listener is replaced on every bind and captures this row's status and item, so a
        // recycled button acts on the current task. An ended task (3) is reopened with code 1; any
        // other status is ended with code 3. For statuses 0 and 5 the button is disabled, so no
        // click arrives.
        viewHolder.btn_js.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (status) {
                    case 3:

                        optionView(1, dataBean);
                        break;
                    default:
                        optionView(3, dataBean);
                        break;
                }

            }
        });
        viewHolder.btn_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionView(4, dataBean);
            }
        });
        viewHolder.btn_editor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity context = (Activity) MyZxgAdapter.this.context;
                String taskId = dataBean.getTaskId();
                // Matching uses exact string equality against four endpoints, so listUrl must be
                // non-null. A URL that matches none of them makes the edit click do nothing.
                if (listUrl.equals("https://app.example/lanhan-interface//lanhan/shop/myCheckTasks")){
                    Intent intent=new Intent(context, JCTaskActivity.class);
                    intent.putExtra("type",mPosition);
                    intent.putExtra("id",taskId);
                    context.startActivityForResult(intent,102);
                }else if (listUrl.equals("https://app.service.example/lanhan-interface//lanhan/shop/myContractTasks")){
                    Intent intent=new Intent(context,CbTaskActivity.class);
                    intent.putExtra("type",mPosition);
                    intent.putExtra("id",taskId);
                    context.startActivityForResult(intent,102);
                }else if (listUrl.equals("https://app.service.example/lanhan-interface//lanhan/shop/myWorkerTasks")){
                    Intent intent=new Intent(context,WorkerTaskActivity.class);
                    intent.putExtra("type",mPosition);
                    intent.putExtra("id",taskId);
                    context.startActivityForResult(intent,102);
                }else if (listUrl.equals("https://app.example/lanhan-interface//lanhan/shop/myDesignerTasks")){
                    Intent intent=new Intent(context,SJTaskActivity.class);
                    intent.putExtra("type",mPosition);
                    intent.putExtra("id",taskId);
                    context.startActivityForResult(intent,102);
                }
            }
        });
        return convertView;
    }


    static class ViewHolder {
        ImageView imageView;
        TextView tvTitle;
        TextView tvTag;
        TextView tvPrice;
        TextView tvStartTime;
        LinearLayout rightBottom;
        TextView btn_del;
        TextView btn_js;
        TextView btn_editor;
        TextView tvTime;
        /**
         * These defaults are captured once, from the freshly inflated layout, before any status
         * styling is applied.
         */
        final ColorStateList tagColors, priceColors;
        final Drawable tagBackground;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            tagColors = tvTag.getTextColors();
            tagBackground = tvTag.getBackground();
            priceColors = tvPrice.getTextColors();
        }
    }


    /**
     * Code 4 means delete and 1 means reopen; any other value, including 3, is titled as ending
     * the task. The code is sent unchanged as "status" along with the task id and password.
     */
    public void optionView(int status, MeZxgResp.DataBean data) {
        String title = null;
        //4删除 1开启 其他结束

        if (status == 4) {
            title = "确认删除吗";
        } else if (status == 1) {
            title = "确认开启任务吗";
        } else {
            title = "确认结束吗";
        }
        // A new input field is created for each dialog, so no earlier password carries over.
        final EditText editText = new EditText(context);
        editText.setSingleLine();
        editText.setHint("请输入密码");
        editText.setText("");
        new PromptDialog.Builder(context).setTitle(title).setView(editText).setButton1("确定", (PromptDialog.OnClickListener) (dialog, which) -> {
            String pwd=editText.getText().toString();
            // An empty password shows a toast and returns before any request, without dismissing
            // the dialog.
            if (TextUtils.isEmpty(pwd)){
                ToastUtils.SingleToastUtil(context,"密码不能为空");
                return;
            }
            JSONObject param = new JSONObject();
            try {
                param.put("taskId", data.getTaskId());
                param.put("password",pwd);
                param.put("status", status);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String json = ComposeRequestParmUtils.getRequestParm(param);
            // On error only a toast is shown and the dialog stays open for another try. Any
            // response counts as success: the callback runs and the dialog closes.
            OkHttpHelper.postAsyn(updataUrl, json, new OkHttpHelper.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.SingleToastUtil(context, "操作失败，请重试");
                }

                @Override
                public void onResponse(String response) {
                    onFinshedNotify.onSuccess();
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
}
