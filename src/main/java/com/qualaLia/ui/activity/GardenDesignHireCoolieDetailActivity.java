/*
 * Loads one design hire task by the id in the intent and shows it: images in an auto-scrolling
 * banner, plus title, status tag, address, start time, days, price and content. initData sends the
 * request. onResultHandler fills the views and stores the bean, which the sign-up button later
 * passes to GardenDesignZxgOrderActivity. onResume and onPause start and pause the banner,
 * restarting it only once data has arrived.
 */
package com.qualaLia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.widget.T;
import com.qualaLia.R;
import com.qualaLia.entity.ShopWorkTaskInfoBean;
import com.qualaLia.http.handler.AgricultureHandler;
import com.qualaLia.http.request.ShopWorkTaskInfoReq;
import com.qualaLia.http.response.ShopWorkTaskInfoResp;
import com.qualaLia.ui.holder.BannerHolder;
import com.qualaLia.utils.JsonUtils;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

public class GardenDesignHireCoolieDetailActivity extends LActivity {

	MZBannerView bannerView;
	TextView tvTitle;
	TextView tvTag;
	TextView tvAddress;
	TextView tvTime;
	TextView tvDays;
	TextView tvPrice;
	TextView tvContent;
	AgricultureHandler agricultureHandler;
	/**
	 * Read from the "taskId" extra and sent as is, null included.
	 */
	String taskId;//id
	ShopWorkTaskInfoBean bean;

	@Override
	protected void onLCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_garden_design_hire_coolie_detail);
		ButterKnife.bind(this);
		agricultureHandler = new AgricultureHandler(this);
		initData();
	}

	private void initData() {
		taskId = getIntent().getStringExtra("taskId");
		// Sets the indicator drawables, 3000 ms between pages, and a 2000 ms transition.
		bannerView.setIndicatorRes(R.drawable.shape_indicator2, R.drawable.shape_indicator1);
		bannerView.setDelayedTime(3000);
		bannerView.setDuration(2000);
		doHttp();
	}

	private void doHttp() {
		ShopWorkTaskInfoReq req = new ShopWorkTaskInfoReq(taskId);
		String jsonStr = JsonUtils.toJson(req);
		agricultureHandler.request(new LReqEntity("https://app.example/api-interface/app/hall/shopDesignerTaskInfo", null, jsonStr), AgricultureHandler.HOMEPAGE_SHOPWORKTASKINF);
	}

	@Override
	public void onResultHandler(LMessage msg, int actionId) {
		super.onResultHandler(msg, actionId);
		dismissProgressDialog();
		if (msg != null && msg.getArg1() == 0) {
			ShopWorkTaskInfoResp resp = (ShopWorkTaskInfoResp) msg.getObj();
			// With null data nothing is updated and no message is shown.
			if (resp.data != null) {
				bean = resp.data;
				List<String> list = new ArrayList<>();
				// Assumes a non-null image list; each entry contributes getImage, not the original
				// image used on the order screen.
				for (int i = 0; i < bean.getImages().size(); i++) {
					list.add(bean.getImages().get(i).getImage());
				}
				// BannerHolder::new is the holder factory the banner uses for each page.
				bannerView.setPages(list,BannerHolder::new);
				bannerView.start();
				tvTitle.setText(bean.getName());
				// Cases 1, 5 and 3 also switch to white text on a status-specific background. Case
				// 0 keeps the layout's colours, and 2 or any unlisted value leaves the tag
				// untouched.
				switch (bean.getStatus()) {
					case 0://0待审核
						tvTag.setText("待审核");
						break;
					case 1://1招聘
						tvTag.setText("招聘");
						tvTag.setTextColor(
								getResources().getColor(R.color.white));
						tvTag.setBackground(
								getResources().getDrawable(R.drawable.shape_bg11));
						break;
					case 5://5已被接单
						tvTag.setText("已被接单");
						tvTag.setTextColor(
								getResources().getColor(R.color.white));
						tvTag.setBackground(
								getResources().getDrawable(R.drawable.shape_bg_custom_green));
						break;
					case 2:
						break;
					case 3://3结束
						tvTag.setText("结束");
						tvTag.setTextColor(
								getResources().getColor(R.color.white));
						tvTag.setBackground(
								getResources().getDrawable(R.drawable.shape_bg_grey));
						break;
				}

				tvAddress.setText(bean.getAddress());
				tvTime.setText(bean.getStartTime());
				// Units are appended as text: 3 days shows "3天", and a price of 120.0 shows
				// "120.0元".
				tvDays.setText(bean.getDays() + "天");
				tvPrice.setText(bean.getPrice() + "元");
				tvContent.setText(bean.getContent());
			}
		} else if (msg != null) {
			T.ss(msg.getStr());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// bean stays null until the response arrives, so the banner has no pages yet and start is
		// skipped; afterwards, returning restarts what onPause paused.
		if (bean != null) {
			bannerView.start();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		bannerView.pause();
	}

	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_back:
				finish();
				break;
			case R.id.btn_sign_up:// 我要报名
				// bean is put as is, so a tap before the response arrives passes null to the order
				// screen.
				Intent intent = new Intent(this, GardenDesignZxgOrderActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("bean", bean);// 实现序列化才可以传递
				intent.putExtras(bundle);
				startActivity(intent);
				break;
		}
	}
}
