/*
 * Builds the home screen: a banner carousel, a grid of module buttons, an ad image and a list of
 * recommended goods. onCreateView binds the views, creates the request handler and calls initData,
 * which sets up adapters and listeners and then fires four requests. Each reply comes back to
 * onResultHandler under its request code. The matching backing list is cleared and refilled in
 * place rather than replaced, and then its adapter or the banner is refreshed. Grid taps go
 * through onMyGridItemClick, which picks a screen by module id; one module first needs a login and
 * an IM connection, and fetches a token through a second handler when there is none. Banner
 * autoplay runs only between onResume and onPause.
 */
package com.qualaLia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ZalvoLix.activity.fragment.LFragment;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrefen.router.JumpUtils;
import com.qualaLia.R;
import com.qualaLia.entity.CityEntity;
import com.qualaLia.entity.HomePageAdBean;
import com.qualaLia.entity.HomePageBannerBean;
import com.qualaLia.entity.HomePageModulesBean;
import com.qualaLia.entity.RecommendCommoditysBean;
import com.qualaLia.http.CommonRequest;
import com.qualaLia.http.MHandler;
import com.qualaLia.http.handler.HomePageHandler;
import com.qualaLia.http.handler.IMHandler;
import com.qualaLia.http.request.HomePageBannerReq;
import com.qualaLia.http.request.HomePageRecommendCommoditysReq;
import com.qualaLia.http.response.HomePageAdResp;
import com.qualaLia.http.response.HomePageBannerResp;
import com.qualaLia.http.response.HomePageModulesResp;
import com.qualaLia.http.response.RecommendCommoditysResp;
import com.qualaLia.http.response.RongIMResp;
import com.qualaLia.ui.activity.AgriculturalDoctorActivity;
import com.qualaLia.ui.activity.AgriculturalTestActivity;
import com.qualaLia.ui.activity.AgricultureCourseActivity;
import com.qualaLia.ui.activity.GardenDesignActivity;
import com.qualaLia.ui.activity.GoodsDetailsActivity;
import com.qualaLia.ui.activity.PlantingADragonActivity;
import com.qualaLia.ui.activity.PlayListActivity;
import com.qualaLia.ui.activity.QandAActivity;
import com.qualaLia.ui.activity.RecommendGoodsListMoreActivity;
import com.qualaLia.ui.adapter.HomePageCommodityAdapter;
import com.qualaLia.ui.adapter.HomePageMenuAdapter;
import com.qualaLia.ui.holder.BannerHolder;
import com.qualaLia.ui.views.MyGridView;
import com.qualaLia.ui.views.MyListView;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.LanHanUtils;
import com.qualaLia.utils.RongIMInitConnectUtils;
import com.qualaLia.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zhouwei.mzbanner.MZBannerView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 首页
 */
