/*
 * A fragment that shows one paged list, pulled from a presenter for the id stored under "tid" in
 * its arguments. initView wires the adapter and the refresh, load-more and click listeners, then
 * asks for page 1. The presenter answers through renderGoodServer and the refresh-bar callbacks.
 * Load-more works out the next page number from how many items the adapter already holds.
 * setOuterScrollView must be called before the view is created, because initView hands the list
 * and its window position to that scroll view.
 */
package com.dormera.composition.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormera.composition.R;
import com.dormera.composition.activity.CommentCompDetailActivity;
import com.dormera.composition.adapter.TeacherGoodsServerFragAdapter;
import com.dormera.composition.bean.GoodServerBean;
import com.dormera.composition.bean.TeacherDetailInfoBean;
import com.dormera.composition.widget.AutoLoadListView;
import com.dormera.composition.widget.ObservableScrollView;

import app.presenter.TeacherDetailPresenter;

import app.view.TeacherDetailView;

import java.util.List;

public class GoodsServerFragment extends BaseFragment implements TeacherDetailView, SwipeRefreshLayout.OnRefreshListener, AutoLoadListView.OnLoadMoreListener, AdapterView.OnItemClickListener{

    @BindView(R.id.goods_SwipeRefresh)
    SwipeRefreshLayout goods_SwipeRefresh;
    @BindView(R.id.goods_listView)
    AutoLoadListView goods_listView;
    TeacherDetailPresenter presenter;
    TeacherGoodsServerFragAdapter adapter;
    /**
     * Created on the thread that builds the fragment; stopRefreshBar uses it only to delay hiding
     * the indicator.
     */
    private Handler handler = new Handler();

    /**
     * Needs the ButterKnife fields bound and outerScrollView already set, so it runs only from
     * onCreateView after bind.
     */
    private void initView() {
        presenter = new TeacherDetailPresenter(this);
        adapter = new TeacherGoodsServerFragAdapter(getContext());
        goods_listView.setAdapter(adapter);
        goods_SwipeRefresh.setOnRefreshListener(this);
        goods_listView.setOnLoadMoreListener(this);
        goods_listView.setNoJoinPageCount(0);
        goods_listView.setOnItemClickListener(this);
        // The list and the page arithmetic in onLoadMore use the presenter's page size, so both
        // agree on where a page ends.
        goods_listView.setPageSize(presenter.pageSize);

        outerScrollView.setNestListView(goods_listView);
        // The window position is read once the view has been attached and laid out, then handed
        // to the outer scroll view.
        goods_listView.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                goods_listView.getLocationInWindow(location); //获取在窗口内的绝对坐标
                outerScrollView.setListViewPosition(location);
            }
        });

        // The first load takes the same path as a swipe refresh: page 1, with the append flag
        // false.
        onRefresh();
    }

    @Override
    public void renderBriefPageByData(TeacherDetailInfoBean data) {

    }

    @Override
    public void renderGoodServer(List<GoodServerBean> data, boolean canRefresh) {
        adapter.setData(data, canRefresh);
    }

    @Override
    public void showRefreshBar() {
        // Posting delays setRefreshing until the layout's queued work has run, so the indicator
        // can show even when this is called during view creation.
        goods_SwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                goods_SwipeRefresh.setRefreshing(true);
            }
        });
    }

    @Override
    public void stopRefreshBar() {
        // The indicator stays visible for one second after the presenter reports it is done.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goods_SwipeRefresh.setRefreshing(false);
            }
        }, 1000);
    }

    /**
     * The bundle must hold a "tid" string, because onRefresh and onLoadMore read it on every
     * request.
     */
    public static GoodsServerFragment newInstance(Bundle bundle){
        GoodsServerFragment fragment = new GoodsServerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the container does not supply layout params for the
        // XML root.
        View inflate = inflater.inflate(R.layout.teacher_goods_server_frag, null);
        ButterKnife.bind(this, inflate);
        initView();
        return inflate;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), CommentCompDetailActivity.class);
        intent.putExtra("compId", adapter.getItem(position).cid);
        intent.putExtra("showStuComment", false);
        startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        // An empty adapter sends no request, so a load-more before the first page arrives is
        // dropped. With pageSize 10, 20 items ask for page 20/10+1 = 3, and 25 items also give 3
        // because of integer division.
        if (adapter.getCount() > 0) {
            presenter.requestGoodServerList(getArguments().getString("tid"),
                    adapter.getCount() / presenter.pageSize + 1, true);
        }
    }

    @Override
    public void onRefresh() {
        presenter.requestGoodServerList(getArguments().getString("tid"),1, false);
    }

    /**
     * Must be set before onCreateView, since initView calls setNestListView and
     * setListViewPosition on it.
     */
    ObservableScrollView outerScrollView = null;
    public void setOuterScrollView(ObservableScrollView scrollView){
        outerScrollView = scrollView;
    }
}
