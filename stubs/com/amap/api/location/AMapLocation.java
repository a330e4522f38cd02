package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for the AMap location SDK (it needs AMap's server, a key and native libraries): a fix
 * with an error code, 0 for a real fix.
 */
public class AMapLocation extends Location {

    private final int errorCode;
    private final String errorInfo;

    public AMapLocation(Location location, int errorCode, String errorInfo) {
        super(location);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
