/*
 * Publishes or edits an inspection task. On creation it requests the detail of the task whose id
 * came in the launching intent and fills the form, images grid and area IDs from it. The address
 * field drives a three-step province, city and county picker: each tap sends an area request whose
 * reply returns through onResultHandler and refills a shared popup list. On submit, form values
 * are copied into fields, and photos already on the server (http prefix) are split from new local
 * files. New files are compressed and uploaded on a worker thread that hands the request to
 * mHandler, and the upload reply then triggers the save request. State such as type, data,
 * popupWindow and httpUrlData is shared between the click handlers and onResultHandler, so their
 * order matters.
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

/**
 * 发布检测任务
 */
public class JCTaskActivity extends LActivity implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {
    private static final String TAG = "FbGardenDesignHireCoool";

    /**
     * Request codes for startActivityForResult; onActivityResult tells the picker result (append)
     * from the preview result (replace) by these values.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    @BindView(R.id.btn_name)
    TextView btn_name;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_days)
    EditText etDays;
    @BindView(R.id.et_linkman)
    EditText etLinkman;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.snpl_addPhotos)
    BGASortableNinePhotoLayout snplAddPhotos;

    /**
     * Filled from the form by onSumbit and read by savaWorkerTask; the detail response also sets
     * contactor, address, contactorMobile and price.
     */
    String name, startTime, endTime, contactor, contactorMobile, content, address;
    int days;
    double price;


    /**
     * Area list of the level currently shown, replaced by every GET_ADDRESS reply; the popup's
     * item click indexes it by position, so it must match the adapter bound with it.
     */
    private List<AddressBean> data;
    private TextView tv_city_name;//城市名
    private TextView tv_p_name, tv_c_name, tv_t_name;//省 市  县区

    HomePageHandler homePageHandler;//正常请求

    private ProductDetailsHandler productDetailsHandler;//加载地区

    /**
     * Level of the next area request: 3 province, 2 city, 1 county. It is reset to 3 on each
     * address click and stepped down by the popup item click.
     */
    int type = 3;//默认是省

    ListView listTask;
    private PopupWindow popupWindow;
    private View view;
    String city;
    /**
     * Display string built up during one pick, with levels joined by spaces, e.g. "P" then "P C"
     * then "P C T".
     */
    String city_name;
    String county;
    String province;
    /**
     * Server image URLs from the task detail, pushed into the photo grid; they start with http, so
     * onSumbit keeps them rather than re-uploading them.
     */
    ArrayList<String> initImgList = new ArrayList<>();//展示从服务器获取的图片url集合
    /**
     * Committed area selection that is sent on save, set either by the task detail or by a
     * completed county pick.
     */
    private String cityName, proName, areaName;//城市省名  县区名
    private String cityID, proId, areaId;//城市省ID  县区ID
    /**
     * Pending province and city picks; they are copied into the committed fields only when a
     * county is tapped, so closing the popup midway leaves the previous selection intact.
     */
    private String pickProName, pickProId, pickCityName, pickCityId;

    private UploadImageHandler uploadImageHandler;//上传自己的图片

    /**
     * Paths actually uploaded, index-aligned with the new images; a compressed copy replaces the
     * original path at the same index.
     */
    private ArrayList<String> mSelectedImgs = new ArrayList<>();//上传图片的集合
    /**
     * Created with the activity on the main thread, so handleMessage runs there: the upload thread
     * posts the built LReqEntity as msg.obj, and the upload request is started from the main
     * thread. Its queue is also used to post the temp-file cleanup.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            uploadImageHandler.request((LReqEntity) msg.obj, UploadImageHandler.UPLOAD_IMAGE_HANDLER);
        }
    };

    private static final int PRC_PHOTO_PICKER = 1;
    final String taskId_flag = "taskId";
    String taskId = "";
    /**
     * Server URLs kept from the grid at the last submit, rebuilt each time; it is null until the
     * first submit.
     */
    private ArrayList<String> httpUrlData;

