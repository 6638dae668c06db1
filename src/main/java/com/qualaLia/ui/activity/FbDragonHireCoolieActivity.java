/*
 * Collects a labor-hiring task form (name, days, price, start and end dates, contact, address,
 * description and photos) and submits it in two network steps. A popup lists regions fetched by
 * code, and each row tap moves from province (type 3) to city (2) to county (1), recording the
 * chosen ids. On release, onSumbit captures the form into fields, compresses the photos on a
 * background thread and hands the upload request to mHandler, which issues it on the UI thread.
 * The upload reply arrives in onResultHandler, which passes the returned URLs to doFbPcHttp to
 * send the save request built from the captured fields.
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
 * 招工-发布招工任务
 */

public class FbDragonHireCoolieActivity extends LActivity implements BGASortableNinePhotoLayout.Delegate, EasyPermissions.PermissionCallbacks {

    private static final String TAG = "FbDragonHireCoolieAc";
    /**
     * Request code shared by the photo picker launch and the permission request; onActivityResult
     * and onPermissionsDenied both match on it.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    /**
     * Request code for the preview screen; onActivityResult replaces the layout's photo list when
     * it returns.
     */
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
    private ProductDetailsHandler productDetailsHandler;
    ListView listTask;
    private TextView tv_city_name;
    TimePickerView pvTime;
    private TextView tv_p_name;
    private TextView tv_c_name;
    private TextView tv_t_name;

    private View view;
    private PopupWindow popupWindow;
    private List<AddressBean> data;
    private String cityName;
    private String areaName;
    private String cityID;
    private String areaId;
    String province;
    String city;
    String county;
    String city_name;
    /**
     * Region level sent to getCityByCode and tested by the list click handler: it starts at 3,
     * drops one per tap, and is reset to 3 whenever the address view is tapped.
     */
    int type =3;//3省2市1县/区

    private static final int PRC_PHOTO_PICKER = 1;
    /**
     * Upload paths, refilled on the submit thread from the photo layout and replaced by compressed
     * copies when external storage is available.
     */
    private ArrayList<String> mSelectedImgs = new ArrayList<>();
    private UploadImageHandler uploadImageHandler;
    HomePageHandler homePageHandler;

