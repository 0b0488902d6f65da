/*
 * Refresh bar control and rendering of one comment page with a next-page flag.
 */
package app.view;

import com.dormera.composition.bean.MyCommentBean;

import java.util.List;

public interface MyCommentListView {

    void showRefreshBar();

    void stopRefreshBar();

    void renderPageByData(List<MyCommentBean> list, boolean haveNextPage);

}
