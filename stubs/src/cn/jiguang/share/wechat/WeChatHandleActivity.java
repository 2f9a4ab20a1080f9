// Stand-in for the JShare SDK's WeChatHandleActivity: the base of the app's WeChat callback activity (a plain Activity).
// The callback screen shows nothing of its own: it closes once the app's onCreate has handled the intent.
package cn.jiguang.share.wechat;

import android.app.Activity;
import android.os.Bundle;

public class WeChatHandleActivity extends Activity {
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        finish();
    }
}
