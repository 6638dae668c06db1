/*
 * Lets a user rate and review an order, optionally with photos, then posts the review as JSON and
 * closes. Without photos, onSumbit posts at once. With photos, it compresses them on a background
 * thread and hands the upload request to mHandler, which starts it through uploadImageHandler;
 * onResultHandler then builds the review from the returned image URLs and posts it. Photos are
 * picked through BGAPhotoPicker after EasyPermissions grants storage and camera access, and picker
 * results come back through onActivityResult into the nine-photo grid. A successful post
 * broadcasts a MessageEvent with the text notify on EventBus before finishing.
 */
package com.qualaLia.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.ZalvoLix.util.LSharePreference;
import com.ZalvoLix.widget.T;
import com.cyrevan.utils.SDCardUtils;
import com.qualaLia.R;
import com.qualaLia.entity.MessageEvent;
import com.qualaLia.entity.OrderListBean;
import com.qualaLia.entity.UploadImageResult;
import com.qualaLia.http.handler.GetExpresscodeHandler;
import com.qualaLia.http.handler.UploadImageHandler;
import com.qualaLia.http.request.CommentSaveReq;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.OkHttpHelper;
import com.qualaLia.utils.PictureUtils;
import com.orhanobut.logger.Logger;
import com.willy.ratingbar.ScaleRatingBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 评价
 */

public class EvaluateActivity extends LActivity implements BGASortableNinePhotoLayout.Delegate, EasyPermissions.PermissionCallbacks {
    /**
     * The view fields below are filled by EvaluateActivity_ViewBinding through ButterKnife.bind in
     * onLCreate. They stay package-visible so the binding class can assign them.
     */
    ImageView btnBack;
    TextView tvTitle;
    TextView tvRightText;
    EditText etInput;
    Button btnCommit;

    //详情，星级
    ScaleRatingBar ratingBar;
    BGASortableNinePhotoLayout snplAddPhotos;

    GetExpresscodeHandler getExpresscodeHandler;

    //所有参数
    private String objectId;//评价对象ID
    private String orderId;//订单ID
    private int orderType;//订单类型
    private int score;//分数

    /**
     * Sent as an empty string in every review request.
     */
    private String commentId;
    private String headUrl;//用户头像
    private String userName;//用户姓名
    private String orderNo;//订单号
    /**
     * The order passed in the launching intent under the key dataBean; onLCreate reads its ids and
     * type.
     */
    private OrderListBean.DataBean dataBean;


    private String jsonStr;

    /**
     * Filled on the upload thread with the grid's paths. Each entry is then replaced by the
     * compressed copy's path when the SD card is available.
     */
    private ArrayList<String> mSelectedImgs = new ArrayList<>();//要上传的图片
    private UploadImageHandler uploadImageHandler;

    /**
     * Also serves as the permission request code, which ties the EasyPermissions callback back to
     * choicePhotoWrapper.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    /**
     * Starts at 0 even though the bar is shown at 5, because the listener is attached after
     * setRating. The requests read the bar directly instead.
     */
    private int selectLevel = 0;//选择的星级

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, which looks up every view in the
        // content and throws if one is missing.
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        // dataBean must be present, because its getters are called below without a null check.
        dataBean = (OrderListBean.DataBean) getIntent().getSerializableExtra("dataBean");
        uploadImageHandler = new UploadImageHandler(this);

        tvTitle.setText("评价订单");
        getExpresscodeHandler = new GetExpresscodeHandler(this);

        ratingBar.setRating(5);

        // Keeps selectLevel in step with user changes. The cast drops the fraction, e.g. 3.5
        // becomes 3.
        ratingBar.setOnRatingChangeListener((baseRatingBar, rating, fromUser) -> {
            selectLevel = (int) rating;
        });
        snplAddPhotos.setDelegate(this);


        //添加商品信息
        objectId = dataBean.getObjectId();
        orderId = dataBean.getOrderId();
        orderType = dataBean.getOrderType();
        score = selectLevel;
        commentId = "";
        //添加用户信息
        LSharePreference sharePreference = LSharePreference.getInstance(this);
        userName = sharePreference.getString("user_name");
        headUrl = sharePreference.getString("user_head_url");

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Bound to the commit button. Blank input only shows a prompt, and nothing is sent.
     */
    public void onViewClicked() {
        if (TextUtils.isEmpty(etInput.getText().toString())) {
            T.ss("请输入评价");
            return;
        }

        onSumbit();
    }


