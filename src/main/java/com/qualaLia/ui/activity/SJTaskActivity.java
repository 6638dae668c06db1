/*
 * Creates or edits a design task. The task id comes from the intent, and the form is filled from
 * that task's stored details. The user picks a province, city and district through a three-step
 * popup list, sets dates with a picker and manages photos in a sortable grid. On submit, photos
 * that are already remote ("http" paths) are kept as they are. Local photos are compressed on a
 * worker thread, handed back to the main thread through mHandler and uploaded, and the save
 * request goes out only after the upload callback succeeds. Every handler result comes back
 * through onResultHandler, keyed by request code, and the shared field type tracks the popup's
 * current level.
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
 * 设计任务页面
 */
public class SJTaskActivity extends LActivity implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {

    private static final String TAG = "FbGardenDesignHireCoool";
    TextView tvTitle;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.btn_name)
    TextView btn_name;

    // 请求相册
    private static final int RC_CHOOSE_PHOTO = 1;
    // 请求预览
    private static final int RC_PHOTO_PREVIEW = 2;
    @BindView(R.id.snpl_add_photos)
    BGASortableNinePhotoLayout snplAddPhotos;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address)
    EditText etAddress;
    private UploadImageHandler uploadImageHandler;
    HomePageHandler homePageHandler;//保存数据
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
    TimePickerView pvTime;
    /**
     * Level of the list the next address request asks for. The click handler steps it 3→2→1, so a
     * province click requests cities and a city click requests districts. Opening the address
     * picker resets it to 3.
     */
    int type = 3;// (1,区级城市) (2,市级城市) (3,省级城市)
    ListView listTask;
    private TextView tv_city_name;
    private TextView tv_t_name;
    private TextView tv_c_name;
    private TextView tv_p_name;
    /**
     * Null means no popup is showing yet. The address callback creates the popup only when this is
     * null, so later levels reuse the same popup and only swap the list adapter.
     */
    private PopupWindow popupWindow;
    /**
     * Popup content, inflated once in onLCreate. initView looks up the list and labels inside this
     * view, so it must be inflated before initView runs.
     */
    private View view;
    /**
     * The list for the current popup level, replaced on every address result. The click handler
     * reads the tapped item from it by position.
     */
    private List<AddressBean> data;
    private ProductDetailsHandler productDetailsHandler;
    /**
     * Image URLs of the loaded task, shown in the photo grid. They start with "http", so onSumbit
     * treats them as already uploaded.
     */
    ArrayList<String> initImgList = new ArrayList<>();
    /**
     * Filled on the upload thread with the local paths, then each entry is replaced by its
     * compressed file path when the SD card is available.
     */
    private ArrayList<String> mSelectedImgs = new ArrayList<>();//选择之后的存储到这里去
    /**
     * Built with no looper argument, so it runs on the thread that creates the activity, the main
     * thread. The upload thread uses it to start the request there. Every message that reaches
     * handleMessage is treated as an upload, and msg.obj must be an LReqEntity.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            uploadImageHandler.request((LReqEntity) msg.obj,UploadImageHandler.UPLOAD_IMAGE_HANDLER);
        }
    };

    /**
     * An empty id is passed through to the save request as is. The shown code does not check it
     * before saving.
     */
    String taskId = "";
    final String taskId_flag = "taskId";

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        // Order matters: the views are bound first, the three handlers are created before any
        // request can return, and the popup view is inflated before initView looks inside it.
        setContentView(R.layout.activity_fb_garden_design_hire_coolie);
        ButterKnife.bind(this);
        ActivityUtils.getInstance().pushActivity(this);
        btn_name.setText("发布设计任务");
        findViewById(R.id.ll).setVisibility(View.GONE);
        homePageHandler = new HomePageHandler(this);
        productDetailsHandler = new ProductDetailsHandler(this);
        uploadImageHandler = new UploadImageHandler(this);
        view = LayoutInflater.from(SJTaskActivity.this).inflate(R.layout.diago_city_choose, null);
        initView();
        initData();
        // Only the third (district) click commits anything. It copies the staged pick* values into
        // proName/proId and the city fields and sets the district, so closing the popup early
        // keeps the previous choice. city_name builds up with spaces, e.g. "P", then "P C", then
        // "P C D".
        listTask.setOnItemClickListener((parent, view1, position, id) -> {
            AddressBean addressBean = data.get(position);
            String name = addressBean.getName();
            String code = addressBean.getCode();
            if (type == 3) {
                city_name = name;
                //省级=======》市级
                type = 2;
                tv_p_name.setText(name);
                pickProName = name;
                pickProId = code;
                getCityByCode(code, type);

            } else if (type == 2) {
                //市级======》区级
                city_name = city_name + " " + name;
                type = 1;
                tv_c_name.setText(name);
                pickCityName = name;
                pickCityId = code;
                getCityByCode(code, type);

            } else {
                //区级直接dismiss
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
        // mytype comes from the "type" extra and defaults to -1, which shows no failure message on
        // save. taskId is read again from the "id" extra, and that value replaces the one initData
        // took from "taskId".
        Intent intent = getIntent();
        mytype = intent.getIntExtra("type", -1);
        taskId = intent.getStringExtra("id");

        // The detail request is always sent. On error the screen closes only when taskId is
        // non-empty; otherwise it stays open as a blank form.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("taskId", taskId);
            String request = ComposeRequestParmUtils.getRequestParm(jsonObject);
            Logger.e(request);
            OkHttpHelper.postAsyn("https://app.service.example/lanhan-interface//lanhan/shop/myDesignerTaskInfo", request, new OkHttpHelper.ResultCallback<MeWorkTaskDetail>() {


                @Override
                public void onResponse(MeWorkTaskDetail meWorkTaskDetail) {
                    String name = meWorkTaskDetail.getData().getName();
                    etName.setText(name);
                    MeWorkTaskDetail.DataBean dataBean = meWorkTaskDetail.getData();
                    List<MeWorkTaskDetail.DataBean.ImagesBean> images = dataBean.getImages();
                    contactor = dataBean.getContactor();
                    address = dataBean.getAddress();
                    String provinceName = dataBean.getProvinceName();
                    cityName = dataBean.getCityName();
                    contactorMobile = dataBean.getContactorMobile();
                    String countyName = dataBean.getCountyName();
                    proId = dataBean.getProvince();
                    cityID = dataBean.getCity();
                    areaId = dataBean.getCounty();
                    price = Double.parseDouble(dataBean.getPrice());

                    // Names are joined with no separator here, unlike the space-separated text the
                    // popup produces.
                    tvAddress.setText(provinceName + cityName + countyName);
                    etAddress.setText(address);
                    etLinkman.setText(contactor);
                    etPhone.setText(contactorMobile);
                    etContent.setText(dataBean.getContent());
                    tvStartTime.setText(dataBean.getStartTime());
                    tvEndTime.setText(dataBean.getEndTime());

                    etPrice.setText(dataBean.getPrice() + "");
                    etDays.setText(dataBean.getDays() + "");
                    // The remote URLs are appended to initImgList and the whole list is pushed
                    // into the grid, where onSumbit later finds them by their "http" prefix.
                    for (int i = 0; i < images.size(); i++) {
                        String image = images.get(i).getImage();

                        initImgList.add(image);
                    }

                    snplAddPhotos.setData(initImgList);


                }

                @Override
                public void onError(Request request, Exception e) {
                    T.ss("获取任务详情失败");
                    if (taskId != null && !taskId.isEmpty()) {
                        finish();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载pupupwindow的视图
     */
    private void initView() {
        // These views come from the popup layout, not the activity layout, so they are looked up
        // on view rather than through ButterKnife.
        listTask = (ListView) view.findViewById(R.id.list_city);
        tv_city_name = (TextView) view.findViewById(R.id.tv_city_name);
        tv_p_name = (TextView) view.findViewById(R.id.tv_p_name);
        tv_c_name = (TextView) view.findViewById(R.id.tv_c_name);
        tv_t_name = (TextView) view.findViewById(R.id.tv_t_name);
        // Price accepts only digits and '.', so no minus sign can be typed. Input like "1.2.3"
        // still gets through, and onSumbit's parse catches it.
        snplAddPhotos.setDelegate(this);
        //数字能输入小数点
        etPrice.setKeyListener(DigitsKeyListener.getInstance("1234567890."));

    }

    private void initData() {
        tvTitle.setText("发布设计任务");
        // A null extra becomes "". onLCreate then reassigns taskId from the "id" extra right after
        // this method returns.
        taskId = getIntent().getStringExtra("taskId");
        if (taskId == null) {
            taskId = "";
        }
    }


    @OnClick({me.nereo.multi_image_selector.R.id.btn_back, R.id.btn_release, R.id.tv_mode, R.id.tv_start_time, R.id.tv_address, R.id.tv_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case me.nereo.multi_image_selector.R.id.btn_back:
                finish();
                break;
            case R.id.btn_release:
                //发布的同时会记录设计任务
                onSumbit();
                break;

            case R.id.tv_address:
                //弹出popwindow
                hideInput();
                // Clearing popupWindow and setting type back to 3 makes the next address result
                // open a new popup at the province level. The empty code asks for the top-level
                // list.
                popupWindow = null;
                city_name = "";
                type = 3;
                getCityByCode("", type);

                break;
            case R.id.tv_end_time:
                pickTaskDate(false);
                break;

            case R.id.tv_mode:
                //切换到我要找设计师
                Intent intent = new Intent(SJTaskActivity.this, FbGardenDesignSeekEmploymentActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_start_time:
                pickTaskDate(true);
                break;
        }
    }

    /**
     * Never reassigned in this class, so every save sends 0.
     */
    int categoryId = 0;

    String province;
    String city;
    String county;
    String contactor, contactorMobile, address;
    String content;
    double price;
    int days;
    String startTime, endTime;

    String name;
    String city_name;
    /**
     * The area ids that are actually saved. They come from the loaded task detail or from a
     * district click in the popup.
     */
    private String proId, cityID, areaId;
    private String cityName, areaName, proName;
    /**
     * Staging values kept while the user walks down the popup levels. They are copied into the
     * saved fields only at the district step.
     */
    private String pickProName, pickProId, pickCityName, pickCityId;
    /**
     * Replaced by the intent's "type" extra in onLCreate, sent in the save request, and used to
     * choose which failure toast appears.
     */
    int mytype = 1;

    @Override
    public void onResultHandler(LMessage message, int requestCode) {
        super.onResultHandler(message, requestCode);
        // Dispatches on the request code each handler was given. Save, address list and image
        // upload each have their own branch.
        switch (requestCode) {

            case HomePageHandler.HOMEPAGE_WORKTASKSAVE://保存设计任务的回调
                dismissProgressDialog();
                // Success needs a non-null object and arg1 == 0. RESULT_OK tells the starting
                // screen that a task was saved.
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
            case ProductDetailsHandler.GET_ADDRESS://选择城市的回调
                if (message != null && message.getArg1() == 0) {
                    AddressResp addressResp = (AddressResp) message.getObj();//解析数据
                    data = addressResp.data;
                    CityAddressAdapter cityAddressAdapter = new CityAddressAdapter(data);
                    listTask.setAdapter(cityAddressAdapter);

                    // A new popup is shown only on the first result after the address click. The
                    // province, city and district lists all appear inside it.
                    if (popupWindow == null) {//防止多次弹出
                        popupWindow = DisplayPPUtils.showPopwindow(view, getWindow(), etName);
                    }

                }

                break;
            case UploadImageHandler.UPLOAD_IMAGE_HANDLER:
                // Failures dismiss the progress dialog here. On success the dialog stays up until
                // the save callback dismisses it.
                if (message == null || message.getObj() == null || message.getArg1() != 0) {
                    dismissProgressDialog();
                    T.ss("图片上传失败");
                } else {
                    UploadImageResult uploadImageResult = (UploadImageResult) message.getObj();
                    if (uploadImageResult.urls != null && uploadImageResult.urls.size() > 0) {
                        T.ss("图片上传成功！");
                        doFbPcHttp(uploadImageResult);// 图片上传成功后，请求后台
                        if (SDCardUtils.isSDCardEnable()) {
                            // post() runs this Runnable itself rather than going through
                            // handleMessage, so the temporary photo folders are cleared on the
                            // main thread after the save request is queued.
                            mHandler.post(new Runnable() {
                                @Override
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
        }
    }

    /**
     * Pairs minUrls[i] with urls[i] using the minUrls length, so urls must have at least as many
     * entries. Remote images come after the new uploads: two local photos plus one remote one give
     * [upload1, upload2, remote].
     */
    protected void doFbPcHttp(UploadImageResult result) {
        if (result != null) {//上传图片
            List<String> urls = result.urls;
            List<String> minUrls = result.minUrls;
            List<WorkTaskSaveReq.ImagesBean> images = new ArrayList<>();
            for (int i = 0; i < minUrls.size(); i++) {
                images.add(new WorkTaskSaveReq.ImagesBean(minUrls.get(i), urls.get(i),0,0,0,0));

            }
            if (httpUrlData != null && httpUrlData.size() > 0) {
                images.addAll(getImagesBeans());
            }
            savaWorkerTask(images);
        }
    }

    /**
     * Serializes the fields that onSumbit captured, so it must run after onSumbit has filled name,
     * days, price and the rest.
     */
    private void savaWorkerTask(List<WorkTaskSaveReq.ImagesBean> images) {
        String requestParamsJson = JsonUtils.toJson(new WorkTaskSaveReq(taskId, name, days, startTime, endTime, contactor, contactorMobile, price, content, categoryId, proId, cityID,
                areaId, address, mytype, images));
        Logger.e(requestParamsJson);

        //开始发布
        homePageHandler.request(new LReqEntity("https://app.service.example/lanhan-interface//lanhan/shop/designerTaskSave", null, requestParamsJson), HomePageHandler.HOMEPAGE_WORKTASKSAVE);
    }

    /**
     * 当popupwindow弹出时隐藏输入法
     */
    protected void hideInput() {
        // peekDecorView returns null when the window has no decor view yet. In that case there is
        // nothing to hide.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 按上级地区编码查询下级地区列表
     */
    public void getCityByCode(String text, int type) {
        // The request carries the level wanted and the parent area code; an empty code with level
        // 3 asks for the provinces.
        String requestParamsJson = JsonUtils.toJson(new CityAddressReq(type, text));
        productDetailsHandler.request(new LReqEntity("https://app.service.example/lanhan-interface/area/getAreasList", null, requestParamsJson), ProductDetailsHandler.GET_ADDRESS);
    }


    /**
     * 选择开始或结束日期
     *
     * @param b true,startTime
     *          false,endTime
     */
    private void pickTaskDate(final boolean isStartTime) {

        // A new picker is built on each call. It opens at today's date, whatever the label shows,
        // and allows years from the current year minus 100 to plus 100.
        pvTime = new TimePickerView(SJTaskActivity.this, TimePickerView.Type.YEAR_MONTH_DAY);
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
                // Only the label text changes here. onSumbit later reads startTime and endTime
                // back from these labels.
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
     * Month and day are zero-padded to two digits, and this string is what the save request sends.
     */
    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    //-------多图选择-//


    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        // The @AfterPermissionGranted annotation runs this again once the permission request with
        // PRC_PHOTO_PICKER is granted. The chooser is limited to the free slots: with a maximum of
        // 9 and 3 shown, up to 6 can be picked.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                    .maxChooseCount(snplAddPhotos.getMaxItemCount() - snplAddPhotos.getItemCount())
                    .selectedPhotos(null) // 当前已选中的图片路径集合，可以传 null
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build(), RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    /**
     * Shares the value 1 with RC_CHOOSE_PHOTO without clashing, because permission results and
     * activity results arrive through different callbacks.
     */
    private final static int PRC_PHOTO_PICKER = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // New choices are appended to the grid. A preview result replaces the whole list whatever
        // resultCode is, so removals made in the preview carry back.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            snplAddPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));

        } else if (requestCode == RC_PHOTO_PREVIEW) {

            snplAddPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }

    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, ArrayList<String> arrayList) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View
            view, int i, final String s, ArrayList<String> arrayList) {
        // Only the grid is changed. httpUrlData is rebuilt from the grid on each submit, so a
        // removed remote image is not sent.
        snplAddPhotos.removeItem(i);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View
            view, int i, String s, ArrayList<String> arrayList) {
        // The grid's current list is both previewed and marked as selected. Whatever the preview
        // returns replaces the grid in onActivityResult.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(arrayList) // 当前预览的图片路径集合
                .selectedPhotos(arrayList) // 当前已选中的图片路径集合
                .maxChooseCount(snplAddPhotos.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(i) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, int i,
                                         int i1, ArrayList<String> arrayList) {
        // Only shows a toast. The new order is already in the grid, and onSumbit reads it from
        // there.
        Toast.makeText(this, "排序发生变化", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the result into onPermissionsGranted or onPermissionsDenied and
        // runs any matching @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty, because choicePhotoWrapper runs again through its annotation once permission is
     * granted.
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

    /**
     * 提交的方法
     */
    private void onSumbit() {
        // Checks run in order: days, then price, then at least one photo. Each failure shows a
        // toast and returns before any request, e.g. days "3a" stops at the first check. Name,
        // dates and contact fields are not checked.
        name = etName.getText().toString().trim();
        try {
            days = Integer.valueOf(etDays.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtils.SingleToastUtil(this, "请输入正确的天数");
            return;
        }
        startTime = tvStartTime.getText().toString().trim();
        endTime = tvEndTime.getText().toString().trim();
        contactor = etLinkman.getText().toString().trim();
        contactorMobile = etPhone.getText().toString().trim();
        try {
            price = Double.valueOf(etPrice.getText().toString().trim());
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

        // Works on a copy so the grid's own list is untouched. Any path starting with "http",
        // including "https", counts as already on the server.
        ArrayList<String> data = new ArrayList<>(snplAddPhotos.getData());
        //需要单独提取一下之前的网络图片
        httpUrlData = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            String photo = data.get(i);

            if (photo.startsWith("http")) {
                httpUrlData.add(photo);
            }
        }
        // removeAll drops every equal entry, so only local file paths remain to upload.
        data.removeAll(httpUrlData);//先去除之前的网址

        // 如果没有本地图片，直接请求
        if (data.size() == 0) {
            // With only remote images there is nothing to upload, so the save request is built
            // straight from the remote URLs.
            showProgressDialog("请求中");
            savaWorkerTask(getImagesBeans());

        } else {
            showProgressDialog("请求中");
            // 之前存在的网址已保存在 httpUrlData 中，等图片上传成功之后再加
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mSelectedImgs.clear();
                    mSelectedImgs.addAll(data);
                    List<File> files = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        // Without an SD card the original path is uploaded without compression.
                        if (SDCardUtils.isSDCardEnable()) {
                            mSelectedImgs.set(i, PictureUtils.compressImageFromFile(mContext, data.get(i)));
                        }
                        files.add(new File(mSelectedImgs.get(i)));
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("type", "1");
                    List<LReqFile> reqfiles = new ArrayList<>();
                    for (File f : files) {
                        reqfiles.add(new LReqFile(f.getName(), f, LReqFileType.JPEG));
                    }
                    LReqEntity requestEntity = new LReqEntity("https://app.service.example/lanhan-interface/uploader/upload", params, null, reqfiles, LReqEncode.UTF8);
                    // The request itself must start on the main thread, so the entity goes to
                    // mHandler as msg.obj.
                    mHandler.obtainMessage(MSG_UPLOAD_IMAGE_STAR, requestEntity).sendToTarget();
                }
            }).start();
        }


    }

    private static final int MSG_UPLOAD_IMAGE_STAR = 0;
    /**
     * Null until the first submit. doFbPcHttp checks for null before adding these.
     */
    private ArrayList<String> httpUrlData;//记录之前所有的网路数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Each remote URL is used as both the thumbnail and the full image. httpUrlData must already
     * be set by onSumbit.
     */
    private List<WorkTaskSaveReq.ImagesBean> getImagesBeans() {
        List<WorkTaskSaveReq.ImagesBean> images = new ArrayList<>();
        for (int i = 0; i < httpUrlData.size(); i++) {
            images.add(new WorkTaskSaveReq.ImagesBean(httpUrlData.get(i), httpUrlData.get(i),0,0,0,0));
        }
        return images;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the pushActivity call in onLCreate, removing this screen from the shared
        // activity stack.
        ActivityUtils.getInstance().popActivity(this);
    }
}
