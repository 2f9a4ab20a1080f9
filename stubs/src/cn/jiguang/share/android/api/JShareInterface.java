// Stand-in for the JShare SDK's JShareInterface (sharing to WeChat): no app is opened; a share is recorded
// and reported complete to its listener.
package cn.jiguang.share.android.api;

import android.content.Context;
import java.util.HashMap;

public class JShareInterface {
    private static ShareParams lastShared;

    public static void init(Context context) {}

    public static void share(String platform, ShareParams params, PlatActionListener listener) {
        lastShared = params;
        if (listener != null) listener.onComplete(new Platform(platform), Platform.ACTION_SHARE, new HashMap<>());
    }

    /** The params of the latest share, for a run to check what was shared. */
    public static ShareParams getLastShared() { return lastShared; }
}
