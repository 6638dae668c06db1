/*
 * Edits a saved mailing address, starting from the address passed in the intent. A popup lets the
 * user pick province, city and district in three server round trips, and save and delete send
 * requests whose replies are handled in onResultHandler. The fields type and city_name carry the
 * picker's progress between the list click handler and getCityByCode. The pick fields hold a
 * provisional province and city, which are copied into the saved ones only when a district is
 * chosen. A successful update or delete posts the address object on EventBus, sets RESULT_OK and
 * closes the screen.
 */
package com.qualaLia.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.qualaLia.R;
import com.qualaLia.entity.AddressBean;
import com.qualaLia.entity.AddressMailBean;
import com.qualaLia.http.handler.ProductDetailsHandler;
import com.qualaLia.http.request.CityAddressReq;
import com.qualaLia.http.request.DeleteMailAddressReq;
import com.qualaLia.http.request.EditMailAddressReq;
import com.qualaLia.http.response.AddLinkAddressResp;
import com.qualaLia.http.response.AddressResp;
import com.qualaLia.http.response.EditAddressResp;
import com.qualaLia.ui.adapter.CityAddressAdapter;
import com.qualaLia.utils.DisplayPPUtils;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditAddressActivity extends LActivity {

    TextView tv_right_text;
    TextView tv_title;


    TextView  tv_choose_city;
    TextView tv_linkMan;
    TextView tv_link_photo;
    TextView tv_detail_address;
    CheckBox cb_checkbox;//是否是默认地址

    /**
     * The current level's list from the last area reply. List clicks index into it, so it must
     * match the adapter being shown.
     */
    private List<AddressBean> data;

    /**
     * Created on the first area reply after tv_choose_city is tapped and reused for the later
     * levels. It is set back to null on each new tap.
     */
    private PopupWindow popupWindow;
    private ProductDetailsHandler productDetailsHandler;
    /**
     * Popup content, inflated once in onLCreate. initView pulls the picker's views out of it.
     */
    private View view;
    private TextView tv_p_name;
    private TextView tv_c_name;
    private TextView tv_t_name;
    ListView list_task;
    private TextView tv_city_name;
    private ImageView iv_close;
    private AddressMailBean addressMailBean;
    private String id;
    private String proName;
    private String proId;
    private String cityName;
    private String areaName;
    private String cityID;
    private String areaId;
    /**
     * Provisional province and city chosen in the popup. If the popup is closed before a district
     * is picked, the saved values stay as they were.
     */
    private String pickProName, pickProId, pickCityName, pickCityId;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_link_address);
        ButterKnife.bind(this);
        tv_right_text.setText("保存");
        tv_title.setText("编辑地址");
        tv_right_text.setTextColor(Color.parseColor("#ff5c01"));
        productDetailsHandler = new ProductDetailsHandler(this);
        view = LayoutInflater.from(this).inflate(R.layout.diago_city_choose, null);
        initView();

        // The lambda's view and id parameters shadow the fields of the same names, so inside it
        // they mean the clicked row and its row ID.
        list_task.setOnItemClickListener((parent, view, position, id) -> {
            AddressBean addressBean = data.get(position);
            String name = addressBean.getName();
            String code = addressBean.getCode();
            // Level 3 is province, 2 is city, and any other value is district. Each pick lowers
            // the level and requests the next list using the code just picked.
            if (type==3){//省份
                city_name = name;
                type = 2;
                tv_p_name.setText(name);
                pickProName = name;
                pickProId = code;
                getCityByCode(code, type);
            }else  if (type==2){//城市
                // Picking "Guangdong", then "Shenzhen", then "Nanshan" builds the city_name
                // "Guangdong Shenzhen Nanshan".
                city_name = city_name+" "+name;
                type = 1;
                tv_c_name.setText(name);
                pickCityName = name;
                pickCityId = code;
                getCityByCode(code, type);
            }else {//查区
                city_name = city_name+" "+name;
                // This is the only place where the provisional province and city are committed,
                // together with the district.
                proName = pickProName;
                proId = pickProId;
                cityName = pickCityName;
                cityID = pickCityId;
                areaName = name;
                areaId = code;
                popupWindow.dismiss();
                tv_t_name.setText(name);
                tv_choose_city.setText(city_name);
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // getExtras() and its "data" entry must be present, and the cast expects the caller to
        // have put an AddressMailBean there.
        addressMailBean = (AddressMailBean) getIntent().getExtras().getSerializable("data");
        proName = addressMailBean.getProvinceName();
        cityName = addressMailBean.getCityName();
        areaName = addressMailBean.getAreaName();
        proId = addressMailBean.getProvinceId();
        cityID = addressMailBean.getCityId();
        areaId = addressMailBean.getAreaId();
        String detail = addressMailBean.getDetail();
        // Type 1 marks the default address. Any other value leaves the box unchecked.
        if (addressMailBean.getType()==1){
            cb_checkbox.setChecked(true);
        }else {
            cb_checkbox.setChecked(false);

        }
        // Here the names are joined with no separator, unlike the space-separated text the picker
        // writes.
        tv_choose_city.setText(proName+cityName+areaName);
        tv_link_photo.setText(addressMailBean.getPhone());
        tv_linkMan.setText(addressMailBean.getName());
        tv_detail_address.setText(detail);
        id = addressMailBean.getId();

    }

    private void initView() {
        list_task = (ListView) view.findViewById(R.id.list_city);
         tv_city_name = (TextView) view.findViewById(R.id.tv_city_name);
         tv_p_name = (TextView) view.findViewById(R.id.tv_p_name);
        tv_c_name = (TextView) view.findViewById(R.id.tv_c_name);
        tv_t_name = (TextView) view.findViewById(R.id.tv_t_name);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
    }

    public void onClick(View view) {
         if (view.getId() == R.id.btn_back){
            finish();
        }else if (view.getId() == R.id.tv_right_text){
            String address = tv_choose_city.getText().toString();
            String linkMan = tv_linkMan.getText().toString();
            String link_photo = tv_link_photo.getText().toString();
            String detail_address = tv_detail_address.getText().toString();
            boolean checked = cb_checkbox.isChecked();

            // The checks run in order and stop at the first empty field, each showing its own
            // toast.
            if (TextUtils.isEmpty(linkMan)){
                ToastUtils.SingleToastUtil(this,"收货人不能为空");
                return;
            }
            if (TextUtils.isEmpty(link_photo)){
                ToastUtils.SingleToastUtil(this,"手机号码不能为空");
                return;
            }
            if (TextUtils.isEmpty(address)){
                ToastUtils.SingleToastUtil(this,"手机号码不能为空");
                return;
            }
            if (TextUtils.isEmpty(detail_address)){
                ToastUtils.SingleToastUtil(this,"详细地址不能为空");
                return;
            }

            // Checked maps to type 1 and unchecked to type 2, and onLCreate checks the box only
            // for 1.
            int type=1;
            if (!checked){
                type = 2;
            }
            // The bean is updated before the request, so the copy posted on EventBus after success
            // carries the edited values.
            addressMailBean.setAreaId(areaId);
            addressMailBean.setCityName(cityName);
            addressMailBean.setAreaName(areaName);
            addressMailBean.setCityId(cityID);
            addressMailBean.setName(linkMan);
            addressMailBean.setPhone(link_photo);
            addressMailBean.setProvinceName(proName);
            addressMailBean.setProvinceId(proId);
            addressMailBean.setDetail(detail_address);
            addressMailBean.setType(type);
            EditMailAddressReq editMailAddressReq = new EditMailAddressReq(id,linkMan,link_photo,proId,proName,cityID,cityName,areaId,areaName,detail_address,type);
            productDetailsHandler.request(new LReqEntity("https://api.example/lanhan-interface/userAddress/update", null, JsonUtils.toJson(editMailAddressReq)), ProductDetailsHandler.UPDATA_ADDRES);

        }else if (view.getId() == R.id.tv_choose_city){
            //选择省市区
            hideInput();
            // Clearing the popup and the name text restarts the picker at the province level with
            // an empty code.
            popupWindow = null;
            city_name = "";
            type = 3;
            getCityByCode("", type);
        }else if (view.getId() == R.id.ll_delete){
            //删除
            DeleteMailAddressReq deleteMailAddressReq = new DeleteMailAddressReq(id,0);
            productDetailsHandler.request(new LReqEntity("https://api.example/lanhan-interface/userAddress/updateAddressType", null, JsonUtils.toJson(deleteMailAddressReq)), ProductDetailsHandler.DELETE_ADDRESS);
        }

    }
   /**
    * city_name and type are shared by the list click handler and the start of the picker. Through
    * one selection, type steps from 3 to 2 to 1.
    */
   String city_name ;
    int type = 3;
    /**
     * The type parameter shadows the field, and callers pass the level they have just set.
     */
    public void getCityByCode(String code,int type){
        CityAddressReq  cityAddressReq = new CityAddressReq(type,code);
        productDetailsHandler.request(new LReqEntity("https://api.example/lanhan-interface/area/getAreasList", null, JsonUtils.toJson(cityAddressReq)), ProductDetailsHandler.GET_ADDRESS);
    }


    @Override
    public void onResultHandler(LMessage msg, int key) {
        super.onResultHandler(msg, key);
        // Every reply key arrives here. Each branch acts only when arg1 is 0 and otherwise does
        // nothing.
        if (key==ProductDetailsHandler.GET_ADDRESS){
            if (msg != null && msg.getArg1() == 0) {
                AddressResp addressResp = (AddressResp) msg.getObj();
                data = addressResp.data;
                CityAddressAdapter  adapter = new CityAddressAdapter(data);
                list_task.setAdapter(adapter);
                // A popup already open for this selection is kept, and only its list adapter is
                // swapped.
                if (popupWindow==null) {
                    popupWindow = DisplayPPUtils.showPopwindow(view, getWindow(), tv_right_text);
                }
            }
        }else if (key==ProductDetailsHandler.ADD_MAIL_ADDRESS){
            if (msg != null && msg.getArg1() == 0) {
                AddLinkAddressResp addLinkAddressResp = (AddLinkAddressResp) msg.getObj();
                if (addLinkAddressResp.data){
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }else if (key==ProductDetailsHandler.DELETE_ADDRESS){
            if (msg != null && msg.getArg1() == 0) {
                EditAddressResp editAddressResp = (EditAddressResp) msg.getObj();
                if (editAddressResp.data){

                    // opType -1 tells EventBus subscribers that the address was removed, while the
                    // update branch below uses 1.
                    addressMailBean.setOpType(-1);

                    EventBus.getDefault().post(addressMailBean);
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }else if (key==ProductDetailsHandler.UPDATA_ADDRES){
            // Unlike the delete branch, this success path does not read the reply's data.
            if (msg != null && msg.getArg1() == 0) {
                    addressMailBean.setOpType(1);

                    EventBus.getDefault().post(addressMailBean);
                    setResult(RESULT_OK);
                    finish();
            }
        }
    }


    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet, and in that case the
        // hide call is skipped.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
