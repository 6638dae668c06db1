/*
 * Shows a rider's orders for one delivery status in a paged pull-to-refresh list, and handles each
 * order's actions: opening details, navigating, confirming pickup, and confirming delivery with a
 * photo. The status comes from the fragment arguments. requestOrderList posts the status, page and
 * page size, and its callbacks replace or append adapter rows depending on the page number the
 * server sends back. A successful pickup or delivery posts a DeliveryRefreshEvent, which every
 * registered instance, this one included, handles in refreshList by reloading from page one.
 * Delivery runs in this order: permissions, dialog, camera, onActivityResult setting imageUri,
 * upload, then confirmDelivered.
 */
package com.qualaLia.ui.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ZalvoLix.widget.T;
import com.cyrevan.base.utils.EBUtils;
import com.qualaLia.R;
import com.qualaLia.network.base.BaseResponse;
import com.qualaLia.entity.DeliveryOrderList;
import com.qualaLia.entity.DeliveryStatusOrder;
import com.qualaLia.entity.SaveImage;
import com.qualaLia.event.DeliveryRefreshEvent;
import com.qualaLia.module.mapnavigation.DestinationActivity;
import com.qualaLia.sp.SPState;
import com.qualaLia.ui.activity.DeliveryStatusOrderDetailActivity;
import com.qualaLia.ui.adapter.DeliveryStatusOrderListAdapter;
import com.qualaLia.ui.views.RiderServedDialog;
import com.qualaLia.utils.ComposeRequestParmUtils;
import com.qualaLia.utils.OkHttpHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 骑手状态订单列表
 */
public class DeliveryOrderStatusFragment extends Fragment implements DeliveryStatusOrderListAdapter.OnDeliveryGrabOrderItemClickListener {
    private DeliveryStatusOrderListAdapter adapter;
    /**
     * Status filter sent with every list request; initData sets it once from the arguments, or to
     * -2 when there are none.
     */
    private int deliveryStatus;
    /**
     * One-based page to request. It is raised before a load-more, lowered again on error, and
     * replaced by the server's currPage on success.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    TextView tvNoData;
    Unbinder unbinder;
    /**
     * Created for each delivery attempt in onServedOrder. confirmDelivered and the photo handlers
     * read it, so they depend on that method having run first.
     */
    RiderServedDialog riderServedDialog;
    private static final int REQ_CODE_TAKE_PHOTO = 1000;
    /**
     * Photo taken through the camera result. It stays null until a photo arrives and is reset to
     * null once delivery is confirmed, so the upload button does nothing until a new photo is
     * taken.
     */
    Uri imageUri;

    /**
     * Stores the status in the arguments bundle so it survives fragment recreation; initData reads
     * it back.
     */
    public static DeliveryOrderStatusFragment getInstance(int deliveryStatus) {
        Bundle args = new Bundle();
        args.putInt("deliveryStatus", deliveryStatus);
        DeliveryOrderStatusFragment deliveryOrderListFragment = new DeliveryOrderStatusFragment();
        deliveryOrderListFragment.setArguments(args);
        return deliveryOrderListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_delivery_order_status, container, false);
        // Views must be bound before recyclerView or smartRefreshLayout is used; unbinding in
        // onDestroyView sets them back to null, which the network callbacks check for.
        unbinder = ButterKnife.bind(this, root);
        // Registers for DeliveryRefreshEvent; onDestroyView unregisters it.
        EBUtils.Companion.register(this);
        // Must run before the first requestOrderList so that deliveryStatus is already set.
        initData();
        adapter = new DeliveryStatusOrderListAdapter(getActivity(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> notifyData());
        // The page is raised before the request and onError undoes it. For example, from page 2 a
        // failed load-more goes back to 2, so the next attempt asks for page 3 again.
        smartRefreshLayout.setOnLoadmoreListener(refreshLayout -> {
            pageNum++;
            requestOrderList();
        });
        requestOrderList();
        return root;
    }

    private void initData() {
        if (getArguments() != null) {
            deliveryStatus = getArguments().getInt("deliveryStatus");
        } else {
            deliveryStatus = -2;
        }
    }

