/*
 * Collects a task form (name, days, price, start and end dates, contact person and phone, address,
 * description and photos) and publishes it as a JSON save request. A popup list lets the user pick
 * province, then city, then district: each pick fires a new area request, and its result refills
 * the same list. On submit, photos that are already http URLs are kept as they are. Local photos
 * are compressed and uploaded on a worker thread, which hands the upload request to mHandler on
 * the main thread. The upload result comes back through onResultHandler, which merges the URLs and
 * calls savaWorkerTask. The save result either closes the screen with RESULT_OK or shows a failure
 * message chosen by mytype; form values and picked area codes are kept in fields between these
 * steps.
 */
package com.qualaLia.ui.activity;

import android.Manifest;
import android.app.Activity;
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
 * Acts as its own permission callback for the photo picker and as the delegate of the sortable
 * photo grid, so grid taps come back to the methods below.
 */
public class JCAddTaskActivity extends LActivity implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {
    private static final String TAG = "FbGardenDesignHireCoool";
    private static final int PRC_PHOTO_PICKER = 1;
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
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
    TextView btn_name;
    /**
     * Level of the next area request: 3 asks for provinces, 2 for cities, 1 for districts; it is
     * reset to 3 on every address tap.
     */
    int type = 3;//获取地址的类型
    ArrayList<String> initImgList = new ArrayList<>();
    /**
     * Stays empty unless the launching intent carries a "taskId" extra, and is sent as is in the
     * save request.
     */
    String taskId = "";
    final String taskId_flag = "taskId";
    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fb_garden_design_hire_coolie);
        // Views must be bound before initView, which calls methods on snplAddPhotos and etPrice.
        ButterKnife.bind(this);
        btn_name.setText("发布检测任务");
        homePageHandler = new HomePageHandler(this);
        productDetailsHandler = new ProductDetailsHandler(this);
        uploadImageHandler = new UploadImageHandler(this);

        // The popup layout is inflated here once and reused for every level, so initView can look
        // up its list and name labels.
        view = LayoutInflater.from(this).inflate(R.layout.diago_city_choose, null);
        initView();
        initData();
        // Each tap moves one level down, from province to city to district, storing the picked
        // name and code and asking for the next level by that code.
        listTask.setOnItemClickListener((parent, view, position, id) -> {
            AddressBean addressBean = data.get(position);
            String name = addressBean.getName();
            String code = addressBean.getCode();
            if (JCAddTaskActivity.this.type == 3) {
                // Restarts the joined display name from the province, e.g. "P"; later levels
                // append " C" and " D" to give "P C D".
                city_name = name;
                type = 2;
                tv_p_name.setText(name);
                proName = name;
                proId = code;
                JCAddTaskActivity.this.getCityByCode(code, type);
            } else if (JCAddTaskActivity.this.type == 2) {
                city_name += " " + name;
                type = 1;
                tv_c_name.setText(name);
                cityName = name;
                cityID = code;
                JCAddTaskActivity.this.getCityByCode(code, type);
            } else {
                // District is the last level, so the popup closes and the full joined name is
                // written to tvAddress.
                city_name += " " + name;
                areaName = name;
                areaId = code;
                popupWindow.dismiss();
                tv_t_name.setText(name);
                tvAddress.setText(city_name);
            }
        });
        // Defaults to 1 when the extra is absent; 2 hides the ll section, is sent in the save
        // request and selects the failure message.
        mytype = getIntent().getIntExtra("type", 1);
        if (mytype == 2) {
            findViewById(R.id.ll).setVisibility(View.GONE);
        }
    }
    HomePageHandler homePageHandler;
    private ProductDetailsHandler productDetailsHandler;
    private PopupWindow popupWindow;
    private View view;
    private UploadImageHandler uploadImageHandler;
    private List<AddressBean> data;
    ListView listTask;
    private TextView tv_city_name;
    private TextView tv_p_name;
    private TextView tv_c_name;
    private TextView tv_t_name;
    private ArrayList<String> httpUrlData;
    TimePickerView pvTime;

    String name;//任务名称
    int days;//持续天数
    String startTime;//开始时间
    String endTime;//结束时间
    String contactor;//联系人
    String contactorMobile;//联系人手机号
    double price;//价格
    String content;//任务描述
    String address;//地址
    String province;//省
    String city;//市
    String county;//区
    String city_name;

    private void initView() {
        listTask = view.findViewById(R.id.list_city);
        tv_city_name = view.findViewById(R.id.tv_city_name);
        tv_p_name = view.findViewById(R.id.tv_p_name);
        tv_c_name = view.findViewById(R.id.tv_c_name);
        tv_t_name = view.findViewById(R.id.tv_t_name);
        snplAddPhotos.setDelegate(this);
        // The digit set still allows several dots (e.g. "1.2.3"); onSumbit rejects such text when
        // Double.valueOf throws.
        etPrice.setKeyListener(DigitsKeyListener.getInstance("1234567890."));//该行设置editText只能输入数字和小数点
    }
    private void initData() {
        tvTitle.setText("发布检测任务");
        // A missing extra becomes "", so the save request never receives a null task id.
        taskId = getIntent().getStringExtra(taskId_flag);
        if (taskId == null) {
            taskId = "";
        }
    }
    /**
     * Wired to the six clickable views by the binding class; ids not listed here are ignored.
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
                // Clearing popupWindow makes the next GET_ADDRESS result open a new popup;
                // clearing city_name starts the joined address from scratch.
                popupWindow = null;
                city_name = "";
                type = 3;
                // An empty parent code with level 3 asks for the top-level province list.
                getCityByCode("", type);
                break;
            case R.id.tv_start_time:
                pickTaskDate(true);
                break;
            case R.id.tv_end_time:
                pickTaskDate(false);
                break;
            case R.id.tv_mode:
                // Relaunches this same screen with type 2 and closes the current one, so the form
                // is rebuilt with the ll section hidden.
                Intent intent = new Intent(this, JCAddTaskActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                finish();
                break;
        }
    }
    /**
     * The codes saved here are what the save request sends as province, city and district ids; the
     * names are only shown.
     */
    private String proName, proId, cityName, cityID, areaName, areaId;
    @Override
    public void onResultHandler(LMessage msg, int action) {
        super.onResultHandler(msg, action);
        switch (action) {
            case ProductDetailsHandler.GET_ADDRESS:
                // Every level's response replaces data and the adapter, so the row-click listener
                // always reads from the level now on screen.
                if (msg != null && msg.getArg1() == 0) {
                    data = ((AddressResp) msg.getObj()).data;
                    CityAddressAdapter adapter = new CityAddressAdapter(data);
                    listTask.setAdapter(adapter);
                    // The popup is shown only for the first response after a reset; later levels
                    // reuse it, because it holds the same inflated view.
                    if (popupWindow == null)
                        popupWindow = DisplayPPUtils.showPopwindow(view, getWindow(), etName);
                }
                break;
            case UploadImageHandler.UPLOAD_IMAGE_HANDLER:
                // Counts as success only with a zero arg1 and at least one returned URL; anything
                // else falls through to the failure toast below.
                if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
                    UploadImageResult object = (UploadImageResult) msg.getObj();
                    if (object.urls != null && object.urls.size() > 0) {
                        com.ZalvoLix.widget.T.ss("图片上传成功！");
                        // 开始请求
                        doFbPcHttp(object);
                        if (SDCardUtils.isSDCardEnable()) {
                            // A posted Runnable runs on the handler's thread without reaching
                            // handleMessage, so these temporary photo folders are deleted without
                            // another upload being sent.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    PictureUtils.deleteFile(PictureUtils.getTakePhotoDir(mContext));
                                    PictureUtils.deleteFile(PictureUtils.getTakeHeadPhotoDir(mContext));
                                }
                            });
                        }
                        // Returning here keeps the progress dialog open until the save result
                        // arrives in HOMEPAGE_WORKTASKSAVE.
                        return;
                    }
                }
                dismissProgressDialog();
                com.ZalvoLix.widget.T.ss("图片上传失败");
                break;
            case HomePageHandler.HOMEPAGE_WORKTASKSAVE://发布检测任务
                // The dialog opened in onSumbit is closed here whatever the outcome.
                dismissProgressDialog();
                if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
                    com.ZalvoLix.widget.T.ss("发布成功");
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    if (mytype == 1) {
                        com.ZalvoLix.widget.T.ss("发布失败");
                    } else if (mytype == 2) {
                        // With type 2 the failure message says the user is not yet a certified
                        // worker.
                        com.ZalvoLix.widget.T.ss("发布失败，您还不是认证小工!");
                    }
                }
                break;
        }
    }
    // 合并已上传的小图、大图与已有的网络图片，然后保存任务
    protected void doFbPcHttp(UploadImageResult imgResult) {
        // Uploaded images come first, in upload order, followed by photos that were already remote
        // URLs.
        if (imgResult == null) {
            return;
        }
        List<String> urls = imgResult.urls;
        List<String> minUrls = imgResult.minUrls;
        List<WorkTaskSaveReq.ImagesBean> imagesBeans = new ArrayList<>();
        // Pairs the i-th thumbnail with the i-th full image, so urls must hold at least
        // minUrls.size() entries.
        for (int i = 0; i < minUrls.size(); i++) {
            imagesBeans.add(new WorkTaskSaveReq.ImagesBean(minUrls.get(i), urls.get(i), 0, 0, 0, 0));
        }
        if ((httpUrlData != null && httpUrlData.size() > 0)) {
            List<WorkTaskSaveReq.ImagesBean> imagesBeanList = getImagesBeans();
            imagesBeans.addAll(imagesBeanList);
        }
        savaWorkerTask(imagesBeans);
    }
    int categoryId = 0;
    int mytype = 1;
    // 发布检测任务
    private void savaWorkerTask(List<WorkTaskSaveReq.ImagesBean> imagesBeans) {
        // Reads the fields filled by onSumbit and the address picker; the area codes are those of
        // the last completed pick.
        WorkTaskSaveReq workTaskSaveReq = new WorkTaskSaveReq(taskId, name, days, startTime, endTime, contactor, contactorMobile, price, content, categoryId, proId, cityID, areaId, address, mytype, imagesBeans);
        String json = JsonUtils.toJson(workTaskSaveReq);
        Logger.e(json);
        String url = "https://backend.example/lanhan-interface//lanhan/shop/checkTaskSave";
        // The response is delivered to onResultHandler with action HOMEPAGE_WORKTASKSAVE.
        homePageHandler.request(new LReqEntity(url, null, json), HomePageHandler.HOMEPAGE_WORKTASKSAVE);
    }
    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView can return null when the window has no decor yet, in which case nothing is
        // hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
    public void getCityByCode(String code, int type) {
        // The level and the parent code go in the JSON body; the answer arrives as GET_ADDRESS.
        CityAddressReq req = new CityAddressReq(type, code);
        String json = JsonUtils.toJson(req);
        productDetailsHandler.request(new LReqEntity("https://backend.example/lanhan-interface/area/getAreasList", null, json), ProductDetailsHandler.GET_ADDRESS);
    }
    private void pickTaskDate(boolean isStartTime) {
        // A fresh picker is built on each tap, starting at today with no memory of the last
        // choice.
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // For current year Y the year wheel spans Y-100 to Y+100.
        pvTime.setRange(year - 100, year + 100);//设置选择器中的年
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The label text is what onSumbit later reads as startTime or endTime, so the
                // yyyy-MM-dd form is what gets sent.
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
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    /**
     * When the user grants these permissions for code RC_CHOOSE_PHOTO, EasyPermissions calls this
     * method again, which then opens the picker.
     */
    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {
        // 需要申请的权限：写存储和拍照
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // 判断是否已经赋予权限，如果已经赋予，那么直接执行方法内的代码，如果没有赋予，那么将会申请这些权限
        if (EasyPermissions.hasPermissions(this, perms)) {
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                    .maxChooseCount(snplAddPhotos.getMaxItemCount() - snplAddPhotos.getItemCount())
                    .selectedPhotos(null) // 当前已选中的图片路径集合，可以传 null
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build(), RC_CHOOSE_PHOTO);
        } else {
// 未授予权限，那么就申请授权
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", RC_CHOOSE_PHOTO, perms);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked photos are appended to the grid; a cancelled pick leaves it unchanged.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            snplAddPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            // The preview result replaces the grid contents with the photos still selected when
            // the preview closed.
            snplAddPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }
    /******
     * BGASortableNinePhotoLayout.Delegate 接口回调
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Tapping the add cell goes through the permission check before the picker opens.
        choicePhotoWrapper();
    }
    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        snplAddPhotos.removeItem(position);
    }
    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The preview starts at the tapped photo and can deselect photos, which onActivityResult
        // then writes back to the grid.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(snplAddPhotos.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false)
                .build();
        startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
    }
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        // The grid has already reordered its data; only a toast is shown, and submit later uses
        // the new order.
        Toast.makeText(this, "排序发生变化", Toast.LENGTH_SHORT).show();
    }
    /******
     * EasyPermissions 接口回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
// 将请求结果传递EasyPermission库处理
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
    private ArrayList<String> mSelectedImgs = new ArrayList<>();
    /**
     * Created with the main thread's looper during construction, so handleMessage runs there and
     * sends the upload request built by the worker thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LReqEntity reqEntity = (LReqEntity) msg.obj;
            uploadImageHandler.request(reqEntity, UploadImageHandler.UPLOAD_IMAGE_HANDLER);
        }
    };
    private void onSumbit() {
        // Form values are copied into fields here because the save request may be built later,
        // after the upload returns.
        name = etName.getText().toString().trim();
        try {
            // Empty or non-integer text, e.g. "3.5" days, throws NumberFormatException and stops
            // the submit before anything is sent.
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
        // At least one photo is required; an empty grid stops the submit.
        if (snplAddPhotos.getData().size() == 0) {
            ToastUtils.SingleToastUtil(this, "请至少上传一张图片");
            return;
        }
        ArrayList<String> data = snplAddPhotos.getData();
        // Remote photos are set aside so that only local files are uploaded; getImagesBeans later
        // turns them into image entries.
        httpUrlData = new ArrayList<>();//http的图片
        for (int i = 0; i < data.size(); i++) {
            String str = data.get(i);
            if (str.startsWith("http")) {
                httpUrlData.add(str);
            }
        }
        data.removeAll(httpUrlData);
        showProgressDialog("请求中");
        //如果有本地图片的话，先上传图片到服务器
        if (data.size() != 0) {
            // Compressing images is slow, so it runs off the main thread; the request is sent back
            // through mHandler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mSelectedImgs.clear();
                    mSelectedImgs.addAll(snplAddPhotos.getData());
                    List<File> files = new ArrayList<>();
                    for (int i = 0; i < snplAddPhotos.getData().size(); i++) {
                        // Without external storage the original path is uploaded uncompressed.
                        if (SDCardUtils.isSDCardEnable()) {
                            String picUrl = snplAddPhotos.getData().get(i);
                            String davPhotoUrl = PictureUtils.compressImageFromFile(mContext, picUrl);
                            mSelectedImgs.set(i, davPhotoUrl);
                        }
                        File file = new File(mSelectedImgs.get(i));
                        files.add(file);
                    }
                    Map<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("type", "1");
                    List<LReqFile> reqFiles = new ArrayList<>();
                    for (File file : files) {
                        reqFiles.add(new LReqFile(file.getName(), file, LReqFileType.JPEG));
                    }
                    LReqEntity reqEntity = new LReqEntity("https://backend.example/lanhan-interface/uploader/upload", paramsMap, null, reqFiles, LReqEncode.UTF8);
                    // Upload results reach onResultHandler as UPLOAD_IMAGE_HANDLER, which
                    // continues with doFbPcHttp.
                    mHandler.obtainMessage(0, reqEntity).sendToTarget();
                }
            }).start();
        } else {
            // With only remote photos there is nothing to upload, so the task is saved directly.
            List<WorkTaskSaveReq.ImagesBean> imagesBeans = getImagesBeans();
            savaWorkerTask(imagesBeans);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds views again after the superclass's onCreate has run; ButterKnife.bind also runs in
        // onLCreate.
        ButterKnife.bind(this);
    }
    private List<WorkTaskSaveReq.ImagesBean> getImagesBeans() {
        List<WorkTaskSaveReq.ImagesBean> imagesBeans = new ArrayList<>();
        for (int i = 0; i < httpUrlData.size(); i++) {
            String s = httpUrlData.get(i);
            // A remote URL serves as both thumbnail and full image, and the four numbers stay 0
            // just as for uploaded images.
            imagesBeans.add(new WorkTaskSaveReq.ImagesBean(s, s, 0, 0, 0, 0));
        }
        return imagesBeans;
    }
}
