/*
 * Lists the user's mail addresses and returns the tapped one to the caller as a Serializable
 * "data" extra with RESULT_OK. getEmilAddress sends the request through ProductDetailsHandler,
 * which answers in onResultHandler with GET_MAIL_ADDRESS; that callback refills the data list the
 * adapter reads. Adding or editing an address starts another screen with request 1001, and a
 * RESULT_OK return reloads the list.
 */
package com.qualaLia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.cyrevan.base.manager.ActivityUtils;
import com.qualaLia.R;
import com.qualaLia.entity.AddressMailBean;
import com.qualaLia.http.CommonRequest;
import com.qualaLia.http.handler.ProductDetailsHandler;
import com.qualaLia.http.response.AdressMailResp;
import com.qualaLia.ui.adapter.LinkAddressAdapter;
import com.qualaLia.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

//地址列表
public class MyLinkAddressActivity extends LActivity {

	private LinkAddressAdapter linkAddressAdapter;
	/**
	 * This list is shared by reference with linkAddressAdapter, so it is only cleared and refilled
	 * in place and never reassigned.
	 */
	private List<AddressMailBean> data = new ArrayList<>();
	ListView lv_link_man;
	TextView tv_right_text;
	TextView tv_title;


	private ProductDetailsHandler productDetailsHandler;


	@Override
	protected void onLCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_link_address);
		ButterKnife.bind(this);
		linkAddressAdapter = new LinkAddressAdapter(data, this);
		lv_link_man.setAdapter(linkAddressAdapter);
		tv_right_text.setText("增加地址");
		tv_title.setText("选择地址");
		// The handler must exist before getEmilAddress runs below, because that method sends its
		// request through it.
		productDetailsHandler = new ProductDetailsHandler(this);
		ActivityUtils.getInstance().pushActivity(this);
		getEmilAddress();
		lv_link_man.setOnItemClickListener((adapterView, view, i, l) -> {
			// Position i indexes straight into data, the same list the adapter displays.
			AddressMailBean addressMailBean = data.get(i);
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("data", addressMailBean);
			intent.putExtras(bundle);
			setResult(RESULT_OK, intent);
			finish();
		});
	}

	/**
	 * The view binding routes clicks from the back button and the right-hand text here; any other
	 * id does nothing.
	 */
	public void onClick(View view) {
		if (view.getId() == me.nereo.multi_image_selector.R.id.btn_back) {
			finish();
		} else if (view.getId() == R.id.tv_right_text) {
			Intent intent = new Intent(this, AddLinkGoodsActivity.class);
			startActivityForResult(intent, 1001);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1001) {
			if (RESULT_OK == resultCode) {
				getEmilAddress();
			}
		}

	}

	//获取邮寄地址
	public void getEmilAddress() {
		CommonRequest request = new CommonRequest();
		String requestJson = JsonUtils.toJson(request);
		LReqEntity lReqEntity = new LReqEntity("https://app.example/lanhan-interface/userAddress/list", null, requestJson);
		productDetailsHandler.request(lReqEntity, ProductDetailsHandler.GET_MAIL_ADDRESS);
	}

	/**
	 * Uses the same request code 1001 as the add screen, so a RESULT_OK return from either reloads
	 * the list in onActivityResult.
	 */
	public void editAddress(int position) {
		Intent intent = new Intent(this, EditAddressActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", data.get(position));
		intent.putExtras(bundle);
		startActivityForResult(intent, 1001);
	}

	@Override
	public void onResultHandler(LMessage lMessage, int actionId) {
		if (actionId == ProductDetailsHandler.GET_MAIL_ADDRESS) {
			// The list is cleared before the result is checked, so a null or failed message leaves
			// it empty instead of showing old addresses; an arg1 of 0 is the success case.
			data.clear();
			if (lMessage != null && lMessage.getArg1() == 0) {
				AdressMailResp adressMailResp = (AdressMailResp) lMessage.getObj();

				data.addAll(adressMailResp.data);

			}
			// Notifying in both cases keeps the list view in step with data, whether it was
			// refilled or only cleared.
			linkAddressAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityUtils.getInstance().popActivity(this);

	}
}
