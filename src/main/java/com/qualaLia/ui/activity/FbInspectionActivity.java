/*
 * Runs the form for publishing an inspection task: the user fills text fields, picks a three-level
 * region from a popup list, picks start and end dates and adds photos. On submit, onSumbit parses
 * and stores the inputs in fields, compresses the photos on a worker thread and hands a multipart
 * upload request to mHandler, which sends it. onResultHandler receives that upload result and
 * calls doFbPcHttp, which builds the save request from the stored fields, the region codes and the
 * returned image URLs. The save result closes the screen on success. The region popup is a
 * cascade: type and city_name carry the current level and the path chosen so far between
 * getCityByCode calls and the list-item clicks.
 */
package com.qualaLia.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
 * 发布招检测任务页
 */
public class FbInspectionActivity extends LActivity implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {
    /**
     * Sends the photo upload; its reply comes back to onResultHandler under UPLOAD_IMAGE_HANDLER.
     */
    private UploadImageHandler uploadImageHandler;
    private static final String TAG = "FbInspectionActivity";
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
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    private static final int PRC_PHOTO_PICKER = 1;
    private PopupWindow popupWindow;
    ListView listTask;
    HomePageHandler homePageHandler;
    /**
     * Entries of the region level now on screen, replaced by each GET_ADDRESS reply; list-item
     * clicks index into it, so it must match the adapter's data.
     */
    private List<AddressBean> data;
    private ProductDetailsHandler productDetailsHandler;
    private TextView tv_city_name;
    /**
     * Popup content, inflated once in onLCreate; initView looks up the region list and level
     * labels inside it, not in the activity layout.
     */
    private View view;
    private String proId;
    private String cityID;
    private String areaId;
    /**
     * Level of the region list now requested and shown: 3 for the first level (stored in proId), 2
     * for the second (cityID), anything else for the third (areaId).
     */
    int type = 3;
    private String proName;
    private String cityName;
    private String areaName;
    private TextView tv_p_name;
    private TextView tv_c_name;
    private TextView tv_t_name;
    /**
     * Paths to upload, filled on the worker thread from the photo layout and overwritten with
     * compressed paths when an SD card is available.
     */
    private ArrayList<String> mSelectedImgs = new ArrayList<>();
    /**
     * Receives the upload entity built on the worker thread via obtainMessage and issues the
     * request; the message's what code is not checked.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            LReqEntity entity = (LReqEntity) msg.obj;
            // 上传图片
            uploadImageHandler.request(entity, UploadImageHandler.UPLOAD_IMAGE_HANDLER);
        }

        ;
    };
    TimePickerView pvTime;
    /**
     * Task id taken from the intent extra and sent in the save request; "" when the extra is
     * absent.
     */
    String taskId = "";
    /**
     * Input values written by onSumbit and read later by doFbPcHttp once the upload reply arrives,
     * so nothing may reset them in between.
     */
    String name;
    String startTime;
    String endTime;
    String contactor;
    String contactorMobile;
    String content;
    int categoryId = 0;
    int days;
    double price;
    String address;
    String province, city, county, city_name;
    /**
     * Sent as a request field and also selects which failure message the save result shows.
     */
    int mytype = 1;
    final String taskId_flag = "taskId";

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fb_inspetion);
        ButterKnife.bind(this);
        homePageHandler = new HomePageHandler(this);
        productDetailsHandler = new ProductDetailsHandler(this);
        uploadImageHandler = new UploadImageHandler(this);
        view = LayoutInflater.from(this).inflate(R.layout.diago_city_choose, null);
        initView();
        initData();
        // Each tap descends one level. For example, picking A, then B, then C leaves city_name as
        // "A B C" and fills tvAddress with it.
        listTask.setOnItemClickListener((adapterView, view, i, l) -> {
            AddressBean addressBean = data.get(i);
            String name = addressBean.getName();
            String code = addressBean.getCode();
            if (type == 3) {
                city_name = name;
                type = 2;
                tv_p_name.setText(name);
                proName = name;
                proId = code;
                // Requests the children of the tapped code. popupWindow is already set, so the
                // reply only swaps the adapter in the open popup.
                getCityByCode(code, type);
            } else if (type == 2) {
                city_name += " " + name;
                type = 1;
                tv_c_name.setText(name);
                cityName = name;
                cityID = code;
                getCityByCode(code, type);
            } else {
                city_name += " " + name;
                areaName = name;
                areaId = code;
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
        // Allows only digits and dots. Text such as "1.2.3" can still be typed, and onSumbit's
        // parse rejects it there.
        etPrice.setKeyListener(DigitsKeyListener.getInstance("1234567890."));
    }

    private void initData() {
        tvTitle.setText("发布招检测任务");
        // getStringExtra returns null when the extra is missing, which is normalised to "" below.
        taskId = getIntent().getStringExtra(taskId_flag);
        if (taskId == null) {
            taskId = "";
        }
    }


    /**
     * Click target for the six views wired by the binding class.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_release:
                onSumbit();
                break;
            // Opens the other publishing form and closes this one.
            case R.id.tv_mode:
                startActivity(new Intent(this, FbForInspectionActivity.class));
                finish();
                break;
            case R.id.tv_address:
                hideInput();
                // Clearing popupWindow makes the next GET_ADDRESS reply create a fresh popup.
                // Resetting city_name and type and passing an empty code restarts the cascade at
                // the top level.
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
        }
    }


    @Override
    public void onResultHandler(LMessage lMessage, int what) {
        super.onResultHandler(lMessage, what);
        switch (what) {
            case HomePageHandler.HOMEPAGE_WORKTASKSAVE:
                dismissProgressDialog();
                // Success needs a message with an object and arg1 equal to 0; anything else falls
                // to the failure text.
                if (lMessage != null && lMessage.getObj() != null && lMessage.getArg1() == 0) {
                    T.ss("发布成功");
                    finish();
                } else {
                    if (mytype == 1) {
                        T.ss("发布失败");
                    } else if (mytype == 2) {
                        T.ss("发布失败，您还不是认证专家!");
                    }
                }
                break;
            case ProductDetailsHandler.GET_ADDRESS:
                // A failed region reply leaves the current list and popup unchanged.
                if (lMessage != null && lMessage.getArg1() == 0) {
                    AddressResp addressResp = (AddressResp) lMessage.getObj();
                    data = addressResp.data;
                    CityAddressAdapter adapter = new CityAddressAdapter(data);
                    listTask.setAdapter(adapter);
                    // Only the first reply after opening creates the popup; later levels reuse it.
                    if (popupWindow == null) {
                        popupWindow = DisplayPPUtils.showPopwindow(view, getWindow(), etName);
                    }
                }
                break;

            case UploadImageHandler.UPLOAD_IMAGE_HANDLER:
                // Any failure ends the progress dialog here, because no save request will follow.
                if (lMessage == null || lMessage.getObj() == null || lMessage.getArg1() != 0) {
                    dismissProgressDialog();
                    T.ss("图片上传失败");
                    return;
                }
                UploadImageResult result = (UploadImageResult) lMessage.getObj();

                // 图片地址
                if (result.urls != null && result.urls.size() > 0) {
                    T.ss("图片上传成功！");
                    // The progress dialog stays up until the HOMEPAGE_WORKTASKSAVE reply dismisses
                    // it.
                    doFbPcHttp(result);
                    if (SDCardUtils.isSDCardEnable()) {
                        // The posted Runnable runs on the handler's thread through its own run
                        // method, not through handleMessage. It clears the photo directories after
                        // the upload has returned.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                PictureUtils.deleteFile(PictureUtils
                                        .getTakePhotoDir(mContext));

                                PictureUtils.deleteFile(PictureUtils
                                        .getTakeHeadPhotoDir(mContext));
                            }
                        });
                    }
                } else {
                    dismissProgressDialog();
                    T.ss("图片上传失败");
                    return;
                }

                break;


        }
    }

    protected void doFbPcHttp(UploadImageResult result) {
        // Pairs minUrls[i] with urls[i]. The loop follows minUrls, so urls must have at least as
        // many entries; two thumbnails and two URLs give two ImagesBean entries.
        if (result != null) {
            List<String> urls = result.urls;
            List<String> minUrls = result.minUrls;
            List<WorkTaskSaveReq.ImagesBean> images = new ArrayList<WorkTaskSaveReq.ImagesBean>();
            for (int i = 0; i < minUrls.size(); i++) {
                images.add(new WorkTaskSaveReq.ImagesBean(minUrls.get(i), urls.get(i), 0, 0, 0, 0));
            }
            // proId, cityID and areaId stay null unless the region cascade has been completed.
            WorkTaskSaveReq req = new WorkTaskSaveReq(taskId, name, days, startTime, endTime, contactor, contactorMobile, price, content, categoryId, proId, cityID, areaId, address, mytype, images);
            String json = JsonUtils.toJson(req);
            homePageHandler.request(new LReqEntity("https://app.example/lanhan-interface/lanhan/shop/checkTaskSave", null, json), HomePageHandler.HOMEPAGE_WORKTASKSAVE);

        }
    }

    protected void hideInput() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window has no decor yet, so the keyboard is only
        // hidden when one exists.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * The reply arrives in onResultHandler under GET_ADDRESS, where the list and popup are
     * updated.
     */
    public void getCityByCode(String code, int type) {
        CityAddressReq req = new CityAddressReq(type, code);
        String json = JsonUtils.toJson(req);
        productDetailsHandler.request(new LReqEntity("https://app.example/lanhan-interface/area/getAreasList", null, json), ProductDetailsHandler.GET_ADDRESS);
    }

    /**
     * A new picker is built on each call. It starts at today, allows from 100 years before to 100
     * years after the current year, and writes the chosen date into the start or end field.
     */
    private void pickTaskDate(boolean isStartTime) {
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();

        //控制时间范围
        pvTime.setRange(calendar.get(Calendar.YEAR) - 100, calendar.get(Calendar.YEAR) + 100);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                String birthDay = getTime(date);
                if (isStartTime) {
                    tvStartTime.setText(birthDay);
                } else {
                    tvEndTime.setText(birthDay);
                }
            }
        });
        pvTime.show();
    }

    public String getTime(Date date) {
        // Produces zero-padded dates such as year-03-05. onSumbit sends this text unchanged as
        // startTime or endTime.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 选择图片
     */
    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {
        // The annotation reruns this method after both permissions are granted. The picker's limit
        // is the free slots: with a maximum of 9 and 4 photos present, it allows 5.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {

            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .maxChooseCount(snplAddPhotos.getMaxItemCount() - snplAddPhotos.getItemCount()).selectedPhotos(null)
                    .pauseOnScroll(false).build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", RC_CHOOSE_PHOTO, perms);


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked photos are appended to those already in the layout.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            snplAddPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            snplAddPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Tapping the add cell goes through the permission check before opening the picker.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        snplAddPhotos.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens a preview of all current photos at the tapped position, with the same list marked
        // as selected.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this).previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(snplAddPhotos.getMaxItemCount()).currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false)
                .build(), RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        Toast.makeText(this, "排序发生变化", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == RC_CHOOSE_PHOTO) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both number parses run before anything is sent, so a bad value stops here with only a
     * message. With no photos the method returns silently and sends nothing.
     */
    private void onSumbit() {
        name = etName.getText().toString().trim();
        try {
            // Not trimmed, so empty text or text with spaces such as " 3" throws and is rejected.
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
        // The save request is only built from an upload reply, so an empty photo list means no
        // request at all.
        if (snplAddPhotos.getData().size() == 0) {
            return;
        }
        // Shown before the worker starts and dismissed by a failure branch or the save reply.
        showProgressDialog("请求中");
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Copies the original paths first, so each index can fall back to the original
                // file when no SD card is available.
                mSelectedImgs.clear();
                mSelectedImgs.addAll(snplAddPhotos.getData());
                File file = null;
                List<File> files = new ArrayList<File>();
                // 上传前先压缩图片
                for (int i = 0; i < snplAddPhotos.getData().size(); i++) {
                    // When an SD card is available, index i is replaced by the compressed copy;
                    // the uploaded files follow mSelectedImgs.
                    if (SDCardUtils
                            .isSDCardEnable()) {
                        // 压缩后图片的地址
                        String tickImg = PictureUtils
                                .compressImageFromFile(mContext, snplAddPhotos.getData().get(i));
                        mSelectedImgs.set(i,
                                tickImg);
                    }

                    // 上传的图片文件
                    file = new File(mSelectedImgs.get(i));
                    files.add(file);
                }

                Map<String, String> header = new HashMap<String, String>();
                // Header sent with the multipart upload request.
                header.put("type", "1");
                List<LReqFile> listFile = new ArrayList<LReqFile>();
                // 上传压缩图
                for (File temp : files) {
                    // Each file goes up under its own file name as JPEG, in the layout's order.
                    listFile.add(new LReqFile(temp.getName(), temp,
                            LReqFileType.JPEG));
                }

                // 上传的实体
                LReqEntity reqEntity = new LReqEntity("https://app.example/lanhan-interface/uploader/upload",
                        header, null, listFile, LReqEncode.UTF8);

                // 上传图片
                mHandler.obtainMessage(0, reqEntity).sendToTarget();
            }
        })

                .start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