    /**
     * Receives the upload LReqEntity posted from the submit thread and issues it on the UI thread;
     * the upload-success branch also posts temp-photo cleanup here.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            uploadImageHandler.request((LReqEntity) msg.obj, UploadImageHandler.UPLOAD_IMAGE_HANDLER);
        }
    };
    /**
     * Stays an empty string for a new task; initData replaces it with the intent's taskId extra
     * when present, and it goes into the save request.
     */
    String taskId = "";
    /**
     * Form values captured in onSumbit before the upload starts and read by doFbPcHttp once the
     * upload reply arrives.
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
    String address;
    /**
     * Sent in the save request and also picks the failure toast: 1 shows a plain failure, 2 the
     * not-certified message.
     */
    int mytype = 1;
    final String taskId_flag = "taskId";
    private String proId;
    private String proName;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        // The popup content is inflated once here and reused for every address pick; initView must
        // run after the inflate because it looks up the list and labels inside that view.
        setContentView(R.layout.activity_fb_dragon_hire_coolie);
        ButterKnife.bind(this);
        homePageHandler = new HomePageHandler(this);
        productDetailsHandler = new ProductDetailsHandler(this);
        uploadImageHandler = new UploadImageHandler(this);
        view = LayoutInflater.from(this).inflate(R.layout.diago_city_choose, null);
        initView();
        initData();
        // One tap per level: at province level it records the province and requests its cities, at
        // city level the city and its counties, and at county level it records the area, closes
        // the popup and shows the joined path. Example: tapping A, then B, then C leaves city_name
        // and tvAddress as "A B C".
        listTask.setOnItemClickListener((parent, view, position, id) -> {
            AddressBean addressBean = data.get(position);
            String name1 = addressBean.getName();
            String code = addressBean.getCode();
            if (type == 3) {
                city_name = name1;
                type = 2;
                tv_p_name.setText(name1);
                proName = name1;
                proId = code;
                getCityByCode(code, type);
            } else if (type == 2) {
                city_name = city_name + " " + name1;
                type = 1;
                tv_c_name.setText(name1);
                cityName = name1;
                cityID = code;
                getCityByCode(code, type);
            }else{
                city_name = city_name +" " + name1;
                areaName = name1;
                areaId = code;
                popupWindow.dismiss();
                tv_t_name.setText(name1);
                tvAddress.setText(city_name);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initView() {
        listTask = view.findViewById(R.id.list_city);
        tv_city_name = view.findViewById(R.id.tv_city_name);
        tv_p_name = view.findViewById(R.id.tv_p_name);
        tv_c_name = view.findViewById(R.id.tv_c_name);
        tv_t_name = view.findViewById(R.id.tv_t_name);
        // 设置代理
        snplAddPhotos.setDelegate(this);
        // Limits price input to digits and dots; text such as "1.2.3" can still be typed and makes
        // Double.valueOf throw in onSumbit, which shows the toast.
        etPrice.setKeyListener(DigitsKeyListener.getInstance("1234567890."));
    }

    private void initData() {
        tvTitle.setText("发布招工任务");

        // Without the extra, getStringExtra returns null, which is turned back into the empty
        // string.
        taskId = getIntent().getStringExtra(taskId_flag);
        if(taskId == null){
            taskId = "";
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case me.nereo.multi_image_selector.R.id.btn_back:
                finish();
                break;
            case R.id.btn_release:
                onSumbit();
                break;
            // Starts a fresh pick: clearing popupWindow makes the next GET_ADDRESS reply create
            // and show a new popup, and an empty code at level 3 requests the top-level list.
            case R.id.tv_address:
                hideInput();
                popupWindow = null;
                city_name = "";
                type =3;
                getCityByCode("", type);
                break;
            case R.id.tv_end_time:
                pickTaskDate(false);
                break;
            case R.id.tv_start_time:
                pickTaskDate(true);
                break;
            // Switches to the job-seeking form and closes this one, so back navigation does not
            // return here.
            case R.id.tv_mode:
                startActivity(new Intent(this,FbDragonSeekEmploymentActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onResultHandler(LMessage msg, int what) {
        super.onResultHandler(msg, what);
        switch (what) {
            case HomePageHandler.HOMEPAGE_WORKTASKSAVE:
                dismissProgressDialog();
                // Success needs both a payload and a zero arg1; anything else shows the
                // mytype-specific failure toast and leaves the form open.
                if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
                    T.ss("发布成功");
                    finish();
                } else {
                    if (mytype == 1){
                        T.ss("发布失败");
                    }else if(mytype == 2){
                        T.ss("发布失败，您还不是认证小工!");
                    }
                }
                break;
            case ProductDetailsHandler.GET_ADDRESS:
                // Each level's reply replaces the list adapter and data; the popup is created only
                // when absent, so city and county levels reuse the open popup instead of stacking
                // new ones.
                if (msg != null && msg.getArg1() == 0) {
                    AddressResp addressResp = (AddressResp) msg.getObj();
                    data = addressResp.data;
                    CityAddressAdapter adapter = new CityAddressAdapter(data);
                    listTask.setAdapter(adapter);
                    if (popupWindow == null) {
                        popupWindow = DisplayPPUtils.showPopwindow(view, getWindow(), etName);
                    }
                }
                break;
            // Only a zero code with at least one URL moves on to saving; every other outcome falls
            // through to close the progress dialog and show the failure toast.
            case UploadImageHandler.UPLOAD_IMAGE_HANDLER:
                if (msg != null && msg.getObj() != null) {
                    if (msg.getArg1() == 0) {
                        UploadImageResult uploadImageResult = (UploadImageResult) msg.getObj();
                        if (uploadImageResult.urls != null && uploadImageResult.urls.size() > 0) {
                            T.ss("图片上传成功！");
                            doFbPcHttp(uploadImageResult);

                            // Deletes both temp photo directories after the save request is sent;
                            // this is posted through mHandler so it runs after the current
                            // callback returns.
                            if (SDCardUtils.isSDCardEnable()) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        PictureUtils.deleteFile(PictureUtils.getTakePhotoDir(mContext));
                                        PictureUtils.deleteFile(PictureUtils.getTakeHeadPhotoDir(mContext));
                                    }
                                });
                            }
                            // Skips the failure path below; the progress dialog stays up until the
                            // save reply arrives.
                            return;
                        }
                    }
                }
                dismissProgressDialog();
                T.ss("图片上传失败");
                break;
        }
    }

    //发布工程的图片
    protected void doFbPcHttp(UploadImageResult uploadImageResult) {


        // Each thumbnail URL is paired with the full URL at the same index. The loop runs over
        // minUrls, so urls must hold at least as many entries.
        if (uploadImageResult != null) {
            List<String> urls = uploadImageResult.urls;
            List<String> minUrls = uploadImageResult.minUrls;


            List<WorkTaskSaveReq.ImagesBean > images = new ArrayList<>();
            WorkTaskSaveReq req = null;
            WorkTaskSaveReq.ImagesBean imagesBean = null;
                for (int i = 0;i<minUrls.size();i++){

                    imagesBean = new WorkTaskSaveReq.ImagesBean( minUrls.get(i),urls.get(i),
                            0,0,0,0);
                    images.add(imagesBean);
            }
                    // proId, cityID and areaId come from the last popup picks and stay null if no
                    // region was ever chosen.
                    req = new WorkTaskSaveReq(taskId,name,days,startTime,endTime,contactor,
                            contactorMobile,price,content,categoryId,proId,cityID,areaId,address,mytype,images);


            String json = JsonUtils.toJson(req);
            // The reply comes back in onResultHandler as HOMEPAGE_WORKTASKSAVE, which dismisses
            // the progress dialog.
            homePageHandler.request(new LReqEntity("https://app.example/lanhan-interface/lanhan/shop/contractTaskSave", null, json), HomePageHandler.HOMEPAGE_WORKTASKSAVE);


        }
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window's decor exists, so the keyboard is hidden
        // only when there is a window token to use.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    //根据code获取城市
    public void getCityByCode(String code,int type) {
        // Sends the level and parent code as JSON; the reply is handled as GET_ADDRESS, which
        // refills the popup list.
        CityAddressReq cityAddressReq = new CityAddressReq(type, code);
        String json = JsonUtils.toJson(cityAddressReq);
        productDetailsHandler.request(new LReqEntity("https://app.example/lanhan-interface/area/getAreasList", null, json), ProductDetailsHandler.GET_ADDRESS);
    }


    /**
     * Builds a new day picker on every call, limited to 100 years either side of the current year
     * and opened at today; the choice is formatted by getTime and written to the start or end
     * label.
     */
    private void pickTaskDate(boolean isStartTime) {//选择日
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
                String s = getTime(date);
                if (isStartTime) {
                    tvStartTime.setText(s);
                } else {
                    tvEndTime.setText(s);
                }
            }
        });
        pvTime.show();
    }

