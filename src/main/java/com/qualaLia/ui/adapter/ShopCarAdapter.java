/*
 * Shows shopping cart entries in a BaseAdapter, mixing market header rows and goods rows drawn
 * from one list of BuyShopCarBean. getItemViewType picks the layout from each bean's type. getView
 * binds the matching holder and tags each clickable view with its position as a string, and the
 * click handlers read that tag back to find the bean. Check, add, reduce and typed counts change
 * the beans in place, call IShopCartContext to recompute totals and report count changes, and then
 * redraw with notifyDataSetChanged. The list is shared with the caller.
 */
package com.qualaLia.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualaLia.R;
import com.qualaLia.entity.BuyShopCarBean;
import com.qualaLia.entity.GoodSpec;
import com.qualaLia.entity.GoodsDetailsBean;
import com.qualaLia.utils.LanHanUtils;
import com.qualaLia.utils.ToastUtils;

import java.util.List;

public class ShopCarAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * These values are compared with BuyShopCarBean.getType and also returned as view types. See
     * getItemViewType for how the two map to each other.
     */
    private static final int ITEM_TYPE_TITLE = 0;
    private static final int ITEM_TYPE_GOODS = 1;
    /**
     * Used only for the toast shown on reduce. Rows are inflated from the parent's context
     * instead.
     */
    Context context;
    /**
     * Not copied: the caller's list is read directly and its beans are changed in place.
     */
    List<BuyShopCarBean> mList;
    private IShopCartContext shopCartContext;

    public ShopCarAdapter(Context context, List<BuyShopCarBean> mList, IShopCartContext shopCartContext) {
        this.context = context;
        this.mList = mList;
        this.shopCartContext = shopCartContext;
    }

    /**
     * Only swaps the reference and does not redraw, so the caller must call notifyDataSetChanged
     * afterwards.
     */
    public void setData(List<BuyShopCarBean> mList) {
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public BuyShopCarBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not stay with a bean when the list changes.
        return i;
    }

    /**
     * Title和Goods
     */
    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns, here 0 and 1, so that
        // ListView keeps separate recycled views per layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // A bean whose type equals ITEM_TYPE_GOODS (1) is drawn with the title layout and gets
        // view type 0. Every other type is drawn as a goods row with view type 1. For example,
        // type 1 gives a header and type 0 gives a goods row.
        if (getItem(position).getType() == ITEM_TYPE_GOODS) {
            return ITEM_TYPE_TITLE;
        }

        return ITEM_TYPE_GOODS;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Header rows take this branch and return early; the rest of getView binds goods rows.
        if (getItemViewType(position) == ITEM_TYPE_TITLE) {
            BuyShopCarBean buyShopCarBean = getItem(position);
            ViewHolderTitle holder;
            // A convertView is handed back only for the same view type, so an existing tag here is
            // always a ViewHolderTitle.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_shop_car_layout_title, parent, false);
                holder = new ViewHolderTitle(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolderTitle) convertView.getTag();
            }
            if (!buyShopCarBean.isCheck()) {
                holder.imgCheck.setImageResource(R.drawable.shop_cart_icon_unchecked);
            } else {
                holder.imgCheck.setImageResource(R.drawable.shop_cart_icon_checked);
            }

            // The position is stored as a string and parsed back in mClickShopCheck. It is set
            // again on every bind because rows are recycled.
            holder.imgCheck.setTag(String.valueOf(position));
            holder.imgCheck.setOnClickListener(mClickShopCheck);

            holder.tvTitle.setText(buyShopCarBean.getTitle());
            return convertView;
        }

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_shop_car_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BuyShopCarBean buyShopCarBean = mList.get(position);

        // All three clickable views carry the position as a string and share this adapter's
        // onClick, which tells them apart by view id.
        holder.imgCheck.setTag(String.valueOf(position));
        holder.imgCheck.setOnClickListener(this);

        holder.tvAdd.setTag(String.valueOf(position));
        holder.tvAdd.setOnClickListener(this);

        holder.tvReduce.setTag(String.valueOf(position));
        holder.tvReduce.setOnClickListener(this);

        // 选择
        if (!buyShopCarBean.isCheck()) {
            holder.imgCheck.setImageResource(R.drawable.shop_cart_icon_unchecked);
        } else {
            holder.imgCheck.setImageResource(R.drawable.shop_cart_icon_checked);
        }

        // A non-empty first spec's name and unit price are shown. An empty name or price leaves
        // the spec blank or the item's own price.
        holder.tvSpec.setText("");
        // Spec and price are both reset before the spec check, so a recycled row never keeps text
        // from its previous bean.
        holder.tvPrice.setText(parent.getContext().getString(R.string.str_money) + buyShopCarBean.getPrice());
        if (buyShopCarBean.getGoodSpecList() != null && buyShopCarBean.getGoodSpecList().size() > 0) {
            GoodSpec goodSpec = buyShopCarBean.getGoodSpecList().get(0);
            if (!TextUtils.isEmpty(goodSpec.getName())) {
                holder.tvSpec.setText(goodSpec.getName());
            }
            if (!TextUtils.isEmpty(goodSpec.getUnitPrice())) {
                holder.tvPrice.setText(parent.getContext().getString(R.string.str_money) + goodSpec.getUnitPrice());
            }
        } else {
            holder.tvPrice.setText(parent.getContext().getString(R.string.str_money) + buyShopCarBean.getPrice());
        }

        // 数量
        if (holder.countWatcher != null) {
            holder.tvCount.removeTextChangedListener(holder.countWatcher);
        }
        holder.tvCount.setText(String.valueOf(buyShopCarBean.getNumber()));
        // 标题
        holder.tvTitle.setText(buyShopCarBean.getTitle());
        holder.tvUnit.setText("/" + buyShopCarBean.getUnit());

        // 设置图片
        if (buyShopCarBean.getImage() != null) {
            String images = buyShopCarBean.getImage();
            // The image field may hold several '|'-separated paths, and only the first is shown.
            // Example: "a|b" loads "a". A null image clears the view and drops a load still
            // running for the row's previous item.
            if (images.contains("|")) {
                String[] split = images.split("\\|");
                if (split.length > 0) {
                    LanHanUtils.loadImg(split[0], holder.imageView);
                }
            } else {
                LanHanUtils.loadImg(buyShopCarBean.getImage(), holder.imageView);
            }
        } else {
            LanHanUtils.loadImg(null, holder.imageView);
        }


        // Edited counts go to the bean. Text is compared with the bean's number, so the rebind
        // caused by notifyDataSetChanged, which sets the same number, does not update again.
        // Text that does not parse as an int is ignored.
        holder.countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // a cleared field has no number to take over
                if (TextUtils.isEmpty(charSequence)) {
                    return;
                }
                if (!TextUtils.equals(charSequence, String.valueOf(buyShopCarBean.getNumber()))) {
                    int number;
                    try {
                        number = Integer.parseInt(charSequence.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Every count change uses the same order: recompute totals, report the changed
                    // bean, then redraw all rows.
                    buyShopCarBean.setNumber(number);
                    shopCartContext.totalPriceAndGoods();
                    shopCartContext.notifyShopCartNumberChanged(buyShopCarBean);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        // The watcher is kept on the holder so the next bind of this recycled row can detach it
        // before setting the text.
        holder.tvCount.addTextChangedListener(holder.countWatcher);
        return convertView;
    }

    /**
     * The header check handler. It scans the beans with the same market id and a type other than
     * ITEM_TYPE_GOODS. If all of them are checked it unchecks them; otherwise it checks them all.
     * It then sets the tapped bean to the opposite of that scan result. For example, with two such
     * beans and one unchecked, check is false, so both become checked and so does the header.
     * Every bean in the list must have a non-null market id, since equals is called on each one.
     */
    private final View.OnClickListener mClickShopCheck = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = Integer.parseInt(v.getTag().toString());

            BuyShopCarBean buyShopCarBean = mList.get(position);

            // Starts as true, so a market with no matching beans counts as all checked and the
            // tapped header ends unchecked.
            boolean check = true;
            for (BuyShopCarBean bean : mList) {
                if (bean.getMarketId().equals(buyShopCarBean.getMarketId()) && bean.getType() != ITEM_TYPE_GOODS) {
                    if (!bean.isCheck()) {
                        check = false;
                        break;
                    }
                }
            }

            for (BuyShopCarBean bean : mList) {
                if (bean.getMarketId().equals(buyShopCarBean.getMarketId()) && bean.getType() != ITEM_TYPE_GOODS) {
                    if (!check) {
                        bean.setCheck(true);
                    } else {
                        bean.setCheck(false);
                    }
                }
            }
            buyShopCarBean.setCheck(!check);

            notifyDataSetChanged();
            shopCartContext.totalPriceAndGoods();
        }
    };


    /**
     * Keeps the header flag in step with a goods row's new check state. Unchecking clears the
     * first same-market bean whose type equals ITEM_TYPE_GOODS, then redraws. Checking counts the
     * same-market beans of other types and checks every matching header only when all of them are
     * checked. For example, 3 goods with 2 checked after this tap changes no header and does not
     * redraw.
     */
    private void notifyCheckChanged(BuyShopCarBean buyShopCarBean) {
        if (!buyShopCarBean.isCheck()) {
            for (BuyShopCarBean bean : mList) {
                if (bean.getMarketId().equals(buyShopCarBean.getMarketId()) && bean.getType() == ITEM_TYPE_GOODS) {
                    bean.setCheck(false);
                    // Stops at the first match, so only one bean per market id is cleared.
                    break;
                }
            }

            notifyDataSetChanged();
        } else {
            int count = 0;
            int checkCount = 0;
            for (BuyShopCarBean bean : mList) {
                if (bean.getMarketId().equals(buyShopCarBean.getMarketId()) && bean.getType() != ITEM_TYPE_GOODS) {
                    if (bean.isCheck()) {
                        checkCount++;
                    }
                    count++;
                }
            }
            if (count == checkCount) {
                for (BuyShopCarBean bean : mList) {
                    if (bean.getMarketId().equals(buyShopCarBean.getMarketId()) && bean.getType() == ITEM_TYPE_GOODS) {
                        bean.setCheck(true);
                    }
                }
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The position tag is set in getView for img_check, tv_add and tv_reduce; the id checks
        // below pick the action.
        int position = Integer.parseInt(view.getTag().toString());
        BuyShopCarBean buyShopCarBean = mList.get(position);
        if (view.getId() == R.id.img_check) {
            // The image is updated directly so the tapped row changes even when notifyCheckChanged
            // does not redraw.
            ImageView imageView = (ImageView) view;
            if (!buyShopCarBean.isCheck()) {
                buyShopCarBean.setCheck(true);
                imageView.setImageResource(R.drawable.shop_cart_icon_checked);
            } else {
                buyShopCarBean.setCheck(false);
                imageView.setImageResource(R.drawable.shop_cart_icon_unchecked);
            }
            notifyCheckChanged(buyShopCarBean);
            shopCartContext.totalPriceAndGoods();
        } else if (view.getId() == R.id.tv_reduce) {
            int number = buyShopCarBean.getNumber();
            // At a count of 1 or less, the reduce button only shows a toast and changes nothing.
            // Taps therefore never take the count below 1.
            if (number <= 1) {
                ToastUtils.SingleToastUtil(context, "宝贝不能减少");
            } else {
                buyShopCarBean.setNumber(number - 1);
                shopCartContext.totalPriceAndGoods();
                shopCartContext.notifyShopCartNumberChanged(buyShopCarBean);
                notifyDataSetChanged();
            }
        } else if (view.getId() == R.id.tv_add) {
            int number = buyShopCarBean.getNumber();
            buyShopCarBean.setNumber(number + 1);
            shopCartContext.totalPriceAndGoods();
            shopCartContext.notifyShopCartNumberChanged(buyShopCarBean);
            notifyDataSetChanged();
        }
    }


    /**
     * Sets every bean, headers and goods alike, to the same flag and redraws. It does not call
     * totalPriceAndGoods, so the caller recomputes totals if it needs them.
     */
    public void checkAllOrUncheckGoods(boolean allCheck) {
        for (int i = 0; i < mList.size(); i++) {
           mList.get(i).setCheck(allCheck);
        }
        notifyDataSetChanged();
    }

    static class ViewHolderTitle {
        @BindView(R.id.img_check)
        ImageView imgCheck;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        ViewHolderTitle(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolder {
        @BindView(R.id.img_check)
        ImageView imgCheck;
        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        @BindView(R.id.tv_unit)
        TextView tvUnit;
        @BindView(R.id.tv_reduce)
        TextView tvReduce;
        @BindView(R.id.tv_count)
        EditText tvCount;
        @BindView(R.id.tv_add)
        TextView tvAdd;
        /**
         * The watcher currently attached to tvCount. getView replaces it on every bind.
         */
        TextWatcher countWatcher;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks the adapter makes after changing beans. totalPriceAndGoods runs after any check or
     * count change, and its returned list is not used here. notifyShopCartNumberChanged receives
     * the bean whose number changed.
     */
    public interface IShopCartContext {
        /**
         * 返回选中的项
         */
        List<GoodsDetailsBean> totalPriceAndGoods();

        void notifyShopCartNumberChanged(BuyShopCarBean beans);
    }
}
