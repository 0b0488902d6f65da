/*
 * Callbacks reporting a card exchange's success or failure message, plus a user info render.
 */
package app.view;

public interface PingDianExchangeView {
    void userInfoRender();

    void onExchangePingDianCardFaild(String s);

    void onExchangePingDianCardSuccess();
}
