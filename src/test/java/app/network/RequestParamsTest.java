/*
 * Checks through LoopbackServer what the presenters send. deleteCollectionList must put its values
 * in form fields and send the stored token both as a field and as the token header. alterPsw must
 * send Intent extras as text fields with no token header. Each case starts a server on the app's
 * configured address, triggers one request and reads the recorded call.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.dormera.composition.TestAppApplication;
import com.dormera.composition.R;
import com.dormera.composition.bean.MyCollectionPageBean;
import com.dormera.composition.bean.PingDianUser;

import app.presenter.CollectionPresenter;
import app.presenter.PasswordPresenter;
import app.support.PrefsHelper;
import app.view.AlterMessageView;
import app.view.MyCollectionView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class RequestParamsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void mapValuesGoAsFormFieldsWithTheStoredTokenAlsoInTheHeader() throws Exception {
        PingDianUser user = new PingDianUser();
        user.token = "t1";
        // Saving a user whose only set field is the token makes t1 the stored token for this
        // request.
        PrefsHelper.saveUserInfos(app, user);
        // A one-element array lets the anonymous view set the flag, since locals captured by inner
        // classes must be effectively final.
        final boolean[] deleted = {false};
        try (LoopbackServer server = new LoopbackServer(app.getString(R.string.server_url), "{\"EC\":\"0\"}")) {
            new CollectionPresenter(new MyCollectionView() {
                public void showRefreshBar() {}
                public void stopRefreshBar() {}
                public void deleteSuccess() { deleted[0] = true; }
                public void deleteFail() {}
                public void renderPageByData(MyCollectionPageBean list, boolean haveNextPage) {}
            }).deleteCollectionList(JSONArray.parseArray("[\"c1\",\"c2\"]"));

            LoopbackServer.Call call = server.take();
            assertEquals("/api/deleteCollectionList", call.path);
            // The JSONArray arrives as its JSON text in one field, not as repeated signs entries.
            assertEquals("[\"c1\",\"c2\"]", call.form.get("signs"));
            assertEquals("t1", call.form.get("token"));
            assertFalse("a null udid is left out", call.form.containsKey("udid"));
            assertEquals("t1", call.tokenHeader);
            // deleteSuccess runs only after the reply is handled on the main looper, so the looper
            // is run until the flag is set.
            assertTrue(LoopbackServer.idleUntil(() -> deleted[0]));
        }
    }

    @Test
    public void intentExtrasGoAsTextFields() throws Exception {
        // code is an int extra; the expected form value "1234" shows it is sent as text.
        Intent intent = new Intent().putExtra("phone", "13800000000").putExtra("code", 1234);
        try (LoopbackServer server = new LoopbackServer(app.getString(R.string.server_url), "{\"EC\":\"0\"}")) {
            new PasswordPresenter(new AlterMessageView() {
                public void alterSuccess() {}
                public void alterFail() {}
                public void showToast(String content) {}
            }).alterPsw(intent);

            LoopbackServer.Call call = server.take();
            assertEquals("/api/findPsw", call.path);
            assertEquals("13800000000", call.form.get("phone"));
            assertEquals("1234", call.form.get("code"));
            assertEquals(null, call.tokenHeader);
        }
    }
}
