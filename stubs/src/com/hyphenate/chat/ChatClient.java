// Stand-in for the Easemob helpdesk SDK's ChatClient (customer-service chat sign-in): no network; a token login
// succeeds and is remembered for the rest of the process.
package com.hyphenate.chat;

import android.content.Context;
import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {
    private static final ChatClient INSTANCE = new ChatClient();
    private String user, token;
    private Context app;

    public static ChatClient getInstance() { return INSTANCE; }

    public static class Options {
        private String appKey, tenantId;

        public Options setAppkey(String appKey) { this.appKey = appKey; return this; }

        public Options setTenantId(String tenantId) { this.tenantId = tenantId; return this; }
    }

    public boolean init(Context context, Options options) {
        app = context.getApplicationContext();
        return true;
    }

    /** The app the SDK was last initialised for (null before init), for a run to check. */
    public Context getInitApp() { return app; }

    public void loginWithToken(String userName, String token, Callback callback) {
        user = userName;
        this.token = token;
        if (callback != null) callback.onSuccess();
    }

    /** The token of the last login, for a run to check. */
    public String getToken() { return token; }

    public boolean isLoggedInBefore() { return user != null; }
}