    /**
     * Never reassigned in this class, so every save sends 0.
     */
    int categoryId = 0;
    /**
     * Overwritten from the intent's "type" extra (-1 if absent); it is sent with the save and
     * chooses the failure message.
     */
    int mytype = 1;//发布类型，随请求一起提交

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        // This layout is shared with a hire form; the ll section is hidden and the button
        // relabelled for this screen.
        setContentView(R.layout.activity_fb_garden_design_hire_coolie);
        ButterKnife.bind(this);
        btn_name.setText("发布检测任务");
        findViewById(R.id.ll).setVisibility(View.GONE);
        // Registers in the ActivityUtils stack; onDestroy pops it again.
        ActivityUtils.getInstance().pushActivity(this);
        homePageHandler = new HomePageHandler(this);
        productDetailsHandler = new ProductDetailsHandler(this);//加载地区
        uploadImageHandler = new UploadImageHandler(this);
        // The popup content is inflated once and reused for every address pick; initView reads its
        // children, so it has to run after this.
        view = LayoutInflater.from(this).inflate(R.layout.diago_city_choose, null);
        initView();
        initData();
        //popwindow 点击事件
        listTask.setOnItemClickListener((parent, view, position, id) -> {
            AddressBean address = data.get(position);
            String name = address.getName();
            String code = address.getCode();
            if (type == 3) {//城市省
                city_name = name;
                type = 2;
                tv_p_name.setText(name);
                pickProName = name;
                pickProId = code;
                getCityByCode(code, type);
            } else if (type == 2) {//城市
                city_name = city_name + " " + name;
                type = 1;
                tv_c_name.setText(name);
                pickCityName = name;
                pickCityId = code;
                getCityByCode(code, type);
            } else {//县城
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

        //获取个人中心的id
        Intent intent = getIntent();
        // The "id" extra replaces the value initData read from the "taskId" extra, so the save
        // sends this one; it may be null when the extra is absent.
        mytype = intent.getIntExtra("type", -1);
        taskId = intent.getStringExtra("id");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("taskId", taskId);
            String requestParm = ComposeRequestParmUtils.getRequestParm(jsonObject);
            Logger.e(requestParm);
            OkHttpHelper.postAsyn("https://api.example/lanhan-interface//lanhan/shop/myCheckTaskInfo", requestParm, new OkHttpHelper.ResultCallback<MeWorkTaskDetail>() {
                @Override
                public void onError(Request request, Exception e) {
                    T.ss("获取任务详情失败");
                    if (taskId != null && !taskId.isEmpty()) {
                        finish();
                    }
                }

                @Override
                public void onResponse(MeWorkTaskDetail response) {
                    String name = response.getData().getName();
                    //请求从服务器端获取的数据 设置在view上面
                    etName.setText(name);
                    MeWorkTaskDetail.DataBean data = response.getData();
                    List<MeWorkTaskDetail.DataBean.ImagesBean> listImages = data.getImages();
                    contactor = data.getContactor();
                    address = data.getAddress();
                    String provinceName = data.getProvinceName();
                    cityName = data.getCityName();
                    contactorMobile = data.getContactorMobile();
                    String countyName = data.getCountyName();
                    proId = data.getProvince();
                    cityID = data.getCity();
                    areaId = data.getCounty();
                    price = Double.parseDouble(data.getPrice());
                    // Names are concatenated without separators here, unlike the space-joined text
                    // the picker writes.
                    tvAddress.setText(provinceName + cityName + countyName);//省市县区
                    etAddress.setText(address);//联系地址

                    etLinkman.setText(contactor);

                    etPhone.setText(contactorMobile);

                    etContent.setText(data.getContent());
                    tvStartTime.setText(data.getStartTime());
                    tvEndTime.setText(data.getEndTime());
                    etPrice.setText(data.getPrice() + "");
                    etDays.setText(data.getDays() + "");
                    // Each stored image URL goes into the grid so it shows and is later kept as an
                    // existing image at submit.
                    for (int i = 0; i < listImages.size(); i++) {
                        String image = listImages.get(i).getImage();
                        initImgList.add(image);
                    }
                    snplAddPhotos.setData(initImgList);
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

        // Limits key input to digits and a dot; onSumbit still parses the text and rejects values
        // that are not valid numbers.
        etPrice.setKeyListener(DigitsKeyListener.getInstance("1234567890."));//允许小数点
    }

    private void initData() {
        tvTitle.setText("发布检测任务");
        // Missing extra becomes "" so later string checks have a value to work with.
        taskId = getIntent().getStringExtra("taskId");
        if (taskId == null) {
            taskId = "";
        }

    }

    @OnClick({R.id.btn_back, R.id.tv_mode, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_address, R.id.btn_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.tv_mode:
                // Switches to the other form and closes this one.
                startActivity(new Intent(this, FbGardenDesignSeekEmploymentActivity.class));
                finish();
                break;
            case R.id.tv_start_time:
                pickTaskDate(true);
                break;
            case R.id.tv_end_time:
                pickTaskDate(false);
                break;
            case R.id.tv_address://点击选择地址
                hideInput();
                // Clearing popupWindow makes the next GET_ADDRESS reply create and show a fresh
                // popup; type 3 with an empty code asks for provinces.
                popupWindow = null;
                city_name = "";//地址置空
                type = 3;
                getCityByCode("", type);
                break;
            case R.id.btn_release://发布
                onSumbit();
                break;
            default:
                break;
        }
    }


    /**
     * 处理请求结果
     *
     * @param message  结果值
     * @param workcode 请求标识
     */
    @Override
    public void onResultHandler(LMessage message, int workcode) {
        // Dispatches by work code: the save reply, area lists for the picker, and the image upload
        // reply.
        super.onResultHandler(message, workcode);
        switch (workcode) {
            case HomePageHandler.HOMEPAGE_WORKTASKSAVE://发布
                dismissProgressDialog();
                // Success needs a non-null object and arg1 0; RESULT_OK lets the caller refresh.
                // On failure, mytype values other than 1 and 2 show no message.
                if (message != null && message.getObj() != null && message.getArg1() == 0) {
                    T.ss("发布成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    if (mytype == 1) {
                        T.ss("发布失败");
                    } else if (mytype == 2) {
                        T.ss("发布失败，您还不是认证小工!");
                    }
                }
                break;
            case ProductDetailsHandler.GET_ADDRESS://展示地址的adapter
                if (message != null) {
                    if (message.getArg1() == 0) {//联网成功
                        // Each level's reply rebinds a new adapter to the same list; the popup is
                        // created only on the first reply after an address click, and later levels
                        // reuse the showing popup.
                        AddressResp addressResp = (AddressResp) message.getObj();
                        data = addressResp.data;
                        CityAddressAdapter adapter = new CityAddressAdapter(data);
                        listTask.setAdapter(adapter);
                        //popupwindow
                        if (popupWindow == null) {//初始化时 为null  之后在调用 就直接展示
                            popupWindow = DisplayPPUtils.showPopwindow(view, getWindow(), etName);
                        }
                    }
                }
                break;
            case UploadImageHandler.UPLOAD_IMAGE_HANDLER://上传图片
                // A non-empty urls list counts as success; anything else falls through to dismiss
                // the dialog and report failure.
                if (message != null && message.getObj() != null && message.getArg1() == 0) {
                    UploadImageResult result = (UploadImageResult) message.getObj();
                    if (result.urls != null && result.urls.size() > 0) {
                        T.ss("图片上传成功！");
                        // Returns without dismissing the progress dialog because the save request
                        // is still pending; its HOMEPAGE_WORKTASKSAVE reply dismisses it.
                        doFbPcHttp(result);
                        if (SDCardUtils.isSDCardEnable()) {
                            // Temp photo directories are deleted in a task posted to the main
                            // queue once the save has been sent.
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
                dismissProgressDialog();
                T.ss("图片上传失败");
                break;
        }
    }

    /**
     * 请求发布接口，附带图片
     *
     * @param uploadImageResult 图片上传结果
     */

    protected void doFbPcHttp(UploadImageResult uploadImageResult) {
        if (uploadImageResult != null) {
            List<String> urls = uploadImageResult.urls;
            List<String> minUrls = uploadImageResult.minUrls;
            List<WorkTaskSaveReq.ImagesBean> listImages = new ArrayList<>();

            // Pairs minUrls[i] with urls[i]; the loop is bounded by minUrls. New uploads come
            // first and kept server images are appended after them, whatever their order in the
            // grid.
            for (int i = 0; i < minUrls.size(); i++) {
                listImages.add(new WorkTaskSaveReq.ImagesBean(minUrls.get(i), urls.get(i), 0, 0, 0, 0));
            }
            if (httpUrlData != null && httpUrlData.size() > 0) {//之前的图片
                listImages.addAll(getImagesBeans());
            }
            savaWorkerTask(listImages);
        }
    }

    private void savaWorkerTask(List<WorkTaskSaveReq.ImagesBean> listImages) {
        // Every value comes from fields set by onSumbit or the detail response; the reply arrives
        // in onResultHandler under HOMEPAGE_WORKTASKSAVE.
        WorkTaskSaveReq workerInfoTask = new WorkTaskSaveReq(taskId, name, days, startTime, endTime, contactor, contactorMobile, price, content, categoryId, proId, cityID, areaId, address, mytype, listImages);
        String json = JsonUtils.toJson(workerInfoTask);
        Logger.e(json);
        homePageHandler.request(new LReqEntity("https://api.example/lanhan-interface//lanhan/shop/checkTaskSave", null, json), HomePageHandler.HOMEPAGE_WORKTASKSAVE);
    }


    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView gives null before the window's decor exists, in which case nothing is
        // hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * @param code type==3 不用传code    type==2 传省id
     * @param type 地区级别
     */
    public void getCityByCode(String code, int type) {   //获取城市
        // Returns nothing; the list arrives in onResultHandler as GET_ADDRESS, where the popup is
        // refreshed.
        String json = JsonUtils.toJson(new CityAddressReq(type, code));
        productDetailsHandler.request(new LReqEntity("https://api.example/lanhan-interface/area/getAreasList", null, json), ProductDetailsHandler.GET_ADDRESS);
    }

    /**
     * 日期选择器
     */
    private void pickTaskDate(final boolean isStartTime) {
        // A new picker is built on each call and spans the current year minus 100 to plus 100. The
        // chosen date is written as text, and onSumbit reads it back from the view.
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        pvTime.setRange(year - 100, year + 100);
        //设置当前时间
        pvTime.setTime(new Date());
        //是否循环滚动
        pvTime.setCyclic(false);
        //设置背景是否相应onTouch事件
        pvTime.setCancelable(true);
        //设置选择回调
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

    TimePickerView pvTime;

    public String getTime(Date date) {
        // A new formatter per call, using the default locale and time zone; the output has the
        // form year-month-day with zero-padded fields.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Allows only the free slots, e.g. a grid capped at 9 holding 4 lets the picker choose
            // 5.
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                    .maxChooseCount(snplAddPhotos.getMaxItemCount() - snplAddPhotos.getItemCount())
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build(), RC_CHOOSE_PHOTO);
        } else {
            // If the user grants the permissions, EasyPermissions calls this method again through
            // the annotation, because both codes are 1.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", RC_CHOOSE_PHOTO, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are appended only when RESULT_OK; a preview result replaces the whole
        // grid whatever its result code.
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
        // Removes only from the grid; a removed server image is left out of httpUrlData at the
        // next submit and so is not sent.
        snplAddPhotos.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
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
        // Only a toast; the new order stays in the grid data that onSumbit reads.
        Toast.makeText(this, "排序发生变化", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards to EasyPermissions, which calls the granted or denied callbacks and reruns the
        // annotated picker method.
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

    //点击提交按钮-获取图片路径
    private void onSumbit() {
        // Values are stored in fields before validation; a days or price parse failure (including
        // empty text) aborts before any request.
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
        // Works on a copy because removeAll changes the list. For example, a grid of [a URL
        // starting with http, a local path] gives httpUrlData holding the URL and selectedImg
        // holding the path.
        ArrayList<String> selectedImg = new ArrayList<>(snplAddPhotos.getData());//原图的集合
        httpUrlData = new ArrayList<>();

        for (int i = 0; i < selectedImg.size(); i++) {
            String s = selectedImg.get(i);
            if (s.startsWith("http")) {
                httpUrlData.add(s);
            }
        }
        selectedImg.removeAll(httpUrlData);//把等于此时老的图片都移除 剩下的就是新图片

        showProgressDialog("请求中");
        // With no new local images, the save is sent at once with only the kept server URLs,
        // skipping the upload.
        if (selectedImg.size() == 0) {//没有新加或者替换的图片
            savaWorkerTask(getImagesBeans());
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Off the main thread: each image is compressed when external storage is
                // available, otherwise its original path is used. Files go as JPEG parts with form
                // field type=1.
                mSelectedImgs.clear();
                mSelectedImgs.addAll(selectedImg);
                final List<File> files = new ArrayList<File>();
                for (int i = 0; i < selectedImg.size(); i++) {
                    if (SDCardUtils.isSDCardEnable()) {
                        String pathRe = PictureUtils.compressImageFromFile(mContext, selectedImg.get(i));
                        mSelectedImgs.set(i, pathRe);
                    }
                    files.add(new File(mSelectedImgs.get(i)));
                }
                Map<String, String> postParams = new HashMap<>();
                postParams.put("type", "1");

                List<LReqFile> upfiles = new ArrayList<>();
                for (File file : files) {
                    upfiles.add(new LReqFile(file.getName(), file, LReqFileType.JPEG));
                }

                LReqEntity entity = new LReqEntity("https://api.example/lanhan-interface/uploader/upload", postParams, null, upfiles, LReqEncode.UTF8);
                // The entity is passed to mHandler so the upload request starts on the main
                // thread.
                mHandler.obtainMessage(0, entity).sendToTarget();
            }
        }).start();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Each kept server URL fills both URL slots of the bean; httpUrlData is set by onSumbit before
     * either caller reaches here.
     */
    private List<WorkTaskSaveReq.ImagesBean> getImagesBeans() {
        List<WorkTaskSaveReq.ImagesBean> listImages = new ArrayList<>();
        for (int i = 0; i < httpUrlData.size(); i++) {
            listImages.add(new WorkTaskSaveReq.ImagesBean(httpUrlData.get(i), httpUrlData.get(i), 0, 0, 0, 0));
        }
        return listImages;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the push in onLCreate.
        ActivityUtils.getInstance().popActivity(this);
    }


}
