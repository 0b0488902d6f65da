/*
 * Opens the message centre signed in and checks its paging and deletion against what the server
 * keeps. open() signs in, builds the screen and settles before taking the list. click() settles
 * after each tap so the screen's requests answer before the next check.
 */
package com.dormera.composition.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.dormera.composition.AppStart;
import com.dormera.composition.R;
import com.dormera.composition.ServerRule;
import com.dormera.composition.api.ApiClient;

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

/** The message centre, as the home and Mine message icons open it. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    @Rule
    public ServerRule server = new ServerRule();

    private MessageActivity screen;
    /**
     * Set by open(); its count includes one row beyond the messages, hence the − 1 in the
     * assertions.
     */
    private ListView list;

    private void open() throws Exception {
        server.signIn();
        screen = Robolectric.buildActivity(MessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)).setup().get();
        AppStart.settle(800);
        // Taken after settling, so the list already holds the first page.
        list = (ListView) screen.findViewById(R.id.message_listView);
    }

    private void click(View view) throws Exception {
        view.performClick();
        AppStart.settle(800);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The messages the server keeps for the user. */
    private JSONArray kept() {
        // Fifty per page fetches all twelve stored messages in one answer.
        Map<String, Object> map = new HashMap<>();
        map.put("state", "1");
        map.put("numPerPage", "50");
        String body = ApiClient.getInstance().getPingDianApiService()
                .getMessageInfo(RequestParams.getRequestParam(map)).toBlocking().first();
        return JSON.parseObject(body).getJSONObject("BM").getJSONArray("ilist");
    }

    @Test
    public void messagesPageInAndTheSelectedOnesAreDeleted() throws Exception {
        open();
        assertEquals(10, list.getCount() - 1);
        assertEquals("评阅完成", text(list.getChildAt(0), R.id.tv_msg_name));
        assertEquals("您的作文《春天的校园》已评阅完成", text(list.getChildAt(0), R.id.tv_msg_content));
        // Selecting the tenth row loads the second page: 12 messages, 13 counted rows.
        list.setSelection(9);
        AppStart.settle(800);
        assertEquals(12, list.getCount() - 1);

        click(screen.findViewById(R.id.rl_right_text));
        assertEquals("取消", ((TextView) screen.findViewById(R.id.tv_right_text)).getText().toString());
        click(screen.findViewById(R.id.rl_select_all));
        assertEquals("取消全选", ((TextView) screen.findViewById(R.id.btn_select_all)).getText().toString());
        list.setSelection(0);
        AppStart.settle(300);
        // After select-all, ticking row 0 again un-ticks it, so the delete removes the other
        // eleven and only m1, the first row, stays.
        click(list.getChildAt(0).findViewById(R.id.cb_select));
        click(screen.findViewById(R.id.btn_delete));

        assertEquals(1, kept().size());
        assertEquals("m1", kept().getJSONObject(0).getString("infid"));
        assertEquals(1, list.getCount() - 1);
        // A finished delete also ends edit mode: the bottom bar and the row check boxes are
        // hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.cb_select).getVisibility());
    }

    @Test
    public void deleteWithNothingSelectedSaysSoAndKeepsEditing() throws Exception {
        open();
        click(screen.findViewById(R.id.rl_right_text));
        click(screen.findViewById(R.id.btn_delete));
        assertEquals("请至少选择一个消息", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_bottom).getVisibility());
        // With nothing ticked nothing is deleted; all twelve messages remain.
        assertEquals(12, kept().size());
    }
}
