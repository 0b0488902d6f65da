/*
 * Refresh bar control, a cancel-back success signal, and paged rendering of after-sale items with
 * a next-page flag.
 */
package app.view;

import com.dormera.composition.bean.SaleAfterBean;

import java.util.List;

public interface SaleAfterListView {

    void showRefreshBar();

    void stopRefreshBar();

    void cancelBackSuccess();

    void renderPageByData(List<SaleAfterBean> list, boolean haveNextPage);
}
