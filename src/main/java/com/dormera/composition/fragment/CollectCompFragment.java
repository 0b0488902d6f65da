/*
 * Fragment listing collected compositions in a swipe-to-refresh, auto-loading list with pages of
 * ten. A CollectionPresenter fetches the pages and answers through MyCollectionView, and
 * renderPageByData feeds the adapter and switches LoadSir between its empty and success states.
 * Refresh and load-more both request list type "1". The host drives edit mode through
 * setEditStatus, selectAll and deleteItems, which read and change the selected flags on the
 * adapter's data, and a successful delete triggers a full refresh. Tapping an item converts it to
 * a FirstPageCompBean and opens CompositionDetailActivity.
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

import com.alibaba.fastjson.JSONArray;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.dormera.composition.R;
import com.dormera.composition.activity.CompositionDetailActivity;
import com.dormera.composition.adapter.CollectionListAdapter;
import com.dormera.composition.bean.FirstPageCompBean;
import com.dormera.composition.bean.MyCollectionBean;
import com.dormera.composition.bean.MyCollectionPageBean;
import com.dormera.composition.view.EmptyCallBack;
import com.dormera.composition.widget.AutoLoadListView;

import app.presenter.CollectionPresenter;

import app.view.MyCollectionView;

import java.util.List;

public class CollectCompFragment extends BaseFragment implements MyCollectionView, SwipeRefreshLayout.OnRefreshListener, AutoLoadListView.OnLoadMoreListener, AdapterView.OnItemClickListener {
    @BindView(R.id.collect_comp_SwipeRefresh)
    SwipeRefreshLayout collect_comp_SwipeRefresh;
    @BindView(R.id.collect_comp_listView)
    AutoLoadListView collect_comp_listView;
    CollectionPresenter presenter;
    CollectionListAdapter adapter = null;
    private Handler handler = new Handler();
    LoadService loadService;

    /**
     * Wires the presenter, adapter and listeners, then starts the first refresh. The page size of
     * 10 set here has to match the divisor used in onLoadMore.
     */
    private void initView() {
        presenter = new CollectionPresenter(this);
        adapter = new CollectionListAdapter(getContext());
        collect_comp_listView.setAdapter(adapter);
        collect_comp_listView.setOnItemClickListener(this);
        collect_comp_SwipeRefresh.setOnRefreshListener(this);
        collect_comp_listView.setOnLoadMoreListener(this);
        collect_comp_listView.setNoJoinPageCount(0);
        collect_comp_listView.setPageSize(10);
        onRefresh();
    }


    public static CollectCompFragment newInstance(Bundle args) {
        CollectCompFragment fragment = new CollectCompFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public CollectCompFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.collect_comp_fragment, null);
        ButterKnife.bind(this, view);
        initView();
        // Registers the swipe layout with LoadSir so the empty callback can take its place; a
        // reload from that state runs onRefresh again.
        loadService = LoadSir.getDefault().register(collect_comp_SwipeRefresh, new Callback.OnReloadListener() {
            @Override
            public void onReload(View view) {
                onRefresh();
            }
        });
        return view;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }

    @Override
    public void renderPageByData(MyCollectionPageBean pageBean, boolean isLoad) {
        adapter.setData(pageBean.myCollection, pageBean.mList, isLoad);
        // The empty state appears only when isLoad is false and mList is empty; with isLoad true,
        // an empty page still shows success, so items already loaded stay visible.
        if (!isLoad && pageBean.mList.size() == 0) {
            loadService.showCallback(EmptyCallBack.class);
        } else {
            loadService.showSuccess();
        }
    }

    @Override
    public void onLoadMore() {
        // The page number comes from the item count: with 20 items loaded, 20 / 10 + 1 asks for
        // page 3. With no items nothing is requested, since the first page comes from onRefresh.
        if (adapter.getCount() > 0) {
            // 10 items per page
            presenter.requestMyCollectionList(adapter.getCount() / 10 + 1, true, "1");
        }
    }

    @Override
    public void onRefresh() {
        showRefreshBar();
        // Always starts again at page 1, with isLoad false, the flag renderPageByData checks
        // before showing the empty state.
        presenter.requestMyCollectionList(1, false, "1");
    }

    @Override
    public void showRefreshBar() {
        // Posted so that setRefreshing runs once the layout is attached; a direct call during
        // onCreateView may not show the spinner.
        collect_comp_SwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                collect_comp_SwipeRefresh.setRefreshing(true);
            }
        });
    }

    @Override
    public void deleteSuccess() {
        onRefresh();
    }

    @Override
    public void deleteFail() {
        showToast("删除失败，请重试");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, so coming back from the detail screen reloads page 1.
        onRefresh();
    }

    @Override
    public void stopRefreshBar() {
        // Hides the spinner one second later rather than at once, using the fragment's own
        // Handler.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                collect_comp_SwipeRefresh.setRefreshing(false);
            }
        }, 1000);
    }

    /**
     * Turning edit mode off also clears every selected flag, so the next edit session starts with
     * nothing chosen; turning it on keeps the existing flags.
     */
    public void setEditStatus(boolean edit) {
        adapter.setEditStatus(edit);
        if (!edit) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                MyCollectionBean bean = adapter.getData().get(i);
                bean.selected = edit;
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns whatever the adapter's getData gives; selectAll and deleteItems read the same data.
     */
    public List<MyCollectionBean> getFragData() {
        return adapter.getData();
    }

    /**
     * Sets every item's selected flag to the given value and redraws the list.
     */
    public void selectAll(boolean selectAll) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            MyCollectionBean bean = (MyCollectionBean) adapter.getData().get(i);
            bean.selected = selectAll;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Collects the sign of each selected item into a JSON array and passes it to the presenter. It
     * returns false with a toast when nothing is selected, and otherwise returns true as soon as
     * the request is sent; the delete's outcome arrives later through deleteSuccess or deleteFail.
     */
    public boolean deleteItems() {
        boolean success = true;
        List<MyCollectionBean> beanList = adapter.getData();
        JSONArray cidList = new JSONArray();
        for (int i = 0; i < beanList.size(); i++) {
            if (beanList.get(i).selected) {
                cidList.add(beanList.get(i).sign);
            }
        }
        if (cidList.size() == 0) {
            success = false;
            showToast("请至少选择一个收藏");
            return success;
        }
        presenter.deleteCollectionList(cidList);
        return success;
    }

    /**
     * Copies only sign (as cid), content and dist; every other FirstPageCompBean field keeps its
     * default.
     */
    public FirstPageCompBean makeTransfer(MyCollectionBean bean) {
        FirstPageCompBean compBean = new FirstPageCompBean();
        compBean.cid = bean.sign;
        compBean.content = bean.content;
        compBean.dist = bean.dist;
        return compBean;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), CompositionDetailActivity.class);
        intent.putExtra("bean", makeTransfer(adapter.getItem(position)));
        startActivity(intent);
    }
}
