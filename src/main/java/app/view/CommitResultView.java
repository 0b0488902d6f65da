/*
 * Callbacks reporting whether a submission succeeded, with a message on failure.
 */
package app.view;

/**
 * 提交回调
 */
public interface CommitResultView {

    void commitSuccess();

    void commitFail(String msg);
}
