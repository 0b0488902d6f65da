// Stand-in for the phone carrier's one-click sign-in SDK (number prefetch and the carrier's
// authorisation page), which cannot be had here. It signs no one in: every request reports the
// service as unavailable, so the login screens stay on the password form.
package onepass;

import android.content.Context;

public class OnePassClient {

    public interface Callback {
        void onSuccess(String accessId, String token);

        void onFailure(String message);
    }

    public OnePassClient(Context context) {
    }

    public void prefetchNumber(Callback callback) {
        callback.onFailure("一键登录服务不可用");
    }

    public void login(Callback callback) {
        callback.onFailure("一键登录服务不可用，请使用密码登录");
    }

    public void closeAuthPage() {
    }
}
