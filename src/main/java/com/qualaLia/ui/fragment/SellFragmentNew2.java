/*
 * Shows the seller's shop page: a header with a banner, stats, a rating and six action buttons,
 * above a pull-to-refresh list of messages loaded page by page. onCreateView builds the header,
 * binds refreshlayout, sets up listeners, registers for bus events and starts two independent
 * requests: requestData for the shop header and reqeustData for the list. The list pages on
 * lastRecordDate, where 0 means the first page and each later page passes the sequence of the last
 * item received. A header button click first re-fetches the shop detail and only then navigates,
 * or sends the user to merchant authentication when the shop has no name.
 */
package com.qualaLia.ui.fragment;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.qqtheme.framework.util.ScreenUtils;

import com.cyrevan.base.utils.EBUtils;
import com.cyrevan.base.widget.adapter.BaseQuickAdapter;
import com.cyrevan.base.widget.dialog.DialogUtils;
import com.cyrevan.base.widget.dialog.StyledDialog;
import com.cyrevan.base.widget.dialog.interfaces.MyDialogListener;
import com.cyrevan.base.widget.easyrefresh.EasyRefreshLayout;
import com.cyrevan.base.widget.timeselector.Utils.TextUtil;
import com.garrefen.network.LanHanApi;
import com.garrefen.router.JumpUtils;
import com.qualaLia.R;
import com.qualaLia.entity.CouponInfo;
import com.qualaLia.entity.MsgActivityBean;
import com.qualaLia.entity.ShopDetailBean;
import com.qualaLia.event.AddShopEvent;
import com.qualaLia.event.LoginSuccessEvent;
import com.qualaLia.event.LogoutEvent;
import com.qualaLia.event.QREvent;
import com.qualaLia.http.CommonRequest;
import com.qualaLia.http.response.ShopDetailResp;
import com.qualaLia.module.hall.adapter.SellMsgAdapter;
import com.qualaLia.network.base.BaseResponse;
import com.qualaLia.network.base.BaseResponseHandler;
import com.qualaLia.ui.holder.BannerHolder;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.OkHttpHelper;
import com.qualaLia.utils.ToastUtils;
import com.qualaLia.widget.LHRefreshLayout;
import com.willy.ratingbar.ScaleRatingBar;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 卖家中心
 */
public class SellFragmentNew2 extends Fragment implements View.OnClickListener {
    private static final String TAG = "SellFragmentNew2";
    /**
     * This is the only view bound through ButterKnife; every other view comes from the header
     * inflated in initView. The callbacks check it for null so that responses arriving after
     * unbinding are ignored.
     */
    @BindView(R.id.refreshlayout)
    LHRefreshLayout refreshlayout;

    Unbinder unbinder;
    String shopUserId = "";//商店owerID
    /**
     * Created with the fragment, not with its view, so it outlives onDestroyView; this is why
     * initView removes old headers before adding a new one.
     */
    private SellMsgAdapter mAdapter = new SellMsgAdapter();
    /**
     * Paging cursor: 0 asks for the first page, and any other value is the sequence of the last
     * item already shown.
     */
    private long lastRecordDate = 0;


    /**
     * Header views, all looked up in the inflated header in initView rather than in the fragment
     * layout.
     */
    ImageView iv_qrcode;
    TextView btnMyShop;
    TextView btnSmallTasks;
    TextView btnCbTasks;
    TextView btnJcTasks;
    TextView btnSjTasks;
    TextView tv_no_activities;
    TextView tv_shop_des;
    TextView tv_views;
    TextView tv_volume;
    TextView tv_shop_name;
    TextView tv_nickname;
    TextView tvScore;
    TextView tv_rating;

    MZBannerView bannerView;
    ScaleRatingBar ScaleRatingBar;

