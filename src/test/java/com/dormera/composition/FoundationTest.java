package com.dormera.composition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dormera.composition.bean.PingDianUser;

import app.support.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FoundationTest {

    @Test
    public void userSavedAtLoginIsReadBackAndClearedAtLogout() {
        Context context = RuntimeEnvironment.getApplication();
        PingDianUser user = new PingDianUser();
        user.token = "t1";
        user.phone = "13800000000";
        PrefsHelper.saveUserInfos(context, user);

        assertEquals("t1", PrefsHelper.getUserToken(context));
        assertEquals("13800000000", PrefsHelper.getUserInfo(context).phone);

        PrefsHelper.clearUserInfos(context);
        assertTrue(PrefsHelper.getUserInfo(context).token == null);
    }

    @Test
    public void appLayoutInflatesUnderTheAppCompatTheme() {
        Activity activity = Robolectric.buildActivity(android.support.v7.app.AppCompatActivity.class).setup().get();
        View root = activity.getLayoutInflater().inflate(R.layout.activity_login, null);
        assertFalse(root == null);
    }
}
