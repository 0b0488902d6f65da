/*
 * Declares the steps for producing a dialog view: build methods create its parts, refresh methods
 * update them, and getView returns the result.
 */
package com.mylhyl.circledialog;

import android.view.View;

public interface DialogViewBuilder {
    View getView();

    void buildRoot();

    void buildTitle();

    void buildText();

    void buildSingleButton();

    void buildMultipleButton();

    void buildItems();

    void buildItemsButton();

    void buildProgress();

    void buildInput();

    void refreshText();

    void refreshItems();

    void refreshProgress();

    void regInputListener();
}
