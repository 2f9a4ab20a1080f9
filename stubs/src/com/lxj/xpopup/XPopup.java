// Stand-in for the XPopup library's XPopup: its Builder collects the popup options and hands them to a custom popup.
package com.lxj.xpopup;

import android.content.Context;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

public class XPopup {
    public static class Builder {
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {}

        public Builder hasShadowBg(boolean shadow) { info.hasShadowBg = shadow; return this; }

        public Builder dismissOnTouchOutside(boolean dismiss) { info.isDismissOnTouchOutside = dismiss; return this; }

        public Builder dismissOnBackPressed(boolean dismiss) { info.isDismissOnBackPressed = dismiss; return this; }

        public Builder autoOpenSoftInput(boolean open) { info.autoOpenSoftInput = open; return this; }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = info;
            return popupView;
        }
    }
}
