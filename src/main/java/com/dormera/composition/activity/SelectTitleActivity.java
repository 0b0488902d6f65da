/*
 * Shows the user's earlier titles, which OldTitlePresenter loads five per page, and returns the
 * tapped OldTitles to the caller as "bean" with RESULT_OK. The presenter delivers each page
 * through renderTitle. An empty first page shows a toast and closes the screen, and reaching the
 * list end requests the next page.
 */
package com.dormera.composition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormera.composition.R;
import com.dormera.composition.adapter.SelectTitleAdapter;
import com.dormera.composition.bean.OldTitles;
import com.dormera.composition.widget.AutoLoadListView;

import app.presenter.OldTitlePresenter;

import app.view.OldTitlesView;

import java.util.List;

public class SelectTitleActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        OldTitlesView, AutoLoadListView.OnLoadMoreListener{
    @BindView(R.id.title_listView)
    AutoLoadListView title_listView;
    SelectTitleAdapter adapter;
    OldTitlePresenter presenter;
    private void initList(){
        presenter=new OldTitlePresenter(this);
        adapter=new SelectTitleAdapter(this);
        title_listView.setAdapter(adapter);
        title_listView.setOnItemClickListener(this);
        title_listView.setOnLoadMoreListener(this);
        title_listView.setNoJoinPageCount(0);
        // Page size 5 matches the /5 in onLoadMore; page 1 is requested at once as a fresh load.
        title_listView.setPageSize(5);
        presenter.requestOldTitles(1 , false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_title);
        ButterKnife.bind(this);
        initList();
        setTranslucentStatusFlag(true);
        setFinishOnTouchOutside(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("bean", adapter.getItem(position));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void renderTitle(List<OldTitles> list, boolean isLoadMore) {
        // Only an empty first page closes the screen; an empty later page is passed to the adapter
        // as an append.
        if (!isLoadMore && list.size()==0){
            showToast("您还没有旧标题");
            finish();
        }else {
            adapter.setData(list, isLoadMore);
        }
    }

    @Override
    public void onLoadMore() {
        // The next page is count/5+1: with 10 titles loaded that is page 3. Nothing is requested
        // while the list is empty.
        if (adapter.getCount()>0){
            presenter.requestOldTitles(adapter.getCount()/5+1,true);
        }
    }

}
