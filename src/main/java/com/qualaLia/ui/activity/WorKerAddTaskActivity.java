/*
 * Runs a form that publishes a work task: it collects text fields, two dates, an address picked in
 * a cascading popup, and a grid of photos, and then sends a save request. The address popup is
 * driven by repeated area requests: each tap in the list moves from province to city to district,
 * and each response is shown by onResultHandler. On submit, onSumbit copies the form into fields,
 * splits the photos into remote URLs and local files, and compresses the local files on a worker
 * thread. It then hands the upload request to mHandler so the request is sent from the main
 * thread. An upload success leads through doFbPcHttp to savaWorkerTask, and a save success ends
 * the activity with RESULT_OK.
 */
package com.qualaLia.ui.activity;

import android.Manifest;
import android.content.Context;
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

import butterknife.ButterKnife;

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
import com.qualaLia.entity.UploadImageResult;
import com.qualaLia.http.handler.HomePageHandler;
import com.qualaLia.http.handler.ProductDetailsHandler;
import com.qualaLia.http.handler.UploadImageHandler;
import com.qualaLia.http.request.CityAddressReq;
import com.qualaLia.http.request.WorkTaskSaveReq;
import com.qualaLia.http.response.AddressResp;
import com.qualaLia.ui.adapter.CityAddressAdapter;
import com.qualaLia.ui.views.TimePickerView;
import com.qualaLia.utils.DisplayPPUtils;
import com.qualaLia.utils.JsonUtils;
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

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @Function 招工
 */
