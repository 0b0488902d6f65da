/*
 * Two payload-free callbacks reporting whether an alteration succeeded or failed.
 */
package app.view;

public interface AlterStatusView {

    void alterSuccess();

    void alterFail();

}
