package com.amap.api.maps;

import android.location.Location;

/**
 * Stand-in for the AMap web-view map SDK, which no registry serves: what feeds the map its fixes.
 */
public interface LocationSource {

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
