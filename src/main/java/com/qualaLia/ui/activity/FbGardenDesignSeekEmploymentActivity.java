/*
 * Screen for publishing a garden design job request. The user fills in text fields, picks start
 * and end dates, chooses a province, city and district from a popup list, and attaches photos.
 * Submitting compresses the photos on a worker thread and passes an upload request to mHandler,
 * which sends it from the main thread. The upload response arrives in onResultHandler, which calls
 * doFbPcHttp to save the task with the returned image URLs. The address picker steps through three
 * levels held in the type field, and onSumbit copies the form values into fields so that
 * doFbPcHttp can read them later.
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
 * description:发布（园林设计）求雇
 */
public class FbGardenDesignSeekEmploymentActivity extends LActivity implements
        EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {

    private static final String TAG = "FbHireCoolieActivity";

    /**
     * The generated view binder assigns these views; they stay null until binding runs in
     * onLCreate.
     */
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
     * Request codes that let onActivityResult tell picker results from preview results;
     * RC_CHOOSE_PHOTO also keys the permission request.
     */
    private static final int RC_CHOOSE_PHOTO = 1;

    private static final int RC_PHOTO_PREVIEW = 2;

    /**
     * Address level currently requested and shown: 3 is provinces, 2 is cities, and any other
     * value is districts. getCityByCode receives it, and the list click listener advances it.
     */
    int type = 3;

    /**
     * Created on the first address list response and set back to null each time the address field
     * is tapped, so each picking session opens a new popup.
     */
    private PopupWindow popupWindow;

    /**
     * Popup content holding the area list and the three level labels; initView looks up its
     * children here, not in the activity layout.
     */
    private View view;
    ListView listTask;

    TimePickerView pvTime;
    private UploadImageHandler uploadImageHandler;
    private ArrayList<String> mSelectedImgs = new ArrayList<>();
    /**
     * Created on the main thread with that thread's looper, so the upload built on the worker
     * thread in onSumbit is sent from here; msg.obj must be an LReqEntity.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            uploadImageHandler.request((LReqEntity) msg.obj, UploadImageHandler.UPLOAD_IMAGE_HANDLER);
        }
    };
    private TextView tv_city_name;
    private TextView tv_p_name;
    private TextView tv_c_name;
    private TextView tv_t_name;
    /**
     * Codes and names chosen in the popup. The codes proId, cityID and areaId are sent in the save
     * request and are still null for any level not picked.
     */
    private String cityID;
    private String areaId;
    private String areaName;
    private String cityName;
    private String proName;
    private String proId;
    /**
     * Path built up while picking. Choosing A, then B, then C gives "A", then "A B", then "A B C",
     * which is written into tvAddress at the last step.
     */
    String city_name;

    HomePageHandler homePageHandler;
    private ProductDetailsHandler productDetailsHandler;
    private List<AddressBean> data;
    /**
     * Empty when no task id came with the intent; it is sent as-is in the save request.
     */
    String taskId = "";
    /**
     * Form values stored by onSumbit and read later by doFbPcHttp, once the upload response
     * arrives.
     */
    String name;
    int days;
    String startTime;
    String endTime;
    String contactor;
    String contactorMobile;
    double price;
    String content;
    int categoryId = 0;
    String province;
    String city;
    String county;
    String address;
    /**
     * Sent as the task type and also selects the failure message; this class never changes it from
     * 2.
     */
    int mytype = 2;
    final String taskId_flag = "taskId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fb_garden_design_seek_employment);
        // Binding must come after setContentView so the bound fields find their views in this
        // layout.
        ButterKnife.bind(this);
        homePageHandler = new HomePageHandler(this);
        productDetailsHandler = new ProductDetailsHandler(this);
        uploadImageHandler = new UploadImageHandler(this);
        // Inflated once and reused by every popup opened for address picking.
        view = LayoutInflater.from(this).inflate(R.layout.diago_city_choose, null);
        initView();
        initData();
        // Each tap moves down one level. A province tap stores proId and requests cities (type 2);
        // a city tap stores cityID and requests districts (type 1); a district tap stores areaId,
        // closes the popup and shows the full path. data must be the list from the last
        // GET_ADDRESS response.
        listTask.setOnItemClickListener((parent, view, position, id) -> {
            AddressBean addressBean = data.get(position);
            String name = addressBean.getName();
            String code = addressBean.getCode();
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
    }

    private void initView() {
        listTask = (ListView) view.findViewById(R.id.list_city);
        tv_city_name = (TextView) view.findViewById(R.id.tv_city_name);
        tv_p_name = (TextView) view.findViewById(R.id.tv_p_name);
        tv_c_name = (TextView) view.findViewById(R.id.tv_c_name);
        tv_t_name = (TextView) view.findViewById(R.id.tv_t_name);
        snplAddPhotos.setDelegate(this);
        // Only digits and the point can be typed, but text like "1.2.3" is still possible; the
        // parse in onSumbit rejects it.
        etPrice.setKeyListener(DigitsKeyListener.getInstance("1234567890."));//数字限制
    }

    private void initData() {
        tvTitle.setText("发布求雇佣任务");
        // Null when the activity was started without the extra, so it is changed to an empty
        // string.
        taskId = getIntent().getStringExtra(taskId_flag);
        if (taskId == null) taskId = "";
    }

    /**
     * Click target for the five views wired by the binder; the back button id comes from another
     * library's R class, as it does in the binder.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case me.nereo.multi_image_selector.R.id.btn_back:
                finish();
                break;
            case R.id.btn_release:
                onSumbit();
                break;
            case R.id.tv_address://添加地址
                hideInput();
                // Resets the picker for a new session: the popup and path are cleared, and the
                // empty code with type 3 requests provinces, whose response creates a new popup.
                popupWindow = null;
                city_name = "";
                type = 3;
                getCityByCode("", type);
                break;
            case R.id.tv_start_time://选择开始时间
                pickTaskDate(true);
                break;
            case R.id.tv_end_time://选择结束时间
                pickTaskDate(false);
                break;
        }
    }

    @Override
    public void onResultHandler(LMessage message, int what) {
        super.onResultHandler(message, what);
        switch (what) {
            case HomePageHandler.HOMEPAGE_WORKTASKSAVE:
                dismissProgressDialog();
                // Success needs a non-null payload and an arg1 of 0. Any other result keeps the
                // screen open and shows the message chosen by mytype.
                if (message != null && message.getObj() != null && message.getArg1() == 0) {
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
            case ProductDetailsHandler.GET_ADDRESS://查询城市的请求数据
                if (message != null && message.getArg1() == 0) {
                    AddressResp entity = (AddressResp) message.getObj();
                    data = entity.data;
                    CityAddressAdapter adapter = new CityAddressAdapter(data);
                    listTask.setAdapter(adapter);
                    // Later levels reuse the popup that is already showing and only swap the
                    // adapter. A response with a nonzero arg1 leaves the list and popup unchanged.
                    if (popupWindow == null) {
                        popupWindow = DisplayPPUtils.showPopwindow(view, getWindow(), etName);
                    }
                }
                break;
            case UploadImageHandler.UPLOAD_IMAGE_HANDLER://上传请求图片返回结果
                if (message != null && message.getObj() != null && message.getArg1() == 0) {
                    UploadImageResult result = (UploadImageResult) message.getObj();
                    if (result.urls != null && result.urls.size() > 0) {
                        T.ss("图片上传成功！");
                        // The progress dialog stays open here and is closed when the save response
                        // arrives.
                        doFbPcHttp(result);
                        // The temporary photo folders are deleted through post; a posted Runnable
                        // bypasses handleMessage, so it does not start another upload.
                        if (SDCardUtils.isSDCardEnable()) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    PictureUtils.deleteFile(PictureUtils.getTakePhotoDir(mContext));
                                    PictureUtils.deleteFile(PictureUtils.getTakeHeadPhotoDir(mContext));
                                }
                            });
                        }
                        // Returning skips the failure lines below; a failed message or an empty
                        // URL list falls through to them.
                        return;
                    }
                }
                // Closes the dialog opened by onSumbit; nothing is saved.
                dismissProgressDialog();
                T.ss("图片上传失败");
                break;
        }
    }

    protected void doFbPcHttp(UploadImageResult result) {
        if (result != null) {
            List<String> urls = result.urls;
            List<String> minUrls = result.minUrls;
            List<WorkTaskSaveReq.ImagesBean> images = new ArrayList<>();
            // Pairs each thumbnail with the full-size URL at the same index. The loop runs over
            // minUrls, so urls needs at least as many entries.
            for (int i = 0; i < minUrls.size(); i++) {
                images.add(new WorkTaskSaveReq.ImagesBean(minUrls.get(i), urls.get(i), 0, 0, 0, 0));
            }
            String json = JsonUtils.toJson(
                    new WorkTaskSaveReq(taskId, name, days, startTime, endTime, contactor, contactorMobile, price, content, categoryId, proId, cityID, areaId, address, mytype, images));
            homePageHandler.request(new LReqEntity(
                            "https://app.example/interface/shop/designerTaskSave", null, json),
                    HomePageHandler.HOMEPAGE_WORKTASKSAVE);
        }

    }

    /**
     * peekDecorView gives null before the window decor exists, in which case the keyboard is left
     * alone.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    //查询三级联动
    public void getCityByCode(String areaId, int type) {
        String json = JsonUtils.toJson(new CityAddressReq(type, areaId));
        productDetailsHandler.request(new LReqEntity(
                "https://app.example/interface/area/getAreasList", null, json),
                ProductDetailsHandler.GET_ADDRESS);
    }


    /**
     * 选取开始或结束日期
     */
    private void pickTaskDate(boolean isStartTime) {
        // A new picker is built on every tap. It spans 100 years either side of the current year
        // and starts at today.
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        pvTime.setRange(calendar.get(Calendar.YEAR) - 100, calendar.get(Calendar.YEAR) + 100);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The shown text is what onSumbit later reads back as startTime or endTime.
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

    public String getTime(Date date) {//可根据需要自行截取数据显示
        // Builds a new formatter per call, in the default locale, with a zero-padded month and
        // day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * @param requestCode  请求码
     * @param permissions  权限列表
     * @param grantResults 授权结果
     * @Description 判断是否规定权限兑现
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions lets it call the granted and denied callbacks and rerun
        // choicePhotoWrapper through its @AfterPermissionGranted annotation.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * @param requestCode 请求码
     * @param perms       权限列表
     * @Description 授权结果
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only denials for the photo request are reported; others are ignored.
        if (requestCode == RC_CHOOSE_PHOTO) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取图片
     */
    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The picker allows only the grid's free slots; for example, a limit of 9 with 4 shown
            // allows 5 more.
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                    .maxChooseCount(snplAddPhotos.getMaxItemCount() - snplAddPhotos.getItemCount())
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build(), RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", RC_CHOOSE_PHOTO, perms);
        }
    }

    /**
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        数据
     * @Description 处理相册图片返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are added to the grid, while preview results replace its whole contents,
        // including any photos unselected during preview.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            snplAddPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            snplAddPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    /****************************************************************************************************
     *点击后就会弹出图片的拍照和选择器
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();

    }

    /**
     * 删除图片
     */
    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        snplAddPhotos.removeItem(position);
    }

    /**
     * 点击图片查看大图
     */
    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview at the tapped photo, with every grid photo both previewed and
        // selected; the result comes back as RC_PHOTO_PREVIEW.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(snplAddPhotos.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), RC_PHOTO_PREVIEW);
    }

    /**
     * 图片排序发生变化
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        // Only shows a notice; onSumbit reads the photo order from the grid when the form is
        // submitted.
        Toast.makeText(this, "排序发生变化", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads and checks the form, then uploads the photos; the task is saved only after the upload
     * response. A blank or non-numeric days or price value stops with a message, while other
     * fields may be empty.
     */
    private void onSumbit() {
        name = etName.getText().toString().trim();//任务名称
        try {
            // An empty field also throws NumberFormatException here, so a missing value is caught
            // as well.
            days = Integer.valueOf(etDays.getText().toString().trim());//预计用时
        } catch (NumberFormatException e) {
            T.ss("请输入预计用时");
            return;
        }
        startTime = tvStartTime.getText().toString().trim();//开始时间
        endTime = tvEndTime.getText().toString().trim();//结束时间
        contactor = etLinkman.getText().toString().trim();//联系人
        contactorMobile = etPhone.getText().toString().trim();//联系电话
        try {
            price = Double.valueOf(etPrice.getText().toString().trim());//价格
        } catch (NumberFormatException e) {
            T.ss("请输入正确的价格");
            return;
        }
        content = etContent.getText().toString().trim();
        address = etAddress.getText().toString().trim();
        // With no photos the method returns with no request and no message, so nothing is
        // published without at least one image.
        if (snplAddPhotos.getData().size() == 0) {
            return;
        }
        showProgressDialog("请求中");
        // Copied on the main thread so the worker never reads the grid's live list.
        final List<String> photos = new ArrayList<>(snplAddPhotos.getData());
        new Thread(new Runnable() {//请求是在子线程进行的
            @Override
            public void run() {
                List<String> selectedImgs = new ArrayList<>(photos);
                List<File> fileList = new ArrayList<>();
                for (int i = 0; i < photos.size(); i++) {
                    // When external storage is available, each path is replaced by a compressed
                    // copy; otherwise the original file is uploaded.
                    if (SDCardUtils.isSDCardEnable()) {
                        selectedImgs.set(i, PictureUtils.compressImageFromFile(mContext, photos.get(i)));
                    }
                    File file = new File(selectedImgs.get(i));
                    fileList.add(file);
                }
                Map<String, String> parameters = new HashMap<String, String>();
                parameters.put("type", "1");
                List<LReqFile> files = new ArrayList<LReqFile>();
                for (File file : fileList) {
                    files.add(new LReqFile(file.getName(), file, LReqFileType.JPEG));
                }
                LReqEntity lReqEntity = new LReqEntity("https://app.example/interface/uploader/upload", parameters, null, files, LReqEncode.UTF8);
                // The request goes to mHandler, so handleMessage sends it from the main thread
                // rather than from this worker.
                mHandler.obtainMessage(0, lReqEntity).sendToTarget();
            }
        }).start();
    }
}
