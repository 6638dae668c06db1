/*
 * Shows a list of GoodSpec entries, each row with its name and unit price, and highlights the row
 * whose index is stored in oldPostion. Binding derives each row's highlight from that index. A
 * click moves the selection through notifyItem, which clears and redraws the old row before
 * storing the new index, and then reports the clicked position to the registered listener.
 */
package com.qualaLia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualaLia.R;
import com.qualaLia.entity.GoodSpec;

import java.util.List;

public class SpecAdapter extends RecyclerView.Adapter {

    private List<GoodSpec> data;
    Context context;
    /**
     * When no listener is set, clicking a row does nothing at all, and the selection does not
     * change either.
     */
    OnRecyclerViewItemClick onItemClick;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is selected before any click;
     * notifyItem only stores bound positions here, so the index never goes negative.
     */
    private int oldPostion = 0;
    private EditText editText;

    public SpecAdapter(List<GoodSpec> data,Context context) {
        this.data = data;
        this.context=context;
    }

    public void setOnRecyclerViewItemClick(OnRecyclerViewItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because the root is null, the layout params declared on the tv_spec root are not
        // applied, and the RecyclerView gives the row default ones.
        return new MyTextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_spec, null));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        MyTextViewHolder specHolder=(MyTextViewHolder)holder;
        TextView textSpec = specHolder.textSpec;
        TextView textUnitPrice = specHolder.textUnitPrice;
        final LinearLayout llTvSpec = specHolder.llTvSpec;
        textSpec.setText(data.get(position).getName());
        textUnitPrice.setText("单价：" + data.get(position).getUnitPrice());
        // The selected row's flag is set on every bind, before this row's own flag is worked out.
        data.get(oldPostion).setSelected(true);
        // Only the row whose position equals oldPostion ends up with a true flag. For example,
        // with oldPostion 0, binding position 2 sets item 2 to false and leaves its layout
        // unhighlighted.
        if(position == oldPostion){
            data.get(position).setSelected(true);
        }else {
            data.get(position).setSelected(false);
        }
        if(data.get(position).isSelected()){
            data.get(oldPostion).setSelected(true);
            llTvSpec.setSelected(true);
        }else {
            data.get(oldPostion).setSelected(true);
            llTvSpec.setSelected(false);
        }
        // The position used here is the one captured at this bind. It stays correct because
        // getItemViewType ties each holder to a single position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick != null) {
                    data.get(position).setSelected(true);
                    if(data.get(position).isSelected()){
                        llTvSpec.setSelected(true);
                    }else {
                        llTvSpec.setSelected(false);
                    }
                    // Clicking the row that is already selected skips notifyItem, so the stored
                    // index and the old row stay as they are; the listener is still called.
                    if(position != oldPostion){
                        notifyItem(position);
                    }
                    onItemClick.onItemClick(position);
                }
            }
        });
    }

    /**
     * Clears the old row's flag, asks the RecyclerView to rebind that row, and then stores the new
     * index. The rebind runs after the assignment, so the old row sees the new oldPostion and
     * draws unhighlighted. For example, with old index 1 and a click on 3: item 1 becomes false,
     * row 1 is redrawn plain, and oldPostion becomes 3.
     */
    private void notifyItem(int newPosition) {
        if(this.oldPostion >= 0){
            data.get(this.oldPostion).setSelected(false);
            notifyItemChanged(this.oldPostion);
        }
        this.oldPostion = newPosition;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyTextViewHolder extends RecyclerView.ViewHolder {
        TextView textSpec;
        TextView textUnitPrice;
        LinearLayout llTvSpec;

        public MyTextViewHolder(View view) {
            super(view);
            textSpec = (TextView) view.findViewById(R.id.tv);
            textUnitPrice = (TextView) view.findViewById(R.id.tv_unit_price);
            llTvSpec= (LinearLayout) view.findViewById(R.id.ll_tv_spec);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface OnRecyclerViewItemClick {
        void onItemClick(int position);
    }


    /**
     * Formats an amount string as yuan with two decimals: "" gives "0.00元", "12" gives "12.00元",
     * "12." gives "12.00元", and "12.5" gives "12.50元". With two or more digits after the last dot,
     * the input comes back unchanged and without the suffix. A null argument throws at contains.
     */
    private String getMoneyString(String money) {
        if ("".equals(money)) {
            return "0.00元";
        }
        if (money.contains(".")) {
            if (money.lastIndexOf(".") == money.length() - 1) {
                money = money + "00元";
            } else if (money.lastIndexOf(".") == money.length() - 2) {
                money = money + "0元";
            }
        } else {
            money = money + ".00元";
        }
        return money;
    }
}
