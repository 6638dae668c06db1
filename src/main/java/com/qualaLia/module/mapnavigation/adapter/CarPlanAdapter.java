/*
 * Lists up to three driving routes as cards in a RecyclerView, showing each route's title,
 * duration in whole minutes and distance in kilometres. The constructor trims the incoming list to
 * its first three entries, and each bind looks up the route for its position in that trimmed copy.
 * selectedPlanIndex records which card has the blue outline, with the first card selected at the
 * start. Tapping a card updates that index, refreshes all rows and passes the route to the
 * listener set through setOnPlanClickListener.
 */
package com.qualaLia.module.mapnavigation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.qualaLia.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CarPlanAdapter extends RecyclerView.Adapter<CarPlanAdapter.Holder> {
    private Context context;
    /**
     * There are three titles to match the three-route cap applied in the constructor.
     */
    private String[] titles = {"推荐方案", "方案二", "方案三"};
    private List<DrivingRouteLine> data = new ArrayList<>(3);
    private int selectedPlanIndex = 0;
    private OnPlanClickListener onPlanClickListener;

    /**
     * When the input is null no routes are kept and getItemCount returns 0. When it is longer than
     * three, only its first three elements are copied.
     */
    public CarPlanAdapter(Context context, List<DrivingRouteLine> data){
        this.context = context;
        if (data != null) {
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
        // position is final so the click listener created below remembers which row it belongs to.
        final DrivingRouteLine data = this.data.get(position);
        holder.tv_plan.setText(titles[position]);
        int time = data.getDuration();
        // For example, 3725 divided by 60 gives 62, and the leftover seconds are dropped.
        holder.tv_time.setText(time / 60 + "分钟");
        float distanceMeter = data.getDistance();
        DecimalFormat distanceFormat = new DecimalFormat(".0");
        // Metres are divided by 1000 and rounded to one decimal, so 15480 gives "15.5公里".
        holder.tv_length.setText(distanceFormat.format(distanceMeter / 1000) + "公里");

        if (position == selectedPlanIndex)
            holder.root.setBackgroundResource(R.drawable.shape_blue_round_stroke);
        else
            holder.root.setBackgroundResource(R.drawable.shape_gray_round_stroke);

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap does nothing, not even moving the highlight. With one,
                // notifyDataSetChanged rebinds every card so only the new index gets the blue
                // background.
                if (onPlanClickListener != null) {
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
        void onPlanClick(DrivingRouteLine data);
    }
}
