/*
 * Checks the collection screen, opened signed in, against the server the rule starts: paging of
 * the composition and teacher tabs, edit mode with select-all or single ticks and deletion, the
 * refusal to delete with nothing ticked, and un-collecting and re-collecting from a composition's
 * detail screen. After each UI step the test settles for the screen's requests and then reads the
 * server's stored collections through kept(). Each assertion thus covers both what the screen
 * shows and what was really deleted or added.
 */
package com.dormera.composition.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dormera.composition.AppStart;
import com.dormera.composition.R;
import com.dormera.composition.ServerRule;
import com.dormera.composition.api.ApiClient;
import com.dormera.composition.bean.FirstPageCompBean;

import app.network.RequestParams;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My collections (compositions and teachers) and reading a collected composition. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Set by open(); each test calls open() first, so the other helpers read from the screen it
     * built.
     */
    private CollectionActivity screen;

    /** As Mine opens it, signed in. */
    private void open() throws Exception {
        server.signIn();
        screen = Robolectric.buildActivity(CollectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectionActivity.class)).setup().get();
        AppStart.settle(800);
    }

    private void click(View view) throws Exception {
        view.performClick();
        AppStart.settle(800);
    }

    private void click(int id) throws Exception {
        click(screen.findViewById(id));
    }

    /** To the last row above the list's footer. */
    private void scrollToEnd(ListView list) throws Exception {
        // The footer is the last item, so count − 2 is the last data row: ten compositions plus
        // the footer give 11, and row 9 is selected.
        list.setSelection(list.getCount() - 2);
        AppStart.settle(800);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** What the server keeps: state "1" compositions, "2" teachers. */
    private JSONObject kept(String state) {
        Map<String, Object> map = new HashMap<>();
        map.put("state", state);
        // Fifty per page keeps all stored items, eleven at the start, in one answer, so count and
        // slist reflect the whole collection.
        map.put("numPerPage", "50");
        String body = ApiClient.getInstance().getPingDianApiService()
                .getMyCollectionList(RequestParams.getRequestParam(map)).toBlocking().first();
        // The payload sits under BM; the tests read its count and slist.
        return JSON.parseObject(body).getJSONObject("BM");
    }

    @Test
    public void compositionsLoadPageByPageAndSelectAllDeletesThem() throws Exception {
        open();
        ListView list = (ListView) screen.findViewById(R.id.collect_comp_listView);
        // Eleven compositions are stored: ten come on the first page, and reaching the end fetches
        // the eleventh.
        assertEquals(10, screen.collectCompFragment.getFragData().size());
        scrollToEnd(list);
        assertEquals(11, screen.collectCompFragment.getFragData().size());

        // rl_right_text switches edit mode; its label, the bottom bar and the row check boxes show
        // which mode is on.
        click(R.id.rl_right_text);
        assertEquals("取消", text(R.id.tv_right_text));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.cb_select).getVisibility());
        click(R.id.rl_select_all);
        assertEquals("取消全选", text(R.id.btn_select_all));
        click(R.id.btn_delete);

        // Select-all then delete must have removed every stored composition on the server, not
        // only the rows on screen, and left edit mode.
        assertEquals("0", kept("1").getString("count"));
        assertEquals("编辑", text(R.id.tv_right_text));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals("the empty page in the list's place", View.GONE,
                screen.findViewById(R.id.collect_comp_SwipeRefresh).getVisibility());
    }

    @Test
    public void teachersTabPagesAndDeletesTheTickedTeacher() throws Exception {
        open();
        ((ViewPager) screen.findViewById(R.id.collectListViewPager)).setCurrentItem(1);
        AppStart.settle(800);
        ListView list = (ListView) screen.findViewById(R.id.collect_teacher_listView);
        assertEquals(10, screen.collectTeacherFragment.getFragData().size());
        scrollToEnd(list);
        assertEquals(11, screen.collectTeacherFragment.getFragData().size());

        click(R.id.rl_right_text);
        // Back to the top so that child 0 of the list is data row 0; getChildAt counts only the
        // rows laid out.
        list.setSelection(0);
        AppStart.settle(300);
        String tid = screen.collectTeacherFragment.getFragData().get(0).tid;
        click(list.getChildAt(0).findViewById(R.id.cb_select));
        click(R.id.btn_delete);

        assertEquals(10, kept("2").getJSONArray("slist").size());
        // The tid is matched with its quotes, so a tid like t1 cannot be found inside t11.
        assertFalse(kept("2").toJSONString().contains("\"" + tid + "\""));
        // Eleven minus the one ticked teacher leaves ten, both on the server and in the fragment's
        // data.
        assertEquals(10, screen.collectTeacherFragment.getFragData().size());
    }

    @Test
    public void deleteWithNothingTickedSaysSoAndKeepsEditing() throws Exception {
        open();
        click(R.id.rl_right_text);
        click(R.id.btn_delete);
        assertEquals("请至少选择一条信息", ShadowToast.getTextOfLatestToast());
        assertEquals("取消", text(R.id.tv_right_text));
        // Nothing was deleted, so all eleven compositions remain.
        assertEquals("11", kept("1").getString("count"));
    }

    @Test
    public void aCollectedCompositionOpensAndItsStarTakesItBackAndCollectsItAgain() throws Exception {
        open();
        ListView list = (ListView) screen.findViewById(R.id.collect_comp_listView);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals("c57", ((FirstPageCompBean) intent.getSerializableExtra("bean")).cid);
        CompositionDetailActivity detail = Robolectric.buildActivity(CompositionDetailActivity.class, intent)
                .setup().get();
        AppStart.settle(800);
        assertEquals("坚持的力量", ((TextView) detail.findViewById(R.id.tv_comp_title)).getText().toString());
        assertEquals("五年级", ((TextView) detail.findViewById(R.id.tv_class)).getText().toString());
        assertEquals("小红", ((TextView) detail.findViewById(R.id.tv_author_name)).getText().toString());
        View star = detail.findViewById(R.id.iv_right);
        // The star's tag tells the state: "1" while collected and "2" after un-collecting, as the
        // assertions below expect along with the server count.
        assertEquals("1", star.getTag());

        click(detail.findViewById(R.id.rl_right_img));
        assertEquals("2", star.getTag());
        // One tap un-collects c57 on the server (11 to 10); the second collects it again (back to
        // 11).
        assertEquals("10", kept("1").getString("count"));
        click(detail.findViewById(R.id.rl_right_img));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", star.getTag());
        assertEquals("11", kept("1").getString("count"));
    }
}
