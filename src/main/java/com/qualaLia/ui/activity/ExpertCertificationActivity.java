/*
 * Drives the expert certification form. On creation it loads a bundled province, city and county
 * tree from assets, creates the request handlers, wires the three photo grids and the address
 * popup, and asks the server for any existing certification record. The reply arrives in
 * onResultHandler, which fills the form, resolves the stored region codes to names through the
 * asset tree, and sets status, which then gates every edit action in onViewClicked. Submitting
 * takes two server round trips: a background thread compresses and uploads the ID front, ID back
 * and certificate photos, and only when the upload result returns does doFbPcHttp send the form
 * with the returned image URLs. Region picking is a three-level drill-down in which each tap on
 * the popup list requests the next level, driven by the shared type field.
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
import com.cyrevan.utils.SDCardUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualaLia.R;
import com.qualaLia.entity.AddressBean;
import com.qualaLia.entity.CityEntity;
import com.qualaLia.entity.GetExpertCertificateInfoBean;
import com.qualaLia.entity.UploadImageResult;
import com.qualaLia.http.CommonRequest;
import com.qualaLia.http.handler.ProductDetailsHandler;
import com.qualaLia.http.handler.UploadImageHandler;
import com.qualaLia.http.handler.UserHandler;
import com.qualaLia.http.request.CityAddressReq;
import com.qualaLia.http.request.GetAuthCodeReq;
import com.qualaLia.http.request.StoreExpertCertificateReq;
import com.qualaLia.http.response.AddressResp;
import com.qualaLia.http.response.GetExpertCertificateInfoResp;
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
 * Implements PermissionCallbacks so EasyPermissions can report whether storage and camera access
 * was granted or denied. Implements the nine-photo Delegate so taps on the three photo grids come
 * back here. Each delegate method tells the grids apart by comparing the view id against the ids
 * cached in initView.
 */
