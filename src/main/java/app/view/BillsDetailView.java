/*
 * A single callback that passes a bill detail bean to the view for display.
 */
package app.view;

import com.dormera.composition.bean.BillsDetailBean;

public interface BillsDetailView {

    //显示费用详情页
    void renderPageByData(BillsDetailBean detailBean);


}
