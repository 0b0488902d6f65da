/*
 * Shows a paged list of red packets with pull to refresh and load more, and can return the tapped
 * packet as its result. initView wires the ValidiRedPackAdapter, listeners and LoadSir wrapper,
 * then requests page 1. renderPageByData replaces or appends rows and flips between the empty
 * state and content. Picking works only when the host activity's intent carries a non-empty
 * "request" extra.
 */
package com.dormera.composition.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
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
import com.dormera.composition.adapter.ValidiRedPackAdapter;
import com.dormera.composition.bean.RedPackBean;
import com.dormera.composition.view.EmptyCallBack;
import com.dormera.composition.widget.AutoLoadListView;

import app.presenter.RedPackPresenter;

import app.view.RedPackListView;

import java.util.List;

public class ValidityRedPackFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        AutoLoadListView.OnLoadMoreListener,RedPackListView,AdapterView.OnItemClickListener {

    @BindView(R.id.v_red_SwipeRefresh)
    SwipeRefreshLayout v_red_SwipeRefresh;
    @BindView(R.id.v_red_listView)
    AutoLoadListView v_red_listView;

    LoadService loadService;
    private Handler handler = new Handler();
    ValidiRedPackAdapter adapter;
    RedPackPresenter presenter;

    private void initView() {
        presenter = new RedPackPresenter(this);
        adapter = new ValidiRedPackAdapter(getContext());
        v_red_listView.setAdapter(adapter);
        v_red_SwipeRefresh.setOnRefreshListener(this);
        v_red_listView.setOnLoadMoreListener(this);
        v_red_listView.setNoJoinPageCount(0);
        v_red_listView.setPageSize(10);
        v_red_listView.setOnItemClickListener(this);

        // A reload from LoadSir's empty state goes through onRefresh, the same as a pull.
        loadService = LoadSir.getDefault().register(v_red_SwipeRefresh, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                onRefresh();
            }
        });

        onRefresh();
    }

    public static ValidityRedPackFragment newInstance(Bundle args) {
        ValidityRedPackFragment fragment = new ValidityRedPackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.validity_red_pack_frag, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without a non-empty "request" extra on the host activity's intent, a tap does nothing.
        // With one, the tapped RedPackBean is sent back under "redBean" with RESULT_OK and the
        // activity closes.
        if(getActivity().getIntent() != null){
            String request = getActivity().getIntent().getStringExtra("request");
            if(request != null && !TextUtils.isEmpty(request)){
                Intent intent = new Intent();
                intent.putExtra("redBean",adapter.getItem(position));
                getActivity().setResult(Activity.RESULT_OK,intent);
                getActivity().finish();
            }
        }
    }

    // 加载更多
    @Override
    public void onLoadMore() {
        if(adapter.getCount() > 0 ) {
            // Assumes full pages of 10: 30 rows yields 30 / 10 + 1 = 4, the next page. An empty
            // adapter sends no request.
            int pageSize = (adapter.getCount() / 10) + 1;
            // The third argument is 0 here and 1 in UsedRedPackFragment, for the same presenter
            // call.
            presenter.requestRedPackList(pageSize, true,0);
        }
    }

    // 刷新数据
    @Override
    public void onRefresh() {
        showRefreshBar();
        presenter.requestRedPackList(1, false,0);
    }

    @Override
    public void renderPageByData(List<RedPackBean> dataList, boolean isLoadMore) {
        adapter.setData(dataList,isLoadMore);
        // An empty refresh shows EmptyCallBack; any load-more result, even an empty one, shows
        // content.
        if(!isLoadMore && dataList.size() == 0) {
            loadService.showCallback(EmptyCallBack.class);
        }else{
            loadService.showSuccess();
        }

    }

    @Override
    public void showRefreshBar() {
        // Posted to the view's queue so it runs after layout, because onRefresh reaches here from
        // initView during onCreateView.
        v_red_SwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                v_red_SwipeRefresh.setRefreshing(true);
            }
        });
    }

    @Override
    public void stopRefreshBar() {
        // Hides the spinner after a fixed 1000 ms delay via the handler.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                v_red_SwipeRefresh.setRefreshing(false);
            }
        }, 1000);
    }

}
