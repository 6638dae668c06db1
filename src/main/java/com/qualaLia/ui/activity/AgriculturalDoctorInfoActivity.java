/*
 * Shows one expert's profile, chosen by the "userId" intent extra, and lets the user follow the
 * expert or open a private chat. On creation it loads the profile with one HTTP request.
 * onResultHandler then routes each reply by request type: the profile reply fills the banner, the
 * head image, the text fields and the certificate list; the collect reply flips the follow state;
 * the IM-token reply connects chat and then opens the conversation. Clicks reach onViewClicked,
 * which picks between those requests. bean, isConcern and imgUrl are shared across these
 * callbacks, and bean stays null until the profile arrives.
 */
package com.qualaLia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.widget.T;
import com.cyrevan.custom.CircleImageView;
import com.garrefen.router.JumpUtils;
import com.qualaLia.R;
import com.qualaLia.entity.AgriculturalDoctorInfoBean;
import com.qualaLia.entity.IMBean;
import com.qualaLia.http.CommonRequest;
import com.qualaLia.http.handler.AgricultureHandler;
import com.qualaLia.http.handler.HomePageHandler;
import com.qualaLia.http.handler.IMHandler;
import com.qualaLia.http.request.AgriculturalDoctorInfoReq;
import com.qualaLia.http.request.CollectReq;
import com.qualaLia.http.response.AgriculturalDoctorInfoResp;
import com.qualaLia.http.response.CollectResp;
import com.qualaLia.http.response.RongIMResp;
import com.qualaLia.ui.holder.BannerHolder;
import com.qualaLia.utils.ImageUtils;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.LanHanUtils;
import com.qualaLia.utils.RongIMInitConnectUtils;
import com.qualaLia.utils.ToastUtils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AgriculturalDoctorInfoActivity extends LActivity {
    private static final String TAG = "AgriculturalDoctorInfoA";
    /**
     * Certificate image URLs for the full-screen preview. They are refilled only when a profile
     * reply carries certificates.
     */
    ArrayList<String> imgUrl = new ArrayList<>();
    ImageView btnBack;
    TextView tvTitle;
    TextView tvEdit;
    View oneDpLine;
    CircleImageView imageUserHead;
    TextView tvDoctorName;
    TextView tvContent;
    TextView tvFieldContent;
    TextView tvAddressContent;
    TextView tvViewcount;
    TextView tvTurnover;
    TextView tvDays;
    RelativeLayout commonTitleRelativrlayout;
    MZBannerView bannerView;
    TextView tvIntroduction;
    TextView tvFollow;
    TextView tvChat;
    TextView tvReward;
    ImageView iv_back;
    TextView tv_images;
    int isConcern;//返回1代表已关注 0代表未关注
    private IMHandler imHandler;
    AgricultureHandler handler;
    /**
     * The loaded profile, null until the expert-info reply succeeds. The chat title, the self-chat
     * check and the follow requests all depend on it.
     */
    AgriculturalDoctorInfoBean bean;
    /**
     * May be null if the launching intent lacks the extra; it is sent as-is in the profile request
     * and used as the chat target.
     */
    String userId;
    HomePageHandler homePageHandler;
    /**
     * Auto-scroll starts here and pauses in onPause, so the banner only runs while the screen is
     * visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        bannerView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        //暂停轮播
        bannerView.pause();
    }
    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_agricultural_doctor_info);
        ButterKnife.bind(this);
        // Both handlers must exist before doHttp, which sends its request through handler.
        handler = new AgricultureHandler(this);
        homePageHandler = new HomePageHandler(this);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // initData has to run before doHttp because the request is built from userId.
        initData();
        initView();
        doHttp();
        // Only needed once chat is clicked without an active IM connection, so creating it after
        // the first request is sent is enough.
        this.imHandler = new IMHandler(this);
    }

    /**
     * Hides the shared title bar's title and edit text and colours the bar and its divider line.
     */
    private void initView() {
        tvTitle.setVisibility(View.GONE);
        tvEdit.setVisibility(View.GONE);
        oneDpLine.setBackgroundColor(getResources().getColor(R.color.color_23BE9F));
        commonTitleRelativrlayout.setBackgroundColor(getResources().getColor(R.color.color_23BE9F));
        //设置轮播
        bannerView.setIndicatorRes(R.drawable.shape_indicator2,R.drawable.shape_indicator1);
        //设置延迟
        bannerView.setDelayedTime(3000);
        //设置滑动速度
        bannerView.setDuration(2000);

        tv_images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no certificates loaded, shows a toast instead of opening an empty preview.
                if(imgUrl.size()==0){
                    ToastUtils.SingleToastUtil(AgriculturalDoctorInfoActivity.this,"暂无图片浏览");
                    return;
                }
                // The same certificate list is passed as both the preview and the selected photos;
                // maxChooseCount(0) is passed unchanged to the picker.
                BGAPhotoPickerPreviewActivity.IntentBuilder photoPickerPreviewIntentBuilder = new BGAPhotoPickerPreviewActivity.IntentBuilder(AgriculturalDoctorInfoActivity.this)
                        .maxChooseCount(0)
                        .previewPhotos(imgUrl)
                        .selectedPhotos(imgUrl);
                Intent intent = photoPickerPreviewIntentBuilder.build();
                startActivity(intent);
            }
        });
    }

    private void initData() {
        userId = getIntent().getStringExtra("userId");
    }

    private void doHttp() {
        showProgressDialog("加载中");
        // Posts the userId as a JSON body. The reply returns through onResultHandler with
        // HOMEPAGE_EXPERT_INFO.
        AgriculturalDoctorInfoReq req = new AgriculturalDoctorInfoReq(userId);
        String json = JsonUtils.toJson(req);
        handler.request(new LReqEntity("https://app.example/lanhan-interface/lanhan/home/expertInfo", null, json), AgricultureHandler.HOMEPAGE_EXPERT_INFO);
    }

    @Override
    public void onResultHandler(LMessage msg, int requestType) {
        super.onResultHandler(msg, requestType);
        // Runs for every reply type, closing the dialog opened by doHttp or by the chat click.
        dismissProgressDialog();
        if (requestType == IMHandler.IM_TOKEN){
            // A reply counts as success only when the message and its payload are non-null and
            // arg1 is 0.
            if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
                RongIMResp resp = (RongIMResp) msg.getObj();
                IMBean bean = resp.data;
                Log.e("imdebug", "getImToken");
                // The chat opens only after the IM connection succeeds. Its title is the name from
                // the profile loaded by request 3003, or empty while that profile is missing.
                RongIMInitConnectUtils.connect(bean.getImToken(), new RongIMInitConnectUtils.ConnectListener() {
                    @Override
                    public void connectSuccess() {
                        startPrivateChat(AgriculturalDoctorInfoActivity.this,userId,AgriculturalDoctorInfoActivity.this.bean != null ? AgriculturalDoctorInfoActivity.this.bean.getName() : "",1);
                    }
                });
            }else {
                ToastUtils.SingleToastUtil(this, msg.getStr());
            }
        }else if (requestType == AgricultureHandler.HOMEPAGE_EXPERT_INFO){
            if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
                AgriculturalDoctorInfoResp resp = (AgriculturalDoctorInfoResp) msg.getObj();
                // A successful reply with null data leaves the screen and bean unchanged.
                if (resp.data!=null){
                    bean = resp.data;
                    // Banner images come from getImages. The first of them also becomes the head
                    // image, so an empty list leaves the head image unset.
                    List<String> images = new ArrayList<>();
                    if (bean.getImages()!=null && bean.getImages().size()>0){
                        for(int j=0;j<bean.getImages().size();j++){
                            images.add(bean.getImages().get(j).getImage());
                        }
                    }
                    if (bean.getCertificateImages()!=null && bean.getCertificateImages().size()>0){
                        // Cleared only when new certificates exist; a profile without certificates
                        // keeps whatever list was there before.
                        imgUrl.clear();
                        for (int n =0;n<bean.getCertificateImages().size();n++){
                            imgUrl.add(bean.getCertificateImages().get(n).getImage());
                        }
                    }
                    setDataBanner(images);
                    if (images.size()>0){
                        ImageUtils.loadHead(images.get(0),imageUserHead);
                    }
                    tvDoctorName.setText(bean.getName());
                    tvFieldContent.setText(bean.getMajor());
                    tvAddressContent.setText(bean.getAddress());
                    tvViewcount.setText(bean.getViewCount()+"人");
                    tvTurnover.setText(bean.getTurnover()+"人");
                    tvDays.setText(bean.getDays()+"天");
                    tvIntroduction.setText(bean.getContent());
                    // The same content text fills both the introduction and the content views.
                    tvContent.setText(bean.getContent());
                    isConcern = bean.getIsConcern();
                    // Any value other than 0 or 1 leaves the follow button's text as it was.
                    if (isConcern == 0) {
                        tvFollow.setText("+关注");
                    } else if (isConcern == 1) {
                        tvFollow.setText("已关注");
                    }
                }
            }
        }else if (requestType == HomePageHandler.HOMEPAGE_COLLECT) {
            // Unlike the other branches, success here checks only arg1. Status 0 means unfollowed
            // and 1 means followed, and isConcern is updated so the next click sends the opposite
            // request.
            if (msg != null && msg.getArg1() == 0) {
                CollectResp resp = (CollectResp) msg.getObj();
                if (resp.data != null) {
                    int status = resp.data.getStatus();
                    if (status == 0) {
                        T.ss("取关成功");
                        tvFollow.setText("+关注");
                        isConcern = 0;
                    } else if (status == 1) {
                        T.ss("关注成功");
                        tvFollow.setText("已关注");
                        isConcern = 1;
                    }
                } else {
                    T.ss(msg.getStr());
                }
            } else {
                T.ss(msg.getStr());
            }
        }
    }

    /**
     * Dispatches clicks by view id. tv_edit is also bound to this method but matches no case, so
     * its clicks do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_chat:
                // The self-chat check only works once the profile has loaded; before that bean is
                // null and the check is skipped.
                if (bean != null && LanHanUtils.isSelf(bean.getUserId())) {
                    ToastUtils.SingleToastUtil(this, "不能和本人聊天");
                    return;
                }
                //    判断融云连接状态
                if (LanHanUtils.isLogin() && RongIM.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED) {
                if (!LanHanUtils.isMember()){
                    ToastUtils.SingleToastUtil(this, "您暂时还不是会员，无法咨询");
                    return;
                }
                    //      已连接融云
                    startPrivateChat(AgriculturalDoctorInfoActivity.this,userId,bean != null ? bean.getName() : "",1);
                } else if (!LanHanUtils.isLogin()) {
                    //     未登录
                    Toast.makeText(this, getString(R.string.to_log), Toast.LENGTH_LONG).show();
                    JumpUtils.Companion.startLogin(this);
                } else {
				    if (!LanHanUtils.isMember()){
                        ToastUtils.SingleToastUtil(this, "您暂时还不是会员，无法咨询");
                        return;
                    }
					Log.e("imdebug","click chat");
                    showProgressDialog("请等待");
                    imHandler.request(new LReqEntity("https://app.example/lanhan-interface/lanhan/user/im/getToken", null, JsonUtils.toJson(new CommonRequest())), IMHandler.IM_TOKEN);
                }
                break;
            case R.id.tv_follow:
                Log.e(TAG, "onViewClicked: isConcern="+isConcern );
                // Sends status 0 to unfollow when isConcern is 1 and status 1 otherwise, always
                // with entity type 3. Nothing is sent before the profile has loaded.
                if (isConcern==1){
                    if (bean!=null){
                        doFollowHttp(bean.getUserId(),3,0);
                    }
                }else {
                    if (bean!=null){
                        doFollowHttp(bean.getUserId(),3,1);
                    }
                }
                break;
            case R.id.tv_reward:
                break;
        }
    }

    public void startPrivateChat(Context context, String targetId, String title, int type) {
        if (context == null || TextUtils.isEmpty(targetId))
            throw new IllegalArgumentException();
        if (RongContext.getInstance() == null)
            throw new ExceptionInInitializerError("RongCloud SDK not init");
        Uri.Builder builder = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon();
        String path = Conversation.ConversationType.PRIVATE.getName();
        // Locale.US keeps the lowercasing free of locale-specific case rules, such as the Turkish
        // dotless i.
        Uri uri = builder.appendPath("conversation").appendPath(path.toLowerCase(Locale.US)).appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private void doFollowHttp(String userId,int entityType,int status) {
        // The request carries the target user, entity type, desired status and a fixed 0. It is
        // serialised with the com.cyrevan JsonUtils rather than the qualaLia one used elsewhere.
        CollectReq req = new CollectReq(userId,entityType,status,0);
        String json = com.cyrevan.utils.JsonUtils.toJson(req);
        homePageHandler.request(new LReqEntity("https://app.example/lanhan-interface/lanhan/hall/collect", null, json), HomePageHandler.HOMEPAGE_COLLECT);
    }
    /**
     * A null or empty list leaves the banner's current pages in place; otherwise each page is
     * drawn by a new BannerHolder.
     */
    private void setDataBanner(List<String> images) {
        if (images != null && images.size() > 0) {
            bannerView.setPages(images, new MZHolderCreator() {
                @Override
                public MZViewHolder createViewHolder() {
                    return new BannerHolder();
                }
            });
        }
    }
    /**
     * Binds this activity's annotated fields to its current content view once the superclass's
     * creation step has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
