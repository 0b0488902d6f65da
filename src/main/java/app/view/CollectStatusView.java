/*
 * Callbacks to pass the current collect status string and show a toast.
 */
package app.view;

public interface CollectStatusView {

    void updateCollectStatus(String nowStatus);

    void showToast(String msg);
}
