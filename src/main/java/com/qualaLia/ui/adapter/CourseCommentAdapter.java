/*
 * Lists course comments in a BaseAdapter. getView reuses a tagged ViewHolder when the list view
 * supplies a recycled row, then fills the avatar, user name, praise count, comment text and
 * creation time from the CommentEntity at that position. Tapping the thumb area shows a toast and
 * adds one to the praise count shown in that row. The increment lives only in the TextView: the
 * entity is not changed, so when the row is bound again the count is reset from getPraiseCnt.
 */
package com.qualaLia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrevan.custom.CircleImageView;
import com.bumptech.glide.request.RequestOptions;
import com.qualaLia.R;
import com.qualaLia.entity.CommentEntity;
import com.qualaLia.utils.LanHanUtils;

import java.util.List;

public class CourseCommentAdapter extends BaseAdapter {


    private static final String TAG = CourseCommentAdapter.class.getSimpleName();
    private Context context;

    /**
     * Held by reference, not copied, so the caller's later edits to the list appear on the next
     * refresh.
     */
    private List<CommentEntity> mLists;

    public CourseCommentAdapter(Context context, List<CommentEntity> mLists) {
        this.context = context;
        this.mLists = mLists;
    }
    @Override
    public int getCount() {
        return mLists.size();
    }
    @Override
    public CommentEntity getItem(int position) {
        return mLists.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView( int position,  View convertView,  ViewGroup parent) {
        final CommentEntity mEntity = mLists.get(position);

        final ViewHolder viewHolder;
        // The row is inflated with parent and attachToRoot false so its layout params come from
        // the parent without adding it twice.
        if (convertView == null) {
            //载入xml文件
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_comment_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        // Reassigned on each bind, so a recycled row's listener always points at this bind's
        // holder. Example: a row showing 5 becomes 6 after one tap.
        viewHolder.llThumbCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, "点赞成功", Toast.LENGTH_SHORT).show();
                viewHolder.tvPraisecnt.setText((Integer.parseInt(viewHolder.tvPraisecnt.getText().toString()) + 1) + "");

            }
        });

        RequestOptions options = new RequestOptions();
        options.error(R.drawable.default_user_head)//图片加载错误时，默认显示的图片
                .placeholder(R.drawable.default_user_head)
                .centerCrop();
        // The avatar is loaded through LanHanUtils, which handles its own placeholder.
        LanHanUtils.loadHeadIcon(mEntity.getUserImage(), viewHolder.menuUserHead);
        viewHolder.tvTitle.setText(mEntity.getUserName());
        // The empty-string concatenation turns the count into text; setText with a bare int would
        // be read as a string resource id.
        viewHolder.tvPraisecnt.setText(mEntity.getPraiseCnt() + "");
        viewHolder.commentContent.setText(mEntity.getComment());
        // The creation time is shown exactly as the entity holds it, without formatting.
        viewHolder.tvDate.setText(mEntity.getCreatedTime());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.menu_user_head)
        CircleImageView menuUserHead;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_thumb)
        ImageView ivThumb;
        @BindView(R.id.ll_thumb_count)
        LinearLayout llThumbCount;
        @BindView(R.id.tv_praisecnt)
        TextView tvPraisecnt;
        @BindView(R.id.comment_content)
        TextView commentContent;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.ll_date)
        LinearLayout llDate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
