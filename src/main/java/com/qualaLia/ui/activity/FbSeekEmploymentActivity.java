/*
 * Collects a task posting (name, days, price, dates, contact, address, description and photos) and
 * submits it in two network steps. First, the chosen photos are compressed and uploaded on a
 * worker thread. When the upload reply arrives, the returned image URLs are combined with the form
 * fields into a save request. A popup region picker walks three levels by re-querying the area
 * list with the picked code, driven by the type field counting down from 3 to 1. Every server
 * reply lands in onResultHandler keyed by flag, and doFbPcHttp relies on the fields that onSumbit
 * fills in earlier.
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
 * 发布求雇佣任务
 */
public class FbSeekEmploymentActivity extends LActivity implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {
    private static final String TAG = "FbHireCoolieActivity";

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
    TimePickerView pvTime;
    TextView tvAddress;
    TextView tvEndTime;
    /**
     * Rows currently shown in the region popup; replaced on every area reply and indexed by click
     * position, so a click always maps into the list loaded last.
     */
    private List<AddressBean> data;

    /**
     * Activity result codes for the photo picker and preview; PRC_PHOTO_PICKER reuses the value 1
     * but only as a permission request code, a separate channel from activity results.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    private static final int PRC_PHOTO_PICKER = 1;

    private ListView listTask;
    private TextView tv_city_name, tv_p_name, tv_c_name,tv_t_name;
    private View view;
    /**
     * Form values copied from the inputs in onSumbit and read again by doFbPcHttp once the upload
     * finishes, so they reflect the inputs at submit time.
     */
    String name, startTime, endTime, contactor, contactorMobile, content, address,areaName;
    String city_name;
    String proName;
    int days;
    int categoryId;
    double price;
    /**
     * Region level sent to the area query: 3 when the popup opens (top level), 2 after a province
     * pick, 1 after a city pick; the row click listener branches on it.
     */
    int type = 3;
    /**
     * Sent in the save request and also selects which failure toast is shown; nothing in this
     * class reassigns it.
     */
    int mytype = 2;
    String taskId;

    final String taskId_flag = "taskId";

    private HomePageHandler homePageHandler;
    private UploadImageHandler uploadImageHandler;
    private ProductDetailsHandler productDetailsHandler;
    private PopupWindow popupWindow;
    /**
     * Working copy of photo paths for the upload thread; entries are swapped for compressed copies
     * when storage is available.
     */
    private ArrayList<String> mSelectedImgs = new ArrayList<>();

