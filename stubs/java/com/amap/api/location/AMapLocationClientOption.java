// Stand-in for the AMap location SDK (its published jar fails on current Android): only the members this app calls.
package com.amap.api.location;

/**
 * 替身每次 startLocation 只定位一次，模式和单次开关都不影响结果
 */
public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        return this;
    }
}
