/*
 * One callback that passes a VipProductBean to the view for display.
 */
package app.view;

import com.dormera.composition.bean.VipProductBean;

public interface VipProductView {
    void updateVipProductData(VipProductBean data);
}
