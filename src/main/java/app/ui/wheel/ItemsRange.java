package app.ui.wheel;

/**
 * A run of count wheel positions starting at first (which may be negative on a cyclic wheel).
 */
public class ItemsRange {
    private final int first;
    private final int count;

    public ItemsRange(int first, int count) {
        this.first = first;
        this.count = count;
    }

    public int getFirst() {
        return first;
    }

    /**
     * The range is inclusive. With count 0 this is first - 1, so contains is always false.
     */
    public int getLast() {
        return first + count - 1;
    }

    public boolean contains(int index) {
        return index >= first && index <= getLast();
    }
}
