/*
 * Callbacks for composition submission: loading state, upload failure or uploaded path, files to
 * commit, and past titles.
 */
package app.view;

import com.dormera.composition.bean.OldTitles;

import java.util.List;

/**
 * 作文提交
 */
public interface CompositionSubmitView {
    void showLoading();

    void hideLoading();
    void uploadFail(String msg);
    void uploadSuccess(String path);
    void commitComp(List<String> files);
    void setOldTitles(List<OldTitles> titles);
}
