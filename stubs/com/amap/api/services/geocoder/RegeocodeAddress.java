// Stand-in for AMap search: the address of a point, as the backend stand-in answers it.
package com.amap.api.services.geocoder;

public final class RegeocodeAddress {
    private final String formatAddress, country, district, neighborhood;

    RegeocodeAddress(String formatAddress, String country, String district, String neighborhood) {
        this.formatAddress = formatAddress;
        this.country = country;
        this.district = district;
        this.neighborhood = neighborhood;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCountry() {
        return country;
    }

    public String getDistrict() {
        return district;
    }

    public String getNeighborhood() {
        return neighborhood;
    }
}
