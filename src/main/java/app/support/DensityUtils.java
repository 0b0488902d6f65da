/*
 * Converts dp to pixels and scales sizes from the design to the screen size stored on the
 * application.
 */
package app.support;

import android.content.Context;

import com.dormera.composition.AppApplication;
import com.dormera.composition.bean.ScreenSizeBean;

public class DensityUtils {

    /**
     * 设计稿尺寸 750 x 1334 像素
     */
    private static final float DESIGN_WIDTH = 750f;
    private static final float DESIGN_HEIGHT = 1334f;

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds instead of truncating: 15dp at density 1.5 gives 22.5, which becomes
        // 23.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 设计稿上的宽度换算为当前屏幕的像素
     */
    public static int getCurrentWidth(int designWidth) {
        ScreenSizeBean screenSize = AppApplication.getInstance().getScreenSize();
        // For example, 375 on a screen 1080 pixels wide gives 375 * 1080 / 750 = 540.
        return (int) (designWidth * screenSize.screenWidth / DESIGN_WIDTH);
    }

    /**
     * 设计稿上的高度换算为当前屏幕的像素
     */
    public static int getCurrentHeight(int designHeight) {
        ScreenSizeBean screenSize = AppApplication.getInstance().getScreenSize();
        return (int) (designHeight * screenSize.screenHeight / DESIGN_HEIGHT);
    }

    /**
     * 拍照页底部缩略图的高度，与缩略图一样为 100dp
     */
    public static int getCameraPhotoAreaHeight() {
        // Uses the application as the context, so it works without an activity.
        return dip2px(AppApplication.getInstance(), 100);
    }
}
