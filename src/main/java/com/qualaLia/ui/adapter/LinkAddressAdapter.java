/*
 * Shows a list of mailing addresses, each row holding the contact name, the phone, the first
 * character of the name as an initial, and the full address. The full address joins province,
 * city, area and detail with no separator. Each row's edit control passes its position back to the
 * owning activity's editAddress.
 */
package com.qualaLia.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualaLia.AppAplication;
import com.qualaLia.R;
import com.qualaLia.entity.AddressMailBean;
import com.qualaLia.ui.activity.MyLinkAddressActivity;

import java.util.List;

public class LinkAddressAdapter extends BaseAdapter{
    List<AddressMailBean>data;
    MyLinkAddressActivity myLinkAddressActivity;
    public LinkAddressAdapter(List<AddressMailBean>data, MyLinkAddressActivity myLinkAddressActivity){
        this.data=data;
        this.myLinkAddressActivity=myLinkAddressActivity;
    }
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call from the application context and with no parent,
        // so convertView is never reused.
        View view = LayoutInflater.from(AppAplication.getInstance()).inflate(R.layout.item_goods_address, null);
        TextView tv_linkman = view.findViewById(R.id.tv_linkman);
        TextView tv_link_photo = view.findViewById(R.id.tv_link_photo);
        TextView tv_detail_address = view.findViewById(R.id.tv_detail_address);
        TextView tv_first_man = view.findViewById(R.id.tv_first_man);
        AddressMailBean addressMailBean = data.get(position);

        tv_linkman.setText(addressMailBean.getName());
        tv_link_photo.setText(addressMailBean.getPhone());
        // Requires a non-empty name: an empty string makes substring(0, 1) throw
        // StringIndexOutOfBoundsException, and a null name throws NullPointerException.
        tv_first_man.setText(addressMailBean.getName().substring(0, 1));
        // The parts are joined directly, so any null part appears as the text "null" inside the
        // address.
        tv_detail_address.setText(addressMailBean.getProvinceName() + addressMailBean.getCityName() + addressMailBean.getAreaName() + addressMailBean.getDetail());
        // 用于编辑收货地址
        view.findViewById(R.id.tv_ed_address).setOnClickListener(v -> myLinkAddressActivity.editAddress(position));

        return view;
    }
}
