package com.dormera.composition.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView that asks its OnLoadMoreListener for the next page when its last row comes into view.
 * Pages are counted on the adapter's rows less the noJoinPageCount rows that are not paged data
 * (a banner or a header row). After asking it waits for the adapter to change and judges the page
 * when the list next lays out its rows (an adapter may tell of one answer more than once); a page
 * that comes back shorter than pageSize (a short first page too) ends the paging until the data is
 * replaced. A change that keeps the number of rows only redraws them and leaves the paging as it is.
 */
public class AutoLoadListView extends ListView implements AbsListView.OnScrollListener {

    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_END = 2;

    private OnLoadMoreListener onLoadMoreListener;
    private ListAdapter adapter;
    private int pageSize = 10;
    private int noJoinPageCount = 0;
    private int state = STATE_END;
    //发起加载时的数据行数
    private int loadingRows;
    //请求的那一页已经回来，待布局时判断
    private boolean answered;
    //上次变化后的数据行数
    private int lastRows;
    private TextView footerText;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onInvalidated() {
            onDataChanged();
        }
    };

    public AutoLoadListView(Context context) {
        this(context, null);
    }

    public AutoLoadListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public AutoLoadListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout footer = new LinearLayout(context);
        footerText = new TextView(context);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        footerText.setPadding(0, padding, 0, padding);
        footerText.setGravity(Gravity.CENTER);
        footerText.setTextColor(Color.GRAY);
        footerText.setVisibility(View.GONE);
        footer.addView(footerText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addFooterView(footer, null, false);
        super.setOnScrollListener(this);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        judge();
    }

    /**
     * 不参与分页的行数（如头部的banner、按钮行）
     */
    public void setNoJoinPageCount(int noJoinPageCount) {
        this.noJoinPageCount = noJoinPageCount;
        judge();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        super.setAdapter(adapter);
        judge();
    }

    private int dataRows() {
        return adapter == null ? 0 : adapter.getCount() - noJoinPageCount;
    }

    private void onDataChanged() {
        int rows = dataRows();
        if (state == STATE_LOADING && rows >= loadingRows) {
            // 请求的那一页回来了（可能分几次通知），到布局时再判断
            answered = true;
            lastRows = rows;
        } else if (state == STATE_LOADING || rows != lastRows) {
            // 数据被替换（首页或刷新）
            judge();
        }
        // 行数不变只是重画（如编辑、勾选），分页状态不变
    }

    private void judge() {
        answered = false;
        lastRows = dataRows();
        state = lastRows < pageSize ? STATE_END : STATE_IDLE;
        showFooter(lastRows);
    }

    private void showFooter(int rows) {
        if (state == STATE_END && rows >= pageSize) {
            footerText.setText("没有更多了");
            footerText.setVisibility(View.VISIBLE);
        } else {
            footerText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (answered) {
            // 请求的那一页回来了，不足一页（或空页）说明没有更多
            answered = false;
            state = dataRows() - loadingRows < pageSize ? STATE_END : STATE_IDLE;
            showFooter(dataRows());
        }
        if (state != STATE_IDLE || onLoadMoreListener == null || adapter == null || visibleItemCount == 0) {
            return;
        }
        // 最后一行数据已显示
        if (firstVisibleItem + visibleItemCount >= adapter.getCount()) {
            state = STATE_LOADING;
            loadingRows = dataRows();
            footerText.setText("正在加载...");
            footerText.setVisibility(View.VISIBLE);
            onLoadMoreListener.onLoadMore();
        }
    }
}
