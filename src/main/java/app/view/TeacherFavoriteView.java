/*
 * Refresh bar control, paged rendering of teacher items with a next-page flag, and a delete
 * success signal.
 */
package app.view;

import com.dormera.composition.bean.SearchTeacherBean;

import java.util.List;

public interface TeacherFavoriteView {

    void showRefreshBar();

    void stopRefreshBar();

    void renderPageByData(List<SearchTeacherBean> list, boolean haveNextPage);

    void deleteSuccess();

}
