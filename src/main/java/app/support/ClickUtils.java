/*
 * Debounces clicks using one static timestamp shared by every caller.
 */
package app.support;

public class ClickUtils {

    private static long lastClickTime;

    /**
     * 两次点击间隔不到 500 毫秒时为连击
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        // Only accepted clicks advance this: a click at 1000 ms passes, 1300 ms is rejected, and
        // 1600 ms passes because 1000 was kept.
        lastClickTime = time;
        return false;
    }
}
