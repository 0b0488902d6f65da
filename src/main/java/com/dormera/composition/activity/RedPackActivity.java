/*
 * Shows the user's red packets on a screen with three tabs (unused, used, expired), each backed by
 * its own fragment in a ViewPager. onCreate inflates the layout and binds views, then initViews
 * builds the tab entries, creates the fragments and links the tab bar and pager so that selecting
 * either one moves the other to the same index. The back button closes the screen, and the
 * right-hand text opens the usage instructions.
 */
package com.dormera.composition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.composition.R;
import com.dormera.composition.fragment.BaseFragment;
import com.dormera.composition.fragment.UnefficacyRedPackFragment;
import com.dormera.composition.fragment.UsedRedPackFragment;
import com.dormera.composition.fragment.ValidityRedPackFragment;
import com.dormera.composition.widget.CommonTabLayout;
import com.dormera.composition.widget.CustomTabEntity;
import com.dormera.composition.widget.OnTabSelectListener;
import com.dormera.composition.widget.TabEntity;

import java.util.ArrayList;

public class RedPackActivity extends BaseActivity
{
    @BindView(R.id.rl_right_text)
    RelativeLayout rl_right_text;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    //tablayout
    String[] tabTitles = new String[]{"未使用", "已使用", "已过期"};

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.rl_title)
    View rl_title;

    @BindView(R.id.redPackCommonTab)
    CommonTabLayout redPackCommonTab;
    @BindView(R.id.redPackViewPager)
    ViewPager redPackViewPager;

    /**
     * Filled once in initViews with one entry per title; entry i matches pager page i, which keeps
     * the two listeners in step.
     */
    private ArrayList<CustomTabEntity> tabEntities =new ArrayList<>();

    //内容展示
    RedPackPagerAdapter pagerAdapter;
    /**
     * Created eagerly in initFragments; getItem also recreates any of these that is still null.
     */
    ValidityRedPackFragment validityFragment;
    UsedRedPackFragment usedFragment;
    UnefficacyRedPackFragment unefficacyFragment;

    /**
     * Runs before the adapter is attached, so the pager's first getItem calls hand out these
     * instances rather than building new ones.
     */
    private void initFragments()
    {
        validityFragment = ValidityRedPackFragment.newInstance(null);
        usedFragment = UsedRedPackFragment.newInstance(null);
        unefficacyFragment = UnefficacyRedPackFragment.newInstance(null);

    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every bound view in it;
        // setUpTranslucentStatus receives rl_title, so it has to follow the bind.
        setContentView(R.layout.activity_red_pack);
        ButterKnife.bind(this);
        setUpTranslucentStatus(rl_title);
        initViews();
    }

    private void initViews()
    {
        // The adapter uses the activity's support FragmentManager, which holds the page fragments.
        pagerAdapter = new RedPackPagerAdapter(getSupportFragmentManager());
        mTitle.setText("我的红包");
        rl_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("使用说明");
        //设置tab
        for(int i=0;i<tabTitles.length;i++)
        {
            tabEntities.add(new TabEntity(tabTitles[i],0,0));
        }
        redPackCommonTab.setTabData(tabEntities);
        //设置fragment
        initFragments();
        redPackViewPager.setAdapter(pagerAdapter);

        //tab点击事件
        redPackCommonTab.setOnTabSelectListener(new OnTabSelectListener()
        {
            @Override
            public void onTabSelect(int position)
            {
                redPackViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position)
            {

            }
        });
        redPackViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                redPackCommonTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
        // Starts on page 0, the unused tab.
        redPackViewPager.setCurrentItem(0);
    }


    /**
     * One handler for both bound click targets, told apart by view id: rl_back finishes the
     * activity, rl_right_text opens RedPackUseInstruction on top of it.
     */
    @OnClick({R.id.rl_back, R.id.rl_right_text})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right_text:
                Intent mIntent = new Intent(this, RedPackUseInstruction.class);
                startActivity(mIntent);
                break;
        }
    }

    /**
     * Page count and titles come from tabTitles, so index 0, 1 and 2 map to the validity, used and
     * unefficacy fragments, and getPageTitle returns the title at the same index.
     */
    private class RedPackPagerAdapter extends FragmentPagerAdapter
    {
        public RedPackPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public int getCount()
        {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position)
        {
            // Stays null for any position other than 0, 1 or 2; getCount, the length of tabTitles
            // (3), keeps the pager inside that range.
            BaseFragment fragment = null;
            switch (position)
            {
                case 0:
                    if (validityFragment == null)
                    {
                        validityFragment = ValidityRedPackFragment.newInstance(null);
                    }
                    fragment = validityFragment;
                    break;
                case 1:
                    if (usedFragment == null)
                    {
                        usedFragment = UsedRedPackFragment.newInstance(null);
                    }
                    fragment = usedFragment;
                    break;
                case 2:
                    if (unefficacyFragment == null)
                    {
                        unefficacyFragment = UnefficacyRedPackFragment.newInstance(null);
                    }
                    fragment = unefficacyFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return tabTitles[position];
        }
    }
}
