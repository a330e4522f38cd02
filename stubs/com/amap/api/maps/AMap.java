package com.amap.api.maps;

import android.location.Location;

/**
 * Stand-in for the AMap web-view map SDK, which no registry serves. It draws nothing: it keeps
 * the location source, the camera's zoom and the last fix its source reported, and activates
 * the source when my-location is enabled.
 */
public class AMap implements LocationSource.OnLocationChangedListener {

    public interface OnMapReadyListener {
        void onMapReady(AMap map);
    }

    private LocationSource locationSource;
    private Location myLocation;
    private float zoom;

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (locationSource == null) {
            return;
        }
        if (enabled) {
            locationSource.activate(this);
        } else {
            locationSource.deactivate();
        }
    }

    public void moveCamera(CameraUpdate update) {
        zoom = update.zoom;
    }

    public float getZoom() {
        return zoom;
    }

    public Location getMyLocation() {
        return myLocation;
    }

    @Override
    public void onLocationChanged(Location location) {
        myLocation = location;
    }
}
