/*
 * Callbacks for a teacher detail screen: refresh bar control, the brief info bean, and a list of
 * GoodServerBean items with a flag for loading more.
 */
package app.view;

import com.dormera.composition.bean.GoodServerBean;
import com.dormera.composition.bean.TeacherDetailInfoBean;

import java.util.List;

public interface TeacherDetailView {

    //显示刷新控件
    void showRefreshBar();

    //不显示刷新控件
    void stopRefreshBar();

    //显示老师简介页
    void renderBriefPageByData(TeacherDetailInfoBean briefPageData);

    //老师介绍页信息初始化
    void renderGoodServer(List<GoodServerBean> beans, boolean canLoadMore);


}
