// Stand-in for the JShare SDK's WeChatHandleActivity: the base of the app's WeChat callback activity (a plain Activity).
package cn.jiguang.share.wechat;

import android.app.Activity;

public class WeChatHandleActivity extends Activity {
}
