/*
 * Presents up to three walking routes as selectable cards in a RecyclerView, each labelled with a
 * plan name, its time in minutes and its length in kilometres. The constructor stores no more than
 * the first three routes, and onBindViewHolder fills each card from that stored list by position.
 * The card at selectedPlanIndex, initially the first, gets a blue outline and the others a gray
 * one. A tap sets that index to the tapped card, redraws all cards and reports the tapped route to
 * the listener given to setOnPlanClickListener.
 */
package com.qualaLia.module.mapnavigation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.qualaLia.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class WalkPlanAdapter extends RecyclerView.Adapter<WalkPlanAdapter.Holder> {
    private Context context;
    private String[] titles = {"推荐方案", "方案二", "方案三"};
    /**
     * Capacity three matches the number of titles, and the constructor never adds more than three
     * routes.
     */
    private List<WalkingRouteLine> data = new ArrayList<>(3);
    private int selectedPlanIndex = 0;
    private OnPlanClickListener onPlanClickListener;

    public WalkPlanAdapter(Context context, List<WalkingRouteLine> data){
        this.context = context;
        if (data != null) {
            // For a list of four or more, the first three routes are copied one by one. A shorter
            // list is copied whole, and null leaves this list empty.
            if (data.size() > 3) {
                this.data.add(data.get(0));
                this.data.add(data.get(1));
                this.data.add(data.get(2));
            } else
                this.data.addAll(data);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_navigation_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        final WalkingRouteLine data = this.data.get(position);
        holder.tv_plan.setText(titles[position]);
        int time = data.getDuration();
        // Duration over 60 uses integer division, so 90 shows as 1.
        holder.tv_time.setText(time / 60 + "分钟");
        float distanceMeter = data.getDistance();
        DecimalFormat distanceFormat = new DecimalFormat(".0");
        // Rounds to one decimal place, so 1250 metres gives 1.25 and shows as 1.2, and a 300 metre
        // walk shows as .3.
        holder.tv_length.setText(distanceFormat.format(distanceMeter / 1000) + "公里");

        // Every bind sets the background explicitly, because a recycled card may still carry the
        // blue outline from another position.
        if (position == selectedPlanIndex)
            holder.root.setBackgroundResource(R.drawable.shape_blue_round_stroke);
        else
            holder.root.setBackgroundResource(R.drawable.shape_gray_round_stroke);

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPlanClickListener != null) {
                    // The index is updated only when a listener exists. The refresh then rebinds
                    // all rows before the stored route is handed over.
                    selectedPlanIndex = position;
                    notifyDataSetChanged();
                    onPlanClickListener.onPlanClick(data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    class Holder extends RecyclerView.ViewHolder {
        private View root;
        private TextView tv_plan;
        private TextView tv_time;
        private TextView tv_length;

        /**
         * Each view is looked up once per inflated card, and binds reuse these references.
         */
        public Holder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            tv_plan = (TextView) itemView.findViewById(R.id.tv_plan);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_length = (TextView) itemView.findViewById(R.id.tv_length);
        }
    }

    public void setOnPlanClickListener(OnPlanClickListener onPlanClickListener){
        this.onPlanClickListener = onPlanClickListener;
    }

    public interface OnPlanClickListener{
        void onPlanClick(WalkingRouteLine data);
    }
}