    /**
     * Order matters here. initView must build the header before initQrCode uses iv_qrcode, and
     * ButterKnife.bind must run before initData, which sets listeners on refreshlayout. The list
     * request starts inside initData and the header request starts after it; the two run
     * independently.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e(TAG, "onCreateView:chenghao ");
        View view = inflater.inflate(R.layout.fragment_sell_new2, container, false);
        initView(view);
        unbinder = ButterKnife.bind(this, view);
        initData();
        // Registered here and unregistered in onDestroyView, so the subscribers below only run
        // while the view exists.
        EBUtils.Companion.register(SellFragmentNew2.this) ;
        initQrCode();
        requestData();

        return view;
    }


    private void initData() {
        // Pull-to-refresh resets the cursor so the response replaces the list; load-more keeps the
        // cursor so the next page is appended.
        refreshlayout.setEasyListener(new EasyRefreshLayout.EasyListener() {
            @Override
            public void onRefresh() {
                Log.e(TAG, "onRefresh: " );
                lastRecordDate = 0;
                reqeustData();
            }

            @Override
            public void onLoad() {
                Log.e(TAG, "onLoad: " );
                reqeustData();

            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail page for the tapped message and passes the item itself.
                JumpUtils.Companion.startActivityMsgDetail(getActivity(), mAdapter.getData().get(position));
            }
        });
        refreshlayout.setBackColor(R.color.color_f5f5f5);
        refreshlayout.setAdapterLoadMore(mAdapter);
        reqeustData();
    }

    //点击二维码图标，获得权限后进入二维码页面
    private void initQrCode() {
        iv_qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storage and camera are requested together. If either is refused, only the toast
                // appears and the scanner does not open.
                AndPermission.with(getActivity())
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                ToastUtils.SingleToastUtil(getContext(), "请存储和相机打开权限");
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

    /**
     * Latest shop detail from a successful response. It is replaced only on success, so it keeps
     * the previous value after a failed request and stays null until the first success.
     */
    ShopDetailBean data;