public class HomeFragment extends LFragment implements OnRefreshLoadmoreListener,
        MHandler.OnErroListener {
    public static final String EXTRA_TAG = "InformationActivity_extra_tag";
    private static final String TAG = "HomeFragment";
    /**
     * View fields are filled by HomeFragment_ViewBinding during ButterKnife.bind and set back to
     * null by unbind in onDestroyView.
     */
    MZBannerView bannerView;
    MyGridView myGridView;
    ImageView ivAdvertising;
    TextView btnMore;
    private HomePageMenuAdapter menuAdapter;
    MyListView myListView;
    SmartRefreshLayout smartRefreshLayout;
    private HomePageCommodityAdapter commodityAdapter;
    /**
     * Handed to the banner only through fullBannerData; it is refilled only when a banner reply
     * carries at least one item.
     */
    List<HomePageBannerBean> homePageBannerBeanArrayList = new ArrayList<>();
    List<HomePageModulesBean> homePageModulesBeanArrayList = new ArrayList<>();
    /**
     * Stays null until an ad reply with data arrives.
     */
    HomePageAdBean homePageAdBean = null;
    List<RecommendCommoditysBean> recommendCommoditysBeanArrayList = new ArrayList<>();
    private HomePageHandler homePageHandler;


    //省市区选择器数据
    List<CityEntity> provineceList = new ArrayList<CityEntity>();
    List<CityEntity> cityList = new ArrayList<CityEntity>();
    List<CityEntity> areaList = new ArrayList<CityEntity>();


    /**
     * Paging and filter values sent with the recommended-goods request; this class only reads
     * them, so every request asks for the same page of 5 with empty filters.
     */
    int categoryId = 0;
    int pageSize = 5;
    long lastSequence = 0;
    String province = "";
    String city = "";
    String county = "";
    String keyWord = "";
    Unbinder unbinder;

    @Override
    protected void lazyLoad() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding has to happen before initData, because initData uses the injected view fields
        // straight away.
        this.unbinder = ButterKnife.bind(this, view);
        // Created before initData because initData's doHttp calls immediately go through this
        // handler.
        this.homePageHandler = new HomePageHandler(this);
        initData();
        // Only the grid's IM-token path uses this handler, so creating it after the first requests
        // is enough.
        imHandler = new IMHandler(this);
        return view;
    }

    @Override
    public void reloadData() {
    }


    @Override
    public void work4Error(int requestCode) {
    }

    /**
     * The binding routes clicks from both the ad image and the more button here; only the more
     * button's id opens a screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_more:
                startActivity(new Intent(getActivity(), RecommendGoodsListMoreActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * 界面初始化及准备数据工作
     */
    private void initData() {
        // Pull-to-refresh is turned on and load-more is turned off, so the list only ever shows
        // one page.
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(false);

        bannerView.setIndicatorRes(R.drawable.shape_indicator2, R.drawable.shape_indicator1);
        // Timing values are in milliseconds: the carousel waits 3000 between pages and takes 2000
        // to switch.
        bannerView.setDelayedTime(3000);
        bannerView.setDuration(2000);

        menuAdapter = new HomePageMenuAdapter(getActivity(), homePageModulesBeanArrayList);
        myGridView.setAdapter(menuAdapter);
        myGridView.setOnItemClickListener((parent, view, position, id) ->
                onMyGridItemClick(position));

        commodityAdapter = new HomePageCommodityAdapter(recommendCommoditysBeanArrayList);
        myListView.setAdapter(commodityAdapter);
        // The tapped position indexes the same list the adapter was built with, so the row's id
        // can be read directly and passed on as the "commodityId" extra.
        myListView.setOnItemClickListener((parent, view, position, id) -> {
            String commodityId = recommendCommoditysBeanArrayList.get(position).getId();
            Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
            intent.putExtra("commodityId", commodityId);
            startActivity(intent);
        });

        // The four requests go out back to back. Their replies can arrive in any order, and each
        // is handled on its own under its request code.
        doHttp(HomePageHandler.HOMEPAGE_BBANNER);
        doHttp(HomePageHandler.HOMEPAGE_MODULES);
        doHttp(HomePageHandler.HOMEPAGE_AD);
        doHttp(HomePageHandler.HOMEPAGE_RECOMMEND_COMMODITYS);
    }


    /**
     * 执行网络请求
     *
     * @param requestType 网络请求类型
     */
    private void doHttp(int requestType) {
        // Serializes a request body to JSON and wraps it with its endpoint in an LReqEntity. It
        // then sends it through homePageHandler tagged with requestType, so the reply returns to
        // onResultHandler under the same code. An unknown type sends nothing.
        LReqEntity entity = null;
        String json = "";
        switch (requestType) {
            case HomePageHandler.HOMEPAGE_BBANNER:
                json = JsonUtils.toJson(new HomePageBannerReq("1"));
                entity = new LReqEntity("https://app.example/lanhan-interface/lanhan/home/banner", null, json);
                homePageHandler.request(entity, HomePageHandler.HOMEPAGE_BBANNER);
                break;
            case HomePageHandler.HOMEPAGE_MODULES:
                json = JsonUtils.toJson(new CommonRequest());
                entity = new LReqEntity("https://app.example/lanhan-interface/lanhan/home/modules", null, json);
                homePageHandler.request(entity, HomePageHandler.HOMEPAGE_MODULES);
                break;
            case HomePageHandler.HOMEPAGE_AD:
                json = JsonUtils.toJson(new CommonRequest());
                entity = new LReqEntity("https://app.example/lanhan-interface/lanhan/home/ad", null, json);
                homePageHandler.request(entity, HomePageHandler.HOMEPAGE_AD);
                break;
            case HomePageHandler.HOMEPAGE_RECOMMEND_COMMODITYS:
                // The body carries the paging and filter fields, for example categoryId 0,
                // pageSize 5, lastSequence 0 and four empty strings.
                json = JsonUtils.toJson(new HomePageRecommendCommoditysReq(categoryId, pageSize, lastSequence,
                        province, city, county, keyWord));
                entity = new LReqEntity("https://app.example/lanhan-interface/lanhan/mshome/recommendCommodities", null, json);
                homePageHandler.request(entity, HomePageHandler.HOMEPAGE_RECOMMEND_COMMODITYS);
                break;
            default:
                break;
        }
    }

    /**
     * 网络请求结果处理
     *
     * @param msg
     * @param from
     */
    @Override
    public void onResultHandler(LMessage msg, int from) {
        super.onResultHandler(msg, from);
        // Dismisses the wait dialog on every reply, which closes the one shown before the IM token
        // request.
        dismissProgressDialog();
        switch (from) {

            case IMHandler.IM_TOKEN:
                // A reply counts as successful only when it is non-null, carries an object and has
                // arg1 == 0.
                if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
                    RongIMResp resp = (RongIMResp) msg.getObj();
                    // After the token is used to connect, the play list opens only in the success
                    // callback, so the screen is never opened unconnected.
                    RongIMInitConnectUtils.connect(resp.data.getImToken(), new RongIMInitConnectUtils.ConnectListener() {
                        @Override
                        public void connectSuccess() {
                            startActivity(new Intent(getActivity(), PlayListActivity.class));
                        }
                    });
                } else {
                    ToastUtils.SingleToastUtil(getActivity(), msg.getStr());
                }
                break;
            case HomePageHandler.HOMEPAGE_BBANNER:
                if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
                    HomePageBannerResp resp = (HomePageBannerResp) msg.getObj();
                    // An empty or null data list leaves the current banner as it is, because the
                    // list is cleared only once new items are in hand.
                    if (resp.data != null && resp.data.size() > 0) {
                        homePageBannerBeanArrayList.clear();
                        homePageBannerBeanArrayList.addAll(resp.data);
                        fullBannerData(homePageBannerBeanArrayList);
                    }
                }
                break;
            case HomePageHandler.HOMEPAGE_MODULES:
                if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
                    HomePageModulesResp resp = (HomePageModulesResp) msg.getObj();
                    if (resp.data != null && resp.data.size() > 0) {
                        homePageModulesBeanArrayList.clear();
                        homePageModulesBeanArrayList.addAll(resp.data);
                        menuAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case HomePageHandler.HOMEPAGE_AD:
                // Center-crop options are used only for the bundled fallback image below.
                RequestOptions options = new RequestOptions().centerCrop();
                if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
                    HomePageAdResp resp = (HomePageAdResp) msg.getObj();
                    // With no ad data, the bundled ad image is shown; if the request itself fails,
                    // the image view is left as it is.
                    if (resp.data != null) {
                        homePageAdBean = resp.data;
                        menuAdapter.notifyDataSetChanged();
                        LanHanUtils.loadImg(homePageAdBean.getImgUrl(), ivAdvertising);
                    } else {
                        Glide.with(getActivity()).load(R.mipmap.ic_advertising)
                                .apply(options).into(ivAdvertising);
                    }
                }
                break;
            case HomePageHandler.HOMEPAGE_RECOMMEND_COMMODITYS:
                if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
                    RecommendCommoditysResp resp = (RecommendCommoditysResp) msg.getObj();
                    // Same rule as the banner: the list is replaced only by a non-empty reply, and
                    // then the adapter is notified.
                    if (resp.data != null && resp.data.size() > 0) {
                        recommendCommoditysBeanArrayList.clear();
                        recommendCommoditysBeanArrayList.addAll(resp.data);
                        commodityAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 轮播图数据填入并开始轮播
     *
     * @param mList 轮播图图片数据
     */
    public void fullBannerData(List<HomePageBannerBean> mList) {
        // Collects the image URLs in list order and hands them to the banner with a factory that
        // builds a BannerHolder for each page, then starts autoplay. For example, 3 beans give 3
        // URLs and 3 pages.
        List<String> imgUrlList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            imgUrlList.add(mList.get(i).getImgUrl());
        }
        bannerView.setPages(imgUrlList, () -> new BannerHolder());
        bannerView.start();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
    }

    private IMHandler imHandler;

    /**
     * 首页9宫格按钮点击事件
     *
     * @param position
     */
    private void onMyGridItemClick(int position) {
        // Switches on the module id of the item at the tapped position in the adapter's data, and
        // unknown ids do nothing. Ids 3, 14 and 15 open the same screen. Ids 9, 11 and 13 open the
        // news screen with the item's name and "1", "2" or "3" respectively.
        switch (menuAdapter.getData().get(position).getModuleId()) {
            case 3:
                startActivity(new Intent(getActivity(), AgriculturalDoctorActivity.class));
                break;
            case 4:
                // The play list opens directly only when the user is logged in and the IM
                // connection status is anything other than DISCONNECTED.
                if (LanHanUtils.isLogin() &&
                        RongIM.getInstance().getCurrentConnectionStatus() !=
                                RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED) {
                    startActivity(new Intent(getActivity(), PlayListActivity.class));
                } else {
                    // A user who is not logged in gets a toast and the login screen, and the
                    // method returns before any token request.
                    if (!LanHanUtils.isLogin()) {
                        Toast.makeText(getActivity(), getString(R.string.to_log), Toast.LENGTH_LONG).show();
                        JumpUtils.Companion.startLogin(getActivity());
                        return;
                    }
                    // A user who is logged in but disconnected gets a wait dialog and a token
                    // request; the IM_TOKEN case in onResultHandler connects with the token and
                    // then opens the play list.
                    showProgressDialog("请等待");
                    imHandler.request(new LReqEntity("https://app.example/lanhan-interface/lanhan/user/im/getToken", null, JsonUtils.toJson(new CommonRequest())), IMHandler.IM_TOKEN);
                }
                break;
            case 8:
                startActivity(new Intent(getActivity(), AgriculturalTestActivity.class));
                break;
            case 6:
                startActivity(new Intent(getActivity(), PlantingADragonActivity.class));
                break;
            case 9:
                JumpUtils.Companion.startNewsActivity(getActivity(), menuAdapter.getData().get(position).getName(), "1");
                break;
            case 11:
                JumpUtils.Companion.startNewsActivity(getActivity(), menuAdapter.getData().get(position).getName(), "2");
                break;
            case 13:
                JumpUtils.Companion.startNewsActivity(getActivity(), menuAdapter.getData().get(position).getName(), "3");
                break;
            case 7:
                startActivity(new Intent(getActivity(), AgricultureCourseActivity.class));
                break;
            case 10:
                startActivity(new Intent(getActivity(), QandAActivity.class));
                break;
            case 14:
                startActivity(new Intent(getActivity(), AgriculturalDoctorActivity.class));
                break;
            case 15:
                startActivity(new Intent(getActivity(), AgriculturalDoctorActivity.class));
                break;
            case 12:
                startActivity(new Intent(getActivity(), GardenDesignActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 生命周期onResume
     */
    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        bannerView.start();
    }

    /**
     * 生命周期onPause
     */
    @Override
    public void onPause() {
        super.onPause();
        //结束轮播
        bannerView.pause();
    }

    /**
     * 生命周期onDestroyView
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the injected view fields and the click listeners set by the binding.
        this.unbinder.unbind();
    }

    private void initJsonData() {//解析数据

        try {

            StringBuffer buf = new StringBuffer();
            InputStream json = getContext().getAssets().open("city2.json");//获取assets目录下的json文件数据
            byte[] buff = new byte[1024];
            int len = -1;
            while ((len = json.read(buff)) != -1) {
                buf.append(new String(buff, 0, len, "utf-8"));
            }
            json.close();

            Gson gson = new Gson();
            Type type = new TypeToken<List<CityEntity>>() {
            }.getType();

            provineceList = gson.fromJson(buf.toString(), type);

            for (int i = 0; i < provineceList.size(); i++) {//遍历省份
                Log.e("tag_json_bean", provineceList.get(i).toString());

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
