// Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder: collects a player's options and applies them in build().
package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Collects the URL, cache flag, tag, position and thumb-play flag and applies them in build(); the
 * rotation, lock, seek, animation, touch and start-after-prepared setters are ignored, unlike the
 * library, which applies them.
 */
public class GSYVideoOptionBuilder {
    private String url, playTag = "";
    private int playPosition = -1;
    private boolean cacheWithPlay, thumbPlay;

    public GSYVideoOptionBuilder setUrl(String url) { this.url = url; return this; }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) { this.cacheWithPlay = cacheWithPlay; return this; }

    public GSYVideoOptionBuilder setPlayTag(String playTag) { this.playTag = playTag; return this; }

    public GSYVideoOptionBuilder setPlayPosition(int playPosition) { this.playPosition = playPosition; return this; }

    public GSYVideoOptionBuilder setThumbPlay(boolean thumbPlay) { this.thumbPlay = thumbPlay; return this; }

    // Rendering and rotation options: accepted, nothing is rendered.
    public GSYVideoOptionBuilder setRotateViewAuto(boolean v) { return this; }

    public GSYVideoOptionBuilder setLockLand(boolean v) { return this; }

    public GSYVideoOptionBuilder setSeekOnStart(long v) { return this; }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean v) { return this; }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean v) { return this; }

    public GSYVideoOptionBuilder setNeedLockFull(boolean v) { return this; }

    public GSYVideoOptionBuilder setStartAfterPrepared(boolean v) { return this; }

    public void build(StandardGSYVideoPlayer player) {
        player.setUp(url, cacheWithPlay, "");
        player.setPlayTag(playTag);
        player.setPlayPosition(playPosition);
        player.setThumbPlay(thumbPlay);
    }
}
