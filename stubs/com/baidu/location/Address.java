// Stand-in for Baidu location (not served here): the address parts of a fix.
package com.baidu.location;

public class Address {
    public final String address, country, province, city, district, street, adcode;

    Address(BDLocation l) {
        address = l.getAddrStr();
        country = l.getCountry();
        province = l.getProvince();
        city = l.getCity();
        district = l.getDistrict();
        street = l.getStreet();
        adcode = l.getAdCode();
    }
}
