package com.dormera.composition.widget;

/**
 * Describes a tab by its title plus selected and unselected icons.
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
