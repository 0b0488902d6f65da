package com.dormera.composition.widget;

/**
 * Reports the tab position when it is selected or selected again.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
