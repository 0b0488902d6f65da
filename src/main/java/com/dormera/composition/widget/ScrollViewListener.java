package com.dormera.composition.widget;

/**
 * Receives an ObservableScrollView's new and previous scroll positions.
 */
public interface ScrollViewListener {

    void onScrollChanged(ObservableScrollView scrollView,
                         int x, int y, int oldx, int oldy);

}
