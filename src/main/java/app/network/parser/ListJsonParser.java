/*
 * Parses list and detail replies into beans. Most methods parse result as an object, read one
 * array key and return an empty list when that key is absent. Several keys are shared across
 * methods: clist feeds five different bean types and slist four. So the method must match the
 * request, not just the key. parseCompDetailInfo and parseWXSignInfo map the whole reply instead.
 * parseSingInfo and parseWXSignInfo have no fallback and can return null.
 */
package app.network.parser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dormera.composition.bean.BillsBean;
import com.dormera.composition.bean.CommentDetailBean;
import com.dormera.composition.bean.FindCompBannerBean;
import com.dormera.composition.bean.FirstPageBean;
import com.dormera.composition.bean.FirstPageCompBean;
import com.dormera.composition.bean.MessageBean;
import com.dormera.composition.bean.MyCollectionBean;
import com.dormera.composition.bean.MyCollectionPageBean;
import com.dormera.composition.bean.MyCommentBean;
import com.dormera.composition.bean.MyPdCardBean;
import com.dormera.composition.bean.OldTitles;
import com.dormera.composition.bean.OrderListBean;
import com.dormera.composition.bean.PingDianCard;
import com.dormera.composition.bean.RedPackBean;
import com.dormera.composition.bean.SaleAfterBean;
import com.dormera.composition.bean.ScanCompDetailBean;
import com.dormera.composition.bean.SearchTeacherBean;
import com.dormera.composition.bean.UnPayOrderBean;
import com.dormera.composition.bean.WeiXinPay;

import java.util.ArrayList;
import java.util.List;

public class ListJsonParser extends BaseJsonParser {
    /**
     * 账单明细
     */
    public List<BillsBean> parseBillsList(String result) {
        List<BillsBean> cbs = new ArrayList<>();
        JSONObject jsonObject = JSON.parseObject(result);
        // mlist must hold a JSON array; a missing key gives null and keeps the empty list.
        List<BillsBean> d = JSON.parseArray(jsonObject.getString("mlist"), BillsBean.class);
        if (d != null) {
            cbs = d;
        }
        return cbs;

    }

    /**
     * 得到轮播
     */
    public FirstPageBean parseFirstPageData(String result) {
        // b starts blank, so a missing rlist or slist leaves only that one field at its default.
        FirstPageBean b = new FirstPageBean();
        JSONObject jsonObject = JSON.parseObject(result);
        // rlist fills compList and slist fills bannerList; each is checked on its own, so either
        // can be present without the other.
        List<FirstPageCompBean> firstPageCompBeans = JSON.parseArray(jsonObject.getString("rlist"), FirstPageCompBean.class);
        List<FindCompBannerBean> bannerBeans = JSON.parseArray(jsonObject.getString("slist"), FindCompBannerBean.class);
        if (firstPageCompBeans != null) {
            b.compList = firstPageCompBeans;
        }
        if (bannerBeans != null) {
            b.bannerList = bannerBeans;
        }
        return b;
    }

    public List<SearchTeacherBean> parseCollectTeacher(String result) {
        List<SearchTeacherBean> cbs = new ArrayList<>();
        JSONObject jsonObject = JSON.parseObject(result);
        // The same slist key that holds banners in parseFirstPageData is mapped to
        // SearchTeacherBean here.
        List<SearchTeacherBean> searchTeacherBeans = JSON.parseArray(jsonObject.getString("slist"), SearchTeacherBean.class);
        if (searchTeacherBeans != null) {
            cbs = searchTeacherBeans;
        }
        return cbs;

    }

    public ScanCompDetailBean parseCompDetailInfo(String result) {
        ScanCompDetailBean bean = new ScanCompDetailBean();
        // The whole reply maps onto the bean; when parseObject yields null, the fresh bean is
        // returned instead.
        ScanCompDetailBean d = JSON.parseObject(result, ScanCompDetailBean.class);
        if (d != null) {
            bean = d;
        }
        return bean;
    }

    /**
     * 评点 消息
     */
    public List<MessageBean> parseMessageList(String result) {
        List<MessageBean> cbs = new ArrayList<>();
        JSONObject jsonObject = JSON.parseObject(result);
        // ilist is read as an array of MessageBean; if it is absent, the empty list is returned.
        List<MessageBean> d = JSON.parseArray(jsonObject.getString("ilist"), MessageBean.class);
        if (d != null) {
            cbs = d;
        }
        return cbs;

    }


    /**
     * 得到我的收藏
     */
    public MyCollectionPageBean parseMyCollectionList(String result) {
        MyCollectionPageBean mcpb = new MyCollectionPageBean();
        JSONObject jsonObject = JSON.parseObject(result);
        List<MyCollectionBean> myCollectionBeans = JSON.parseArray(jsonObject.getString("slist"), MyCollectionBean.class);
        // count is read as a string. A null or empty count keeps whatever myCollection holds in a
        // new MyCollectionPageBean.
        String myCollection = jsonObject.getString("count");
        if (myCollectionBeans != null) {
            mcpb.mList = myCollectionBeans;
        }
        if (!TextUtils.isEmpty(myCollection)) {
            mcpb.myCollection = myCollection;
        }
        return mcpb;
    }


