package app.ui.wheel;

/**
 * 滚轮上可见项的范围
 */
public class ItemsRange {

    private final int first;
    private final int count;

    public ItemsRange(int first, int count) {
        this.first = first;
        this.count = count;
    }

    public boolean contains(int index) {
        return index >= first && index < first + count;
    }
}
