/*
 * One callback that renders a page of past titles with a load-more flag.
 */
package app.view;

import com.dormera.composition.bean.OldTitles;

import java.util.List;

/**
 * 往年的作文题目
 */
public interface OldTitlesView {

    void renderTitle(List<OldTitles> titles, boolean canLoadMore);
}
