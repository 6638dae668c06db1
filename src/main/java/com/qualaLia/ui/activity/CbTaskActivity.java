/*
 * Drives a screen for publishing or editing a contract task: it loads an existing task into the
 * form, lets the user pick a three-level region from a popup list and start and end dates,
 * collects photos, and submits. On submit, photos already hosted under "http" paths are kept as
 * they are, while local files are compressed on a worker thread and then uploaded through mHandler
 * on the main thread. The returned URLs plus the hosted ones go into a save request. Save, region
 * and upload responses all return through onResultHandler, keyed by tag. Form fields and region
 * ids are shared state, written by the detail load, the picker or onSumbit and read by
 * savaWorkerTask.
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

public class CbTaskActivity extends LActivity implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {
    /**
     * RC_CHOOSE_PHOTO is used both as the photo picker's activity request code and as the
     * permission request code that re-triggers choicePhotoWrapper.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    @BindView(R.id.btn_back)
    TextView btn_name;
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
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.snpl_add_photos)
    BGASortableNinePhotoLayout snplAddPhotos;

    private static final String TAG = "FbGardenDesignHireCoool";
    HomePageHandler homePageHandler;
    String name;
    TimePickerView pvTime;
    /**
     * Level passed to the next region lookup: 3 fetches the top level, 2 the next and 1 the last;
     * the list click handler steps it down after each pick.
     */
    int type = 3;
    int days;
    String startTime;
    String endTime;
    String contactor;
    String province;
    String city;
    String county;
    String content;
    String contactorMobile;
    double price;
    String address;
    private static final int PRC_PHOTO_PICKER = 1;
    ArrayList<String> initImgList = new ArrayList<>();
    private ArrayList<String> mSelectedImgs = new ArrayList<>();
    private UploadImageHandler uploadImageHandler;
    /**
     * Photo paths starting with "http" at submit time; these are sent as-is instead of being
     * uploaded. Set in onSumbit and read by doFbPcHttp and getImagesBeans.
     */
    private ArrayList<String> httpUrlData;
    ListView listTask;
    //弹出框需要的参数
    private ProductDetailsHandler productDetailsHandler;
    private View view;
    private PopupWindow popupWindow;
    private TextView tv_city_name;
    private TextView tv_p_name;
    private TextView tv_c_name;
    private TextView tv_t_name;
    private List<AddressBean> data;
    private String cityName;
    private String areaName;
    private String proName;
    private String cityID;
    private String areaId;
    /**
     * Partial picks are held here and copied into proName/proId/cityName/cityID only when a
     * last-level item is chosen, so an abandoned pick leaves the committed region unchanged.
     */
    private String pickProName, pickProId, pickCityName, pickCityId;
    private String proId;
    String city_name;
    /**
     * Created during construction on the UI thread, so a message sent from the upload worker
     * thread runs its request on the UI thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            uploadImageHandler.request((LReqEntity) msg.obj, UploadImageHandler.UPLOAD_IMAGE_HANDLER);
        }
    };

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        // The layout is shared with another screen; the "ll" section is hidden for this task type.
        setContentView(R.layout.activity_fb_garden_design_hire_coolie);
        ButterKnife.bind(this);
        btn_name.setText("发布承包任务");
        findViewById(R.id.ll).setVisibility(View.GONE);

        homePageHandler = new HomePageHandler(this);
        productDetailsHandler = new ProductDetailsHandler(this);
        uploadImageHandler = new UploadImageHandler(this);
        // Inflated once and reused for every region popup; initView reads the list and labels from
        // it, so this must run first.
        view = LayoutInflater.from(this).inflate(R.layout.diago_city_choose, null);

        initView();
        initData();

        // Example: with type 3 and city_name reset to "", picking A sets city_name "A" and fetches
        // level 2 for A's code; picking B gives "A B" and fetches level 1; picking C gives "A B
        // C", commits all ids and closes the popup.
        listTask.setOnItemClickListener((parent, view, position, id) -> {
            AddressBean addressBean = data.get(position);
            String name = addressBean.getName();
            String code = addressBean.getCode();
            if (type == 3) {
                city_name = name;
                type = 2;

                tv_p_name.setText(name);

                pickProName = name;
                pickProId = code;
                getCityByCode(code, type);
            } else if (type == 2) {
                city_name = city_name + " " + name;
                type = 1;
                tv_c_name.setText(name);

                pickCityName = name;
                pickCityId = code;
                getCityByCode(code, type);
            } else {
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
        // mytype defaults to -1 when the extra is absent. taskId is replaced by the "id" extra,
        // overriding what initData read; getStringExtra returns null when the extra is missing.
        Intent intent = getIntent();
        mytype = intent.getIntExtra("type", -1);
        taskId = intent.getStringExtra("id");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(taskId_flag, taskId);
            String requestParm = ComposeRequestParmUtils.getRequestParm(jsonObject);
            Logger.e(requestParm);
            // Asynchronous detail load; on success it fills the form and the region ids used by
            // the save request, so an edit can be resubmitted without re-picking the region.
            OkHttpHelper.postAsyn("https://app.example/lanhan-interface//lanhan/shop/myContractTaskInfo", requestParm, new OkHttpHelper.ResultCallback<MeWorkTaskDetail>() {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.SingleToastUtil(CbTaskActivity.this, "加载任务详情失败");
                    // An error closes the screen only when an id was supplied, which is the edit
                    // case; otherwise the empty form stays usable.
                    if (taskId != null && !taskId.isEmpty()) {
                        finish();
                    }
                }

                @Override
                public void onResponse(MeWorkTaskDetail meWorkTaskDetail) {
                    etName.setText(meWorkTaskDetail.getData().getName());
                    MeWorkTaskDetail.DataBean data = meWorkTaskDetail.getData();
                    List<MeWorkTaskDetail.DataBean.ImagesBean> images = data.getImages();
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
                    // Region names are concatenated with no separator here, while the picker joins
                    // them with spaces.
                    tvAddress.setText(provinceName + cityName + countyName);
                    etAddress.setText(address);
                    etLinkman.setText(contactor);
                    etPhone.setText(contactorMobile);
                    etContent.setText(data.getContent());
                    tvStartTime.setText(data.getStartTime());
                    tvEndTime.setText(data.getEndTime());
                    etPrice.setText(data.getPrice() + "");
                    etDays.setText(data.getDays() + "");
                    // Server image URLs fill the photo layout, so a later submit can detect them
                    // through their "http" prefix and skip re-uploading them.
                    for (int i = 0; i < images.size(); i++) {
                        initImgList.add(images.get(i).getImage());
                    }
                    snplAddPhotos.setData(initImgList);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        listTask = view.findViewById(R.id.list_city);
        tv_city_name = (TextView) view.findViewById(R.id.tv_city_name);
        tv_p_name = (TextView) view.findViewById(R.id.tv_p_name);
        tv_c_name = (TextView) view.findViewById(R.id.tv_c_name);
        tv_t_name = (TextView) view.findViewById(R.id.tv_t_name);

        snplAddPhotos.setDelegate(this);
        // Limits input to digits and '.', but text such as "1.2.3" can still be entered; onSumbit
        // catches the parse failure.
        etPrice.setKeyListener(DigitsKeyListener.getInstance("1234567890."));
    }

    private void initData() {
        tvTitle.setText("发布承包任务");
        // A missing extra becomes an empty string rather than null.
        taskId = getIntent().getStringExtra("taskId");
        if (taskId == null) {
            taskId = "";
        }
    }

    String taskId = "";
    int categoryId = 0;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_days)
    EditText etDays;
    @BindView(R.id.et_address)
    EditText etAddress;
    /**
     * Chooses which failure message is shown and is sent as the task type in the save request.
     */
    int mytype = 1;
    /**
     * JSON key for the task id in the detail request.
     */
    final String taskId_flag = "taskId";

    @OnClick({R.id.btn_back, R.id.tv_end_time, R.id.tv_start_time, R.id.tv_mode, R.id.tv_address, R.id.btn_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                pickTaskDate(true);
                break;
            case R.id.tv_end_time:
                pickTaskDate(false);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_mode:
                startActivity(new Intent(this, FbGardenDesignSeekEmploymentActivity.class));
                finish();
                break;
            case R.id.tv_address:
                hideInput();
                // Clearing popupWindow makes the next GET_ADDRESS response create a fresh popup;
                // the name is reset and the lookup restarts at level 3 with an empty code.
                popupWindow = null;
                city_name = "";
                type = 3;
                getCityByCode("", type);
                break;
            case R.id.btn_release:
                onSumbit();
                break;
        }
    }

    @Override
    public void onResultHandler(LMessage message, int tag) {
        super.onResultHandler(message, tag);
        switch (tag) {
            // Success requires a non-null result object and arg1 == 0; the activity then returns
            // RESULT_OK to its caller and closes.
            case HomePageHandler.HOMEPAGE_WORKTASKSAVE:
                dismissProgressDialog();
                if (message != null && message.getObj() != null && message.getArg1() == 0) {
                    com.ZalvoLix.widget.T.ss("发布成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    if (mytype == 1) {
                        com.ZalvoLix.widget.T.ss("发布失败");
                    } else if (mytype == 2) {
                        com.ZalvoLix.widget.T.ss("发布失败，您还不是认证小工!");
                    }
                }
                break;
            // Replaces data, which the click handler indexes by position, with the new level's
            // list. The popup is created only on the first response after a reset, and later
            // levels reuse it.
            case ProductDetailsHandler.GET_ADDRESS:
                if (message != null && message.getArg1() == 0) {
                    AddressResp addressResp = (AddressResp) message.getObj();
                    data = addressResp.data;
                    CityAddressAdapter adapter = new CityAddressAdapter(data);
                    listTask.setAdapter(adapter);
                    if (popupWindow == null) {
                        popupWindow = DisplayPPUtils.showPopwindow(view, getWindow(), etName);
                    }
                }
                break;
            case UploadImageHandler.UPLOAD_IMAGE_HANDLER:
                // On a successful upload that returns URLs, the save request is sent and the break
                // skips the failure path below. The progress dialog stays open until the save
                // response dismisses it.
                if (message != null && message.getObj() != null && message.getArg1() == 0) {
                    UploadImageResult result = (UploadImageResult) message.getObj();
                    if (result.urls != null && result.urls.size() > 0) {
                        com.ZalvoLix.widget.T.ss("图片上传成功！");
                        doFbPcHttp(result);
                        if (SDCardUtils.isSDCardEnable()) {
                            // The temporary photo directories are cleared after the upload, on the
                            // main thread.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    PictureUtils.deleteFile(PictureUtils.getTakePhotoDir(mContext));
                                    PictureUtils.deleteFile(PictureUtils.getTakeHeadPhotoDir(mContext));
                                }
                            });
                        }
                        break;
                    }
                }
                dismissProgressDialog();
                com.ZalvoLix.widget.T.ss("图片上传失败");
                break;
        }
    }

    /**
     * Pairs minUrls[i] with urls[i] for each uploaded image, then appends the hosted URLs. New
     * uploads therefore come first in the request, followed by the photos that were already
     * online.
     */
    protected void doFbPcHttp(UploadImageResult result) {
        if (result != null) {
            List<String> url = result.urls;
            List<String> minUrls = result.minUrls;
            List<WorkTaskSaveReq.ImagesBean> dataBeans = new ArrayList<>();
            for (int i = 0; i < minUrls.size(); i++) {
                WorkTaskSaveReq.ImagesBean arrayBean = new WorkTaskSaveReq.ImagesBean(minUrls.get(i), url.get(i), 0, 0, 0, 0);
                dataBeans.add(arrayBean);
            }
            if (httpUrlData != null && httpUrlData.size() > 0) {
                dataBeans.addAll(getImagesBeans());
            }
            savaWorkerTask(dataBeans);
        }
    }

    /**
     * Builds the save body from values captured in onSumbit and the committed region ids; the
     * result arrives under HOMEPAGE_WORKTASKSAVE.
     */
    private void savaWorkerTask(List<WorkTaskSaveReq.ImagesBean> finalData) {
        WorkTaskSaveReq workTaskSaveReq = new WorkTaskSaveReq(taskId, name, days, startTime, endTime, contactor, contactorMobile, price, content, categoryId, proId, cityID, areaId, address, mytype, finalData);
        String json_zb = JsonUtils.toJson(workTaskSaveReq);
        Logger.e(json_zb);
        LReqEntity entity = new LReqEntity("https://app.example/lanhan-interface//lanhan/shop/contractTaskSave", null, json_zb);
        homePageHandler.request(entity, HomePageHandler.HOMEPAGE_WORKTASKSAVE);
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = this.getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Sends the level and parent code; the resulting list arrives in onResultHandler under
     * GET_ADDRESS.
     */
    public void getCityByCode(String code, int type) {
        CityAddressReq cityAddressReq = new CityAddressReq(type, code);
        String json = JsonUtils.toJson(cityAddressReq);
        LReqEntity entity = new LReqEntity("https://app.example/lanhan-interface/area/getAreasList", null, json);
        productDetailsHandler.request(entity, ProductDetailsHandler.GET_ADDRESS);
    }

    /**
     * 选择开始或结束日期
     *
     * @param flag true 为开始日期，false 为结束日期
     */
    private void pickTaskDate(final boolean isStartTime) {
        // A new picker is built on every tap. It covers 100 years either side of the current year
        // and opens on today.
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        pvTime.setRange(year - 100, year + 100);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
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

    public String getTime(java.util.Date time) {
        // Produces a four-digit year, two-digit month and two-digit day joined by hyphens; this is
        // the text that onSumbit later reads back as startTime or endTime.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(time);
    }

    /**
     * EasyPermissions calls this method again once the permissions requested under RC_CHOOSE_PHOTO
     * are granted.
     */
    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {
        // 拍照和打开相册的固定写法
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The picker limit is the remaining capacity: for example, a layout allowing 9 that
            // holds 4 lets the user choose 5.
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                    .maxChooseCount(snplAddPhotos.getMaxItemCount() - snplAddPhotos.getItemCount())
                    // 传入选择过的图片
                    .selectedPhotos(null)
                    // 是否使用滚动时暂停加载功能
                    .pauseOnScroll(false)
                    .build(), RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", RC_CHOOSE_PHOTO, perms);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are appended to the current photos; preview results replace the whole
        // list, because the user may deselect photos in the preview.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            // 获取选择拍照或图片的返回值,实现多图上传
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Nothing to do here; the AfterPermissionGranted annotation reruns choicePhotoWrapper.
     */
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
     * Validates and captures the form, splits photos into hosted and local paths, then either
     * saves directly or uploads first. The progress dialog opened here is closed by the save or
     * upload response.
     */
    private void onSumbit() {
        name = etName.getText().toString().trim();
        try {
            // Both numbers are parsed in one block, so an empty or malformed days or price field
            // aborts with a single message.
            days = Integer.valueOf(etDays.getText().toString());
            price = Double.valueOf(etPrice.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.SingleToastUtil(this, "请填写正确的天数和价格");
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
        // Copies the layout's list so that removing hosted paths below does not change the
        // displayed photos.
        final ArrayList<String> data = new ArrayList<>(snplAddPhotos.getData());
        httpUrlData = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            String path = data.get(i);
            // The "http" prefix also matches "https".
            if (path.startsWith("http")) {
                httpUrlData.add(path);
            }
        }
        data.removeAll(httpUrlData);
        showProgressDialog("请求中");

        // When every photo is already hosted, the upload is skipped and the save request is built
        // from hosted URLs alone.
        if (data.size() == 0) {
            savaWorkerTask(getImagesBeans());
        } else {
            // Compression and file building run off the UI thread; only the request dispatch
            // returns to it through mHandler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mSelectedImgs.clear();
                    mSelectedImgs.addAll(data);
                    List<File> files = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        if (SDCardUtils.isSDCardEnable()) {
                            // The compressed path replaces the original only when external storage
                            // is available; otherwise the original file is uploaded.
                            mSelectedImgs.set(i, PictureUtils.compressImageFromFile(mContext, data.get(i)));
                        }
                        File file = new File(mSelectedImgs.get(i));
                        files.add(file);
                    }
                    Map<String, String> param = new HashMap<>();
                    param.put("type", "1");
                    List<LReqFile> list = new ArrayList<>();
                    for (File f : files) {
                        list.add(new LReqFile(f.getName(), f, LReqFileType.JPEG));
                    }
                    LReqEntity entity = new LReqEntity("https://app.example/lanhan-interface/uploader/upload", param, null, list, LReqEncode.UTF8);
                    mHandler.obtainMessage(0, entity).sendToTarget();
                }
            }).start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound again after super.onCreate has returned.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Each hosted URL is used as both the thumbnail and the full image; httpUrlData must already
     * have been filled by onSumbit.
     */
    private List<WorkTaskSaveReq.ImagesBean> getImagesBeans() {
        List<WorkTaskSaveReq.ImagesBean> dataBeans = new ArrayList<>();
        for (int i = 0; i < httpUrlData.size(); i++) {
            WorkTaskSaveReq.ImagesBean arrayBean = new WorkTaskSaveReq.ImagesBean(httpUrlData.get(i), httpUrlData.get(i), 0, 0, 0, 0);
            dataBeans.add(arrayBean);
        }
        return dataBeans;
    }

}