public class ExpertCertificationActivity extends LActivity implements EasyPermissions.PermissionCallbacks,
        BGASortableNinePhotoLayout.Delegate {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.edittext_name)
    EditText edittextName;
    @BindView(R.id.edittext_csertifycard_num)
    EditText edittextCsertifycardNum;
    @BindView(R.id.edittext_phonenumber)
    EditText edittextPhonenumber;
    @BindView(R.id.edittext_valid_code)
    EditText edittextValidCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_field)
    EditText etField;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.iv_front)
    ImageView ivFront;
    @BindView(R.id.relativelayout_front)
    RelativeLayout relativelayoutFront;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.relativelayout_back)
    RelativeLayout relativelayoutBack;
    @BindView(R.id.iv_licence)
    ImageView ivLicence;
    @BindView(R.id.relativelayout_licence)
    RelativeLayout relativelayoutLicence;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    /**
     * Request code for the certificate photo picker. Together with RC_CHOOSE_PHOTO and
     * RC_CHOOSE_PHOTO_BACK it tells onActivityResult which grid receives the chosen photos, so
     * these codes must stay distinct from each other and from RC_PHOTO_PREVIEW.
     */
    private static final int RC_CHOOSE_PHOTO_LICENSE = 5;
    @BindView(R.id.snpl_moment_add_photos_licence)
    BGASortableNinePhotoLayout snplMomentAddPhotosLicence;
    @BindView(R.id.btn_sumbit)
    Button btnSumbit;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Form values copied from the inputs at submit time. doFbPcHttp reads them only after the
     * upload round trip, so they hold what was captured at the last submit, not what is currently
     * typed.
     */
    String name;
    String idCard;
    String mobile;
    String validCode;
    String province = "";
    String city = "";
    String county = "";
    String address = "";
    String major = "";
    /**
     * Server id of an existing certification record, set when the record loads. It stays empty
     * when no record was returned and is sent back unchanged with each submission.
     */
    String id = "";
    String idCardFrontImg;
    String idCardBackImg;
    String certificateImg;
    /**
     * Label text built up while drilling through the region popup, one space-separated name per
     * level. It is shown in tvAddress once a county is picked.
     */
    String city_name;
    /**
     * Last record returned by the info request, read while the form is filled.
     */
    GetExpertCertificateInfoBean getStorekeeperCertificateInfoBean;
    private ProductDetailsHandler productDetailsHandler;
    private static final String TAG = "MerchantCertificationAc";
    private static final int PRC_PHOTO_PICKER = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    private static final int RC_CHOOSE_PHOTO = 3;
    UserHandler userHandler;
    private static final int RC_CHOOSE_PHOTO_BACK = 4;
    /**
     * Local image paths gathered on the upload thread in front, back, certificate order. That
     * order is what lets doFbPcHttp map returned URL positions 0, 1 and 2 to the three image
     * fields.
     */
    private ArrayList<String> mSelectedImgs = new ArrayList<>();
    /**
     * Grid that asked for photos while permissions were missing. It is remembered so
     * choicePhotoAfterPermission can reopen the picker for the same grid once access is granted.
     */
    private BGASortableNinePhotoLayout mPendingSnplLayout;
    /**
     * Grid whose photo was opened in preview, remembered so the preview result replaces that
     * grid's photos and not another's.
     */
    private BGASortableNinePhotoLayout mPreviewSnplLayout;

    private UploadImageHandler uploadImageHandler;
    private CountDownTimer timer;
    private PopupWindow popupWindow;
    private View view;
    @BindView(R.id.list_city)
    ListView listTask;
    /**
     * Ids of the three photo grids, cached in initView. choicePhotoWrapper and the delete callback
     * compare against them to choose a request code or the grid to change.
     */
    int snplMomentAddPhotosFront_ID;
    int snplMomentAddPhotosBack_ID;
    int snplMomentAddPhotosLicence_ID;
    @BindView(R.id.snpl_moment_add_photos_front)
    BGASortableNinePhotoLayout snplMomentAddPhotosFront;
    @BindView(R.id.snpl_moment_add_photos_back)
    BGASortableNinePhotoLayout snplMomentAddPhotosBack;
    private TextView tv_city_name;
    private TextView tv_p_name;
    private TextView tv_c_name;
    private TextView tv_t_name;
    /**
     * Current level of the region popup list as returned by the server. Positions clicked in the
     * popup index into this list.
     */
    private List<AddressBean> data;
    /**
     * Region codes and names that are actually submitted. They change only when a county is picked
     * or a stored record is loaded, so abandoning the popup part way keeps the previous choice.
     */
    private String proId;
    private String proName;
    private String cityID;
    private String cityName;
    private String areaId;
    private String areaName;
    /**
     * Province and city picked so far in the current popup session. They are held here until a
     * county completes the choice, and only then copied into the submitted fields.
     */
    private String pickProName, pickProId, pickCityName, pickCityId;
    /**
     * Handler created while the activity is constructed. The upload thread in submit hands its
     * request entity here, so the upload is started from this handler's thread rather than from
     * the worker.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Passes the entity posted by submit to the upload handler. Its result comes back
            // through onResultHandler under UPLOAD_IMAGE_HANDLER.
            uploadImageHandler.request((LReqEntity) msg.obj, UploadImageHandler.UPLOAD_IMAGE_HANDLER);
        }
    };
    /**
     * Level that the next region request asks for and the next popup tap fills: 3 for provinces, 2
     * for cities, 1 for counties. It is reset to 3 each time the address label is tapped.
     */
    int type = 3;
    /**
     * Review status of the loaded record, where -1 means no record has been loaded. Values 0 and 1
     * block editing, photo picking, code requests and submission in onViewClicked, while 2 allows
     * the form to be edited and resubmitted.
     */
    int status = -1;
    /**
     * Region tree parsed from the bundled asset. Each province's area list holds its cities, and
     * each city's area list holds its counties. cityList and areaList are overwritten with the
     * branches matched while a loaded record's codes are resolved to names.
     */
    List<CityEntity> provineceList = new ArrayList<>();
    List<CityEntity> cityList = new ArrayList<>();
    List<CityEntity> areaList = new ArrayList<>();

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_expert_certification);
        ButterKnife.bind(this);

        // The asset tree must be parsed before the record request is sent, because the response
        // handler looks up region names in provineceList.
        initJsonData();//解析省市区Json数据

        // Handlers must exist before initView and doHttpGetInfo, which issue requests through
        // them.
        initData();

        initView();

        doHttpGetInfo();
    }

    private void initData() {
        userHandler = new UserHandler(this);
        productDetailsHandler = new ProductDetailsHandler(this);
        uploadImageHandler = new UploadImageHandler(this);
    }

    private void initView() {
        tvTitle.setText("专家认证");
        tvEdit.setVisibility(View.VISIBLE);
        // Caches the ids so callbacks that receive only the layout can tell which of the three
        // grids it is.
        snplMomentAddPhotosFront_ID = snplMomentAddPhotosFront.getId();
        snplMomentAddPhotosBack_ID = snplMomentAddPhotosBack.getId();
        snplMomentAddPhotosLicence_ID = snplMomentAddPhotosLicence.getId();
        // 设置拖拽排序控件的代理
        snplMomentAddPhotosFront.setDelegate(this);
        snplMomentAddPhotosBack.setDelegate(this);
        snplMomentAddPhotosLicence.setDelegate(this);

        // The popup content is inflated once and reused for every region session. listTask is
        // pointed at the list inside it, so adapters set from GET_ADDRESS results land in the
        // popup.
        view = LayoutInflater.from(ExpertCertificationActivity.this).inflate(R.layout.diago_city_choose, null);
        listTask = (ListView) view.findViewById(R.id.list_city);
        tv_city_name = (TextView) view.findViewById(R.id.tv_city_name);
        tv_p_name = (TextView) view.findViewById(R.id.tv_p_name);
        tv_c_name = (TextView) view.findViewById(R.id.tv_c_name);
        tv_t_name = (TextView) view.findViewById(R.id.tv_t_name);

        // Each tap advances one level: province, then city, then county. For example, picking A,
        // then B, then C leaves city_name as "A B C", which becomes the address label. Only the
        // final tap commits the picked codes.
        listTask.setOnItemClickListener((parent, view, position, id) -> {
            AddressBean addressBean = data.get(position);
            String name = addressBean.getName();
            String code = addressBean.getCode();
            // Province tap: starts the label, stages the province and asks the server for its
            // cities at level 2.
            if (type == 3) {//省
                city_name = name;
                type = 2;
                tv_p_name.setText(name);
                pickProName = name;
                pickProId = code;
                getCityByCode(code, type);
            } else if (type == 2) {//市
                city_name = city_name + " " + name;
                type = 1;
                tv_c_name.setText(name);
                pickCityName = name;
                pickCityId = code;
                getCityByCode(code, type);
            } else {//区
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
    }

    /**
     * Every edit action first checks status, so a record with status 0 or 1 cannot be changed. The
     * send-code tap returns silently, while the other actions show a toast.
     */
    @OnClick({R.id.btn_back, R.id.btn_sumbit, R.id.tv_edit,
            R.id.tv_address, R.id.iv_front, R.id.iv_back, R.id.iv_licence, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code: //获取验证码
                if (status == 0) {
                    return;
                } else if (status == 1) {
                    return;
                }
                requestGetAuthCode();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_sumbit:
                if (status == 0) {
                    T.ss("审核中,不可编辑和提交");
                    return;
                } else if (status == 1) {
                    T.ss("审核通过,不可再编辑和提交");
                    return;
                }
                submit();
                break;
            case R.id.tv_address: //地址选择
                if (status == 0) {
                    T.ss("审核中,不可编辑和提交");
                    return;
                } else if (status == 1) {
                    T.ss("审核通过,不可再编辑和提交");
                    return;
                }
                hideInput();
                // Clearing the popup reference makes the next GET_ADDRESS result create and show a
                // fresh popup; later levels in the same session reuse that popup.
                popupWindow = null;
                city_name = "";
                type = 3;
                // An empty code at level 3 asks for the top-level province list.
                getCityByCode("", type);
                break;
            case R.id.iv_front: //正面
                if (status == 0) {
                    T.ss("审核中,不可编辑和提交");
                    return;
                } else if (status == 1) {
                    T.ss("审核通过,不可再编辑和提交");
                    return;
                }
                // Swaps the placeholder image area for the photo grid before opening the picker,
                // so the chosen photo appears in the grid.
                relativelayoutFront.setVisibility(View.GONE);
                snplMomentAddPhotosFront.setVisibility(View.VISIBLE);

                choicePhotoWrapper(snplMomentAddPhotosFront);

                break;
            case R.id.iv_back: //背面
                if (status == 0) {
                    T.ss("审核中,不可编辑和提交");
                    return;
                } else if (status == 1) {
                    T.ss("审核通过,不可再编辑和提交");
                    return;
                }
                relativelayoutBack.setVisibility(View.GONE);
                snplMomentAddPhotosBack.setVisibility(View.VISIBLE);

                choicePhotoWrapper(snplMomentAddPhotosBack);

                break;
            case R.id.iv_licence://营业执照
                if (status == 0) {
                    T.ss("审核中,不可编辑和提交");
                    return;
                } else if (status == 1) {
                    T.ss("审核通过,不可再编辑和提交");
                    return;
                }
                relativelayoutLicence.setVisibility(View.GONE);
                snplMomentAddPhotosLicence.setVisibility(View.VISIBLE);

                choicePhotoWrapper(snplMomentAddPhotosLicence);
                break;
            // Edit only acts for status 2, where it makes the inputs, photo areas and submit
            // button clickable again. With no record loaded it just prompts the user to fill in
            // the form.
            case R.id.tv_edit://编辑
                if (status == 0) {
                    T.ss("审核中,不可编辑和提交");
                    return;
                } else if (status == 1) {
                    T.ss("审核通过,不可再编辑和提交");
                    return;
                } else if (status == -1) {
                    T.ss("请编辑信息后再提交");
                    return;
                } else if (status == 2) {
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
                    relativelayoutLicence.setClickable(true);
                    btnSumbit.setClickable(true);
                }
                break;
        }
    }

    /**
     * Validates the form in a fixed order and stops at the first failure with a toast, then starts
     * the photo upload. The certification itself is sent only after the upload result arrives in
     * onResultHandler.
     */
    private void submit() {
        CommonUtil.closeBoard(ExpertCertificationActivity.this);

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
        // The address is checked through its label, which is filled either by finishing the popup
        // or by a loaded record, not through the region codes themselves.
        if (TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
            T.ss("请选择地址");
            return;
        }
        if (TextUtils.isEmpty(major)) {
            T.ss("请输入擅长领域");
            return;
        }
        // Each of the three grids must hold at least one photo, because the upload maps the first
        // three images to front, back and certificate.
        if (snplMomentAddPhotosFront.getData().size() == 0) {
            T.ss("请上传图片");
            return;
            }
        if (snplMomentAddPhotosBack.getData().size() == 0) {
            T.ss("请上传图片");
            return;
        }
        if (snplMomentAddPhotosLicence.getData().size() == 0) {
            T.ss("请上传图片");
            return;
        }

        // The dialog stays up during the upload; onResultHandler dismisses it as soon as any
        // result arrives.
        showProgressDialog("请求中");

        // Compression and file building run off the main thread, and the grids' data is read from
        // this worker thread too.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mSelectedImgs.clear();
                mSelectedImgs.addAll(snplMomentAddPhotosFront.getData());
                mSelectedImgs.addAll(snplMomentAddPhotosBack.getData());
                mSelectedImgs.addAll(snplMomentAddPhotosLicence.getData());
                List<File> files = new ArrayList<File>();
                // Paths are collected front, back, certificate. When external storage is
                // available, positions 0, 1 and 2 are replaced by compressed copies of the first
                // photo of the front, back and certificate grids respectively. Any further
                // positions keep their original paths.
                for (int i = 0; i < mSelectedImgs.size(); i++) {
                    // 前三张替换为压缩后的图片
                    if (SDCardUtils.isSDCardEnable()) {
                        if (i == 0) {
                            mSelectedImgs.set(i, PictureUtils.compressImageFromFile(mContext, snplMomentAddPhotosFront.getData().get(0)));
                        } else if (i == 1) {
                            mSelectedImgs.set(i, PictureUtils.compressImageFromFile(mContext, snplMomentAddPhotosBack.getData().get(0)));
                        } else if (i == 2) {
                            mSelectedImgs.set(i, PictureUtils.compressImageFromFile(mContext, snplMomentAddPhotosLicence.getData().get(0)));
                        }
                    }
                    File file = new File(mSelectedImgs.get(i));
                    files.add(file);
                }
                Map<String, String> urlParams = new HashMap<String, String>();
                // The upload carries type 1 as a URL parameter, and every file is tagged as JPEG.
                urlParams.put("type", "1");
                List<LReqFile> lReqFiles = new ArrayList<>();
                for (File file : files) {
                    lReqFiles.add(new LReqFile(file.getName(), file, LReqFileType.JPEG));//【根据文件类型填写】
                }
                LReqEntity entity = new LReqEntity("https://service.example/lanhan-interface/uploader/upload", urlParams, null, lReqFiles, LReqEncode.UTF8);
                // Hands the request to mHandler rather than calling the upload handler from this
                // worker thread.
                mHandler.obtainMessage(0, entity).sendToTarget();
            }
        }).start();
    }

    /**
     * 请求 获取验证码
     */
    private void requestGetAuthCode() {
        // Checks only that the number is present and 11 characters long, then sends it with a
        // constant second argument. The reply comes back under UserHandler.CODE and starts the
        // resend countdown.
        CommonUtil.closeBoard(this);
        String mobile = edittextPhonenumber.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            T.ss("请输入手机号码");
            return;
        }
        if (mobile.length() != 11) {
            T.ss("请输入正确的手机号码");
            return;
        }
        if (mobile.length() != 11) {
            T.ss("请输入正确的手机号码");
            return;
        }
        showProgressDialog("请求中...");
        GetAuthCodeReq req = new GetAuthCodeReq(mobile, "cer654cer");
        String gsonStr = JsonUtils.toJson(req);
        LReqEntity entity = new LReqEntity("https://service.example/lanhan-interface/user/queryValidCode", null, gsonStr);
        userHandler.request(entity, UserHandler.CODE);
    }

    @Override
    public void onResultHandler(LMessage msg, int action) {
        super.onResultHandler(msg, action);
        dismissProgressDialog();
        switch (action) {
            // Region list reply: the new level replaces data and the popup list's adapter. The
            // popup is shown only if this session has not opened it yet, so drilling down
            // refreshes the same popup.
            case ProductDetailsHandler.GET_ADDRESS: //获取地址
                if (msg != null) {
                    if (msg.getArg1() == 0) {
                        AddressResp addressResp = (AddressResp) msg.getObj();
                        data = addressResp.data;
                        CityAddressAdapter adapter = new CityAddressAdapter(data);
                        listTask.setAdapter(adapter);
                        if (popupWindow == null) {
                            popupWindow = DisplayPPUtils.showPopwindow(view, getWindow(), tvTitle);
                        }
                    }
                }
                break;
            // A reply counts as success only with a non-null result, arg1 of 0 and at least one
            // URL. Success breaks out early; every other case falls through to the failure toast.
            case UploadImageHandler.UPLOAD_IMAGE_HANDLER://图片上传到服务器
                if (msg != null) {
                    if (msg.getObj() != null) {
                        if (msg.getArg1() == 0) {
                            UploadImageResult result = (UploadImageResult) msg.getObj();
                            if (result.urls != null && result.urls.size() > 0) {
                                T.ss("图片上传成功！");
                                // Submitting the form relies on the returned thumbnail list
                                // keeping the upload order of front, back, certificate.
                                doFbPcHttp(result);
                                if (SDCardUtils.isSDCardEnable()) {
                                    // Compressed copies are deleted only after a successful
                                    // upload. Posting defers the deletion to mHandler's thread.
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            PictureUtils.deleteFile(PictureUtils.getTakePhotoDir(mContext));//删除本地压缩过的图片
                                            PictureUtils.deleteFile(PictureUtils.getTakeHeadPhotoDir(mContext));//删除本地压缩过的用户头像图片
                                        }
                                    });
                                }
                                break;
                            }
                        }
                    }
                }
                dismissProgressDialog();
                //网络请求失败
                T.ss("图片上传失败");
                break;
            // On success the resend countdown starts; on failure the server's message text is
            // shown.
            case UserHandler.CODE: //获取验证码
                if (msg != null && msg.getArg1() == 0) {
                    //0 成功
                    T.ss("验证码已发送至手机，请注意查收。");
                    showCountDown();
                } else if (msg != null) {
                    //其他
                    T.ss(msg.getStr());
                }
                break;
            // A successful submission closes the screen. Otherwise the server's message is shown
            // and the form stays open for another attempt.
            case UserHandler.EXPERTCERTIFICATE: //提交专家认证
                dismissProgressDialog();
                if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
                    T.ss("专家认证申请发送成功");
                    ExpertCertificationActivity.this.finish();

                } else if (msg != null) {
                    T.ss(msg.getStr());
                }
                break;
            // Fills the form from an existing record, resolves its region codes to names, and
            // locks or unlocks the inputs by status. With no record, the empty photo grids are
            // shown instead of the image placeholders.
            case UserHandler.GETEXPERTCERTIFICATEINFO://查看专家审核信息
                if (msg != null) {
                    if (msg.getArg1() == 0) {//请求成功
                        GetExpertCertificateInfoResp resp = (GetExpertCertificateInfoResp) msg.getObj();
                        if (resp.data != null) {//不等于空为有数据
                            getStorekeeperCertificateInfoBean = resp.data;
                            id = getStorekeeperCertificateInfoBean.getId();
                            status = getStorekeeperCertificateInfoBean.getStatus();
                            edittextName.setText(getStorekeeperCertificateInfoBean.getName());
                            edittextCsertifycardNum.setText(getStorekeeperCertificateInfoBean.getIdCard());
                            edittextPhonenumber.setText(getStorekeeperCertificateInfoBean.getMobile());
                            // Stored region codes are copied into the submitted fields, so a
                            // resubmission keeps the old region unless a new county is picked.
                            proId = getStorekeeperCertificateInfoBean.getProvince();
                            cityID = getStorekeeperCertificateInfoBean.getCity();
                            areaId = getStorekeeperCertificateInfoBean.getCounty();
                            etAddress.setText(getStorekeeperCertificateInfoBean.getAddress());
                            major = getStorekeeperCertificateInfoBean.getMajor();
                            etField.setText(major);
                            // Saved images are shown in the placeholder areas and the grids are
                            // hidden. Because the grids stay empty, photos must be picked again
                            // before submit's grid checks pass.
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

                            String provineName = "";
                            String cityName = "";
                            String areaName = "";

                            // Walks province, then city, then county, matching the record's codes.
                            // A code that is not found leaves that name empty. For example, a
                            // county code missing from the asset yields the province and city
                            // names followed by a trailing space.
                            for (int i = 0; i < provineceList.size(); i++) {
                                if (provineceList.get(i).getCode().equals(getStorekeeperCertificateInfoBean.getProvince())) {

                                    provineName = provineceList.get(i).getName();
                                    cityList = provineceList.get(i).getAreaList();

                                    for (int j = 0; j < cityList.size(); j++) {
                                        if (cityList.get(j).getCode().equals(getStorekeeperCertificateInfoBean.getCity())) {
                                            cityName = cityList.get(j).getName();
                                            areaList = cityList.get(j).getAreaList();

                                            for (int k = 0; k < areaList.size(); k++) {
                                                if (areaList.get(k).getCode().equals(getStorekeeperCertificateInfoBean.getCounty())) {
                                                    areaName = areaList.get(k).getName();
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            tvAddress.setText(provineName + " " + cityName + " " + areaName);

                            // Status 0 and 1 make the inputs non-focusable and hide submit. Status
                            // 2 makes them non-clickable and relabels submit, which stays visible
                            // but non-clickable until the edit action re-enables it.
                            switch (status) {
                                case 0:
                                    tvTitle.setText("专家认证审核中");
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
                                    relativelayoutLicence.setFocusable(false);
                                    btnSumbit.setVisibility(View.GONE);
                                    break;
                                case 1:
                                    tvTitle.setText("专家认证审核已成功");
                                    T.ss("专家认证审核成功！");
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
                                    relativelayoutLicence.setFocusable(false);
                                    btnSumbit.setVisibility(View.GONE);
                                    break;
                                case 2:
                                    tvTitle.setText("专家认证审核失败");
                                    T.ss("请重新填写所有信息再提交！");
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
                                    relativelayoutLicence.setClickable(false);
                                    btnSumbit.setClickable(false);
                                    btnSumbit.setText("重新提交");
                                    btnSumbit.setVisibility(View.VISIBLE);
                                    break;
                            }
                        } else {
                            // No stored record: shows the empty grids so photos can be added
                            // directly.
                            relativelayoutFront.setVisibility(View.GONE);
                            relativelayoutBack.setVisibility(View.GONE);
                            relativelayoutLicence.setVisibility(View.GONE);
                            snplMomentAddPhotosFront.setVisibility(View.VISIBLE);
                            snplMomentAddPhotosBack.setVisibility(View.VISIBLE);
                            snplMomentAddPhotosLicence.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
        }
    }

    private void showCountDown() {
        // Runs for 60 seconds with one-second ticks. Each tick shows the whole seconds left (for
        // example, 42500 ms left shows 42) and keeps the label unclickable. When the timer
        // finishes, the retry label and clickability are restored. The timer is kept so onDestroy
        // can cancel it.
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
        };
        timer.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class's onCreate runs first; binding afterwards assigns the annotated fields
        // from whatever content view is set by then.
        super.onCreate(savedInstanceState);
        //绑定视图
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching the send-code label after the screen is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * EasyPermissions calls this once the photo permissions are granted for PRC_PHOTO_PICKER. It
     * reopens the picker for the grid that asked and does nothing if no grid is pending.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoAfterPermission() {
        if (mPendingSnplLayout != null) {
            choicePhotoWrapper(mPendingSnplLayout);
        }
    }

    /**
     * Opens the photo picker for one grid when storage and camera access are held. Otherwise it
     * stores the grid and asks for permission, and choicePhotoAfterPermission handles the retry.
     */
    private void choicePhotoWrapper(BGASortableNinePhotoLayout snplLayout) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The picker may select only the grid's remaining capacity. For example, a grid
            // allowing 3 photos and holding 1 allows 2 more, and a full grid allows 0.
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .maxChooseCount(snplLayout.getMaxItemCount() - snplLayout.getItemCount())
                    .selectedPhotos(null).pauseOnScroll(false)
                    .build();
            // The request code records which grid asked, since the result carries no reference to
            // the grid. An unmatched id starts nothing.
            if ((snplLayout.getId() == snplMomentAddPhotosFront_ID)) {
                startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
            } else if (snplLayout.getId() == snplMomentAddPhotosBack_ID) {
                startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO_BACK);
            } else if (snplLayout.getId() == snplMomentAddPhotosLicence_ID) {
                startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO_LICENSE);
            }
        } else {
            mPendingSnplLayout = snplLayout;
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Appends picked photos to the grid matching the request code. A preview result replaces
        // the previewed grid's data whatever resultCode is.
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

    // ---------------------------------- BGASortableNinePhotoLayout 的代理方法 ----------------------------------
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // The grid's own add tile reuses the same permission-checked picker flow as the
        // placeholder taps.
        choicePhotoWrapper(sortableNinePhotoLayout);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the photo from whichever of the three grids reported the tap, matched by view
        // id.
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
        // The preview shows every photo in the grid starting at the tapped one, with at most one
        // selectable.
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
        // Reordering changes which photo is first in a grid, and submit uploads a compressed copy
        // of each grid's first photo, so a reorder changes what is sent.
        Toast.makeText(this, "排序发生变化", Toast.LENGTH_SHORT).show();
    }


    // ---------------------------------- EasyPermissions 的回调方法 ----------------------------------

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions lets it call onPermissionsGranted or onPermissionsDenied
        // and the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denial only shows a toast. The pending grid is kept, and tapping again asks once more.
        if (requestCode == PRC_PHOTO_PICKER) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the certification using the values captured in submit, the committed region codes, the
     * record id, and the thumbnail URLs at positions 0, 1 and 2 as the front, back and certificate
     * images. At least three thumbnail URLs are needed. The reply arrives under
     * UserHandler.EXPERTCERTIFICATE.
     */
    protected void doFbPcHttp(UploadImageResult result) {
        if (result != null) {
            ArrayList<String> urls = result.urls;
            List<String> minUrls = result.minUrls;

            idCardFrontImg = minUrls.get(0);
            idCardBackImg = minUrls.get(1);
            certificateImg = minUrls.get(2);
            StoreExpertCertificateReq req = new StoreExpertCertificateReq(name, mobile, validCode, proId,
                    cityID, areaId, address, idCard, idCardFrontImg,
                    idCardBackImg, certificateImg, major, id);
            String gsonStr = JsonUtils.toJson(req);
            LReqEntity entity = new LReqEntity("https://service.example/lanhan-interface/lanhan/user/expertCertificate", null, gsonStr);
            userHandler.request(entity, UserHandler.EXPERTCERTIFICATE);
        }
    }

    /**
     * Fetches the user's record with a common request body. The reply under
     * GETEXPERTCERTIFICATEINFO decides status and how the form is shown.
     */
    protected void doHttpGetInfo() {
        CommonRequest req = new CommonRequest();
        String gsonStr = JsonUtils.toJson(req);
        LReqEntity entity = new LReqEntity("https://service.example/lanhan-interface/lanhan/user/getExpertCertificateInfo", null, gsonStr);
        userHandler.request(entity, UserHandler.GETEXPERTCERTIFICATEINFO);
    }

    /**
     * Requests one level of regions: level 3 with an empty code for provinces, 2 with a province
     * code for its cities, 1 with a city code for its counties. The list arrives under
     * GET_ADDRESS.
     */
    public void getCityByCode(String code, int type) {
        CityAddressReq req = new CityAddressReq(type, code);
        String gsonStr = JsonUtils.toJson(req);
        LReqEntity entity = new LReqEntity("https://service.example/lanhan-interface/area/getAreasList", null, gsonStr);
        productDetailsHandler.request(entity, ProductDetailsHandler.GET_ADDRESS);
    }

    protected void hideInput() {// 隐藏键盘
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = ExpertCertificationActivity.this.getWindow().peekDecorView();
        // peekDecorView returns null when the window has no decor yet, in which case no keyboard
        // is hidden.
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Reads the bundled region tree and parses it as a list of CityEntity. Any read or parse error
     * is printed and leaves provineceList as the empty initial list, so a loaded record then shows
     * blank region names.
     */
    private void initJsonData() {//解析数据
        String JsonData = "";
        try {
            StringBuffer sb = new StringBuffer();
            InputStream is = getApplicationContext().getAssets().open("city2.json");
            int len = -1;
            byte[] buf = new byte[1024];
            // Reads 1024 bytes at a time, decoding each chunk as UTF-8 and appending it to the
            // buffer.
            while ((len = is.read(buf)) != -1) {
                sb.append(new String(buf, 0, len, "utf-8"));
            }
            is.close();
            JsonData = sb.toString();

            Gson gson = new Gson();
            Type listType = new TypeToken<List<CityEntity>>() {
            }.getType();
            provineceList = gson.fromJson(JsonData, listType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
