/*
 * Flags for which overlay tips to show after details are viewed on the feature introduction page;
 * all seven start false and stay false until set.
 */
package com.dormera.composition.bean;

import java.io.Serializable;

/**
 * 功能介绍页点击查看详情之后，显示的各项蒙板布尔值实体类
 */
public class GuideShowDetailBean implements Serializable {

    public boolean find_comp_good_tip = false;
    public boolean find_comp_teacher_tip = false;
    public boolean find_comp_my_comment_tip = false;
    public boolean correct_comp_filter_tea_tip = false;
    public boolean correct_com_select_tea_tip = false;
    public boolean commit_comp_select_draft_tip = false;
    public boolean mine_correct_tip = false;

}
