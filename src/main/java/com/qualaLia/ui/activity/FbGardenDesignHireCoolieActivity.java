/*
 * Collects a hiring-task form (name, days, price, dates, contact, a three-level region and photos)
 * and publishes it in two network steps. On submit the form is read and checked, then on a worker
 * thread the photos are compressed and packed into a multipart upload, and mHandler moves that
 * request back onto the main thread for uploadImageHandler. The upload reply in onResultHandler
 * triggers doFbPcHttp, which sends the task with the returned image URLs, and the save reply
 * closes the screen on success. A popup list, fed by getCityByCode and driven by the type field,
 * walks region levels 3, 2 and 1 and stores the chosen codes that the save request later sends.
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
import com.qualaLia.http.request.WorkTaskSaveReq.ImagesBean;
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

//发布招工小工
public class FbGardenDesignHireCoolieActivity extends LActivity implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {
    private static final String TAG = "FbGardenDesignHireCoool";
    /**
     * Request code for the photo picker; it is also the code EasyPermissions reports for the
     * storage and camera request, so both onActivityResult and onPermissionsDenied test it.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    /**
     * Request code for the preview screen; its result replaces the whole photo list rather than
     * appending to it.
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

    /**
     * Form values copied from the views by onSumbit and read later, in a different callback, by
     * doFbPcHttp; they must be set before the upload reply arrives.
     */
    String name;
    int days;
    String startTime,endTime;
    String contactor;
    String contactorMobile;
    double price;
    String content;
    String province,city,county;
    String address;

    HomePageHandler homePageHandler;

    private static final int PRC_PHOTO_PICKER = 1;
    private ArrayList<String> mSelectedImgs ;

    /**
     * Created on the thread that constructs the activity, so messages sent to it from the upload
     * worker thread run on that thread's looper. Only messages sent with sendToTarget reach
     * handleMessage; Runnables given to post run their own body instead, so the cleanup posted
     * after an upload does not start another upload.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            uploadImageHandler.request((LReqEntity) msg.obj, UploadImageHandler.UPLOAD_IMAGE_HANDLER);
        };
    };
    /**
     * Sent unchanged in the save request; initData turns a missing extra into an empty string, so
     * the value is never null.
     */
    String taskId = "";
    private UploadImageHandler uploadImageHandler;

    /**
     * Both values are sent unchanged in the save request; mytype also selects which failure toast
     * the save reply shows, for the values 1 or 2.
     */
    int categoryId = 0;
    int mytype =1;
    public FbGardenDesignHireCoolieActivity() {
        mSelectedImgs = new ArrayList<>();
    }
    final String taskId_flag = "taskId";
    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView( R.layout.activity_fb_garden_design_hire_coolie );
        ButterKnife.bind(this);
        homePageHandler = new HomePageHandler(this);
        productDetailsHandler = new ProductDetailsHandler(this);
        uploadImageHandler = new UploadImageHandler(this);
        // The popup view must be inflated before initView, which looks up the list and label views
        // inside it, and the list listener below needs the listTask that initView assigns.
        view = LayoutInflater.from(this).inflate(R.layout.diago_city_choose, null);
        initView();
        initData();
        // Each tap moves the picker one level down: type 3 lists the top level, 2 the next and 1
        // the last. A pick at 3 or 2 stores the name and code and requests the children of that
        // code, while a pick at 1 stores the area, closes the popup and shows the joined text. For
        // example, picks A, B and C leave city_name as "A B C".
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
                getCityByCode(code,type);
            } else if (type == 2) {
                city_name = city_name+" "+name;
                tv_c_name.setText(name);
                cityName = name;
                cityID = code;
                type = 1;
                getCityByCode(code,type);
            } else {
                city_name = city_name+" "+name;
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
        snplAddPhotos.setDelegate( this );
        // Restricts key input to digits and dots, yet text such as "1.2.3" can still be typed,
        // which is why onSumbit catches NumberFormatException on the price.
        etPrice.setKeyListener(DigitsKeyListener.getInstance("1234567890."));
    }

    private void initData() {
        tvTitle.setText("发布招工任务");

        Intent intent = getIntent();
         taskId = intent.getStringExtra(taskId_flag);
         if (taskId==null){
             taskId ="";
         }
    }


    @Override
    public void onResultHandler(LMessage message, int moduleId) {
        super.onResultHandler(message,moduleId);
        switch (moduleId){
            case UploadImageHandler.UPLOAD_IMAGE_HANDLER:
                // A null message, a null payload or a non-zero arg1 each counts as failure; the
                // progress dialog opened in onSumbit is closed here because no save request
                // follows.
                if (message == null || message.getObj() == null || message.getArg1() != 0) {
                    dismissProgressDialog();
                    T.ss("图片上传失败");
                }else {
                    UploadImageResult result = (UploadImageResult) message.getObj();
                    // An upload counts as done only when at least one full-size URL came back; an
                    // empty list is reported as a failure too.
                    if (result.urls!=null && result.urls.size()>0){
                        T.ss("图片上传成功！");
                        doFbPcHttp(result);
                        // Compressed copies are written only when external storage is available,
                        // the same condition onSumbit checks, so the temporary photo folders are
                        // cleared under that condition after the save request is sent.
                        if (SDCardUtils.isSDCardEnable()) {
                            mHandler.post(new Runnable() {

                                @Override
                                public void run() {
                                    // 删除相关内容
                                    PictureUtils.deleteFile(PictureUtils.getTakePhotoDir(mContext));
                                    PictureUtils.deleteFile(PictureUtils.getTakeHeadPhotoDir(mContext));

                                }
                            });
                        }

                    }else {
                        dismissProgressDialog();
                        T.ss("图片上传失败");
                    }
                }
                break;
            case HomePageHandler.HOMEPAGE_WORKTASKSAVE://发布招工短工
                dismissProgressDialog();
                // The dialog is closed before either branch runs; on success the activity
                // finishes, otherwise the user stays on the form with all input kept.
                if (message == null || message.getObj() == null || message.getArg1() != 0) {
                    if (mytype ==1){
                        T.ss("发布失败");
                    }else if (mytype==2){
                        T.ss("发布失败，您还不是认证小工!");
                    }

                }else {
                    T.ss("发布成功");
                    finish();
                }
                break;
            case ProductDetailsHandler.GET_ADDRESS:
                // Every address reply replaces the list adapter, but the popup is only created
                // while popupWindow is null, which the tv_address click ensures at the start of
                // each pick; replies for later levels reuse the open popup.
                if (message != null && message.getArg1() == 0) {
                    AddressResp addressResp   = (AddressResp) message.getObj();
                    data = addressResp.data;
                    CityAddressAdapter adapter = new CityAddressAdapter(data);
                    listTask.setAdapter(adapter);
                    if (popupWindow==null){
                        popupWindow = DisplayPPUtils.showPopwindow(view, getWindow(), etName);
                    }
                }
                break;

            default:
                break;
        }

    }

    //地址的选择
    private TextView tv_t_name;
    private TextView tv_c_name;
    private TextView tv_p_name;
    private TextView tv_city_name;
    /**
     * Codes chosen in the popup; doFbPcHttp sends proId, cityID and areaId, and each stays null
     * until its level has been picked.
     */
    private String proId;
    private String proName;
    private String cityID;
    private String cityName;
    private String areaId;
    private String areaName;
    ListView listTask;
    private List<AddressBean> data;
    private View view;
    private PopupWindow popupWindow;
    String city_name;
    /**
     * Current level of the address list (3 top, 2 middle, 1 last); it is also sent in each
     * CityAddressReq.
     */
    int type = 3;
    private ProductDetailsHandler productDetailsHandler;
    /**
     * Pairs each thumbnail URL with the full URL at the same index, so urls must have at least as
     * many entries as minUrls; the other four ImagesBean values are always 0. The task JSON is
     * built from the fields onSumbit stored and posted to the save endpoint, and its reply returns
     * through HOMEPAGE_WORKTASKSAVE.
     */
    protected void doFbPcHttp(UploadImageResult result) {
        if (result!=null){
            List<String> urls = result.urls;
            List<String> minUrls = result.minUrls;
            List<ImagesBean> imagesBeans = new ArrayList<>();
            for (int i=0;i<minUrls.size();i++){
                ImagesBean imagesBean = new ImagesBean(minUrls.get(i),urls.get(i),0,0,0,0);
                imagesBeans.add(imagesBean);
            }
            String json = JsonUtils.toJson(
                    new WorkTaskSaveReq(taskId,name,days,startTime,endTime,contactor,contactorMobile,
                            price,content,categoryId,proId,cityID,areaId,address,mytype,imagesBeans));
            homePageHandler.request(new LReqEntity("https://api.example/app-interface/app/shop/designerTaskSave", null, json), HomePageHandler.HOMEPAGE_WORKTASKSAVE);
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
            case R.id.tv_address:
                hideInput();
                // Clearing popupWindow and city_name and restarting at level 3 with an empty code
                // makes the next address reply open a fresh popup showing the top level.
                popupWindow = null;
                city_name="";
                type = 3;
                getCityByCode("",type);
                break;
            case R.id.tv_start_time:
                pickTaskDate(true);
                break;
            case R.id.tv_end_time:
                pickTaskDate(false);
                break;
            case R.id.tv_mode:
                // Switches to the other publishing screen and finishes this one, so any form input
                // here is dropped.
                startActivity(new Intent(this,FbGardenDesignSeekEmploymentActivity.class));
                finish();
                break;
        }
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null while the window has no decor yet, and then there is no
        // window token to hide the keyboard from.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * The reply arrives asynchronously in onResultHandler under GET_ADDRESS; id is the parent
     * code, empty for the top level.
     */
    public void getCityByCode(String id, int type) {
       String json = JsonUtils.toJson(new CityAddressReq(type,id));
        productDetailsHandler.request(new LReqEntity("https://api.example/app-interface/area/getAreasList", null, json),
               ProductDetailsHandler.GET_ADDRESS);
    }

    TimePickerView pvTime;
    private void pickTaskDate(final boolean isStartTime) {
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar c = Calendar.getInstance();
        // Allows years from 100 before to 100 after the current year and starts on today; the
        // chosen date is only written to a label and read back as text on submit.
        pvTime.setRange(c.get(Calendar.YEAR)-100, c.get(Calendar.YEAR) + 100);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        // 时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                String  time = getTime(date);
                if(isStartTime){
                    tvStartTime.setText(time );
                }else{
                    tvEndTime.setText(time );
                }

            }
        });
        pvTime.show();
    }

    public String getTime(Date date) {
        // Formats as a four-digit year, two-digit month and two-digit day separated by dashes; a
        // new formatter is made on each call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * When permissions are missing, EasyPermissions asks for them, and once they are granted under
     * RC_CHOOSE_PHOTO the annotation calls this method again. The picker limit is whatever room is
     * left: with a maximum of 9 and 4 photos already shown, up to 5 more may be chosen.
     */
    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {
        // 拍照存储权限申请
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .maxChooseCount(snplAddPhotos.getMaxItemCount() - snplAddPhotos.getItemCount())
                    .selectedPhotos(null)
                    .pauseOnScroll(false)// 列表滚动时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", RC_CHOOSE_PHOTO, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker results are appended only when the user confirmed; the preview result is applied
        // for any result code and replaces the list.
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
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(snplAddPhotos.getMaxItemCount())
                .currentPosition(position)
                .isFromTakePhoto(false)
                .build();
        startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        Toast.makeText(this, "排序发生变化", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and reruns the annotated method when all permissions are granted.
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
     * Reads every field in order and stops with a toast if days or price is not a valid number;
     * since the days text is parsed untrimmed, surrounding spaces or an empty field also fail. A
     * task is only sent with at least one photo, and with none the method returns before any
     * dialog or request.
     */
    private void onSumbit() {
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

        if(snplAddPhotos.getData().size() == 0 ) {
            return ;
        }
        showProgressDialog("请求中");
        // The list is copied so the worker thread edits its own list, not the layout's data, when
        // it swaps each path for its compressed copy.
        final ArrayList<String> selectedImgs = new ArrayList<>(snplAddPhotos.getData());
       new Thread(new Runnable() {
            @Override
            public void run() {
                mSelectedImgs = selectedImgs;
                List<File> files = new ArrayList<>();
                // Compression is done per photo only when external storage is available; otherwise
                // the original paths are uploaded.
                for (int i = 0; i < selectedImgs.size(); i++) {
                    if (SDCardUtils.isSDCardEnable()) {
                        selectedImgs.set(i, PictureUtils.compressImageFromFile(mContext, selectedImgs.get(i)));
                    }
                    File file = new File(selectedImgs.get(i));
                    files.add(file);
                }
                Map<String, String> paramMap = new HashMap<>();
                // The upload is a multipart request with the form value type set to 1 and each
                // file sent as JPEG.
                paramMap.put("type", "1");
                List<LReqFile> reqFiles = new ArrayList<>();
                for (File file : files) {
                    LReqFile lReqFile = new LReqFile(file.getName(), file, LReqFileType.JPEG);
                    reqFiles.add(lReqFile);
                }
                LReqEntity reqEntity = new LReqEntity("https://api.example/app-interface/uploader/upload", paramMap, null, reqFiles, LReqEncode.UTF8);
                // The network request is started from the main thread: the entity travels as
                // msg.obj to mHandler, whose handleMessage casts it back.
                mHandler.obtainMessage(0, reqEntity).sendToTarget();

            }
        }).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
