package com.kingja.loadsir.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.kingja.loadsir.callback.Callback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadServiceTest {

    public static class NoDataCallback extends Callback {
        @Override
        protected int onCreateView() {
            return android.R.layout.simple_list_item_1;
        }
    }

    @Test
    public void registeredViewGivesWayToTheCallbackPageUntilSuccessAndThePageAsksForAReload() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout parent = new LinearLayout(context);
        View list = new View(context);
        parent.addView(new View(context));
        parent.addView(list);
        final int[] reloads = {0};
        LoadSir.beginBuilder().addCallback(new NoDataCallback()).commit();

        LoadService loadService = LoadSir.getDefault().register(list, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                reloads[0]++;
            }
        });
        FrameLayout frame = (FrameLayout) parent.getChildAt(1);
        assertSame(frame, list.getParent());

        loadService.showCallback(NoDataCallback.class);
        View page = frame.getChildAt(1);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, page.getVisibility());
        assertTrue(page.performClick());
        assertEquals(1, reloads[0]);

        loadService.showSuccess();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, page.getVisibility());
    }
}
