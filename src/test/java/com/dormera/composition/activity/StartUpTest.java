/*
 * Drives the app's start-up under Robolectric. The launcher intent must resolve to the splash
 * screen, which after a delay shows an agreement dialog; its agree button stores consent and
 * starts the next screen. `launchThroughSplash` is the shared path, and each test follows the
 * intent it returns. That intent leads to the main screen when an app version is already stored,
 * or to the guide, which stores the version and then continues to main. A separate test checks the
 * spans on the agreement text, and each test gets a `ServerRule`.
 */
package com.dormera.composition.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.dormera.composition.AppStart;
import com.dormera.composition.R;
import com.dormera.composition.fragment.FindCompositionFrag;

import app.support.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.dormera.composition.ServerRule;
import org.junit.Rule;

/** The launcher through the splash, the agreement and the first-run guide to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    /**
     * Robolectric's application for the current test, used both to build the launcher intent and
     * to read and write preferences through `PrefsHelper`.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Returns whatever the splash started after agreeing, and the caller asserts which screen that
     * is. Each assertion fails the test early if the launcher target, the dialog or the stored
     * consent is not as expected.
     */
    private Intent launchThroughSplash() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Advances time past the splash delay so the agreement dialog has been shown before it is
        // fetched as the latest dialog.
        AppStart.settle(2100);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.tv_agreement_agree).performClick();
        assertTrue(PrefsHelper.getAppAgreementState(app));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void agreedStartReachesMainScreenOnItsFirstTab() throws Exception {
        // A stored version before launch makes this a returning start, so the splash goes to
        // `MainActivity`. The guide test leaves it unset and expects "1.0" to be stored by the
        // guide itself.
        PrefsHelper.setAppVersion(app, "1.0");
        Intent next = launchThroughSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppStart.settle(500);
        // The first tab's fragment is found by its tag. The two button states then confirm that
        // the first tab is selected and the mine tab is not.
        Fragment first = main.getSupportFragmentManager().findFragmentByTag("findComp");
        assertTrue(first instanceof FindCompositionFrag);
        assertTrue(first.isVisible());
        assertTrue(main.findViewById(R.id.btn_find_comp).isSelected());
        assertFalse(main.findViewById(R.id.btn_mine).isSelected());
    }

    @Test
    public void firstStartRunsGuideWhichStoresVersionAndGoesOnToMain() throws Exception {
        Intent guideIntent = launchThroughSplash();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        ViewPager pages = (ViewPager) guide.findViewById(R.id.vp_guide);
        // The enter button is not shown on the first page, so the pager jumps to its last page
        // without animation before the click.
        assertFalse(guide.findViewById(R.id.btn_guide_enter).isShown());
        pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
        guide.findViewById(R.id.btn_guide_enter).performClick();

        assertEquals("1.0", PrefsHelper.getAppVersion(app));
        assertTrue(guide.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bothPrivacyLinksOfTheAgreementAreColouredAndClickable() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppStart.settle(2100);
        TextView content = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_agreement_content);
        Spanned text = (Spanned) content.getText();
        String all = text.toString();
        // Checks the first and the last occurrence of the four-character link text. Each
        // four-character range must carry exactly one colour span and exactly one clickable span,
        // and that span must start at the occurrence. If the text occurs only once, both indices
        // are equal and the same range is checked twice.
        for (int at : new int[]{all.indexOf("隐私政策"), all.lastIndexOf("隐私政策")}) {
            assertEquals(1, text.getSpans(at, at + 4, ForegroundColorSpan.class).length);
            ClickableSpan[] links = text.getSpans(at, at + 4, ClickableSpan.class);
            assertEquals(1, links.length);
            assertEquals(at, text.getSpanStart(links[0]));
        }
    }
}
