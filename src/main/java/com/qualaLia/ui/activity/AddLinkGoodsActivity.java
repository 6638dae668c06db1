/*
 * Collects a recipient, a phone number, a region, a detail line, a default flag and a map point,
 * then posts them as a new address. The region is chosen level by level in the popup list. Each
 * tap records the picked name and code, lowers `type` and requests the child list by that code.
 * Each GET_ADDRESS response replaces `data` and the list adapter, and the first response also
 * opens the popup. The map screen (request 999) fills in the region names and the LatLng that
 * saving requires. The server's answer to the save arrives in onResultHandler.
 */
package com.qualaLia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.qualaLia.R;
import com.qualaLia.component.LHLog;
import com.qualaLia.entity.AddressBean;
import com.qualaLia.http.handler.ProductDetailsHandler;
import com.qualaLia.http.request.AddMailAddressReq;
import com.qualaLia.http.request.CityAddressReq;
import com.qualaLia.http.response.AddLinkAddressResp;
import com.qualaLia.http.response.AddressResp;
import com.qualaLia.ui.adapter.CityAddressAdapter;
import com.qualaLia.utils.DisplayPPUtils;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.ToastUtils;

import java.util.List;

/**
 * Form for adding a delivery address. The region comes either from a three-level list popup
 * (province, city, area) or from the map screen. Saving sends request 9008 and closes with result
 * RESULT_OK on success.
 */
public class AddLinkGoodsActivity extends LActivity {


