/*
 * Edits and republishes a worker-hiring task. It loads an existing task's details into a form,
 * lets the user drill down province, city and county in a popup, pick dates and attach photos,
 * then saves the task. On submit the photos are split into remote URLs and local paths. Local
 * files are compressed and uploaded on a background thread, and the upload is started through
 * mHandler on the main thread. The upload result reaches onResultHandler, which merges uploaded
 * and remote images and sends the save request. Address lists, uploads and saves all report back
 * through onResultHandler by handler id, so the fields set in onSumbit and by the address picker
 * must be filled before savaWorkerTask reads them.
 */
package com.qualaLia.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.ZalvoLix.widget.T;
import com.cyrevan.base.manager.ActivityUtils;
import com.cyrevan.utils.SDCardUtils;
import com.qualaLia.R;
import com.qualaLia.entity.AddressBean;
import com.qualaLia.entity.MeWorkTaskDetail;
import com.qualaLia.entity.UploadImageResult;
import com.qualaLia.http.handler.HomePageHandler;
import com.qualaLia.http.handler.ProductDetailsHandler;
import com.qualaLia.http.handler.UploadImageHandler;
import com.qualaLia.http.request.CityAddressReq;
import com.qualaLia.http.request.WorkTaskSaveReq;
import com.qualaLia.http.response.AddressResp;
import com.qualaLia.ui.adapter.CityAddressAdapter;
import com.qualaLia.ui.views.TimePickerView;
import com.qualaLia.utils.ComposeRequestParmUtils;
import com.qualaLia.utils.DisplayPPUtils;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.OkHttpHelper;
import com.qualaLia.utils.PictureUtils;
import com.qualaLia.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class WorkerTaskActivity extends LActivity implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {
    private static final String TAG = "FbGardenDesignHireCoool";
    /**
     * Permission request codes and activity request codes are separate spaces, so PRC_PHOTO_PICKER
     * and RC_CHOOSE_PHOTO sharing the value 1 do not collide; RC_PHOTO_PREVIEW tells preview
     * results apart from picker results in onActivityResult.
     */
    private static final int PRC_PHOTO_PICKER = 1;
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_linkman)
    EditText etLinkman;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_days)
    EditText etDays;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address)
    EditText etAddress;

    @BindView(R.id.snpl_add_photos)
    BGASortableNinePhotoLayout snplAddPhotos;


    TimePickerView pvTime;
    /**
     * These form values are copied from the views in onSumbit and read by savaWorkerTask;
     * contactor, contactorMobile, address and price are first filled from the loaded task details.
     */
    int days;
    String startTime;
    String endTime;
    String contactor;
    String contactorMobile;
    double price;
    String content;
    String address;
    String name;
    String province;
    String city;
    String county;
    private PopupWindow popupWindow;
    private View view;
    ListView listTask;
    private TextView tv_city_name;
    private TextView tv_p_name;
    private TextView tv_t_name;
    private TextView tv_c_name;
    /*
    省市区各级的编号code
     */
    private String proId;
    private String cityID;
    private String areaId;
    /**
     * These hold the province and city chosen in the current drill-down. They are copied into
     * proName/proId and cityName/cityID only when a county is tapped, so closing the popup midway
     * keeps the previous address.
     */
    private String pickProName, pickProId, pickCityName, pickCityId;
    /*
    省市区各级的名称
     */
    private String proName;
    private String cityName;
    private String areaName;
    /*
    城市名称
     */
    String city_name;
    /*
    当前选择的级别：3 省 2 市 1 区县
     */
    int type = 3;
    /**
     * 当前级别的地址列表
     */
    private List<AddressBean> data;
    private UploadImageHandler uploadImageHandler;
    /**
     * Holds the image URLs of the loaded task, shown in the photo layout; on submit, entries
     * starting with http are kept as already stored rather than uploaded again.
     */
    ArrayList<String> initImgList = new ArrayList<>();
    /**
     * Holds the remote photo URLs found by the latest submit; doFbPcHttp and getImagesBeans turn
     * them into image entries.
     */
    private ArrayList<String> httpUrlData;
    /**
     * Holds the upload paths for the local photos; each is replaced by the compressed file path
     * when external storage is available.
     */
    private ArrayList<String> mSelectedImgs = new ArrayList<>();
    /**
     * The handler is created while the activity is constructed, so handleMessage runs on that
     * thread and starts the upload request built on the worker thread in onSumbit; msg.what is
     * ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            uploadImageHandler.request((LReqEntity) msg.obj, UploadImageHandler.UPLOAD_IMAGE_HANDLER);
        }
    };
    private ProductDetailsHandler productDetailsHandler;

    String taskId = "";
    /*
    分类categoryId
     */

    int categoryId = 0;
    HomePageHandler homePageHandler;
    /**
     * Task kind from the launching intent's "type" extra (-1 when absent); it is sent with the
     * save request and selects which failure toast appears.
     */
    int mytype = 1;
    /**
     * JSON key under which the task id is sent when loading its details.
     */
    final String taskId_flag = "taskId";



    @BindView(R.id.tv_title)
    TextView tvTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fb_garden_design_hire_coolie);
        ButterKnife.bind(this);
        // Registers the activity in the shared activity stack; onDestroy removes it.
        ActivityUtils.getInstance().pushActivity(this);
        findViewById(R.id.ll).setVisibility(View.GONE);
        homePageHandler = new HomePageHandler(this);
        productDetailsHandler = new ProductDetailsHandler(this);
        uploadImageHandler = new UploadImageHandler(this);
        // The address chooser layout is inflated once and reused for every popup; initView must
        // run after this because it looks up the list and labels inside it.
        view = LayoutInflater.from(this).inflate(R.layout.diago_city_choose, null);
        initView();
        initData();


        // Each tap moves one level down: a province (type 3) requests its cities, a city (type 2)
        // requests its counties, and a county commits the whole selection. city_name accumulates
        // space-separated names, so tapping A, then B, then C shows "A B C" in tvAddress.
        listTask.setOnItemClickListener((parent, view, position, id) -> {
            // data is the list last delivered by GET_ADDRESS, so positions match the adapter
            // currently shown.
            AddressBean addressBean = data.get(position);
            String name = addressBean.getName();
            String code = addressBean.getCode();
            if (type == 3) {
                //地址由三级向二级转化
                city_name = name;
                type = 2;
                tv_p_name.setText(name);
                pickProName = name;
                pickProId = code;
                getCityByCode(code, type);
            } else if (type == 2) {
                //地址由二级向一级转化
                city_name = city_name + " " + name;
                type = 1;
                tv_c_name.setText(name);
                pickCityName = name;
                pickCityId = code;
                getCityByCode(code, type);
            } else {
                //地址选取成功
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

        Intent intent = getIntent();

        // These extras are read after initData, so the "id" extra replaces the value initData took
        // from "taskId" and is the id used for both loading and saving.
        mytype = intent.getExtras().getInt("type", -1);
        taskId = intent.getExtras().getString("id");

        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put(taskId_flag, taskId);
            String json = ComposeRequestParmUtils.getRequestParm(jsonObject);
            Logger.e(json);
            // The detail response fills the form and the address ids, so saving without opening
            // the address picker reuses the stored province, city and county ids.
            OkHttpHelper.postAsyn("https://app.backend.example/lanhan-interface//lanhan/shop/myWorkerTaskInfo", json, new OkHttpHelper.ResultCallback<MeWorkTaskDetail>() {
                @Override
                public void onResponse(MeWorkTaskDetail response) {


                    String title = response.getData().getName();
                    etName.setText(title);

                    MeWorkTaskDetail.DataBean data = response.getData();
                    List<MeWorkTaskDetail.DataBean.ImagesBean> images = data.getImages();
                    contactor = data.getContactor();
                    // 地址
                    address = data.getAddress();
                    // 省份
                    String provinceName = data.getProvinceName();
                    // 城市
                    cityName = data.getCityName();
                    contactorMobile = data.getContactorMobile();
                    // 区县
                    String countyName = data.getCountyName();
                    proId = data.getProvince();
                    cityID = data.getCity();
                    areaId = data.getCounty();

                    // The saved price comes from this server string until onSumbit re-reads
                    // etPrice.
                    price = Double.parseDouble(data.getPrice());

                    // Names are joined without separators here, unlike the space-separated text
                    // the picker writes.
                    tvAddress.setText(provinceName + cityName + countyName);
                    etAddress.setText(address);
                    etLinkman.setText(contactor);
                    etPhone.setText(contactorMobile);
                    etContent.setText(data.getContent());
                    tvStartTime.setText(data.getStartTime());
                    tvEndTime.setText(data.getEndTime());
                    etPrice.setText(data.getPrice() + "");
                    etDays.setText(data.getDays() + "");



                    // Existing images are kept by URL; on submit the ones starting with http go
                    // into httpUrlData instead of being uploaded.
                    for (int i = 0; i < images.size(); i++) {
                        String image = images.get(i).getImage();
                        initImgList.add(image);
                    }

                    snplAddPhotos.setData(initImgList);

                }



                @Override
                public void onError(Request request, Exception e) {
                    T.ss("获取任务详情失败");
                    // A failed load closes the screen only when a task id was given.
                    if (taskId != null && !taskId.isEmpty()) {
                        finish();
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void initView() {
        listTask = (ListView) view.findViewById(R.id.list_city);
        tv_city_name = (TextView) view.findViewById(R.id.tv_city_name);
        tv_p_name = (TextView) view.findViewById(R.id.tv_p_name);
        tv_c_name = (TextView) view.findViewById(R.id.tv_c_name);
        tv_t_name = (TextView) view.findViewById(R.id.tv_t_name);
        snplAddPhotos.setDelegate(this);
        // Only digits and '.' can be typed, but text such as "1.2.3" still fails Double.valueOf in
        // onSumbit and shows the price toast.
        etPrice.setKeyListener(DigitsKeyListener.getInstance("1234567890."));

    }

    private void initData() {
        tvTitle.setText("发布招工任务");
        taskId = getIntent().getStringExtra("taskId");
        // An empty string replaces null so later code always has a task id string.
        if (taskId == null) {
            taskId = "";
        }
    }

    @OnClick({me.nereo.multi_image_selector.R.id.btn_back, R.id.btn_release, R.id.tv_mode, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case me.nereo.multi_image_selector.R.id.btn_back:
                finish();
                break;
            case R.id.btn_release:
                //发布任务
                onSumbit();

                break;
            case R.id.tv_address:
                hideInput();
                // Clearing popupWindow makes the first GET_ADDRESS result open a fresh popup;
                // later levels find it non-null and only swap the adapter.
                popupWindow = null;
                city_name = "";
                type = 3;
                // Type 3 with an empty code requests the top-level province list.
                getCityByCode("", type);
                break;
            case R.id.tv_start_time:
                pickTaskDate(true);
                break;
            case R.id.tv_end_time:
                pickTaskDate(false);
                break;
            case R.id.tv_mode:
                // Switches to the other posting screen and closes this one.
                Intent intent = new Intent(WorkerTaskActivity.this, FbGardenDesignSeekEmploymentActivity.class);
                startActivity(intent);
                finish();
                break;
        }

    }

    @Override
    public void onResultHandler(LMessage msg, int id) {
        super.onResultHandler(msg, id);
        switch (id) {
            // 发布任务
            case HomePageHandler.HOMEPAGE_WORKTASKSAVE:
                dismissProgressDialog();
                // Success needs a non-null result object and arg1 of 0; the progress dialog shown
                // by onSumbit is closed in both outcomes.
                if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
                    T.ss("发布成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // Only types 1 and 2 show a failure toast; with any other type the dialog just
                    // closes.
                    if (mytype == 1) {
                        T.ss("发布失败");
                    } else if (mytype == 2) {
                        T.ss("发布失败，您还不是认证小工!");
                    }
                }

                break;

            // 上传图片
            case UploadImageHandler.UPLOAD_IMAGE_HANDLER:
                // An upload counts as successful only if at least one URL is returned; otherwise
                // control falls through to the failure toast below.
                if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
                    UploadImageResult uploadImageResult = (UploadImageResult) msg.getObj();
                    if (uploadImageResult.urls != null && uploadImageResult.urls.size() > 0) {
                        T.ss("图片上传成功！");
                        doFbPcHttp(uploadImageResult);
                        // Cleanup of the photo directories is posted to run after this callback,
                        // on mHandler's thread.
                        if (SDCardUtils.isSDCardEnable()) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    PictureUtils.deleteFile(PictureUtils.getTakePhotoDir(mContext));
                                    PictureUtils.deleteFile(PictureUtils.getTakeHeadPhotoDir(mContext));
                                }
                            });
                        }
                        // Returning skips dismissProgressDialog, so the dialog stays up until the
                        // save result arrives.
                        return;
                    }
                }
                dismissProgressDialog();
                T.ss("图片上传失败");

                break;

            // 地址列表
            case ProductDetailsHandler.GET_ADDRESS:
                // Each response replaces data and the adapter, which is how the same list moves
                // between levels.
                if (msg != null && msg.getArg1() == 0) {
                    AddressResp obj = (AddressResp) msg.getObj();
                    data = obj.data;
                    CityAddressAdapter adapter = new CityAddressAdapter(data);
                    listTask.setAdapter(adapter);
                    if (popupWindow == null) {
                        popupWindow = DisplayPPUtils.showPopwindow(view, getWindow(), etName);
                    }
                }
                break;
        }

    }

    /**
     * Pairs the i-th thumbnail URL with the i-th full URL from the upload, then appends the remote
     * photos kept by onSumbit. Uploaded images therefore come first: an on-screen order of [remote
     * R, local L] is saved as [L, R].
     */
    protected void doFbPcHttp(UploadImageResult uploadImageResult) {
        if (uploadImageResult != null) {
            List<WorkTaskSaveReq.ImagesBean> imagesBeans = new ArrayList<>();
            List<String> urls = uploadImageResult.urls;
            List<String> minUrls = uploadImageResult.minUrls;
            for (int i = 0; i < minUrls.size(); i++) {
                WorkTaskSaveReq.ImagesBean imagesBean = new WorkTaskSaveReq.ImagesBean(minUrls.get(i), urls.get(i), 0, 0, 0, 0);
                imagesBeans.add(imagesBean);
            }

            if (httpUrlData != null && httpUrlData.size() > 0) {
                //组合
                imagesBeans.addAll(getImagesBeans());
            }
            savaWorkerTask(imagesBeans);

        }

    }




    /**
     * Builds the save payload from the fields set by onSumbit, the address ids from the detail
     * load or picker, categoryId (0 here) and mytype; the result returns as HOMEPAGE_WORKTASKSAVE.
     */
    private void savaWorkerTask(List<WorkTaskSaveReq.ImagesBean> images) {
        WorkTaskSaveReq bean = new WorkTaskSaveReq(taskId, name, days, startTime, endTime,
                contactor, contactorMobile, price, content, categoryId,
                proId, cityID, areaId, address, mytype, images);
        String json = JsonUtils.toJson(bean);
        Logger.e(json);
        LReqEntity lReqEntity = new LReqEntity("https://app.backend.example/lanhan-interface//lanhan/shop/workTaskSave", null, json);
        homePageHandler.request(lReqEntity, HomePageHandler.HOMEPAGE_WORKTASKSAVE);
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        @SuppressWarnings("deprecation")
        View v = getWindow().peekDecorView();
        // peekDecorView returns null while the window has no decor yet; in that case there is no
        // keyboard to hide.
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Requests the children of code at the given level; the answer arrives in onResultHandler as
     * GET_ADDRESS.
     */
    public void getCityByCode(String code, int type) {
        CityAddressReq cityAddressReq = new CityAddressReq(type, code);
        String s = JsonUtils.toJson(cityAddressReq);
        LReqEntity lReqEntity = new LReqEntity("https://app.backend.example/lanhan-interface/area/getAreasList", null, s);
        productDetailsHandler.request(lReqEntity, ProductDetailsHandler.GET_ADDRESS);


    }

    private void pickTaskDate(final boolean isStartTime) {
        // A new picker is built on each tap; it spans 100 years either side of the current year
        // and opens on today.
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        pvTime.setRange(calendar.get(Calendar.YEAR) - 100, calendar.get(Calendar.YEAR) + 100);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);

        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // The chosen date is only written to the text view; onSumbit later reads that text
                // back as startTime or endTime.
                String time = getTime(date);
                if (isStartTime) {
                    tvStartTime.setText(time);
                } else {
                    tvEndTime.setText(time);
                }

            }
        });

        pvTime.show();


    }


    public String getTime(Date date) {
        // Dates are sent as text with a four-digit year and zero-padded month and day, joined by
        // hyphens.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * EasyPermissions calls this method again once both permissions are granted, so a tap that
     * first triggers the permission prompt still opens the picker afterwards.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {

            // maxChooseCount is the remaining room: with a maximum of 9 and 4 photos shown, at
            // most 5 more can be chosen.
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                            .maxChooseCount(snplAddPhotos.getMaxItemCount() - snplAddPhotos.getItemCount())
                            .selectedPhotos(null)
                            .pauseOnScroll(false)
                            .build(),
                    RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker results are appended only when the user confirmed; preview results replace the
        // whole list with the preview's selection.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {

            snplAddPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {

            snplAddPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removal changes only the layout; submit reads the layout, so a removed remote image is
        // left out of the next save.
        snplAddPhotos.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview on the tapped photo with all current photos preselected; its result
        // comes back as RC_PHOTO_PREVIEW.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(snplAddPhotos.getMaxItemCount())
                .currentPosition(position)
                .isFromTakePhoto(false)
                .build(), RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        Toast.makeText(this, "排序发生变化", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied and
        // re-run the annotated choicePhotoWrapper.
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
     * Reads every form field into the activity's fields. Before any network call it stops with a
     * toast if days is not an integer, price is not a number or no photo is attached.
     */
    private void onSumbit() {
        name = etName.getText().toString().trim();
        try {
            days = Integer.valueOf(etDays.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.SingleToastUtil(this, "请输入正确的天数");
            return;
        }
        startTime = tvStartTime.getText().toString().trim();
        endTime = tvEndTime.getText().toString().trim();
        contactor = etLinkman.getText().toString().trim();
        contactorMobile = etPhone.getText().toString().trim();
        try {
            price = Double.valueOf(etPrice.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.SingleToastUtil(this, "请输入正确的价格");
            return;
        }
        content = etContent.getText().toString().trim();
        address = etAddress.getText().toString().trim();
        if (snplAddPhotos.getData().size() == 0) {
            ToastUtils.SingleToastUtil(this, "请至少上传一张图片");
            return;
        }
        //获取界面选择的图片，直接上传


        ArrayList<String> data = new ArrayList<>(snplAddPhotos.getData());
        // Entries starting with http are treated as already uploaded and set aside; data is a
        // copy, so removeAll below leaves the layout's own list untouched.
        httpUrlData = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            String url = data.get(i);
            if (url.startsWith("http")) {
                httpUrlData.add(url);
            }

        }

        // data now holds only local paths; for example, [remote R, local L] leaves [L].
        data.removeAll(httpUrlData);
        showProgressDialog("请求中");
        // With no local photos nothing is uploaded, and the task is saved with the remote images
        // alone.
        if (data.size() == 0) {
            savaWorkerTask(getImagesBeans());
            return;
        }
        // Compression runs off the main thread; the finished request is passed back to mHandler,
        // which starts the upload.
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Only the local paths of this submit are uploaded.
                mSelectedImgs.clear();
                mSelectedImgs.addAll(data);

                List<File> lfiles = new ArrayList<File>();
                for (int i = 0; i < data.size(); i++) {
                    if (SDCardUtils.isSDCardEnable()) {
                        // mSelectedImgs was filled from data just above, so index i refers to the
                        // same photo in both lists.
                        mSelectedImgs.set(i, PictureUtils.compressImageFromFile(mContext, data.get(i)));
                    }
                    lfiles.add(new File(mSelectedImgs.get(i)));
                }
                Map<String, String> params = new HashMap();
                params.put("type", "1");
                List<LReqFile> fileList = new ArrayList<LReqFile>();
                for (File file : lfiles) {
                    fileList.add(new LReqFile(file.getName(), file, LReqFileType.JPEG));
                }

                LReqEntity lReqEntity = new LReqEntity("https://app.backend.example/lanhan-interface/uploader/upload", params, null, fileList, LReqEncode.UTF8);
                mHandler.obtainMessage(0, lReqEntity).sendToTarget();
            }
        }).start();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the push in onLCreate so the shared stack drops this activity when it is
        // destroyed.
        ActivityUtils.getInstance().popActivity(this);
    }

    /**
     * Reads httpUrlData, so it must run only after onSumbit has set it; each remote URL fills both
     * URL positions, followed by four zeros, matching the layout doFbPcHttp uses for uploaded
     * images.
     */
    private List<WorkTaskSaveReq.ImagesBean> getImagesBeans() {
        List<WorkTaskSaveReq.ImagesBean> imagesBeans = new ArrayList<>();
        for (int i = 0; i < httpUrlData.size(); i++) {
            WorkTaskSaveReq.ImagesBean imagesBean = new WorkTaskSaveReq.ImagesBean(httpUrlData.get(i), httpUrlData.get(i), 0, 0, 0, 0);
            imagesBeans.add(imagesBean);
        }
        return imagesBeans;
    }


}
