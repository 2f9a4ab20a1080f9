// Stand-in for the iFlytek MSC SDK's VoiceWakeuper (wake-word engine): no audio is processed. It keeps its
// parameters and the listener of startListening; wake(resultJson) hands that listener a wake result.
package com.iflytek.cloud;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class VoiceWakeuper {
    private static VoiceWakeuper instance;
    private final Map<String, String> params = new HashMap<>();
    private WakeuperListener listener;

    private VoiceWakeuper() {}

    public static synchronized VoiceWakeuper createWakeuper(Context context, InitListener initListener) {
        if (instance == null) instance = new VoiceWakeuper();
        if (initListener != null) initListener.onInit(0);
        return instance;
    }

    public static VoiceWakeuper getWakeuper() { return instance; }

    public boolean setParameter(String key, String value) {
        if (value == null) params.remove(key); else params.put(key, value);
        return true;
    }

    public int startListening(WakeuperListener listener) {
        this.listener = listener;
        return 0;
    }

    /** Delivers one wake-up to the listening session, as the engine does when it hears the wake word. */
    public void wake(String resultJson) {
        if (listener != null) listener.onResult(new WakeuperResult(resultJson));
    }

    public boolean destroy() {
        listener = null;
        synchronized (VoiceWakeuper.class) {
            if (instance == this) instance = null;
        }
        return true;
    }
}
