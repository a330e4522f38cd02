package com.amap.api.maps;

/**
 * Stand-in for the AMap web-view map SDK, which no registry serves: a camera move to a zoom.
 */
public class CameraUpdate {

    final float zoom;

    CameraUpdate(float zoom) {
        this.zoom = zoom;
    }
}
