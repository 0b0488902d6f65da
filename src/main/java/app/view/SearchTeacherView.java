/*
 * Callbacks for a teacher search list: refresh bar, end of loading, teacher change success,
 * toasts, and paged rendering with a next-page flag.
 */
package app.view;

import com.dormera.composition.bean.SearchTeacherBean;

import java.util.List;

public interface SearchTeacherView {

    void showRefreshBar();

    void stopRefreshBar();

    void hideLoading();

    void changeTeacherSuccess();

    void showToast(String message);

    void renderPageByData(List<SearchTeacherBean> list, boolean haveNextPage);

}
