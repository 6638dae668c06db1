/*
 * Drives a product detail screen: it loads one product and a paged comment list, fills a banner
 * and header, and turns taps into cart, order, favourite, share and chat actions. onLCreate wires
 * a header view into the comment adapter, then sends the detail and first comment requests. All
 * responses come back through onResultHandler, keyed by the handler tag. The fields data,
 * isConcern, lastSequence and bannerUrls carry state between those callbacks and the click
 * handlers. data stays null until the detail response arrives, so most actions that need the
 * product return early before then.
 */
package com.qualaLia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.qqtheme.framework.util.ScreenUtils;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.widget.T;
import com.cyrevan.base.widget.adapter.BaseQuickAdapter;
import com.garrefen.router.JumpUtils;
import com.qualaLia.R;
import com.qualaLia.entity.CommentEntity;
import com.qualaLia.entity.GoodsDetailsBean;
import com.qualaLia.entity.IMBean;
import com.qualaLia.http.CommonRequest;
import com.qualaLia.http.handler.HomePageHandler;
import com.qualaLia.http.handler.IMHandler;
import com.qualaLia.http.handler.ProductDetailsHandler;
import com.qualaLia.http.request.AddShopCarReq;
import com.qualaLia.http.request.CollectReq;
import com.qualaLia.http.request.CommentListReq;
import com.qualaLia.http.request.GoodsDetailsReq;
import com.qualaLia.http.response.CollectResp;
import com.qualaLia.http.response.CommengListResp;
import com.qualaLia.http.response.GoodsDetailsResp;
import com.qualaLia.http.response.RongIMResp;
import com.qualaLia.module.comment.CommentAdapter;
import com.qualaLia.ui.holder.BannerHolder;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.LanHanUtils;
import com.qualaLia.utils.RongIMInitConnectUtils;
import com.qualaLia.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhouwei.mzbanner.MZBannerView;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GoodsDetailsActivity extends LActivity {
    TextView tv_title;
    TextView tv_price;

    ImageView img_collection;

    MZBannerView bannerView;
    TextView tv_goods_recommend, tv_stock, tv_comment_number, tv_bus_number;
    LinearLayout llShare, ll_buy_car;

    SmartRefreshLayout smartRefreshLayout;

    /**
     * Comment list; the product header is added to its adapter as a header view, so the whole
     * screen scrolls as one list.
     */
    private RecyclerView lv_goods_comment;
    List<CommentEntity> mCommentBeanList = new ArrayList<>();
    private CommentAdapter commentAdapter = new CommentAdapter();
    private String commodityId;
    private ProductDetailsHandler productDetailsHandler;
    /**
     * Paging cursor for comments: 0 means first page, otherwise the sequence of the last comment
     * received.
     */
    private long lastSequence;
    private HomePageHandler homePageHandler;
    private IMHandler imHandler;
    /**
     * Favourite flag from the server: 1 means already collected, any other value is treated as not
     * collected.
     */
    private int isConcern;
    TextView tv_score;

    /**
     * Current product; null until the detail response arrives.
     */
    GoodsDetailsBean data;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goods_details);
        lv_goods_comment = findViewById(R.id.lv_goods_comment);
        // Inflated without a parent because it is attached later through
        // commentAdapter.addHeaderView.
        View view = LayoutInflater.from(this).inflate(R.layout.header_goods_details, null);
        commodityId = getIntent().getStringExtra("commodityId");
        ButterKnife.bind(view);
        tv_price = view.findViewById(R.id.tv_price);
        bannerView = view.findViewById(R.id.banner_view);
        tv_goods_recommend = view.findViewById(R.id.tv_goods_recommend);
        bannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view1, int i) {
                // Index i maps straight into bannerUrls, which fullBannerData filled in page
                // order.
                String s = bannerUrls.get(i);
                if (!TextUtils.isEmpty(s)) {
                    // previewmUrl is reused for each tap, so it is cleared first and then holds
                    // only the tapped image.
                    previewmUrl.clear();
                    previewmUrl.add(s);
                    Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(GoodsDetailsActivity.this)
                            .maxChooseCount(0)
                            .previewPhotos(previewmUrl)
                            .selectedPhotos(previewmUrl)
                            .build();
                    startActivity(photoPickerPreviewIntent);
                }
            }
        });
        view.findViewById(R.id.tv_detail_show).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data == null) return;
                // A new bottom sheet is built on every tap and the field keeps the latest one so
                // the close button can dismiss it.
                bottomSheetDialog = new BottomSheetDialog(GoodsDetailsActivity.this);
                View inflate = LayoutInflater.from(GoodsDetailsActivity.this).inflate(R.layout.diago_detail_show, null);
                TextView tvDetail = (TextView) inflate.findViewById(R.id.tv_detail_msg);
                // The two full-width spaces indent the first line of the product description.
                tvDetail.setText("　　" + data.getContent());
                bottomSheetDialog.setContentView(inflate);
                // Makes the sheet's container transparent so the inflated layout's own background
                // shows through.
                bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
                bottomSheetDialog.show();
                //关闭
                View viewById = inflate.findViewById(R.id.tv_close_diago);
                viewById.setOnClickListener(v -> bottomSheetDialog.dismiss());
            }
        });
        tv_bus_number = view.findViewById(R.id.tv_bus_number);
        view.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 数量显示在父布局的第3个子View中
                LinearLayout layout = (LinearLayout) view.getParent();
                // The quantity text is the third child (index 2) of the same row as this button.
                // For example, "3" becomes "4". Non-numeric text would make parseInt throw.
                TextView tv = (TextView) layout.getChildAt(2);
                String s = tv.getText().toString();
                int i = Integer.parseInt(s);
                i++;
                tv.setText(String.valueOf(i));
            }
        });

        ll_buy_car = view.findViewById(R.id.ll_buy_car);
        view.findViewById(R.id.ll_collection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GoodsDetailsActivity.this, GoodsCollectionActivity.class);
                startActivity(intent);
            }
        });
        ll_buy_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GoodsDetailsActivity.this, ShopCartActivity.class);
                startActivity(intent);
            }
        });
        llShare = view.findViewById(R.id.ll_share);
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("dev_a", "onClick: share");

                // Returns when no banner images have loaded, because the share thumbnail uses the
                // first banner image.
                if (bannerUrls.isEmpty()) return;
                String bannerUrl = bannerUrls.get(0);
                UMWeb web = new UMWeb("http://mobile.umeng.com/social");
                web.setTitle("商品名称");
                web.setThumb(new UMImage(GoodsDetailsActivity.this, bannerUrl));
                web.setDescription("商品描述");


                new ShareAction(GoodsDetailsActivity.this)
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN)
                        .open();

            }
        });
        view.findViewById(R.id.tv_total_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        tv_score = view.findViewById(R.id.tv_score);
        tv_stock = view.findViewById(R.id.tv_stock);
        tv_comment_number = view.findViewById(R.id.tv_comment_number);
        view.findViewById(R.id.tv_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LinearLayout layout = (LinearLayout) view.getParent();
                TextView tv = (TextView) layout.getChildAt(2);
                String s = tv.getText().toString();
                int i = Integer.parseInt(s);
                // Quantity never drops below 1. For example, "2" becomes "1", and at "1" only the
                // toast is shown.
                if (i == 1) {
                    Toast.makeText(GoodsDetailsActivity.this, "宝贝不能减少", Toast.LENGTH_LONG).show();
                } else {
                    i--;
                    tv.setText(String.valueOf(i));
                }
            }
        });
        commentAdapter.addHeaderView(view);


        // Fills tv_title, img_collection and smartRefreshLayout. It must come before
        // tv_title.setText and the smartRefreshLayout listeners below, or those would be null.
        ButterKnife.bind(this);
        tv_title.setText("详情");
        lastSequence = 0;
        productDetailsHandler = new ProductDetailsHandler(this);
        // productDetailsHandler must exist before this call and getCommentList, since both send
        // requests through it.
        getGoodsDetails();


        // imHandler is only used later, when the chat button needs a token.
        imHandler = new IMHandler(this);
        // 初始化适配器
        getCommentList();
        lv_goods_comment.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        lv_goods_comment.setAdapter(commentAdapter);
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailsActivity.this.onCommentItemClick(position);
            }
        });
        // Refresh resets the cursor to 0, so the COMMENT_LIST response clears the adapter before
        // adding the new first page.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            lastSequence = 0;
            getCommentList();
        });
        // Load-more keeps lastSequence, so the request continues after the last comment already
        // shown.
        smartRefreshLayout.setOnLoadmoreListener(refreshLayout -> getCommentList());
        // Dismissed only when a COMMENT_LIST response arrives.
        showProgressDialog("加载中");

        // Replaces the empty listener set earlier on the same view, so this tap opens the full
        // comment list.
        view.findViewById(R.id.tv_total_comment).setOnClickListener(v -> JumpUtils.Companion.startCommentList(this, commodityId, 1));
        homePageHandler = new HomePageHandler(this);

    }

    /**
     * position comes from the adapter's item click; the header is not part of getData.
     */
    private void onCommentItemClick(int position) {
        CommentEntity data = commentAdapter.getData().get(position);
        JumpUtils.Companion.startActivityCommentDetails(this, data);
    }

    /**
     * Single click entry for the views bound in GoodsDetailsActivity_ViewBinding; the branch is
     * chosen by view id.
     */
    public void onClick(View view) {

        if (view.getId() == me.nereo.multi_image_selector.R.id.btn_back) {
            finish();
        } else if (view.getId() == R.id.tv_shop_car) {
            // Quantity comes from tv_bus_number's text and is sent with the product id. The
            // ADD_SHOP_CAR response only shows a toast on success.
            int count = Integer.parseInt(tv_bus_number.getText().toString());
            AddShopCarReq addShopCarReq = new AddShopCarReq(commodityId, count);
            String rBody = JsonUtils.toJson(addShopCarReq);
            String rUrl = "https://api.mall.example/lanhan-interface/lanhan/shop/addShoppingCart";
            productDetailsHandler.request(new LReqEntity(rUrl, null, rBody), ProductDetailsHandler.ADD_SHOP_CAR);
        } else if (view.getId() == R.id.tv_buy_now) {
            if(LanHanUtils.isLogin()) {
                if (data == null) return;
                List<GoodsDetailsBean> goodsList = new ArrayList<GoodsDetailsBean>();
                // Stores the chosen quantity on the product bean itself, then passes it as a
                // one-item list to the order screen.
                data.setGoodsNumber(tv_bus_number.getText().toString());


                goodsList.add(data);
                Log.e("dev_b", "submit isNeedAddress:" + data.getIsNeedAddress());
                Intent intent = new Intent(GoodsDetailsActivity.this, EnsureOrderActivity.class);
                intent.putExtra("data", (Serializable) goodsList);
                startActivity(intent);
            }else {
                Toast.makeText(GoodsDetailsActivity.this, getString(R.string.to_log), Toast.LENGTH_LONG).show();
                JumpUtils.Companion.startLogin(this);
            }
        } else if (view.getId() == R.id.tv_reduce) {

        } else if (view.getId() == R.id.tv_add) {

        } else if (view.getId() == R.id.tv_detail_show) {


        } else if (view.getId() == R.id.ll_buy_car) {

        } else if (view.getId() == R.id.ll_collection) {

        } else if (view.getId() == R.id.img_collection) {
            if (data == null) return;
            // Toggles: when collected (1) it sends status 0, otherwise status 1. isConcern and the
            // icon change only when the HOMEPAGE_COLLECT response returns.
            if (isConcern == 1) {
                //已加入收藏
                doFollowHttp(data.getId(), 1, 0);
            } else {
                doFollowHttp(data.getId(), 1, 1);
            }
        } else if (view.getId() == R.id.ll_shop_detail) {
            if (data == null) return;
            JumpUtils.Companion.startShopDetail(this, data.getId(), data.getUserId());
        } else if (view.getId() == R.id.ll_kefu) {
            //联系卖家
            if (data != null && LanHanUtils.isSelf(data.getUserId())) {
                ToastUtils.SingleToastUtil(GoodsDetailsActivity.this, "不能和本人聊天");
            } else if (!LanHanUtils.isLogin() || RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED) {
                if (!LanHanUtils.isLogin()) {
                    Toast.makeText(GoodsDetailsActivity.this, getString(R.string.to_log), Toast.LENGTH_LONG).show();
                    JumpUtils.Companion.startLogin(this);
                } else {
                    if(LanHanUtils.isMember()){
                        Log.e("dev_b", "click chat");
                        showProgressDialog("请等待");
                        imHandler.request(new LReqEntity("https://api.mall.example/lanhan-interface/lanhan/user/im/getToken", null, JsonUtils.toJson(new CommonRequest())), IMHandler.IM_TOKEN);
                    }else {
                        ToastUtils.SingleToastUtil(this, "您暂时还不是会员，无法咨询");
                    }
                }
            } else {
                if(LanHanUtils.isMember()) {
                    // In this branch data may still be null, because the earlier null check only
                    // guarded the self-chat test.
                    startPrivateChat(this, data.getUserId(), data.getName(), 0);
                }else {
                    ToastUtils.SingleToastUtil(this, "您暂时还不是会员，无法咨询");
                }
            }
        }
    }

    //打开与商家的私聊会话  type 默认0
    public void startPrivateChat(Context context, String userId, String title, int type) {
        if (context != null && !TextUtils.isEmpty(userId)) {
            if (RongContext.getInstance() == null) {
                throw new ExceptionInInitializerError("RongCloud SDK not init");
            } else {
                Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon().appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase(Locale.US)).appendQueryParameter("targetId", userId).appendQueryParameter("title", title).build();
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.putExtra("type", type);
                context.startActivity(intent);
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    private void doFollowHttp(String follId, int hallType, int status) {
        // status is passed as both the third and fourth request values.
        CollectReq followReq = new CollectReq(follId, hallType, status, status);
        String rBody = com.cyrevan.utils.JsonUtils.toJson(followReq);
        String rUrl = "https://api.mall.example/lanhan-interface/lanhan/hall/collect";
        homePageHandler.request(new LReqEntity(rUrl, null, rBody), HomePageHandler.HOMEPAGE_COLLECT);
    }

    public void getGoodsDetails() {
        GoodsDetailsReq goodsDetailsReq = new GoodsDetailsReq(commodityId);
        String rBody = JsonUtils.toJson(goodsDetailsReq);
        String rUrl = "https://api.mall.example/lanhan-interface/lanhan/shop/commodityInfo";
        productDetailsHandler.request(new LReqEntity(rUrl, null, rBody), ProductDetailsHandler.GOODS_DETAILS);
    }

    public void getCommentList() {
        // The second value is fixed at 1, and lastSequence marks where the page starts.
        CommentListReq commentListReq = new CommentListReq(commodityId, 1, lastSequence);
        String rBody = JsonUtils.toJson(commentListReq);
        String rUrl = "https://api.mall.example/lanhan-interface//lanhan/comment/getCommentList";
        productDetailsHandler.request(new LReqEntity(rUrl, null, rBody), ProductDetailsHandler.COMMENT_LIST);
    }

    @Override
    public void onResultHandler(LMessage message, int tag) {
        super.onResultHandler(message, tag);
        if (tag == ProductDetailsHandler.GOODS_DETAILS) {
            // A response counts as successful only when it is non-null, has a payload object, and
            // arg1 is 0.
            if (message != null && message.getObj() != null && message.getArg1() == 0) {
                GoodsDetailsResp goodsDetailsResp = (GoodsDetailsResp) message.getObj();
                // This local bean is handed to fullDataView, which stores it in the data field
                // that the click handlers read.
                GoodsDetailsBean data = goodsDetailsResp.data;
                List<GoodsDetailsBean.ImagesBean> images = data.getImages();
                fullBannerData(images);
                fullDataView(data);
            }
        } else if (tag == ProductDetailsHandler.ADD_SHOP_CAR) {
            if (message != null && message.getObj() != null && message.getArg1() == 0) {
                ToastUtils.SingleToastUtil(this, "添加成功");
            }
        } else if (tag == ProductDetailsHandler.COMMENT_LIST) {
            // Runs for success and failure alike, so the progress dialog and refresh or load-more
            // spinners always stop.
            dismissProgressDialog();
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
            if (tag == ProductDetailsHandler.COMMENT_LIST) {
                // First page or refresh: old comments are dropped before the new ones are
                // appended.
                if (lastSequence == 0) {
                    commentAdapter.clear();
                }
                if (message != null && message.getObj() != null && message.getArg1() == 0) {
                    CommengListResp commentListResp = (CommengListResp) message.getObj();
                    List<CommentEntity> comments = commentListResp.data;
                    commentAdapter.addData(comments);
                    try {
                        // Advances the cursor to the last comment's sequence. An empty or missing
                        // list throws here and is swallowed, so lastSequence keeps its previous
                        // value.
                        lastSequence = comments.get(comments.size() - 1).getSeqence();
                    } catch (Exception e) {

                    }
                } else {
                    ToastUtils.SingleToastUtil(this, message.getStr());
                }
                commentAdapter.notifyDataSetChanged();
            }
        } else if (tag == HomePageHandler.HOMEPAGE_COLLECT) {
            if (message != null && message.getArg1() == 0) {
                CollectResp followResp = (CollectResp) message.getObj();
                if (followResp.data != null) {
                    //							0：已取消收藏    1：关注
                    int status = followResp.data.getStatus();
                    if (status == 0) {
                        T.ss("取关成功");
                        isConcern = 0;
                    } else if (status == 1) {
                        T.ss("关注成功");
                        isConcern = 1;
                    }
                    img_collection.setImageResource(isConcern == 0 ? R.mipmap.icon_collection : R.mipmap.ic_collection_do);
                } else {
                    T.ss(message.getStr());
                }
            } else {
                T.ss(message.getStr());
            }
        } else if (tag == IMHandler.IM_TOKEN) {     //调用用户im的token接口成功
            if (message != null && message.getObj() != null && message.getArg1() == 0) {
                RongIMResp rongIMResp = (RongIMResp) message.getObj();
                IMBean imBean = rongIMResp.data;
                Log.e("dev_b", "getImToken");
                // After connecting with the fetched token, the callback opens the chat using the
                // product owner from data.
                RongIMInitConnectUtils.connect(imBean.getImToken(), new RongIMInitConnectUtils.ConnectListener() {
                    @Override
                    public void connectSuccess() {
                        startPrivateChat(GoodsDetailsActivity.this, data.getUserId(), data.getName(), 0);
                    }
                });
            } else {
                ToastUtils.SingleToastUtil(this, message.getStr());
            }
        }
    }

    /**
     * Banner image URLs in display order; the banner click preview and the share thumbnail also
     * read them.
     */
    List<String> bannerUrls = new ArrayList<>();

    /**
     * Stores the bean, then fills the header. For example, price 12.5 with unit "kg" shows
     * "￥12.5元/kg", and inventory 30 shows "30kg".
     */
    public void fullDataView(GoodsDetailsBean goodsDetailsBean) {
        this.data = goodsDetailsBean;
        isConcern = goodsDetailsBean.getIsConcern();
        double price = goodsDetailsBean.getPrice();
        String unit = goodsDetailsBean.getUnit();
        int inventory = goodsDetailsBean.getInventory();
        String score = goodsDetailsBean.getScore();
        String name = goodsDetailsBean.getName();
        tv_goods_recommend.setText(name);
        tv_price.setText("￥" + price + "元/" + unit);
        tv_score.setText(score + "");
        tv_stock.setText(inventory + unit);
        int isConcern = goodsDetailsBean.getIsConcern();
        // Icon follows the bean's flag: 0 shows the empty favourite icon, and anything else shows
        // the filled one.
        img_collection.setImageResource(isConcern == 0 ? R.mipmap.icon_collection : R.mipmap.ic_collection_do);


    }

    public void fullBannerData(List<GoodsDetailsBean.ImagesBean> images) {
        // Appends to bannerUrls without clearing it first.
        for (int i = 0; i < images.size(); i++) {
            bannerUrls.add(images.get(i).getImage());
        }
        // Each page is rendered by a new BannerHolder created through the supplied factory.
        bannerView.setPages(bannerUrls, () -> new BannerHolder());
        bannerView.start();
        setBannerView();
    }

    public void setBannerView() {
        // Sizes the banner to a 2:1 strip. For example, a 1080 px wide screen gives 1080 × 540.
        ViewGroup.LayoutParams layoutParams = bannerView.getLayoutParams();
        layoutParams.width = ScreenUtils.widthPixels(this);
        layoutParams.height = ScreenUtils.widthPixels(this) / 2;
        bannerView.requestLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the banner only after detail data has loaded and the pages have been set.
        if (data != null) {
            bannerView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the banner while the screen is not visible; onResume starts it again.
        bannerView.pause();
    }

    private BottomSheetDialog bottomSheetDialog;

    private SHARE_MEDIA share_media;
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param share_media 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA share_media) {

            ToastUtils.SingleToastUtil(GoodsDetailsActivity.this, "成功");

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.SingleToastUtil(GoodsDetailsActivity.this, "失败");
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.SingleToastUtil(GoodsDetailsActivity.this, "取消");
        }
    };

    /**
     * Holds the single URL passed to the image preview screen as both previewed and selected
     * photo.
     */
    ArrayList<String> previewmUrl = new ArrayList<>();

}
