/*
 * Lets a shop user create a new goods listing or edit an existing one, then saves it through a
 * chain of asynchronous steps. The launch intent sets the mode: a non-null commodityId loads the
 * stored goods through getGoodsDetails and fills the form, while a null one starts empty. On
 * release, onSumbit checks the form and uploads banner photos, then detail photos. Each upload
 * reply arrives in onResultHandler, which starts the next step until doFbPcHttp posts the save and
 * the 5008 reply closes the screen. Fields such as mBannerImages, mContent, netBannerImageUrls and
 * netDetailImageUrls carry state between these callbacks, while popups, EventBus events and the
 * location listener fill the address codes, coordinates and category that the save reads.
 */
package com.qualaLia.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.widget.T;
import com.cyrevan.base.manager.ActivityUtils;
import com.cyrevan.base.utils.EBUtils;
import com.cyrevan.base.widget.dialog.DialogUtils;
import com.cyrevan.base.widget.timeselector.Utils.TextUtil;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.garrefen.network.LanHanApi;
import com.garrefen.router.JumpUtils;
import com.qualaLia.AppAplication;
import com.qualaLia.R;
import com.qualaLia.entity.AddressBean;
import com.qualaLia.entity.CategoryBean;
import com.qualaLia.entity.GoodsDetailsBean;
import com.qualaLia.entity.GoosdTypeBean;
import com.qualaLia.entity.ShopCategoryBean;
import com.qualaLia.entity.UploadImageResult;
import com.qualaLia.event.SelectAddrEvent;
import com.qualaLia.event.SelectAddrFourEvent;
import com.qualaLia.event.SelectMapAddrEvent;
import com.qualaLia.http.CommonRequest;
import com.qualaLia.http.handler.HomePageHandler;
import com.qualaLia.http.handler.ProductDetailsHandler;
import com.qualaLia.http.handler.UploadImageHandler;
import com.qualaLia.http.request.CityAddressReq;
import com.qualaLia.http.request.GoodsDetailsReq;
import com.qualaLia.http.request.GoosdSaveReq;
import com.qualaLia.http.response.AddressResp;
import com.qualaLia.http.response.GoodsDetailsResp;
import com.qualaLia.module.other.SelectMapAddrActivity;
import com.qualaLia.network.base.BaseResponse;
import com.qualaLia.network.base.BaseResponseHandler;
import com.qualaLia.network.request.ReqShopInfoParam;
import com.qualaLia.service.LocationService;
import com.qualaLia.sp.SPState;
import com.qualaLia.ui.adapter.CityAddressAdapter;
import com.qualaLia.ui.adapter.GoodsTypeAdapter;
import com.qualaLia.ui.views.TimePickerView;
import com.qualaLia.utils.DisplayPPUtils;
import com.qualaLia.utils.InputFilterMinMax;
import com.qualaLia.utils.JavaUtils;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.LanHanUtils;
import com.qualaLia.utils.OkHttpHelper;
import com.qualaLia.utils.ToastUtils;
import com.qualaLia.widget.spinner.SelectTextView;
import com.qualaLia.widget.spinner.SpinnerData;
import com.umeng.socialize.utils.ContextUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 发布商品
 */
