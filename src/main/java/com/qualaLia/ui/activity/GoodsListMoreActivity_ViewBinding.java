/*
 * Connects GoodsListMoreActivity to its layout by looking up the list, the refresh layout and the
 * search box into the activity's fields. It routes clicks on the back button and the search icon
 * to the activity's onClick. Each clicked view is kept so that unbind can detach its listener.
 * unbind works only once and throws on a second call.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevan.custom.ClearEditText;
import com.qualaLia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsListMoreActivity_ViewBinding implements Unbinder {
    private GoodsListMoreActivity target;

    private View viewBtnBack;
    private View viewIvSearch;

    public GoodsListMoreActivity_ViewBinding(GoodsListMoreActivity target) {
        // Uses the window's decor view as the root of the lookup, so the layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsListMoreActivity_ViewBinding(final GoodsListMoreActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // error names the field.
        target.lv_recommend_food = Utils.findRequiredViewAsType(source, R.id.lv_recommend_food, "field 'lv_recommend_food'", ListView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.search_info = Utils.findRequiredViewAsType(source, R.id.search_info, "field 'search_info'", ClearEditText.class);
        view = Utils.findRequiredView(source, me.nereo.multi_image_selector.R.id.btn_back, "method 'onClick'");
        viewBtnBack = view;
        // The debouncing listener drops rapid repeated taps before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        viewIvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsListMoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;

        target.lv_recommend_food = null;
        target.smartRefreshLayout = null;
        target.search_info = null;

        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewIvSearch.setOnClickListener(null);
        viewIvSearch = null;
    }
}