    /**
     * 我的点评卡
     */
    public List<PingDianCard> parsePingDianCardList(String result) {
        List<PingDianCard> cbs = new ArrayList<>();
        JSONObject jsonObject = JSON.parseObject(result);
        // Same clist key as parseMyPingDianCardList, but mapped to PingDianCard, so the two differ
        // only in bean type.
        List<PingDianCard> d = JSON.parseArray(jsonObject.getString("clist"), PingDianCard.class);
        if (d != null) {
            cbs = d;
        }
        return cbs;

    }

    /**
     * 我的点评点评卡
     */
    public List<MyPdCardBean> parseMyPingDianCardList(String result) {
        List<MyPdCardBean> cbs = new ArrayList<>();
        JSONObject jsonObject = JSON.parseObject(result);
        // clist mapped to MyPdCardBean, with the same empty-list fallback.
        List<MyPdCardBean> d = JSON.parseArray(jsonObject.getString("clist"), MyPdCardBean.class);
        if (d != null) {
            cbs = d;
        }
        return cbs;

    }

    public String parseSingInfo(String result) {
        JSONObject jsonObject = JSON.parseObject(result);
        // Returns null when sign is missing; result must be JSON object text.
        return jsonObject.getString("sign");

    }


    /**
     * 微信得到支付信息
     */
    public WeiXinPay parseWXSignInfo(String result) {
        // No fallback: null comes back when result is null or empty.
        return JSON.parseObject(result, WeiXinPay.class);
    }

    /**
     * 优惠券
     */
    public List<RedPackBean> parseRedPackList(String result) {
        List<RedPackBean> cbs = new ArrayList<>();
        JSONObject jsonObject = JSON.parseObject(result);
        // redlist is read as an array; if it is absent, the empty list is returned.
        List<RedPackBean> d = JSON.parseArray(jsonObject.getString("redlist"), RedPackBean.class);
        if (d != null) {
            cbs = d;
        }
        return cbs;

    }

    /**
     * 订单
     */
    public List<OrderListBean> parseOrderStateList(String result) {
        List<OrderListBean> cbs = new ArrayList<>();
        JSONObject jsonObject = JSON.parseObject(result);
        // clist mapped to OrderListBean.
        List<OrderListBean> d = JSON.parseArray(jsonObject.getString("clist"), OrderListBean.class);
        if (d != null) {
            cbs = d;
        }
        return cbs;

    }


    /**
     * 我的点评点评信息
     */
    public List<MyCommentBean> parseMyCommentList(String result) {
        List<MyCommentBean> cbs = new ArrayList<>();
        JSONObject jsonObject = JSON.parseObject(result);
        // alist is read as an array of MyCommentBean.
        List<MyCommentBean> d = JSON.parseArray(jsonObject.getString("alist"), MyCommentBean.class);
        if (d != null) {
            cbs = d;
        }
        return cbs;

    }

    /**
     * 售后
     */
    public List<SaleAfterBean> parseSaleAfter(String result) {
        List<SaleAfterBean> cbs = new ArrayList<>();
        JSONObject jsonObject = JSON.parseObject(result);
        // clist mapped to SaleAfterBean.
        List<SaleAfterBean> d = JSON.parseArray(jsonObject.getString("clist"), SaleAfterBean.class);
        if (d != null) {
            cbs = d;
        }
        return cbs;

    }

    /**
     * 未支付订单
     */
    public List<UnPayOrderBean> parseUnPayOrderList(String result) {
        List<UnPayOrderBean> cbs = new ArrayList<>();
        JSONObject jsonObject = JSON.parseObject(result);
        // clist mapped to UnPayOrderBean.
        List<UnPayOrderBean> d = JSON.parseArray(jsonObject.getString("clist"), UnPayOrderBean.class);
        if (d != null) {
            cbs = d;
        }
        return cbs;

    }

    public CommentDetailBean parseCommentDetailInfo(String result) {
        JSONObject jsonObject = JSON.parseObject(result);
        CommentDetailBean b = new CommentDetailBean();
        // Unlike the list readers, slist is parsed here as a single object; if it is absent, the
        // blank CommentDetailBean is returned.
        CommentDetailBean d = JSON.parseObject(jsonObject.getString("slist"), CommentDetailBean.class);
        if (d != null) {
            b = d;
        }
        return b;

    }

    /**
     * 老称号查询
     */
    public List<OldTitles> parseOldTitle(String result) {
        List<OldTitles> cbs = new ArrayList<>();
        JSONObject jsonObject = JSON.parseObject(result);
        // otlist is read as an array of OldTitles; if it is absent, the empty list is returned.
        List<OldTitles> d = JSON.parseArray(jsonObject.getString("otlist"), OldTitles.class);
        if (d != null) {
            cbs = d;
        }
        return cbs;

    }
}
