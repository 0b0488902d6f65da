/*
 * Checks when AutoLoadListView asks for more rows, using a page table held in this test: the
 * listener computes the next page from the adapter count and, while answer is true, adds that
 * page's rows at once. layout() runs the measure and layout passes in which the view decides to
 * ask, so each test sets its rows, lays out and then reads requestedPages.
 */
package com.dormera.composition.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AutoLoadListViewTest {

    private AutoLoadListView listView;
    private ArrayAdapter<String> adapter;
    /** pages the screen asked for, as its onLoadMore computes them: count / pageSize + 1 */
    private List<Integer> requestedPages = new ArrayList<>();
    /** rows the "server" has */
    private int serverRows;
    private boolean answer = true;

    @Before
    public void setUp() {
        listView = new AutoLoadListView(RuntimeEnvironment.getApplication());
        adapter = new ArrayAdapter<>(RuntimeEnvironment.getApplication(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        // No header rows unless a test changes it, as the third test does.
        listView.setNoJoinPageCount(0);
        listView.setPageSize(10);
        listView.setOnLoadMoreListener(new AutoLoadListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Relies on the page size of 10 set above: 10 rows give page 2, and 20 give page
                // 3.
                int page = adapter.getCount() / 10 + 1;
                requestedPages.add(page);
                // With answer false the request stays open, so a test can check that no second ask
                // follows.
                if (answer) {
                    adapter.addAll(page(page));
                }
            }
        });
    }

    private List<String> page(int page) {
        List<String> rows = new ArrayList<>();
        // Bounded by serverRows: with 24 rows, page 3 yields only rows 20 to 23, a short page.
        for (int i = (page - 1) * 10; i < Math.min(page * 10, serverRows); i++) {
            rows.add("row " + i);
        }
        return rows;
    }

    /** a tall list shows every row, so its last row is always in view */
    private void layout() {
        // Repeated three times so that rows added by onLoadMore in one pass are laid out in the
        // next; a height of 100000 px fits every row.
        for (int i = 0; i < 3; i++) {
            listView.requestLayout();
            listView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
            listView.layout(0, 0, 480, 100000);
        }
    }

    @Test
    public void asksForPagesWhileTheyComeBackFullAndStopsAtAShortOne() {
        serverRows = 24;
        adapter.addAll(page(1));
        layout();
        // 10 rows ask for page 2 (20 rows), then page 3 brings only 4, making 24, short of a full
        // page.
        assertEquals(24, adapter.getCount());
        assertEquals("[2, 3]", requestedPages.toString());

        layout();
        assertEquals("a short page ends the paging", 2, requestedPages.size());

        // a refresh replaces the data and paging starts again
        adapter.clear();
        adapter.addAll(page(1));
        layout();
        assertEquals("[2, 3, 2, 3]", requestedPages.toString());
    }

    @Test
    public void aShortFirstPageOrAPendingRequestAsksNothingMore() {
        serverRows = 30;
        answer = false;
        adapter.addAll(page(1));
        layout();
        layout();
        assertEquals("no second ask while the first is unanswered", "[2]", requestedPages.toString());

        adapter.clear();
        // Three rows are a short first page, so page 2 is not asked for.
        adapter.addAll("a", "b", "c");
        layout();
        assertEquals("[2]", requestedPages.toString());
    }

    @Test
    public void rowsThatAreNotPagedDataDoNotCountTowardsAPage() {
        serverRows = 30;
        answer = false;
        adapter.addAll("banner", "buttons");
        adapter.addAll(page(1).subList(0, 9));
        listView.setNoJoinPageCount(2);
        layout();
        assertEquals("9 data rows under 2 header rows are a short page", 0, requestedPages.size());

        // Counting only one header row leaves 10 data rows, a full page, so page 2 is asked for.
        listView.setNoJoinPageCount(1);
        layout();
        assertEquals(1, requestedPages.size());
    }
}
