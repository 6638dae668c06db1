/*
 * Runs a worker certification screen. On creation it loads a bundled province, city and county
 * table from assets, creates the request handlers and asks the server for any existing
 * certification record. That record's status (0, 1, 2, or -1 while none has loaded) then gates
 * every edit, photo, address and submit click. Address selection walks three levels: each
 * area-list reply reloads one popup list, whose clicks move the type field from 3 down to 1.
 * Submission validates the form, compresses the two ID photos on a worker thread, posts the upload
 * through mHandler, and sends the certificate data only after the upload reply brings back image
 * URLs. Every network reply arrives in onResultHandler, keyed by request id.
 */
package com.qualaLia.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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
import com.ZalvoLix.entity.LReqEncode;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.entity.LReqFile;
import com.ZalvoLix.entity.LReqFileType;
import com.ZalvoLix.util.LMobileInfo;
import com.ZalvoLix.widget.T;
import com.cyrevan.base.manager.ActivityUtils;
import com.cyrevan.utils.SDCardUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualaLia.R;
import com.qualaLia.entity.AddressBean;
import com.qualaLia.entity.CityEntity;
import com.qualaLia.entity.GetWorkerCertificateInfoBean;
import com.qualaLia.entity.UploadImageResult;
import com.qualaLia.http.CommonRequest;
import com.qualaLia.http.handler.ProductDetailsHandler;
import com.qualaLia.http.handler.UploadImageHandler;
import com.qualaLia.http.handler.UserHandler;
import com.qualaLia.http.request.CityAddressReq;
import com.qualaLia.http.request.GetAuthCodeReq;
import com.qualaLia.http.request.StoreWorkerCertificateReq;
import com.qualaLia.http.response.AddressResp;
import com.qualaLia.http.response.GetWorkerCertificateInfoResp;
import com.qualaLia.ui.adapter.CityAddressAdapter;
import com.qualaLia.utils.CommonUtil;
import com.qualaLia.utils.DisplayPPUtils;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.LanHanUtils;
import com.qualaLia.utils.PictureUtils;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 工人认证
 */

public class WorkerCertificationActivity extends LActivity implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {

