package com.qualaLia.ui.adapter;

import com.qualaLia.entity.WorkerTasksBean;

import java.util.List;

/**
 * Inspection tasks open for taking; the rows are those of InspectionAdapter.
 */
public class ForInspectionAdapter extends InspectionAdapter {

    public ForInspectionAdapter(List<WorkerTasksBean> mlist) {
        super(mlist);
    }
}