    /**
     * 发起订单请求
     */
    private void requestOrderList() {
        // Payload for one page: user id, status filter, page size and the current page.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPState.Companion.getInstance().getUser().getUserId());
            json.put("deliveryStatus", deliveryStatus);
            json.put("pageSize", pageSize);
            json.put("currPage", pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String requestParm = ComposeRequestParmUtils.getRequestParm(json);
        OkHttpHelper.postAsyn("https://app.example/lanhan-interface//lanhan/rider/queryRiderOrderListOnly", requestParm, new OkHttpHelper.ResultCallback<DeliveryOrderList>() {

            @Override
            public void onError(Request request, Exception e) {
                // The reply can arrive after the view is destroyed; unbinding sets
                // smartRefreshLayout to null, so this guard keeps the callback away from released
                // views.
                if (smartRefreshLayout == null) return;
                // Undoes the load-more increment but never goes below page 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // The empty-state label shows only when the adapter holds no rows.
                tvNoData.setVisibility(adapter.getList().size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onAfter() {
                // Repeats the finishing steps so the spinners stop whichever of the other
                // callbacks ran.
                if (smartRefreshLayout == null) return;
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                tvNoData.setVisibility(adapter.getList().size() == 0 ? View.VISIBLE : View.GONE);

            }

            @Override
            public void onResponse(DeliveryOrderList response) {
                if (smartRefreshLayout == null) return;
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // The server's page number decides: page 1 replaces the rows and any later page
                // appends. A refresh sends 1 and replaces; a load-more from page 1 sends 2 and
                // appends.
                pageNum = response.getPage().getCurrPage();
                if (pageNum == 1) {
                    adapter.setProductList(response.getData());
                } else {
                    adapter.addProductList(response.getData());
                }
                // Load-more stays on only while pages remain. With totalPage 3, currPage 3 turns
                // it off and currPage 2 keeps it on.
                smartRefreshLayout.setEnableLoadmore(response.getPage().getTotalPage() > pageNum);
                tvNoData.setVisibility(adapter.getList().size() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Resets to page one and empties the adapter before requesting, so a refresh never mixes old
     * rows with new ones. Pull-to-refresh and refresh events both come through here.
     */
    public void notifyData() {
        pageNum = 1;
        adapter.clear();
        requestOrderList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null; the pending callbacks rely on that to detect a
        // destroyed view.
        unbinder.unbind();
        // Unregisters so refresh events stop reaching a fragment that has no views.
        EBUtils.Companion.ungister(this);
    }

    @Override
    public void onItemClick(DeliveryStatusOrder item) {
        DeliveryStatusOrderDetailActivity.start(getActivity(), item.getParentOrderSn());
    }

    @Override
    public void onNavigation(DeliveryStatusOrder item) {
        DestinationActivity.start(getActivity(), item.getDeliveryAddress(), item.getLatitude(), item.getLongitude());
    }

    @Override
    public void onPickupOrder(DeliveryStatusOrder item) {
        // Only the positive button sends the pickup request, which is keyed by the parent order
        // serial.
        new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("是否确认已取货？")
                .setNegativeButton("取消", null).setPositiveButton("确认", (dialog, which) -> {
            OkHttpHelper.getAsyn("https://app.example/lanhan-interface//lanhan/rider/riderTakeGoodsByParentOrderSn?parentOrderSn=" + item.getParentOrderSn(),
                    new OkHttpHelper.ResultCallback<BaseResponse>() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onAfter() {

                        }

                        @Override
                        public void onResponse(BaseResponse response) {
                            // Only a data value of "1" counts as success and refreshes every
                            // subscribed list; any other value or an error leaves the list as it
                            // is.
                            if ("1".equals(response.getData())) {
                                EBUtils.Companion.post(new DeliveryRefreshEvent());
                            }
                        }
                    });
        }).show();
    }


    /**
     * 打开相机
     */
    final void openCamera() {
        File outputImage = new File(Environment.getExternalStorageDirectory(), "image.jpg");
        //将File对象转换为Uri并启动照相程序
        Uri outputUri;
        // On Android 7 and later a file Uri cannot be shared with other apps, so the file is
        // wrapped by the FileProvider whose authority is the package name plus ".FileProvider".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //android7
            //7.0以上要通过FileProvider将File转化为Uri
            outputUri = FileProvider.getUriForFile(getContext(), getActivity().getPackageName() + ".FileProvider", outputImage);
        } else {
            outputUri = Uri.fromFile(outputImage);
        }
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // The result returns to onActivityResult under REQ_CODE_TAKE_PHOTO.
        startActivityForResult(intent, REQ_CODE_TAKE_PHOTO);
    }

    /**
     * Finds the file path behind a content Uri by querying the media DATA column. It returns null
     * when there is no row or no such column, and the cursor is closed in every case.
     */
    final File getRealPathFromURI(Uri contentUri) {
        String result = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(contentUri, proj, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (column_index >= 0) {
                    result = cursor.getString(column_index);
                }
            }
        } finally {
            cursor.close();
        }
        return result == null ? null : new File(result);
    }

    @Override
    public void onServedOrder(DeliveryStatusOrder item) {
        // Camera and storage permissions must be granted before the dialog opens; if they are
        // denied, only a toast is shown.
        AndPermission.with(getActivity())
                .permission(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                // The dialog's first listener starts the camera; the second uploads the current
                // photo and, if the upload succeeds, confirms delivery for this item.
                riderServedDialog = new RiderServedDialog(getContext(), v -> {
                    //调用相机
                    openCamera();
                }, v -> {
                    // The upload button does nothing until onActivityResult has set imageUri.
                    if (imageUri == null) {
                        return;
                    }
                    try {
                        File file = getRealPathFromURI(imageUri);
                        if (file == null) {
                            T.ss("图片读取失败，请重新拍照");
                            return;
                        }
                        //上传照片   返回值为图片路径
                        OkHttpHelper.getUploadDelegate().postAsyn("https://app.example/lanhan-interface/upload/saveImage", "file"
                                , file, new OkHttpHelper.ResultCallback<SaveImage>() {
                                    @Override
                                    public void onResponse(SaveImage response) {
                                        //确认送达
                                        confirmDelivered(response.getData().getPath(), item);
                                    }

                                    @Override
                                    public void onError(Request request, Exception e) {
                                        T.ss("图片上传失败，请重试");
                                    }
                                }, null);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                });
                riderServedDialog.show();
            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                T.ss("打开文件照相权限");
            }
        }).start();
    }

    final void confirmDelivered(String path, DeliveryStatusOrder item) {
        // Closes the dialog and clears imageUri before the request, so the next delivery starts
        // without a photo even if this request fails.
        riderServedDialog.dismiss();
        imageUri = null;
        JSONObject json = new JSONObject();
        try {
            json.put("parentOrderSn", item.getParentOrderSn());
            json.put("arriveImage", path);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String requestParm = ComposeRequestParmUtils.getRequestParm(json);
        OkHttpHelper.postAsyn("https://app.example/lanhan-interface//lanhan/rider/riderUpdateOrderToDelivered", requestParm, new OkHttpHelper.ResultCallback<BaseResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                T.ss("确认送达失败，请重试");
            }

            @Override
            public void onResponse(BaseResponse response) {
                // Same success rule as pickup: only "1" triggers a refresh.
                if ("1".equals(response.getData())) {
                    EBUtils.Companion.post(new DeliveryRefreshEvent());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful capture results are handled; a cancelled capture leaves imageUri
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_CODE_TAKE_PHOTO) {
                // Without result data there is no photo to read.
                if (data == null) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // 4.4 及以上
                    handleImageOnKitKat(data);
                } else {
                    // 4.4 以下
                    handleImageBeforeKitKat(data);
                }
            }
        }
    }

    /*
     * 4.4 及以上的拍照处理方式
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handleImageOnKitKat(Intent data) {
        // The camera returns a thumbnail bitmap in the "data" extra. Inserting it into the media
        // store gives a content Uri string that getRealPathFromURI can later turn into a file.
        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
        String path = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, null, null);
        imageUri = Uri.parse(path);
        // The preview is shown only if the dialog is still open.
        if (riderServedDialog != null && riderServedDialog.isShowing()) {
            riderServedDialog.showImage(imageUri);
        }
    }

    /*
     * 4.4 以下的拍照处理方式
     */
    private void handleImageBeforeKitKat(Intent data) {
        // Below 4.4 the result's data Uri is used as is.
        imageUri = data.getData();
        if (riderServedDialog != null && riderServedDialog.isShowing()) {
            riderServedDialog.showImage(imageUri);
        }
    }

    /**
     * 刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(DeliveryRefreshEvent event) {
        // Runs on the main thread, so the adapter and views are changed on the UI thread.
        notifyData();
    }
}
