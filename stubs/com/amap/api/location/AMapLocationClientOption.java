package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK (it needs AMap's server, a key and native libraries). The
 * stand-in always asks the GPS provider, so it takes no mode.
 */
public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public void setLocationMode(AMapLocationMode locationMode) {
    }
}
