/*
 * Shows a comment's attached pictures in a grid backed by a BaseAdapter. Each cell is a
 * holder-tagged row whose rounded image is loaded from the bean's origin image URL through
 * ImageUtils. Cells are recycled: a new row is inflated and tagged only when the grid offers no
 * convertView.
 */
package com.qualaLia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualaLia.R;
import com.qualaLia.entity.CommentEntity;
import com.qualaLia.utils.ImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CommentPicGridViewAdapter extends BaseAdapter{

    private Context context;
    /**
     * The list is kept by reference, so changes the caller makes later show up on the next
     * getCount or getView.
     */
    List<CommentEntity.ImagesBean> mLists;

    public CommentPicGridViewAdapter(Context context, List<CommentEntity.ImagesBean> mLists) {
        this.context = context;
        this.mLists = mLists;
    }

    @Override
    public int getCount() {
        return mLists.size();
    }

    @Override
    public CommentEntity.ImagesBean getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift when items are inserted or removed.
        return position;
    }
    @Override
    public View getView( int position,  View convertView,  ViewGroup parent) {
        CommentEntity.ImagesBean bean = mLists.get(position);
        ViewHolder itemHolder = null;
        // A recycled convertView already carries its ViewHolder in its tag, so the layout is
        // inflated and views are looked up only once per row object.
        if (convertView == null) {
            //载入xml文件
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_pic_layout, null);
            //实例化控件
            itemHolder = new ViewHolder(convertView);
            //给控件设置标签
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ViewHolder) convertView.getTag();
        }
        // Called on every bind, so a recycled cell's old picture is replaced by this position's
        // image.
        ImageUtils.loadImage(bean.getOriginImage(), itemHolder.imageUserHead);
        return convertView;
    }
    static class ViewHolder {
        @BindView(R.id.image_user_head)
        RoundedImageView imageUserHead;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
