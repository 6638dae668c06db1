/*
 * Lays out a footprint list that mixes date headings and product rows in one RecyclerView. The
 * layout for each row is picked by the entity's item type from the two registered in the
 * constructor. convert fills a heading from the entity's sequence value, and a product row with
 * its image, name, price, unit and address.
 */
package com.qualaLia.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualaLia.R;
import com.qualaLia.entity.CommodityEntity;
import com.qualaLia.utils.DateUtil;
import com.qualaLia.utils.LanHanUtils;

import java.util.List;

public class MyFootprintAdapter extends BaseMultiItemQuickAdapter<CommodityEntity, BaseViewHolder> {

    /**
     * 时间标题
     */
    public static final int TYPE_LEVEL_0 = 1;
    /**
     * 商品
     */
    public static final int TYPE_LEVEL_1 = 2;

    public MyFootprintAdapter(List<CommodityEntity> data) {
        super(data);
        // Each type constant must be registered with its layout before rows of that type are
        // created.
        addItemType(TYPE_LEVEL_0, R.layout.item_foot_time_layout);
        addItemType(TYPE_LEVEL_1, R.layout.item_foot_commodity_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityEntity item) {
        // Dispatches on the holder's view type, which matches the constants registered above; any
        // other type leaves the row unfilled.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                helper.setText(R.id.tv_type_time, DateUtil.getDateStr(item.getSequence()));//判断时间显示样式
                break;
            case TYPE_LEVEL_1://商品详情
                LanHanUtils.loadImg(item.getDisplayImg(),(ImageView)helper.getView(R.id.image_view));
                // The title id comes from the io.rong.imkit R class, not from the app's own R.
                helper.setText(io.rong.imkit.R.id.tv_title, item.getName());
                // A price of 5 shows as ￥5元/, and the unit is written into its own view on the
                // next line.
                helper.setText(R.id.tv_price, "￥" + item.getPrice()+"元/");
                helper.setText(R.id.tv_unit, item.getUnit());
                helper.setText(R.id.tv_address, item.getAddress());
                break;
            default:
                break;
        }
    }
}
