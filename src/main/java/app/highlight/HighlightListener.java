/*
 * Declares three callbacks: one on show, one on dismiss, and one on a View click.
 */
package app.highlight;

import android.view.View;

public interface HighlightListener {

    void onShow();

    void onDismiss();

    void onHeightlightViewClick(View v);

}
