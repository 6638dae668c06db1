/*
 * Renders a question-and-answer list in a ListView. The first entry fills only the ask section,
 * and every other entry fills only the answer section, whose icon shows only for the second entry.
 * Each bind loads an avatar from a stored preference into the ask icon. It also sets a click on
 * the answer text that opens QandADetailsActivity with the entry's title and content. Rows are
 * recycled through a tag-stored holder bound by Butter Knife.
 */
package com.qualaLia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ZalvoLix.util.LSharePreference;
import com.bumptech.glide.request.RequestOptions;
import com.qualaLia.R;
import com.qualaLia.entity.QuestionAnswersBean;
import com.qualaLia.ui.activity.QandADetailsActivity;
import com.qualaLia.utils.LanHanUtils;

import java.util.ArrayList;
import java.util.List;

public class SecondAdapter extends BaseAdapter {


    /**
     * The constructor replaces this with the caller's list, which is kept by reference and read
     * directly by getCount and getView.
     */
    List<QuestionAnswersBean> listData = new ArrayList<>();
    private LSharePreference sp;
    Context context;
    private static final String TAG = "SecondAdapter";

    public SecondAdapter(Context context, List<QuestionAnswersBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final QuestionAnswersBean bean = listData.get(position);

        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the root's layout_ attributes from XML are not
            // applied to the row.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.second_adapter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All three views are made visible again first, because a recycled view may have been
        // hidden by another position's branch.
        holder.rlAsk.setVisibility(View.VISIBLE);
        holder.rlAnswer.setVisibility(View.VISIBLE);
        holder.ivAnswer.setVisibility(View.VISIBLE);
        if (position == 0) {



            holder.rlAnswer.setVisibility(View.GONE);
            holder.tvAsk.setText(bean.getTitle());


        } else if (position == 1) {
            // Position 1 shows only the answer section, and the reset above leaves its icon
            // visible.
            holder.rlAsk.setVisibility(View.GONE);

            holder.tvAnswer.setText(bean.getTitle());




        } else {
            // Later positions make the icon INVISIBLE rather than GONE, so it still takes space
            // and the answer text stays aligned with position 1.
            holder.rlAsk.setVisibility(View.GONE);
            holder.ivAnswer.setVisibility(View.INVISIBLE);
            holder.tvAnswer.setText(bean.getTitle());

        }

        // Read on every bind, so a changed stored avatar URL shows up as rows redraw. The same
        // image goes into each row's ask icon.
        String headUrl = LSharePreference.getInstance(context).getString("user_head_url");
        Log.e(TAG, "getView: string=" + headUrl);
        RequestOptions options = new RequestOptions().error(R.drawable.default_user_head).placeholder(R.drawable.default_user_head).centerCrop();
        LanHanUtils.loadHeadIcon(headUrl,holder.ivAsk);
        // Setting a new listener replaces the one left from the view's previous position, so a
        // click always uses this position's bean.
        holder.tvAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "onClick: bean.getContent=" +bean.getContent() );
                Log.e(TAG, "onClick: position="+position );
                Log.e(TAG, "onClick: "+bean.getTitle()+"  "+bean.getContent());
                // Clicks open nothing for position 0 or for entries whose content or title is
                // empty.
                if (position == 0) {
                    return;
                }
                if (TextUtils.isEmpty(bean.getContent())) {
                    return;
                }
                if (TextUtils.isEmpty(bean.getTitle())) {
                    return;
                }
                // Passes the entry's title and content as extras named title and content.
                Intent intent=new Intent(parent.getContext(), QandADetailsActivity.class);
                intent.putExtra("title",bean.getTitle());
                intent.putExtra("content",bean.getContent());
                context.startActivity(intent);

            }
        });

        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter. Butter Knife assigns the six views in the
     * constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tv_ask)
        TextView tvAsk;
        @BindView(R.id.iv_ask)
        ImageView ivAsk;
        @BindView(R.id.rl_ask)
        RelativeLayout rlAsk;
        @BindView(R.id.iv_answer)
        ImageView ivAnswer;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;
        @BindView(R.id.rl_answer)
        LinearLayout rlAnswer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
