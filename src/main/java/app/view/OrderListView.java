/*
 * Callbacks for orders: refresh bar, success signals for teacher change, deletion and back
 * request, and rendering of order and unpaid-order pages with next-page flags.
 */
package app.view;

import com.dormera.composition.bean.OrderListBean;
import com.dormera.composition.bean.UnPayOrderBean;

import java.util.List;

public interface OrderListView {

    void showRefreshBar();

    void stopRefreshBar();

    void changeTeacherSuccess();

    void deleteCompSuccess();

    void requestBackSuccess();

    void renderPageByData(List<OrderListBean> list, boolean haveNextPage);

    void renderPageByUnPayData(List<UnPayOrderBean> list, boolean haveNextPages);
}
