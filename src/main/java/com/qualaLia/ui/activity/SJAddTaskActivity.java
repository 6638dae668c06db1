/*
 * Form screen for publishing a design task: it collects name, days, price, a date range, contact,
 * address and photos, then posts them as JSON to a save endpoint. The address is picked in a popup
 * list that steps through province, city and district by calling getCityByCode repeatedly, and the
 * type field tracks the current level (3, then 2, then 1). On submit, photos whose path already
 * starts with "http" are set aside in httpUrlData. Local photos are compressed on a background
 * thread, passed through mHandler and uploaded first, and only the upload reply leads to
 * doFbPcHttp and the save request. Replies to the address, upload and save requests all arrive in
 * onResultHandler, keyed by request id.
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
import com.cyrevan.base.manager.ActivityUtils;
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
 * 发布设计任务页
 */
public class SJAddTaskActivity extends LActivity implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {

    /**
     * Form views filled in by the generated binding class; they are null before binding runs and
     * again after unbind.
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


    private final static String TAG = "FbGardenDesignHireCoool";

    private final static int RC_CHOOSE_PHOTO = 1;
    private final static int RC_PHOTO_PREVIEW = 2;

    /**
     * Lives in the inflated popup layout rather than the activity layout, so initView looks it up
     * in view.
     */
    ListView listTask;

    HomePageHandler homePageHandler;
    private ProductDetailsHandler productDetailsHandler;
    private View view;

    private PopupWindow popupWindow;

    /**
     * Entries of the level now shown in the popup; item clicks index straight into it, so it must
     * stay in step with the adapter set in onResultHandler.
     */
    private List<AddressBean> data;
    /**
     * Builds up space-separated picks, e.g. "P", then "P C", then "P C D", and the last value is
     * shown in tvAddress.
     */
    String city_name;
    private String proName;
    private String cityName;
    private String areaName;


    /**
     * Region codes sent with the save request; they stay null until the user picks them in the
     * popup.
     */
    private String proId;
    private String cityID;

    private String areaId;

    TimePickerView pvTime;

    private UploadImageHandler uploadImageHandler;
    private static final int PRC_PHOTO_PICKER = 1;
    /**
     * Remote photo URLs, rebuilt on each submit and read again by getImagesBeans after the upload
     * returns.
     */
    private ArrayList<String> httpUrlData;

    /**
     * Copied from the form in onSumbit and read later by savaWorkerTask, possibly after an upload
     * round trip.
     */
    String name;//设计任务名称
    int days;//所需天数
    String startTime;//上门开始时间
    String endTime;//上门结束时间
    String contactor;//联系人
    String contactorMobile;//联系人电话
    double price;//报价
    String content;//其他描述
    String address;//上门地址
    String city, province, county;//省市区

    TextView tvAddress;
    TextView tvEndTime;
    /**
     * Picker level for the next request and click: 3 stores the province, 2 stores the city,
     * anything else stores the district and closes the popup.
     */
    int type = 3;
    ArrayList<String> initImgList = new ArrayList<>();
    TextView btn_name;
    private ArrayList<String> mSelectedImgs = new ArrayList<>();
    /**
     * Created during construction on the main thread, so it runs there. Every message is treated
     * as an upload request whatever its what value, which moves the upload call off the
     * compression thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    uploadImageHandler.request((LReqEntity) msg.obj, UploadImageHandler.UPLOAD_IMAGE_HANDLER);
                    break;
            }
        }
    };
    /**
     * Empty when no task id was passed in, and sent as is in the save request.
     */
    String taskId = "";
    //分类ID
    int categoryId = 0;
    private TextView tv_city_name;
    private TextView tv_p_name;
    private TextView tv_c_name;
    private TextView tv_t_name;
    /**
     * Also sent in the save request and used to choose the failure message.
     */
    int mytype = 1;//任务来源类型，由 Intent 的 type 传入

    final String taskId_flag = "taskId";

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        // Binding must follow setContentView so the views exist; btn_name, set just below, comes
        // from that binding.
        setContentView(R.layout.activity_fb_garden_design_hire_coolie);
        ButterKnife.bind(this);
        ActivityUtils.getInstance().pushActivity(this);
        btn_name.setText("发布设计任务");
        homePageHandler = new HomePageHandler(this);
        productDetailsHandler = new ProductDetailsHandler(this);
        uploadImageHandler = new UploadImageHandler(this);

