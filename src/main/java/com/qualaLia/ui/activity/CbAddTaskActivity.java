/*
 * Runs a form screen that publishes a contract task: it collects the task fields, a
 * province–city–district choice from a popup list, two dates and a set of photos, then sends a
 * save request. Choosing an area is a chain of requests: each list pick stores a name and code,
 * lowers `type` and requests the next level, until the third pick closes the popup. On submit,
 * `onSumbit` copies the inputs into fields and splits photos into remote URLs and local paths.
 * When there are local paths, a background thread compresses them and builds an upload, which
 * `mHandler` hands to `uploadImageHandler`; the upload result in `onResultHandler` leads to
 * `doFbPcHttp` and then `savaWorkerTask`. The save result closes the screen on success.
 */
package com.qualaLia.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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

public class CbAddTaskActivity extends LActivity implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {

    /**
     * Request code for the picker's activity result; it shares the value 1 with
     * `PRC_PHOTO_PICKER`, but that one is only used for permission requests, so the two never
     * meet.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    private static final int PRC_PHOTO_PICKER = 1;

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
    private static final String TAG = "FbGardenDesignHireCoool";
    HomePageHandler homePageHandler;
    //选择省 市 返回
    private String proName;
    private String proId;
    String city_name;
    private String cityName;
    private String cityID;
    private String areaName;
    private String areaId;//区id
    private UploadImageHandler uploadImageHandler;

    TimePickerView pvTime;
    private View view;
    private PopupWindow popupWindow;
    private ProductDetailsHandler productDetailsHandler;
    /**
     * Areas at the level now shown in the popup; the item click handler indexes into it by list
     * position, and each `GET_ADDRESS` reply replaces it.
     */
    private List<AddressBean> data;
    private TextView tv_city_name;
    private TextView tv_p_name;
    private TextView tv_c_name;
    private TextView tv_t_name;
    ListView listTask;
    /**
     * Level of the next area pick: 3 while the list shows the top level, 2 for the second level,
     * and any other value for the last pick, which closes the popup.
     */
    int type = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        // The layout must be set before binding so the bound views exist.
        setContentView(R.layout.activity_fb_garden_design_hire_coolie);
        ButterKnife.bind(this);
        btn_name.setText("发布承包任务");
        homePageHandler = new HomePageHandler(this);
        productDetailsHandler = new ProductDetailsHandler(this);
        uploadImageHandler = new UploadImageHandler(this);

        // The popup content is inflated once and reused for every area pick; `initView` looks up
        // its list and labels, so it must run after this.
        view = LayoutInflater.from(this).inflate(R.layout.diago_city_choose, null);
        initView();
        initData();

