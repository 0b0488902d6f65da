/*
 * Shows the user's saved teachers as a pull-to-refresh, auto-paging list and lets them select and
 * delete entries. Every load goes through CollectionPresenter with list type "2", and the
 * presenter answers through renderPageByData, deleteSuccess and deleteFail. A refresh requests
 * page 1 with loadMore false, while load-more computes the next page and passes true. Selection
 * lives in each bean's selected flag, which selectAll, setEditStatus and deleteItems read or write
 * through the adapter's data list.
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
import com.dormera.composition.activity.TeacherDetailInfoActivity;
import com.dormera.composition.adapter.CollectTeacherAdapter;
import com.dormera.composition.bean.SearchTeacherBean;
import com.dormera.composition.view.EmptyCallBack;
import com.dormera.composition.widget.AutoLoadListView;

import app.presenter.CollectionPresenter;

import app.view.TeacherSearchView;

import java.util.List;

public class CollectTeacherFragment extends BaseFragment implements TeacherSearchView,
        SwipeRefreshLayout.OnRefreshListener, AutoLoadListView.OnLoadMoreListener,
        AdapterView.OnItemClickListener {
    CollectionPresenter presenter;
    @BindView(R.id.collect_teacher_SwipeRefresh)
    SwipeRefreshLayout collect_comp_SwipeRefresh;
    @BindView(R.id.collect_teacher_listView)
    AutoLoadListView collect_comp_listView;
    LoadService loadService;
    /**
     * Null until initView runs from onCreateView, so the public selection and data methods must
     * only be called once the view exists.
     */
    CollectTeacherAdapter adapter = null;
    /**
     * Used only to delay hiding the spinner; the no-argument Handler is bound to the thread that
     * constructs the fragment.
     */
    private Handler handler = new Handler();

    public CollectTeacherFragment() {
    }

    /**
     * Wires the list, adapter and listeners, then starts the first page-1 load. The presenter must
     * exist before setPageSize reads its PAGE_SIZE and before onRefresh sends a request.
     */
    private void initView() {
        presenter = new CollectionPresenter(this);
        adapter = new CollectTeacherAdapter(getContext());
        collect_comp_listView.setAdapter(adapter);
        collect_comp_listView.setOnItemClickListener(this);
        collect_comp_SwipeRefresh.setOnRefreshListener(this);
        collect_comp_listView.setOnLoadMoreListener(this);
        // The "2" passed to the collection request selects this list.
        collect_comp_listView.setNoJoinPageCount(0);
        collect_comp_listView.setPageSize(presenter.PAGE_SIZE);
        onRefresh();
    }

    public static CollectTeacherFragment newInstance(Bundle bundle) {
        CollectTeacherFragment fragment = new CollectTeacherFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void deleteFail() {
        showToast("删除失败，请重试");
    }

    /**
     * Gathers the tid of every bean whose selected flag is set and asks the presenter to delete
     * them. With nothing selected it shows a toast and returns false without sending anything.
     * Otherwise it returns true as soon as the request is sent, before the outcome is known; that
     * arrives later through deleteSuccess or deleteFail.
     */
    public boolean deleteItems() {
        List<SearchTeacherBean> s = adapter.getData();
        JSONArray delArray = new JSONArray();
        for (int i = 0; i < s.size(); i++) {
            if (s.get(i).selected) {
                delArray.add(s.get(i).tid);
            }
        }
        if(delArray.size() == 0){
            showToast("请至少选择一个收藏");
            return false;
        }
        presenter.deleteTeacherCollection(delArray);
        return true;
    }

    /**
     * After a deletion the list is reloaded from page 1 rather than removing rows locally.
     */
    @Override
    public void deleteSuccess() {
        onRefresh();
    }

    public List<SearchTeacherBean> getFragData() {
        return adapter.getData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.collect_teacher_fragment, null);
        ButterKnife.bind(this, view);
        initView();
        // LoadSir takes over the swipe layout so renderPageByData can switch it between the empty
        // callback and the content; a reload tap on that callback starts a fresh page-1 request.
        loadService = LoadSir.getDefault().register(collect_comp_SwipeRefresh, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                onRefresh();
            }
        });

        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), TeacherDetailInfoActivity.class);
        intent.putExtra("hasTeacher", true);
        intent.putExtra("bean", adapter.getItem(position));
        startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        // The next page number comes from how many rows are loaded: with a page size of 10 and 20
        // rows, 20 / 10 + 1 asks for page 3. Nothing is requested while the list is empty.
        if (adapter.getCount() > 0) {
            presenter.requestMyCollectionList(adapter.getCount() / (presenter.PAGE_SIZE) + 1, true,"2");
        }
    }

    public void onRefresh() {
        showRefreshBar();
        presenter.requestMyCollectionList(1, false,"2");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 every time the fragment resumes, on top of the load that initView starts
        // when the view is created.
        onRefresh();
    }

    @Override
    public void renderPageByData(List<SearchTeacherBean> list, boolean loadMore) {

        adapter.setData(list, loadMore);
        // Only an empty first page shows the empty state; an empty load-more result still calls
        // showSuccess.
        if (!loadMore && list.size() == 0) {
            loadService.showCallback(EmptyCallBack.class);

        } else {
            loadService.showSuccess();
        }
    }

    /**
     * Sets the selected flag on every loaded bean, then notifies the adapter so the rows are
     * redrawn.
     */
    public void selectAll(boolean b) {
        for (int i = 0; i < adapter.getData().size(); i++)
            (adapter.getData().get(i)).selected = b;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }

    /**
     * Passes the edit mode to the adapter; leaving edit mode also clears every selection, so a
     * later deleteItems cannot act on rows chosen earlier.
     */
    public void setEditStatus(boolean b) {
        adapter.setEditStatus(b);
        if (!b) {
            for (int i = 0; i < adapter.getData().size(); i++)
                (adapter.getData().get(i)).selected = b;
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Queues the change on the swipe layout's message queue instead of applying it at once, so it
     * runs on the UI thread once the view is attached.
     */
    public void showRefreshBar() {
        collect_comp_SwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                collect_comp_SwipeRefresh.setRefreshing(true);
            }
        });
    }

    /**
     * Hides the spinner one second after this is called, through the fragment's handler.
     */
    public void stopRefreshBar() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                collect_comp_SwipeRefresh.setRefreshing(false);
            }
        }, 1 * 1000); // 1s之后自动消失
    }
}
