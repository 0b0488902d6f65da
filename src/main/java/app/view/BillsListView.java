package app.view;

import com.dormera.composition.bean.BillsBean;

import java.util.List;

/**
 * 提现记录
 */
public interface BillsListView {

    //显示刷新控件
    void showRefreshBar();

    //不显示刷新控件
    void stopRefreshBar();

    //显示费用列表
    void renderPageByData(List<BillsBean> beans, boolean canLoadMore);


}
