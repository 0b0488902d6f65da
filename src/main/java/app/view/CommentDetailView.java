/*
 * One callback that gives the view a comment detail bean to render.
 */
package app.view;

import com.dormera.composition.bean.CommentDetailBean;

/**
 * 点评详情
 */
public interface CommentDetailView {

    void renderPageByData(CommentDetailBean bean);
}
