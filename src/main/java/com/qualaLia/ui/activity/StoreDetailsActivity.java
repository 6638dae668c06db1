/*
 * Shows a shop's details. On creation it reads the shopid and userid extras, requests the shop
 * info for userId through StoreDetailHandler, and fills the banner, texts, collect icon and
 * certificate list from the reply in onResultHandler. collectStatus is set from that reply and
 * flipped after each successful LanHanApi.collectShop call, and it is the value sent with the next
 * call. shopId is overwritten by the id the reply carries. View fields are assigned by
 * ButterKnife. The buttons it wires open goods and task screens keyed by userId, and the banner's
 * autoplay follows onResume and onPause.
 */
package com.qualaLia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.qqtheme.framework.util.ScreenUtils;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.widget.T;
import com.cyrevan.base.manager.ActivityUtils;
import com.cyrevan.base.widget.timeselector.Utils.TextUtil;
import com.garrefen.network.LanHanApi;
import com.qualaLia.R;
import com.qualaLia.entity.ShopDetailBean;
import com.qualaLia.http.handler.StoreDetailHandler;
import com.qualaLia.http.request.ShopDetailReq;
import com.qualaLia.http.response.ShopDetailResp;
import com.qualaLia.network.base.BaseResponse;
import com.qualaLia.network.base.BaseResponseHandler;
import com.qualaLia.ui.holder.BannerHolder;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.ToastUtils;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺详情
 */
public class StoreDetailsActivity extends LActivity {