        // Inflated once and reused by every popup; initView must run after this because it looks
        // up views inside it.
        view = LayoutInflater.from(this).inflate(R.layout.diago_city_choose, null);
        initView();
        initData();

        // 省 -> 市 -> 区 逐级选择
        listTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                // Trace: a click at level 3 with code X stores the province, sets type to 2 and
                // asks for X's cities. The next click asks for districts with type 1, and a click
                // at type 1 ends the chain.
                AddressBean addressBean = data.get(index);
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
                    // Closing the popup here leaves popupWindow non-null, so only a fresh
                    // tv_address click, which resets it, shows a new one.
                    popupWindow.dismiss();
                    tv_t_name.setText(name);
                    tvAddress.setText(city_name);
                }
            }
        });

        // Read after initData, so mytype only affects the view hidden below and later requests.
        mytype = getIntent().getIntExtra("type", 1);
        if (mytype == 2) {
            //type 为 2 时隐藏该区域
            findViewById(R.id.ll).setVisibility(View.GONE);
        }

    }

    /**
     * Needs binding to have run, because snplAddPhotos and etPrice are used here.
     */
    private void initView() {
        listTask = (ListView) view.findViewById(R.id.list_city);
        tv_city_name = (TextView) view.findViewById(R.id.tv_city_name);

        tv_p_name = (TextView) view.findViewById(R.id.tv_p_name);
        tv_c_name = (TextView) view.findViewById(R.id.tv_c_name);
        tv_t_name = (TextView) view.findViewById(R.id.tv_t_name);

        snplAddPhotos.setDelegate(this);

        // Only digits and dots can be typed, but text such as "1.2.3" still gets through and is
        // rejected by Double.valueOf in onSumbit.
        etPrice.setKeyListener(DigitsKeyListener.getInstance("1234567890."));

    }

    private void initData() {
        tvTitle.setText("发布设计任务");
        // The same key is used for the extra that may be passed in by whoever starts this screen.
        taskId = getIntent().getStringExtra(taskId_flag);
        if (taskId == null) {
            taskId = "";
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case me.nereo.multi_image_selector.R.id.btn_back://返回
                finish();
                break;
            case R.id.btn_release://发布任务
                onSumbit();
                break;
            case R.id.tv_address://所属城市
                hideInput();

                // Clearing popupWindow makes onResultHandler open a new popup for the province
                // list; city_name and type are reset so the pick starts again at the top level.
                popupWindow = null;
                city_name = "";
                type = 3;

                // An empty code with type 3 asks for the top-level list.
                getCityByCode("", type);

                break;
            case R.id.tv_start_time://起始时间
                pickTaskDate(true);
                break;
            case R.id.tv_end_time://结束时间
                pickTaskDate(false);
                break;
            case R.id.tv_mode:
                // Restarts this screen with type 2 and finishes the current one, so the ll block
                // is hidden and a failed save shows the second message.
                Intent intent = new Intent(this, SJAddTaskActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                finish();
                break;
            default:
                break;

        }
    }


    @Override
    public void onResultHandler(LMessage msg, int id) {
        super.onResultHandler(msg, id);
        switch (id) {
            case ProductDetailsHandler.GET_ADDRESS://城市
                // arg1 equal to 0 counts as success in every branch below.
                if (msg != null && msg.getArg1() == 0) {
                    AddressResp response = (AddressResp) msg.getObj();
                    data = response.data;
                    CityAddressAdapter adapter = new CityAddressAdapter(data);
                    listTask.setAdapter(adapter);

                    // The popup is created only for the first reply after a reset; later levels
                    // just swap the adapter inside the same window.
                    if (this.popupWindow == null) {
                        popupWindow = DisplayPPUtils.showPopwindow(view, getWindow(), etName);
                    }

                }
                break;
            case HomePageHandler.HOMEPAGE_WORKTASKSAVE://发布任务
                dismissProgressDialog();
                // A failed or empty reply keeps the screen open; when mytype is neither 1 nor 2,
                // no message is shown.
                if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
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
            case UploadImageHandler.UPLOAD_IMAGE_HANDLER://上传图片
                // Success needs a non-empty urls list; any other reply falls through to the
                // failure toast at the end of this case.
                if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {//请求成功
                    UploadImageResult uploadImageResult = (UploadImageResult) msg.getObj();
                    if (uploadImageResult.urls != null && uploadImageResult.urls.size() > 0) {

                        T.ss("图片上传成功！");
                        doFbPcHttp(uploadImageResult);

                        // A posted Runnable is run directly by the Handler and never reaches
                        // handleMessage, so it does not start another upload.
                        if (SDCardUtils.isSDCardEnable()) {//删除临时图片
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    PictureUtils.deleteFile(PictureUtils.getTakePhotoDir(mContext));
                                    PictureUtils.deleteFile(PictureUtils.getTakeHeadPhotoDir(mContext));
                                }
                            });
                        }

                        // Returning skips dismissProgressDialog, so the dialog stays up until the
                        // save reply closes it.
                        return;
                    }
                }
                dismissProgressDialog();
                T.ss("图片上传失败");
                break;
            default:
                break;
        }
    }

    //图片上传后保存任务
    protected void doFbPcHttp(UploadImageResult uploadImageResult) {
        if (uploadImageResult != null) {

            List<String> urls = uploadImageResult.urls;
            List<String> minUrls = uploadImageResult.minUrls;
            List<WorkTaskSaveReq.ImagesBean> list = new ArrayList<>();

            // Pairs minUrls and urls by index, so urls must hold at least as many entries as
            // minUrls.
            for (int i = 0; i < minUrls.size(); i++) {
                WorkTaskSaveReq.ImagesBean imagesBean = new WorkTaskSaveReq.ImagesBean(minUrls.get(i), urls.get(i), 0, 0, 0, 0);
                list.add(imagesBean);
            }


            if (httpUrlData != null && httpUrlData.size() > 0) {
                List<WorkTaskSaveReq.ImagesBean> imagesBeans = getImagesBeans();
                list.addAll(imagesBeans);
            }

            savaWorkerTask(list);


        }

    }

    /**
     * Remote photos have no separate thumbnail, so the same URL fills both the thumbnail and the
     * full-image slot.
     */
    private List<WorkTaskSaveReq.ImagesBean> getImagesBeans() {
        List<WorkTaskSaveReq.ImagesBean> list = new ArrayList<>();
        for (int i = 0; i < httpUrlData.size(); i++) {
            WorkTaskSaveReq.ImagesBean imagesBean = new WorkTaskSaveReq.ImagesBean(httpUrlData.get(i), httpUrlData.get(i), 0, 0, 0, 0);
            list.add(imagesBean);
        }
        return list;
    }

    /**
     * Combines the form values from onSumbit, the region codes from the popup and the given
     * images; the reply arrives under HOMEPAGE_WORKTASKSAVE.
     */
    private void savaWorkerTask(List<WorkTaskSaveReq.ImagesBean> images) {
        WorkTaskSaveReq req = new WorkTaskSaveReq(taskId, name, days, startTime, endTime, contactor, contactorMobile, price, content, categoryId, proId, cityID, areaId, address, mytype, images);
        String json = JsonUtils.toJson(req);
        Logger.e(json);

        LReqEntity reqEntity = new LReqEntity("https://app.example/lanhan-interface//lanhan/shop/designerTaskSave", null, json);
        homePageHandler.request(reqEntity, HomePageHandler.HOMEPAGE_WORKTASKSAVE);

    }


    /**
     * peekDecorView returns null if the window has no decor yet, and then nothing is hidden.
     */
    protected void hideInput() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

    }


    /**
     * The reply is handled in onResultHandler under GET_ADDRESS, which fills the popup list.
     */
    public void getCityByCode(String code, int type) {
        CityAddressReq cityAddressReq = new CityAddressReq(type, code);
        String json = JsonUtils.toJson(cityAddressReq);//代码

        LReqEntity reqEntity = new LReqEntity("https://app.example/lanhan-interface/area/getAreasList", null, json);
        productDetailsHandler.request(reqEntity, ProductDetailsHandler.GET_ADDRESS);

    }


    /**
     * 通过OnTimeSelectListener来获取时间
     */

    private void pickTaskDate(final boolean isStartTime) {
        // A new picker is built on each call, with a range from 100 years before to 100 years
        // after the current year. The chosen date goes only into the label, and onSumbit reads it
        // back from there.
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
     * Formats with a four-digit year and zero-padded two-digit month and day, dash-separated.
     */
    public String getTime(Date date) {
        //可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {
        // Method is working with camera and with storage,
        // so if there aren`t required permissions, then we will request them
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // The limit is the number of free slots; for example, with a maximum of 9 and 4 photos
        // already in the grid, up to 5 more can be chosen.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker results count only on RESULT_OK and are added to the grid. The preview branch
        // checks no result code and replaces the whole grid with the preview's selection.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            snplAddPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            snplAddPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }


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
        // The preview opens with every grid photo selected, and its result replaces the grid in
        // onActivityResult.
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
        Toast.makeText(this, "排序发生变化", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied and run
        // the annotated choicePhotoWrapper.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the photo-picker request code exists here, so any denial shows this toast.
        if (requestCode == RC_CHOOSE_PHOTO) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    //提交
    private void onSumbit() {
        // Days and price are parsed without trimming, so empty text or text with spaces throws,
        // shows the toast and stops before any other field is read.
        name = etName.getText().toString().trim();
        try {
            days = Integer.valueOf(etDays.getText().toString());
            price = Double.valueOf(etPrice.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.SingleToastUtil(this, "请输入正确的天数和报价");
            return;
        }
        startTime = tvStartTime.getText().toString().trim();
        endTime = tvEndTime.getText().toString().trim();
        contactor = etLinkman.getText().toString().trim();
        contactorMobile = etPhone.getText().toString().trim();
        content = etContent.getText().toString().trim();
        address = etAddress.getText().toString().trim();

        // At least one grid entry is required, whether it is local or remote.
        if (snplAddPhotos.getData().size() == 0) {
            ToastUtils.SingleToastUtil(this, "请至少上传一张图片");
            return;
        }

        ArrayList<String> selectPics = snplAddPhotos.getData();//已选图片，网络地址的图片不再上传
        httpUrlData = new ArrayList<>();

        for (int i = 0; i < selectPics.size(); i++) {
            String s = selectPics.get(i);

            // The prefix also matches "https" addresses; such photos are not uploaded again.
            if (s.startsWith("http")) {
                httpUrlData.add(s);
            }
        }

        // After removal only local paths are left, and their count decides whether an upload is
        // needed.
        selectPics.removeAll(httpUrlData);


        // The dialog is closed in onResultHandler after a failed upload or once the save reply
        // arrives.
        showProgressDialog("请求中");


        // When every photo is already remote, the upload is skipped and the task is saved with
        // those URLs alone.
        if (selectPics.size() == 0) {

            savaWorkerTask(getImagesBeans());

            return;
        }

        //上传
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Compresses each entry of the grid's current data when external storage is
                // available, and otherwise uses the original path. The request is then sent to
                // mHandler so that it is issued on the main thread.
                mSelectedImgs.clear();
                mSelectedImgs.addAll(snplAddPhotos.getData());
                List<File> files = new ArrayList<>();
                for (int i = 0; i < snplAddPhotos.getData().size(); i++) {
                    //压缩
                    if (SDCardUtils.isSDCardEnable()) {
                        mSelectedImgs.set(i, PictureUtils.compressImageFromFile(mContext, snplAddPhotos.getData().get(i)));
                    }
                    files.add(new File(mSelectedImgs.get(i)));

                }
                //组织参数
                Map<String, String> mapParam = new HashMap<String, String>();
                mapParam.put("type", 1 + "");
                List<LReqFile> fileInfoList = new ArrayList<LReqFile>();
                for (File file : files) {
                    fileInfoList.add(new LReqFile(file.getName(), file, LReqFileType.JPEG));
                }

                LReqEntity reqEntity = new LReqEntity("https://app.example/lanhan-interface/uploader/upload", mapParam, null, fileInfoList, LReqEncode.UTF8);
                // The what value is 0, but handleMessage treats any value as an upload.
                mHandler.obtainMessage(0, reqEntity).sendToTarget();

            }
        }).start();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Matches the pushActivity call in onLCreate.
        ActivityUtils.getInstance().popActivity(this);

    }


}
