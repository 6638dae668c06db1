/*
 * Fills each news player card in a list with its image, title and viewer count, and sizes every
 * card from the screen width so that all cards share one size.
 */
package com.qualaLia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.qqtheme.framework.util.ScreenUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualaLia.R;
import com.qualaLia.entity.NewsPlayerBean;
import com.qualaLia.utils.LanHanUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class NewsPlayerAdapter extends BaseQuickAdapter<NewsPlayerBean,BaseViewHolder> {
    Context context;
    private final int item_img_lenth;

    public NewsPlayerAdapter(List<NewsPlayerBean> data, Context context) {
        super(R.layout.item_news_player, data);
        this.context = context;
        // Card width is half of the screen width left after 20dp on each side. For example, a
        // 1080px screen at density 3 gives (1080 - 2*60) / 2 = 480px.
        item_img_lenth = (ScreenUtils.widthPixels(context) - DensityUtil.dp2px(20) * 2) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsPlayerBean item) {

        View rl = helper.getView(R.id.rl);
        ViewGroup.LayoutParams rl_rayout_params = rl.getLayoutParams();
        // Height is 1.6 times the width, so the 480px example card becomes 768px tall.
        rl_rayout_params.height = (int) (item_img_lenth * 1.6f);
        rl_rayout_params.width = item_img_lenth;
        rl.setLayoutParams(rl_rayout_params);

        ImageView imageView = helper.getView(R.id.img_news_player);

        LanHanUtils.loadImgCorner5px(item.getImage(), imageView);

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_view_count,item.getViewCount()+"人观看");
    }
}
