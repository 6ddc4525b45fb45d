// Stand-in for the AMap location SDK (its published jar fails on current Android): only the members this app calls.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation amapLocation);
}
