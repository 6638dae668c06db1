/*
 * Collects a merchant's certification details (name, ID number, phone, SMS code, a
 * province/city/district address, street address and three photos: ID front, ID back and business
 * licence) and submits them in two network steps. On creation it parses a bundled city tree,
 * builds the request handlers and the address popup, then asks the server for any saved
 * certification; if one comes back the form is filled and status becomes 2, which makes the inputs
 * unclickable until the edit link is tapped. Submitting compresses the three photos on a worker
 * thread and hands the upload request to mHandler. When the upload succeeds, the certification
 * request is sent with the returned image URLs. Every server reply comes back through
 * onResultHandler, dispatched by action id, while photo picking goes through a permission check
 * and activity results keyed by request code.
 */
package com.qualaLia.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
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
import com.qualaLia.entity.GetStorekeeperCertificateInfoBean;
import com.qualaLia.entity.UploadImageResult;
import com.qualaLia.http.CommonRequest;
import com.qualaLia.http.handler.ProductDetailsHandler;
import com.qualaLia.http.handler.UploadImageHandler;
import com.qualaLia.http.handler.UserHandler;
import com.qualaLia.http.request.CityAddressReq;
import com.qualaLia.http.request.GetAuthCodeReq;
import com.qualaLia.http.request.StoreKeeperCertificateReq;
import com.qualaLia.http.response.AddressResp;
import com.qualaLia.http.response.GetStorekeeperCertificateInfoResp;
import com.qualaLia.ui.adapter.CityAddressAdapter;
import com.qualaLia.utils.CommonUtil;
import com.qualaLia.utils.DisplayPPUtils;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.LanHanUtils;
import com.qualaLia.utils.PictureUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

