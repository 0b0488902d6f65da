/*
 * Shows the user's orders on three swipeable pages, one for each entry in titles, with a tab strip
 * kept in step with the pager. The tab listener moves the pager and the pager listener moves the
 * tab, so either gesture updates both. The starting page comes from the intent extra "type". A
 * RESULT_OK result for request code 111 or 112 jumps to page 1 or page 2. TabPagerAdapter hands
 * out the three fragment fields and creates any that is still null.
 */
package com.dormera.composition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.composition.R;
import com.dormera.composition.fragment.CommentedFragment;
import com.dormera.composition.fragment.UnCommentFragment;
import com.dormera.composition.fragment.WaitUploadFragment;
import com.dormera.composition.widget.CommonTabLayout;
import com.dormera.composition.widget.CustomTabEntity;
import com.dormera.composition.widget.OnTabSelectListener;
import com.dormera.composition.widget.TabEntity;

import java.util.ArrayList;

public class OrderListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.orderListViewPager)
    ViewPager orderListViewPager;
    @BindView(R.id.orderListCommonTab)
    CommonTabLayout orderListCommonTab;
    @BindView(R.id.order_title)
    View order_title;

    private ArrayList<CustomTabEntity> tabEntries = new ArrayList<>();
    WaitUploadFragment waitUploadFragment;
    UnCommentFragment unCommentFragment;
    CommentedFragment commentedFragment;
    TabPagerAdapter pagerAdapter;

    /**
     * Sets both the number of tabs and pages and their labels. Indexes 0, 1 and 2 map to the three
     * fragments in getItem.
     */
    String[] titles = {"待付款", "待点评", "已点评"};

    // button点击事件
    @OnClick({R.id.rl_back})
    public void onClick(View v) {


        switch (v.getId()) {
            case R.id.rl_back:
                finish();

                break;

            default:
                break;
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list_activity);
        ButterKnife.bind(this);
        setUpTranslucentStatus(order_title);

        initView();
    }


    private void initView() {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        tv_title.setText("我的订单");

        // Adds one tab entry per title, in the same order as the pages, so a tab's index equals
        // its page's index.
        for (int i = 0; i < titles.length; i++) {
            tabEntries.add(new TabEntity(titles[i], 0, 0));
        }

        orderListCommonTab.setTabData(tabEntries);
        // The fragments are created before the adapter is attached, so getItem normally returns
        // these instances.
        initFragments();

        // 为ViewPager设置适配器
        orderListViewPager.setAdapter(pagerAdapter);
        // 绑定TopTabLayout
        orderListCommonTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab moves the pager, and the resulting onPageSelected sets the same
                // tab again.
                orderListViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // 支持滑动显示标签
        orderListViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                orderListCommonTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Applied after both listeners are set, so changing the page also selects the matching
        // tab. Without the extra, the screen opens on page 0.
        int currentPage = getIntent().getIntExtra("type", 0);
        orderListViewPager.setCurrentItem(currentPage);

    }

    private void initFragments() {
        waitUploadFragment = WaitUploadFragment.newInstance(null);
        unCommentFragment = UnCommentFragment.newInstance(null);
        commentedFragment = CommentedFragment.newInstance(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK leave the current page unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 111 selects page 1 and request code 112 selects page 2, which are
                // the second and third tabs.
                case 111:
                    orderListViewPager.setCurrentItem(1);
                    break;
                case 112:
                    orderListViewPager.setCurrentItem(2);
                default:

            }
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only for a page whose fragment the FragmentManager does
     * not already hold, so pages that already exist are reused.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int i) {
            // Indexes outside 0 to 2 return null, but getCount limits requests to the three
            // titles.
            Fragment fragment = null;
            switch (i) {
                case 0:
                    if (waitUploadFragment == null)
                        waitUploadFragment = WaitUploadFragment.newInstance(null);
                    fragment = waitUploadFragment;
                    break;
                case 1:
                    if (unCommentFragment == null)
                        unCommentFragment = UnCommentFragment.newInstance(null);
                    fragment = unCommentFragment;
                    break;
                case 2:
                    if (commentedFragment == null)
                        commentedFragment = CommentedFragment.newInstance(null);
                    fragment = commentedFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

}
