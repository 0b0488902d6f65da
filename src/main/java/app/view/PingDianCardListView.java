/*
 * Refresh bar control, paged card list rendering, and passing one PingDianCard on to the buy step.
 */
package app.view;

import com.dormera.composition.bean.PingDianCard;

import java.util.List;

public interface PingDianCardListView {

    void showRefreshBar();

    void stopRefreshBar();

    void parsePingDianCardList(List<PingDianCard> pingDianCardList, boolean isHasNextPage);


    void skipToBuyCard(PingDianCard pingDianCard);
}
