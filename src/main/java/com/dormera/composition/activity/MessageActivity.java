/*
 * Shows the user's message list with pull-to-refresh, paging on scroll, and an edit mode for
 * selecting and deleting messages. Requests go through MessagePresenter: onRefresh asks for page 1
 * and onLoadMore asks for the next page. The presenter answers through renderPageByData,
 * stopRefreshBar, deleteSuccess or deleteFail. Edit state is held both in the editing flag and in
 * the tag on tv_right_text, where "1" means not editing and "0" means editing; onClick reads the
 * tag to decide which way to toggle. Selection is stored in each MessageBean's selected field
 * inside the adapter's data.
 */
package com.dormera.composition.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.dormera.composition.R;
import com.dormera.composition.adapter.MessageListAdapter;
import com.dormera.composition.bean.MessageBean;
import com.dormera.composition.view.EmptyCallBack;
import com.dormera.composition.widget.AutoLoadListView;

import app.presenter.MessagePresenter;

import app.view.MessageListView;

import java.util.List;

public class MessageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AutoLoadListView.OnLoadMoreListener, MessageListView {

    // 关联表
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.message_SwipeRefresh)
    SwipeRefreshLayout message_SwipeRefresh;
    @BindView(R.id.rl_right_text)
    RelativeLayout rl_right_text;
    @BindView(R.id.message_listView)
    AutoLoadListView message_listView;
    @BindView(R.id.btn_select_all)
    TextView btn_select_all;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.iv_select)
    ImageView iv_select;
    @BindView(R.id.cate_title)
    View cate_title;


    MessageListAdapter adapter = null;
    LoadService loadService;
    MessagePresenter presenter;
    private Handler handler = new Handler();
    /**
     * Read only in initView to set the starting tag and label; after that, setEditMode keeps it in
     * step with the tag.
     */
    private boolean editing = false;

    // 注册点击事件
    @OnClick(value = {R.id.rl_back, R.id.rl_select_all, R.id.btn_delete, R.id.rl_right_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();

                break;
            case R.id.rl_right_text:
                // With tag "1" this passes true and enters edit mode. setEditMode then sets the
                // tag to "0", so the next tap passes false and leaves edit mode.
                setEditMode("1".equals((String) tv_right_text.getTag()));

                break;
            case R.id.btn_delete:
                // deleteItems returns true once the delete request is sent, not when the delete
                // succeeds. Edit mode is then left because the tag is "0" while editing, and
                // leaving edit mode clears all selections.
                if (deleteItems()) {
                    setEditMode("1".equals((String) tv_right_text.getTag()));
                }

                break;
            case R.id.rl_select_all:
                // The label reads "全选" while not everything is selected, so a tap selects all.
                // selectAll then changes the label to "取消全选", so the next tap deselects all.
                selectAll(btn_select_all.getText().toString().equals("全选"));
                break;
            default:
                break;
        }
    }

    private void setEditMode(boolean isEditMode) {
        tv_right_text.setTag(isEditMode ? "0" : "1");
        tv_right_text.setText(isEditMode ? "取消" : "编辑");

        editing = isEditMode;
        ll_bottom.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        adapter.setEditStatus(isEditMode);
        // Leaving edit mode clears every selection, so checks from one edit session do not carry
        // into the next.
        if (!isEditMode)
            selectAll(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        setUpTranslucentStatus(cate_title);

        initView();
    }

    private void initView() {
        presenter = new MessagePresenter(this);

        rl_right_text.setVisibility(View.VISIBLE);

        message_SwipeRefresh.setOnRefreshListener(this);
        message_listView.setOnLoadMoreListener(this);

        message_listView.setNoJoinPageCount(0);
        message_listView.setPageSize(presenter.pageSize);
        adapter = new MessageListAdapter(this);
        message_listView.setAdapter(adapter);

        tv_title.setText("消息");
        tv_right_text.setTag(editing ? "0" : "1");
        tv_right_text.setText(editing ? "取消" : "编辑");
        ll_bottom.setVisibility(View.GONE);

        // LoadSir wraps the refresh layout so that an empty-state view can replace it. Tapping
        // reload on that view runs onRefresh again.
        loadService = LoadSir.getDefault().register(message_SwipeRefresh,  new Callback.OnReloadListener() {

            @Override
            public void onReload(View v) {
                onRefresh();
            }

        });

        onRefresh();
    }

    @Override
    public void onRefresh() {
        showRefreshBar();
        presenter.requestMessageList(1, false);
    }

    @Override
    public void stopRefreshBar() {
        // Hides the spinner one second after the presenter reports completion, using the Handler
        // created with the activity.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                message_SwipeRefresh.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void showRefreshBar() {
        // Posting defers setRefreshing(true) to the view's message queue, so it also takes effect
        // when first called from initView during onCreate.
        message_SwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                message_SwipeRefresh.setRefreshing(true);
            }
        });
    }

    @Override
    public void onLoadMore() {
        if (adapter.getCount() > 0) {
            // Works out the next page number from the rows already loaded: with a pageSize of 10
            // and 20 rows, it requests page 3. An empty list requests nothing, so paging never
            // starts before a refresh has returned data.
            presenter.requestMessageList(adapter.getCount() / presenter.pageSize + 1, true);
        }
    }

    @Override
    public void renderPageByData(List<MessageBean> beanList, boolean isPaging) {
        adapter.setData(beanList, isPaging);
        // Only an empty first page shows the empty-state view. An empty later page keeps the list
        // visible.
        if (!isPaging && beanList.size() == 0) {
            loadService.showCallback(EmptyCallBack.class);
        } else {
            loadService.showSuccess();
        }
    }

    public void selectAll(boolean isSelect) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).selected = isSelect;
        }
        adapter.notifyDataSetChanged();

        btn_select_all.setText(isSelect ?  "取消全选" : "全选");
        iv_select.setSelected(isSelect);
        iv_select.setImageResource(isSelect ? R.mipmap.msg_select_icon : R.mipmap.msg_unselect_icon);
    }

    public boolean deleteItems() {
        List<MessageBean> dataList = adapter.getData();
        JSONArray selectIdArr = new JSONArray();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).selected) {
                // Selected messages are sent as a JSON array of their infid values.
                selectIdArr.add(dataList.get(i).infid);
            }
        }

        if (selectIdArr.size() == 0) {
            showToast("请至少选择一个消息");
            return false;
        }

        // 调取删除接口
        presenter.deleteMessageList(selectIdArr);
        return true;
    }

    @Override
    public void deleteSuccess() {
        showRefreshBar();
        // Reloads from page 1 so that the deleted rows leave the adapter.
        onRefresh();
    }

    @Override
    public void deleteFail() {
        showToast("删除失败，请重试");
    }
}
