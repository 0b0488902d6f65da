/*
 * Drives the home feed fragment inside a Robolectric-built MainActivity against the ServerRule's
 * server, checking paging, refresh, banner taps, the rolling notices, the unread badge and the
 * red-packet dialog. A test that needs a session calls server.signIn before openHome. openHome
 * builds the activity and caches the fragment and its list, and the other helpers read those
 * fields, so it must run first; calling it again replaces them. Started screens are read through
 * next(), which takes intents from Robolectric's queue one at a time, so each test reads them in
 * the order its clicks started them.
 */
package com.dormera.composition.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dormera.composition.AppStart;
import com.dormera.composition.R;
import com.dormera.composition.ServerRule;
import com.dormera.composition.activity.BannerContentActivity;
import com.dormera.composition.activity.CommentCompDetailActivity;
import com.dormera.composition.activity.H5Activity;
import com.dormera.composition.activity.LoginActivity;
import com.dormera.composition.activity.MainActivity;
import com.dormera.composition.activity.MessageActivity;
import com.dormera.composition.activity.SelectUploadWayActivity;
import com.dormera.composition.activity.UserBaseInfoActivity;
import com.dormera.composition.api.ApiClient;
import com.dormera.composition.bean.FindCompBannerBean;
import com.dormera.composition.bean.H5Bean;
import com.dormera.composition.bean.SearchTeacherBean;

import app.config.AppConstants;
import app.network.ApiUrls;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import server.Records;

