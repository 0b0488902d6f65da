/*
 * Update outcome callbacks, where updateFail is overloaded with and without a message.
 */
package app.view;

public interface UpdateStatusView {

    void updateSuccess();

    void updateFail();

    void updateFail(String s);
}