public class PulishGoodsActivity extends LActivity implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {
    private static final String TAG = "PulishGoodsActivity";
    private TextView tv_p_name;
    private TextView tv_c_name;
    private TextView tv_t_name;
    private TextView tv_unit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    /**
     * Bound to R.id.et_days, the same view initView also stores in tv_select_day; it shows the
     * name picked in the category popup.
     */
    @BindView(R.id.et_days)
    TextView etDays;//商品类型
    /**
     * Not bound by ButterKnife; initView fills it with findViewById on R.id.tv_parent, the same
     * view as tvParent, so initView must run before requestAllCategory hands it data.
     */
    SelectTextView tvGoodsSmallCategory;//商品小分类
    @BindView(R.id.tv_parent)
    SelectTextView tvParent;
    private TextView tv_select_day;
    private TextView tv_inventory;
    private TextView tv_city_name;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.snplAddPhotos)
    BGASortableNinePhotoLayout mAddBannerPhotos;
    @BindView(R.id.snplAddDetailPhotos)
    BGASortableNinePhotoLayout mAddDetailPhotos;
    /**
     * Remembers which photo grid asked for photos while storage and camera permissions are
     * requested, so choicePhotoAfterPermission can resume with that grid.
     */
    private BGASortableNinePhotoLayout mPendingSnplLayout;
    HomePageHandler homePageHandler;
    private ProductDetailsHandler productDetailsHandler;
    private UploadImageHandler uploadImageHandler;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * List inside the address popup view; its adapter is replaced at every address level, so a
     * click position always indexes the current data list.
     */
    ListView listTask;
    private ListView list_goods_type_view;
    /**
     * Accumulates the chosen province, city and area names separated by spaces, and is reset to
     * empty when the address view is clicked.
     */
    String city_name;
    private String proName, cityName, areaName;
    private String cityID;
    private String areaId;
    private String proId;
    String shopuserid;
    /**
     * Rows of the address level now shown; each GET_ADDRESS reply replaces them, and the address
     * list click reads them.
     */
    private List<AddressBean> data;
    /**
     * Created only by the first GET_ADDRESS reply after the address view is clicked; later levels
     * reuse it and only swap the adapter.
     */
    private PopupWindow popupWindow;
    private PopupWindow goodsTypeChoosePp;
    private View view, goods_type_view;
    /**
     * View ids of the two photo grids, captured in initView so delegate callbacks that receive a
     * grid can tell banner from detail.
     */
    int snplAddPhotos_ID, snplAddDetailPhotos_ID;
    /**
     * Address level requested next: 3 for provinces, 2 for cities, 1 for areas; each list click
     * moves it down one step.
     */
    int type = 3;
    private GoodsDetailsBean mDetailsBean;
    String name;
    double price;
    /**
     * Categories from the latest et_days request, indexed by the category popup's item clicks.
     */
    private List<GoosdTypeBean.DataBean> goodsTypeList;
    /**
     * Categories passed in as goodsMsg JSON, read by getCategoryNameById to turn a loaded
     * categoryId back into a name.
     */
    private List<GoosdTypeBean.DataBean> dataBeanList;
    /**
     * Banner image objects sent in the save request; cleared at the start of each edit submission
     * and filled from uploaded and existing URLs.
     */
    private List<GoosdSaveReq.ImagesBean> mBannerImages = new ArrayList<>();
    /**
     * First holds the text from etContent; in edit mode it is overwritten with the detail image
     * URLs joined by "|" before saving.
     */
    String mContent = "";
    /**
     * Set by the category popup, by the small-category selector or by the loaded goods; whichever
     * ran last is what the save request carries.
     */
    int categoryId = 0;
    private String inventoryStr;
    private String unitStr;
    @BindView(R.id.tv_select_addr)
    TextView tvSelectAddr;//四级地址
    @BindView(R.id.et_address)
    EditText editAddress;
    @BindView(R.id.iv_right_addr)
    ImageView ivRightAddr;
    @BindView(R.id.rl_select_detail_addr)
    RelativeLayout rlSelectDetailAddr;
    TimePickerView pvTime;
    int mytype = 1;
    /**
     * Four-level address codes sent in the save request; loaded from the goods details or replaced
     * by the four-level address event.
     */
    String province, city, county, town;//编号
    Double longitude;
    /**
     * The chained assignment sets longitude to 0.0 and then latitude to that value, so both start
     * at 0.0 rather than null and bundle.putDouble in the map click can unbox them.
     */
    Double latitude = longitude = 0.0;
    /**
     * initData overwrites this from the intent; null there means adding new goods, any other value
     * means editing.
     */
    private String commodityId = "";

    //消息标记
    private static final int RC_PHOTO_PREVIEW = 2;      //预览图片
    /**
     * Request codes pair each started picker or preview with the grid that receives its result in
     * onActivityResult.
     */
    private static final int RC_DETAIL_PHOTO_PREVIEW = 4;      //预览详情图片
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_CHOOSE_DETAIL_PHOTO = 3;
    /**
     * Permission request code; it shares the value 1 with RC_CHOOSE_PHOTO but is routed through
     * EasyPermissions, not onActivityResult.
     */
    private static final int PRC_PHOTO_PICKER = 1;
    /**
     * Grid entries that start with http, meaning images already on the server; they are kept as
     * URLs and not uploaded again.
     */
    private List<String> netBannerImageUrls = new ArrayList<>();
    private List<String> netDetailImageUrls = new ArrayList<>();

    /**
     * Builds the launch intent: pass a null commodityId to add goods, and goodsMsg as the JSON of
     * a GoosdTypeBean so stored category ids can be named.
     */
    public static Intent getPublishGoodsIntent(Context mContext, String commodityId, String goodsMsg) {
        Intent intent = new Intent(mContext, PulishGoodsActivity.class);
        intent.putExtra("commodityId", commodityId);
        intent.putExtra("goodsMsg", goodsMsg);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        // Setup order matters here: initView needs the inflated popup views, initData reads the
        // intent before the detail request, and requestAllCategory needs tvGoodsSmallCategory set
        // by initView.
        setContentView(R.layout.activity_publish_goods);
        ButterKnife.bind(this);
        // Registers for the address and map events; onDestroy undoes both this and the activity
        // stack push below.
        EBUtils.Companion.register(this);
        ActivityUtils.getInstance().pushActivity(this);
        homePageHandler = new HomePageHandler(this);
        productDetailsHandler = new ProductDetailsHandler(this);
        uploadImageHandler = new UploadImageHandler(this);
        // Both popup contents are inflated once and reused each time the address or category popup
        // opens.
        view = LayoutInflater.from(this).inflate(R.layout.diago_city_choose, null);
        goods_type_view = LayoutInflater.from(this).inflate(R.layout.diago_goods_type, null);
        initView();
        initData();
        initStartAddr();
        requestAllCategory();
    }

    /**
     * Requests the stored goods by commodityId; the reply comes back to onResultHandler as
     * ProductDetailsHandler.GOODS_DETAILS and fills the form.
     */
    public void getGoodsDetails() {
        GoodsDetailsReq detailsReq = new GoodsDetailsReq(commodityId);
        String jsonParam = JsonUtils.toJson(detailsReq);
        LReqEntity reqEntity = new LReqEntity("https://mall.example/lanhan-interface/lanhan/shop/commodityInfo", null, jsonParam);
        productDetailsHandler.request(reqEntity, ProductDetailsHandler.GOODS_DETAILS);
    }

    /**
     * 查询店铺商品所有分类名称
     */
    private void requestAllCategory() {
        // Loads the current user's shop categories into the small-category selector; empty data or
        // failure only closes a progress dialog.
        ReqShopInfoParam param = new ReqShopInfoParam();
        param.setShopUserId(SPState.Companion.getInstance().getUser().getUserId());
        LanHanApi request = new LanHanApi();
        request.requestShopCategory(param, new BaseResponseHandler<BaseResponse<ShopCategoryBean>>() {
            @Override
            public void success(Object response) {
                // Only a ShopCategoryBean reply is used; any other object is ignored.
                if (response instanceof ShopCategoryBean) {
                    ShopCategoryBean shopCategoryBean = (ShopCategoryBean) response;
                    ArrayList<CategoryBean> categorys = shopCategoryBean.getCategorys();
                    tvGoodsSmallCategory.setData(categorys);
                }
            }

            @Override
            protected void emptyData(String msg) {
                DialogUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                DialogUtils.dismissProgressDialog();
            }
        });
    }

    /**
     * Looks up the views ButterKnife does not bind, including those inside the two popup views,
     * and wires the item clicks of both popups and of the small-category selector.
     */
    private void initView() {
        tvGoodsSmallCategory = findViewById(R.id.tv_parent);
        listTask = (ListView) view.findViewById(R.id.list_city);
        list_goods_type_view = (ListView) goods_type_view.findViewById(R.id.list_check_goods);
        tv_city_name = (TextView) view.findViewById(R.id.tv_city_name);
        tv_p_name = (TextView) view.findViewById(R.id.tv_p_name);
        tv_c_name = (TextView) view.findViewById(R.id.tv_c_name);
        tv_t_name = (TextView) view.findViewById(R.id.tv_t_name);
        tv_unit = (TextView) findViewById(R.id.tv_unit);
        tv_select_day = (TextView) findViewById(R.id.et_days);
        tv_inventory = (TextView) findViewById(R.id.tv_inventory);

        snplAddDetailPhotos_ID = mAddDetailPhotos.getId();
        snplAddPhotos_ID = mAddBannerPhotos.getId();
        // Both grids report to this activity, so the delegate callbacks below tell them apart by
        // the ids stored above.
        mAddBannerPhotos.setDelegate(this);
        mAddDetailPhotos.setDelegate(this);

        // Typing is limited to digits and a point; checkInfo still checks the text with
        // JavaUtils.isNumber before onSumbit parses it.
        etPrice.setKeyListener(DigitsKeyListener.getInstance("1234567890."));

        etPrice.setFilters(new InputFilter[]{new InputFilterMinMax(0, Integer.MAX_VALUE, 2)});
        //商家商品分类
        list_goods_type_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes goodsTypeList, the same list that supplied this adapter in
                // the et_days reply.
                GoosdTypeBean.DataBean dataBean = goodsTypeList.get(position);
                etDays.setText(dataBean.getName());
                categoryId = dataBean.getCategoryId();
                goodsTypeChoosePp.dismiss();
            }
        });
        //选地址
        listTask.setOnItemClickListener((parent, view, position, id) -> {
            // Each choice walks one level down: a province sets type 2 and loads its cities, a
            // city sets type 1 and loads its areas, and an area closes the popup. For example,
            // choosing P, then C, then A leaves city_name as "P C A" in tvAddress.
            AddressBean addressBean = data.get(position);
            String name = addressBean.getName();
            String code = addressBean.getCode();
            if (type == 3) {
                city_name = name;
                type = 2;
                tv_p_name.setText(name);
                proName = name;
                proId = code;

                // The popup stays open; the GET_ADDRESS reply swaps in the next level's rows.
                getCityByCode(code, type);
            } else if (type == 2) {
                city_name = city_name + " " + name;
                type = 1;
                tv_c_name.setText(name);
                cityName = name;
                cityID = code;

                getCityByCode(code, type);
            } else {
                city_name = city_name + " " + name;
                areaName = name;
                areaId = code;
                popupWindow.dismiss();
                tv_t_name.setText(name);
                // tvAddress gets the accumulated names, while the codes stay in proId, cityID and
                // areaId.
                tvAddress.setText(city_name);
            }
        });

        tvGoodsSmallCategory.setOnItemClickListener(new SelectTextView.SelectOnItemClickListener() {
            @Override
            public void onItemClick(int position, SpinnerData data) {
                // The selector hands back its SpinnerData as a CategoryBean; the string id is
                // parsed into categoryId, replacing any value the category popup set.
                CategoryBean categoryBean = (CategoryBean) data;
                categoryId = Integer.parseInt(categoryBean.getCategoryId());
            }

            @Override
            public void showError() {
                T.ss("暂无分类数据");
            }
        });
    }

    /**
     * Reads the mode and the category list from the intent and sets the title; getGoodsDetails is
     * requested whenever an intent is present, and its reply fills the form.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            commodityId = intent.getStringExtra("commodityId");
            String goodsMsg = intent.getStringExtra("goodsMsg");
            if (!TextUtils.isEmpty(goodsMsg)) {
                // Parsed only when present; the list is later searched by getCategoryNameById.
                GoosdTypeBean goosdTypeBean = JsonUtils.fromJson(goodsMsg, GoosdTypeBean.class);
                dataBeanList = goosdTypeBean.getData();
            }
            getGoodsDetails();
        }
        if (commodityId != null) {
            tvTitle.setText("修改商品");
        } else {
            tvTitle.setText("添加商品");
        }
    }

    /**
     * Single click handler for the bound views; each case opens a popup, starts another screen,
     * finishes or submits.
     */
    @OnClick({R.id.btn_back, R.id.tv_address, R.id.btn_release, R.id.tv_select_addr, R.id.rl_select_detail_addr, R.id.et_days, R.id.iv_right_addr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.et_days:
                hideInput();
                // Dropping the old popup reference makes the reply below create and show a new
                // popup.
                goodsTypeChoosePp = null;
                OkHttpHelper.postAsyn("https://mall.example/lanhan-interface/lanhan/hall/categorys", JsonUtils.toJson(new CommonRequest()), new OkHttpHelper.ResultCallback<GoosdTypeBean>() {

                    @Override
                    public void onResponse(GoosdTypeBean response) {
                        // The list is stored so the item click can index it with the same
                        // positions as this adapter.
                        goodsTypeList = response.getData();
                        GoodsTypeAdapter goodsTypeAdapter = new GoodsTypeAdapter(response.getData());
                        list_goods_type_view.setAdapter(goodsTypeAdapter);
                        if (goodsTypeChoosePp == null) {
                            // The popup is shown only after the reply arrives, with etName passed
                            // to DisplayPPUtils; the null check keeps one popup per click.
                            goodsTypeChoosePp = DisplayPPUtils.showPopwindow(goods_type_view, getWindow(), etName);
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        T.ss("获取分类失败");
                    }
                });
                break;
            case R.id.btn_release:
                onSumbit();
                break;
            case R.id.tv_select_addr://跳转四级地址选择
                // The chosen four-level address comes back as a SelectAddrFourEvent to
                // receiveSelectAddr, not as an activity result.
                JumpUtils.Companion.startSelectFourAddr(this, SelectAddrEvent.Companion.getHALLTYPE());
                break;
            case R.id.rl_select_detail_addr:
            case R.id.iv_right_addr:
                // Passes the current coordinates, 0.0 until located, to the map picker under "lat"
                // and "log"; its choice returns through the SelectMapAddrEvent handler.
                Intent intent = new Intent(this, SelectMapAddrActivity.class);
                Bundle bundle = new Bundle();
                bundle.putDouble("lat", latitude);
                bundle.putDouble("log", longitude);
                Log.e(TAG, "onViewClicked: latitude=" + latitude);
                Log.e(TAG, "onViewClicked: longitude=" + longitude);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_address:
                hideInput();
                // Resets the address walk so the next replies start again at the province level
                // with a fresh popup.
                popupWindow = null;
                city_name = "";
                type = 3;
                // An empty code with type 3 asks for the top-level list.
                getCityByCode("", type);
                break;
            case R.id.tv_mode:
                Intent intent1 = new Intent(this, FbGardenDesignSeekEmploymentActivity.class);
                startActivity(intent1);
                finish();
                break;
        }
    }

    /**
     * 检查各类输入信息
     *
     * @return
     */
    private boolean checkInfo() {
        // Checks the fields in order and stops at the first failure with one toast: name, price
        // format, at least one banner photo, at least one detail photo.
        if (TextUtil.isEmpty(etName.getText().toString())) {
            T.ss("请填写商铺名称！");
            return false;
        } else if (!JavaUtils.isNumber(etPrice.getText().toString())) {
            T.ss("请输入合法金额:保留两位小数！");
            return false;
        } else if (mAddBannerPhotos.getData().size() == 0) {
            T.ss("请至少上传一张图片！");
            return false;
        } else if (mAddDetailPhotos.getData().size() == 0) {
            T.ss("请添加商品图片！");
            return false;
        }
        return true;
    }

    private void onSumbit() {
        if (!checkInfo()) {
            return;
        }
        // Form values are copied into fields because the save request is built later, in
        // doFbPcHttp, after one or two upload callbacks.
        name = etName.getText().toString().trim();
        // Parsed only after checkInfo has accepted the text through JavaUtils.isNumber.
        price = Double.parseDouble(etPrice.getText().toString());
        mContent = etContent.getText().toString().trim();
        unitStr = tv_unit.getText().toString();
        inventoryStr = tv_inventory.getText().toString();
        // The dialog stays up across the upload callbacks and is closed by later callbacks on
        // failure or completion.
        showProgressDialog("请求中");
        // Edit mode uploads only new local images: for banners [http A, local B],
        // netBannerImageUrls becomes [http A] and only [local B] is uploaded.
        if (commodityId != null) {//修改商品
            List<String> upLoadBanners = new ArrayList<>(mAddBannerPhotos.getData());
            ArrayList<String> upDetailBanners = new ArrayList<>(mAddDetailPhotos.getData());
            // Cleared so a second press of release does not carry images over from an earlier
            // attempt.
            netBannerImageUrls.clear();
            netDetailImageUrls.clear();
            mBannerImages.clear();
            for (String s : upLoadBanners) {
                if (s.startsWith("http")) {
                    netBannerImageUrls.add(s);
                }
            }
            if (netBannerImageUrls.size() > 0) {
                // removeAll drops every equal entry, so a URL listed twice leaves no copy in the
                // upload list.
                upLoadBanners.removeAll(netBannerImageUrls);
            }
            // With local images the chain continues in onResultHandler under UPLOAD_IMAGE_HANDLER;
            // with none it goes straight to the detail images.
            if (upLoadBanners.size() > 0) {//还有本地图片需要上传
                LReqEntity reqEntity = LanHanUtils.getUploadImageEntity(upLoadBanners, "https://mall.example/lanhan-interface/uploader/upload");
                uploadImageHandler.request(reqEntity, UploadImageHandler.UPLOAD_IMAGE_HANDLER);
            } else {//全部为网络图片
                dealUploadDetailImages(upDetailBanners);//上传详情图片
            }
        } else {
            // Add mode uploads every banner path as is; the reply continues the chain in
            // onResultHandler.
            LReqEntity reqEntity = LanHanUtils.getUploadImageEntity(mAddBannerPhotos.getData(), "https://mall.example/lanhan-interface/uploader/upload");
            uploadImageHandler.request(reqEntity, UploadImageHandler.UPLOAD_IMAGE_HANDLER);
        }
    }

    /**
     * Second step of an edit: finishes the banner list, then splits upDetailBanners into http URLs
     * and local paths the same way onSumbit splits banners. The list passed in loses its http
     * entries, so callers pass a copy of the grid data.
     */
    private void dealUploadDetailImages(List<String> upDetailBanners) {
        // 已有的网络轮播图转为图片对象
        if (mBannerImages.size() == 0) {
            // mBannerImages is empty only when no banner upload happened, so the existing URLs
            // become image objects here; after an upload, onResultHandler has already added them,
            // and this check stops them being added twice.
            for (String image : netBannerImageUrls) {
                mBannerImages.add(new GoosdSaveReq.ImagesBean(image, image, 0, 0, 0, 0));
            }
        }
        for (String s : upDetailBanners) {
            if (s.startsWith("http")) {
                netDetailImageUrls.add(s);
            }
        }
        if (netDetailImageUrls.size() > 0) {
            upDetailBanners.removeAll(netDetailImageUrls);
        }
        // Local detail images are uploaded and joined with the existing URLs in onResultHandler;
        // with none, the existing URLs alone become the content, so [http X, http Y] gives "http
        // X|http Y".
        if (upDetailBanners.size() > 0) {//还有本地图片需要上传
            LReqEntity reqEntity = LanHanUtils.getUploadImageEntity(upDetailBanners, "https://mall.example/lanhan-interface/uploader/upload");
            uploadImageHandler.request(reqEntity, UploadImageHandler.UPLOAD_DETAIL_IMAGE_HANDLER);
        } else {//全部为网络图片
            mContent = JavaUtils.listToString(netDetailImageUrls, "|");
            // In edit mode doFbPcHttp ignores both arguments and builds the request from fields.
            doFbPcHttp(null, 0);
        }
    }

    /**
     * Receives every handler reply by code and drives the save chain: banner upload, then detail
     * upload, then save as 5008. The address and goods-details replies fill the popup and the
     * form.
     */
    @Override
    public void onResultHandler(LMessage msg, int code) {
        super.onResultHandler(msg, code);
        switch (code) {
            // A reply counts as success only when it has an object and arg1 is 0; otherwise the
            // dialog closes and the chain stops.
            case UploadImageHandler.UPLOAD_IMAGE_HANDLER:
                //根据commodityId是否为空区分添加与修改商品
                if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
                    UploadImageResult uploadImageResult = (UploadImageResult) msg.getObj();
                    if (uploadImageResult.urls != null && uploadImageResult.urls.size() > 0) {
                        // Banners use the minUrls list of the upload result. In edit mode the
                        // existing URLs are appended after the new ones, so uploaded [m B] plus
                        // existing [http A] gives the banner order [m B, http A].
                        List<String> minUrls = uploadImageResult.minUrls;
                        if (commodityId != null) {//修改商品
                            if (netBannerImageUrls.size() > 0) {//含有网络图片
                                minUrls.addAll(netBannerImageUrls);
                            }
                        }
                        for (int i = 0; i < minUrls.size(); i++) {
                            mBannerImages.add(new GoosdSaveReq.ImagesBean(minUrls.get(i), minUrls.get(i), 0, 0, 0, 0));
                        }

                        // Edit mode passes a copy of the detail grid so dealUploadDetailImages can
                        // strip its http entries without touching the grid.
                        if (commodityId != null) {//修改商品
                            List<String> upLoadDetails = new ArrayList<>(mAddDetailPhotos.getData());
                            dealUploadDetailImages(upLoadDetails);
                        } else {
                            // Add mode uploads every detail path; if the grid has none, the save
                            // goes out with banners only.
                            if (mAddDetailPhotos.getData().size() > 0) {
                                LReqEntity reqEntity = LanHanUtils.getUploadImageEntity(mAddDetailPhotos.getData(), "https://mall.example/lanhan-interface/uploader/upload");
                                uploadImageHandler.request(reqEntity, UploadImageHandler.UPLOAD_DETAIL_IMAGE_HANDLER);
                            } else {
                                dismissProgressDialog();
                                T.ss("图片上传成功！");
                                doFbPcHttp(uploadImageResult, UploadImageHandler.UPLOAD_IMAGE_HANDLER);
                            }
                        }
                    }
                } else {
                    dismissProgressDialog();
                    T.ss("图片上传失败");
                }
                break;
            case UploadImageHandler.UPLOAD_DETAIL_IMAGE_HANDLER:
                if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
                    UploadImageResult uploadImageResult2 = (UploadImageResult) msg.getObj();
                    if (uploadImageResult2.urls != null && uploadImageResult2.urls.size() > 0) {
                        T.ss("图片上传成功！");
                        dismissProgressDialog();
                        if (commodityId != null) {//修改商品
                            // Detail images use the full urls list, not minUrls. Existing URLs go
                            // to the front, so existing [http X] and uploaded [u Y] give the
                            // content "http X|u Y".
                            List<String> minDetailUrls = uploadImageResult2.urls;
                            if (netDetailImageUrls.size() > 0) {//含有网络图片
                                minDetailUrls.addAll(0, netDetailImageUrls);//将网络图片加入队列开头
                            }
                            mContent = JavaUtils.listToString(minDetailUrls, "|");
                            doFbPcHttp(null, 0);
                        } else {
                            doFbPcHttp(uploadImageResult2, UploadImageHandler.UPLOAD_DETAIL_IMAGE_HANDLER);
                        }
                    }
                } else {
                    dismissProgressDialog();
                    T.ss("图片上传失败");
                }
                break;
            // Save reply: the dialog closes either way; on success the result is RESULT_OK and the
            // screen finishes, and otherwise the server message is shown.
            case 5008:
                dismissProgressDialog();
                if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
                    T.ss(msg.getStr());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.SingleToastUtil(this, msg.getStr());
                }

                break;
            // Address level reply: its rows replace data and the adapter, and the popup is created
            // only on the first level after a reset and reused for the later levels.
            case ProductDetailsHandler.GET_ADDRESS:
                if (null != msg && msg.getArg1() == 0) {
                    AddressResp addressResp = (AddressResp) msg.getObj();
                    data = addressResp.data;
                    CityAddressAdapter cityAddressAdapter = new CityAddressAdapter(data);
                    listTask.setAdapter(cityAddressAdapter);
                    if (popupWindow == null) {
                        popupWindow = DisplayPPUtils.showPopwindow(view, getWindow(), etName);
                    }
                }
                break;
            case ProductDetailsHandler.GOODS_DETAILS:
                // Fills the form from the stored goods. Codes go into both the popup fields and
                // the four-level fields, so a save without a new address choice sends the stored
                // province, city, county and town.
                if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
                    GoodsDetailsResp detailsResp = (GoodsDetailsResp) msg.getObj();
                    mDetailsBean = detailsResp.data;
                    String addr = mDetailsBean.getAddress();
                    // Each chained assignment copies one stored code into both sets of fields, for
                    // example the city into cityID and city.
                    cityID = city = mDetailsBean.getCity();
                    double goodsPrice = mDetailsBean.getPrice();
                    areaId = county = mDetailsBean.getCounty();
                    proId = province = mDetailsBean.getProvince();
                    town = mDetailsBean.getTown();

                    // The double is turned into text by concatenation, so a price of 12.5 shows as
                    // "12.5" and 12 as "12.0".
                    etPrice.setText(goodsPrice + "");
                    editAddress.setText(addr);
                    String townName = mDetailsBean.getTownName();
                    tvSelectAddr.setText(mDetailsBean.getProvinceName() + mDetailsBean.getCityName() + mDetailsBean.getCountyName() + (TextUtils.isEmpty(townName) ? "" : townName));

                    tvAddress.setText(mDetailsBean.getProvinceName() + mDetailsBean.getCityName() + mDetailsBean.getCountyName() + (TextUtils.isEmpty(mDetailsBean.getTownName()) ? "" : mDetailsBean.getTownName()));
                    categoryId = mDetailsBean.getCategoryId();
                    String categoryName = mDetailsBean.getCategoryName();
                    ArrayList<String> bannerImageUrls = new ArrayList<>();
                    List<GoodsDetailsBean.ImagesBean> images = mDetailsBean.getImages();
                    for (int i = 0; i < images.size(); i++) {
                        String image = images.get(i).getImage();
                        // A banner entry may hold several URLs joined by "|"; only the first is
                        // shown, so "a|b" becomes "a".
                        if (!TextUtils.isEmpty(image) && image.contains("|")) {
                            String[] split = image.split("\\|");
                            if (split.length > 0) {
                                image = split[0];
                            }
                        }
                        bannerImageUrls.add(image);
                    }
                    mAddBannerPhotos.setData(bannerImageUrls);

                    String content = mDetailsBean.getContent();
                    ArrayList<String> detailUrls = new ArrayList<>();
                    // The content is the "|"-joined detail URL list written by a save: "a|b|c"
                    // gives three grid items, text without "|" gives one, and empty content gives
                    // none.
                    if (!TextUtils.isEmpty(content) && content.contains("|")) {
                        String[] split = content.split("\\|");
                        if (split.length > 0) {
                            detailUrls.addAll(Arrays.asList(split));
                        }
                    } else if (!TextUtils.isEmpty(content)) {
                        detailUrls.add(content);
                    }
                    mAddDetailPhotos.setData(detailUrls);
                    etName.setText(mDetailsBean.getName());
                    tv_inventory.setText(mDetailsBean.getInventory() + "");
                    tv_unit.setText(mDetailsBean.getUnit());
                    // The category popup text is looked up by id in the intent's list, while the
                    // selector shows the stored category name.
                    etDays.setText(getCategoryNameById(mDetailsBean.getCategoryId()));
                    tvParent.setTitle(mDetailsBean.getCategoryName());
                }
                break;
        }
    }

    /**
     * 商品所属大类
     *
     * @param categoryId
     * @return
     */
    public String getCategoryNameById(int categoryId) {
        // Linear search by id that returns the first matching name, or the placeholder text when
        // no entry matches.
        for (int i = 0; i < dataBeanList.size(); i++) {
            GoosdTypeBean.DataBean dataBean = dataBeanList.get(i);
            if (dataBean.getCategoryId() == categoryId) {
                return dataBean.getName();
            }
        }
        return "暂无类别";
    }

    /**
     * Builds and posts the save request, whose reply comes back as code 5008. In edit mode the
     * arguments are ignored and fields supply everything, including mContent. In add mode nothing
     * is sent when uploadImageResult is null; after a banner-only upload mContent is sent as the
     * content, and after a detail upload the reply's urls joined with "|" are sent.
     */
    protected void doFbPcHttp(UploadImageResult uploadImageResult, int httpCode) {
        if (commodityId != null) {
            GoosdSaveReq goosdSaveReq = new GoosdSaveReq(commodityId, name, unitStr, inventoryStr, price, mContent, categoryId, province, city, county, town, editAddress.getText().toString(), mBannerImages, longitude, latitude);
            String jsonParam = JsonUtils.toJson(goosdSaveReq);
            LReqEntity reqEntity = new LReqEntity("https://mall.example/lanhan-interface//lanhan/shop/commodityInfoSave", null, jsonParam);
            homePageHandler.request(reqEntity, 5008);
        } else {
            if (uploadImageResult != null) {
                if (httpCode == UploadImageHandler.UPLOAD_IMAGE_HANDLER) {
                    GoosdSaveReq goosdSaveReq = new GoosdSaveReq(commodityId, name, unitStr, inventoryStr, price, mContent, categoryId, province, city, county, town, editAddress.getText().toString(), mBannerImages, longitude, latitude);
                    String jsonParam = JsonUtils.toJson(goosdSaveReq);
                    LReqEntity reqEntity = new LReqEntity("https://mall.example/lanhan-interface//lanhan/shop/commodityInfoSave", null, jsonParam);
                    homePageHandler.request(reqEntity, 5008);
                } else if (httpCode == UploadImageHandler.UPLOAD_DETAIL_IMAGE_HANDLER) {
                    List<String> urls = uploadImageResult.urls;
                    String content = JavaUtils.listToString(urls, "|");
                    GoosdSaveReq goosdSaveReq = new GoosdSaveReq(commodityId, name, unitStr, inventoryStr, price, content, categoryId, province, city, county, town, editAddress.getText().toString(), mBannerImages, longitude, latitude);
                    String jsonParam = JsonUtils.toJson(goosdSaveReq);
                    LReqEntity reqEntity = new LReqEntity("https://mall.example/lanhan-interface//lanhan/shop/commodityInfoSave", null, jsonParam);
                    homePageHandler.request(reqEntity, 5008);
                }
            }
        }
    }

    /**
     * Hides the soft keyboard before a popup opens; peekDecorView returns null when the window has
     * no decor view yet, and then nothing is done.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View decorView = PulishGoodsActivity.this.getWindow().peekDecorView();
        if (decorView != null) {
            imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
    }

    /**
     * Requests the children of code at the given level; the reply goes to onResultHandler as
     * GET_ADDRESS.
     */
    public void getCityByCode(String code, int type) {
        CityAddressReq cityAddressReq = new CityAddressReq(type, code);
        String jsonParam = JsonUtils.toJson(cityAddressReq);
        LReqEntity reqEntity = new LReqEntity("https://mall.example/lanhan-interface/area/getAreasList", null, jsonParam);
        productDetailsHandler.request(reqEntity, ProductDetailsHandler.GET_ADDRESS);

    }

    /**
     * Formats a date as four-digit year, month and day separated by dashes, in the default locale
     * and time zone.
     */
    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * EasyPermissions calls this once both permissions for PRC_PHOTO_PICKER are granted, and it
     * reopens the picker for the grid that asked.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoAfterPermission() {
        if (mPendingSnplLayout != null) {
            choicePhotoWrapper(mPendingSnplLayout);
        }
    }

    /**
     * Opens the picker for one grid when storage and camera are allowed, and otherwise stores the
     * grid and asks for permission. The picker offers only the free slots, so a grid holding 3 of
     * at most 9 allows 6 more, and the request code taken from the grid id sends the result back
     * to that grid.
     */
    private void choicePhotoWrapper(BGASortableNinePhotoLayout layout) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .maxChooseCount(layout.getMaxItemCount() - layout.getItemCount())
                    .selectedPhotos(null)
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            if (layout.getId() == snplAddDetailPhotos_ID) {
                startActivityForResult(photoPickerIntent, RC_CHOOSE_DETAIL_PHOTO);
            } else if (layout.getId() == snplAddPhotos_ID) {
                startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
            }
        } else {
            mPendingSnplLayout = layout;
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results are appended to the grid only on RESULT_OK; preview results replace the
        // grid's whole list with the photos the preview returns as still selected.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            // 在这里获取选择或拍摄的照片

            mAddBannerPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));

        } else if (requestCode == RC_PHOTO_PREVIEW) {

            mAddBannerPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));

        } else if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_DETAIL_PHOTO) {
            mAddDetailPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_DETAIL_PHOTO_PREVIEW) {
            mAddDetailPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    /**
     * 点击加号占位图的回调
     *
     * @param sortableNinePhotoLayout
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Each grid's add tile opens the picker for that same grid.
        choicePhotoWrapper(sortableNinePhotoLayout);
    }


    /**
     * 点击删除图片的回调
     *
     * @param sortableNinePhotoLayout
     * @param view
     * @param position
     * @param model
     * @param models
     */
    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

        // The grid to change is found by id, because both grids report to this delegate.
        if (sortableNinePhotoLayout.getId() == snplAddDetailPhotos_ID) {
            mAddDetailPhotos.removeItem(position);
        } else if (sortableNinePhotoLayout.getId() == snplAddPhotos_ID) {
            mAddBannerPhotos.removeItem(position);
        }

    }

    /**
     * 点击九宫格图片的回调
     *
     * @param sortableNinePhotoLayout 这个控件
     * @param view                    按下的图片
     * @param position                图片的索引
     * @param models                  按下的图片路径
     * @param photos                  已选择的图片路径集合
     */
    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String models,
                                     ArrayList<String> photos) {

        // Any grid other than the detail grid is previewed with the banner request code.
        int requestCode = sortableNinePhotoLayout.getId() == snplAddDetailPhotos_ID ? RC_DETAIL_PHOTO_PREVIEW : RC_PHOTO_PREVIEW;
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(photos) // 当前预览的图片路径集合
                .selectedPhotos(photos) // 当前已选中的图片路径集合
                .maxChooseCount(sortableNinePhotoLayout.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build();

        startActivityForResult(photoPickerPreviewIntent, requestCode);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        // Only a toast; no field here tracks order, because onSumbit reads the grids' data
        // directly.
        Toast.makeText(this, "排序发生变化", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions can call onPermissionsGranted,
        // onPermissionsDenied and the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the photo permission code gets a message; the grid stays stored in
        // mPendingSnplLayout.
        if (requestCode == PRC_PHOTO_PICKER) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Balances the EventBus registration and the activity stack push made in onLCreate.
        super.onDestroy();
        EBUtils.Companion.ungister(this);
        ActivityUtils.getInstance().popActivity(this);
    }

    /*****************************百度定位获取当前地址***********************************/


    /**
     * 开始定位，获取当前地址
     */
    public void startLocation() {
        // Starts a location request that writes a result with a readable address into editAddress
        // and into the coordinates used by the save and the map picker. After any non-null result
        // the listener removes itself and mOption is cleared; a null result only shows a toast and
        // keeps listening.
        Log.e(TAG, "startLocation: ");
        LocationService locationService = new LocationService(AppAplication.getInstance());
        locationService.registerListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location != null) {
                    String addrStr = location.getAddrStr();
                    // A result without an address string leaves the form and coordinates unchanged
                    // but still stops listening.
                    if (!TextUtil.isEmpty(addrStr)) {
                        editAddress.setText(addrStr);
                        longitude = location.getLongitude();
                        latitude = location.getLatitude();

                        Log.e(TAG, "onReceiveLocation: longitude=" + longitude);
                        Log.e(TAG, "onReceiveLocation: latitude=" + latitude);
                    }

                    locationService.unregisterListener(this); //注销掉监听
                    locationService.mOption = null;
                } else {
                    Log.e(TAG, "onReceiveLocation: 获取定位失败");
                    T.ss("获取定位失败");
                }
            }

        });
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start(); // 启动定位
    }
    /*****************************百度定位获取当前地址***********************************/

    public void initStartAddr() {
        // Asks for fine and coarse location when the screen is set up; startLocation runs only
        // when they are granted, and otherwise a toast asks the user to turn location on.
        AndPermission.with(this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ToastUtils.SingleToastUtil(ContextUtil.getContext(), "打开定位");
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Log.e(TAG, "onAction: startLocation");
                        startLocation();
                    }
                })
                .start();
    }

    /**************************百度识别地图选中地址*****************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectMapAddrEvent event) {

        // Map picker result, delivered on the main thread: overwrites the coordinates and the
        // detailed address, replacing any earlier location result.
        latitude = event.getLat();
        longitude = event.getLog();
        editAddress.setText(event.getDetailAddr());

        Log.e(TAG, "event: SelectMapAddrEven latitude=" + latitude);
        Log.e(TAG, "event: SelectMapAddrEven longitude=" + longitude);
        Log.e(TAG, "event: SelectMapAddrEven event.getDetailAddr()=" + event.getDetailAddr());


    }
    /**************************百度识别地图选中地址*****************************************/

    /**
     * 接收四级地址选择结果
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSelectAddr(SelectAddrFourEvent addrEvent) {
        Log.e(TAG, "receiveSelect4Addr");
        // Four-level address result: shows the joined names and stores the codes that doFbPcHttp
        // sends, replacing codes loaded from the goods details.
        tvSelectAddr.setText(addrEvent.getProvinceName() + addrEvent.getCityName() + addrEvent.getAreaName() + addrEvent.getTownName());
        province = addrEvent.getProvinceCode();
        city = addrEvent.getCityCode();
        county = addrEvent.getAreaCode();
        town = addrEvent.getTownCode();
        Log.e(TAG, "receiveSelectAddr: province=" + province + "city=" + city + "county=" + county + "town=" + town);
    }
}
