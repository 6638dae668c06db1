/*
 * Shows a seller's shop page and handles coupon redemption from QR results. onCreateView binds the
 * views, subscribes to the event bus, wires the QR icon and posts a shop-index request, and the
 * reply fills the banner and the header text. Login, logout and shop-added events re-run that same
 * request. A QREvent with a non-empty result starts a coupon lookup, and an unused coupon opens a
 * confirm dialog whose first button redeems it. onDestroyView unregisters and unbinds, and after
 * that pending callbacks return early on the null view check.
 */
package com.qualaLia.ui.fragment;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.qqtheme.framework.util.ScreenUtils;

import com.cyrevan.base.utils.EBUtils;
import com.cyrevan.base.widget.dialog.DialogUtils;
import com.cyrevan.base.widget.dialog.StyledDialog;
import com.cyrevan.base.widget.dialog.interfaces.MyDialogListener;
import com.cyrevan.base.widget.timeselector.Utils.TextUtil;
import com.garrefen.network.LanHanApi;
import com.garrefen.router.JumpUtils;
import com.qualaLia.R;
import com.qualaLia.entity.CouponInfo;
import com.qualaLia.entity.ShopDetailBean;
import com.qualaLia.event.AddShopEvent;
import com.qualaLia.event.LoginSuccessEvent;
import com.qualaLia.event.LogoutEvent;
import com.qualaLia.event.QREvent;
import com.qualaLia.http.CommonRequest;
import com.qualaLia.http.response.ShopDetailResp;
import com.qualaLia.network.base.BaseResponse;
import com.qualaLia.network.base.BaseResponseHandler;
import com.qualaLia.ui.holder.BannerHolder;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.OkHttpHelper;
import com.qualaLia.utils.ToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SellFragment extends Fragment {
    private static final String  TAG = "SellFragment";
    @BindView(R.id.banner)
    MZBannerView bannerView;
    @BindView(R.id.tv_score)
    TextView     tv_score;
    @BindView(R.id.tv_views)
    TextView     tv_views;
    @BindView(R.id.tv_volume)
    TextView     tv_volume;
    @BindView(R.id.tv_shop_des)
    TextView     tv_shop_des;
    @BindView(R.id.tv_shop_name)
    TextView     tv_shop_name;
    @BindView(R.id.tv_nickname)
    TextView     tv_nickname;
    @BindView(R.id.iv_qrcode)
    ImageView    iv_qrcode;
    /**
     * Last shop bean from a successful reply. It stays null until one arrives and is passed to the
     * manager screen by onViewClicked.
     */
    ShopDetailBean   data;
    String           shopUserId = "";
    /**
     * Keeps the ButterKnife binding made in onCreateView so that onDestroyView can release it.
     */
    Unbinder         unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e(TAG, "onCreateView:chenghao ");
        View view = inflater.inflate(R.layout.fragment_sell, container, false);
        initView(view);
        // Binding has to happen before initQrCode and requestData, because both use bound fields:
        // iv_qrcode now, and the header views when the reply lands.
        unbinder = ButterKnife.bind(this, view);
        // Registering here pairs with the unregister in onDestroyView, so subscriber methods run
        // only while this view exists.
        EBUtils.Companion.register(this);
        initQrCode();
        requestData();
        return view;
    }

    private void initQrCode() {
        iv_qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner opens only from onGranted after storage and camera are requested
                // together; the denied path shows a toast and goes no further.
                AndPermission.with(getActivity())
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                ToastUtils.SingleToastUtil(getContext(),"请存储和相机打开权限");
                            }
                        })
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                JumpUtils.Companion.startQrCode(getActivity());
                            }
                        })
                        .start();
            }
        });
    }

    private void requestData() {
        // Posts a default CommonRequest serialized to JSON. The reply is asynchronous and can
        // arrive after the view has been destroyed.
        OkHttpHelper.postAsyn("https://server.example/lanhan-interface/" + "/lanhan/shop/index",
                JsonUtils.toJson(new CommonRequest()),new OkHttpHelper.ResultCallback<ShopDetailResp>() {

                    // A failure keeps whatever the header showed before and says so.
                    @Override
                    public void onError(Request request, Exception e) {
                        // A null tv_views means unbind has already run, so no view may be touched.
                        if (tv_views == null) return;
                        ToastUtils.SingleToastUtil(getActivity(), "店铺信息加载失败");
                    }

                    @Override
                    public void onResponse(ShopDetailResp response) {
                        if (tv_views == null) return;
                        // This local shadows the field. The field is assigned only below the null
                        // check, so a reply without data keeps the previous bean.
                        ShopDetailBean data = response.data;
                        if (data == null) {
                            ToastUtils.SingleToastUtil(getActivity(), "店铺信息加载失败");
                            return;
                        }
                        // A null image list leaves the banner showing whatever it had before
                        // instead of clearing it.
                        if (data.getImages() != null){
                            fullBannerData(data.getImages());
                        }
                        SellFragment.this.data = response.data;
                        shopUserId = response.data.getUserId();
                        tv_score.setText("评分" +data.getScore());
                        tv_views.setText("预览量"+data.getViewCount());
                        tv_volume.setText("成交量"+data.getTurnover());
                        // Two full-width spaces in front of the description act as a first-line
                        // indent.
                        tv_shop_des.setText("　　" +data.getContent());
                        tv_shop_name.setText(data.getName());
                        tv_nickname.setText(data.getNickName());
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }


    /**
     * Empty; the views are set up through ButterKnife and initQrCode.
     */
    private void initView(View view) {

    }

    /**
     * Turns each image entry into its image string in list order, then gives the banner a
     * BannerHolder factory, starts it and resizes it.
     */
    public void fullBannerData(List<ShopDetailBean.ImagesBean> images){
        List<String> bannerDatas = new ArrayList<>();
        for (int i = 0;i < images.size();i++){
            bannerDatas.add(images.get(i).getImage());
        }
        bannerView.setPages(bannerDatas, () -> new BannerHolder());
        bannerView.start();
        setBannerView();
    }
    public void setBannerView() {
        ViewGroup.LayoutParams layoutParams = bannerView.getLayoutParams();
        layoutParams.width = ScreenUtils.widthPixels(getContext());
        // The height is half the screen width. For example, a 1080 px wide screen gives a 1080 by
        // 540 banner, and requestLayout applies the changed params.
        layoutParams.height = layoutParams.width / 2;
        bannerView.requestLayout();
    }

    /**
     * One handler covers six buttons. Each id opens its own JumpUtils screen, and any other id
     * matches no case and does nothing.
     */
    @OnClick({R.id.btn_manager,R.id.btn_my_shop,R.id.btn_jc_tasks,R.id.btn_cb_tasks,R.id.btn_sj_tasks,R.id.btn_small_tasks})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_manager:
                // Until a shop reply succeeds, data is null, so a tap before then passes null.
                JumpUtils.Companion.startShopAuth(getActivity(),data);
                break;
            case R.id.btn_my_shop:
                JumpUtils.Companion.startMyProduct(getActivity());
                break;
            case R.id.btn_jc_tasks:
                JumpUtils.Companion.startMyJCTask(getActivity());
                break;
            case R.id.btn_cb_tasks:
                JumpUtils.Companion.startContractTask(getActivity());
                break;
            case R.id.btn_sj_tasks:
                JumpUtils.Companion.startMySJTask(getActivity());
                break;
            case R.id.btn_small_tasks:
                JumpUtils.Companion.startMyWokertask(getActivity());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view is torn down stops subscriber methods from running against
        // fields that are about to be unbound.
        EBUtils.Companion.ungister(this);
        super.onDestroyView();
        // The bound fields are cleared, so a shop reply that arrives later finds tv_views null.
        unbinder.unbind();
    }

    /**
     * Logout, login and shop-added each refetch the header, so the shown shop follows the current
     * account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOut(LogoutEvent event) {
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AddShopSuccess(AddShopEvent event) {
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getQREvent(QREvent event) {
        // An empty result is ignored. The same result string is used first for the lookup and then
        // for the redemption call.
        if (!TextUtil.isEmpty(event.getResult())) {
            new LanHanApi().getCouponInfo(event.getResult(), new BaseResponseHandler<BaseResponse<CouponInfo>>() {
                @Override
                public void success(Object data) {
                    // A payload that is not a CouponInfo is dropped without any message.
                    if (!(data instanceof CouponInfo)) return;
                    int status = ((CouponInfo) data).getStatus();
                    // Status 1 only shows the already-used toast. Any other status opens the
                    // confirmation dialog.
                    if (status == 1) {
                        ToastUtils.SingleToastUtil(getActivity(), "该商品券已使用");
                    } else {


                        StyledDialog.buildIosAlert("温馨提示", "是否核销商品券?", new MyDialogListener() {
                            @Override
                            public void onFirst() {
                                // The progress dialog opened here is dismissed in each of the
                                // three outcomes of useCoupon below.
                                DialogUtils.showProgressDialog("正在核销...", getContext());


                                new LanHanApi().useCoupon(event.getResult(), new BaseResponseHandler<BaseResponse<Object>>() {
                                    @Override
                                    public void success(Object data) {
                                        ToastUtils.SingleToastUtil(getContext(), "核销成功");
                                        DialogUtils.dismissProgressDialog();
                                    }

                                    @Override
                                    protected void emptyData(String msg) {
                                        DialogUtils.dismissProgressDialog();
                                        ToastUtils.SingleToastUtil(getContext(), msg);
                                    }

                                    @Override
                                    public void onFailure(int code, String msg) {
                                        DialogUtils.dismissProgressDialog();
                                        ToastUtils.SingleToastUtil(getContext(), msg);
                                    }
                                });


                            }

                            @Override
                            public void onSecond() {

                            }
                        }).setBtnText("确定", "取消")
                                .setBtnColor(R.color.textColor, R.color.main_color, 0)
                                .setActivity(getActivity())
                                .setCancelable(false, false)
                                .show();
                    }
                }

                @Override
                protected void emptyData(String msg) {
                    ToastUtils.SingleToastUtil(getActivity(), "暂无商品券信息");
                }

                @Override
                public void onFailure(int code, String msg) {
                    // A failed lookup shows the message supplied with the failure.
                    ToastUtils.SingleToastUtil(getActivity(), msg);
                }
            });
        }
    }

}