/**
 * The home feed as MainActivity hosts it on its first tab (MainActivity fails its
 * signature check in this host and finishes, but its fragment runs as on a device).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /**
     * A fresh server for each test; Records.data(server.server) lets a test change what it holds
     * before the home opens.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Kept so the badge test can pause and resume this same activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private FindCompositionFrag home;
    private ListView list;

    private void openHome() throws Exception {
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        AppStart.settle(1500);
        // The settle comes before this lookup, so the first page is already in the adapter when a
        // test counts rows straight after openHome; the fragment is found by the tag "findComp".
        home = (FindCompositionFrag) main.getSupportFragmentManager().findFragmentByTag("findComp");
        list = (ListView) home.getView().findViewById(R.id.comp_listView);
    }

    private void click(View view) throws Exception {
        view.performClick();
        AppStart.settle(300);
    }

    /** The row at the list position, scrolled into view. */
    private View row(int position) throws Exception {
        list.setSelection(position);
        AppStart.settle(300);
        // ListView only keeps children for visible rows, so the child index is the position minus
        // the first visible position: with rows 20 to 26 on screen, position 22 is child 2.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private Intent next() {
        // Each call takes one intent off Robolectric's queue of started activities, so a second
        // call returns the next one, not the same one again.
        return shadowOf(main).getNextStartedActivity();
    }

    private H5Bean nextPage() {
        Intent intent = next();
        // The target is checked before the extra is read, so a wrong screen fails with its class
        // name rather than with a cast error.
        assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());
        return (H5Bean) intent.getSerializableExtra("bean");
    }

    private void scrollToEnd() throws Exception {
        // The last position counts the two header rows too, and selecting it is what the tests use
        // to make the feed load its next page.
        list.setSelection(home.adapter.getCount() - 1);
        AppStart.settle(800);
    }

    @Test
    public void feedLoadsPageByPageAsItScrollsAndRefreshStartsOver() throws Exception {
        server.signIn();
        openHome();
        // Two header rows, the banner at position 0 and the buttons and notice at position 1, sit
        // above the first page of 15 items.
        assertEquals(15 + 2, home.adapter.getCount());
        // Position 2 is the first feed item, just under the headers.
        View first = row(2);
        assertEquals("成长的烦恼", ((TextView) first.findViewById(R.id.tv_comp_title)).getText().toString());
        assertEquals("初二", ((TextView) first.findViewById(R.id.tv_grade)).getText().toString());
        assertEquals("80", ((TextView) first.findViewById(R.id.tv_score)).getText().toString());
        assertEquals(3, home.adapter.getBannerList().size());
        assertEquals(ApiUrls.baseUrl + "/files/img/banner1.png", home.adapter.getBannerList().get(0).image);

        scrollToEnd();
        assertEquals(30 + 2, home.adapter.getCount());
        // Pages of 15 make 15, 30, 45 and then 53: the fourth page brings only 8, fewer than 15,
        // so a further scroll to the end loads nothing.
        scrollToEnd();
        scrollToEnd();
        assertEquals("53 on the server: the short fourth page ends the paging", 53 + 2, home.adapter.getCount());
        scrollToEnd();
        assertEquals(53 + 2, home.adapter.getCount());

        list.setSelection(0);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) home.getView().findViewById(R.id.comp_SwipeRefresh);
        // The listener is in SwipeRefreshLayout's private field mListener; reading it by
        // reflection lets the test call onRefresh as a swipe would, without a gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        AppStart.settle(800);
        // Refresh starts again from page one, so the 53 items drop back to 15 plus the headers.
        assertEquals(15 + 2, home.adapter.getCount());
    }

    @Test
    public void itemsButtonsAndIconsOpenTheirPages() throws Exception {
        server.signIn();
        openHome();
        // Closes the red-packet dialog that a signed-in opening shows, before the clicks below.
        ShadowDialog.getLatestDialog().dismiss();
        // a reviewed student composition opens its review, without the student's block
        list.performItemClick(row(2), 2, 2);
        Intent review = next();
        assertEquals(CommentCompDetailActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("c35", review.getStringExtra("compId"));
        assertFalse(review.getBooleanExtra("showStuComment", true));
        // a library article opens as a page by its id
        scrollToEnd();
        // Adapter items leave out the headers: item 20 is shown at list position 22.
        String cid = home.adapter.getItem(20).cid;
        list.performItemClick(row(22), 22, 22);
        assertEquals(AppConstants.H5_BASE_URL + cid, nextPage().url);

        View buttons = row(1);
        // ids and urls pair up by index, so both arrays must keep the same length and order.
        int[] ids = {R.id.iv_material, R.id.iv_model, R.id.iv_skill, R.id.iv_match};
        String[] urls = {AppConstants.materialPath, AppConstants.modelEssayPath, AppConstants.writingSkillPath,
                AppConstants.contestPath};
        for (int i = 0; i < ids.length; i++) {
            click(buttons.findViewById(ids[i]));
            assertEquals(urls[i], nextPage().url);
        }
        click(home.getView().findViewById(R.id.rl_search));
        assertEquals(AppConstants.searchCompPath, nextPage().url);
        click(home.getView().findViewById(R.id.rl_msg));
        assertEquals(MessageActivity.class.getName(), next().getComponent().getClassName());
        click(home.getView().findViewById(R.id.ll_upload));
        Intent upload = next();
        assertEquals(SelectUploadWayActivity.class.getName(), upload.getComponent().getClassName());
        assertFalse(upload.getBooleanExtra("hasTeacher", true));
        assertEquals("38.00", ((SearchTeacherBean) upload.getSerializableExtra("bean")).price);
    }

    @Test
    public void signedOutTheMessageAndUploadIconsAskForLoginAndNoBadgeShows() throws Exception {
        openHome();
        // Signed out, the unread badge stays hidden.
        assertEquals(View.GONE, home.msgTips.getVisibility());
        click(home.getView().findViewById(R.id.rl_msg));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        click(home.getView().findViewById(R.id.ll_upload));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void bannerTapIsReportedAndOpensItsPageOrArticle() throws Exception {
        server.signIn();
        openHome();
        ShadowDialog.getLatestDialog().dismiss();
        // The banner view's first child is taken as its ViewPager; setCurrentItem with false jumps
        // to the page without a smooth scroll.
        ViewPager pages = (ViewPager) ((ViewGroup) row(0).findViewById(R.id.banner)).getChildAt(0);
        pages.setCurrentItem(0, false);
        AppStart.settle(300);
        click(pageShown(pages));
        assertEquals(ApiUrls.baseUrl + "/h5/contest.html", nextPage().url);
        // Reports banner "1" itself through the same API service, blocking on the first answer,
        // and expects its views count to read "2"; that is how the test sees that the tap was
        // reported.
        assertEquals("the tap was counted", "2", JSON.parseObject(ApiClient.getInstance().getPingDianApiService()
                .reportHomeBannerClick("1").toBlocking().first()).getString("views"));

        pages.setCurrentItem(1, false);
        AppStart.settle(300);
        click(pageShown(pages));
        Intent article = next();
        assertEquals(BannerContentActivity.class.getName(), article.getComponent().getClassName());
        // Builds the started activity from the intent to check that the article's title and its
        // body, loaded with loadDataWithBaseURL, reach the screen.
        Activity content = Robolectric.buildActivity(BannerContentActivity.class, article).setup().get();
        assertEquals("名师评点", ((TextView) content.findViewById(R.id.tv_comp_title)).getText().toString());
        ShadowWebView web = shadowOf((android.webkit.WebView) content.findViewById(R.id.web_content));
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("名师一对一评点作文"));
    }

    private View pageShown(ViewPager pages) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            // ViewPager can keep neighbouring pages as children too, so the page on screen is the
            // child whose left edge equals the pager's current scroll.
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) return pages.getChildAt(i);
        }
        throw new AssertionError("no page in view");
    }

    @Test
    public void noticesRollAndOpenTheirTextOrAPage() throws Exception {
        server.signIn();
        openHome();
        ShadowDialog.getLatestDialog().dismiss();
        TextView notice = (TextView) row(1).findViewById(R.id.tv_notice);
        assertEquals("公告3：寒假评点优惠", nextNotice(notice));
        click(notice);
        Intent article = next();
        assertEquals(BannerContentActivity.class.getName(), article.getComponent().getClassName());
        // Notice 3 opens its own text in BannerContentActivity, while notice 5 below opens an H5
        // page.
        assertEquals("这是第3条公告的内容。", ((FindCompBannerBean) article.getSerializableExtra("bean")).content);
        assertEquals("公告4：平台升级通知", nextNotice(notice));
        assertEquals("公告5：作文大赛开始报名", nextNotice(notice));
        click(notice);
        assertEquals(ApiUrls.baseUrl + "/h5/contest.html", nextPage().url);
    }

    /** Lets the roller turn to its next notice. */
    private String nextNotice(TextView notice) {
        String before = notice.getText().toString();
        // Idles the main looper in 50 ms steps until the text changes, giving up after 100 steps
        // (5 seconds of looper time) and then returning whatever text is shown.
        for (int i = 0; i < 100 && before.equals(notice.getText().toString()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return notice.getText().toString();
    }

    @Test
    public void unreadBadgeShowsOnBothTabsUntilTheMessagesAreRead() throws Exception {
        server.signIn();
        openHome();
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(View.VISIBLE, home.msgTips.getVisibility());
        click(main.findViewById(R.id.btn_mine));
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag("mineFrag");
        View mineTips = mine.getView().findViewById(R.id.view_msg_tips);
        // A pause and resume cycle runs the activity's resume path again before the mine tab's
        // badge is checked.
        controller.pause().resume();
        AppStart.settle(800);
        assertEquals(View.VISIBLE, mineTips.getVisibility());

        controller.pause();
        // Main is paused while MessageActivity opens on its own, as when the user reads the
        // messages; after main resumes, both badges must be gone.
        Robolectric.buildActivity(MessageActivity.class).setup();
        AppStart.settle(800);
        controller.resume();
        AppStart.settle(800);
        assertEquals(View.GONE, home.msgTips.getVisibility());
        assertEquals(View.GONE, mineTips.getVisibility());
    }

    @Test
    public void redPacketShowsOncePerPacketAndItsButtonOpensThePacketPage() throws Exception {
        server.signIn();
        openHome();
        Dialog packet = ShadowDialog.getLatestDialog();
        assertTrue(packet.isShowing());
        click(packet.findViewById(R.id.tv_redpackage_get));
        assertFalse(packet.isShowing());
        H5Bean page = nextPage();
        assertEquals("领取红包", page.title);
        assertEquals(ApiUrls.baseUrl + "/redpacket/kaixueji", page.url);

        home.onRefresh();
        AppStart.settle(800);
        // A refresh, and then a newly built home, both leave this same dialog as the latest one,
        // which is how the test sees that no second packet dialog was made.
        assertTrue("the same packet is not shown again", ShadowDialog.getLatestDialog() == packet);
        // Replaces controller, main, home and list with a new activity.
        openHome();
        assertTrue(ShadowDialog.getLatestDialog() == packet);
    }

    @Test
    public void signedOutThePacketButtonAsksForLoginAndGoesOnAfterIt() throws Exception {
        openHome();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_redpackage_get));
        Intent login = next();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        server.signIn();
        // The session exists before the RESULT_OK login result reaches main, and the feed then
        // goes on to the packet page.
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, null);
        assertEquals(ApiUrls.baseUrl + "/redpacket/kaixueji", nextPage().url);
    }

    @Test
    public void withoutAPacketTheNewUserOneShowsUnlessTheProfileIsComplete() throws Exception {
        // With the server's homeRedpacket record removed there is no current packet, so the
        // new-user packet dialog shows instead.
        Records.data(server.server).remove("homeRedpacket");

        openHome();
        Dialog packet = ShadowDialog.getLatestDialog();
        click(packet.findViewById(R.id.iv_redpackage));
        Intent login = next();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        server.signIn();
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, null);
        // After login, the new-user packet leads to UserBaseInfoActivity.
        assertEquals(UserBaseInfoActivity.class.getName(), next().getComponent().getClassName());

        openHome();
        assertTrue("a complete profile gets no new-user packet", ShadowDialog.getLatestDialog() == packet);
    }
}
