// Stand-in for the AMap 3D map SDK's UiSettings: on-map controls switches (nothing is drawn).
package com.amap.api.maps;

/**
 * Setters here only store the flags, while in the SDK they show or hide the controls on the map.
 */
public final class UiSettings {
    private boolean zoomControls = true, myLocationButton, scaleControls;
    private int logoPosition;

    public boolean isZoomControlsEnabled() { return zoomControls; }

    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }

    public boolean isMyLocationButtonEnabled() { return myLocationButton; }

    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }

    public boolean isScaleControlsEnabled() { return scaleControls; }

    public void setScaleControlsEnabled(boolean enabled) { scaleControls = enabled; }

    public int getLogoPosition() { return logoPosition; }

    public void setLogoPosition(int position) { logoPosition = position; }
}
