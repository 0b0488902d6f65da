/*
 * Shows the strings passed in the launching intent's "list" extra and returns the tapped one to
 * the caller as the "bean" extra with RESULT_OK. Touching outside the window also closes it.
 */
package com.dormera.composition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormera.composition.R;
import com.dormera.composition.adapter.SelectDraftAdapter;
import com.dormera.composition.widget.AutoLoadListView;

import java.util.ArrayList;

public class SelectDraftActivity extends BaseActivity implements AdapterView.OnItemClickListener{
    @BindView(R.id.title_listView)
    AutoLoadListView title_listView;
    SelectDraftAdapter adapter;

    /**
     * list is null when the caller set no "list" extra, and it is passed to the adapter unchecked.
     * The click listener is set before the data arrives.
     */
    private void initList(){
        ArrayList<String> list= getIntent().getStringArrayListExtra("list");
        adapter=new SelectDraftAdapter(this);
        title_listView.setAdapter(adapter);
        title_listView.setOnItemClickListener(this);
        adapter.setData(list,false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_draft);
        // Binding must come before initList, which reads title_listView.
        ButterKnife.bind(this);
        initList();
        setFinishOnTouchOutside(true);
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("bean", adapter.getItem(position));
        setResult(RESULT_OK, intent);
        finish();
    }

}
