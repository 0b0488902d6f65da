/*
 * Switches among fragments in one container by showing a single fragment and hiding all the
 * others. The constructor adds every fragment to the container hidden and then shows the first
 * one. Later switches only change visibility, and currentTab keeps the last index shown.
 */
package com.dormera.composition.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

public class TabFragmentHelper {
    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments;
    private int containerId;
    private int currentTab;

    public TabFragmentHelper(FragmentManager fragmentManager, int containerId, ArrayList<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.fragments = fragments;
        initTabs();
    }

    private void initTabs() {
        for (Fragment fragment : this.fragments) {
            // Each fragment is added and hidden in its own committed transaction.
            this.fragmentManager.beginTransaction().add(this.containerId, fragment).hide(fragment).commit();
        }
        // With an empty list the loop does nothing and currentTab stays 0.
        setFragments(0);
    }

    public Fragment getCurrentFragment() {
        // Valid only while the last index given to setFragments lies inside the list.
        return this.fragments.get(this.currentTab);
    }

    public int getCurrentTab() {
        return this.currentTab;
    }

    public void setFragments(int index) {
        // One transaction per fragment: index 2 of 4 shows fragment 2 and hides 0, 1 and 3, and an
        // index outside the list hides them all.
        for (int i = 0; i < this.fragments.size(); i++) {
            FragmentTransaction transaction = this.fragmentManager.beginTransaction();
            Fragment fragment = (Fragment) this.fragments.get(i);
            if (i == index) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            transaction.commit();
        }
        this.currentTab = index;
    }
}
