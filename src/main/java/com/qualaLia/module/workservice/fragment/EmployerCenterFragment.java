/*
 * Shows the employer's own tasks for one category as a paged list with pull-to-refresh and
 * load-more, and lets the user cancel or complete a task from its row. initView builds the adapter
 * over the fragment's task list and calls autoRefresh, which runs onRefresh and then requestList.
 * onLoadmore continues paging from the sequence of the last loaded item. Cancel and complete each
 * ask for confirmation in a PromptDialog, call the API, and on success change the matching row's
 * status locally and redraw it instead of reloading the list.
 */
package com.qualaLia.module.workservice.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.cyrevan.base.base.BaseFragment;
import com.cyrevan.base.base.BaseVM;
import com.garrefen.network.LanHanApi;
import com.qualaLia.R;
import com.qualaLia.databinding.FragmentEmployCenterBinding;
import com.qualaLia.module.workservice.adapter.EmployerCenterAdapter;
import com.qualaLia.module.workservice.employer.TaskDetailNewActivity;
import com.qualaLia.network.base.BaseResponse;
import com.qualaLia.network.base.BaseResponseHandler;
import com.qualaLia.network.request.MyWorkerTaskModel;
import com.qualaLia.network.request.ReqMyWorkerTaskModel;
import com.qualaLia.ui.views.PromptDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

