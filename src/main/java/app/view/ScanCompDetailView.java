/*
 * Callbacks that render a ScanCompDetailBean and report add success, cancel success or an error
 * message.
 */
package app.view;

import com.dormera.composition.bean.ScanCompDetailBean;

public interface ScanCompDetailView {

    void renderPageByData(ScanCompDetailBean bean);

    void addSuccess();
    void cancelSuccess();
    void showErrorInfo(String msg);
}