        // Walks the three levels. For example, picking "A", then "B", then "C" stores each name
        // and code, requests levels 2 and 1 with the codes of A and B, and finally shows "A B C"
        // in `tvAddress`.
        listTask.setOnItemClickListener((parent, view, position, id) -> {
            AddressBean addressBean = data.get(position);
            String name = addressBean.getName();
            String code = addressBean.getCode();
            //页面控件显示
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
                // The popup was created by the first `GET_ADDRESS` reply, so it exists once a
                // third-level list is being shown.
                popupWindow.dismiss();
                tv_t_name.setText(name);
                tvAddress.setText(city_name);
            }

        });

        // Defaults to 1; it is sent as the task mode in the save request and chooses the failure
        // message.
        mytype = getIntent().getIntExtra("type", 1);
    }

    private void initView() {
        listTask = (ListView) view.findViewById(R.id.list_city);

        tv_city_name = (TextView) view.findViewById(R.id.tv_city_name);
        tv_p_name = (TextView) view.findViewById(R.id.tv_p_name);
        tv_c_name = (TextView) view.findViewById(R.id.tv_c_name);
        tv_t_name = (TextView) view.findViewById(R.id.tv_t_name);
        // Routes add, delete, preview and reorder events of the photo grid to this activity's
        // delegate methods.
        snplAddPhotos.setDelegate(this);
        //输入数字
        etPrice.setKeyListener(DigitsKeyListener.getInstance("1234567890."));
    }

    /**
     * Read from the "taskId" intent extra and sent in the save request; it becomes an empty string
     * when the extra is absent.
     */
    String taskId = "";
    private void initData() {
        tvTitle.setText("发布承包任务");
        taskId = getIntent().getStringExtra(taskId_flag);
        if (taskId == null)
            taskId = "";
    }
    final String taskId_flag="taskId";
    /**
     * Sent as-is in the save request; nothing here assigns it after the initial 0.
     */
    int categoryId = 0;

    /**
     * Click dispatcher that the generated binding attaches to the bound views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_start_time://开始时间
                pickTaskDate(true);
                break;
            case R.id.tv_end_time://结束时间
                pickTaskDate(false);
                break;
            case R.id.tv_address: //选择省 市 地区
                hideInput();
                // Clearing the popup makes the next top-level reply create a new one. The path
                // text and the level are reset, and an empty code asks for the top level.
                popupWindow = null;
                city_name = "";
                type = 3;
                getCityByCode("", type);
                break;
            case R.id.btn_release: //发布
                onSumbit();
                break;
            case R.id.tv_mode:// 切换任务模式
                // Restarts this same screen with mode 2 and closes the current one, so the new
                // instance sends `mytype` 2.
                Intent in = new Intent(this, CbAddTaskActivity.class);
                in.putExtra("type", 2);
                startActivity(in);
                finish();
                break;
        }
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // `peekDecorView` returns null while the window has no decor yet; in that case there is no
        // keyboard to hide.
        View v = getWindow().peekDecorView();
        if (v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    int mytype = 1;

    @Override
    public void onResultHandler(LMessage message, int requestCode) {
        super.onResultHandler(message, requestCode);
        switch (requestCode) {
            case UploadImageHandler.UPLOAD_IMAGE_HANDLER:
                // An upload counts as successful only with a non-null message and object, `arg1`
                // equal to 0, and at least one URL.
                if (message != null && message.getObj() != null && message.getArg1() == 0) {
                    UploadImageResult imageResult = (UploadImageResult) message.getObj();
                    if (imageResult.urls != null && imageResult.urls.size() > 0) {
                         T.ss("图片上传成功！");
                            doFbPcHttp(imageResult);
                        //删除拍照临时目录
                        if (SDCardUtils.isSDCardEnable()) {
                            // Posting a Runnable runs it directly instead of going through
                            // `handleMessage`, so this cleanup does not start another upload.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    PictureUtils.deleteFile(PictureUtils.getTakePhotoDir(mContext));
                                    PictureUtils.deleteFile(PictureUtils.getTakeHeadPhotoDir(mContext));
                                }
                            });
                        }
                        // Returning here skips the failure toast below, which runs when any
                        // success check fails.
                        return;
                    }
                }
                dismissProgressDialog();
                T.ss("图片上传失败");


                break;
            // A failed reply leaves the list and the popup unchanged.
            case ProductDetailsHandler.GET_ADDRESS:

                if (message != null && message.getArg1() == 0) {
                    AddressResp resp = (AddressResp) message.getObj();
                    data = resp.data;
                    CityAddressAdapter adapter = new CityAddressAdapter(data);
                    listTask.setAdapter(adapter);
                    // Only the first reply of a pick shows the popup; replies for lower levels
                    // just swap the adapter inside it.
                    if (popupWindow == null)
                        popupWindow = DisplayPPUtils.showPopwindow(view, getWindow(), etName);

                }
                break;
            case HomePageHandler.HOMEPAGE_WORKTASKSAVE:
                dismissProgressDialog();
                if (message != null && message.getObj() != null && message.getArg1() == 0) {
                     T.ss("发布成功");
                    setResult(RESULT_OK);
                    finish();
                } else {//发布失败
                    // Only modes 1 and 2 have a failure message; other values close the dialog
                    // silently.
                    if (mytype == 1) {
                        T.ss("发布失败");
                    } else if (mytype == 2) {
                        T.ss("发布失败，您还不是认证小工!");
                    }
                }
        }
    }

    protected void doFbPcHttp(UploadImageResult imageResult) {
        if (imageResult != null) {
            List<String> urls = imageResult.urls;
            List<String> minUrl = imageResult.minUrls;
            List<WorkTaskSaveReq.ImagesBean> imagesBean = new ArrayList<>();
            //其他图片
            for (int i = 0; i < minUrl.size(); i++) {
                WorkTaskSaveReq.ImagesBean imageBean = new WorkTaskSaveReq.ImagesBean(
                        minUrl.get(i), urls.get(i), 0, 0, 0, 0);
                imagesBean.add(imageBean);
            }
            //保存http路径图片
            if (httpUrlData != null && httpUrlData.size() > 0) {
                imagesBean.addAll(getImagesBeans());
            }
            savaWorkerTask(imagesBean);
        }
    }
    ArrayList<String> initImgList = new ArrayList<>();
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LReqEntity entity = (LReqEntity) msg.obj;
            uploadImageHandler.request(entity, UploadImageHandler.UPLOAD_IMAGE_HANDLER);
        }
    };

    /**
     * Reads the form fields that the last `onSumbit` stored; the reply arrives as
     * `HOMEPAGE_WORKTASKSAVE`.
     */
    private void savaWorkerTask(List<WorkTaskSaveReq.ImagesBean> imagesBean) {
        WorkTaskSaveReq req = new WorkTaskSaveReq(taskId, name, days, startTime, endTime, contactor,
                contactorMobile, price, content, categoryId, proId,
                cityID, areaId, address, mytype, imagesBean);
        String json = JsonUtils.toJson(req);
        Logger.e(json);
        LReqEntity entity = new LReqEntity("https://app.example/api//shop/contractTaskSave", null, json);
        homePageHandler.request(entity, HomePageHandler.HOMEPAGE_WORKTASKSAVE);

    }

    /**
     * Asks for the child areas of `code` at level `type`; the reply is handled under `GET_ADDRESS`
     * in `onResultHandler`.
     */
    public void getCityByCode(String code, int type) {
        CityAddressReq req = new CityAddressReq(type, code);
        String json = JsonUtils.toJson(req);
        LReqEntity entity = new LReqEntity("https://app.example/api/area/getAreasList", null, json);

        productDetailsHandler.request(entity, ProductDetailsHandler.GET_ADDRESS);
    }

    /**
     * Builds a new picker on every call, starting at today and allowing 100 years before and after
     * the current year; the chosen day goes into the start or end label.
     */
    private void pickTaskDate(final boolean isStartTime) {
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
                String times = getTime(date);
                if (isStartTime)
                    tvStartTime.setText(times);
                else
                    tvEndTime.setText(times);
            }
        });
        pvTime.show();
    }

    /**
     * Formats the date as a four-digit year and a two-digit month and day with leading zeros,
     * joined by dashes.
     */
    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date).toString();
    }

    /**
     * The annotation makes EasyPermissions call this method again once both permissions are
     * granted. The picker allows only the free slots; for example, a maximum of 9 with 4 photos
     * present allows 5 more.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                    .maxChooseCount(snplAddPhotos.getMaxItemCount() - snplAddPhotos.getItemCount())
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build(), RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked photos are appended, while a preview result replaces the whole list, so deletions
        // made in the preview carry back to the grid.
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
        // The grid's current list is passed both as the preview set and as the selection, starting
        // at the tapped position.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(snplAddPhotos.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false)
                .build(), RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        Toast.makeText(this, "排序发生变化", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls `onPermissionsGranted` or
        // `onPermissionsDenied` and the annotated `choicePhotoWrapper`.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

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
     * Filled by `onSumbit` and read later by `savaWorkerTask`, possibly after an upload finishes;
     * they keep their values between submits.
     */
    String name;
    int days;
    String startTime;
    String endTime;
    String contactor;
    String contactorMobile;
    double price;
    String content;
    String address;

    /**
     * Remote photo URLs from the last submit; the field stays null until the first submit, which
     * is why `doFbPcHttp` checks it.
     */
    private ArrayList<String> httpUrlData;

    //点击发布
    private void onSumbit() {
        name = etName.getText().toString().trim();
        // An empty or non-numeric days or price field stops the submit with a message before the
        // photo check.
        try {
            days = Integer.valueOf(etDays.getText().toString());
            startTime = tvStartTime.getText().toString().trim();
            endTime = tvEndTime.getText().toString().trim();
            contactor = etLinkman.getText().toString().trim();
            contactorMobile = etPhone.getText().toString().trim();
            price = Double.valueOf(etPrice.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.SingleToastUtil(this, "请填写正确的天数和价格");
            return;
        }
        content = etContent.getText().toString().trim();
        address = etAddress.getText().toString().trim();
        // At least one photo is required before anything is sent.
        if (snplAddPhotos.getData().size() == 0) {
            ToastUtils.SingleToastUtil(this, "请至少上传一张图片");
            return;
        }
        ArrayList<String> imgs = snplAddPhotos.getData();
        /**
         *
         *此处做判断 筛选出网络的数据 和本地数据
         * http，已经是网络图片，不需要在上传
         * 与本地图片区分开！
         */
        httpUrlData = new ArrayList<>();
        String temp;
        for (int i = 0; i < imgs.size(); i++) {
            temp = imgs.get(i);
            // Any path starting with "http", including "https", counts as already uploaded.
            if (temp.startsWith("http")) {
                httpUrlData.add(temp);
            }
        }
        // Leaves only local paths in `imgs`; its size decides between saving directly and
        // uploading first.
        imgs.removeAll(httpUrlData);

        showProgressDialog("请求中");
        // With only remote photos, the task is saved at once and no upload is made.
        if (imgs.size() == 0) {
            savaWorkerTask(getImagesBeans());
        } else {

            //上传图片 压缩图片(本地图片)
            new Thread(new Runnable() {

                @Override
                public void run() {
                    // Copies the grid's paths so each one can be replaced, index by index, by its
                    // compressed version.
                    mSelectedImgs.clear();
                    mSelectedImgs.addAll(snplAddPhotos.getData());
                    List<File> files = new ArrayList<>();
                    for (int i = 0; i < snplAddPhotos.getData().size(); i++) {
                        // When external storage is available, each image is compressed and the
                        // returned path is uploaded; otherwise the original path is used.
                        if (SDCardUtils.isSDCardEnable()) {
                            String path = PictureUtils.compressImageFromFile(mContext, snplAddPhotos.getData().get(i));
                            mSelectedImgs.set(i, path);
                        }
                        File file = new File(mSelectedImgs.get(i));
                        files.add(file);
                    }
                    Map<String, String> paramMap = new HashMap<String, String>();
                    // Form field sent with the upload.
                    paramMap.put("type", "1");
                    List<LReqFile> reqFiles = new ArrayList<>();
                    for (File f : files) {
                        LReqFile reqFile = new LReqFile(f.getName(), f, LReqFileType.JPEG);
                        reqFiles.add(reqFile);
                    }
                    LReqEntity entity = new LReqEntity("https://app.example/api/uploader/upload", paramMap, null, reqFiles, LReqEncode.UTF8);
                    // Moves the built request to the main thread, where `mHandler` starts the
                    // upload; the result returns as `UPLOAD_IMAGE_HANDLER`.
                    mHandler.obtainMessage(0, entity).sendToTarget();
                }
            }).start();
        }
    }

    /**
     * Written only by the upload thread in `onSumbit`.
     */
    private ArrayList<String> mSelectedImgs = new ArrayList<>();


    /**
     * 将httpUrlData 中的网络图片转换为图片对象
     */
    private List<WorkTaskSaveReq.ImagesBean> getImagesBeans() {
        // A remote photo uses the same URL for both the small and the full image, with the same
        // four zeros as uploaded photos.
        List<WorkTaskSaveReq.ImagesBean> imagesBeans = new ArrayList<>();
        for (int i = 0; i < httpUrlData.size(); i++) {
            WorkTaskSaveReq.ImagesBean imageBean = new WorkTaskSaveReq.ImagesBean(
                    httpUrlData.get(i), httpUrlData.get(i), 0, 0, 0, 0);
            imagesBeans.add(imageBean);

        }
        return imagesBeans;
    }
}
