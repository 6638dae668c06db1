/*
 * Edits a stored commodity: the "id" extra names it, its details are fetched and fill the name,
 * price, unit, inventory, address, category and both photo grids. The shop's categories load next,
 * after a user lookup supplies the shop user id. The user can change the category, pick a
 * province, city and area in a popup (stepped through by the `type` field), receive a four-level
 * address or a map point through event bus events, and add, remove or preview photos. Saving
 * checks the form, uploads local detail photos and swaps in their URLs, then uploads local banner
 * photos and sends the save request. Each network answer returns to onResultHandler under its
 * request code.
 */
package com.qualaLia.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.ZalvoLix.util.LSharePreference;
import com.ZalvoLix.widget.T;
import com.cyrevan.base.manager.ActivityUtils;
import com.cyrevan.base.utils.EBUtils;
import com.cyrevan.base.widget.dialog.DialogUtils;
import com.cyrevan.base.widget.timeselector.Utils.TextUtil;
import com.cyrevan.utils.SDCardUtils;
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
import com.qualaLia.entity.UserStateBean;
import com.qualaLia.event.SelectAddrEvent;
import com.qualaLia.event.SelectAddrFourEvent;
import com.qualaLia.event.SelectMapAddrEvent;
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
import com.qualaLia.ui.adapter.CityAddressAdapter;
import com.qualaLia.ui.adapter.GoodsTypeAdapter;
import com.qualaLia.ui.views.TimePickerView;
import com.qualaLia.utils.DisplayPPUtils;
import com.qualaLia.utils.JavaUtils;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.LanHanUtils;
import com.qualaLia.utils.OkHttpHelper;
import com.qualaLia.utils.PictureUtils;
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
 * des:修改商品
 */
