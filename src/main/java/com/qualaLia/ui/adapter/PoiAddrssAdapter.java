/*
 * Lists Baidu map POI results, each row showing the name and address. A row is marked as selected
 * when its uid equals the stored uid, and setUid changes that uid and redraws all rows.
 */
package com.qualaLia.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.cyrevan.base.widget.adapter.BaseQuickAdapter;
import com.cyrevan.base.widget.adapter.BaseViewHolder;
import com.baidu.mapapi.search.core.PoiInfo;
import com.qualaLia.R;

import java.util.List;

public class PoiAddrssAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {

    /**
     * Starts empty, so a row is marked only if a POI's uid is also empty, until setUid is called.
     */
    private String uid = "";

    public PoiAddrssAdapter(@LayoutRes int layoutResId, @Nullable List<PoiInfo> data) {
        super(layoutResId, data);
    }

    public void setUid(String uid){
        this.uid = uid;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiInfo item) {
        helper.setText(R.id.title,item.getName());
        helper.setText(R.id.address,item.address);
        // The call is made on item.getUid(), so each item's uid must be non-null. A null passed to
        // setUid simply leaves every row unmarked.
        helper.setVisible(R.id.iv_selected,item.getUid().equals(uid)?true:false);

    }
}