    public String getTime(Date date) {
        // Formats as year-month-day with zero-padded month and day; onSumbit later reads these
        // label texts as the start and end times.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * When permissions are missing, EasyPermissions asks for them and, once they are granted,
     * calls this method again through the annotation. The picker is capped at the free slots: a
     * layout allowing 9 that holds 3 lets the user pick 6 more.
     */
    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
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
     * 照片选择
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // New picks are appended only on RESULT_OK; a preview return replaces the whole list
        // whatever the result code is, so reorders and removals made there are kept.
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
        // Removes only the tapped photo from the layout; mSelectedImgs is rebuilt from the layout
        // at submit time.
        snplAddPhotos.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview at the tapped photo with the current list both shown and selected; the
        // result is applied in onActivityResult.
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
        // Only shows a toast; the layout reorders its data itself, and the upload uses that order.
        Toast.makeText(this, "排序发生变化", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and reruns the annotated choicePhotoWrapper once all of its
        // permissions are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Nothing to do here, because the annotated choicePhotoWrapper is rerun after a grant.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        if (requestCode == RC_CHOOSE_PHOTO) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT)
                    .show();
        }
    }


    /**
     * Captures every form field into the activity's fields, then uploads the photos; the save
     * request is sent only after the upload succeeds.
     */
    private void onSumbit() {
        name = etName.getText().toString().trim();
        // Empty or non-numeric days or price text stops the submit with a toast. This happens
        // before the photo check.
        try {
            days = Integer.valueOf(etDays.getText().toString());
            startTime = tvStartTime.getText().toString().trim();
            endTime = tvEndTime.getText().toString().trim();
            contactor = etLinkman.getText().toString().trim();
            contactorMobile = etPhone.getText().toString().trim();
            price = Double.valueOf(etPrice.getText().toString());
        } catch (NumberFormatException e) {
            T.ss("请输入正确的天数和价格");
            return;
        }
        content = etContent.getText().toString().trim();
        address = etAddress.getText().toString().trim();

        // With no photos it returns without any message, and since saving happens only after an
        // upload, no request is sent.
        if (snplAddPhotos.getData().size() == 0){
            return;
        }

        showProgressDialog("请求中");

        // Compression and file handling run off the UI thread; only the request itself goes back
        // to the UI thread through mHandler.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                mSelectedImgs.clear();
                mSelectedImgs.addAll(snplAddPhotos.getData());
                List<File> files = new ArrayList<>();
                // The index keeps mSelectedImgs aligned with the layout data, so when storage is
                // unavailable the uncompressed original path at the same index is used.
                for (int i = 0; i < snplAddPhotos.getData().size(); i++) {
                    if (SDCardUtils.isSDCardEnable()) {
                        mSelectedImgs.set(i, PictureUtils.compressImageFromFile(mContext, snplAddPhotos.getData().get(i)));
                    }
                    files.add(new File(mSelectedImgs.get(i)));
                }
                Map<String, String> params = new HashMap<>();
                params.put("type", "1");
                List<LReqFile> lFiles = new ArrayList<>();
                for (File file : files) {
                    lFiles.add(new LReqFile(file.getName(), file, LReqFileType.JPEG));
                }

                LReqEntity reqEntity = new LReqEntity("https://app.example/lanhan-interface/uploader/upload",
                        params, null, lFiles, LReqEncode.UTF8);
                // Wraps the entity as the message object; handleMessage ignores the what value and
                // casts the object back to LReqEntity.
                mHandler.obtainMessage(0, reqEntity).sendToTarget();
            }
        });
        t.start();
    }
}