    private void requestData() {

        Log.e("---CommonRequest", "" + JsonUtils.toJson(new CommonRequest()));
        // A failed request leaves the header as it was and says so.
        OkHttpHelper.postAsyn("https://app.example/interface//app/shop/index", JsonUtils.toJson(new CommonRequest()), new OkHttpHelper.ResultCallback<ShopDetailResp>() {
            @Override
            public void onResponse(ShopDetailResp resp) {
                Log.e(TAG, "onResponse: ok" );
                // Null once the view has been unbound, so a response arriving after onDestroyView
                // does not touch released header views.
                if (refreshlayout == null) return;
                ShopDetailBean detailBean = resp.data;
                // A response without data leaves the header unchanged and only shows the failure
                // toast.
                if (detailBean == null) {
                    ToastUtils.SingleToastUtil(getActivity(), "店铺信息加载失败");
                    return;
                }
                // The banner is rebuilt only when the shop has an image list; otherwise its
                // previous pages stay.
                if (detailBean.getImages() != null) {
                    fullBannerData(detailBean.getImages());
                }

                data = resp.data;
                shopUserId = resp.data.getUserId();
                tv_views.setText("预览量" + detailBean.getViewCount());
                tv_volume.setText("成交量" + detailBean.getTurnover());
                // The two full-width spaces indent the first line of the description.
                tv_shop_des.setText("　　" + detailBean.getContent());
                tv_shop_name.setText(detailBean.getName());
                tv_nickname.setText(detailBean.getNickName());

                // Example: score "4.5" shows 评分：4.5 and sets the bar to 4.5. A null or empty score
                // shows 评分：0 and an empty bar.
                String score = detailBean.getScore();
                if(!TextUtils.isEmpty(score)){
                    tv_rating.setText("评分："+score);
                    ScaleRatingBar.setRating(Float.parseFloat(detailBean.getScore()));
                }else {
                    ScaleRatingBar.setRating(0);
                    tv_rating.setText("评分：0");
                }


            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onError(Request request, Exception e) {
                if (refreshlayout == null) return;
                ToastUtils.SingleToastUtil(getActivity(), "店铺信息加载失败");
            }
        });
    }

    private void initView(View view) {
        // Inflated with no parent because the adapter hosts this header, not the fragment layout.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.new_fragment_sell_head, null, false);
        tv_shop_des = (TextView) headView.findViewById(R.id.tv_shop_des);
        tv_views = (TextView) headView.findViewById(R.id.tv_views);
        tv_volume = (TextView) headView.findViewById(R.id.tv_volume);
        tv_shop_name = (TextView) headView.findViewById(R.id.tv_shop_name);
        iv_qrcode = (ImageView) headView.findViewById(R.id.iv_qrcode);
        tv_nickname = (TextView) headView.findViewById(R.id.tv_nickname);
        /**
         * 跳转商家身份认证界面
         */
        btnManager = (TextView) headView.findViewById(R.id.btn_manager);
        // All header buttons share this fragment as their listener; they are told apart later, in
        // doOnClick, by view id.
        btnManager.setOnClickListener(this);
        /**
         * 跳转我的商品界面
         */
        btnMyShop = (TextView) headView.findViewById(R.id.btn_my_shop);
        btnMyShop.setOnClickListener(this);
        /**
         * 跳转 就业
         */
        btnSmallTasks = (TextView) headView.findViewById(R.id.btn_small_tasks);
        btnSmallTasks.setOnClickListener(this);
        /**
         * 合同任务
         */
        btnCbTasks = (TextView) headView.findViewById(R.id.btn_cb_tasks);
        btnCbTasks.setOnClickListener(this);
        /**
         * JC任务
         */
        btnJcTasks = (TextView) headView.findViewById(R.id.btn_jc_tasks);
        btnJcTasks.setOnClickListener(this);
        /**
         * 商家任务
         */
        btnSjTasks = (TextView) headView.findViewById(R.id.btn_sj_tasks);
        btnSjTasks.setOnClickListener(this);

        tvScore = (TextView) headView.findViewById(R.id.tv_score);
        bannerView = (MZBannerView) headView.findViewById(R.id.banner_view);
        tv_no_activities = (TextView) headView.findViewById(R.id.tv_no_activities);
        tv_rating = (TextView) headView.findViewById(R.id.tv_rating);
        ScaleRatingBar = (ScaleRatingBar) headView.findViewById(R.id.simpleRatingBar);
        // The adapter outlives the view, so headers from an earlier view must be removed before
        // the new one is added, or they would pile up.
        mAdapter.removeAllHeaderView();
        mAdapter.addHeaderView(headView);
    }

    /**
     * 获取信息列表
     */
    public void reqeustData() {
        // Requests one page that starts after lastRecordDate; each outcome below branches on
        // whether this was the first page.
        new LanHanApi().queryWelfareList(lastRecordDate, new BaseResponseHandler<BaseResponse<ArrayList<MsgActivityBean>>>() {
            @Override
            public void success(Object bean) {
                // Same unbound-view guard as in requestData.
                if (refreshlayout == null) return;
                if (bean != null) {
                    Log.e(TAG, "success: data != null" );
                    ArrayList<MsgActivityBean> data = (ArrayList<MsgActivityBean>) bean;
                    refreshlayout.showContentView();
                    // The first page replaces the list and ends the refresh animation; later pages
                    // are appended and end the load-more state.
                    if (lastRecordDate == 0) {
                        tv_no_activities.setVisibility(View.GONE);
                        Log.e(TAG, "success: data != null lastRecordDate == 0L" );
                        refreshlayout.setNewData(data);
                        refreshlayout.refreshComplete();
                    } else {
                        tv_no_activities.setVisibility(View.GONE);
                        Log.e(TAG, "success: data != null lastRecordDate 1= 0L" );

                        refreshlayout.addData(data);
                        refreshlayout.loadMoreComplete();
                    }
                    //把最后一条数据的时间当做参数传递
                    if (data.size() > 0) {
                        Log.e(TAG, "success: data != null bean.size() > 0" );
                        lastRecordDate = data.get(data.size() - 1).getSequence();
                    }
                }
                Log.e(TAG, "success: data == null" );
            }

            @Override
            protected void emptyData(String emptyData) {
                if (refreshlayout == null) return;
                Log.e(TAG, "emptyData: " );
                refreshlayout.showContentView();
                // An empty first page clears the list and shows the no-activities notice. An empty
                // later page marks loading as ended.
                if (lastRecordDate == 0) {
                    Log.e(TAG, "emptyData: lastRecordDate == 0L" );
                    refreshlayout.refreshComplete();
                    mAdapter.clear();
                    tv_no_activities.setVisibility(View.VISIBLE);
                } else {
                    Log.e(TAG, "emptyData: lastRecordDate != 0L" );
                    mAdapter.loadMoreEnd(true);
                    refreshlayout.loadFinish();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (refreshlayout == null) return;
                Log.e(TAG, "onFailure: " );

                // On the first page a failure only stops the refresh. On a later page load-more is
                // marked failed and the cursor is kept, so a retry asks for the same page.
                if (lastRecordDate == 0) {
                    Log.e(TAG, "onFailure: lastRecordDate == 0L" );
                    refreshlayout.refreshComplete();
                } else {
                    Log.e(TAG, "onFailure: lastRecordDate != 0L" );

                    refreshlayout.loadMoreFailed();
                    mAdapter.loadMoreFail();
                }
                ToastUtils.SingleToastUtil(getActivity(), message);
            }
        });
    }

    /**
     * 填充指示器和banner
     *
     * @param listBeans
     */
    public void fullBannerData(List<ShopDetailBean.ImagesBean> listBeans) {
        // Keeps only the image string of each entry, in order; an empty list gives the banner no
        // pages.
        List<String> bannerResList = new ArrayList<String>();
        for (int i = 0; i < listBeans.size(); i++) {
            bannerResList.add(listBeans.get(i).getImage());
        }
        /**
         * 设置banner
         */
        bannerView.setPages(bannerResList, () -> new BannerHolder());
        /**加载view*/
        bannerView.start();
        // The banner is resized after its pages are set so it fills the screen width at a 2:1
        // ratio.
        setBannerView();
    }

    /**
     * 设置Banner尺寸
     */
    public void setBannerView() {
        // Example: a screen 1080 px wide gives a banner of 1080 by 540. Integer division drops the
        // half pixel on odd widths.
        ViewGroup.LayoutParams layoutParams = bannerView.getLayoutParams();
        int width = ScreenUtils.widthPixels(getContext());
        layoutParams.width = width;
        layoutParams.height = width / 2;
        bannerView.requestLayout();
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops bus events from reaching the fragment while its views are
        // released; unbind then clears refreshlayout, which the request callbacks check.
        EBUtils.Companion.ungister(SellFragmentNew2.this);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Each of these three events reloads the shop header through requestData on the main thread.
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
    /**
     * 接收扫描二维码事件后，判断是否可以核销
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getQREvent(final QREvent event) {
        // Only a non-empty scan result is looked up; otherwise the event is ignored.
        if (!TextUtil.isEmpty(event.getResult())) {
            new LanHanApi().getCouponInfo(event.getResult(), new BaseResponseHandler<BaseResponse<CouponInfo>>() {
                @Override
                public void success(Object bean) {
                    // Status 1 means the coupon was already used; any other status asks for
                    // confirmation before redeeming. A result that is not a CouponInfo does
                    // nothing.
                    if (bean instanceof CouponInfo) {
                        if (((CouponInfo) bean).getStatus() == 1) {
                            ToastUtils.SingleToastUtil(getActivity(), "该商品券已使用");
                        } else {
                            // The dialog cannot be dismissed with back or by touching outside it,
                            // so the user must choose; only the first button redeems.
                            StyledDialog.buildIosAlert("温馨提示", "是否核销商品券?",
                                    new MyDialogListener() {
                                        @Override
                                        public void onFirst() {
                                            // The progress dialog is dismissed in each of the
                                            // three outcomes of the redemption call.
                                            DialogUtils.showProgressDialog("正在核销...", getContext());
                                            new LanHanApi().useCoupon(event.getResult(), new BaseResponseHandler<BaseResponse<Object>>() {
                                                @Override
                                                public void success(Object bean) {
                                                    ToastUtils.SingleToastUtil(getContext(), "核销成功");
                                                    DialogUtils.dismissProgressDialog();
                                                }

                                                @Override
                                                protected void emptyData(String emptyData) {
                                                    DialogUtils.dismissProgressDialog();
                                                    ToastUtils.SingleToastUtil(getContext(), emptyData);
                                                }

                                                @Override
                                                public void onFailure(int code, String message) {
                                                    DialogUtils.dismissProgressDialog();
                                                    ToastUtils.SingleToastUtil(getContext(), message);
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

                }

                @Override
                protected void emptyData(String emptyData) {
                    ToastUtils.SingleToastUtil(getActivity(), "暂无商品券信息");
                }

                @Override
                public void onFailure(int code, String message) {
                    ToastUtils.SingleToastUtil(getActivity(), message);
                }
            });
        }
    }
    /**
     * Shop-management button of the header, declared here but found in initView like the other
     * buttons.
     */
    TextView btnManager;
    /**
     * Re-fetches the shop detail before any navigation so the decision uses current data. On
     * success it refreshes the header and, if the shop has a name, dispatches the click. onAfter
     * opens merchant authentication when data or its name is missing. After a failed request, data
     * still holds the previous result, so the redirect decision falls back to it.
     */
    private void updateAuthInfo(View view) {
        Log.i("商家商品信息", "" + JsonUtils.toJson(new CommonRequest()));
        OkHttpHelper.postAsyn("https://app.example/interface//app/shop/index", JsonUtils.toJson(new CommonRequest()), new OkHttpHelper.ResultCallback<ShopDetailResp>() {
            @Override
            public void onResponse(ShopDetailResp resp) {
                Log.e(TAG, "onResponse: ok" );
                ShopDetailBean detailBean = resp.data;
                if (detailBean.getImages() != null) {
                    fullBannerData(detailBean.getImages());
                }
                data = resp.data;
                shopUserId = resp.data.getUserId();
                tv_views.setText("预览量" + detailBean.getViewCount());
                tv_volume.setText("成交量" + detailBean.getTurnover());
                tv_shop_des.setText("　　" + detailBean.getContent());
                tv_shop_name.setText(detailBean.getName());
                tv_nickname.setText(detailBean.getNickName());

                String score = detailBean.getScore();
                if(!TextUtils.isEmpty(score)){
                    tv_rating.setText("评分："+score);
                    ScaleRatingBar.setRating(Float.parseFloat(detailBean.getScore()));
                }else {
                    ScaleRatingBar.setRating(0);
                    tv_rating.setText("评分：0");
                }
                // Mirrors the check in onAfter with the opposite outcome: a named shop navigates
                // here, an unnamed one is redirected there.
                if (data != null && data.getName() != null) {
                    doOnClick(view);
                }
            }

            @Override
            public void onAfter() {
                //店铺信息不完整时跳转商家认证页面
                if(data==null||data.getName()==null) {
                    JumpUtils.Companion.startMerchantAuth(getActivity());
                }
            }


            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * Every header button ends up here; navigation waits until updateAuthInfo has a fresh shop
     * response.
     */
    @Override
    public void onClick(View view) {
        updateAuthInfo(view);
    }
    private void doOnClick(View view){
        // Without a named shop, every button falls through to merchant authentication.
        if(data!=null&&data.getName()!=null) {
            // Each id maps to one destination. btn_manager passes the loaded shop detail along;
            // the other buttons take no shop data.
            switch (view.getId()) {
                case R.id.btn_manager: {
                    //代表主页信息已经完善，跳到商家认证界面
                    JumpUtils.Companion.startShopAuth(getActivity(), data);
                }
                break;
                case R.id.btn_my_shop: {
                    JumpUtils.Companion.startMyProduct(getActivity());
                }
                break;
                case R.id.btn_small_tasks: {
                    JumpUtils.Companion.startWorkService(getActivity(), "");
                }
                break;
                case R.id.btn_cb_tasks: {
                    JumpUtils.Companion.startContractTask(getActivity());
                }
                break;
                case R.id.btn_jc_tasks: {
                    JumpUtils.Companion.startMyJCTask(getActivity());
                }
                break;
                case R.id.btn_sj_tasks: {
                    JumpUtils.Companion.startMySJTask(getActivity());
                }
                break;
                default:
                    break;
            }
        }else{
            JumpUtils.Companion.startMerchantAuth(getActivity());
        }
    }

}
