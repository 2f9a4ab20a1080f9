// Stand-in for the iFlytek MSC SDK's Setting: global switches of the speech engine (the stand-in writes no log).
package com.iflytek.cloud;

public class Setting {
    public static void setShowLog(boolean show) {}
}