//雇主 任务Fragment
public class EmployerCenterFragment extends BaseFragment<FragmentEmployCenterBinding, BaseVM>
        implements EmployerCenterAdapter.InnerItemOnclickListener, OnRefreshLoadmoreListener {

    /**
     * Bundle key under which newIntence stores the category and initView reads it back.
     */
    private static String ARG_CATEGORY_ID = "categoryId";
    /**
     * Rows asked for per page; a reply shorter than this is taken as the last page and turns
     * load-more off.
     */
    private int pageSize = 10;
    /**
     * Paging cursor sent to the server: 0 asks for the first page, otherwise it holds the sequence
     * of the last row already loaded.
     */
    private long lastSequence = 0;
    private EmployerCenterAdapter employerCenterAdapter;
    /**
     * Backing list for the adapter. It is cleared on refresh, appended to on each page, and
     * searched by task id when a row's status changes.
     */
    private List<MyWorkerTaskModel> myWorkerTaskModels;
    private ReqMyWorkerTaskModel reqMyWorkerTaskModel;
    private int categoryId;


    /**
     * Stores the category in the arguments that initView reads. getArguments() returns null for a
     * fragment built without a Bundle, so the fragment should be created through here.
     */
    public static EmployerCenterFragment newIntence(int categoryId) {
        EmployerCenterFragment fragment = new EmployerCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_CATEGORY_ID, categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Linear search for the first row with the same task id. When nothing matches it returns the
     * list size, e.g. 10 for a ten-row list, which is why callers check index < size before using
     * it.
     */
    private int getWorkerTaskModelIndex(MyWorkerTaskModel myWorkerTaskModel) {
        int i = 0;
        for (MyWorkerTaskModel workerTaskModel : myWorkerTaskModels) {
            if (workerTaskModel.getTaskId().equals(myWorkerTaskModel.getTaskId())) {
                return i;
            }
            i++;
        }
        return i;
    }

    public void withdrawOrder(MyWorkerTaskModel item) {
        new PromptDialog.Builder(context)
                .setTitle("确认取消任务吗")
                .setButton1(" 确认", new PromptDialog.OnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, int which) {
                        dialog.dismiss();
                        // On success the row is looked up by task id rather than by position,
                        // because the list may have been refreshed or extended while the request
                        // ran. A row that is gone is skipped, but the list is still redrawn.
                        new LanHanApi().delWorkerTask(item.getTaskId(), item.getTaskId(), new BaseResponseHandler<BaseResponse<Object>>() {
                            @Override
                            protected void success(BaseResponse<Object> response) {
                                super.success(response);
                                dialog.dismiss();
                                int index = getWorkerTaskModelIndex(item);
                                if (index < myWorkerTaskModels.size()) {
                                    myWorkerTaskModels.get(index).setStatus(4);
                                }
                                employerCenterAdapter.notifyDataSetChanged();
                            }

                            @Override
                            protected void emptyData(String message) {
                                super.emptyData(message);
                            }

                            @Override
                            public void onFailure(int errCode, String msg) {
                                super.onFailure(errCode, msg);
                            }
                        });
                    }
                })
                .setButton2("取消", new PromptDialog.OnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Host activity, set in initView. Both confirmation dialogs are built with it, so they cannot
     * be opened before initView runs.
     */
    private Context context;

    public void ensureOrder(MyWorkerTaskModel item) {
        new PromptDialog.Builder(context)
                .setTitle("确认已经完成任务吗？")
                .setButton1(" 确认", new PromptDialog.OnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, int which) {
                        dialog.dismiss();
                        // Same flow as cancelling above, but it ends the task and sets status 3 on
                        // the matching row when the call succeeds.
                        new LanHanApi().endWorkerTask(item.getTaskId(), item.getTaskId(), new BaseResponseHandler<BaseResponse<Object>>() {
                            @Override
                            protected void success(BaseResponse<Object> response) {
                                super.success(response);
                                dialog.dismiss();
                                int index = getWorkerTaskModelIndex(item);
                                if (index < myWorkerTaskModels.size()) {
                                    myWorkerTaskModels.get(index).setStatus(3);
                                }
                                employerCenterAdapter.notifyDataSetChanged();
                            }

                            @Override
                            protected void emptyData(String message) {
                                super.emptyData(message);
                            }

                            @Override
                            public void onFailure(int errCode, String msg) {
                                super.onFailure(errCode, msg);
                            }
                        });
                    }
                })
                .setButton2("取消", new PromptDialog.OnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }


    @Override
    public void operaItemClick(View v, MyWorkerTaskModel item) {
        // Routes the two inner buttons of a row; clicks on any other view id are ignored.
        switch (v.getId()) {
            case R.id.tv_opera_cancel:
                withdrawOrder(item);
                break;
            case R.id.tv_opera_sure:
                ensureOrder(item);
                break;
        }
    }


    @Override
    protected void initView() {
        super.initView();
        context = getActivity();
        myWorkerTaskModels = new ArrayList<>();
        reqMyWorkerTaskModel = new ReqMyWorkerTaskModel();
        categoryId = getArguments().getInt(ARG_CATEGORY_ID);
        employerCenterAdapter = new EmployerCenterAdapter();
        binding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recycler.setAdapter(employerCenterAdapter);
        // After this call the fragment only mutates myWorkerTaskModels and calls
        // notifyDataSetChanged; it never passes new data to the adapter.
        employerCenterAdapter.setNewData(myWorkerTaskModels);
        employerCenterAdapter.setOnInnerItemOnClickListener(this);
        // The position is used directly as an index into myWorkerTaskModels, so the adapter's rows
        // must stay in the same order as this list.
        employerCenterAdapter.setOnItemClickListener((adapter, view, position) -> {
            TaskDetailNewActivity.start(getActivity(), myWorkerTaskModels.get(position).getTaskId());
        });
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        binding.smartRefreshLayout.setEnableAutoLoadmore(true);
        binding.smartRefreshLayout.setEnableRefresh(true);
        // Triggers onRefresh, which performs the first load; lazyLoad is empty, so this is the
        // only initial load.
        binding.smartRefreshLayout.autoRefresh();


    }

    /**
     * Sends one page request for this category with type 1, status -1 and the current cursor. On
     * success, both the refresh and the load-more indicators are finished, whichever one started
     * the call, and the page is appended. A null or short page, e.g. 7 rows against a pageSize of
     * 10, disables further load-more. On failure the indicators stop and the list is left as it
     * was.
     */
    private void requestList() {
        reqMyWorkerTaskModel.categoryId = categoryId;
        reqMyWorkerTaskModel.type = 1;
        reqMyWorkerTaskModel.status = -1;
        reqMyWorkerTaskModel.pageSize = pageSize;
        reqMyWorkerTaskModel.lastSequence = lastSequence;
        new LanHanApi().requestMyWorkerTasks(reqMyWorkerTaskModel, new BaseResponseHandler<BaseResponse<List<MyWorkerTaskModel>>>() {
            @Override
            protected void success(BaseResponse<List<MyWorkerTaskModel>> response) {
                super.success(response);
                binding.smartRefreshLayout.finishRefresh();
                binding.smartRefreshLayout.finishLoadmore();
                myWorkerTaskModels.addAll(response.getData() == null ? new ArrayList<>() : response.getData());
                if (response.getData() == null || response.getData().size() < pageSize) {
                    binding.smartRefreshLayout.setEnableLoadmore(false);
                }
                employerCenterAdapter.notifyDataSetChanged();
            }

            @Override
            protected void emptyData(String message) {
                super.emptyData(message);
            }

            @Override
            public void onFailure(int errCode, String msg) {
                super.onFailure(errCode, msg);
                binding.smartRefreshLayout.finishRefresh();
                binding.smartRefreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_employ_center;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public Class getVModel() {
        return BaseVM.class;
    }

    @Override
    public void bindViewMode(FragmentEmployCenterBinding binding, BaseVM vModel) {
        binding.setVmodel(vModel);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // With rows loaded, the cursor moves to the last row's sequence; with none, it keeps its
        // value, which is 0 after a refresh.
        if (myWorkerTaskModels != null && myWorkerTaskModels.size() != 0) {
            lastSequence = myWorkerTaskModels.get(myWorkerTaskModels.size() - 1).getSequence();
        }
        requestList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Re-enables load-more, which a previous short page may have switched off, then restarts
        // paging from the first page with an empty list.
        binding.smartRefreshLayout.setEnableLoadmore(true);
        lastSequence = 0;
        myWorkerTaskModels.clear();
        requestList();
    }
}