    /**
     * Receives the upload result for UPLOAD_IMAGE_HANDLER requests; other request ids only reach
     * the superclass.
     */
    @Override
    public void onResultHandler(LMessage lMessage, int requestId) {
        super.onResultHandler(lMessage, requestId);
        if (requestId == UploadImageHandler.UPLOAD_IMAGE_HANDLER) {//图片上传返回
            // An arg1 of 0 together with a payload marks a successful upload. Any other outcome
            // falls through to the failure toast below, which also closes the progress dialog.
            if (lMessage != null && lMessage.getObj() != null && lMessage.getArg1() == 0) {
                //正常返回数据
                UploadImageResult result = (UploadImageResult) lMessage.getObj();
                if (result.urls != null && result.urls.size() > 0) {
                    T.ss("图片上传成功！");
                    if (result != null) {
                        List<String> datas = result.urls;//上传图片的url集合
                        List<String> minData = result.minUrls;//上传图片缩略图的url集合
                        List<CommentSaveReq.ImagesBean> images = new ArrayList<>();
                        //循环添加到images集合
                        for (int i = 0; i < minData.size(); i++) {
                            images.add(new CommentSaveReq.ImagesBean(minData.get(i), datas.get(i), 0, 0, 0, 0));
                        }
                        // 请求网络
                        String url = "https://app.backend.example/lanhan-interface//lanhan/comment/doComment";
                        // Built only after the images are uploaded, so the request carries their
                        // URLs. The rating is taken from the bar at this moment.
                        CommentSaveReq commentSaveReq = new CommentSaveReq(orderType, userName, headUrl, objectId, commentId, etInput.getText().toString(), (int) ratingBar.getRating(), orderId, images);
                        String json = JsonUtils.toJson(commentSaveReq);//转换Json字符串
                        OkHttpHelper.postAsyn(url, json, new OkHttpHelper.ResultCallback<String>() {
                            @Override
                            public void onResponse(String response) {
                                Logger.e(response);
                                EventBus.getDefault().post(new MessageEvent("notify"));
                                finish();
                            }
                            @Override
                            public void onError(Request request, Exception e) {
                                T.ss("评价提交失败");
                            }
                            @Override
                            public void onAfter() {
                                // Closes the progress dialog that onSumbit opened before the
                                // upload.
                                dismissProgressDialog();
                            }
                        });
                        //删除文件
                        if (SDCardUtils.isSDCardEnable()) {
                            uploadImageHandler.post(new Runnable() {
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
            }
            // Reached when the upload failed or returned no URLs.
            dismissProgressDialog();
            T.ss("图片上传失败");
        }
    }

    /**
     * Chooses the path by whether the grid holds any photos.
     */
    private void onSumbit() {
        // With no photos, the review goes out at once with an empty image list. onAfter is empty
        // here because no progress dialog was shown.
        if (snplAddPhotos.getData().size() == 0) {
            // 请求网络
            String url = "https://app.backend.example/lanhan-interface//lanhan/comment/doComment";
            CommentSaveReq commentSaveReq = new CommentSaveReq(orderType, userName, headUrl, objectId, commentId,
                    etInput.getText().toString(), (int) ratingBar.getRating(), orderId, new ArrayList<>());
            String json = JsonUtils.toJson(commentSaveReq);//转换Json字符串
            OkHttpHelper.postAsyn(url, json, new OkHttpHelper.ResultCallback<String>() {
                @Override
                public void onResponse(String response) {
                    Logger.e(response);
                    EventBus.getDefault().post(new MessageEvent("notify"));
                    finish();
                }

                @Override
                public void onError(Request request, Exception e) {
                    T.ss("评价提交失败");
                }

                @Override
                public void onAfter() {
                }
            });
        } else {
            // The path list is read on the main thread before the worker thread starts.
            ArrayList<String> data = snplAddPhotos.getData();
            showProgressDialog("请求中");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Compression runs off the main thread. The compressed file's path replaces
                    // the original in mSelectedImgs only when external storage is available;
                    // otherwise the original path is uploaded.
                    mSelectedImgs.clear();
                    mSelectedImgs.addAll(data);
                    List<File> listFiles = new ArrayList<File>();
                    for (int i = 0; i < snplAddPhotos.getData().size(); i++) {
                        if (SDCardUtils.isSDCardEnable()) {
                            mSelectedImgs.set(i, PictureUtils.compressImageFromFile(mContext, snplAddPhotos.getData().get(i)));
                        }
                        File fileN = new File(mSelectedImgs.get(i));
                        listFiles.add(fileN);
                    }
                    Map<String, String> fileMapParam = new HashMap<String, String>();
                    // Every file goes into one request entity with the parameter type set to 1,
                    // each named after its file and tagged as JPEG.
                    fileMapParam.put("type", "1");

                    List<LReqFile> files = new ArrayList<LReqFile>();
                    for (File file : listFiles) {
                        LReqFile reqFile = new LReqFile(file.getName(), file, LReqFileType.JPEG);
                        files.add(reqFile);
                    }
                    LReqEntity lReqEntity = new LReqEntity("https://app.backend.example/lanhan-interface/uploader/upload", fileMapParam, null, files, LReqEncode.UTF8);
                    // The entity is passed to mHandler so the request is started from the thread
                    // that owns that handler rather than from this worker.
                    mHandler.obtainMessage(0, lReqEntity).sendToTarget();
                }
            }).start();
        }

    }


    /**
     * Created without a Looper argument while the activity is being constructed, so it uses the
     * main thread's looper. Message what is ignored, and obj must be an LReqEntity.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {

            uploadImageHandler.request((LReqEntity) msg.obj, UploadImageHandler.UPLOAD_IMAGE_HANDLER);
        }
    };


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
        // Opens a preview in which every current photo starts selected. Whatever remains selected
        // replaces the grid in onActivityResult.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(snplAddPhotos.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), RC_PHOTO_PREVIEW);
    }

    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                    .maxChooseCount(snplAddPhotos.getMaxItemCount() - snplAddPhotos.getItemCount()) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build(), RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", RC_CHOOSE_PHOTO, perms);
        }
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what triggers the AfterPermissionGranted
        // rerun of choicePhotoWrapper.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picked photos are appended only on RESULT_OK. A preview result replaces the whole grid
        // with the preview's selection whatever its result code.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            snplAddPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            snplAddPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }

    }
}
