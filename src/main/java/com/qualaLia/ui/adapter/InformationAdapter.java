/*
 * Shows a list of news items, each with a title, a time line and a view count. The image layout is
 * chosen per item from how many image URLs it has: none hides all images, one or two show the
 * first in a right-side thumbnail, and three or more show the first three as a row of tiles. Tile
 * sizes are computed once in the constructor from the screen width and reused for every inflated
 * row. Rows are recycled through a ButterKnife-bound ViewHolder stored as the view's tag.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualaLia.R;
import com.qualaLia.entity.NewsBean;
import com.qualaLia.utils.CommonUtil;
import com.qualaLia.utils.LanHanUtils;

import java.util.List;

public class InformationAdapter extends BaseAdapter {

    private Context context;

    /**
     * Width of one tile: the screen width less 40dp, split three ways. If the screen is 1080px and
     * dip2px(40) returns 120, the width is (1080 - 120) / 3 = 320px.
     */
    private int imageWidth;
    /**
     * Derived from the width with the 270:200 ratio and truncated to an int; a 320px width gives
     * (int)(320 / 1.35) = 237px.
     */
    private int imageHeight;
    //3图下的图片scale    宽度/高度
    private float imgScale = 270f / 200;

    /**
     * Stays null with the one-argument constructor, in which case getCount reports 0 and no row is
     * built.
     */
    private List<NewsBean> mlist;

    public InformationAdapter(Context context) {
        this.context = context;

        imageWidth = (CommonUtil.getDisWidth() - CommonUtil.dip2px(40)) / 3;
        imageHeight = (int) (imageWidth / imgScale);
    }

    public InformationAdapter(Context context, List<NewsBean> mlist) {
        this.context = context;

        imageWidth = (CommonUtil.getDisWidth() - CommonUtil.dip2px(40)) / 3;
        imageHeight = (int) (imageWidth / imgScale);
        this.mlist = mlist;

    }

    @Override
    public int getCount() {
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public NewsBean getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_information_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            // Sizing happens only when a row is first inflated. Recycled rows keep the size set
            // here, which stays correct because the tile size never changes after construction.
            initImgSizeLayout(viewHolder.rightImage);
            initImgSizeLayout(viewHolder.itemImage0);
            initImgSizeLayout(viewHolder.itemImage1);
            initImgSizeLayout(viewHolder.itemImage2);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        NewsBean newsBean = mlist.get(position);
        viewHolder.tvTitle.setText(newsBean.getTitle());
        viewHolder.tvTime.setText("时间:" + newsBean.getDate());
        viewHolder.tvViews.setText(newsBean.getLookCnt() + "");
        // Every branch sets the visibility of both image containers and the title's minimum
        // height, so a recycled row never keeps the layout of the item it last showed. A null
        // image list is handled the same way as an empty one.
        if (newsBean.getImages() != null) {
            int imgSize = newsBean.getImages().size();
            if (imgSize < 1) {
                viewHolder.imagesLayout.setVisibility(View.GONE);
                viewHolder.rightImage.setVisibility(View.GONE);
                viewHolder.tvTitle.setMinHeight(CommonUtil.dip2px(10));
            } else if (1 <= imgSize && imgSize < 3) {
                viewHolder.imagesLayout.setVisibility(View.GONE);
                viewHolder.rightImage.setVisibility(View.VISIBLE);
                viewHolder.tvTitle.setMinHeight(CommonUtil.dip2px(50));
                LanHanUtils.loadImg(newsBean.getImages().get(0), viewHolder.rightImage);
            } else if (3 <= imgSize) {
                viewHolder.imagesLayout.setVisibility(View.VISIBLE);
                viewHolder.rightImage.setVisibility(View.GONE);
                viewHolder.tvTitle.setMinHeight(CommonUtil.dip2px(10));
                LanHanUtils.loadImg(newsBean.getImages().get(0), viewHolder.itemImage0);
                LanHanUtils.loadImg(newsBean.getImages().get(1), viewHolder.itemImage1);
                LanHanUtils.loadImg(newsBean.getImages().get(2), viewHolder.itemImage2);
            }
        } else {
            viewHolder.imagesLayout.setVisibility(View.GONE);
            viewHolder.rightImage.setVisibility(View.GONE);
            viewHolder.tvTitle.setMinHeight(CommonUtil.dip2px(10));
        }
        return convertView;
    }

    /**
     * Holds the row's views, filled by ButterKnife through the generated binding class. It is
     * stored as the row's tag so recycled rows skip the view lookups.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.item_image_0)
        ImageView itemImage0;
        @BindView(R.id.item_image_1)
        ImageView itemImage1;
        @BindView(R.id.item_image_2)
        ImageView itemImage2;
        @BindView(R.id.images_layout)
        LinearLayout imagesLayout;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_views)
        TextView tvViews;
        @BindView(R.id.right_image)
        ImageView rightImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces the inflated width and height with the precomputed tile width and a height 10dp
     * below the ratio height. It requires the image view to already have layout params, which it
     * gets from being inflated inside the row layout.
     */
    private void initImgSizeLayout(ImageView imageView) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = imageWidth;
        layoutParams.height = imageHeight - CommonUtil.dip2px(10);
        imageView.setLayoutParams(layoutParams);
    }
}
