/*
 * Lists the user's orders in state 3 as a pull-to-refresh, auto-paging list and routes taps on
 * each order either to its detail screen or to its comment. OrderPresenter fetches pages and hands
 * them back through renderPageByData. A row tap opens the order's composition detail. The
 * adapter's own item callback opens the existing comment or the appraisal screen, and a RESULT_OK
 * reply from that screen triggers a page-1 reload.
 */
package com.dormera.composition.fragment;

import android.app.Activity;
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

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.dormera.composition.R;
import com.dormera.composition.activity.CommentCompDetailActivity;
import com.dormera.composition.activity.CommentDetailActivity;
import com.dormera.composition.activity.StudentAppraiseActivity;
import com.dormera.composition.adapter.CommentedAdapter;
import com.dormera.composition.bean.OrderListBean;
import com.dormera.composition.bean.UnPayOrderBean;
import com.dormera.composition.view.EmptyCallBack;
import com.dormera.composition.widget.AutoLoadListView;

import app.presenter.OrderPresenter;

import app.view.OrderListView;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CommentedFragment#newInstance} factory method to
 * create an instance of this fragment.
 */

public class CommentedFragment extends BaseFragment  implements
        CommentedAdapter.ItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        AutoLoadListView.OnLoadMoreListener,
        OrderListView, AdapterView.OnItemClickListener{
    /**
     * Used only to delay hiding the spinner; it is bound to the thread that constructs the
     * fragment.
     */
    private Handler handler = new Handler();

    @BindView(R.id.commented_SwipeRefresh)
    SwipeRefreshLayout commented_SwipeRefresh;
    @BindView(R.id.commented_listView)
    AutoLoadListView commented_listView;
    OrderPresenter presenter;
    CommentedAdapter adapter;
    LoadService loadService;

    public CommentedFragment() {
        // Required empty public constructor
    }

    public static CommentedFragment newInstance(Bundle bundle) {
        CommentedFragment fragment = new CommentedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the presenter and adapter, wires paging and clicks, and registers LoadSir on the
     * swipe layout before starting the first load. Because registration comes first, loadService
     * is already assigned when renderPageByData handles the answer.
     */
    private void initView() {
        presenter = new OrderPresenter(this);
        adapter = new CommentedAdapter(getContext(), this);
        commented_listView.setAdapter(adapter);
        commented_SwipeRefresh.setOnRefreshListener(this);
        commented_listView.setOnLoadMoreListener(this);
        commented_listView.setNoJoinPageCount(0);
        commented_listView.setPageSize(presenter.PAGE_SIZE);
        commented_listView.setOnItemClickListener(this);

        loadService = LoadSir.getDefault().register(commented_SwipeRefresh, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

                onRefresh();
            }
        });
        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code returning RESULT_OK reloads page 1; this covers the appraisal screen
        // started with code 112.
        if (resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.commented_frag, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A row tap passes only the composition id cid to the detail screen.
        Intent intent = new Intent(getContext(), CommentCompDetailActivity.class);
        intent.putExtra("compId", adapter.getItem(position).cid);
        startActivity(intent);
    }

    /**
     * Called by CommentedAdapter rather than by the list view. Orders that already have a comment
     * open it by pid. Others open the appraisal form with tid, cid and the flag, and wait for its
     * result.
     */
    @Override
    public void onItemClicked(int position) {
        OrderListBean item = adapter.getItem(position);

        if (item.have_comment) {
            Intent intent = new Intent(getContext(), CommentDetailActivity.class);
            intent.putExtra("pid", item.pid);
            startActivity(intent);
        } else {

            Intent intent = new Intent(getContext(), StudentAppraiseActivity.class);
            intent.putExtra("tid", item.tid);
            intent.putExtra("cid", item.cid);
            intent.putExtra("have_comment", item.have_comment);
            startActivityForResult(intent, 112);

        }
    }

    @Override
    public void onLoadMore() {
        if (adapter.getCount() > 0) {
            // With a page size of 10 and 30 rows loaded, 30 / 10 + 1 asks for page 4; nothing is
            // requested while the list is empty.
            presenter.requestOrderStateList(adapter.getCount() / (presenter.PAGE_SIZE) + 1, true, 3);
        }
    }

    @Override
    public void onRefresh() {
        showRefreshBar();
        // 3 is the order state this fragment lists; onLoadMore passes the same value so every page
        // comes from the same list.
        presenter.requestOrderStateList(1, false, 3);
    }

    @Override
    public void renderPageByData(List<OrderListBean> list, boolean loadMore) {
        adapter.setData(list, loadMore);
        // Only an empty first page shows the empty state; an empty load-more result still calls
        // showSuccess.
        if (!loadMore && list.size() == 0) {
            loadService.showCallback(EmptyCallBack.class);
        } else {
            loadService.showSuccess();
        }
    }

    @Override
    public void renderPageByUnPayData(List<UnPayOrderBean> list, boolean loadMore) {

    }

    @Override
    public void deleteCompSuccess() {

    }

    @Override
    public void changeTeacherSuccess() {

    }

    @Override
    public void requestBackSuccess() {

    }

    @Override
    public void showRefreshBar() {
        // Queued on the swipe layout's message queue, so it runs on the UI thread once the view is
        // attached.
        commented_SwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                commented_SwipeRefresh.setRefreshing(true);
            }
        });
    }

    @Override
    public void stopRefreshBar() {
        // Hides the spinner one second after this is called.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                commented_SwipeRefresh.setRefreshing(false);
            }
        }, 1 * 1000); // 1s之后自动消失
    }
}
