// Stand-in for the AMap location SDK (its published jar fails on current Android): only the members this app calls.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.io.IOException;
import java.util.List;

public class AMapLocation {
    // 没有定位结果时的错误码
    static final int ERROR_NO_FIX = 12;

    private final Context context;
    private final int errorCode;
    private final double latitude;
    private final double longitude;

    AMapLocation(Context context, Location location) {
        this.context = context;
        this.errorCode = location == null ? ERROR_NO_FIX : 0;
        this.latitude = location == null ? 0 : location.getLatitude();
        this.longitude = location == null ? 0 : location.getLongitude();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * 街道名，取系统 Geocoder 的 thoroughfare，查不到就是 ""
     */
    public String getStreet() {
        // Unlike AMap, which returns the street already held in the result, the stub asks
        // Android's Geocoder on the calling thread and gives "" when none is found.
        if (errorCode != 0 || !Geocoder.isPresent()) {
            return "";
        }
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getThoroughfare() != null) {
                return addresses.get(0).getThoroughfare();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}
