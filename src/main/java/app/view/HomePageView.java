/*
 * Callbacks for the home page: refresh bar control and rendering of the page bean with an open
 * flag, a notice list and a red-package bean.
 */
package app.view;

import com.dormera.composition.bean.FirstPageBean;
import com.dormera.composition.bean.HomeRedpackageBean;
import com.dormera.composition.bean.NoticeBean;

import java.util.List;

public interface HomePageView {
    void showRefreshBar();

    void renderPageByData(FirstPageBean firstPageBean, boolean isOpen);

    void renderNoticeList(List<NoticeBean> notices);

    void stopRefreshBar();

    void renderRedpackage(HomeRedpackageBean redPackageBean);
}
