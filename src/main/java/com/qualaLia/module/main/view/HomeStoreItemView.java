/*
 * Builds a card for one food market entry. The constructor stores the bean and wraps its commodity
 * list in a horizontal goods adapter, then inflates item_store_item and fills the header views
 * from the bean. Tapping the contact icon dials the bean's mobile number through JumpUtils, or
 * shows a toast when the number is empty. Each goods row shows an image, a name and a price whose
 * leading currency sign has its own absolute size. A tap on a row reports the row position to the
 * listener set through setOnClickItemListener, if one is set.
 */
package com.qualaLia.module.main.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrevan.base.widget.adapter.BaseViewHolder;
import com.cyrevan.base.widget.toast.ToastUtils;
import com.garrefen.router.JumpUtils;
import com.qualaLia.R;
import com.qualaLia.entity.FoodMarketBean;
import com.qualaLia.utils.LanHanUtils;

import java.util.List;

public class HomeStoreItemView extends LinearLayout {

    private RecyclerView rvGoods;

    private GoodsAdapter mAdapter;
    private FoodMarketBean bean;

    public HomeStoreItemView(Context context, FoodMarketBean bean){
        super(context);
        this.bean = bean;
        // The adapter must exist before init, because initViews attaches mAdapter to the
        // RecyclerView; a null commodity list just yields zero rows.
        mAdapter = new GoodsAdapter(bean.getCommodityModelList());
        init(context);
    }

    private void init(Context context) {
        // Inflated without attaching and then added explicitly, so the item layout becomes this
        // LinearLayout's child and the findViewById calls below search inside it.
        View root = LayoutInflater.from(context).inflate(R.layout.item_store_item, this, false);
        addView(root);
        initViews();
    }

    private void initViews() {
        ImageView ivHead = findViewById(R.id.iv_head);
        TextView tvStoreName = findViewById(R.id.store_name);
        TextView tvDistance = findViewById(R.id.text_distance);
        TextView tvAddress = findViewById(R.id.text_address);
        TextView tvContactName = findViewById(R.id.text_contact_name);
        TextView tvContactPhone = findViewById(R.id.text_contact_phone);
        ImageView ivContractMarketer = findViewById(R.id.iv_contract_marketer);

        LanHanUtils.loadImg(bean.getDisplayImg(),ivHead);
        tvStoreName.setText(bean.getName());
        tvDistance.setText(bean.getDistance());
        tvAddress.setText(bean.getDetailAddress());
        tvContactName.setText(bean.getContactor());
        tvContactPhone.setText(bean.getMobile());
        //联系驻场客户经理
        ivContractMarketer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty treats both null and an empty string as missing, so the dialer
                // only opens with a non-empty number.
                if (TextUtils.isEmpty(bean.getMobile())){
                    ToastUtils.showToast("未获取到市场管理员电话");
                }else {
                    JumpUtils.Companion.startSystemDial(getContext(), bean.getMobile());
                }
            }
        });

        rvGoods = findViewById(R.id.rv_goods);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvGoods.setLayoutManager(manager);
        rvGoods.setAdapter(mAdapter);
    }

    /**
     * Optional and may be set after construction; row clicks read the field at click time, so a
     * listener registered later still receives taps.
     */
    private OnClickItemListener mOnClickItemListener;

    public void setOnClickItemListener(OnClickItemListener mOnClickItemListener) {
        this.mOnClickItemListener = mOnClickItemListener;
    }

    public interface OnClickItemListener {
        void onClickItem(int position);
    }

    private class GoodsAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        private List<FoodMarketBean.CommodityModelListBean> data;

        GoodsAdapter(List<FoodMarketBean.CommodityModelListBean> data) {
            this.data = data;
        }

        @Override
        public int getItemCount() {
            // A null list reports zero items, so the RecyclerView shows nothing instead of
            // throwing.
            return data != null ? data.size() : 0;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so layout parameters from the row's root XML element
            // are not applied by inflation.
            View view = View.inflate(parent.getContext(), R.layout.item_goods_inline, null);
            return new BaseViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            FoodMarketBean.CommodityModelListBean goodsBean = data.get(position);

            ImageView ivGoods = (ImageView)holder.getView(R.id.img_goods);
            LanHanUtils.loadImg(goodsBean.getDisplayImg(),ivGoods);

            //商品价格
            TextView tvPrice = (TextView) holder.getView(R.id.text_price);
            // If getPrice returns 12.5, the text becomes ￥12.5 and only index 0, the currency
            // sign, is resized below.
            String price = "￥" + goodsBean.getPrice();
            SpannableStringBuilder priceText = new SpannableStringBuilder(price);
            // The single-argument constructor takes pixels, not dip, so the sign is 30 px on every
            // screen density.
            AbsoluteSizeSpan symbolSpan = new AbsoluteSizeSpan(30);
            priceText.setSpan(symbolSpan, 0, 1,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tvPrice.setText(priceText);
            //商品名
            TextView tvName = (TextView) holder.getView(R.id.text_name);
            tvName.setText(goodsBean.getName());
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnClickItemListener!=null){
                        // Reports the position captured when this row was bound, not one re-read
                        // at click time.
                        mOnClickItemListener.onClickItem(position);
                    }
                }
            });
        }
    }
}
