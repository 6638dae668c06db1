/*
 * Collects a task form, uploads the chosen photos, and then saves the task with the returned image
 * URLs. On submit, onSumbit reads and parses the inputs, compresses the photos on a worker thread,
 * and hands a multipart request to mHandler, which sends the upload from the main thread.
 * onResultHandler sees the upload result and calls doFbPcHttp, which posts the task JSON; a second
 * result either finishes the activity or shows a toast. Address picking is a separate loop: type
 * steps 3→2→1 while getCityByCode and the GET_ADDRESS result refill one list inside a popup.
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
 * 发布求雇佣检测任务
 * */
public class FbForInspectionActivity extends LActivity  implements EasyPermissions.PermissionCallbacks,
        BGASortableNinePhotoLayout.Delegate {
    /**
     * RC_CHOOSE_PHOTO and PRC_PHOTO_PICKER are both 1 but do not collide: one is a permission
     * request code and the other an activity-result code, and these travel through different
     * callbacks.
     */
    private static final String TAG = "FbForInspectionActivity";
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    private static final int PRC_PHOTO_PICKER = 1;
    TextView tvTitle;
    EditText etName;
    EditText etDays;
    EditText etPrice;
    TextView tvStartTime;
    EditText etLinkman;
    EditText etPhone;
    EditText etAddress;
    EditText etContent;
    BGASortableNinePhotoLayout snplAddPhotos;
    TextView tvAddress;
    TextView tvEndTime;
    /**
     * Working copy of the photo paths that the upload thread fills; entry i is replaced by the
     * compressed file's path when the SD card is available.
     */
    private ArrayList<String> mSelectedImgs = new ArrayList<>();

    /**
     * Snapshot of the form that onSumbit fills and doFbPcHttp reads once the upload returns, so
     * these must not change between the two calls.
     */
    String name;
    int days;
    String startTime;
    String endTime;
    String contactor;
    String contactorMobile;
    double price;
    String content;
    String province;
    String city;
    String county;
    String address;
    HomePageHandler homePageHandler;
    private UploadImageHandler uploadImageHandler;
    /**
     * Runs on the thread that created the activity, so the upload request built on the worker
     * thread is started from the main thread. Runnables given to post skip handleMessage and run
     * directly.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            uploadImageHandler.request((LReqEntity) msg.obj, UploadImageHandler.UPLOAD_IMAGE_HANDLER);
        }
    };
    ListView listTask;
    TimePickerView pvTime;
    /**
     * Codes and names of the chosen province, city and area; the three ids are sent with the task.
     */
    private String proId, cityID, areaId, proName, cityName, areaName;
    private TextView tv_c_name, tv_city_name, tv_p_name, tv_t_name;
    /**
     * Empty for a new task; otherwise taken from the launching intent's "taskId" extra.
     */
    String taskId = "";//任务id
    final String taskId_flag = "taskId";
    private List<AddressBean> data;
    int categoryId = 0;
    String city_name;
    /**
     * Address level for the next request and click: 3 for province, 2 for city, 1 for area.
     * Opening the picker resets it to 3.
     */
    int type = 3;
    private PopupWindow popupWindow;
    private View view;
    /**
     * Sent as the task's type field; on a failed save, its value picks which failure toast is
     * shown.
     */
    int mytype = 2;
    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fb_for_inspection);
        ButterKnife.bind(this);
        homePageHandler = new HomePageHandler(this);
        productDetailsHandler = new ProductDetailsHandler(this);
        uploadImageHandler = new UploadImageHandler(this);

        view = LayoutInflater.from(this).inflate(R.layout.diago_city_choose, null);
        initView();
        initData();
        // Each click goes one level down. A province sets type to 2 and requests its cities; a
        // city sets type to 1 and requests its areas; an area closes the popup. Picking A, then B,
        // then C builds city_name "A B C" in tvAddress.
        listTask.setOnItemClickListener((parent, view, position, id) -> {
            AddressBean addressBean = data.get(position);
            String diqu = addressBean.getName();
            String code = addressBean.getCode();
            // The province branch assigns city_name instead of appending, so the text has no
            // leading space.
            if (type == 3) {
                city_name = diqu;
                type = 2;
                tv_p_name.setText(diqu);
                proName = diqu;
                proId = code;
                getCityByCode(code, type);
            } else if (type == 2) {
                city_name = city_name + " " + diqu;
                type = 1;
                tv_c_name.setText(diqu);
                cityName = diqu;
                cityID = code;

                getCityByCode(code, type);

            } else {
                city_name = city_name + " " + diqu;
                areaName = diqu;
                areaId = code;
                popupWindow.dismiss();
                tv_t_name.setText(diqu);
                tvAddress.setText(city_name);
            }
        });

    }

    private void initView() {
        listTask = view.findViewById(R.id.list_city);
        tv_city_name = view.findViewById(R.id.tv_city_name);
        tv_p_name = view.findViewById(R.id.tv_p_name);
        tv_c_name = view.findViewById(R.id.tv_c_name);
        tv_t_name = view.findViewById(R.id.tv_t_name);

        // Makes this activity receive add, delete, preview and reorder events from the photo grid.
        snplAddPhotos.setDelegate(this);
        //只允许输入数字和小数点
        etPrice.setKeyListener(DigitsKeyListener.getInstance("1234567890."));
    }

    private void initData() {
        tvTitle.setText("发布求雇佣检测任务");

         // A missing extra gives null, which is turned into "" so the save request always has a
         // non-null id.
         taskId = getIntent().getStringExtra(taskId_flag);
        if(taskId==null)
            taskId = "";
    }

    /**
     * Bound to the five clickable views by the view-binding class.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case me.nereo.multi_image_selector.R.id.btn_back:
                finish();
                break;
            case R.id.btn_release:
                onSumbit();
                break;
            case R.id.tv_address:
                hideInput();
                // Clearing popupWindow makes the next GET_ADDRESS result open a fresh popup. Later
                // levels reuse the open popup because popupWindow is no longer null.
                popupWindow = null;
                city_name = "";
                type = 3;
                getCityByCode("", type);
                break;
            case R.id.tv_end_time:
                pickTaskDate(false);
                break;
            case R.id.tv_start_time:
                pickTaskDate(true);
                break;
            default:
                break;
        }
    }

    /**
     * Every result is routed here by its what code, so one switch handles the save, upload and
     * address callbacks.
     */
    @Override
    public void onResultHandler(LMessage message, int what) {
        super.onResultHandler(message, what);
        switch (what) {
            case HomePageHandler.HOMEPAGE_WORKTASKSAVE:
                dismissProgressDialog();
                // A null message, a null payload or a non-zero arg1 all count as failure. The
                // progress dialog is dismissed before either branch.
                if (message == null || message.getObj() == null || message.getArg1() != 0) {
                    if(mytype==1)
                    T.ss("发布失败");
                        else
                    if(mytype==2)
                     T.ss("发布失败，您还不是认证专家!");
                }else{
                    T.ss("发布成功");
                    finish();
                }

                break;
            // The dialog stays up on success, because the save request that follows still has to
            // finish.
            case UploadImageHandler.UPLOAD_IMAGE_HANDLER:
                if (message == null || message.getObj() == null || message.getArg1() != 0) {
                    dismissProgressDialog();
                    T.ss("图片上传失败");
                    return;
                }
                UploadImageResult data = (UploadImageResult) message.getObj();
                // An upload that reports success but returns no URLs is still treated as failed,
                // and the task is not saved.
                if (data.urls == null || data.urls.size() <= 0) {
                    dismissProgressDialog();
                    T.ss("图片上传失败");
                    return;
                }
                T.ss("图片上传成功！");
                doFbPcHttp(data);
                if (SDCardUtils.isSDCardEnable()) {
                    // Deletes the photo folders on the main thread after the save request has been
                    // sent.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            //删除拍照压缩图存放的文件夹
                            PictureUtils.deleteFile(PictureUtils.getTakePhotoDir(mContext));
                            PictureUtils.deleteFile(PictureUtils.getTakeHeadPhotoDir(mContext));
                        }
                    });
                }
                break;

            // Replaces the list contents with the new level. Failures are ignored, so the popup
            // keeps its earlier list.
            case ProductDetailsHandler.GET_ADDRESS:
                if (message != null && message.getArg1() == 0) {
                    AddressResp addressResp = (AddressResp) message.getObj();
                    this.data = addressResp.data;

                    CityAddressAdapter addressAdapter = new CityAddressAdapter(this.data);
                    listTask.setAdapter(addressAdapter);

                    if (popupWindow == null) {
                        popupWindow = DisplayPPUtils.showPopwindow(view, getWindow(), etName);
                    }
                }
                break;

            default:
                break;
        }
    }


    /**
     * Builds one image entry per thumbnail URL and pairs minUrls[i] with urls[i]; with 3
     * thumbnails, entries 0–2 pair with urls 0–2. The four trailing zeros are passed unchanged. A
     * null data sends nothing.
     */
    protected void doFbPcHttp(UploadImageResult data) {
        if (data != null) {
            List<String> imgs = data.urls;
            List<String> minUrls = data.minUrls;
            List<WorkTaskSaveReq.ImagesBean> imgList = new ArrayList<>();
            for (int i=0; i < minUrls.size(); i++) {
                WorkTaskSaveReq.ImagesBean image = new WorkTaskSaveReq.ImagesBean(minUrls.get(i), imgs.get(i), 0, 0, 0, 0);
                imgList.add(image);
            }
            // categoryId is always 0 here, and mytype goes in as the type value.
            WorkTaskSaveReq req = new WorkTaskSaveReq(taskId, name, days, startTime, endTime, contactor, contactorMobile, price, content, categoryId,
                    proId, cityID, areaId, address, mytype, imgList);
            String json = JsonUtils.toJson(req);
            homePageHandler.request(new LReqEntity("https://app.server.example/lanhan-interface/lanhan/shop/checkTaskSave", null, json), HomePageHandler.HOMEPAGE_WORKTASKSAVE);
        }

    }
    /**
     * Hides the keyboard before the address popup opens. Nothing is done if the window has no
     * decor view yet.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
    private ProductDetailsHandler productDetailsHandler;

    /**
     * An empty code with flag 3 asks for the top level; a province or city code with the next flag
     * asks for its children. The reply arrives as GET_ADDRESS.
     */
    public void getCityByCode(String code, int flag) {
        String json = JsonUtils.toJson(new CityAddressReq(flag, code));
        productDetailsHandler.request(new LReqEntity("https://app.server.example/lanhan-interface/area/getAreasList", null, json), ProductDetailsHandler.GET_ADDRESS);
    }

    /**
     * A new picker is built on every call. It starts at today, offers years from 100 before to 100
     * after the current year, and does not wrap around.
     */
    private void pickTaskDate(boolean isStartTime) {
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar instance = Calendar.getInstance();
        pvTime.setRange(instance.get(Calendar.YEAR) - 100, instance.get(Calendar.YEAR) + 100);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        // isStartTime chooses the target: true fills the start time, false the end time. Both are
        // later read back as text in onSumbit.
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

    /**
     * A new formatter is built on each call. It produces a zero-padded year-month-day string, so
     * the fifth of March comes out ending in "-03-05".
     */
    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * EasyPermissions calls this method again when the RC_CHOOSE_PHOTO request is granted, so the
     * picker opens without a second tap.
     */
    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The picker limit is what is still free in the grid: a grid allowing 9 that already
            // holds 4 permits 5 more.
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .maxChooseCount(snplAddPhotos.getMaxItemCount() - snplAddPhotos.getItemCount())
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build();
            startActivityForResult(photoPickerIntent, PRC_PHOTO_PICKER);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                    RC_CHOOSE_PHOTO, perms);
        }
    }

    /**
     * Picker results are added only on RESULT_OK. The preview result replaces the grid contents
     * whatever the result code is, which applies removals made in the preview.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PRC_PHOTO_PICKER) {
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
        snplAddPhotos.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(snplAddPhotos.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        Toast.makeText(this, "排序发生变化", Toast.LENGTH_SHORT).show();
    }

    /**
     * EasyPermissions needs this forwarding to dispatch onPermissionsGranted or
     * onPermissionsDenied and to rerun annotated methods.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == RC_CHOOSE_PHOTO) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 上传图片后发布检测任务
     */
    private void onSumbit() {
        // Days and price are parsed strictly: an empty field or text like "1.2.3" throws
        // NumberFormatException, shows a toast and stops the submit. The other fields are stored
        // without checks.
        name = etName.getText().toString().trim();
        try {
            days = Integer.valueOf(etDays.getText().toString());
        } catch (NumberFormatException e) {
            T.ss("请输入正确的天数");
            return;
        }
        startTime = tvStartTime.getText().toString().trim();
        endTime = tvEndTime.getText().toString().trim();
        contactor = etLinkman.getText().toString().trim();
        contactorMobile = etPhone.getText().toString().trim();
        try {
            price = Double.valueOf(etPrice.getText().toString());
        } catch (NumberFormatException e) {
            T.ss("请输入正确的价格");
            return;
        }
        content = etContent.getText().toString().trim();
        address = etAddress.getText().toString().trim();

        // With no photos, nothing is sent and no message is shown, because the save only starts
        // from a successful upload.
        if (snplAddPhotos.getData().size() == 0) {
            return;
        }
        showProgressDialog("请求中");

        // Compression and file access run off the main thread. The finished request goes back
        // through mHandler instead of being sent here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mSelectedImgs.clear();
                mSelectedImgs.addAll(snplAddPhotos.getData());
                List<File> files = new ArrayList<>();
                // Without an SD card the original paths are uploaded as they are.
                for (int i = 0; i < snplAddPhotos.getData().size(); i++) {
                    if (SDCardUtils.isSDCardEnable()) {
                        mSelectedImgs.set(i, PictureUtils.compressImageFromFile(mContext, snplAddPhotos.getData().get(i)));
                    }
                    File file = new File(mSelectedImgs.get(i));
                    files.add(file);
                }
                // Extra form field sent with every upload.
                Map map = new HashMap<String, String>();
                map.put("type", "1");
                List<LReqFile> lreqFiles = new ArrayList<>();
                for (File file : files) {
                    LReqFile lreqFile = new LReqFile(file.getName(), file, LReqFileType.JPEG);
                    lreqFiles.add(lreqFile);
                }
                LReqEntity lreqEntity = new LReqEntity("https://app.server.example/lanhan-interface/uploader/upload", map, null, lreqFiles, LReqEncode.UTF8);
                // Message what 0 carries the request entity as obj, which handleMessage casts back
                // to LReqEntity.
                Message msg = mHandler.obtainMessage(0, lreqEntity);
                msg.sendToTarget();

            }
        }).start();
    }

    /**
     * onCreate binds the views with ButterKnife after the super call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