//商家认证
public class MerchantCertificationActivity extends LActivity implements
        EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {

    private static final String TAG = "MerchantCertificationAc";

    /**
     * Request codes: 1 tags the storage and camera permission request so
     * choicePhotoAfterPermission runs again once it is granted, 2 is the preview screen, and 3, 4
     * and 5 route picker results to the front, back and licence layouts in onActivityResult.
     */
    private static final int PRC_PHOTO_PICKER = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    private static final int RC_CHOOSE_PHOTO = 3;
    private static final int RC_CHOOSE_PHOTO_BACK = 4;
    private static final int RC_CHOOSE_PHOTO_LICENSE = 5;

    /**
     * Each nine-photo layout holds the local paths picked for one image; submit reads index 0 of
     * each, so the order front, back, licence fixes the order of files in the upload and of the
     * URLs read back in doFbPcHttp.
     */
    @BindView(R.id.snpl_moment_add_photos_front)
    BGASortableNinePhotoLayout snplMomentAddPhotosFront; // 正面照片
    @BindView(R.id.snpl_moment_add_photos_back)
    BGASortableNinePhotoLayout snplMomentAddPhotosBack; // 背面照片
    @BindView(R.id.snpl_moment_add_photos_licence)
    BGASortableNinePhotoLayout snplMomentAddPhotosLicence; // 营业执照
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
    @BindView(R.id.edittext_valid_code)
    EditText edittextValidCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_sumbit)
    Button btnSumbit;
    /**
     * Built up as the user picks province, city and district, joined with single spaces, and
     * written to tvAddress only when the district is picked.
     */
    String city_name;
    //    地址框框
    String province = "";
    String city = "";
    String county = "";
    /**
     * Filled from etAddress in submit and sent as the street address in the certification request.
     */
    String address = ""; // 详细地址
    /**
     * These containers show images already stored on the server; tapping the image view inside one
     * hides the container and shows the matching picker layout instead.
     */
    @BindView(R.id.relativelayout_licence)
    RelativeLayout relativelayoutLicence;
    @BindView(R.id.relativelayout_front)
    RelativeLayout relativelayoutFront;
    @BindView(R.id.relativelayout_back)
    RelativeLayout relativelayoutBack;
    @BindView(R.id.iv_front)
    ImageView ivFront;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_licence)
    ImageView ivLicence;
    @BindView(R.id.et_address)
    EditText etAddress;
    /**
     * Rebuilt on every submit: cleared, filled with the front, back and licence paths in that
     * order, then entries 0 to 2 are replaced by compressed copies when external storage is
     * available.
     */
    private ArrayList<String> mSelectedImgs = new ArrayList<>();
    /**
     * Layout that asked for a photo while permission was missing; choicePhotoAfterPermission
     * reopens the picker for it after the grant.
     */
    private BGASortableNinePhotoLayout mPendingSnplLayout;
    /**
     * Layout whose photos were opened in the preview screen, so the preview result can be written
     * back to the right slot.
     */
    private BGASortableNinePhotoLayout mPreviewSnplLayout;
    private UploadImageHandler uploadImageHandler;
    /**
     * Countdown for the send-code button, kept in a field so onDestroy can cancel it.
     */
    private CountDownTimer timer;
    /**
     * Built without a Looper argument, so it is bound to the thread that creates the activity; the
     * upload worker thread passes its finished request here, and the upload-success branch posts
     * file cleanup through it.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every message sent here carries the LReqEntity built in submit; the upload reply
            // returns to onResultHandler under UPLOAD_IMAGE_HANDLER.
            uploadImageHandler.request((LReqEntity) msg.obj, UploadImageHandler.UPLOAD_IMAGE_HANDLER);
        }
    };

    /**
     * name, idCard, mobile and validCode are captured by submit before the upload starts and read
     * later by doFbPcHttp once the upload reply arrives, so they must stay unchanged in between.
     */
    String name;

    String idCard;

    String mobile;
    //验证码
    String validCode;

    //商家身份证正面照片
    String idCardFrontImg;
    //商家身份证反面照片
    String idCardBackImg;
    //商家营业执照照片
    String certificateImg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are bound again in onLCreate right after setContentView, which is where this
        // layout is set.
        ButterKnife.bind(this);
    }

    /**
     * View ids of the three photo layouts, cached in initView; the photo callbacks receive a
     * layout and compare its id with these to find which image slot raised the event.
     */
    int snplMomentAddPhotosFront_ID;
    int snplMomentAddPhotosBack_ID;
    int snplMomentAddPhotosLicence_ID;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_merchant_certification);
        ButterKnife.bind(this);
        // Registered with ActivityUtils here and unregistered in onDestroy.
        ActivityUtils.getInstance().pushActivity(this);
        //解析城市JSON
        initJsonData();
        // Order matters: initData creates userHandler before doHttpGetInfo uses it, and
        // initJsonData must have filled provineceList before the saved-info reply maps area codes
        // to names.
        initData();
        initView();
        doHttpGetInfo();
    }

    UserHandler userHandler;
    private ProductDetailsHandler productDetailsHandler;

    /**
     * Each handler is built with this activity; replies are told apart in onResultHandler by the
     * action id given to request.
     */
    private void initData() {
        userHandler = new UserHandler(this);
        productDetailsHandler = new ProductDetailsHandler(this);
        uploadImageHandler = new UploadImageHandler(this);
    }

    /**
     * Caches the layout ids, makes this activity the delegate of all three photo layouts, and
     * inflates the address popup content once so every address pick reuses the same list and
     * labels.
     */
    private void initView() {

        tvTitle.setText("商家认证");
        snplMomentAddPhotosFront_ID = snplMomentAddPhotosFront.getId();
        snplMomentAddPhotosBack_ID = snplMomentAddPhotosBack.getId();
        snplMomentAddPhotosLicence_ID = snplMomentAddPhotosLicence.getId();
        snplMomentAddPhotosFront.setDelegate(this);
        snplMomentAddPhotosBack.setDelegate(this);
        snplMomentAddPhotosLicence.setDelegate(this);
        view = LayoutInflater.from(this).inflate(R.layout.diago_city_choose, null);
        listTask = (ListView) view.findViewById(R.id.list_city);
        tv_city_name = (TextView) view.findViewById(R.id.tv_city_name);
        tv_p_name = (TextView) view.findViewById(R.id.tv_p_name);
        tv_c_name = (TextView) view.findViewById(R.id.tv_c_name);
        tv_t_name = (TextView) view.findViewById(R.id.tv_t_name);
        // 依次选择省(3)、市(2)、区(1)
        listTask.setOnItemClickListener((parent, view, position, id) -> {
            // One list serves all three levels, with type holding the level (3 province, 2 city, 1
            // district). A tap stores the pick and requests the next level using the tapped code;
            // the reply swaps the list's adapter. For example, tapping a province with code P sets
            // type to 2 and calls getCityByCode(P, 2).
            AddressBean bean = data.get(position);
            String name = bean.getName();
            String code = bean.getCode();
            switch (type) {
                case 3:
                    city_name = name;
                    type = 2;
                    tv_p_name.setText(name);
                    pickProName = name;
                    pickProId = code;
                    getCityByCode(code, type);
                    break;
                case 2:
                    // Appends with a space, so after two taps city_name reads "Province City".
                    city_name += " " + name;
                    type = 1;
                    tv_c_name.setText(name);
                    pickCityName = name;
                    pickCityId = code;
                    getCityByCode(code, type);
                    break;
                // A district tap commits the choice: only here do the provisional pick values
                // become the fields sent on submit, so leaving the popup halfway keeps the
                // previously committed address.
                default:
                    city_name += " " + name;
                    proName = pickProName;
                    proId = pickProId;
                    cityName = pickCityName;
                    cityID = pickCityId;
                    areaName = name;
                    areaId = code;
                    popupWindow.dismiss();
                    tv_t_name.setText(name);
                    tvAddress.setText(city_name);
                    break;
            }
        });
    }

    /**
     * Every editing action is refused while status is 0 or 1; status starts at -1 and becomes 2
     * when a saved record is loaded.
     */
    @OnClick({R.id.btn_back, R.id.btn_sumbit, R.id.iv_back, R.id.iv_front, R.id.iv_licence, R.id.tv_address, R.id.tv_edit, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_sumbit:
                if (status == 0) {
                    T.ss("审核中,不可编辑和提交");
                    return;
                }
                if (status == 1) {
                    T.ss("审核通过,不可再编辑和提交");
                    return;
                }
                submit();
                break;
            case R.id.iv_back:
                if (status == 0) {
                    T.ss("审核中,不可编辑和提交");
                    return;
                }
                if (status == 1) {
                    T.ss("审核通过,不可再编辑和提交");
                    return;
                }
                // Swaps the server image container for the picker layout before opening the
                // picker, so the newly picked local photo takes the place of the shown one.
                relativelayoutBack.setVisibility(View.GONE);
                snplMomentAddPhotosBack.setVisibility(View.VISIBLE);
                choicePhotoWrapper(snplMomentAddPhotosBack);
                break;
            case R.id.iv_front:
                if (status == 0) {
                    T.ss("审核中,不可编辑和提交");
                    return;
                }
                if (status == 1) {
                    T.ss("审核通过,不可再编辑和提交");
                    return;
                }
                relativelayoutFront.setVisibility(View.GONE);
                snplMomentAddPhotosFront.setVisibility(View.VISIBLE);
                choicePhotoWrapper(snplMomentAddPhotosFront);
                break;
            case R.id.iv_licence:
                if (status == 0) {
                    T.ss("审核中,不可编辑和提交");
                    return;
                }
                if (status == 1) {
                    T.ss("审核通过,不可再编辑和提交");
                    return;
                }
                relativelayoutLicence.setVisibility(View.GONE);
                snplMomentAddPhotosLicence.setVisibility(View.VISIBLE);
                choicePhotoWrapper(snplMomentAddPhotosLicence);
                break;
            case R.id.tv_address:
                if (status == 0) {
                    T.ss("审核中,不可编辑和提交");
                    return;
                }
                if (status == 1) {
                    T.ss("审核通过,不可再编辑和提交");
                    return;
                }
                hideInput();
                // Clearing popupWindow makes the next GET_ADDRESS reply open a new popup;
                // city_name and type restart at the province level, and the first request goes out
                // with an empty parent code.
                popupWindow = null;
                city_name = "";
                type = 3;
                getCityByCode("", type);

                break;
            case R.id.tv_edit:
                if (status == 0) {
                    T.ss("审核中,不可编辑和提交");
                    return;
                }
                if (status == 1) {
                    T.ss("审核通过,不可再编辑和提交");
                    return;
                }
                // With -1 no saved record exists and only a hint is shown; with 2 every field and
                // the submit button are made clickable again, undoing the lock applied when the
                // saved record loaded.
                if (status == -1) {
                    T.ss("请编辑信息后再提交");
                    return;
                }
                if (status == 2) {
                    T.ss("请重新编辑信息后再提交");
                    edittextName.setClickable(true);
                    edittextCsertifycardNum.setClickable(true);
                    edittextPhonenumber.setClickable(true);
                    edittextValidCode.setClickable(true);
                    tvSendCode.setClickable(true);
                    tvAddress.setClickable(true);
                    etAddress.setClickable(true);
                    relativelayoutFront.setClickable(true);
                    relativelayoutBack.setClickable(true);
                    relativelayoutLicence.setClickable(true);
                    btnSumbit.setClickable(true);

                }
                break;
            case R.id.tv_send_code:
                // Sending a code is ignored without a message for statuses 0 and 1, unlike the
                // other actions, which show a hint.
                if (status == 0) {
                    return;
                }
                if (status == 1) {
                    return;
                }
                //发送验证码
                requestGetAuthCode();
                break;
        }
    }

    /**
     * Reads and trims the inputs, then validates in this order: phone present, phone format, name,
     * ID number, code, chosen address; the first failure shows its message and stops. Each photo
     * layout must then hold at least one picture before compression and request building move to a
     * worker thread.
     */
    private void submit() {
        CommonUtil.closeBoard(this);
        name = edittextName.getText().toString().trim();
        idCard = edittextCsertifycardNum.getText().toString().trim();
        mobile = edittextPhonenumber.getText().toString().trim();
        validCode = edittextValidCode.getText().toString().trim();
        address = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            T.ss("请输入手机号码");
            return;
        } else if (!LMobileInfo.isMobileNO(mobile)) {
            T.ss("手机号码输入错误");
            return;
        } else if (TextUtils.isEmpty(name)) {
            T.ss("请输入真实姓名");
            return;
        } else if (TextUtils.isEmpty(idCard)) {
            T.ss("请输入身份证号");
            return;
        } else if (TextUtils.isEmpty(validCode)) {
            T.ss("请输入验证码");
            return;
        } else if (TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
            T.ss("请选择地址");
            return;
        }
        showProgressDialog("请求中...");
        if (snplMomentAddPhotosFront.getData().size() == 0) {
            return;
        }
        if (snplMomentAddPhotosBack.getData().size() == 0) {
            return;
        }
        if (snplMomentAddPhotosLicence.getData().size() == 0) {
            return;
        }
        showProgressDialog("请求中");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The list is rebuilt inside the worker so that indices 0, 1 and 2 line up with
                // front, back and licence for the compression step below.
                mSelectedImgs.clear();
                mSelectedImgs.addAll(snplMomentAddPhotosFront.getData());
                mSelectedImgs.addAll(snplMomentAddPhotosBack.getData());
                mSelectedImgs.addAll(snplMomentAddPhotosLicence.getData());
                List<File> files = new ArrayList<>();

                for (int i = 0; i < mSelectedImgs.size(); i++) {
                    // 压缩图片
                    if (SDCardUtils.isSDCardEnable()) {
                        // Indices 0, 1 and 2 are replaced by compressed copies of the first front,
                        // back and licence photo; without external storage the original paths are
                        // uploaded unchanged.
                        if (i == 0) {
                            String filePath = snplMomentAddPhotosFront.getData().get(0);
                            String compressedPath = PictureUtils.compressImageFromFile(mContext, filePath);// 压缩图片
                            mSelectedImgs.set(i, compressedPath);
                        } else if (i == 1) {
                            String filePath = snplMomentAddPhotosBack.getData().get(0);
                            String compressedPath = PictureUtils.compressImageFromFile(mContext, filePath);// 压缩图片
                            mSelectedImgs.set(i, compressedPath);
                        } else if (i == 2) {
                            String filePath = snplMomentAddPhotosLicence.getData().get(0);
                            String compressedPath = PictureUtils.compressImageFromFile(mContext, filePath);// 压缩图片
                            mSelectedImgs.set(i, compressedPath);
                        }
                    }


                    File file = new File(mSelectedImgs.get(i));
                    files.add(file);
                }
                Map<String, String> urlParams = new HashMap<>();
                urlParams.put("type", "1");
                List<LReqFile> reqFiles = new ArrayList<>();
                for (File file : files) {
                    // Each file goes up as a JPEG part named after its file; the server's URL list
                    // is read back by position, so this order must match front, back, licence.
                    reqFiles.add(new LReqFile(file.getName(), file, LReqFileType.JPEG));
                }
                LReqEntity reqEntity = new LReqEntity("https://api.example/lanhan-interface/uploader/upload", urlParams, null, reqFiles, LReqEncode.UTF8);
                // The message what value is 0, which handleMessage does not check; it only starts
                // the upload with the attached entity.
                mHandler.obtainMessage(0, reqEntity).sendToTarget();
            }
        }).start();

    }


    /**
     * Checks only that the phone is non-empty and exactly 11 characters, a looser test than the
     * isMobileNO check in submit; the reply comes back as UserHandler.CODE and on success starts
     * the 60-second countdown.
     */
    private void requestGetAuthCode() {
        CommonUtil.closeBoard(this);
        String phone = edittextPhonenumber.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            T.ss("请输入手机号码");
            return;
        } else if (phone.length() != 11) {
            T.ss("请输入正确的手机号码");
            return;
        }
        showProgressDialog("请求中...");

        String json = JsonUtils.toJson(new GetAuthCodeReq(phone, "YOUR_ASK_KEY"));
        LReqEntity reqEntity = new LReqEntity("https://api.example/lanhan-interface/user/queryValidCode", null, json);
        userHandler.request(reqEntity, UserHandler.CODE);
    }

    @Override
    public void onResultHandler(LMessage lMessage, int actionId) {
        super.onResultHandler(lMessage, actionId);
        dismissProgressDialog();
        switch (actionId) {
            case ProductDetailsHandler.GET_ADDRESS:
                if ((lMessage != null) && (lMessage.getArg1() == 0)) {
                    AddressResp resp = (AddressResp) lMessage.getObj();
                    // The new level replaces data, which the list click listener indexes by
                    // position, so data and the adapter are swapped together.
                    data = resp.data;
                    CityAddressAdapter adapter = new CityAddressAdapter(data);
                    listTask.setAdapter(adapter);
                    // A popup is created only for the first reply after tv_address is tapped; the
                    // city and district levels just swap the adapter inside that same popup.
                    if (popupWindow == null) {
                        popupWindow = DisplayPPUtils.showPopwindow(view, getWindow(), tvTitle);
                    }
                }
                break;
            case UploadImageHandler.UPLOAD_IMAGE_HANDLER:
                if ((lMessage != null) && (lMessage.getObj() != null) && (lMessage.getArg1() == 0)) {
                    // 上传图片成功
                    UploadImageResult result = (UploadImageResult) lMessage.getObj();
                    if (result.urls != null && result.urls.size() > 0) {
                        T.ss("图片上传成功！");

                        // Sends the certification request using the uploaded image URLs, then
                        // queues deletion of the two photo directories given by PictureUtils on
                        // mHandler's thread.
                        doFbPcHttp(result);

                        if (SDCardUtils.isSDCardEnable()) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    PictureUtils.deleteFile(PictureUtils.getTakePhotoDir(mContext));
                                    PictureUtils.deleteFile(PictureUtils.getTakeHeadPhotoDir(mContext));
                                }
                            });
                        }
                    } else {
                        dismissProgressDialog();
                        T.ss("图片上传失败");
                    }
                } else {
                    dismissProgressDialog();
                    T.ss("图片上传失败");
                }
                break;
            case UserHandler.CODE:
                // The countdown starts only on success; on failure the server's message string is
                // shown.
                if ((lMessage != null) && (lMessage.getArg1() == 0)) {
                    T.ss("验证码已发送至手机，请注意查收。");
                    showCountDown();
                } else if (lMessage != null) {
                    T.ss(lMessage.getStr());
                }
                break;
            case UserHandler.STOREKEEPERCERTIFICATE:
                dismissProgressDialog();
                // On success the screen closes; otherwise the server's message string is shown and
                // the form stays open.
                if ((lMessage != null) && (lMessage.getObj() != null) && (lMessage.getArg1() == 0)) {
                    T.ss("商家认证申请发送成功");
                    finish();
                } else if (lMessage != null) {
                    T.ss(lMessage.getStr());
                }
                break;
            case UserHandler.GETSTOREKEEPERCERTIFICATEINFO:
                // Fills the form from a saved certification. Its id is kept so a later submit
                // sends it with the request, and status becomes 2, which runs the relabelling
                // branch below and locks the inputs until tv_edit is tapped.
                if ((lMessage != null) && (lMessage.getArg1() == 0)) {
                    GetStorekeeperCertificateInfoResp obj = (GetStorekeeperCertificateInfoResp) lMessage.getObj();
                    if (obj.data != null) {
                        getStorekeeperCertificateInfoBean = obj.data;
                        id = getStorekeeperCertificateInfoBean.getId();
                        status = 2;
                        edittextName.setText(getStorekeeperCertificateInfoBean.getName());
                        edittextCsertifycardNum.setText(getStorekeeperCertificateInfoBean.getIdCard());
                        edittextPhonenumber.setText(getStorekeeperCertificateInfoBean.getMobile());

                        // The saved codes become the committed address values, so a resubmit
                        // without picking a new address sends the same province, city and
                        // district.
                        proId = getStorekeeperCertificateInfoBean.getProvince();
                        cityID = getStorekeeperCertificateInfoBean.getCity();
                        areaId = getStorekeeperCertificateInfoBean.getCounty();

                        etAddress.setText(getStorekeeperCertificateInfoBean.getAddress());
                        // Saved images appear in the containers while the picker layouts are
                        // hidden and stay empty; submit checks the picker layouts, so all three
                        // photos must be picked again before a resubmit.
                        relativelayoutFront.setVisibility(View.VISIBLE);
                        relativelayoutFront.setBackground(null);
                        relativelayoutBack.setVisibility(View.VISIBLE);
                        relativelayoutBack.setBackground(null);
                        relativelayoutLicence.setVisibility(View.VISIBLE);
                        relativelayoutLicence.setBackground(null);
                        LanHanUtils.loadImg(getStorekeeperCertificateInfoBean.getIdCardFrontImg(), ivFront);
                        LanHanUtils.loadImg(getStorekeeperCertificateInfoBean.getIdCardBackImg(), ivBack);
                        LanHanUtils.loadImg(getStorekeeperCertificateInfoBean.getCertificateImg(), ivLicence);
                        snplMomentAddPhotosFront.setVisibility(View.GONE);
                        snplMomentAddPhotosBack.setVisibility(View.GONE);
                        snplMomentAddPhotosLicence.setVisibility(View.GONE);
                        // 根据省市区code查出名称
                        String p_name = "";
                        String c_name = "";
                        String t_name = "";
                        // Walks the bundled tree: the province matching the saved code, then its
                        // matching city, then its matching district, turning codes into names. A
                        // level with no match leaves its name empty, so the label can read
                        // "Province  " with trailing spaces.
                        for (int i = 0; i < provineceList.size(); i++) {
                            if (provineceList.get(i).getCode().equals(getStorekeeperCertificateInfoBean.getProvince())) {
                                p_name = provineceList.get(i).getName();
                                cityList = provineceList.get(i).getAreaList();
                                for (int j = 0; j < cityList.size(); j++) {
                                    if (cityList.get(j).getCode().equals(getStorekeeperCertificateInfoBean.getCity())) {
                                        c_name = cityList.get(j).getName();
                                        areaList = cityList.get(j).getAreaList();
                                        for (int k = 0; k < areaList.size(); k++) {
                                            if (areaList.get(k).getCode().equals(getStorekeeperCertificateInfoBean.getCounty())) {
                                                t_name = areaList.get(k).getName();
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        tvAddress.setText(p_name + " " + c_name + " " + t_name);
                        switch (status) {
                            // Review pending: the inputs lose focus and the submit button is
                            // hidden.
                            case 0:
                                tvTitle.setText("商家认证审核中");
                                T.ss("商家认证审核中！");
                                edittextName.setFocusable(false);
                                edittextCsertifycardNum.setFocusable(false);
                                edittextPhonenumber.setFocusable(false);
                                edittextValidCode.setFocusable(false);
                                tvSendCode.setFocusable(false);
                                tvAddress.setFocusable(false);
                                etAddress.setFocusable(false);
                                relativelayoutFront.setFocusable(false);
                                relativelayoutBack.setFocusable(false);
                                relativelayoutLicence.setFocusable(false);
                                btnSumbit.setVisibility(View.GONE);
                                break;
                            // Review passed: the inputs lose focus and the submit button is
                            // hidden, as in the pending case.
                            case 1:
                                tvTitle.setText("商家认证审核成功");
                                T.ss("商家认证审核已成功！");
                                edittextName.setFocusable(false);
                                edittextCsertifycardNum.setFocusable(false);
                                edittextPhonenumber.setFocusable(false);
                                edittextValidCode.setFocusable(false);
                                tvSendCode.setFocusable(false);
                                tvAddress.setFocusable(false);
                                etAddress.setFocusable(false);
                                relativelayoutFront.setFocusable(false);
                                relativelayoutBack.setFocusable(false);
                                relativelayoutLicence.setFocusable(false);
                                btnSumbit.setVisibility(View.GONE);
                                break;
                            // Review failed: the inputs and button are made unclickable and the
                            // button is relabelled; tapping tv_edit while status is 2 makes them
                            // clickable again.
                            case 2:
                                tvTitle.setText("商家认证审核失败");
                                T.ss("请重新编辑信息再提交！");
                                edittextName.setClickable(false);
                                edittextCsertifycardNum.setClickable(false);
                                edittextPhonenumber.setClickable(false);
                                edittextValidCode.setClickable(false);
                                tvSendCode.setClickable(false);
                                tvAddress.setClickable(false);
                                etAddress.setClickable(false);
                                relativelayoutFront.setClickable(false);
                                relativelayoutBack.setClickable(false);
                                relativelayoutLicence.setClickable(false);
                                btnSumbit.setClickable(false);
                                btnSumbit.setText("重新提交");
                                btnSumbit.setVisibility(View.VISIBLE);
                                break;
                        }
                    } else {
                        // No saved record: the server-image containers are hidden and the empty
                        // picker layouts are shown for a new application.
                        relativelayoutFront.setVisibility(View.GONE);
                        relativelayoutBack.setVisibility(View.GONE);
                        relativelayoutLicence.setVisibility(View.GONE);
                        snplMomentAddPhotosFront.setVisibility(View.VISIBLE);
                        snplMomentAddPhotosBack.setVisibility(View.VISIBLE);
                        snplMomentAddPhotosLicence.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }

    }

    /**
     * Counts down 60 s in 1 s ticks; each tick shows the remaining whole seconds, e.g. 59 500 ms
     * left shows 59, and keeps the button unclickable until onFinish relabels it and makes it
     * clickable again.
     */
    private void showCountDown() {
        timer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tvSendCode.setText((millisUntilFinished / 1000) + "秒");
                tvSendCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                tvSendCode.setText("重新获取");
                tvSendCode.setClickable(true);
            }
        }.start();
    }

    /**
     * Runs again when the PRC_PHOTO_PICKER request is granted and reopens the picker for the
     * layout that was stored before the request.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoAfterPermission() {
        if (mPendingSnplLayout != null) {
            choicePhotoWrapper(mPendingSnplLayout);
        }
    }

    /**
     * Needs storage and camera permission; without it the layout is remembered and permission
     * requested. The picker allows as many photos as the layout has free slots, max minus current,
     * e.g. a layout with max 3 holding 1 allows 2. The layout's id picks the request code so the
     * result lands in the right slot.
     */
    private void choicePhotoWrapper(BGASortableNinePhotoLayout photoLayout) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .maxChooseCount(photoLayout.getMaxItemCount() - photoLayout.getItemCount()) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            if (photoLayout.getId() == snplMomentAddPhotosFront_ID) {
                startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
            } else if (photoLayout.getId() == snplMomentAddPhotosBack_ID) {
                startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO_BACK);
            } else if (photoLayout.getId() == snplMomentAddPhotosLicence_ID) {
                startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO_LICENSE);
            }
        } else {
            mPendingSnplLayout = photoLayout;
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    /**
     * Picked photos are appended to the layout matching the request code, while a preview result
     * replaces the whole data of the layout stored in mPreviewSnplLayout.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            snplMomentAddPhotosFront.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO_BACK) {
            snplMomentAddPhotosBack.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO_LICENSE) {
            snplMomentAddPhotosLicence.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));

        } else if (requestCode == RC_PHOTO_PREVIEW && mPreviewSnplLayout != null) {
            mPreviewSnplLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper(sortableNinePhotoLayout);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the tapped item from whichever of the three layouts raised the event, found by
        // comparing view ids.
        if (sortableNinePhotoLayout.getId() == snplMomentAddPhotosFront_ID) {
            snplMomentAddPhotosFront.removeItem(position);
        } else if (sortableNinePhotoLayout.getId() == snplMomentAddPhotosBack_ID) {
            snplMomentAddPhotosBack.removeItem(position);
        } else if (sortableNinePhotoLayout.getId() == snplMomentAddPhotosLicence_ID) {
            snplMomentAddPhotosLicence.removeItem(position);
        }

    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens a preview of the layout's photos at the tapped position with at most one kept; the
        // layout is stored so onActivityResult can write the kept selection back to it.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(1) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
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
     * Saved certification returned by the server, used while filling the form from it.
     */
    GetStorekeeperCertificateInfoBean getStorekeeperCertificateInfoBean;

    /**
     * Uses positions 0, 1 and 2 of minUrls for front, back and licence, matching the upload order,
     * together with the fields captured by submit. id is empty for a new application or the saved
     * record's id on a resubmit; the reply arrives as STOREKEEPERCERTIFICATE.
     */
    protected void doFbPcHttp(UploadImageResult result) {
        if (result != null) {
            ArrayList<String> urls = result.urls;
            List<String> minUrls = result.minUrls;
            idCardFrontImg = minUrls.get(0);
            idCardBackImg = minUrls.get(1);
            certificateImg = minUrls.get(2);
            String json = JsonUtils.toJson(new StoreKeeperCertificateReq(name, mobile, validCode, proId, cityID, areaId, address, idCard, idCardFrontImg, idCardBackImg, certificateImg, id));
            LReqEntity reqEntity = new LReqEntity("https://api.example/lanhan-interface/lanhan/user/storekeeperCertificate", null, json);
            userHandler.request(reqEntity, UserHandler.STOREKEEPERCERTIFICATE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        ActivityUtils.getInstance().popActivity(this);
    }

    /**
     * Empty until a saved record supplies its id.
     */
    private String id = "";
    /**
     * -1 means no saved record loaded and 2 means one was loaded; 0 and 1 block every edit and
     * submit in onViewClicked.
     */
    int status = -1;

    /**
     * Asks for the saved certification with a CommonRequest body; the reply is handled under
     * GETSTOREKEEPERCERTIFICATEINFO.
     */
    protected void doHttpGetInfo() {

        String json = JsonUtils.toJson(new CommonRequest());
        LReqEntity reqEntity = new LReqEntity("https://api.example/lanhan-interface//lanhan/user/getStorekeeperCertificateInfo", null, json);
        userHandler.request(reqEntity, UserHandler.GETSTOREKEEPERCERTIFICATEINFO);
    }

    /**
     * type is the level being requested (3, 2 or 1) and code the parent's code; the list arrives
     * in onResultHandler as GET_ADDRESS.
     */
    public void getCityByCode(String code, int type) {
        String json = JsonUtils.toJson(new CityAddressReq(type, code));
        LReqEntity reqEntity = new LReqEntity("https://api.example/lanhan-interface/area/getAreasList", null, json);
        productDetailsHandler.request(reqEntity, ProductDetailsHandler.GET_ADDRESS);
    }

    /**
     * Entries of the level currently shown in the address list, indexed by click position.
     */
    private List<AddressBean> data;
    private TextView tv_city_name;
    private TextView tv_p_name;
    private TextView tv_c_name;
    private TextView tv_t_name;
    ListView listTask;
    private PopupWindow popupWindow;
    private View view;
    /**
     * Level of the next pick: 3 province, 2 city, 1 district; reset to 3 each time the address
     * field is tapped.
     */
    int type = 3;
    /**
     * Committed address values sent on submit, updated only by a district pick or a loaded saved
     * record.
     */
    private String proName, proId, cityName, cityID, areaName, areaId;
    /**
     * Provisional picks held while the user moves down the levels, copied to the committed values
     * on the district pick.
     */
    private String pickProName, pickProId, pickCityName, pickCityId;

    protected void hideInput() {
        // Uses the decor view's window token; if no decor view exists yet, nothing is hidden.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Bundled province tree in which each CityEntity holds its sub-areas through getAreaList;
     * cityList and areaList are overwritten during the code-to-name lookup.
     */
    List<CityEntity> provineceList = new ArrayList<>();
    List<CityEntity> cityList = new ArrayList<>();
    List<CityEntity> areaList = new ArrayList<>();

    //解析json数据
    private void initJsonData() {
        // Reads the asset city2.json fully into memory in 1024-byte chunks before parsing; on any
        // exception the stack trace is printed and provineceList keeps its previous value, an
        // empty list at first.
        try {
            InputStream inputStream = getApplicationContext().getAssets().open("city2.json");
            byte[] buffer = new byte[1024];
            int len = -1;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            while ((len = inputStream.read(buffer)) != -1) {
                bytes.write(buffer, 0, len);
            }
            inputStream.close();
            // 整体按utf-8解码，避免多字节字符被分块截断导致乱码
            String json = new String(bytes.toByteArray(), "utf-8");
            Gson gson = new Gson();
            // TypeToken keeps the generic List<CityEntity> type, which Gson cannot get from a
            // class literal alone.
            Type listType = new TypeToken<List<CityEntity>>() {
            }.getType();
            provineceList = gson.fromJson(json, listType);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