public class UpdataGoodsActivity extends LActivity implements EasyPermissions.PermissionCallbacks,
        BGASortableNinePhotoLayout.Delegate {
    @BindView(R.id.tv_mode)
    TextView tvTitle;
    @BindView(R.id.list_task)
    ListView listTask;
    @BindView(R.id.ev_title)
    EditText etName;
    @BindView(R.id.ev_budget)
    EditText etPrice;
    @BindView(R.id.ev_content)
    EditText etContent;
    @BindView(R.id.et_days)
    TextView etDays;
    @BindView(R.id.npl_item_add_photos)
    BGASortableNinePhotoLayout mAddDetailPhotos;
    @BindView(R.id.npl_item_banner_photos)
    BGASortableNinePhotoLayout mAddBannerPhotos;
    /**
     * The grid whose photo pick had to wait for permission; choicePhotoAfterPermission resumes the
     * pick with it once permission is granted.
     */
    private BGASortableNinePhotoLayout mPendingSnplLayout;
    /**
     * The grid whose preview is open, so that onActivityResult writes the preview's selection back
     * into the same grid.
     */
    private BGASortableNinePhotoLayout mPreviewSnplLayout;
    @BindView(R.id.tv_select_addr)
    TextView tvAddress;
    @BindView(R.id.rl_select_addr)
    RelativeLayout rlSelectAddr;
    @BindView(R.id.rl_select_detail_addr)
    RelativeLayout rlSelectDetailAddr;
    @BindView(R.id.et_detail_addr)
    EditText editAddress;
    @BindView(R.id.tv_select_start_time)
    TextView tvSelectAddr;
    @BindView(R.id.et_category_Select)
    SelectTextView tvParent;
    private static final String TAG = "FbGardenDesignHireCoool";
    private View view;
    TimePickerView pvTime;
    /**
     * Area entries of the level now shown in the city popup; a click position in listTask indexes
     * into this list.
     */
    private List<AddressBean> data;
    /**
     * Set by reuqestVIPInfo from the user lookup, and only after that does requestAllCategory run
     * with it.
     */
    String shopuserid;
    /**
     * 1.代表市、区域
     * 2.代表省、直辖市
     * 3.表示省/直辖市地区
     */
    int type = 3;
    private TextView tv_city_name, tv_p_name, tv_c_name, tv_t_name;
    /**
     * Display text built up level by level with single spaces, e.g. picking P, then C, then A
     * gives "P C A".
     */
    String city_name;
    /**
     * Banner image URLs from the loaded commodity, handed to the banner grid as its first data.
     */
    private ArrayList<String> initImgList = new ArrayList<>();
    private static final int RC_CHOOSE_PHOTO = 1;
    /**
     * Shares the value 1 with RC_CHOOSE_PHOTO, but one is a permission request code and the other
     * an activity result code, and Android delivers these through separate callbacks.
     */
    private static final int PRC_PHOTO_PICKER = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    private static final int RC_CHOOSE_DETAIL_PHOTO = 3;

    /**
     * Its handleMessage does nothing; the handler is used only to post the photo-directory cleanup
     * onto the thread it was built on.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {

        }

    };
    String taskId = "";
    /**
     * name, price and content are written by onSumbit and read later by savaGoods, so a save uses
     * the values from the last submit.
     */
    String name;
    double price;
    String content;
    int categoryId = 0;//商品类型id,从接口获取
    /**
     * Only picks the failure text for the save; 1 gives the plain failure message, 2 the one about
     * certification.
     */
    int mytype = 1;
    private String proName;//省名
    private String proId;//省id

    private String cityName;//市名
    private String cityID;//市id

    private String areaName;//区域名
    private String areaId;//区域id
    /**
     * Staging values while the user walks down the levels; they are copied into the committed
     * province and city fields only when an area is clicked.
     */
    private String pickProName, pickProId, pickCityName, pickCityId;

    private String townName;//乡镇名
    private String townID;//乡镇id

    //活得位置信息
    Double longitude = 0.0, latitude = 0.0;
    private View goods_type_view;
    private ListView list_goods_type_view;
    /**
     * Category list parsed from JSON kept in shared preferences; it backs the category popup and
     * getCategoryNameById.
     */
    private List<GoosdTypeBean.DataBean> goodsTypeList;

    private TextView tv_select_day;
    private PopupWindow goodsTypeChoosePp;
    private TextView tv_unit;
    private TextView tv_inventory;


    private String unitStr;
    private String inventoryStr;
    private String categoryName;
    HomePageHandler homePageHandler;
    private UploadImageHandler uploadImageHandler;
    private String commodityId;
    private ProductDetailsHandler productDetailsHandler;
    private PopupWindow popupWindow;
    final String taskId_flag = "taskId";
    /**
     * Banner entries that are already remote URLs, computed by onSumbit and appended again by
     * doFbPcHttp after the upload of the local ones.
     */
    private ArrayList<String> httpUrlData;

    @SuppressLint({"CutPasteId", "ClickableViewAccessibility", "SetTextI18n"})
    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_publish_goods);
        ButterKnife.bind(this);
        // Registers for event bus delivery to onEvent and receiveSelectAddr; onDestroy undoes it.
        EBUtils.Companion.register(this);
        initStartAddr();
        ActivityUtils.getInstance().pushActivity(this);
        // The commodity id, used both to load the details and as the id in the save request.
        commodityId = getIntent().getStringExtra("id");
        homePageHandler = new HomePageHandler(this);
        productDetailsHandler = new ProductDetailsHandler(this);
        uploadImageHandler = new UploadImageHandler(this);
        // Both popup views are inflated before initView, which looks up its list and label views
        // inside them.
        view = LayoutInflater.from(this).inflate(R.layout.diago_city_choose, null);
        goods_type_view = LayoutInflater.from(this).inflate(R.layout.diago_goods_type, null);
        initView();
        initData();
        // Picking a row in the category popup shows its name, takes its category id and closes the
        // popup.
        list_goods_type_view.setOnItemClickListener((adapterView, view, i, l) -> {
            GoosdTypeBean.DataBean dataBean = goodsTypeList.get(i);
            etDays.setText(dataBean.getName());
            categoryId = dataBean.getCategoryId();
            goodsTypeChoosePp.dismiss();
        });

        // `type` drives the three-level pick: at 3 a province was clicked and its cities are
        // requested with level 2; at 2 a city was clicked and its areas are requested with level
        // 1; any other value means an area was clicked, which commits the staged province and city
        // with this area and closes the popup.
        listTask.setOnItemClickListener((adapterView, view, i, l) -> {
            AddressBean addressBean = data.get(i);
            String name = addressBean.getName();
            String code = addressBean.getCode();
            if (type == 3) {
                city_name = name;
                type = 2;
                tv_p_name.setText(name);
                pickProName = name;
                pickProId = code;
                getCityByCode(code, type);
            } else if (type == 2) {
                city_name = city_name + " " + name;
                type = 1;
                tv_c_name.setText(name);
                pickCityName = name;
                pickCityId = code;
                getCityByCode(code, type);
            } else {
                city_name = city_name + " " + name;
                proName = pickProName;
                proId = pickProId;
                cityName = pickCityName;
                cityID = pickCityId;
                areaName = name;
                areaId = code;
                popupWindow.dismiss();
                tv_t_name.setText(name);
                tvAddress.setText(city_name);
            }
        });
        String type_goods = LSharePreference.getInstance(this).getString("TYPE_GOODS");
        goodsTypeList = JsonUtils.fromJson(type_goods, GoosdTypeBean.class).getData();
        // Loads the stored commodity and fills the form. On failure a message is shown and the
        // screen closes, so a blank form cannot overwrite the stored commodity.
        OkHttpHelper.postAsyn("https://app.example/lanhan-interface/lanhan/shop/commodityInfo", JsonUtils.toJson(new GoodsDetailsReq(commodityId)), new OkHttpHelper.ResultCallback<GoodsDetailsResp>() {
            private List<GoodsDetailsBean.ImagesBean> images;

            @Override
            public void onError(Request request, Exception e) {
                T.ss("加载商品详情失败");
                finish();
            }

            // Copies the stored ids into the fields the save sends, so a save without a new
            // address pick keeps the stored province, city, county and town.
            @Override
            public void onResponse(GoodsDetailsResp entity) {
                GoodsDetailsBean data = entity.data;
                String address = data.getAddress();
                cityID = data.getCity();
                double price = data.getPrice();
                areaId = data.getCounty();
                proId = data.getProvince();
                townID = data.getTown();
                // Adding "" turns the double into text, e.g. 12.5 gives "12.5" and 12 gives
                // "12.0".
                etPrice.setText(price + "");
                editAddress.setText(address);
                townName = data.getTownName();
                tvSelectAddr.setText(data.getProvinceName() + data.getCityName() + data.getCountyName()
                        + (!TextUtils.isEmpty(townName) ? townName : ""));
                tvAddress.setText(data.getProvinceName() + data.getCityName() + data.getCountyName()
                        + (!TextUtils.isEmpty(data.getTownName()) ? data.getTownName() : ""));
                categoryId = data.getCategoryId();
                categoryName = data.getCategoryName();
                images = data.getImages();
                // Each stored image URL is added to initImgList, which then becomes the banner
                // grid's data.
                for (int i = 0; i < images.size(); i++) {
                    String image = images.get(i).getImage();
                    initImgList.add(image);
                }
                mAddBannerPhotos.setData(initImgList);
                String content = data.getContent();

                // Detail images are stored as paths separated by "|". For example, "a.jpg|b.jpg"
                // splits into two paths. Content with no "|" is shown only when it is one photo's
                // URL, as a commodity with one detail photo stores it.
                if (!TextUtils.isEmpty(content) && (content.contains("|") || content.startsWith("http"))) {
                    String[] spContent = content.split("\\|");
                    if (spContent.length > 0) {
                        mAddDetailPhotos.setData(new ArrayList<>(Arrays.asList(spContent)));
                    }
                }
                etName.setText(data.getName());
                tv_inventory.setText(data.getInventory() + "");
                tv_unit.setText(data.getUnit());
                // The label comes from the local category list by id; an id not found there shows
                // "暂无类别".
                etDays.setText(getCategoryNameById(data.getCategoryId()));

                tvParent.setTitle(data.getCategoryName());
            }
        });
        reuqestVIPInfo();
        // A spinner pick also sets categoryId, so whichever of the popup or the spinner was used
        // last decides the category that is saved.
        tvParent.setOnItemClickListener(new SelectTextView.SelectOnItemClickListener() {
            @Override
            public void onItemClick(int position, SpinnerData item) {
                CategoryBean categoryBean = (CategoryBean) item;
                categoryId = Integer.valueOf(categoryBean.getCategoryId());
            }

            @Override
            public void showError() {
                T.ss("暂无分类数据");
            }
        });
    }

    /**
     * Loads the shop's categories into the spinner; it needs shopuserid, which is why
     * reuqestVIPInfo calls it. Empty and failed answers only dismiss the progress dialog.
     */
    private void requestAllCategory() {
        ReqShopInfoParam param = new ReqShopInfoParam();
        param.setShopUserId(shopuserid);
        new LanHanApi().requestShopCategory(param, new BaseResponseHandler<BaseResponse<ShopCategoryBean>>() {
            @Override
            public void success(Object data) {
                if (data instanceof ShopCategoryBean) {
                    ShopCategoryBean shopCategoryBean = (ShopCategoryBean) data;
                    tvParent.setData(shopCategoryBean.getCategorys());
                }
            }

            @Override
            protected void emptyData(String message) {
                DialogUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(int code, String message) {
                DialogUtils.dismissProgressDialog();
            }
        });

    }

    /**
     * Looks up the current user; only a UserStateBean answer sets shopuserid and starts the
     * category request, so other answers leave the spinner without data.
     */
    public void reuqestVIPInfo() {
        new LanHanApi().requestUserByUid(new BaseResponseHandler<BaseResponse<UserStateBean>>() {
            @Override
            public void success(Object data) {
                if (data instanceof UserStateBean) {
                    UserStateBean userStateBean = (UserStateBean) data;
                    shopuserid = userStateBean.getId();
                    requestAllCategory();
                }
            }
        });
    }

    /**
     * Linear scan that returns the first entry with a matching id, or "暂无类别" when none matches or
     * the list is empty.
     */
    public String getCategoryNameById(int categoryId) {
        for (int i = 0; i < goodsTypeList.size(); i++) {
            GoosdTypeBean.DataBean dataBean = goodsTypeList.get(i);
            if (dataBean.getCategoryId() == categoryId) {
                return dataBean.getName();
            }
        }
        return "暂无类别";
    }


    private void initView() {
        // Replaces the bound listTask with the list inside the city popup, so the click listener
        // and adapters set later act on the popup's list.
        listTask = view.findViewById(R.id.list_city);
        list_goods_type_view = goods_type_view.findViewById(R.id.list_check_goods);

        tv_city_name = view.findViewById(R.id.tv_city_name);
        tv_p_name = view.findViewById(R.id.tv_p_name);
        tv_c_name = view.findViewById(R.id.tv_c_name);
        tv_t_name = view.findViewById(R.id.tv_t_name);
        tv_unit = findViewById(R.id.tv_unit);
        tv_select_day = findViewById(R.id.et_days);
        tv_inventory = findViewById(R.id.tv_inventory);

        mAddBannerPhotos.setDelegate(this);
        mAddDetailPhotos.setDelegate(this);
        // Only digits and the dot can be typed, so text like "1.2.3" is still possible; checkInfo
        // rejects values that JavaUtils.isNumber does not accept.
        etPrice.setKeyListener(DigitsKeyListener.getInstance("1234567890."));
    }

    private void initData() {
        tvTitle.setText("修改商品");
        // A missing extra becomes "". The save request names the loaded commodity (the "id" extra).
        taskId = getIntent().getStringExtra(taskId_flag);
        if (taskId == null) {
            taskId = "";
        }
    }

    @OnClick({R.id.btn_back,
            R.id.et_days, R.id.rl_select_detail_addr,
            R.id.tv_select_addr, R.id.btn_release, R.id.tv_mode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                UpdataGoodsActivity.this.finish();
                break;
            case R.id.et_days:
                hideInput();
                // The field is cleared on each click, so a new popup is shown every time, with a
                // fresh adapter over goodsTypeList.
                this.goodsTypeChoosePp = null;
                list_goods_type_view.setAdapter(new GoodsTypeAdapter(goodsTypeList));
                if (this.goodsTypeChoosePp == null) {
                    this.goodsTypeChoosePp = DisplayPPUtils.showPopwindow(goods_type_view, getWindow(), etName);
                }
                break;
            case R.id.rl_select_detail_addr:
                // Opens the map picker at the current coordinates; the chosen point comes back as
                // a SelectMapAddrEvent to onEvent.
                Intent intent = new Intent(this, SelectMapAddrActivity.class);
                Bundle bundle = new Bundle();
                bundle.putDouble("lat", latitude);
                bundle.putDouble("log", longitude);
                Log.e(TAG, "onViewClicked: latitude=" + latitude);
                Log.e(TAG, "onViewClicked: longitude=" + longitude);
                intent.putExtras(bundle);
                startActivity(intent);

                break;
            case R.id.btn_release:
                onSumbit();
                break;
            case R.id.tv_mode:
                // Switches to another publishing screen and closes this one.
                Intent intent1 = new Intent(this, FbGardenDesignSeekEmploymentActivity.class);
                startActivity(intent1);
                finish();
                break;
            case R.id.tv_select_addr:
                // The four-level address pick answers with a SelectAddrFourEvent, handled by
                // receiveSelectAddr.
                JumpUtils.Companion.startSelectFourAddr(this, SelectAddrEvent.Companion.getHALLTYPE());
                break;
            default:

        }
    }

    @Override
    public void onResultHandler(LMessage msg, int requestCode) {
        super.onResultHandler(msg, requestCode);
        // The request codes are 9005 for an area level, 5008 for the save, 11001 for the image
        // upload and 11002 for the detail image upload.
        switch (requestCode) {
            // Each level's answer replaces `data` and the adapter; the popup is created only while
            // popupWindow is null, so later levels reuse the open one.
            case ProductDetailsHandler.GET_ADDRESS:
                if (msg != null && msg.getArg1() == 0) {//成功
                    AddressResp entity = (AddressResp) msg.getObj();
                    data = entity.data;
                    CityAddressAdapter cityAddressAdapter = new CityAddressAdapter(data);
                    listTask.setAdapter(cityAddressAdapter);
                    if (this.popupWindow == null) {
                        this.popupWindow = DisplayPPUtils.showPopwindow(view, getWindow(), etName);
                    }
                }
                break;
            // A save counts as successful only with a non-null result and arg1 0; it then returns
            // RESULT_OK to the caller and closes.
            case 5008:
                dismissProgressDialog();
                if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {//成功
                    T.ss("发布成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    if (mytype == 1) {
                        T.ss("发布失败");
                    } else if (mytype == 2) {
                        T.ss("发布失败，您还不是认证小工!");
                    }
                }
                break;
            // On success doFbPcHttp sends the save and the method returns early, leaving the
            // progress dialog for the save answer to dismiss; any other outcome falls through to
            // the failure toast.
            case UploadImageHandler.UPLOAD_IMAGE_HANDLER:
                if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {//成功
                    UploadImageResult resp = (UploadImageResult) msg.getObj();
                    if (resp.urls != null && resp.urls.size() > 0) {
                        T.ss("图片上传成功！");
                        doFbPcHttp(resp);
                        if (SDCardUtils.isSDCardEnable()) {
                            // After a successful upload the photo directories are deleted on the
                            // handler's thread, and only when external storage is available.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    PictureUtils.deleteFile(PictureUtils.getTakePhotoDir(mContext));
                                    PictureUtils.deleteFile(PictureUtils.getTakeHeadPhotoDir(mContext));
                                }
                            });
                        }
                        return;
                    }
                }
                dismissProgressDialog();
                T.ss("图片上传失败");
                break;
            case UploadImageHandler.UPLOAD_DETAIL_IMAGE_HANDLER:
                if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
                    UploadImageResult resp = (UploadImageResult) msg.getObj();
                    if (resp.urls != null && resp.urls.size() > 0) {
                        // Each local detail photo gives way to its uploaded URL, in order.
                        ArrayList<String> details = new ArrayList<>(mAddDetailPhotos.getData());
                        for (int i = 0, k = 0; i < details.size() && k < resp.urls.size(); i++) {
                            if (!details.get(i).startsWith("http")) {
                                details.set(i, resp.urls.get(k++));
                            }
                        }
                        mAddDetailPhotos.setData(details);
                        // Runs the submit again; once every detail entry is a URL it skips the
                        // detail upload and goes on to the banner step.
                        onSumbit();
                        return;
                    }
                }
                dismissProgressDialog();
                T.ss("图片上传失败");
                break;
        }
    }

    /**
     * Pairs minUrls[i] as the thumbnail with urls[i] as the full image, looping over minUrls, so
     * urls needs at least as many entries. New uploads come first and already-remote banner images
     * are added after them, e.g. a grid [http1, local1] saves as [upload of local1, http1].
     */
    protected void doFbPcHttp(UploadImageResult resp) {
        if (resp != null) {
            List<String> urls = resp.urls;
            List<String> minUrls = resp.minUrls;

            List<GoosdSaveReq.ImagesBean> images = new ArrayList<>();
            for (int i = 0; i < minUrls.size(); i++) {
                images.add(new GoosdSaveReq.ImagesBean(minUrls.get(i), urls.get(i), 0, 0, 0, 0));
            }

            if (httpUrlData != null && httpUrlData.size() > 0) {
                images.addAll(getImagesBeans());
            }

            savaGoods(images);
        }
    }

    /**
     * Collects the fields set by onSumbit, the address ids, the typed detail address and the
     * coordinates; request code 5008 routes the answer to the matching case in onResultHandler.
     */
    private void savaGoods(List<GoosdSaveReq.ImagesBean> images) {
        GoosdSaveReq saveReq = new GoosdSaveReq(commodityId, name, unitStr, inventoryStr, price, content, categoryId, proId, cityID, areaId, townID, editAddress.getText().toString(), images, longitude, latitude);
        String json = JsonUtils.toJson(saveReq);
        LReqEntity entity = new LReqEntity("https://app.example/lanhan-interface//lanhan/shop/commodityInfoSave", null, json);
        homePageHandler.request(entity, 5008);
    }
    /*
     * 隐藏输入法
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView can return null before the window has a decor view, in which case nothing
        // is hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * `type` is the level sent with the code (2 for a province's cities, 1 for a city's areas in
     * the pick above); the answer arrives under ProductDetailsHandler.GET_ADDRESS.
     */
    public void getCityByCode(String areaCode, int type) {
        String json = JsonUtils.toJson(new CityAddressReq(type, areaCode));
        LReqEntity entity = new LReqEntity("https://app.example/lanhan-interface/area/getAreasList", null, json);
        productDetailsHandler.request(entity, ProductDetailsHandler.GET_ADDRESS);
    }

    /*
    时间格式转换，只取年、月、日
     */
    public String getTime(Date date) {

        // Formats in the default time zone with zero-padded month and day, e.g. the pattern yields
        // text shaped like yyyy-MM-dd.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * EasyPermissions calls this annotated method once every permission asked under
     * PRC_PHOTO_PICKER is granted; it resumes the pick for the grid that was waiting.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoAfterPermission() {
        if (mPendingSnplLayout != null) {
            choicePhotoWrapper(mPendingSnplLayout);
        }
    }

    private void choicePhotoWrapper(BGASortableNinePhotoLayout layout) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The picker allows only the grid's remaining room, e.g. a grid holding 4 of at most 9
            // photos allows 5 more.
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .maxChooseCount(layout.getMaxItemCount() - layout.getItemCount())
                    .selectedPhotos(null)
                    // 滑动列表时不暂停加载图片
                    .pauseOnScroll(false)
                    .build();

            // The request code records which grid the picked photos belong to, and
            // onActivityResult routes them by it.
            if (layout.getId() == mAddDetailPhotos.getId()) {
                startActivityForResult(photoPickerIntent, RC_CHOOSE_DETAIL_PHOTO);
            } else if (layout.getId() == mAddBannerPhotos.getId()) {
                startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
            }

        } else {
            // The grid is remembered so the pick can resume after the permission dialog.
            mPendingSnplLayout = layout;
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            mAddBannerPhotos.addMoreData(selectedPhotos);
        } else if (requestCode == RC_PHOTO_PREVIEW && mPreviewSnplLayout != null) {
            mPreviewSnplLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        } else if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_DETAIL_PHOTO) {
            ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            mAddDetailPhotos.addMoreData(selectedPhotos);
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

        choicePhotoWrapper(sortableNinePhotoLayout);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        if (sortableNinePhotoLayout.getId() == mAddDetailPhotos.getId()) {
            mAddDetailPhotos.removeItem(position);
        } else if (sortableNinePhotoLayout.getId() == mAddBannerPhotos.getId()) {
            mAddBannerPhotos.removeItem(position);
        }
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Both grids preview with the banner grid's maximum count.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(mAddBannerPhotos.getMaxItemCount())
                .currentPosition(position)
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build();
        mPreviewSnplLayout = sortableNinePhotoLayout;
        startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        Toast.makeText(this, "排序发生变化", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and runs the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == PRC_PHOTO_PICKER) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks run in order (name, price, at least one banner photo, at least one detail photo) and
     * the first failure shows its message and returns false.
     */
    private boolean checkInfo() {
        if (TextUtil.isEmpty(etName.getText().toString())) {
            Toast.makeText(this, "请填写商铺名称", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!JavaUtils.isNumber(etPrice.getText().toString())) {
            Toast.makeText(this, "请输入合法金额:保留两位小数", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (mAddBannerPhotos.getData().size() == 0) {

            T.ss("请至少上传一张图片！");
            return false;

        }

        if (mAddDetailPhotos.getData().size() == 0) {

            T.ss("请添加商品图片！");
            return false;

        }

        return true;
    }

    //发布
    private void onSumbit() {


        // This method runs twice when detail photos are local: once to start their upload and
        // again from the upload answer.
        if (!checkInfo()) return;
        name = etName.getText().toString().trim();
        price = Double.parseDouble(etPrice.getText().toString());
        // Detail photos are stored in content as their URLs joined by "|", the form the load above
        // splits. Local ones are uploaded first; their answer puts the URLs in place and submits
        // again.
        ArrayList<String> localDetails = new ArrayList<>();
        for (String s : mAddDetailPhotos.getData()) {
            if (!s.startsWith("http")) {
                localDetails.add(s);
            }
        }
        if (localDetails.size() > 0) {
            showProgressDialog("请求中");
            uploadImageHandler.request(LanHanUtils.getUploadImageEntity(localDetails, "https://app.example/lanhan-interface/uploader/upload"), UploadImageHandler.UPLOAD_DETAIL_IMAGE_HANDLER);
            return;
        }
        content = JavaUtils.listToString(mAddDetailPhotos.getData(), "|");
        unitStr = tv_unit.getText().toString();
        inventoryStr = tv_inventory.getText().toString();
        // A copy, so removing the remote entries below leaves the grid's own data unchanged.
        ArrayList<String> data = new ArrayList<>(mAddBannerPhotos.getData());
        httpUrlData = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            String s = data.get(i);
            if (s.startsWith("http")) {
                httpUrlData.add(s);
            }
        }
        showProgressDialog("请求中");
        // After removal only local paths remain; with none left the save goes out with the remote
        // URLs alone, and the progress dialog stays until the save answer dismisses it.
        data.removeAll(httpUrlData);
        if (data.size() == 0) {
            savaGoods(getImagesBeans());
            return;
        }
        LReqEntity entity = LanHanUtils.getUploadImageEntity(data, "https://app.example/lanhan-interface/uploader/upload");
        uploadImageHandler.request(entity, UploadImageHandler.UPLOAD_IMAGE_HANDLER);
    }

    /**
     * Remote banner URLs are sent as both thumbnail and full image, since no separate thumbnail is
     * known for them.
     */
    private List<GoosdSaveReq.ImagesBean> getImagesBeans() {
        List<GoosdSaveReq.ImagesBean> images = new ArrayList<>();
        for (int i = 0; i < httpUrlData.size(); i++) {
            images.add(new GoosdSaveReq.ImagesBean(httpUrlData.get(i), httpUrlData.get(i), 0, 0, 0, 0));
        }
        return images;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onLCreate, so no events reach this screen after it is
        // destroyed.
        EBUtils.Companion.ungister(this);
        ActivityUtils.getInstance().popActivity(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectMapAddrEvent event) {
        latitude = event.getLat();
        longitude = event.getLog();
        editAddress.setText(event.getDetailAddr());
        Log.e(TAG, "event: SelectMapAddrEven latitude=" + latitude);
        Log.e(TAG, "event: SelectMapAddrEven longitude=" + longitude);
        Log.e(TAG, "event: SelectMapAddrEven event.getDetailAddr()=" + event.getDetailAddr());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSelectAddr(SelectAddrFourEvent event) {
        Log.e(TAG, "receiveSelect4Addr");
        tvSelectAddr.setText(event.getProvinceName() + event.getCityName()
                + event.getAreaName() + event.getTownName());
        proId = event.getProvinceCode();
        cityID = event.getCityCode();
        areaId = event.getAreaCode();
        townID = event.getTownCode();
        Log.e(TAG, "receiveSelectAddr: proId=" + proId + "cityID=" + cityID + "areaId=" + areaId + "townID=" + townID);
    }

    public void startLocation() {
        Log.e(TAG, "startLocation: ");
        LocationService loc = new LocationService(AppAplication.getInstance());
        //注册监听
        loc.registerListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // A non-null fix removes the listener even when its address is empty, so only the
                // first fix is used; a null fix only shows a toast and keeps the listener
                // registered.
                if (bdLocation != null) {
                    String addr = bdLocation.getAddrStr();
                    if (!TextUtil.isEmpty(addr)) {
                        editAddress.setText(addr);
                        longitude = bdLocation.getLongitude();
                        latitude = bdLocation.getLatitude();
                        Log.e(TAG, "onReceiveLocation: longitude=" + longitude);
                        Log.e(TAG, "onReceiveLocation: latitude=" + latitude);

                    }
                    loc.unregisterListener(this); //注销掉监听
                    loc.mOption = null;
                } else {
                    Log.e(TAG, "onReceiveLocation: 获取定位失败");
                    T.ss("获取定位失败");
                }
            }
        });
        // The option has to be set before start so the service runs with the default client
        // option.
        loc.setLocationOption(loc.getDefaultLocationClientOption());
        loc.start();
    }


    /**
     * Location starts only after location permission is granted. A denial only shows a toast.
     */
    public void initStartAddr() {
        AndPermission.with(this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ToastUtils.SingleToastUtil(ContextUtil.getContext(), "打开定位");
                    }
                }).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                Log.e(TAG, "onAction: startLocation");
                startLocation();
            }
        }).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set later in onLCreate; the bind here comes after super.onCreate.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