public class WorKerAddTaskActivity extends LActivity
        implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {
    private static final String TAG = "FbGardenDesignHireCoool";

    TextView tvTitle;
    /**
     * Inflated city-picker layout. It is the popup's content and holds the list and the three
     * level labels, so it must be inflated before initView looks up those views.
     */
    private View view;
    private PopupWindow popupWindow;
    private TextView tv_city_name;
    private TextView tv_p_name;
    private TextView tv_c_name;
    private TextView tv_t_name;

    /**
     * Both of these codes equal 1, so the denial check on PRC_PHOTO_PICKER matches the permission
     * request made with RC_CHOOSE_PHOTO.
     */
    private static final int PRC_PHOTO_PICKER = 1;
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;

    TimePickerView pvTime;
    EditText etName, etDays, etLinkman, etPhone, etPrice, etAddress, etContent;
    BGASortableNinePhotoLayout snplAddPhotos;
    TextView tvStartTime, tvAddress, tvEndTime;
    HomePageHandler homePageHandler;
    private ProductDetailsHandler productDetailsHandler;
    private List<AddressBean> data;
    /**
     * Current level of the address cascade: 3 lists provinces, 2 lists cities, 1 lists districts.
     * The value is also sent as the request type in getCityByCode.
     */
    int type = 3;
    /**
     * Address label built up during the cascade, with the names joined by single spaces.
     */
    String city_name;
    ListView listTask;
    private String cityName;
    private String areaId;
    private String cityID;
    private String areaName;
    private String proId;
    private String proName;
    ArrayList<String> initImgList = new ArrayList<>();
    private ArrayList<String> mSelectedImgs = new ArrayList<>();
    private UploadImageHandler uploadImageHandler;
    /**
     * Created on the thread that builds the activity, so handleMessage runs there. It receives the
     * upload entity built on the worker thread in onSumbit and sends the request from this thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            uploadImageHandler.request((LReqEntity) msg.obj, UploadImageHandler.UPLOAD_IMAGE_HANDLER);
        }
    };
    /**
     * Snapshot of the form taken in onSumbit. savaWorkerTask reads it later, after the upload
     * round trip, so edits made in between are not sent.
     */
    String name, startTime, endTime, contactor, contactorMobile, content, address;
    int days;
    String taskId = "";
    int categoryId = 0;
    double price;
    /**
     * Publishing mode, read from the "type" extra with a default of 1. Mode 2 hides the ll section
     * and changes the save-failure message, and the mode is sent in the save request.
     */
    int mytype = 1;
    /**
     * Photo entries that start with "http" and are already on the server; rebuilt on each submit
     * and read by doFbPcHttp and getImagesBeans.
     */
    private ArrayList<String> httpUrlData;
    final String taskId_flag = "taskId";

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind, because the binding looks up its
        // views in that content.
        setContentView(R.layout.activity_fb_garden_design_hire_coolie);
        ButterKnife.bind(this);
        ActivityUtils.getInstance().pushActivity(this);
        homePageHandler = new HomePageHandler(this);
        productDetailsHandler = new ProductDetailsHandler(this);
        uploadImageHandler = new UploadImageHandler(this);
        view = LayoutInflater.from(this).inflate(R.layout.diago_city_choose, null);
        initView();
        initData();
        // Trace: a province tap sets type to 2 and asks for its cities. A city tap sets type to 1
        // and asks for its districts. A district tap closes the popup and shows the full label,
        // for example "P C D", in tvAddress.
        listTask.setOnItemClickListener((adapterView, view, i, l) -> {
            AddressBean bean = data.get(i);
            String name = bean.getName();
            String code = bean.getCode();
            if (type == 3) {
                city_name = name;
                type = 2;
                tv_p_name.setText(name);
                proName = name;
                proId = code;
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
                tvAddress.setText(city_name);
            }
        });
        mytype = this.getIntent().getExtras().getInt("type", 1);
        if (mytype == 2) {
            findViewById(R.id.ll).setVisibility(View.GONE);
        }
    }

    private void initView() {
        listTask = view.findViewById(R.id.list_city);
        tv_city_name = view.findViewById(R.id.tv_city_name);
        tv_p_name = view.findViewById(R.id.tv_p_name);
        tv_c_name = view.findViewById(R.id.tv_c_name);
        tv_t_name = view.findViewById(R.id.tv_t_name);
        // snplAddPhotos is already bound here because ButterKnife.bind runs before initView.
        snplAddPhotos.setDelegate(this);
        // Only digits and dots can be typed, but input such as "1.2.3" is still possible; onSumbit
        // catches the resulting parse error.
        etPrice.setKeyListener(DigitsKeyListener.getInstance("1234567890."));
    }

    /**
     * 初始化数据
     */
    private void initData() {
        tvTitle.setText("发布招工任务");
        // A missing extra becomes "", so savaWorkerTask never sends a null taskId.
        taskId = getIntent().getStringExtra(taskId_flag);
        if (taskId == null) {
            taskId = "";
        }
    }

    /**
     * Single click target for every view wired up in the binding class, dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case me.nereo.multi_image_selector.R.id.btn_back://返回
                finish();
                break;
            case R.id.tv_start_time://开始时间
                pickTaskDate(true);
                break;
            case R.id.tv_end_time://结束时间
                pickTaskDate(false);
                break;
            case R.id.tv_address://地址
                hideInput();
                // Clearing the popup makes the next GET_ADDRESS response open a new one. Later
                // levels then only swap the adapter inside the popup that is already open.
                popupWindow = null;
                city_name = "";
                type = 3;
                // An empty code with type 3 asks for the top (province) level.
                getCityByCode("", type);
                break;
            case R.id.btn_release://发布
                onSumbit();
                break;
            case R.id.tv_mode://切换发布模式
                // Restarts this screen in mode 2 and closes the current one. Only "type" is
                // passed, so a taskId from the current intent is not carried over.
                Intent intent = new Intent(this, WorKerAddTaskActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResultHandler(LMessage message, int requestCode) {
        super.onResultHandler(message, requestCode);
        switch (requestCode) {
            case ProductDetailsHandler.GET_ADDRESS:
                // An arg1 of 0 is treated as success for every request code in this method.
                if (message != null && message.getArg1() == 0) {
                    AddressResp resp = (AddressResp) message.getObj();
                    data = resp.data;
                    CityAddressAdapter addressAdapter = new CityAddressAdapter(data);
                    listTask.setAdapter(addressAdapter);
                    if (popupWindow == null) {
                        popupWindow = DisplayPPUtils.showPopwindow(view, getWindow(), etName);
                    }
                }
                break;
            case UploadImageHandler.UPLOAD_IMAGE_HANDLER:// 图片上传
                if (message != null && message.getObj() != null) {
                    if (message.getArg1() == 0) {
                        final UploadImageResult result = (UploadImageResult) message.getObj();
                        // The progress dialog stays open here; the save response dismisses it.
                        if (result.urls != null && result.urls.size() > 0) {
                            T.ss("图片上传成功！");
                            doFbPcHttp(result);
                            if (SDCardUtils.isSDCardEnable()) {
                                // A posted Runnable runs as its own callback, so handleMessage is
                                // not called and no second upload is sent.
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
                }
                // Reached for a null message, a nonzero arg1 or an empty urls list.
                dismissProgressDialog();
                T.ss("图片上传失败");
                break;
            case HomePageHandler.HOMEPAGE_WORKTASKSAVE:// 发布招工任务
                dismissProgressDialog();
                if (message != null && message.getObj() != null) {
                    if (message.getArg1() == 0) {
                        T.ss("发布成功");
                        setResult(RESULT_OK);
                        this.finish();
                        return;
                    }
                }
                // The failure text depends on the mode; modes other than 1 and 2 show nothing.
                if (mytype == 1){
                    T.ss("发布失败");
                } else if (mytype == 2){
                    T.ss("发布失败，您还不是认证小工!");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 图片上传成功后
     *
     * @param result
     */
    protected void doFbPcHttp(UploadImageResult result) {
        // Pairs minUrls[i] with urls[i], so urls needs at least as many entries as minUrls. New
        // uploads come first and remote entries follow. For example, a grid of remote A and local
        // B is sent as [B, A], whatever the grid order.
        if (result != null) {
            List<String> urls = result.urls;
            List<String> minUrls = result.minUrls;
            List<WorkTaskSaveReq.ImagesBean> images = new ArrayList<>();
            for (int i = 0; i < minUrls.size(); i++) {
                images.add(new WorkTaskSaveReq.ImagesBean(minUrls.get(i), urls.get(i), 0, 0, 0, 0));
            }
            if (httpUrlData != null && httpUrlData.size() > 0) {
                images.addAll(getImagesBeans());
            }
            savaWorkerTask(images);
        }
    }

    private void savaWorkerTask(List<WorkTaskSaveReq.ImagesBean> images) {
        // categoryId is never reassigned in this class, so 0 is always sent.
        WorkTaskSaveReq req = new WorkTaskSaveReq(taskId, name, days, startTime, endTime,
                contactor, contactorMobile, price, content, categoryId,
                proId, cityID, areaId, address, mytype, images);
        String json = JsonUtils.toJson(req);
        Logger.e(json);

        LReqEntity entity = new LReqEntity("https://api.example/lanhan-interface//lanhan/shop/workTaskSave", null, json);
        homePageHandler.request(entity, HomePageHandler.HOMEPAGE_WORKTASKSAVE);
    }

    /**
     * 隐藏软键盘
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window has no decor yet, and then there is nothing to
        // hide.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public void getCityByCode(String code, int type) {
        // The type sets the level and the code selects the parent area. The response arrives in
        // onResultHandler under GET_ADDRESS.
        CityAddressReq req = new CityAddressReq(type, code);
        String json = JsonUtils.toJson(req);
        LReqEntity entity = new LReqEntity("https://api.example/lanhan-interface/area/getAreasList", null, json);
        productDetailsHandler.request(entity, ProductDetailsHandler.GET_ADDRESS);
    }

    /**
     * 时间选择器
     *
     * @param isStartTime
     */
    private void pickTaskDate(final boolean isStartTime) {
        // A new picker is built on each call. It allows years from 100 before to 100 after the
        // current year, starts on today, and writes the chosen day into the start or end label.
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar instance = Calendar.getInstance();
        int yearOfNow = instance.get(Calendar.YEAR);
        pvTime.setRange(yearOfNow - 100, yearOfNow + 100);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调

        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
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
        // A new formatter is made on each call. Month and day are padded to two digits.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * EasyPermissions runs this method again on its own once both permissions are granted for
     * RC_CHOOSE_PHOTO.
     */
    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .maxChooseCount(snplAddPhotos.getMaxItemCount() - snplAddPhotos.getItemCount())
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", RC_CHOOSE_PHOTO, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            // Picked photos are appended to the grid. A preview result replaces the grid's data
            // with what stayed selected in the preview.
            snplAddPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            snplAddPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                        ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                           String model, ArrayList<String> models) {
        snplAddPhotos.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                     String model, ArrayList<String> models) {
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(snplAddPhotos.getMaxItemCount())
                .currentPosition(position)
                .isFromTakePhoto(false)
                .build();
        startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition,
                                         int toPosition,
                                         ArrayList<String> models) {
        Toast.makeText(this, "排序发生变化", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and reruns the annotated method when the permissions are granted.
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

    private void onSumbit() {
        name = etName.getText().toString().trim();
        try {
            // Empty or malformed text throws NumberFormatException and stops the submit. Only days
            // and price are checked; the other fields may be empty.
            days = Integer.valueOf(etDays.getText().toString());
            price = Double.valueOf(etPrice.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.SingleToastUtil(this, "请输入正确的天数和价格");
            return;
        }
        startTime = tvStartTime.getText().toString().trim();
        endTime = tvEndTime.getText().toString().trim();
        contactor = etLinkman.getText().toString().trim();
        contactorMobile = etPhone.getText().toString().trim();
        content = etContent.getText().toString().trim();
        address = etAddress.getText().toString().trim();

        if (snplAddPhotos.getData().size() == 0) {
            ToastUtils.SingleToastUtil(this, "请至少上传一张图片");
            return;
        }

        // Works on a copy so that removeAll below leaves the grid's own list unchanged.
        ArrayList<String> snpPhoto = new ArrayList<>(snplAddPhotos.getData());
        httpUrlData = new ArrayList<>();
        for (int i = 0; i < snpPhoto.size(); i++) {
            String imgUrl = snpPhoto.get(i);
            if (imgUrl.startsWith("http")) {
                httpUrlData.add(imgUrl);
            }
        }
        snpPhoto.removeAll(httpUrlData);
        showProgressDialog("请求中");
        // When every photo is already remote, the upload is skipped and the save is sent at once.
        if (snpPhoto.size() == 0) {
            savaWorkerTask(getImagesBeans());
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Filled with the raw paths first so that set(i) has a slot to write to. Without
                // an SD card, the original path is used as it is.
                mSelectedImgs.clear();
                mSelectedImgs.addAll(snpPhoto);
                final List<File> imgList = new ArrayList<>();
                for (int i = 0; i < snpPhoto.size(); i++) {
                    if (SDCardUtils.isSDCardEnable()) {
                        mSelectedImgs.set(i, PictureUtils.compressImageFromFile(mContext, snpPhoto.get(i)));
                    }
                    File imgFile = new File(mSelectedImgs.get(i));
                    imgList.add(imgFile);
                }
                Map<String, String> textParams = new HashMap<>();
                // Multipart upload with the text field "type" set to "1" and each file sent as
                // JPEG under its file name.
                textParams.put("type", "1");
                List<LReqFile> files = new ArrayList<>();
                for (File file : imgList) {
                    files.add(new LReqFile(file.getName(), file, LReqFileType.JPEG));
                }
                LReqEntity entity = new LReqEntity("https://api.example/lanhan-interface/uploader/upload", textParams, null, files, LReqEncode.UTF8);
                // Message what 0 with the entity as obj; mHandler sends the upload from its own
                // thread.
                mHandler.obtainMessage(0, entity).sendToTarget();
            }
        }).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind also runs in onLCreate, so the views are bound from both places.
        ButterKnife.bind(this);
    }

    private List<WorkTaskSaveReq.ImagesBean> getImagesBeans() {
        // Remote entries are already on the server, so the same URL fills both the thumbnail and
        // full-size slots. httpUrlData must have been set by onSumbit before this is called.
        List<WorkTaskSaveReq.ImagesBean> imagesBeans = new ArrayList<>();
        for (int i = 0; i < httpUrlData.size(); i++) {
            imagesBeans.add(new WorkTaskSaveReq.ImagesBean(httpUrlData.get(i), httpUrlData.get(i), 0, 0, 0, 0));
        }
        return imagesBeans;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry that onLCreate pushed onto the activity stack.
        ActivityUtils.getInstance().popActivity(this);
    }
}
