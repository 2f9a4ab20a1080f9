// Stand-in for the iFlytek MSC SDK's WakeuperListener: callbacks of a wake-word listening session.
package com.iflytek.cloud;

import android.os.Bundle;

public interface WakeuperListener {
    void onResult(WakeuperResult result);

    void onError(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);

    void onBeginOfSpeech();

    void onVolumeChanged(int volume);
}
