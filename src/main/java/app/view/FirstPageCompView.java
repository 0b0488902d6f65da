/*
 * Callbacks for refresh bar control, toasts, and rendering one page of composition items with a
 * next-page flag.
 */
package app.view;

import com.dormera.composition.bean.FirstPageCompBean;

import java.util.List;

public interface FirstPageCompView {

    void showRefreshBar();

    void stopRefreshBar();

    void showToast(String id);

    void renderPageByData(List<FirstPageCompBean> oppointCompBeen, boolean haveNextPage);

}
