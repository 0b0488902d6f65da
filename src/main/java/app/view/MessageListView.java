/*
 * Callbacks for a paged message list: refresh bar, delete result, and page rendering with a
 * next-page flag.
 */
package app.view;

import com.dormera.composition.bean.MessageBean;

import java.util.List;

public interface MessageListView {

    void showRefreshBar();

    void stopRefreshBar();

    void deleteSuccess();

    void deleteFail();

    void renderPageByData(List<MessageBean> list, boolean hasNextPage);

}
