// Stand-in for AMap search: a forward-geocoding answer. SelectMapAddrActivity only names it in its listener.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
