/*
 * Shows the user's saved compositions and teachers as two tabs, each a fragment in a ViewPager,
 * with an edit mode switched by the title bar's right-hand text. The edit state is kept in that
 * text view's tag: "1" means not editing and "0" means editing. setEditMode updates the label, the
 * bottom action bar and the current page's fragment, and turns off select-all when leaving edit
 * mode. Select-all and delete act only on the current page, and delete requires at least one
 * selected row. The pager adapter keeps the two fragment fields pointing at the instances the
 * pager actually shows.
 */
package com.dormera.composition.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.dormera.composition.R;
import com.dormera.composition.bean.MyCollectionBean;
import com.dormera.composition.bean.SearchTeacherBean;
import com.dormera.composition.fragment.BaseFragment;
import com.dormera.composition.fragment.CollectCompFragment;
import com.dormera.composition.fragment.CollectTeacherFragment;
import com.dormera.composition.widget.CommonTabLayout;
import com.dormera.composition.widget.CustomTabEntity;
import com.dormera.composition.widget.OnTabSelectListener;
import com.dormera.composition.widget.TabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏界面
 */

public class CollectionActivity extends BaseActivity {

    @BindView(R.id.cate_title)
    View cate_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_right_text)
    RelativeLayout rl_right_text;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.iv_select)
    ImageView iv_select;
    @BindView(R.id.btn_select_all)
    TextView btn_select_all;
    @BindView(R.id.collectListCommonTab)
    CommonTabLayout collectListCommonTab;
    @BindView(R.id.collectListViewPager)
    ViewPager collectListViewPager;

    /**
     * These fields are reassigned by the pager adapter, and edit, select-all and delete all reach
     * the pages through them.
     */
    CollectCompFragment collectCompFragment;
    CollectTeacherFragment collectTeacherFragment;
    CollectionPagerAdapter pagerAdapter;

    /**
     * The length of this array sets both the number of tabs and the pager's page count.
     */
    String[] tabTitles = new String[]{"作文", "老师"};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        ButterKnife.bind(this);
        setUpTranslucentStatus(cate_title);
        initTitleBar();
    }

    /**
     * Setting the tag to "0" while editing means the next tap on the right-hand text computes
     * isEdit as false and leaves edit mode.
     */
    private void setEditMode(boolean isEdit) {
        tv_right_text.setTag(isEdit ? "0" : "1");
        tv_right_text.setText(isEdit ? "取消" : "编辑");
        ll_bottom.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        if (collectListViewPager.getCurrentItem() == 0) {
            collectCompFragment.setEditStatus(isEdit);
        } else {
            collectTeacherFragment.setEditStatus(isEdit);
        }
        if (!isEdit) {
            selectAll(false);
        }
    }

    /**
     * The screen starts out of edit mode, with tag "1" and the label "编辑".
     */
    private void initTitleBar() {
        tv_title.setText("我的收藏");
        rl_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("编辑");
        tv_right_text.setTag("1");
        initTabs();
    }

    /**
     * Creates the initial instances. getItem reuses them, and instantiateItem may replace them
     * with fragments the fragment manager restored.
     */
    private void initFragments() {
        collectCompFragment = CollectCompFragment.newInstance(null);
        collectTeacherFragment = CollectTeacherFragment.newInstance(null);
    }

    /**
     * Fragments are created before the adapter is attached, so getItem hands out these instances
     * instead of making new ones.
     */
    private void initTabs() {
        pagerAdapter = new CollectionPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], 0, 0));
        }
        collectListCommonTab.setTabData(tabEntities);
        initFragments();
        collectListViewPager.setAdapter(pagerAdapter);
        // Tab taps move the pager, and page changes move the tab back, which keeps the two in
        // sync.
        collectListCommonTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                collectListViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        collectListViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                collectListCommonTab.setCurrentTab(position);
                //切换页面时退出编辑状态
                updatePageEditState(false, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The "type" extra chooses the starting tab and defaults to 0, the compositions tab.
        collectListViewPager.setCurrentItem(getIntent().getIntExtra("type", 0));
    }

    /**
     * 通知子Fragment更新是否可编辑状态
     */
    private void updatePageEditState(boolean isEdit, int position) {
        if (position == 1) {
            collectCompFragment.setEditStatus(isEdit);
        } else {
            collectTeacherFragment.setEditStatus(isEdit);
        }
        setEditMode(isEdit);//头部布局刷新
    }

    @OnClick({R.id.rl_back, R.id.rl_right_text, R.id.rl_select_all, R.id.btn_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                this.finish();
                break;
            case R.id.rl_right_text:
                // Tag "1" (not editing) makes isEdit true, so the tap enters edit mode; tag "0"
                // makes the tap leave it.
                boolean isEdit = "1".equals((String) tv_right_text.getTag());
                setEditMode(isEdit);
                break;
            case R.id.rl_select_all:
                // The label reads "全选" when the rows are not all selected, so the tap selects
                // everything; otherwise it deselects everything.
                selectAll("全选".equals(btn_select_all.getText().toString()));
                break;
            case R.id.btn_delete:
                boolean boo = deleteItems();
                if (boo) {
                    // Right after a delete the tag is "0", so this passes false and leaves edit
                    // mode, which also hides the bottom bar.
                    setEditMode("1".equals((String) tv_right_text.getTag()));//删除后.需要将底部布局去掉
                }
                break;
        }
    }

    /**
     * Forwards the choice to the current page's fragment, then flips the button text and the check
     * icon to match.
     */
    public void selectAll(boolean select) {
        if (collectListViewPager.getCurrentItem() == 0) {
            collectCompFragment.selectAll(select);
        } else {
            collectTeacherFragment.selectAll(select);
        }
        btn_select_all.setText(select ? "取消全选" : "全选");
        iv_select.setSelected(select);
        iv_select.setImageResource(select ? R.mipmap.msg_select_icon : R.mipmap.msg_unselect_icon);
    }

    /**
     * Collects the sign or tid of the selected rows on the current page only to check that
     * something is selected; the fragment carries out the deletion itself. For example, three rows
     * with one selected give a size of 1, so deletion goes ahead. With none selected, a toast is
     * shown and false is returned.
     */
    public boolean deleteItems() {
        int currentIndex = collectListViewPager.getCurrentItem();
        JSONArray sign = new JSONArray();
        JSONArray tids = new JSONArray();
        if (currentIndex == 0) {
            List<MyCollectionBean> collectionList = collectCompFragment.getFragData();
            for (int i = 0; i < collectionList.size(); i++) {
                if (collectionList.get(i).selected) {
                    sign.add(collectionList.get(i).sign);
                }
            }
        } else {
            List<SearchTeacherBean> collectionList = collectTeacherFragment.getFragData();
            for (int i = 0; i < collectionList.size(); i++) {
                if (collectionList.get(i).selected) {
                    tids.add(collectionList.get(i).tid);
                }
            }
        }
        if (sign.size() == 0 && tids.size() == 0) {
            showToast("请至少选择一条信息");
            return false;
        }
        if (currentIndex == 0) {
            collectCompFragment.deleteItems();
        } else {
            collectTeacherFragment.deleteItems();
        }
        return true;
    }


    /**
     * Serves the two collection fragments, and the page titles come from tabTitles.
     */
    private class CollectionPagerAdapter extends FragmentPagerAdapter {

        public CollectionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The pager may hand back fragments restored by the fragment manager; keep the fields
            // on those.
            Object item = super.instantiateItem(container, position);
            // Positions other than 0 and 1 leave both fields unchanged.
            if (position == 0) {
                collectCompFragment = (CollectCompFragment) item;
            } else if (position == 1) {
                collectTeacherFragment = (CollectTeacherFragment) item;
            }
            return item;
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    if (collectCompFragment == null) {
                        collectCompFragment = CollectCompFragment.newInstance(null);
                    }
                    fragment = collectCompFragment;
                    break;
                case 1:
                    if (collectTeacherFragment == null) {
                        collectTeacherFragment = CollectTeacherFragment.newInstance(null);
                    }
                    fragment = collectTeacherFragment;
                    break;
            }
            return fragment;
        }
    }

}
