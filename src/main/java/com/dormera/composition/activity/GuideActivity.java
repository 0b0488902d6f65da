/*
 * First-run guide. A ViewPager shows one page per entry of R.array.guide_titles, and each page is
 * inflated from item_guide_page with the title and the text at the same index. The enter button is
 * made visible when the last page is selected and hidden when any other page is. Tapping it saves
 * the app version through PrefsHelper, opens the main screen via helper and finishes this one.
 */
package com.dormera.composition.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dormera.composition.R;
import com.dormera.composition.util.ApkFileUtils;

import app.support.PrefsHelper;

/**
 * 首次运行的引导页：几页介绍，最后一页的“立即体验”记下当前版本（SplashActivity 据此不再打开引导页），进入首页。
 */
public class GuideActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Found by id in onCreate; this screen uses no ButterKnife binding.
     */
    ViewPager vp_guide;
    Button btn_guide_enter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        setTranslucentStatusFlag(true);
        vp_guide = (ViewPager) findViewById(R.id.vp_guide);
        btn_guide_enter = (Button) findViewById(R.id.btn_guide_enter);
        // The activity is the click listener, and onClick tells views apart by id.
        btn_guide_enter.setOnClickListener(this);

        // Both arrays are read once and indexed by page position, so guide_texts needs at least as
        // many entries as guide_titles or a late page throws.
        final String[] titles = getResources().getStringArray(R.array.guide_titles);
        final String[] texts = getResources().getStringArray(R.array.guide_texts);
        vp_guide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count comes from the titles alone.
                return titles.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so identity is the
                // whole test.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated with attachToRoot false and then added by hand, because PagerAdapter
                // expects instantiateItem to add the page itself.
                View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_guide_page, container, false);
                ((TextView) page.findViewById(R.id.tv_guide_title)).setText(titles[position]);
                ((TextView) page.findViewById(R.id.tv_guide_text)).setText(texts[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same view that instantiateItem returned as the key.
                container.removeView((View) object);
            }
        });
        vp_guide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Example: with four titles, only position 3 shows the button, and paging back to
            // position 2 hides it again.
            @Override
            public void onPageSelected(int position) {
                // 最后一页才显示进入按钮
                btn_guide_enter.setVisibility(position == titles.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_guide_enter:
                // Stores the running version as the one whose guide has been seen.
                PrefsHelper.setAppVersion(this, getAppVersion());
                helper.navigateToMainActivity(this, null);
                finish();
                break;
        }
    }

    private String getAppVersion() {
        String versionName = "1.0";
        try {
            // If the lookup throws, the stack trace is printed and "1.0" is returned instead.
            versionName = ApkFileUtils.getPhoneInfo(this, 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
