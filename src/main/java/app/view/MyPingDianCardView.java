/*
 * Callbacks for refresh bar control and two paged card lists, PingDianCard and MyPdCardBean items,
 * each delivered with a flag for a further page.
 */
package app.view;

import com.dormera.composition.bean.MyPdCardBean;
import com.dormera.composition.bean.PingDianCard;

import java.util.List;

public interface MyPingDianCardView {

    void showRefreshBar();

    void stopRefreshBar();

    void parsePingDianCardList(List<PingDianCard> pingDianCardList, boolean next);

    void parseMyPingDianCardList(List<MyPdCardBean> myPdCardBeanList, boolean next);

}
