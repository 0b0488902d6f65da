/*
 * Callbacks to render either an uncommented or a commented bean, report a render failure, and
 * drive voice playback state.
 */
package app.view;

import com.dormera.composition.bean.CommentCompDetailBean;
import com.dormera.composition.bean.UnCommentCompDetailBean;

public interface CommentCompDetailView {

    void renderData(UnCommentCompDetailBean bean);

    void renderFailed(String message);

    void renderData(CommentCompDetailBean bean);

    void setPlaying(boolean hasPlayVoice);

    void startPlayVoice();
}
