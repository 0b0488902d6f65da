/*
 * Maps comment-related replies into beans, each method reading the list or object stored under one
 * key of the top-level object. Most methods fall back to an empty list or a fresh bean when that
 * key is missing, so callers get a non-null value. parseTeacherDetailInfo returns the parsed value
 * as it is, which may be null. Every method first parses result as an object and then reads from
 * it, so result must be JSON object text.
 */
package app.network.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dormera.composition.bean.CommentCompBean;
import com.dormera.composition.bean.CommentCompDetailBean;
import com.dormera.composition.bean.CommentCompPraiseBean;
import com.dormera.composition.bean.CommentCompTeacherBean;
import com.dormera.composition.bean.GoodServerBean;
import com.dormera.composition.bean.SearchTeacherBean;
import com.dormera.composition.bean.TeacherDetailInfoBean;
import com.dormera.composition.bean.UnCommentCompDetailBean;

import java.util.ArrayList;
import java.util.List;

public class CommentJsonParser extends BaseJsonParser {
    /**
     * 搜索名师
     */
    public List<SearchTeacherBean> parseTeacherList(String result) {
        List<SearchTeacherBean> cbs = new ArrayList<>();
        JSONObject jsonObject = JSON.parseObject(result);
        // slist is read as an array; a missing key gives null from parseArray, which leaves the
        // empty list in place.
        List<SearchTeacherBean> d = JSON.parseArray(jsonObject.getString("slist"), SearchTeacherBean.class);
        if (d != null) {
            cbs = d;
        }
        return cbs;

    }

    /**
     * 最佳服务
     */
    public List<GoodServerBean> parseGoodServerList(String result) {
        List<GoodServerBean> cbs = new ArrayList<>();
        JSONObject jsonObject = JSON.parseObject(result);
        // clist works the same way as slist above, mapped to GoodServerBean.
        List<GoodServerBean> d = JSON.parseArray(jsonObject.getString("clist"), GoodServerBean.class);
        if (d != null) {
            cbs = d;
        }
        return cbs;

    }

    public CommentCompDetailBean parseCommentDetailInfo(String result) {
        CommentCompDetailBean b = new CommentCompDetailBean();
        JSONObject jsonObject = JSON.parseObject(result);
        // The three parts are parsed separately from dlist, appraise and tlist; any missing part
        // leaves the matching field of b at its default while the others are still filled.
        CommentCompBean c = JSON.parseObject(jsonObject.getString("dlist"), CommentCompBean.class);
        CommentCompPraiseBean p = JSON.parseObject(jsonObject.getString("appraise"), CommentCompPraiseBean.class);
        CommentCompTeacherBean t = JSON.parseObject(jsonObject.getString("tlist"), CommentCompTeacherBean.class);
        if (c != null) {
            b.compBean = c;
        }
        if (p != null) {
            b.praiseBean = p;
        }
        if (t != null) {
            b.teacherBean = t;
        }
        return b;
    }

    public UnCommentCompDetailBean parseUnCommentDetailInfo(String result) {
        UnCommentCompDetailBean b = new UnCommentCompDetailBean();
        JSONObject jsonObject = JSON.parseObject(result);
        // The dlist object is parsed into the same bean type as the result, so when present it
        // replaces the fresh bean wholesale instead of being copied field by field.
        UnCommentCompDetailBean c = JSON.parseObject(jsonObject.getString("dlist"), UnCommentCompDetailBean.class);
        if (c != null) {
            b = c;
        }
        return b;
    }


    public TeacherDetailInfoBean parseTeacherDetailInfo(String result) {

        JSONObject jsonObject = JSON.parseObject(result);
        return JSON.parseObject(jsonObject.getString("slist"), TeacherDetailInfoBean.class);

    }

}
