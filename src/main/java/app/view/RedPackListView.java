/*
 * Refresh bar control and rendering of one page of red packets with a next-page flag.
 */
package app.view;

import com.dormera.composition.bean.RedPackBean;

import java.util.List;

public interface RedPackListView {

    void showRefreshBar();

    void stopRefreshBar();

    void renderPageByData(List<RedPackBean> data, boolean haveNextPage);

}
