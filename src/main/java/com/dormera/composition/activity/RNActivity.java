/*
 * Hosts the React Native component registered as "RNApp" in an activity.
 */
package com.dormera.composition.activity;

import com.facebook.react.ReactActivity;

public class RNActivity extends ReactActivity {
    @Override
    protected String getMainComponentName() {
        return "RNApp";
    }
}
