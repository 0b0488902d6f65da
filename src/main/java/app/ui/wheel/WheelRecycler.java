/*
 * Keeps item views taken off a wheel's LinearLayout so they can be used again, in two lazily
 * created queues. Views whose index lies inside the adapter's range, or any view on a cyclic
 * wheel, go to items. Views outside the range on a non-cyclic wheel go to emptyItems. recycleItems
 * removes every child outside a given ItemsRange, files each one by its index, and returns the
 * adapter index of the new first child. getItem and getEmptyItem then hand back the oldest cached
 * view, or null.
 */
package app.ui.wheel;

import android.view.View;
import android.widget.LinearLayout;

import com.dormera.composition.widget.wheel.widget.views.WheelView;

import java.util.LinkedList;
import java.util.List;

public class WheelRecycler {

    private WheelView wheel;
    private List<View> items;
    private List<View> emptyItems;

    public WheelRecycler(WheelView wheel) {
        this.wheel = wheel;
    }

    /**
     * The list is created on first use, and the caller must store the returned list, since a new
     * one replaces null.
     */
    private List<View> appendView(View view, List<View> in) {
        if (in == null) {
            in = new LinkedList<>();
        }
        in.add(view);
        return in;
    }

    /**
     * Takes views from the head, so the oldest view is reused first; a null or empty list gives
     * null.
     */
    private View pollView(List<View> out) {
        if (out != null && out.size() > 0) {
            View result = out.get(0);
            out.remove(0);
            return result;
        }
        return null;
    }

    private void recycleView(View view, int index) {
        int count = wheel.getViewAdapter().getItemsCount();

        // Only non-cyclic wheels have empty slots. On a cyclic wheel every index maps onto a real
        // item, so its views go to the item cache.
        if ((index < 0 || index >= count) && !wheel.isCyclic()) {
            // empty view
            emptyItems = appendView(view, emptyItems);
        } else {
            while (index < 0) {
                index = count + index;
            }
            index %= count;
            items = appendView(view, items);
        }
    }

    /**
     * 清空所有缓存的 view
     */
    public void clearAll() {
        // The null checks are needed because neither list exists until the first view of its kind
        // is recycled.
        if (items != null) {
            items.clear();
        }
        if (emptyItems != null) {
            emptyItems.clear();
        }
    }

    /**
     * 从 emptyItems 里面取出一个缓存的 view，没有则返回 null
     */
    public View getEmptyItem() {
        return pollView(emptyItems);
    }

    /**
     * 从 items 里面取出一个缓存的 view，没有则返回 null
     */
    public View getItem() {
        return pollView(items);
    }

    /**
     * 移除并回收 layout 中不在 range 范围内的子 view，返回更新后的首个元素下标
     */
    public int recycleItems(LinearLayout layout, int firstItemIndex, ItemsRange range) {
        int index = firstItemIndex;
        // i grows only when a child is kept, because removing child i shifts the next child into
        // slot i.
        for (int i = 0; i < layout.getChildCount(); ) {
            if (!range.contains(index)) {
                // 范围外的，就全部remove掉
                recycleView(layout.getChildAt(i), index);
                layout.removeViewAt(i);
                // 首个元素（头部元素）被清除了，那么后面元素就需要往前平移
                // 否则就把下标递增一下，继续核查子元素
                if (i == 0) {
                    // first item
                    firstItemIndex++;
                }
            } else {
                // 最为正常的情况，就是循环下一个罢了
                i++;
            }
            // index moves on every pass, so it always holds the adapter index of the child now at
            // position i.
            index++;
        }
        return firstItemIndex;
    }
}
