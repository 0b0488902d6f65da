/*
 * Refresh bar control, delete success or failure, and paged rendering of SearchTeacherBean items
 * with a next-page flag.
 */
package app.view;

import com.dormera.composition.bean.SearchTeacherBean;

import java.util.List;

public interface TeacherSearchView {

    void showRefreshBar();

    void stopRefreshBar();

    void deleteSuccess();

    void deleteFail();

    void renderPageByData(List<SearchTeacherBean> list, boolean hasNextPage);

}