    /**
     * A no-argument Handler binds to the looper of the thread creating the activity, so the
     * request built on the worker thread is issued from the main thread here.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            LReqEntity request = (LReqEntity) msg.obj;
            uploadImageHandler.request(request, UploadImageHandler.UPLOAD_IMAGE_HANDLER);
        }
    };
    /**
     * Name and codes of the picked province, city and district; the three codes go into the save
     * request and stay null until a region is picked.
     */
    private String cityName, proId, areaId, cityID;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fb_seek_employment);
        ButterKnife.bind(this);
        homePageHandler = new HomePageHandler(this);
        productDetailsHandler = new ProductDetailsHandler(this);
        uploadImageHandler = new UploadImageHandler(this);
        //加载地址选择弹窗
        view = LayoutInflater.from(this).inflate(R.layout.diago_city_choose, null);
        // initView looks up rows inside the inflated popup layout and uses the bound photo layout,
        // so it needs both the inflate above and the binding.
        initView();
        initData();
        // Each click descends one level: a province sets type 2 and loads its cities, a city sets
        // 1 and loads its districts, and a district closes the popup and shows the joined path.
        // Picking A, then B, then C leaves city_name as "A B C".
        listTask.setOnItemClickListener((parent, view, position, id) -> {
            AddressBean addressBean = data.get(position);
            String name = addressBean.getName();
            String code = addressBean.getCode();

            if (type == 3) {
                // Overwrites any earlier path because a province pick starts it afresh.
                city_name = name;

                type = 2;
                tv_p_name.setText(name);
                proName = name;
                proId =code;
                getCityByCode(code, type);

            } else if (type == 2) {
                city_name = city_name + " " + name;
                type = 1;
                tv_c_name.setText(name);
                cityName = name;
                cityID =code;
                getCityByCode(code, type);
            } else {
                city_name = city_name + " " + name;
                areaName=name;
                areaId=code;
                popupWindow.dismiss();
                tv_t_name.setText(name);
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

        snplAddPhotos.setDelegate(this);
        // Only digits and dots can be typed, but "1.2.3" still gets through; the Double parse in
        // onSumbit rejects it.
        etPrice.setKeyListener(DigitsKeyListener.getInstance("1234567890."));

    }

    private void initData() {
        tvTitle.setText("发布求雇佣任务");
        // Empty string when the launcher passes no id; the value is sent with the save request
        // either way.
        taskId = getIntent().getStringExtra(taskId_flag);
        if (taskId == null) {
            taskId = "";
        }
    }

    /**
     * Click handler for every clickable view wired in the binding class, dispatched on view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_release:
                onSumbit();
                break;
            case R.id.tv_address:
                hideInput();
                // Clearing popupWindow makes the next area reply build a new popup; resetting
                // city_name and type restarts the path at the top level with an empty parent code.
                popupWindow = null;
                city_name = "";
                type = 3;
                getCityByCode("", type);
                break;
            case R.id.tv_start_time:
                pickTaskDate(true);
                break;
            case R.id.tv_end_time:
                pickTaskDate(false);
                break;
        }
    }


    @Override
    public void onResultHandler(LMessage result, int flag) {
        super.onResultHandler(result, flag);
        switch (flag) {
            // Upload fails on a null reply, a null payload or a nonzero arg1; only failures
            // dismiss the dialog, success keeps it up until the save reply.
            case UploadImageHandler.UPLOAD_IMAGE_HANDLER://上传图片
                if (result == null || result.getObj() == null || result.getArg1() != 0) {
                    dismissProgressDialog();
                    T.ss("图片上传失败");
                } else {
                    UploadImageResult uploadImageResult = (UploadImageResult) result.getObj();
                    if (uploadImageResult.urls != null && uploadImageResult.urls.size() > 0) {
                        T.ss("图片上传成功！");
                        // Chains straight into the save request; the temp photo folders are then
                        // cleared by a task posted to mHandler when storage is available.
                        doFbPcHttp(uploadImageResult);
                        if (SDCardUtils.isSDCardEnable()) {
                            mHandler.post(new Runnable() {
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
                }
                break;


            case HomePageHandler.HOMEPAGE_WORKTASKSAVE://发布信息，求雇佣任务
                // Dismissed before checking the result so the dialog closes on both success and
                // failure; success also closes the screen.
                dismissProgressDialog();
                if (result != null && result.getObj() != null && result.getArg1() == 0) {
                    T.ss("发布成功");
                    finish();
                } else {
                    if (mytype == 1) {
                        T.ss("发布失败");
                    } else if (mytype == 2) {
                        T.ss("发布失败，您还不是认证小工!");
                    }
                }
                break;

            case ProductDetailsHandler.GET_ADDRESS: //获取地址
                // A successful area reply swaps in the new rows; the popup is created only when
                // none exists, so deeper levels reuse the open popup and just replace its rows.
                if (result != null && result.getArg1() == 0) {
                    data = ((AddressResp) result.getObj()).data;
                    CityAddressAdapter cityAdapter = new CityAddressAdapter(data);
                    listTask.setAdapter(cityAdapter);
                    if(popupWindow==null){
                        popupWindow=DisplayPPUtils.showPopwindow(view,getWindow(),etName);
                    }
                }
                break;
        }

    }

    protected void doFbPcHttp(UploadImageResult uploadImageResult) {
        if (uploadImageResult != null) {
            List<String> urls = uploadImageResult.urls, minUrls = uploadImageResult.minUrls;
            List<WorkTaskSaveReq.ImagesBean> imagesBeans = new ArrayList<>();

            // Pairs each thumbnail URL with the full URL at the same index, so urls must hold at
            // least as many entries as minUrls; the four numeric image fields are sent as 0.
            for (int i = 0; i < minUrls.size(); i++) {
                imagesBeans.add(new WorkTaskSaveReq.ImagesBean(minUrls.get(i), urls.get(i), 0, 0, 0, 0));
            }

            String json = JsonUtils.toJson(new WorkTaskSaveReq(taskId, name, days, startTime, endTime,
                    contactor, contactorMobile, price, content, categoryId, proId, cityID,
                    areaId, address, mytype, imagesBeans));

            LReqEntity entity = new LReqEntity("https://app.example/lanhan-interface/lanhan/shop/workTaskSave", null, json);
            // The save reply returns to onResultHandler under HOMEPAGE_WORKTASKSAVE.
            homePageHandler.request(entity, HomePageHandler.HOMEPAGE_WORKTASKSAVE);
        }
    }

    //隐藏输入框
    protected void hideInput() {
        InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        // peekDecorView returns null when the window has no decor yet, and then nothing is hidden.
        if (null != v) {
            inputmanger.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    //查询地址
    public void getCityByCode(String code, int type) {
        // Sends the level and parent code; type 3 with an empty code asks for the top level, and
        // the reply returns as GET_ADDRESS.
        String json = JsonUtils.toJson(new CityAddressReq(type, code));
        LReqEntity entity = new LReqEntity("https://app.example/lanhan-interface/area/getAreasList", null, json);
        productDetailsHandler.request(entity, ProductDetailsHandler.GET_ADDRESS);
    }

//    ------------------------ 以下为时间选择控件 ----------------------------


    private void pickTaskDate(boolean isStartTime) {
        //弹出时间选择器
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);

        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Allows years from 100 before to 100 after the current one; for a current year of 2000
        // that is 1900 through 2100.
        int minYear = year - 100;
        int maxYear = year + 100;
        pvTime.setRange(minYear, maxYear);//设置可以选择的时间范围：今年前后各100年
        Date date = new Date();
        pvTime.setTime(date);//设置选中时间
        pvTime.setCyclic(false);//是否循环滚动
        pvTime.setCancelable(true);//点击外部是否关闭
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {//选中事件回调
            @Override
            public void onTimeSelect(Date date) {
                String time = getTime(date);
                // The flag captured from the caller decides which label gets the formatted date.
                if (isStartTime) {
                    tvStartTime.setText(time);
                } else {
                    tvEndTime.setText(time);
                }
            }
        });
        pvTime.show();

    }

    public String getTime(Date date) {//可根据需要自行截取数据显示
        // Uses the default locale and time zone; a new formatter is built on each call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

//-------------------------------以下从图片选择控件----------------------------

    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // When permissions are missing they are requested, and the @AfterPermissionGranted
        // annotation with the same code re-runs this method once they are granted.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Picks only the remaining room: with a maximum of 9 and 4 photos shown, 5 more can be
            // chosen.
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .maxChooseCount(snplAddPhotos.getMaxItemCount() - snplAddPhotos.getItemCount())
                    .selectedPhotos(null) // 当前已选中的图片路径集合, 可以传 null
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker results are appended only on RESULT_OK; a preview result replaces the whole list
        // with the selection kept in the preview.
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
        snplAddPhotos.removeItem(position);

    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

        // Opens the preview over the whole current list at the tapped index; its result comes back
        // under RC_PHOTO_PREVIEW.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(snplAddPhotos.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build();
        startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);

    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        // Only shows a toast; nothing else is updated here.
        Toast.makeText(this, "排序发生变化", Toast.LENGTH_SHORT).show();
    }

//--------------------------------------------------------------


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls the granted or denied callbacks and the
        // annotated picker method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty because the granted path re-runs choicePhotoWrapper through its annotation.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == PRC_PHOTO_PICKER) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

//-------------------------------------------------------

    private void onSumbit() {
        // Copies every input into fields; only days and price are checked, and a blank or
        // non-numeric value shows a toast and stops the submission.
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

        // With no photos chosen, it returns without a message or request, so a posting needs at
        // least one photo.
        if (snplAddPhotos.getData().size() == 0) {
            return;
        }

        // Stays up through the upload and save and is dismissed on an upload failure or on the
        // save reply.
        showProgressDialog("请求中");
        new Thread(new Runnable() {
            public void run() {
                mSelectedImgs.clear();
                mSelectedImgs.addAll(snplAddPhotos.getData());

                List<File> files = new ArrayList<File>();
                for (int i = 0; i < snplAddPhotos.getData().size(); i++) {
                    // With storage available, each path is replaced by a compressed copy;
                    // otherwise the original file is uploaded.
                    if (SDCardUtils.isSDCardEnable()) {
                        mSelectedImgs.set(i, PictureUtils.compressImageFromFile(mContext, snplAddPhotos.getData().get(i)));
                    }
                    files.add(new File(mSelectedImgs.get(i)));
                }

                Map<String, String> paramters = new HashMap<String, String>();
                paramters.put("type", "1");
                List<LReqFile> lReqFiles = new ArrayList<>();
                for (File file : files) {
                    LReqFile reqFile = new LReqFile(file.getName(), file, LReqFileType.JPEG);
                    lReqFiles.add(reqFile);
                }

                LReqEntity request = new LReqEntity("https://app.example/lanhan-interface/uploader/upload", paramters, null, lReqFiles, LReqEncode.UTF8);
                // Hands the request to mHandler so the upload starts on the main thread.
                mHandler.obtainMessage(0, request).sendToTarget();
            }
        }).start();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
