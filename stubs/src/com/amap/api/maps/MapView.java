// Stand-in for the AMap 3D map SDK's MapView: a plain FrameLayout (no renderer) that owns an AMap keeping the overlays and camera.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map;

    public MapView(Context context) { this(context, (AttributeSet) null); }

    public MapView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        map = new AMap(this);
    }

    public MapView(Context context, AMapOptions options) { this(context); }

    public AMap getMap() { return map; }

    /**
     * Empty here; the SDK's MapView drives rendering through these.
     */
    public void onCreate(Bundle savedInstanceState) {}

    public void onResume() {}

    public void onPause() {}

    public void onSaveInstanceState(Bundle outState) {}

    public void onDestroy() { map.setMyLocationEnabled(false); }
}