    /**
     * These fields are not private because AddLinkGoodsActivity_ViewBinding assigns them directly.
     */
    TextView tv_right_text;
    TextView tv_title;
    TextView tv_choose_city;
    TextView tv_linkMan;
    TextView tv_link_photo;
    TextView tv_detail_address;
    CheckBox cb_checkbox;
    LinearLayout linear_choose_location;
    private ProductDetailsHandler productDetailsHandler;
    /**
     * Items of the level currently listed, taken from the latest GET_ADDRESS response. Item clicks
     * index into this list, so it must match the adapter on screen.
     */
    private List<AddressBean> data;
    ListView listTask;
    private View view;
    /**
     * These views belong to the popup layout `view`, not to the activity layout. initView looks
     * them up.
     */
    private TextView tv_city_name, tv_p_name, tv_c_name, tv_t_name;
    private PopupWindow popupWindow;
    /**
     * Grows by one space-separated name per pick, for example "P", then "P C", then "P C A". It is
     * shown in tv_choose_city after the third pick.
     */
    String city_name;
    /**
     * Level of the list being shown: 3 is province, 2 is city and 1 is area. Nothing in this class
     * sets it back to 3, so once a region is complete, any later tap goes to the last branch.
     */
    int type = 3;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_link_address);
        ButterKnife.bind(AddLinkGoodsActivity.this);
        tv_right_text.setText("保存");
        tv_title.setText("增加地址");
        tv_right_text.setTextColor(Color.parseColor("#ff5c01"));
        productDetailsHandler = new ProductDetailsHandler(this);
        // Inflated once with no parent and reused for every level of the popup.
        view = LayoutInflater.from(this).inflate(R.layout.diago_city_choose, null);
        initView();
        // Provinces and cities record their name and code, then fetch the next level with that
        // code; the response swaps the list contents in place.
        listTask.setOnItemClickListener((parent, view1, position, id) -> {
            AddressBean addressBean = data.get(position);
            String name = addressBean.getName();
            String code = addressBean.getCode();

            if (type == 3) {
                city_name = name;
                type = 2;
                tv_p_name.setText(name);
                proName = name;
                proId = code;
                getCityByCode(code, type);
            } else if (type == 2) {
                city_name = city_name + " " + name;
                type = 1;
                tv_c_name.setText(name);
                cityName = name;
                cityID = code;
                getCityByCode(code, type);
            } else {
                city_name = city_name + " " + name;
                areaName = name;
                areaId = code;
                popupWindow.dismiss();
                tv_t_name.setText(name);
                tv_choose_city.setText(city_name);
            }
        });
    }

    private void initView() {
        listTask = (ListView) view.findViewById(R.id.list_city);
        tv_city_name = (TextView) view.findViewById(R.id.tv_city_name);
        tv_p_name = (TextView) view.findViewById(R.id.tv_p_name);
        tv_c_name = (TextView) view.findViewById(R.id.tv_c_name);
        tv_t_name = (TextView) view.findViewById(R.id.tv_t_name);
    }

    /**
     * Receives clicks on the save text, the location row and the back button, all routed here by
     * the binding class.
     */
    public void onClick(View v) {
        if (v.getId() == me.nereo.multi_image_selector.R.id.btn_back) {
            finish();
        } else if (v.getId() == R.id.tv_right_text) {
            // tv_choose_city is filled either by the list picks or by the map result.
            String address = tv_choose_city.getText().toString();
            String linkman = tv_linkMan.getText().toString();
            String mobile = tv_link_photo.getText().toString();
            String detailAddress = tv_detail_address.getText().toString();
            boolean checked = cb_checkbox.isChecked();
            // The checks run in order, and the first empty field shows a toast and aborts the
            // save.
            if (TextUtils.isEmpty(linkman)) {
                ToastUtils.SingleToastUtil(this, "收货人不能为空");
                return;
            }
            if (TextUtils.isEmpty(mobile)) {
                ToastUtils.SingleToastUtil(this, "手机号码不能为空");
                return;
            }

            if (TextUtils.isEmpty(address)) {
                ToastUtils.SingleToastUtil(this, "所在地区不能为空");
                return;
            }

            if (TextUtils.isEmpty(detailAddress)) {
                ToastUtils.SingleToastUtil(this, "详细地址不能为空");
                return;
            }

            // Only the map result sets location, so a region picked from the list alone cannot be
            // saved.
            if (location == null) {
                ToastUtils.SingleToastUtil(this, "地图位置不能为空");
                return;
            }
            // The default flag is sent as 1 when the box is checked and 2 otherwise.
            int ischecked;
            if (checked) {
                ischecked = 1;
            } else {
                ischecked = 2;
            }
            // The ids proId, cityID and areaId are set only by list picks; onActivityResult fills
            // in the names but not the ids.
            AddMailAddressReq addressReq = new AddMailAddressReq( linkman, mobile, proId, proName, cityID, cityName, areaId,
                    areaName, detailAddress, ischecked, location.latitude, location.longitude );
            LHLog.Companion.e("==addressReq", new Gson().toJson( addressReq ));
            // The reply is handled in onResultHandler under the tag ADD_MAIL_ADDRESS.
            productDetailsHandler.request(new LReqEntity("https://app.example/shop-interface/userAddress/add", null, JsonUtils.toJson(addressReq)), ProductDetailsHandler.ADD_MAIL_ADDRESS);
        } else if (v.getId() == R.id.linear_choose_location) {
            // Request code 999 is the one onActivityResult matches.
            Intent intent = new Intent(this, ChooseAddressFromMapActivity.class);
            startActivityForResult(intent, 999);
        }
    }

    private String address;
    /**
     * Set only from the map result, and saving requires it to be non-null.
     */
    private LatLng location;
    private String proName;
    private String cityName;
    private String areaName;
    /**
     * Region codes taken from the items picked in the list popup.
     */
    private String proId;
    private String cityID;
    private String areaId;
    private String detailAddress;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the map screen returns no Intent, the earlier values stay. resultCode is not
        // checked.
        if (data == null) {
            return;
        }
        if (requestCode == 999) {
            // Assumes the extras bundle is present whenever an Intent comes back for code 999.
            location = (LatLng) data.getExtras().getParcelable("location");
            proName = data.getExtras().getString("province");
            cityName = data.getExtras().getString("city");
            areaName = data.getExtras().getString("area");

            address = data.getExtras().getString("address");

            tv_choose_city.setText(address);

            // The names from the map are also written to the popup headers, so the header labels
            // agree with the text shown in tv_choose_city.
            tv_p_name.setText(proName);
            tv_c_name.setText(cityName);
            tv_t_name.setText(areaName);
        }
    }

    /**
     * Serializes the level and the parent code. The child list comes back in onResultHandler under
     * the tag GET_ADDRESS.
     */
    public void getCityByCode(String code, int type) {

        CityAddressReq cityAddressReq = new CityAddressReq(type, code);

        String reqContent = JsonUtils.toJson(cityAddressReq);
        productDetailsHandler.request(new LReqEntity("https://app.example/shop-interface/area/getAreasList", null, reqContent), ProductDetailsHandler.GET_ADDRESS);
    }

    @Override
    public void onResultHandler(LMessage msg, int tag) {
        super.onResultHandler(msg, tag);
        if (tag == ProductDetailsHandler.GET_ADDRESS) {
            if (msg != null) {
                if (msg.getArg1() == 0) {


                    // A new adapter is built on every response. The popup is created only on the
                    // first response, and later responses refresh the list inside the popup that
                    // is already open.
                    AddressResp addressResp = (AddressResp) msg.getObj();
                    data = addressResp.data;


                    CityAddressAdapter cityAddressAdapter = new CityAddressAdapter(data);
                    listTask.setAdapter(cityAddressAdapter);

                    if (popupWindow == null) {
                        popupWindow = DisplayPPUtils.showPopwindow(view, getWindow(), tv_right_text);
                    }
                }
            }

        } else if (tag == ProductDetailsHandler.ADD_MAIL_ADDRESS) {
            if (msg != null) {
                // The screen closes with RESULT_OK only when arg1 is 0 and resp.data is true;
                // otherwise it stays open without a message.
                if (msg.getArg1() == 0) {

                    AddLinkAddressResp resp = (AddLinkAddressResp) msg.getObj();
                    if (resp.data) {
                        setResult(RESULT_OK);
                        finish();
                    }

                }
            }
        }
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window's decor view has not been created yet, hence
        // the check.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
