// Stand-in for the AMap 3D map SDK's AMap: keeps the overlays, camera and listeners the app sets (nothing is rendered).
// The own location comes from Android's GPS provider, shifted to GCJ-02 like the map's coordinates.
package com.amap.api.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMapClickListener { void onMapClick(LatLng latLng); }

    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMyLocationChangeListener { void onMyLocationChange(Location location); }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Object> overlays = new ArrayList<>();
    private final List<OnCameraChangeListener> cameraListeners = new ArrayList<>();
    private final List<OnMyLocationChangeListener> locationListeners = new ArrayList<>();
    private OnCameraChangeListener cameraListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private Marker infoMarker;
    private View infoView;
    private final LocationListener gpsListener = this::onGpsLocation;

    AMap(MapView view) { this.view = view; }

    public UiSettings getUiSettings() { return uiSettings; }

    /**
     * Ignored in this stub; in the AMap SDK this sets the drawing order of the map's text labels
     * relative to overlays.
     */
    public void setMapTextZIndex(int zIndex) {}

    /**
     * Ignored in this stub, so labels can't be hidden; in the AMap SDK, false hides the map's text
     * labels.
     */
    public void showMapText(boolean show) {}

    public Marker addMarker(MarkerOptions options) { return add(new Marker(this, options)); }

    public Polyline addPolyline(PolylineOptions options) { return add(new Polyline(this, options)); }

    public Polygon addPolygon(PolygonOptions options) { return add(new Polygon(this, options)); }

    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) { return add(new GroundOverlay(this, options)); }

    public TileOverlay addTileOverlay(TileOverlayOptions options) { return add(new TileOverlay(this, options)); }

    private <T> T add(T overlay) {
        overlays.add(overlay);
        return overlay;
    }

    /** Called by an overlay's remove(). */
    public void removeOverlay(Object overlay) { overlays.remove(overlay); }

    /** Removes every overlay (markers, lines, polygons, ground and tile layers). */
    public void clear() {
        hideInfoWindow(infoMarker);
        overlays.clear();
    }

    public CameraPosition getCameraPosition() { return camera; }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera, view.getWidth(), view.getHeight());
        List<OnCameraChangeListener> all = new ArrayList<>();
        if (cameraListener != null) all.add(cameraListener);
        all.addAll(cameraListeners);
        for (OnCameraChangeListener l : all) {
            l.onCameraChange(camera);
            l.onCameraChangeFinish(camera);
        }
    }

    /** No animation without a renderer: the camera moves at once. */
    public void animateCamera(CameraUpdate update) { moveCamera(update); }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) { cameraListener = listener; }

    public void addOnCameraChangeListener(OnCameraChangeListener listener) { cameraListeners.add(listener); }

    public void setOnMapClickListener(OnMapClickListener listener) { mapClickListener = listener; }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }

    /** A tap on the map at this point, as the touch handling of a rendered map would report it. */
    public void performMapClick(LatLng latLng) {
        if (mapClickListener != null) mapClickListener.onMapClick(latLng);
    }

    /** A tap on this marker; an unhandled tap opens its info window. */
    public void performMarkerClick(Marker marker) {
        if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) marker.showInfoWindow();
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }

    /** Called by Marker.showInfoWindow(): the adapter's view is shown as a child of the MapView. */
    public void showInfoWindow(Marker marker) {
        hideInfoWindow(infoMarker);
        // With no adapter, this stub shows nothing, whereas the AMap SDK falls back to a default
        // info window showing the marker's title and snippet.
        if (infoWindowAdapter == null) return;
        View v = infoWindowAdapter.getInfoWindow(marker);
        if (v == null) v = infoWindowAdapter.getInfoContents(marker);
        if (v == null) return;
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
        view.addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        infoMarker = marker;
        infoView = v;
    }

    /** Called by Marker.hideInfoWindow()/remove(). */
    public void hideInfoWindow(Marker marker) {
        if (marker == null || marker != infoMarker) return;
        view.removeView(infoView);
        infoMarker = null;
        infoView = null;
    }

    /** Hands the listener a bitmap drawn from the map view (status 1: done). */
    public void getMapScreenShot(OnMapScreenShotListener listener) {
        // The bitmap comes only from the view's own drawing, so it contains no map imagery,
        // whereas the AMap SDK hands back a capture of the rendered map.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        listener.onMapScreenShot(bitmap);
        listener.onMapScreenShot(bitmap, 1);
    }

    public MyLocationStyle getMyLocationStyle() { return myLocationStyle; }

    public void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    /** Starts or stops GPS updates (with the location permission) at the style's interval. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        Context ctx = view.getContext();
        LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return;
        lm.removeUpdates(gpsListener);
        if (!enabled || ctx.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) return;
        long interval = myLocationStyle != null ? myLocationStyle.getInterval() : 1000;
        // Fixes only reach the listeners: unlike the AMap SDK, no location dot or accuracy circle
        // is drawn, and the only part of the style used is its interval.
        lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, interval, 0f, gpsListener, Looper.getMainLooper());
        Location last = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) onGpsLocation(last);
    }

    public void addOnMyLocationChangeListener(OnMyLocationChangeListener listener) { locationListeners.add(listener); }

    private void onGpsLocation(Location wgs) {
        LatLng gcj = CoordinateConverter.wgs84ToGcj02(new LatLng(wgs.getLatitude(), wgs.getLongitude()));
        Location location = new Location(wgs);
        location.setLatitude(gcj.latitude);
        location.setLongitude(gcj.longitude);
        for (OnMyLocationChangeListener l : new ArrayList<>(locationListeners)) l.onMyLocationChange(location);
    }
}
