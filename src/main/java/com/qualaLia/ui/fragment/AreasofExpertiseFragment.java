/*
 * Fragment page that requests doctor info for a given user id and shows the returned major, with
 * two buttons that lead to the shopping cart. setUserId builds the request and sends it through
 * the AgricultureHandler created in onCreateView, so it must be called after the view exists. The
 * reply arrives in onResultHandler. The generated binding fills the views and routes both buttons
 * to onViewClicked.
 */
package com.qualaLia.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.qualaLia.R;
import com.qualaLia.entity.AgriculturalDoctorInfoBean;
import com.qualaLia.http.handler.AgricultureHandler;
import com.qualaLia.http.request.AgriculturalDoctorInfoReq;
import com.qualaLia.http.response.AgriculturalDoctorInfoResp;
import com.qualaLia.ui.activity.ShopCartActivity;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.ShoppingCartPromptDialog;

//擅长领域
public class AreasofExpertiseFragment extends LFragment {
    Unbinder unbinder;
    private static final String TAG = "AreasofExpertiseFrag";
    TextView tvContent;
    Button btCollect;
    Button btBuy;
    /**
     * Holds the last successful info payload and stays null until a matching reply arrives.
     */
    AgriculturalDoctorInfoBean bean;

    RelativeLayout llytRoot;

    String userId;
    AgricultureHandler handler;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        String json = JsonUtils.toJson(new AgriculturalDoctorInfoReq(userId));
        // The body is the JSON of AgriculturalDoctorInfoReq, and HOMEPAGE_EXPERT_INFO is the code
        // onResultHandler matches to pick out this reply. handler is null before onCreateView, so
        // calling this earlier throws NullPointerException.
        handler.request(new LReqEntity("https://app.example/lanhan-interface/lanhan/home/expertInfo", null, json), AgricultureHandler.HOMEPAGE_EXPERT_INFO);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_summary, container, false);
        // The Unbinder is kept so that onDestroyView can release the bound views and listeners.
        unbinder = ButterKnife.bind(this, view);
        // The handler is given this fragment so it can deliver results back; setUserId depends on
        // it existing.
        handler = new AgricultureHandler(this);
        return view;
    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onResultHandler(LMessage msg, int what) {
        super.onResultHandler(msg, what);
        // Only a non-null reply with a payload and arg1 equal to 0 updates the page. Failures and
        // other request codes stop here, after the base class has handled them.
        if (what == AgricultureHandler.HOMEPAGE_EXPERT_INFO && msg != null && msg.getObj() != null && msg.getArg1() == 0) {
            AgriculturalDoctorInfoResp resp = (AgriculturalDoctorInfoResp) msg.getObj();
            if (resp.data != null) {
                bean = resp.data;
                tvContent.setText(bean.getMajor());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and detaches the button listeners; the binding throws if this
        // runs twice.
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_collect:
                // The collect button first shows a dialog that an outside touch cannot dismiss.
                // Its first button only closes the dialog; its second button closes it, shows a
                // toast and opens ShopCartActivity.
                new ShoppingCartPromptDialog.Builder(getActivity())
                        .setTitle("该课程已成功加入购物车")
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
                                Intent intent = new Intent(getActivity(),ShopCartActivity.class);
                                startActivity(intent);
                            }
                        })
                        .ShowDialog();
                break;
            case R.id.bt_buy:
                // The buy button skips the dialog and goes straight to the cart screen.
                Toast.makeText(mActivity, "跳转到购物车", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getActivity(),ShopCartActivity.class);
                startActivity(intent);
                break;
        }
    }
    @Override
    public void reloadData() {

    }
}
