/*
 * Bundles the composition, praise and teacher parts of one review detail; each part starts as an
 * empty instance, not null.
 */
package com.dormera.composition.bean;

import java.io.Serializable;

/**
 * 点评详情
 */
public class CommentCompDetailBean implements Serializable {

    public CommentCompBean compBean = new CommentCompBean();

    public CommentCompPraiseBean praiseBean = new CommentCompPraiseBean();

    public CommentCompTeacherBean teacherBean = new CommentCompTeacherBean();
}
