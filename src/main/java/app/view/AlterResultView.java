/*
 * Two callbacks that report an alteration's success or failure, with no payload.
 */
package app.view;

public interface AlterResultView {

    void alterSuccess();

    void alterFail();

}
