/*
 * Shows a course description with two buttons: collect opens a cart prompt dialog, and buy goes
 * straight to ShopCartActivity. Views are bound in onCreateView through the binding class, which
 * also routes both buttons' clicks to onViewClicked. setContent stores the text and writes it into
 * tvContent. Content is logged when the view is created and on each resume.
 */
package com.qualaLia.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ZalvoLix.activity.fragment.LFragment;
import com.qualaLia.R;
import com.qualaLia.ui.activity.ShopCartActivity;
import com.qualaLia.utils.ShoppingCartPromptDialog;

public class ForInspectionIntroductionFragment extends LFragment {

    private static final String TAG = "ForInspectionIntrod";
    Unbinder unbinder;
    RelativeLayout llytRoot;
    Button btCollect;
    Button btBuy;
    TextView tvContent;
    private String Content;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout must contain every id the binding class requires: tv_content,
        // bt_collect, bt_buy and llyt_root.
        View view = inflater.inflate(R.layout.fragment_course_summary, container, false);
        unbinder = ButterKnife.bind(this, view);
        Log.e(TAG, "onCreateView: Content=" + Content);
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: Content=" + Content);

    }

    @Override
    public void reloadData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public String getContent() {
        return Content;
    }

    /**
     * Call this only while the view is bound, after onCreateView and before onDestroyView:
     * tvContent is null otherwise and setText throws, though Content has already been assigned.
     */
    public void setContent(String content) {
        Content = content;
        tvContent.setText(Content);
    }

    /**
     * Called by the binding class's debounced listeners for bt_collect and bt_buy; any other id
     * falls to default and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_collect:
                ShoppingCartPromptDialog.Builder builder = new ShoppingCartPromptDialog.Builder(getActivity());
                // The dialog title and cart total are fixed text, not computed from any cart
                // contents.
                builder.setTitle("该课程已成功加入购物车")
                        .setMessage("购物车共有2套课程，合计￥256.00元。")
                        .setCanceledOnTouchOutside(false)
                        .setButton1(" 再逛逛", new ShoppingCartPromptDialog.OnClickListener() {
                            @Override
                            public void onClick(Dialog dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setButton2("去结算", new ShoppingCartPromptDialog.OnClickListener() {
                            @Override
                            public void onClick(Dialog dialog, int which) {
                                dialog.dismiss();
                                Toast.makeText(mActivity, "跳转到购物车", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getActivity(), ShopCartActivity.class);
                                startActivity(intent);
                            }
                        }).ShowDialog();
                break;
            case R.id.bt_buy:
                // Buy skips the dialog and opens the cart directly, with the same toast as the
                // dialog's second button.
                Toast.makeText(mActivity, "跳转到购物车", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getActivity(), ShopCartActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

}
