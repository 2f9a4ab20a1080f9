// Stand-in for GSYVideoPlayer's GSYVideoManager: tracks which player (tag, position) was started and which is
// in full screen; there is no decoder, so nothing plays.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private String playTag = "";
    private int playPosition = -1;
    private StandardGSYVideoPlayer fullPlayer;

    public static GSYVideoManager instance() { return INSTANCE; }

    public String getPlayTag() { return playTag; }

    public void setPlayTag(String playTag) { this.playTag = playTag; }

    public int getPlayPosition() { return playPosition; }

    public void setPlayPosition(int playPosition) { this.playPosition = playPosition; }

    /** Called by a player entering or leaving full screen (null). */
    public void setFullPlayer(StandardGSYVideoPlayer player) { fullPlayer = player; }

    public static void releaseAllVideos() {
        INSTANCE.playTag = "";
        INSTANCE.playPosition = -1;
        INSTANCE.fullPlayer = null;
    }

    public static void onPause() {}

    /**
     * Ignores the activity; the library looks for a full-screen player in that activity's window.
     */
    public static boolean isFullState(Activity activity) { return INSTANCE.fullPlayer != null; }

    /** Leaves full screen if a player is in it; true when it was. */
    public static boolean backFromWindowFull(Context context) {
        if (INSTANCE.fullPlayer == null) return false;
        INSTANCE.fullPlayer.exitWindowFullscreen();
        return true;
    }
}
