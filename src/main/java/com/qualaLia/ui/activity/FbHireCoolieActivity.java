/*
 * Collects a hire-task form and publishes it in two network steps. First the photos are compressed
 * and uploaded on a background thread. The returned image URLs are then attached to a task-save
 * request built from the form values captured at submit time. The address is picked from a popup
 * list that is reloaded level by level from the area service. All server replies come back through
 * onResultHandler, keyed by request code: address lists refill the popup, the upload reply
 * triggers the save request, and the save reply closes the screen.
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
import android.widget.AdapterView;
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
 * Serves as the EasyPermissions callback and as the delegate of the nine-photo grid, so taps on
 * add, delete or an item of the grid land in the methods near the end of the class.
 */
public class FbHireCoolieActivity extends LActivity implements
        EasyPermissions.PermissionCallbacks,
        BGASortableNinePhotoLayout.Delegate {

    private static final String TAG = FbHireCoolieActivity.class.getSimpleName();
    /**
     * Request codes for startActivityForResult. RC_CHOOSE_PHOTO is also the EasyPermissions
     * request code, which lets the picker reopen after a grant.
     */
    private static final int RC_PHOTO_PREVIEW = 2;
    private static final int RC_CHOOSE_PHOTO = 1;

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
    TimePickerView pvTime;

    /**
     * Form values are copied from the views in onSumbit and read later by doFbPcHttp after the
     * upload reply arrives. city_name collects the picked area names, joined by single spaces.
     */
    String name, startTime, endTime, contactor, contactorMobile, address, content, city_name,
            province, city, county;
    double price;
    int days, categoryId;

    /**
     * Current level of the address list. Each GET_ADDRESS reply replaces it, and the row positions
     * in the list click listener index into it.
     */
    private List<AddressBean> data;
    /**
     * Created on the first address reply after a tap on the address field and reused for the
     * deeper levels. It is reset to null on each new tap so that a new popup is shown.
     */
    private PopupWindow popupWindow;
    /**
     * Inflated city-chooser layout holding the list and the level labels. It is built in onLCreate
     * before initView, which looks its views up inside it.
     */
    private View view;

    ListView listTask;
    private TextView tv_city_name, tv_p_name, tv_c_name, tv_t_name;

    HomePageHandler homePageHandler;
    private ProductDetailsHandler productDetailsHandler;

    /**
     * Finds the popup views inside the inflated layout rather than the activity, sets this
     * activity as the photo grid delegate, and limits price input to digits and dots. Parsing in
     * onSumbit can still fail on input such as "1.2.3" or an empty field.
     */
    private void initView() {
        listTask = (ListView) view.findViewById(R.id.list_city);
        tv_city_name = (TextView) view.findViewById(R.id.tv_city_name);
        tv_p_name = (TextView) view.findViewById(R.id.tv_p_name);
        tv_c_name = (TextView) view.findViewById(R.id.tv_c_name);
        tv_t_name = (TextView) view.findViewById(R.id.tv_t_name);
        snplAddPhotos.setDelegate(this);
        etPrice.setKeyListener(DigitsKeyListener.getInstance("1234567890."));
    }

    /**
     * A missing taskId extra becomes an empty string, and that empty value is what the save
     * request sends.
     */
    private void initData() {
        tvTitle.setText("发布招工任务");
        taskId = getIntent().getStringExtra("taskId");
        if (taskId == null) taskId = "";
    }

    /**
     * Builds a new date picker on each tap. It opens on today and spans 100 years back and ahead.
     * The chosen date, formatted by getTime, goes into the start or end label according to
     * isStartTime, and onSumbit later reads those labels as the task dates.
     */
    private void pickTaskDate(final boolean isStartTime) {
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        pvTime.setRange(calendar.get(Calendar.YEAR) - 100, calendar.get(Calendar.YEAR) + 100);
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

    /**
     * Produces a four-digit year, a two-digit month and a two-digit day joined by hyphens, using
     * the default locale.
     */
    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Order matters here. The content view and binding come first so the fields exist. The
     * handlers are created before any request can be made. The popup layout is inflated before
     * initView reads from it.
     */
    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fb_hire_coolie);
        ButterKnife.bind(this);
        homePageHandler = new HomePageHandler(this);
        productDetailsHandler = new ProductDetailsHandler(this);
        uploadImageHandler = new UploadImageHandler(this);
        view = LayoutInflater.from(this).inflate(R.layout.diago_city_choose, null);
        initView();
        initData();
        // Walks province -> city -> area, loading the next level after each pick
        listTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AddressBean addressBean = data.get(position);
                String name1 = addressBean.getName();
                String code = addressBean.getCode();
                // type holds the level currently listed. At 3 the pick is stored as proName and
                // proId, and the next level is requested with type 2 using the picked code as the
                // parent. For example, picks A, B and C at levels 3, 2 and 1 leave city_name as "A
                // B C".
                if (type == 3) {
                    city_name = name1;
                    type = 2;
                    tv_p_name.setText(name1);
                    proName = name1;
                    proId = code;
                    getCityByCode(code, type);
                } else if (type == 2) {
                    city_name += " " + name1;
                    type = 1;
                    tv_c_name.setText(name1);
                    cityName = name1;
                    cityID = code;
                    getCityByCode(code, type);
                } else {
                    city_name += " " + name1;
                    areaName = name1;
                    areaId = code;
                    popupWindow.dismiss();
                    tv_t_name.setText(name1);
                    tvAddress.setText(city_name);
                }
            }
        });
    }

    /**
     * Level of the address list on screen, counting down from 3 to 1; the list click listener
     * advances it.
     */
    int type = 3;

    /**
     * Shared click target for every view wired in the view binding class, dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case me.nereo.multi_image_selector.R.id.btn_back:
                finish();
                break;
            case R.id.btn_release:
                onSumbit();
                break;
            // Opens the other publishing form and closes this one, so back does not return here.
            case R.id.tv_mode:
                startActivity(new Intent(this, FbSeekEmploymentActivity.class));
                finish();
                break;
            case R.id.tv_start_time:
                pickTaskDate(true);
                break;
            // Restarts the address picker. It clears the popup and the collected name, then
            // requests the top level with an empty code. The popup appears only when that reply
            // arrives.
            case R.id.tv_address:
                hideInput();
                popupWindow = null;
                city_name = "";
                type = 3;
                getCityByCode("", type);
                break;
            case R.id.tv_end_time:
                pickTaskDate(false);
                break;
        }
    }

    @Override
    public void onResultHandler(LMessage msg, int requestCode) {
        super.onResultHandler(msg, requestCode);
        switch (requestCode) {
            case UploadImageHandler.UPLOAD_IMAGE_HANDLER:
                // Success requires a non-empty urls list. Every other case falls through to
                // closing the progress dialog and showing the failure toast. On success the dialog
                // stays open until the save reply.
                if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
                    UploadImageResult data = (UploadImageResult) msg.getObj();
                    if (data.urls != null && data.urls.size() > 0) {
                        T.ss("图片上传成功！");
                        doFbPcHttp(data);
                        // The temporary photo folders are cleared in a Runnable posted to the main
                        // thread after the save request is sent. A posted Runnable runs its own
                        // run method, not mHandler.handleMessage.
                        if (SDCardUtils.isSDCardEnable()) {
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
            case ProductDetailsHandler.GET_ADDRESS:
                if (msg != null && msg.getArg1() == 0) {
                    AddressResp resp = (AddressResp) msg.getObj();
                    data = resp.data;
                    CityAddressAdapter adapter = new CityAddressAdapter(data);
                    listTask.setAdapter(adapter);
                    // Only the first reply after a tap opens the popup. Deeper levels just swap
                    // the adapter of the list already on screen.
                    if (popupWindow == null) {
                        popupWindow = DisplayPPUtils.showPopwindow(view, getWindow(), etName);
                    }
                }
                break;
            case HomePageHandler.HOMEPAGE_WORKTASKSAVE:
                dismissProgressDialog();
                // On success the screen closes. On failure the toast text is chosen by mytype, the
                // same value sent in the save request.
                if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
                    T.ss("发布成功");
                    finish();
                } else {
                    if (mytype == 1) {
                        T.ss("发布失败");
                    } else if (mytype == 2) {
                        T.ss("发布失败，您还不是认证小工!");
                    }
                }
        }
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Sends the level and parent code as JSON, and the reply arrives under GET_ADDRESS. Type 3
     * with an empty code asks for the top level.
     */
    public void getCityByCode(String code, int type) {
        CityAddressReq reqCode = new CityAddressReq(type, code);
        String jsonCodeData = JsonUtils.toJson(reqCode);
        LReqEntity reqCodeUrl = new LReqEntity(
                "https://app.example/lanhan-interface/area/getAreasList", null, jsonCodeData);
        productDetailsHandler.request(reqCodeUrl, ProductDetailsHandler.GET_ADDRESS);
    }

    int mytype =1;

    private String areaId;
    private String proId , cityID;
    private String proName  ;
    private String cityName;
    private String areaName;

    /**
     * Pairs minUrls[i] with urls[i] by index, so the two lists must share order. The loop is
     * bounded by minUrls, so urls needs at least that many entries. The remaining four image
     * values are sent as 0. The task fields are the values captured in onSumbit.
     */
    protected void doFbPcHttp(UploadImageResult data) {
        if (data!= null){
            List<String> urls = data.urls;
            List<String> minUrls = data.minUrls;
            List<WorkTaskSaveReq.ImagesBean> imgLst = new ArrayList<>();
            for (int i = 0; i < minUrls.size(); i++) {
                WorkTaskSaveReq.ImagesBean img = new WorkTaskSaveReq.ImagesBean(
                        minUrls.get(i), urls.get(i), 0, 0, 0, 0);
                imgLst.add(img);
            }
            WorkTaskSaveReq req = new WorkTaskSaveReq(
                    taskId, name, days, startTime, endTime, contactor, contactorMobile, price,
                    content,categoryId, proId, cityID, areaId, address, mytype, imgLst);
            String jsonData = JsonUtils.toJson(req);
            LReqEntity entity = new LReqEntity(
                    "https://app.example/lanhan-interface/lanhan/shop/workTaskSave", null, jsonData);
            homePageHandler.request(entity, HomePageHandler.HOMEPAGE_WORKTASKSAVE);
        }
    }

    /**
     * Empty for a new task; otherwise taken from the intent extra in initData.
     */
    String taskId = "";
    final String taskId_flag = "taskId";
    /**
     * Captures the form, then compresses and uploads the photos. The task itself is saved only
     * after the upload reply, in doFbPcHttp. Non-numeric days or price stop here with a toast,
     * before any other field is read.
     */
    private void onSumbit() {
        name = etName.getText().toString().trim();
        try {
            days = Integer.valueOf(etDays.getText().toString());
            price = Double.valueOf(etPrice.getText().toString());
        } catch (NumberFormatException e) {
            T.ss("请输入正确的天数和价格");
            return;
        }
        startTime = tvStartTime.getText().toString().trim();
        endTime = tvEndTime.getText().toString().trim();
        contactor = etLinkman.getText().toString().trim();
        contactorMobile = etPhone.getText().toString().trim();
        content = etContent.getText().toString().trim();
        address = etAddress.getText().toString().trim();

        // With an empty photo grid, submit returns here with no request and no message.
        if (snplAddPhotos.getData().size() == 0) {
            return;
        }
        showProgressDialog("请求中");
        // Works on a copy of the grid paths, so the worker thread can replace entries with
        // compressed paths without touching the grid's own list.
        final ArrayList<String> imgs = new ArrayList<>(snplAddPhotos.getData());
        mSelectedImgs = imgs;
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<File> files = new ArrayList<File>();
                for (int i = 0; i < imgs.size(); i++) {
                    // When external storage is available, each path is replaced by the path
                    // returned from compressImageFromFile. Otherwise the original file is
                    // uploaded.
                    if (SDCardUtils.isSDCardEnable()) {
                        imgs.set(i, PictureUtils.compressImageFromFile(
                                mContext, imgs.get(i)));
                    }
                    files.add(new File(imgs.get(i)));
                }

                // 设置要上传的文件
                Map<String, String> paramsMap = new HashMap<String, String>();
                paramsMap.put("type", "1");
                List<LReqFile> fileLst = new ArrayList<LReqFile>();
                for (File f : files) {
                    fileLst.add(new LReqFile(f.getName(), f, LReqFileType.JPEG));
                }
                LReqEntity entity = new LReqEntity("https://app.example/lanhan-interface/uploader/upload"
                        , paramsMap, null, fileLst, LReqEncode.UTF8);
                // Passes the built request back to the main thread through mHandler, which starts
                // the upload there.
                mHandler.obtainMessage(0, entity).sendToTarget();
            }
        }).start();
    }

    /**
     * Created during construction, so it runs on the main thread. Every message it gets is cast to
     * LReqEntity, so only request entities may be sent to it.
     */
    final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            uploadImageHandler.request((LReqEntity) msg.obj, UploadImageHandler.UPLOAD_IMAGE_HANDLER);
        }
    };

    private ArrayList<String> mSelectedImgs = new ArrayList<>();

    /**
     * 上传图片
     */
    private UploadImageHandler uploadImageHandler;

    /**
     * Picker results are appended to the grid only on RESULT_OK. Preview results replace the whole
     * grid, because the preview can deselect photos.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            snplAddPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            snplAddPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    /**
     * Through the annotation, EasyPermissions calls this again once both permissions are granted
     * under RC_CHOOSE_PHOTO. The picker limit is the grid's free slots: with a maximum of 9 and 4
     * photos shown, 5 more can be chosen.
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
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes only the grid entry at the tapped position.
        snplAddPhotos.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview on the full list at the tapped index. Its result comes back as
        // RC_PHOTO_PREVIEW and replaces the grid contents.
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
        // Reordering in the grid only shows a toast. The new order is read from the grid at submit
        // time.
        Toast.makeText(this, "排序发生变化", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and reruns the method annotated for the granted code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Nothing to do here, because a grant reruns choicePhotoWrapper through its annotation.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the photo permission request shows a refusal toast; other request codes are
        // ignored.
        if (requestCode == RC_CHOOSE_PHOTO) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

}