    /**
     * Each view field below is filled by ButterKnife.bind from the matching layout id and is null
     * until a bind call has run.
     */
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.edittext_name)
    EditText edittextName;
    @BindView(R.id.edittext_csertifycardNum)
    EditText edittextCsertifycardNum;
    @BindView(R.id.edittext_phonenumber)
    EditText edittextPhonenumber;
    @BindView(R.id.edittext_validCode)
    EditText edittextValidCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_field)
    EditText etField;
    @BindView(R.id.snplMomentAddPhotos_front)
    BGASortableNinePhotoLayout snplMomentAddPhotosFront;
    @BindView(R.id.snplMomentAddPhotos_back)
    BGASortableNinePhotoLayout snplMomentAddPhotosBack;
    @BindView(R.id.btn_sumbit)
    Button btnSumbit;
    @BindView(R.id.iv_front)
    ImageView ivFront;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.relativelayout_front)
    RelativeLayout relativelayoutFront;
    @BindView(R.id.relativelayout_back)
    RelativeLayout relativelayoutBack;

    /**
     * PRC_PHOTO_PICKER identifies the permission request, which is matched by the
     * AfterPermissionGranted annotation and onPermissionsDenied; onActivityResult dispatches on
     * the RC_ codes passed to startActivityForResult.
     */
    private static final int PRC_PHOTO_PICKER = 1;
    private static final int RC_CHOOSE_PHOTO = 3;
    private static final int RC_CHOOSE_PHOTO_BACK = 4;
    private static final int RC_CHOOSE_PHOTO_LICENSE = 5;
    private static final int RC_PHOTO_PREVIEW = 2;

    /**
     * Record from the GETWORKERCERTIFICATEINFO reply; its fields are copied into the form and into
     * id, status and the address codes.
     */
    GetWorkerCertificateInfoBean bean;

    String province = "";
    String city = "";
    String county = "";
    String address = "";
    String major = "";
    /**
     * Stays empty unless the server returns an existing record, and is passed unchanged as the
     * last argument of StoreWorkerCertificateReq.
     */
    String id = "";
    /**
     * These and mobile, validCode, address and major are a snapshot taken in submit(); doFbPcHttp
     * reads them after the upload round trip, so it sends the form as it was at submit time.
     */
    String name;
    String idCard;
    String idCardFrontImg;
    String idCardBackImg;

    String mobile;
    String city_name;
    /**
     * Committed address choice: copied from the pick fields only when a county is tapped, or set
     * from the loaded record's codes. doFbPcHttp sends proId, cityID and areaId.
     */
    private String proName, cityName, areaName, areaId, cityID, proId;
    /**
     * Provisional province and city from the open popup; if the popup closes before a county is
     * picked, the committed fields above keep their earlier values.
     */
    private String pickProName, pickProId, pickCityName, pickCityId;
    /**
     * Header labels inside the address popup view, looked up in initView and updated as each level
     * is chosen.
     */
    private TextView tv_city_name, tv_p_name, tv_c_name, tv_t_name;
    private UploadImageHandler uploadImageHandler;
    private CountDownTimer timer;
    /**
     * Upload paths rebuilt on the submit worker thread: all front photos first, then all back
     * photos.
     */
    private ArrayList<String> mSelectedImgs = new ArrayList<>();
    /**
     * Layout whose photo pick had to wait for permissions; choicePhotoAfterPermission retries with
     * it once they are granted.
     */
    private BGASortableNinePhotoLayout mPendingSnplLayout;
    /**
     * Layout that opened the preview screen; its list is replaced when the preview result returns.
     */
    private BGASortableNinePhotoLayout mPreviewSnplLayout;
    /**
     * View ids saved in initView so the picker and delete callbacks can tell which of the two
     * layouts fired.
     */
    int snplMomentAddPhotosFront_ID;
    int snplMomentAddPhotosBack_ID, snplMomentAddPhotosLicence_ID;
    UserHandler userHandler;
    private static final String TAG = "WorkerCertificationActi";
    /**
     * Created with the no-argument Handler constructor while the activity is built, so it runs on
     * the main thread. The submit worker thread hands the finished upload request here, and the
     * upload request is issued from the main thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the LReqEntity built in submit(); msg.what is not inspected, so any
            // message sent here triggers an upload.
            uploadImageHandler.request((LReqEntity) msg.obj, UploadImageHandler.UPLOAD_IMAGE_HANDLER);
        }
    };
    private ProductDetailsHandler productDetailsHandler;
    /**
     * Area list of the level now shown, replaced by each GET_ADDRESS reply; the list click handler
     * indexes it by position, so it must match the adapter on screen.
     */
    private List<AddressBean> data;
    private View view;
    /**
     * Level of the list now shown: 3 provinces, 2 cities, 1 counties, the same values passed as
     * level to getCityByCode. Tapping the address field resets it to 3.
     */
    int type = 3;  //加载哪一级别

    /**
     * -1 until a record loads; 0 and 1 block editing and submitting, and 2 allows a resubmission
     * once the edit button is pressed.
     */
    int status = -1;

    String validCode;
    ListView listTask;
    private PopupWindow popupWindow;
    /**
     * Nested table parsed from city2.json: each province holds its cities in getAreaList and each
     * city its counties. Only the record-loading branch reads it, to turn codes into names.
     */
    List<CityEntity> provineceList = new ArrayList<CityEntity>();
    List<CityEntity> cityList = new ArrayList<CityEntity>();
    List<CityEntity> areaList = new ArrayList<CityEntity>();

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        // initJsonData runs before doHttpGetInfo so the reply can look names up in the table, and
        // initData must run before doHttpGetInfo because it creates userHandler.
        setContentView(R.layout.activity_worker_certification);
        ButterKnife.bind(this);
        // Registered here and removed in onDestroy.
        ActivityUtils.getInstance().pushActivity(this);
        initJsonData();
        initData();
        initView();
        doHttpGetInfo();

    }

    /**
     * Each handler is built with this activity, and its replies come back through onResultHandler.
     */
    private void initData() {
        userHandler = new UserHandler(this);
        productDetailsHandler = new ProductDetailsHandler(this);
        uploadImageHandler = new UploadImageHandler(this);

    }

    private void initView() {
        tvTitle.setText("工人认证");
        tvEdit.setVisibility(View.VISIBLE);
        snplMomentAddPhotosFront_ID = snplMomentAddPhotosFront.getId();
        snplMomentAddPhotosBack_ID = snplMomentAddPhotosBack.getId();
        snplMomentAddPhotosFront.setDelegate(this);
        snplMomentAddPhotosBack.setDelegate(this);
        // The popup content is inflated once; the same view and list are reused each time a new
        // popup is created for it.
        view = LayoutInflater.from(this).inflate(R.layout.diago_city_choose, null);
        listTask = (ListView) view.findViewById(R.id.list_city);
        tv_city_name = (TextView) view.findViewById(R.id.tv_city_name);
        tv_p_name = (TextView) view.findViewById(R.id.tv_p_name);
        tv_c_name = (TextView) view.findViewById(R.id.tv_c_name);
        tv_t_name = (TextView) view.findViewById(R.id.tv_t_name);
        // Each tap moves one level down. Example: tapping a province with code P stores it as the
        // pick, sets type 2 and requests level 2 for P. Tapping a city with code C sets type 1 and
        // requests level 1 for C. Tapping a county commits all three, closes the popup and shows
        // city_name as "Province City County".
        listTask.setOnItemClickListener((parent, view1, position, rowId) -> {
            AddressBean addressBean = data.get(position);
            String text = addressBean.getName();
            String code = addressBean.getCode();
            if (type == 3) {
                city_name = text;
                type = 2;
                tv_p_name.setText(text);
                pickProName = text;
                pickProId = code;
                getCityByCode(code, type);  //通过省下面的市
            } else if (type == 2) {
                // city_name builds up the display text with single spaces between the level names.
                city_name = city_name + " " + text;
                type = 1;
                tv_c_name.setText(text);
                pickCityName = text;
                pickCityId = code;
                getCityByCode(code, type);  //通过市的id查询区
            } else {
                city_name = city_name + " " + text;
                // The pick values become the committed ones only here, so a half-finished choice
                // never reaches the submit request.
                proName = pickProName;
                proId = pickProId;
                cityName = pickCityName;
                cityID = pickCityId;
                areaName = text;
                areaId = code;

                // The list is only visible inside the popup, which the first GET_ADDRESS reply of
                // this selection created.
                popupWindow.dismiss();
                tv_t_name.setText(text);
                tvAddress.setText(city_name);
            }
        });

    }

    /**
     * Every branch except back first checks status, so a record under review (0) or approved (1)
     * cannot be changed or resent.
     */
    @OnClick({R.id.btn_back, R.id.btn_sumbit, R.id.tv_edit, R.id.tv_send_code, R.id.iv_front, R.id.iv_back, R.id.tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_sumbit:
                // Status -1 and 2 both reach submit(); with 2 the button was made non-clickable
                // until the edit button is pressed.
                switch (status) {
                    case 0:
                        T.ss("审核中,不可编辑和提交");
                        return;
                    case 1:
                        T.ss("审核通过,不可再编辑和提交");
                        return;
                }
                submit();
                break;
            case R.id.tv_edit:
                switch (status) {
                    case 0:
                        T.ss("审核中,不可编辑和提交");
                        return;
                    case 1:
                        T.ss("审核通过,不可再编辑和提交");
                        return;
                    case -1:
                        T.ss("请编辑信息后再提交");
                        return;
                    // Undoes the setClickable(false) calls made for status 2 in onResultHandler,
                    // so the user can correct the form and resubmit.
                    case 2:
                        T.ss("请重新编辑信息后再提交");
                        edittextName.setClickable(true);
                        edittextCsertifycardNum.setClickable(true);
                        edittextPhonenumber.setClickable(true);
                        edittextValidCode.setClickable(true);
                        tvSendCode.setClickable(true);
                        tvAddress.setClickable(true);
                        etAddress.setClickable(true);
                        etField.setClickable(true);
                        relativelayoutFront.setClickable(true);
                        relativelayoutBack.setClickable(true);
                        btnSumbit.setClickable(true);
                        return;
                }

                break;
            case R.id.tv_send_code:
                // Requesting a code is silently ignored for a record under review or approved.
                switch (status) {
                    case 0:
                        return;
                    case 1:
                        return;
                }
                requestGetAuthCode();
                break;


            case R.id.iv_front:
                //身份证正面
                switch (status) {
                    case 0:
                        T.ss("审核中,不可编辑和提交");
                        return;
                    case 1:
                        T.ss("审核通过,不可再编辑和提交");
                        return;
                }
                // Hides the server image and shows the picker layout before the picker opens;
                // submit reads photos only from the picker layout.
                relativelayoutFront.setVisibility(View.GONE);
                snplMomentAddPhotosFront.setVisibility(View.VISIBLE);
                choicePhotoWrapper(snplMomentAddPhotosFront);
                break;
            case R.id.iv_back:
                // 身份证反面
                switch (status) {
                    case 0:
                        T.ss("审核中,不可编辑和提交");
                        return;
                    case 1:
                        T.ss("审核通过,不可再编辑和提交");
                        return;
                }

                relativelayoutBack.setVisibility(View.GONE);
                snplMomentAddPhotosBack.setVisibility(View.VISIBLE);
                choicePhotoWrapper(snplMomentAddPhotosBack);
                break;
            case R.id.tv_address:
                switch (status) {
                    case 0:
                        T.ss("审核中,不可编辑和提交");
                        return;
                    case 1:
                        T.ss("审核通过,不可再编辑和提交");
                        return;
                }
                // Starts a new three-level pick: clearing popupWindow makes the first reply create
                // a fresh popup, city_name is emptied, and level 3 with an empty code asks for the
                // province list.
                hideInput();
                popupWindow = null;
                city_name = "";
                type = 3;
                getCityByCode("", type);
                break;
        }

    }

    //去提交
    private void submit() {
        // Validation stops at the first failing check: phone present and well formed, then name,
        // ID card, code, address, field and the two photo lists.
        CommonUtil.closeBoard(this);
        name = edittextName.getText().toString().trim();
        idCard = edittextCsertifycardNum.getText().toString().trim();
        mobile = edittextPhonenumber.getText().toString().trim();
        validCode = edittextValidCode.getText().toString().trim();
        address = etAddress.getText().toString().trim();
        major = etField.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            T.ss("请输入手机号码");
            return;
        }

        if (!LMobileInfo.isMobileNO(mobile)) {
            T.ss("手机号码输入错误");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            T.ss("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            T.ss("请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(validCode)) {
            T.ss("请输入验证码");
            return;
        }
        // Checks the shown address text rather than the codes, so an address displayed from a
        // loaded record passes without a new pick.
        if (TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
            T.ss("请选择地址");
            return;
        }
        if (TextUtils.isEmpty(major)) {
            T.ss("请输入擅长领域");
            return;
        }

        // A loaded record shows its images in ivFront and ivBack, not in these layouts, so a
        // resubmission still needs fresh photos in both.
        if (snplMomentAddPhotosFront.getData().size() == 0) {
            T.ss("请上传图片");
            return;
        }
        if (snplMomentAddPhotosBack.getData().size() == 0) {
            T.ss("请上传图片");
            return;
        }

        // The dialog is dismissed at the top of onResultHandler when the upload reply arrives.
        showProgressDialog("请求中");
        // Compression runs off the main thread; the built request is handed back through mHandler
        // rather than sent from here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mSelectedImgs.clear();
                mSelectedImgs.addAll(snplMomentAddPhotosFront.getData());
                mSelectedImgs.addAll(snplMomentAddPhotosBack.getData());
                List<File> files = new ArrayList<>();

                // Indices 0 and 1 are replaced with compressed copies of the first front and first
                // back photo when external storage is available; otherwise, and for any later
                // index, the original path is used.
                for (int i = 0; i < mSelectedImgs.size(); i++) {
                    if (SDCardUtils.isSDCardEnable()) {
                        if (i == 0) {
                            mSelectedImgs.set(i, PictureUtils.compressImageFromFile(mContext, snplMomentAddPhotosFront.getData().get(0)));
                        } else if (i == 1) {
                            mSelectedImgs.set(i, PictureUtils.compressImageFromFile(mContext, snplMomentAddPhotosBack.getData().get(0)));
                        }
                    }
                    files.add(new File((mSelectedImgs.get(i))));
                }//压缩

                // Sent as an extra form field with the files.
                Map<String, String> extKeyValue = new HashMap<>();
                extKeyValue.put("type", "1");
                List<LReqFile> filesList = new ArrayList<>();
                for (File file : files) {
                    filesList.add(new LReqFile(file.getName(), file, LReqFileType.JPEG));
                }
                // Multipart request carrying the form fields and every file as a JPEG, encoded as
                // UTF-8.
                LReqEntity mLReqEntity = new LReqEntity("https://app.server.example/lanhan-interface/uploader/upload", extKeyValue,
                        null, filesList, LReqEncode.UTF8);
                // What is 0 and obj carries the request to handleMessage on the main thread.
                mHandler.obtainMessage(0, mLReqEntity).sendToTarget();
            }
        }).start();

    }

    //获取验证码
    private void requestGetAuthCode() {
        // Unlike submit(), the phone is checked only for being 11 characters long. The reply
        // arrives as UserHandler.CODE.
        CommonUtil.closeBoard(this);
        String phone = edittextPhonenumber.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            T.ss("请输入手机号码");
            return;
        }
        if (phone.length() != 11) {
            T.ss("请输入正确的手机号码");
            return;
        }
        showProgressDialog("请求中...");
        String json = JsonUtils.toJson(new GetAuthCodeReq(phone, "cer654cer"));
        LReqEntity lReqEntity = new LReqEntity("https://app.server.example/lanhan-interface/user/queryValidCode", null, json);
        userHandler.request(lReqEntity, UserHandler.CODE);


    }

    /**
     * The progress dialog is dismissed before dispatch for every id, and in every branch arg1
     * equal to 0 marks success.
     */
    @Override
    public void onResultHandler(LMessage lMessage, int id) {
        super.onResultHandler(lMessage, id);
        dismissProgressDialog();
        switch (id) {
            case UserHandler.CODE:
                if (lMessage != null && lMessage.getArg1() == 0) {
                    T.ss("验证码已发送至手机，请注意查收。");
                    // The resend countdown starts only after the server confirms the code was
                    // sent.
                    showCountDown();
                } else if (lMessage != null) {
                    T.ss(lMessage.getStr());
                }
                break;
            case UserHandler.WORKERCERTIFICATE:
                dismissProgressDialog();
                // Success also needs a non-null result object; the activity then finishes.
                if (lMessage != null && lMessage.getObj() != null && lMessage.getArg1() == 0) {
                    T.ss("工人认证申请发送成功");
                    finish();
                } else if (lMessage != null) {
                    T.ss(lMessage.getStr());
                }
                break;
            case UserHandler.GETWORKERCERTIFICATEINFO:
                if (lMessage != null && lMessage.getArg1() == 0) {

                    // data is null when the user has no record yet; the else branch below then
                    // shows the empty picker layouts.
                    GetWorkerCertificateInfoResp getWorkerCertificateInfoResp = (GetWorkerCertificateInfoResp) lMessage.getObj();
                    if (getWorkerCertificateInfoResp.data != null) {
                        bean = getWorkerCertificateInfoResp.data;
                        this.id = bean.getId();
                        status = bean.getStatus();
                        edittextName.setText(bean.getName());
                        edittextCsertifycardNum.setText(bean.getIdCard());
                        edittextPhonenumber.setText(bean.getMobile());
                        // Only codes are kept from the record; the display names are looked up
                        // below in the asset table.
                        proId = bean.getProvince();
                        cityID = bean.getCity();
                        areaId = bean.getCounty();

                        etAddress.setText(bean.getAddress());
                        major = bean.getMajor();
                        etField.setText(major);

                        // Server images are shown in the ImageViews inside the two layouts, and
                        // the picker layouts stay hidden until the user taps an image to replace
                        // it.
                        relativelayoutFront.setVisibility(View.VISIBLE);
                        relativelayoutFront.setBackground(null);
                        relativelayoutBack.setVisibility(View.VISIBLE);
                        relativelayoutBack.setBackground(null);

                        LanHanUtils.loadImg(bean.getIdCardFrontImg(), ivFront);
                        LanHanUtils.loadImg(bean.getIdCardBackImg(), ivBack);

                        snplMomentAddPhotosFront.setVisibility(View.GONE);
                        snplMomentAddPhotosBack.setVisibility(View.GONE);
                        String p_name = "";
                        String c_name = "";
                        String t_name = "";
                        // Walks province, then that province's cities, then their counties,
                        // comparing codes. A level with no match leaves its name empty, so a
                        // missing county gives "Province City ". cityList and areaList are
                        // overwritten by this walk.
                        for (int i = 0; i < provineceList.size(); i++) {
                            if (provineceList.get(i).getCode().equals(bean.getProvince())) {
                                p_name = provineceList.get(i).getName();
                                cityList = provineceList.get(i).getAreaList();
                                for (int j = 0; j < cityList.size(); j++) {
                                    if (cityList.get(j).getCode().equals(bean.getCity())) {
                                        c_name = cityList.get(j).getName();
                                        areaList = cityList.get(j).getAreaList();
                                        for (int k = 0; k < areaList.size(); k++) {
                                            if (areaList.get(k).getCode().equals(bean.getCounty())) {
                                                t_name = areaList.get(k).getName();
                                            }
                                        }

                                    }

                                }

                            }
                        }

                        tvAddress.setText(p_name + " " + c_name + " " + t_name);

                        // Status 0 and 1 make the inputs non-focusable and hide submit; status 2
                        // makes them non-clickable, relabels submit and keeps it visible until the
                        // edit button restores clickability.
                        switch (status) {

                            case 0:
                                tvTitle.setText("工人认证审核中");
                                T.ss("工人认证审核中！");
                                edittextName.setFocusable(false);
                                edittextCsertifycardNum.setFocusable(false);
                                edittextPhonenumber.setFocusable(false);
                                edittextValidCode.setFocusable(false);
                                tvSendCode.setFocusable(false);
                                tvAddress.setFocusable(false);
                                etAddress.setFocusable(false);
                                etField.setFocusable(false);
                                relativelayoutFront.setFocusable(false);
                                relativelayoutBack.setFocusable(false);
                                btnSumbit.setVisibility(View.GONE);
                                break;
                            case 1:
                                tvTitle.setText("工人认证审核成功");
                                T.ss("工人认证审核已成功！");
                                edittextName.setFocusable(false);
                                edittextCsertifycardNum.setFocusable(false);
                                edittextPhonenumber.setFocusable(false);
                                edittextValidCode.setFocusable(false);
                                tvSendCode.setFocusable(false);
                                tvAddress.setFocusable(false);
                                etAddress.setFocusable(false);
                                etField.setFocusable(false);
                                relativelayoutFront.setFocusable(false);
                                relativelayoutBack.setFocusable(false);
                                btnSumbit.setVisibility(View.GONE);
                                break;
                            case 2:
                                tvTitle.setText("工人认证审核失败");
                                T.ss("请重新编辑信息再提交！");
                                edittextName.setClickable(false);
                                edittextCsertifycardNum.setClickable(false);
                                edittextPhonenumber.setClickable(false);
                                edittextValidCode.setClickable(false);
                                tvSendCode.setClickable(false);
                                tvAddress.setClickable(false);
                                etAddress.setClickable(false);
                                etField.setClickable(false);
                                relativelayoutFront.setClickable(false);
                                relativelayoutBack.setClickable(false);
                                btnSumbit.setClickable(false);

                                btnSumbit.setText("重新提交");
                                btnSumbit.setVisibility(View.VISIBLE);
                                break;
                        }

                    } else {
                        relativelayoutFront.setVisibility(View.GONE);
                        relativelayoutBack.setVisibility(View.GONE);
                        snplMomentAddPhotosFront.setVisibility(View.VISIBLE);
                        snplMomentAddPhotosBack.setVisibility(View.VISIBLE);

                    }


                }
                break;
            case UploadImageHandler.UPLOAD_IMAGE_HANDLER:
                // Success needs at least one URL; doFbPcHttp then reads the thumbnail list at
                // index 0 and 1.
                if (lMessage != null && lMessage.getObj() != null && lMessage.getArg1() == 0) {
                    UploadImageResult uploadImageResult = (UploadImageResult) lMessage.getObj();
                    if (uploadImageResult.urls != null && uploadImageResult.urls.size() > 0) {
                        T.ss("图片上传成功！");
                        doFbPcHttp(uploadImageResult);
                        if (SDCardUtils.isSDCardEnable()) {
                            // A posted Runnable runs as the message callback, so handleMessage,
                            // and with it another upload, is not triggered by this cleanup.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    PictureUtils.deleteFile(PictureUtils.getTakePhotoDir(mContext));
                                    PictureUtils.deleteFile(PictureUtils.getTakeHeadPhotoDir(mContext));
                                }
                            });

                        }
                        // Returning skips the shared failure message below; the spinner was
                        // already dismissed at the top of this method.
                        return;
                    }
                }
                // Reached by a null reply, a non-zero arg1, a null result or an empty URL list.
                dismissProgressDialog();
                T.ss("图片上传失败");
                break;
            case ProductDetailsHandler.GET_ADDRESS:

                if (lMessage != null && lMessage.getArg1() == 0) {
                    // Replaces the current level list and rebuilds the adapter, so the click
                    // handler indexes the new data.
                    data = ((AddressResp) lMessage.getObj()).data;
                    CityAddressAdapter mAddressAdapter = new CityAddressAdapter(data);
                    listTask.setAdapter(mAddressAdapter);
                    //用于显示城市或者码的
                    if (popupWindow == null) {
                        popupWindow = DisplayPPUtils.showPopwindow(view, getWindow(), tvTitle);
                    }
                }

                break;
        }

    }

    private void showCountDown() {
        // Counts down 60 seconds in 1-second ticks, showing whole seconds left: 45300 ms remaining
        // shows "45秒". Clicks stay disabled until onFinish.
        timer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                tvSendCode.setText(millisUntilFinished / 1000 + "秒");
                tvSendCode.setClickable(false);
            }

            public void onFinish() {
                tvSendCode.setText("重新获取");
                tvSendCode.setClickable(true);
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    /**
     * EasyPermissions calls this after every permission in the PRC_PHOTO_PICKER request is
     * granted, resuming the pick that was waiting.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoAfterPermission() {
        if (mPendingSnplLayout != null) {
            choicePhotoWrapper(mPendingSnplLayout);
        }
    }

    /**
     * maxChooseCount is the room left in the layout: a layout allowing 3 that already holds 1
     * photo allows 2 more.
     */
    private void choicePhotoWrapper(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .maxChooseCount(bgaSortableNinePhotoLayout.getMaxItemCount() - bgaSortableNinePhotoLayout.getItemCount())
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build();
            // The request code is chosen by layout id, so onActivityResult adds the photos to the
            // layout that asked.
            if (bgaSortableNinePhotoLayout.getId() == snplMomentAddPhotosFront_ID) {
                startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);

            } else if (bgaSortableNinePhotoLayout.getId() == snplMomentAddPhotosBack_ID) {
                startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO_BACK);
            }

        } else {
            // The layout is remembered before asking, because the granted callback has no other
            // way to know which layout to open.
            mPendingSnplLayout = bgaSortableNinePhotoLayout;
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are appended to the layout's list; preview results replace the whole list
        // of the layout that opened the preview.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            snplMomentAddPhotosFront.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO_BACK) {
            snplMomentAddPhotosBack.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW && mPreviewSnplLayout != null) {
            mPreviewSnplLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, ArrayList<String> arrayList) {
        choicePhotoWrapper(bgaSortableNinePhotoLayout);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
        // Removes the photo at the tapped index from whichever of the two layouts sent the event.
        if (bgaSortableNinePhotoLayout.getId() == snplMomentAddPhotosFront_ID) {
            snplMomentAddPhotosFront.removeItem(i);

        } else if (bgaSortableNinePhotoLayout.getId() == snplMomentAddPhotosBack_ID) {

            snplMomentAddPhotosBack.removeItem(i);
        }

    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, String model, ArrayList<String> models) {
        // The tapped layout's whole list is both previewed and preselected, starting at the tapped
        // index.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(1)
                .currentPosition(i)
                .isFromTakePhoto(false)
                .build();
        // Saved so onActivityResult knows which layout receives the preview result.
        mPreviewSnplLayout = bgaSortableNinePhotoLayout;
        startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, int i, int i1, ArrayList<String> arrayList) {
        Toast.makeText(this, "排序发生变化", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 结果交给 EasyPermissions 分发到 onPermissionsGranted / onPermissionsDenied
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        //没什么有意义的事情可做
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        if (requestCode == PRC_PHOTO_PICKER) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the first two thumbnail URLs as front and back, in upload order, which puts front
     * photos first; minUrls must therefore hold at least two entries.
     */
    protected void doFbPcHttp(UploadImageResult result) {
        if (result != null) {
            ArrayList<String> imageUrls = result.urls;  //大图
            List<String> imageMinUrls = result.minUrls; //缩率图
            idCardFrontImg = imageMinUrls.get(0);
            idCardBackImg = imageMinUrls.get(1);

            // Combines the submit-time snapshot, the committed address codes and id, which is
            // empty for a first application.
            String json = JsonUtils.toJson(new StoreWorkerCertificateReq(name, mobile, validCode, proId, cityID, areaId, address, idCard, idCardFrontImg, idCardBackImg, major, id));

            LReqEntity lReqEntity = new LReqEntity("https://app.server.example/lanhan-interface/lanhan/user/workerCertificate", null, json);
            userHandler.request(lReqEntity, UserHandler.WORKERCERTIFICATE);

        }
    }

    /**
     * Sends an empty common request body; the reply is handled under GETWORKERCERTIFICATEINFO.
     */
    protected void doHttpGetInfo() {
        String json = JsonUtils.toJson(new CommonRequest());

        LReqEntity lReqEntity = new LReqEntity("https://app.server.example/lanhan-interface/lanhan/user/getWorkerCertificateInfo", null, json);
        userHandler.request(lReqEntity, UserHandler.GETWORKERCERTIFICATEINFO);
    }

    /**
     * level is 3, 2 or 1 as in the type field, and code is the parent's code, empty for the
     * province level. The reply comes back as GET_ADDRESS.
     */
    public void getCityByCode(String code, int level) {
        String json = JsonUtils.toJson(new CityAddressReq(level, code)); //level城市级别 1：区，2：城市，3：省
        LReqEntity entity = new LReqEntity("https://app.server.example/lanhan-interface/area/getAreasList", null, json);
        productDetailsHandler.request(entity, ProductDetailsHandler.GET_ADDRESS);
    }


    /**
     * 隐藏软键盘
     */
    protected void hideInput() {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window's decor view has not been created yet, and the
        // check skips hiding in that case.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

    }

    /**
     * Reads the whole city2.json asset in 1 KB chunks and parses it with Gson into the nested
     * province list. If anything throws, the error is printed and provineceList keeps its empty
     * starting list, so loaded records show blank address names.
     */
    private void initJsonData() {//解析数据
        String JsonData = "";
        try {
            StringBuffer sb = new StringBuffer();
            AssetManager am = this.getApplicationContext().getAssets();
            InputStream is = am.open("city2.json");

            int len = -1;
            byte[] buf = new byte[1024];
            while ((len = is.read(buf)) != -1) {
                sb.append(new String(buf, 0, len, "utf-8"));
            }
            is.close();
            JsonData = sb.toString();
            Gson gson = new Gson();
            Type listType = new TypeToken<List<CityEntity>>() {
            }.getType();
            //把JsonData数据转换成list数据
            provineceList = gson.fromJson(JsonData, listType);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any running countdown so its ticks don't update views of a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        ActivityUtils.getInstance().popActivity(this);
    }

}
