// Stand-in for the Easemob helpdesk SDK's Callback: result of an asynchronous call such as login.
package com.hyphenate.helpdesk.callback;

public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