    private StoreDetailHandler storeDetailHandler;
    private String shopId;
    /**
     * Images opened by the tv_imges click. The reply handler refills it with up to two certificate
     * images.
     */
    ArrayList<String> mUrls = new ArrayList<>();
    /**
     * Sent unchanged to collectShop. The white icon always pairs with 1 and ic_collection_do with
     * 0, both in the reply handler and in the click handler.
     */
    int collectStatus = 0;
    private String userId;
    /**
     * Assigned by StoreDetailsActivity_ViewBinding and null until ButterKnife.bind runs.
     */
    MZBannerView bannerView;
    TextView tv_shop_des;
    TextView tv_views;
    TextView tv_score;
    TextView tv_volume;
    TextView tv_title;
    TextView tv_shop_name;
    TextView tv_nickname;
    TextView tv_imges;
    ImageView iv_collect;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_detail);
        // Must come before any view field is used below, since listeners are set on fields that
        // bind assigns.
        ButterKnife.bind(this);
        storeDetailHandler = new StoreDetailHandler(this);
        Intent intent = getIntent();
        // With no extras, shopId and userId stay null, and the request in doHttp is built with a
        // null userId.
        if (intent != null && intent.getExtras() != null) {
            shopId = intent.getExtras().getString("shopid");
            userId = intent.getExtras().getString("userid");
        }

        tv_imges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //预览图片
                if (mUrls.size() == 0) {
                    ToastUtils.SingleToastUtil(StoreDetailsActivity.this, "暂无图片浏览");
                } else {
                    Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(StoreDetailsActivity.this)
                            .maxChooseCount(0)
                            .previewPhotos(mUrls) // 当前预览的图片路径集合
                            .selectedPhotos(mUrls) // 当前已选中的图片路径集合
                            .build();
                    startActivity(photoPickerPreviewIntent);
                }

            }
        });
        iv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog("正在加载...");
                // Sends the current collectStatus. Only a successful call flips the icon and the
                // status; onFailure leaves both as they were, and onFinish dismisses the dialog
                // shown just above.
                new LanHanApi().collectShop(collectStatus, shopId, new BaseResponseHandler<BaseResponse<Object>>() {
                    @Override
                    public void success(Object o) {
                        // Example: with status 0 a success sets the white icon and status 1; with
                        // status 1 it sets ic_collection_do and status 0.
                        if (collectStatus == 0) {
                            iv_collect.setImageResource(R.mipmap.ic_collction_white);
                            collectStatus = 1;
                        } else {
                            collectStatus = 0;
                            iv_collect.setImageResource(R.mipmap.ic_collection_do);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        dismissProgressDialog();
                    }


                    @Override
                    public void onFailure(int code, String msg) {
                        T.ss(msg);
                    }
                });


            }
        });
        // Paired with popActivity in onDestroy.
        ActivityUtils.getInstance().pushActivity(this);
        tv_title.setText("店铺详情");
        // The banner is sized here before any data arrives, and fullBannerData sizes it again once
        // the reply fills it.
        doHttp();
        setBannerView();
    }

    /**
     * Shows a loading dialog that onResultHandler dismisses when the STORE_DETAIL reply arrives.
     * The body is a ShopDetailReq for userId serialized to JSON.
     */
    public void doHttp() {
        showProgressDialog("加载中");
        ShopDetailReq shopDetailReq = new ShopDetailReq(userId);
        LReqEntity dataEntity = new LReqEntity("https://app.service.example/lanhan-interface/lanhan/hall/shopInfo", null, JsonUtils.toJson(shopDetailReq));
        storeDetailHandler.request(dataEntity, StoreDetailHandler.STORE_DETAIL);
    }

    @Override
    public void onResultHandler(LMessage msg, int what) {
        if (what == StoreDetailHandler.STORE_DETAIL) {
            // Dismissed for every reply to this code, successful or not, before the checks below.
            dismissProgressDialog();
            if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
                ShopDetailResp shopDetailResp = (ShopDetailResp) msg.getObj();
                //长方形顶部图片
                ShopDetailBean shopDetailBean = shopDetailResp.data;
                fullBannerData(shopDetailBean.getImages());
                tv_score.setText("评分" + shopDetailBean.getScore());
                tv_views.setText("预览量" + shopDetailBean.getViewCount());
                tv_volume.setText("成交量" + shopDetailBean.getTurnover());
                // Replaces the id from the intent; later collect requests send this value.
                shopId = shopDetailBean.getShopId();
                if (TextUtil.isEmpty(shopDetailBean.getContent())) {
                    tv_shop_des.setText("");
                } else {
                    // Non-empty content is indented with two full-width spaces, and empty content
                    // clears the text.
                    tv_shop_des.setText("　　" + shopDetailBean.getContent());
                }
                tv_shop_name.setText(shopDetailBean.getName());
                // Uses the same pairing as the collect click: isConcern 0 gives status 1 and the
                // white icon, and any other value gives status 0 and ic_collection_do.
                if (shopDetailBean.getIsConcern() == 0) {
                    collectStatus = 1;
                    iv_collect.setImageResource(R.mipmap.ic_collction_white);
                } else {
                    collectStatus = 0;
                    iv_collect.setImageResource(R.mipmap.ic_collection_do);
                }
                tv_nickname.setText(shopDetailBean.getNickName());
                // Cleared first so a repeated reply does not add duplicates. The shop certificate
                // and then the worker certificate are added, each only when non-empty, giving 0 to
                // 2 entries.
                mUrls.clear();
                if (!TextUtil.isEmpty(shopDetailBean.getShopCertificateImg())) {
                    mUrls.add(shopDetailBean.getShopCertificateImg());
                }
                if (!TextUtil.isEmpty(shopDetailBean.getWorkerCertificateImg())) {
                    mUrls.add(shopDetailBean.getWorkerCertificateImg());
                }

            } else if (msg != null) {
                ToastUtils.SingleToastUtil(this, msg.getStr());
            }
        }
    }

    /**
     * Copies each bean's image URL into a page list in the same order. Each page gets a new
     * BannerHolder, then autoplay starts and the banner is resized.
     */
    public void fullBannerData(List<ShopDetailBean.ImagesBean> imagesBeans) {
        List<String> bannerlist = new ArrayList<>();
        for (int i = 0; i < imagesBeans.size(); i++) {
            bannerlist.add(imagesBeans.get(i).getImage());
        }
        bannerView.setPages(bannerlist, () -> new BannerHolder());
        bannerView.start();
        setBannerView();
    }

    /**
     * Makes the banner full screen width and half as tall; integer division drops the remainder,
     * so 1080 px gives 540 and 1081 px also gives 540.
     */
    public void setBannerView() {
        int screenWidth = ScreenUtils.widthPixels(this);
        int bannerHeight = screenWidth / 2;
        ViewGroup.LayoutParams layoutParams = bannerView.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = bannerHeight;
        bannerView.requestLayout();
    }

    /**
     * Wired by the binding class to six buttons. Back finishes the screen; each of the other
     * buttons opens a list screen and passes userId under the key "userId".
     */
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        } else if (view.getId() == R.id.btn_my_shop) {
            //我的商品
            Intent intent = new Intent(StoreDetailsActivity.this, MyGoodsListActivity.class);
            intent.putExtra("userId", userId);
            startActivity(intent);
        } else if (view.getId() == R.id.btn_small_tasks) {
            //小工
            Intent intent = new Intent(StoreDetailsActivity.this, ShopPlantingCoolieActivity.class);
            intent.putExtra("userId", userId);
            startActivity(intent);

        } else if (view.getId() == R.id.btn_cb_tasks) {
            //农务长
            Intent intent = new Intent(StoreDetailsActivity.this, ShopPlantingADragonActivity.class);
            intent.putExtra("userId", userId);
            startActivity(intent);

        } else if (view.getId() == R.id.btn_jc_tasks) {
            //农化检测
            Intent intent = new Intent(StoreDetailsActivity.this, ShopAgriculturalTestActivity.class);
            intent.putExtra("userId", userId);
            startActivity(intent);

        } else if (view.getId() == R.id.btn_sj_tasks) {
            //庭院设计
            Intent intent = new Intent(StoreDetailsActivity.this, ShopGardenDesignActivity.class);
            intent.putExtra("userId", userId);
            startActivity(intent);

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resumes banner autoplay, and onPause stops it.
        bannerView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bannerView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with pushActivity in onLCreate.
        ActivityUtils.getInstance().popActivity(this);
    }
}
