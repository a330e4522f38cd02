package com.amap.api.maps;

/**
 * Stand-in for the AMap web-view map SDK, which no registry serves.
 */
public class CameraUpdateFactory {

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(zoom);
    }
}
