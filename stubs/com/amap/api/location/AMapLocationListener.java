package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK (it needs AMap's server, a key and native libraries).
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
