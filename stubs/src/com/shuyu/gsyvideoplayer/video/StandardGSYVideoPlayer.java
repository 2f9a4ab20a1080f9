// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: a FrameLayout showing the getLayoutId() layout (ids
// "fullscreen" and "thumb" as in the library's layouts); no video is decoded. Starting marks the player
// as the manager's current one; full screen is only recorded.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * A FrameLayout that records state but decodes no video, unlike the library. getLayoutId() gives
 * 0, so no layout is inflated, whereas the library supplies its standard layout. startPlayLogic()
 * only marks this player's tag and position in GSYVideoManager, and the full-screen calls only
 * record or clear it there.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    protected ImageView mFullscreenButton;
    protected ViewGroup mThumbImageViewLayout;
    protected String mUrl;
    protected String mPlayTag = "";
    protected int mPlayPosition = -1;
    protected boolean mThumbPlay;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        if (getLayoutId() != 0) View.inflate(context, getLayoutId(), this);
        mFullscreenButton = (ImageView) findByName("fullscreen");
        mThumbImageViewLayout = (ViewGroup) findByName("thumb");
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setOnClickListener(v -> {
                if (mThumbPlay) startPlayLogic();
            });
        }
    }

    private View findByName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    /** The player's layout; 0 shows none. */
    public int getLayoutId() { return 0; }

    public ImageView getFullscreenButton() { return mFullscreenButton; }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        return true;
    }

    public void setPlayTag(String playTag) { mPlayTag = playTag; }

    public void setPlayPosition(int playPosition) { mPlayPosition = playPosition; }

    public void setThumbPlay(boolean thumbPlay) { mThumbPlay = thumbPlay; }

    public void startPlayLogic() {
        GSYVideoManager.instance().setPlayTag(mPlayTag);
        GSYVideoManager.instance().setPlayPosition(mPlayPosition);
    }

    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYVideoManager.instance().setFullPlayer(this);
        return this;
    }

    /** Called by GSYVideoManager.backFromWindowFull. */
    public void exitWindowFullscreen() {
        GSYVideoManager.instance().setFullPlayer(null);
    }
}
