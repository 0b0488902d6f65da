// Part of the stand-in for the app's server, which cannot be had here (see PingDianServer and the README).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import server.PingDianServer.Call;

/**
 * The app's server calls: one handler per method name. A handler returns BM, which answer() wraps
 * in the {EC, EM, BM} envelope, or, for the calls listed as raw, the whole top-level answer.
 * Order states: 1 unpaid, 2 waiting for review, 3 reviewed, 5 refund asked, 6 refunded,
 * 7 refund refused (still waiting for review).
 */
class Calls {

    interface Handler {
        JSONObject handle(Call c);
    }

    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final Store s;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> raw = new HashSet<>();

    Calls(Store store) {
        s = store;
        // sign-in, SMS, account
        route("sendLogin", this::sendLogin);
        raw("doRefreshToken", this::doRefreshToken);
        raw("oneclick", c -> { throw new Fail("1", "一键登录凭证无法验证"); });
        route("thirdAccountLogin", this::thirdAccountLogin);
        route("thirdAccountLoginBinding", this::thirdAccountLoginBinding);
        route("thirdAccountBinding", this::thirdAccountBinding);
        route("thirdAccountUnBinding", this::thirdAccountUnBinding);
        raw("getSmsCode", this::getSmsCode);
        raw("verifySmsCode", this::verifySmsCode);
        route("sendRegister", this::sendRegister);
        route("findPsw", this::findPsw);
        route("checkStudentPsw", this::checkStudentPsw);
        route("updateStudentpsw", this::updateStudentpsw);
        route("updateStudentPhone", this::updateStudentPhone);
        route("userLogout", this::userLogout);
        // profile
        route("getUserBaseInfo", c -> userJson(need(c), c));
        route("updateStudentInfo", this::updateStudentInfo);
        route("updateUserGender", c -> set(need(c), "sex", c.get("gender")));
        route("updateUserName", c -> set(need(c), "name", c.get("userName")));
        route("uploadHeadImage", this::uploadHeadImage);
        raw("exchangeCard", this::exchangeCard);
        // home, library, collections
        route("getFirstPageList", this::getFirstPageList);
        route("getPublicNotices", c -> obj("nlist", page(s.list("notices"), c, o -> absolute(o, c, "url"))));
        raw("getHomePageRedpacket", this::getHomePageRedpacket);
        raw("reportHomeBannerClick", this::reportHomeBannerClick);
        route("getMsgStatus", this::getMsgStatus);
        route("getCompDetailInfo", this::getCompDetailInfo);
        route("searchCompList", this::searchCompList);
        route("addToCollection", this::addToCollection);
        route("cancelCollection", c -> uncollect(need(c), "collections", "sign", c.get("sign")));
        route("getMyCollectionList", this::getMyCollectionList);
        route("deleteCollectionList", this::deleteCollectionList);
        // teachers
        route("getTeacherList", this::getTeacherList);
        route("getTeacherDetailInfo", this::getTeacherDetailInfo);
        route("getTeacherGoodServerList", this::getTeacherGoodServerList);
        route("addTeacherToCollection", this::addTeacherToCollection);
        route("deleteTeacherCollection", c -> uncollect(need(c), "teacherCollections", "tid", c.get("sign")));
        route("changeTeacher", this::changeTeacher);
        // writing, orders, payment
        route("requestOldTitle", c -> {
            JSONObject u = need(c);
            return obj("otlist", page(s.all("oldTitles", o -> mine(u, o)), c, o -> pick(o, "oldTitle", "ask")));
        });
        route("testUploadComposition2", this::testUploadComposition2);
        route("reEidtComposition", this::reEidtComposition);
        route("getComPositionUnPayList", this::getComPositionUnPayList);
        route("getComPositionStateList", this::getComPositionStateList);
        route("deleteComposition", this::deleteComposition);
        route("requestBack", c -> moveOrder(c, "5", "退款申请已提交", "2", "7"));
        route("getSaleAfterList", this::getSaleAfterList);
        route("cancelBack", c -> moveOrder(c, "2", "退款申请已取消", "5"));
        raw("dpCardPay", this::dpCardPay);
        route("getSignServerInfo", this::getSignServerInfo);
        route("getWXAutograph", this::getWXAutograph);
        route("zuoWenHaoPay", this::zuoWenHaoPay);
        route("getPingDianCardList", c -> obj("clist", s.list("cardProducts")));
        route("getMyPingDianList", this::getMyPingDianList);
        route("getVipProducts", this::getVipProducts);
        route("getRedPackList", this::getRedPackList);
        route("requestMyBills", this::requestMyBills);
        route("billDetails", this::billDetails);
        // messages, reviews, appraisals
        route("getMessageInfo", this::getMessageInfo);
        route("deleteMessageList", this::deleteMessageList);
        route("getCommentCompDetail", this::getCommentCompDetail);
        route("getUnCommentCompDetail", this::getUnCommentCompDetail);
        route("getStudentCommentList", this::getStudentCommentList);
        route("getCommentDetailInfo", this::getCommentDetailInfo);
        route("studentCommitComment", this::studentCommitComment);
        // feedback, version
        route("sendFeedBackInfo", this::sendFeedBackInfo);
        route("requestVersionInfo", c -> pick(s.data.getJSONObject("version"),
                "currentVersion", "fileUrl", "tips", "versionCode", "md5"));
    }

    private void route(String name, Handler h) {
        routes.put(name, h);
    }

    private void raw(String name, Handler h) {
        routes.put(name, h);
        raw.add(name);
    }

    JSONObject answer(String name, Call c) {
        Handler h = routes.get(name);
        if (h == null) {
            return obj("EC", "404", "EM", "未知接口", "status", 404);
        }
        try {
            JSONObject out;
            synchronized (s) {
                out = h.handle(c);
            }
            return raw.contains(name) ? out : obj("EC", "0", "EM", "", "BM", out);
        } catch (Fail f) {
            return raw.contains(name) ? obj("code", Integer.parseInt(f.code), "msg", f.getMessage())
                    : obj("EC", f.code, "EM", f.getMessage(), "msg", f.getMessage());
        }
    }

    // ---- shared helpers

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    /** The named fields of a record; a missing field is given as "". */
    static JSONObject pick(JSONObject from, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) o.put(k, from == null || from.get(k) == null ? "" : from.get(k));
        return o;
    }

    /** One page of the items, by currentPage (from 1) and numPerPage, each turned by f. */
    static JSONArray page(List<?> items, Call c, Function<JSONObject, JSONObject> f) {
        int page = Math.max(1, num(c.get("currentPage"), 1));
        int size = Math.max(1, num(c.get("numPerPage"), 10));
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            out.add(f.apply((JSONObject) items.get(i)));
        }
        return out;
    }

    static int num(String text, int dflt) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static boolean empty(String text) {
        return text == null || text.isEmpty();
    }

    static String abs(Call c, String url) {
        return url != null && url.startsWith("/") ? c.base + url : url == null ? "" : url;
    }

    /** A copy of the record with the named paths made absolute URLs. */
    static JSONObject absolute(JSONObject from, Call c, String... keys) {
        JSONObject o = new JSONObject(true);
        o.putAll(from);
        for (String k : keys) o.put(k, abs(c, from.getString(k)));
        return o;
    }

    static String today() {
        return Store.now("yyyy-MM-dd");
    }

    static String plus(String pattern, String from, int days) {
        try {
            SimpleDateFormat f = new SimpleDateFormat(pattern);
            Calendar cal = Calendar.getInstance();
            if (!empty(from) && from.compareTo(Store.now(pattern)) > 0) cal.setTime(f.parse(from));
            cal.add(Calendar.DAY_OF_MONTH, days);
            return f.format(cal.getTime());
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONArray array(String json) {
        try {
            JSONArray a = JSON.parseArray(json);
            return a == null ? new JSONArray() : a;
        } catch (RuntimeException e) {
            return new JSONArray();
        }
    }

    /** The calling user, or null when no token is sent; an unknown or expired token fails 20000. */
    private JSONObject user(Call c) {
        String t = c.get("token");
        if (empty(t) || "null".equals(t)) t = c.headerToken;
        if (empty(t) || "null".equals(t)) return null;
        c.session = s.session(t);
        JSONObject u = c.session == null ? null : s.find("users", "udid", c.session.getString("udid"));
        if (u == null) throw new Fail("20000", "登录失效，请重新登录");
        return u;
    }

    private JSONObject need(Call c) {
        JSONObject u = user(c);
        if (u == null) throw new Fail("10001", "请先登录");
        return u;
    }

    private JSONObject userJson(JSONObject u, Call c) {
        JSONObject o = pick(u, "udid", "phone", "nickname", "name", "sex", "school", "city", "grade", "intr",
                "qq_name", "msg_name");
        o.putAll(pick(c.session, "token", "jToken", "refreshToken"));
        o.put("expires", c.session.getString("expires"));
        o.put("head", abs(c, u.getString("head")));
        o.put("hasPassWord", empty(u.getString("password")) ? "0" : "1");
        o.put("completeInfo", complete(u) ? "1" : "0");
        int count = 0;
        String until = "";
        for (JSONObject card : cards(u)) {
            count += card.getIntValue("count");
            until = card.getString("time").compareTo(until) > 0 ? card.getString("time") : until;
        }
        o.put("hasCard", count > 0 ? "0" : "1");
        o.put("c_count", "" + count);
        o.put("c_time", until);
        return o;
    }

    /** All seven profile fields the profile screen asks for are filled. */
    private static boolean complete(JSONObject u) {
        for (String key : new String[]{"name", "sex", "school", "city", "nickname", "grade", "head"}) {
            if (empty(u.getString(key))) return false;
        }
        return true;
    }

    /** The user's review cards that still have reviews and are not past their date. */
    private List<JSONObject> cards(JSONObject u) {
        List<JSONObject> cards = s.all("cards", k -> u.getString("udid").equals(k.getString("udid"))
                && k.getIntValue("count") > 0 && k.getString("time").compareTo(today()) >= 0);
        cards.sort(Comparator.comparing(k -> k.getString("time")));
        return cards;
    }

    private JSONObject set(JSONObject u, String key, String value) {
        if (!empty(value)) u.put(key, value);
        return obj();
    }

    private void message(JSONObject u, String icon, String title, String text) {
        s.list("messages").add(0, obj("infid", s.next("m"), "udid", u.getString("udid"), "state", "1",
                "icon", icon, "title", title, "time", Store.now(), "infc", text, "read", false));
    }

    private boolean mine(JSONObject u, JSONObject rec) {
        return rec != null && u.getString("udid").equals(rec.getString("udid"));
    }

    private static String stage(String grade) {
        return grade == null ? "" : grade.startsWith("xx") ? "小学" : grade.startsWith("cz") ? "初中"
                : grade.startsWith("gz") ? "高中" : "";
    }

    private static String excerpt(String html) {
        String text = html == null ? "" : html.replaceAll("<[^>]*>", "").trim();
        return text.length() > 60 ? text.substring(0, 60) + "…" : text;
    }

    // ---- sign-in, SMS, account

    private JSONObject sendLogin(Call c) {
        JSONObject u = s.find("users", "phone", c.get("phone"));
        if (u == null) throw new Fail("10002", "该手机号未注册");
        if (empty(u.getString("password")) || !u.getString("password").equals(c.get("password"))) {
            throw new Fail("10003", "手机号或密码错误");
        }
        c.session = s.login(u);
        return userJson(u, c);
    }

    private JSONObject doRefreshToken(Call c) {
        JSONObject session = s.find("sessions", "refreshToken", c.get("refreshToken"));
        if (session == null || !session.getString("jToken").equals(c.get("jToken"))) {
            throw new Fail("20000", "刷新Token失败，请重新登录");
        }
        session.put("jToken", s.token());
        session.put("expires", System.currentTimeMillis() + s.settings.getLongValue("tokenTtlMs"));
        return obj("code", 0, "msg", "", "jToken", session.getString("jToken"));
    }

    private JSONObject loggedIn(JSONObject u, Call c) {
        c.session = s.login(u);
        return obj("state", "0", "slist", userJson(u, c));
    }

    private JSONObject thirdAccountLogin(Call c) {
        String type = c.get("thirdAccountType");
        JSONObject u = empty(c.get("openid")) ? null : s.find("users", type + "_openid", c.get("openid"));
        return u == null ? obj("state", "1") : loggedIn(u, c);
    }

    private void bind(JSONObject u, Call c) {
        String type = c.get("thirdAccountType");
        if (!"qq".equals(type) && !"msg".equals(type)) throw new Fail("10019", "不支持的账号类型");
        JSONObject other = s.find("users", type + "_openid", c.get("openid"));
        if (empty(c.get("openid")) || other != null && other != u) {
            throw new Fail("10018", "该账号已绑定其他用户");
        }
        u.put(type + "_openid", c.get("openid"));
        u.put(type + "_name", c.get("thirdAccountName"));
        if (empty(u.getString("head"))) u.put("head", c.get("thirdAccountHead"));
    }

    private JSONObject thirdAccountLoginBinding(Call c) {
        if (empty(c.get("phone"))) {
            return empty(c.get("openid")) ? thirdAccountUnBinding(c) : thirdAccountBinding(c);
        }
        if (!s.takeVerified(c.get("phone"))) throw new Fail("10004", "请先验证手机号");
        JSONObject u = s.find("users", "phone", c.get("phone"));
        if (u == null) {
            // no account yet: the phone stays verified for the registration that follows
            s.verified.put(c.get("phone"), System.currentTimeMillis() + s.settings.getLongValue("smsTtlMs"));
            return obj("state", "1");
        }
        bind(u, c);
        return loggedIn(u, c);
    }

    private JSONObject thirdAccountBinding(Call c) {
        bind(need(c), c);
        return obj();
    }

    private JSONObject thirdAccountUnBinding(Call c) {
        JSONObject u = need(c);
        String type = c.get("thirdAccountType");
        if (empty(u.getString(type + "_openid"))) throw new Fail("10019", "该账号未绑定");
        u.put(type + "_openid", "");
        u.put(type + "_name", "");
        return obj();
    }

    private JSONObject getSmsCode(Call c) {
        String phone = c.get("phone");
        if (!phone.matches("1\\d{10}")) throw new Fail("1", "手机号格式不正确");
        if (!Store.md5(phone + c.get("time") + s.settings.getString("apiKey")).equals(c.get("h"))) {
            throw new Fail("2", "签名错误");
        }
        return obj("code", 0, "msg", "", "smsCode", s.sendSms(phone));
    }

    private JSONObject verifySmsCode(Call c) {
        if (!s.takeSms(c.get("phone"), c.get("code"))) throw new Fail("1", "验证码错误或已过期");
        s.verified.put(c.get("phone"), System.currentTimeMillis() + s.settings.getLongValue("smsTtlMs"));
        return obj("code", 0, "msg", "");
    }

    /** The phone passed verifySmsCode, or the call carries the code sent to it. */
    private void checkPhone(Call c, String phone) {
        if (!s.takeVerified(phone) && !s.takeSms(phone, c.get("code"))) {
            throw new Fail("10004", "请先验证手机号");
        }
    }

    private String newPassword(Call c) {
        String pw = !empty(c.get("password")) ? c.get("password") : c.get("newpw");
        if (!empty(c.get("confirmpw")) && !c.get("confirmpw").equals(pw)) throw new Fail("10020", "两次密码不一致");
        return pw;
    }

    private JSONObject sendRegister(Call c) {
        String phone = c.get("phone");
        if (s.find("users", "phone", phone) != null) throw new Fail("10005", "该手机号已注册");
        checkPhone(c, phone);
        JSONObject u = obj("udid", s.next("u"), "phone", phone, "password", newPassword(c),
                "nickname", empty(c.get("nick")) ? c.get("nickname") : c.get("nick"), "name", c.get("realName"),
                "grade", c.get("grade"), "ctime", Store.now());
        if (!empty(c.get("thirdAccountType"))) bind(u, c);
        s.list("users").add(u);
        JSONObject session = s.login(u);
        return obj("isRegister", true, "token", session.getString("token"), "udid", u.getString("udid"));
    }

    private JSONObject findPsw(Call c) {
        JSONObject u = s.find("users", "phone", c.get("phone"));
        if (u == null) throw new Fail("10002", "该手机号未注册");
        checkPhone(c, c.get("phone"));
        String pw = newPassword(c);
        if (empty(pw)) throw new Fail("10020", "请输入新密码");
        u.put("password", pw);
        s.list("sessions").removeIf(o -> mine(u, (JSONObject) o));
        return obj();
    }

    private JSONObject checkStudentPsw(Call c) {
        if (!c.get("password").equals(need(c).getString("password"))) throw new Fail("10003", "密码错误");
        return obj();
    }

    private JSONObject updateStudentpsw(Call c) {
        JSONObject u = need(c);
        // The app's change-password screen is opened with an empty "oldpsw": the session is the proof.
        if (!empty(c.get("oldpw")) && !u.getString("password").equals(c.get("oldpw"))) {
            throw new Fail("10003", "原密码错误");
        }
        if (empty(c.get("newpw")) || !c.get("newpw").equals(c.get("confirmpw"))) {
            throw new Fail("10020", "两次密码不一致");
        }
        u.put("password", c.get("newpw"));
        return obj();
    }

    private JSONObject updateStudentPhone(Call c) {
        JSONObject u = need(c);
        if (!u.getString("phone").equals(c.get("oldphone"))) throw new Fail("10021", "原手机号不正确");
        if (!empty(u.getString("password")) && !u.getString("password").equals(c.get("pw"))) {
            throw new Fail("10003", "密码错误");
        }
        if (s.find("users", "phone", c.get("newphone")) != null) throw new Fail("10005", "该手机号已注册");
        checkPhone(c, c.get("newphone"));
        u.put("phone", c.get("newphone"));
        return obj();
    }

    private JSONObject userLogout(Call c) {
        JSONObject u;
        try {
            u = user(c);
        } catch (Fail expired) {
            return obj();
        }
        if (u != null) {
            s.list("sessions").remove(c.session);
            return obj();
        }
        // The app sends the phone, and clears its token while the call is on its way.
        JSONObject byPhone = s.find("users", "phone", c.get("phone"));
        if (byPhone != null) s.list("sessions").removeIf(o -> mine(byPhone, (JSONObject) o));
        return obj();
    }

    // ---- profile

    private JSONObject updateStudentInfo(Call c) {
        JSONObject u = need(c);
        boolean was = complete(u);
        for (String key : new String[]{"city", "grade", "name", "nickname", "school", "intr", "sex"}) {
            set(u, key, c.get(key));
        }
        set(u, "head", c.get("url"));
        // The profile screen announces "35元红包已到账" when the last field gets filled.
        if (!was && complete(u)) {
            s.list("redpackets").add(obj("rid", s.next("r"), "udid", u.getString("udid"), "name", "完善资料红包",
                    "price", "35.00", "stime", today(), "etime", plus("yyyy-MM-dd", today(), 30),
                    "image", "/files/img/redpacket.png", "used", false));
        }
        return obj();
    }

    private JSONObject uploadHeadImage(Call c) {
        Store.Blob file = c.files.get("uploadfile");
        if (file == null) throw new Fail("10022", "没有上传的图片");
        String path = "/files/upload/" + s.next("head") + ".jpg";
        s.uploads.put(path, file);
        return obj("image", abs(c, path));
    }

    private JSONObject exchangeCard(Call c) {
        JSONObject u = need(c);
        JSONObject code = s.find("cardCodes", "code", c.get("code"));
        if (code == null || !empty(code.getString("usedBy"))) throw new Fail("10014", "兑换码无效或已使用");
        int type = code.getIntValue("type");
        JSONObject product = s.find(type == 1 ? "cardProducts" : "vipProducts", "id", code.getString("product"));
        if (type == 1) {
            s.list("cards").add(0, obj("udid", u.getString("udid"), "name", product.getString("name"),
                    "price", product.getString("new_price"), "count", product.getIntValue("count"),
                    "time", plus("yyyy-MM-dd", today(), product.getIntValue("time"))));
        } else {
            u.put("vipExpire", plus("yyyy-MM-dd HH:mm:ss", u.getString("vipExpire"), product.getIntValue("day")));
        }
        code.put("usedBy", u.getString("udid"));
        code.put("usedTime", Store.now());
        return obj("code", 0, "msg", "兑换成功", "name", product.getString("name"), "type", type);
    }

    // ---- home, library, collections

    /** A library article (dist 1) or a student's composition (dist 2) as a list item. */
    private JSONObject item(JSONObject x, Call c) {
        boolean comp = x.containsKey("state");
        JSONObject o = pick(x, "cid", "title", "grade", "time", "codename", "codeType", "author");
        o.put("content", excerpt(x.getString("content")));
        o.put("number", "" + x.getIntValue("readNo"));
        o.put("dist", comp ? "2" : "1");
        JSONArray images = x.getJSONArray("images");
        for (int i = 1; i <= 3; i++) {
            o.put("image" + i, images != null && images.size() >= i ? abs(c, images.getString(i - 1)) : "");
        }
        if (comp) {
            JSONObject author = s.find("users", "udid", x.getString("udid"));
            o.put("author", author == null ? "" : author.getString("nickname"));
            o.put("codename", "学生作文");
            o.put("score", pick(x.getJSONObject("review"), "score").getString("score"));
            o.put("sourceCompId", x.getString("cid"));
        }
        return o;
    }

    private List<JSONObject> showcase(String tid) {
        return s.all("compositions", x -> x.getBooleanValue("public") && "3".equals(x.getString("state"))
                && (tid == null || tid.equals(x.getString("tid"))));
    }

    private JSONObject getFirstPageList(Call c) {
        user(c);
        List<JSONObject> items = s.all("articles", a -> true);
        items.addAll(showcase(null));
        items.sort(Comparator.comparing((JSONObject x) -> x.getString("time")).reversed());
        List<JSONObject> banners = s.all("banners", b -> true);
        banners.sort(Comparator.comparing(b -> b.getIntValue("position")));
        JSONArray slist = new JSONArray();
        for (JSONObject b : banners) {
            slist.add(absolute(pick(b, "id", "position", "url", "title", "image", "content", "type"), c, "url"));
        }
        return obj("rlist", page(items, c, x -> named(item(x, c))), "slist", slist);
    }

    private static final List<String> GRADES = Arrays.asList("xx1", "xx2", "xx3", "xx4", "xx5", "xx6",
            "cz1", "cz2", "cz3", "gz1", "gz2", "gz3", "xx", "cz", "gz", "dnj");
    private static final List<String> GRADE_NAMES = Arrays.asList("一年级", "二年级", "三年级", "四年级", "五年级",
            "六年级", "初一", "初二", "初三", "高一", "高二", "高三", "小学", "初中", "高中", "低年级");

    /** The item with its grade as the feed and the article page show it (五年级, 初中...). */
    private static JSONObject named(JSONObject o) {
        int i = GRADES.indexOf(o.getString("grade"));
        if (i >= 0) o.put("grade", GRADE_NAMES.get(i));
        return o;
    }

    private JSONObject getHomePageRedpacket(Call c) {
        user(c);
        JSONObject packet = s.data.getJSONObject("homeRedpacket");
        String now = Store.now("yyyy-MM-dd HH:mm:ss");
        if (packet != null && (packet.getString("startTime").compareTo(now) > 0
                || packet.getString("endTime").compareTo(now) < 0)) {
            packet = null;
        }
        packet = packet == null ? null : absolute(packet, c, "img", "typeImg");
        return obj("code", 0, "msg", "", "redpacket", packet, "data", packet,
                "newUserRedpacket", absolute(s.data.getJSONObject("newUserRedpacket"), c, "img", "typeImg"));
    }

    private JSONObject reportHomeBannerClick(Call c) {
        JSONObject b = s.find("banners", "id", empty(c.get("signId")) ? c.get("id") : c.get("signId"));
        if (b == null) throw new Fail("1", "没有这个广告");
        b.put("views", b.getIntValue("views") + 1);
        return obj("code", "0", "msg", "", "views", b.getString("views"));
    }

    private List<JSONObject> messages(JSONObject u, Call c) {
        return s.all("messages", m -> mine(u, m)
                && (empty(c.get("state")) || c.get("state").equals(m.getString("state"))));
    }

    private JSONObject getMsgStatus(Call c) {
        boolean unread = false;
        for (JSONObject m : messages(need(c), c)) unread |= !m.getBooleanValue("read");
        return obj("unRead", unread);
    }

    /** An article, or a composition that is public or the caller's own. */
    private JSONObject readable(String dist, String cid, JSONObject u) {
        JSONObject x = s.find("2".equals(dist) ? "compositions" : "articles", "cid", cid);
        if (x == null || x.containsKey("state") && !x.getBooleanValue("public") && (u == null || !mine(u, x))) {
            throw new Fail("10007", "作文不存在");
        }
        return x;
    }

    private JSONObject getCompDetailInfo(Call c) {
        JSONObject u = user(c);
        JSONObject x = readable(c.get("dist"), c.get("sign"), u);
        x.put("readNo", x.getIntValue("readNo") + 1);
        JSONObject o = named(item(x, c));
        o.put("content", x.getString("content"));
        o.put("type", o.getString("codename"));
        o.put("readNo", o.getString("number"));
        o.put("collect", u != null && !s.all("collections", k -> mine(u, k)
                && c.get("sign").equals(k.getString("sign"))).isEmpty() ? "1" : "0");
        return pick(o, "title", "content", "grade", "author", "type", "collect", "readNo");
    }

    private JSONObject searchCompList(Call c) {
        user(c);
        String cond = c.get("cond");
        List<JSONObject> found = s.all("articles", a -> (empty(c.get("type")) || c.get("type").equals(a.getString("type")))
                && (empty(c.get("code")) || c.get("code").equals(a.getString("code")))
                && (empty(c.get("grade")) || c.get("grade").equals(a.getString("grade")))
                && (empty(cond) || (a.getString("title") + a.getString("content") + a.getString("author")).contains(cond)));
        return obj("compList", page(found, c, x -> item(x, c)), "codeType", c.get("codeType"), "ikanalyzer", cond);
    }

    private JSONObject addToCollection(Call c) {
        JSONObject u = need(c);
        readable(c.get("dist"), c.get("compid"), u);
        if (!s.all("collections", k -> mine(u, k) && c.get("compid").equals(k.getString("sign"))).isEmpty()) {
            throw new Fail("10006", "已收藏");
        }
        s.list("collections").add(0, obj("udid", u.getString("udid"), "sign", c.get("compid"),
                "dist", c.get("dist"), "time", Store.now()));
        return obj();
    }

    private JSONObject uncollect(JSONObject u, String list, String key, String value) {
        if (!s.list(list).removeIf(k -> mine(u, (JSONObject) k) && value.equals(((JSONObject) k).getString(key)))) {
            throw new Fail("10006", "未收藏");
        }
        return obj();
    }

    private JSONObject getMyCollectionList(Call c) {
        JSONObject u = need(c);
        if ("2".equals(c.get("state"))) {
            List<JSONObject> teachers = new ArrayList<>();
            for (JSONObject k : s.all("teacherCollections", k -> mine(u, k))) {
                teachers.add(s.find("teachers", "tid", k.getString("tid")));
            }
            return obj("slist", page(teachers, c, t -> teacherJson(t, c)));
        }
        List<JSONObject> kept = s.all("collections", k -> mine(u, k) && collected(k) != null);
        return obj("count", "" + kept.size(), "slist", page(kept, c, k -> {
            JSONObject o = pick(k, "sign", "dist");
            o.putAll(pick(item(collected(k), c), "title", "content", "number"));
            return o;
        }));
    }

    private JSONObject collected(JSONObject k) {
        return s.find("2".equals(k.getString("dist")) ? "compositions" : "articles", "cid", k.getString("sign"));
    }

    private JSONObject deleteCollectionList(Call c) {
        JSONObject u = need(c);
        JSONArray signs = array(c.get("signs"));
        JSONArray tids = array(c.get("tids"));
        s.list("collections").removeIf(k -> mine(u, (JSONObject) k) && signs.contains(((JSONObject) k).getString("sign")));
        s.list("teacherCollections").removeIf(k -> mine(u, (JSONObject) k) && tids.contains(((JSONObject) k).getString("tid")));
        return obj();
    }

    // ---- teachers

    private JSONObject teacher(String tid) {
        JSONObject t = s.find("teachers", "tid", tid);
        if (t == null) throw new Fail("10023", "没有这位老师");
        return t;
    }

    private JSONObject teacherJson(JSONObject t, Call c) {
        JSONObject o = pick(t, "tid", "name", "price", "grade", "edutime", "delayNo", "state");
        o.put("url", abs(c, t.getString("url")));
        o.put("comNo", "" + s.all("compositions", x -> t.getString("tid").equals(x.getString("tid"))
                && "3".equals(x.getString("state"))).size());
        return o;
    }

    private JSONObject getTeacherList(Call c) {
        user(c);
        List<JSONObject> found = s.all("teachers", t -> (empty(c.get("grade")) || c.get("grade").equals(t.getString("grade")))
                && (empty(c.get("tname")) || t.getString("name").contains(c.get("tname")))
                && (empty(c.get("price")) || samePrice(c.get("price"), t.getString("price"))));
        return obj("slist", page(found, c, t -> teacherJson(t, c)));
    }

    private static boolean samePrice(String a, String b) {
        try {
            return new BigDecimal(a).compareTo(new BigDecimal(b)) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private JSONObject getTeacherDetailInfo(Call c) {
        JSONObject u = user(c);
        JSONObject t = teacher(c.get("tid"));
        JSONObject o = teacherJson(t, c);
        o.putAll(pick(t, "exper", "acv", "honor", "features"));
        double sum = 0;
        int n = 0;
        for (JSONObject x : s.all("compositions", x -> t.getString("tid").equals(x.getString("tid")) && x.containsKey("appraise"))) {
            sum += x.getJSONObject("appraise").getDoubleValue("ave");
            n++;
        }
        o.put("ave", String.format("%.1f", n == 0 ? 0 : sum / n));
        o.put("comType", u != null && !s.all("teacherCollections", k -> mine(u, k)
                && t.getString("tid").equals(k.getString("tid"))).isEmpty() ? "1" : "0");
        return obj("slist", o);
    }

    private JSONObject getTeacherGoodServerList(Call c) {
        user(c);
        return obj("clist", page(showcase(teacher(c.get("pid")).getString("tid")), c, x -> {
            JSONObject o = item(x, c);
            o.put("nickname", o.getString("author"));
            o.put("ctime", x.getString("time"));
            return pick(o, "score", "title", "cid", "grade", "content", "nickname", "image1", "image2", "image3", "ctime");
        }));
    }

    private JSONObject addTeacherToCollection(Call c) {
        JSONObject u = need(c);
        String tid = teacher(c.get("tid")).getString("tid");
        if (!s.all("teacherCollections", k -> mine(u, k) && tid.equals(k.getString("tid"))).isEmpty()) {
            throw new Fail("10006", "已收藏");
        }
        s.list("teacherCollections").add(0, obj("udid", u.getString("udid"), "tid", tid, "time", Store.now()));
        return obj();
    }

    private JSONObject changeTeacher(Call c) {
        JSONObject x = order(need(c), c.get("cid"));
        JSONObject t = teacher(c.get("newTid"));
        if (!Arrays.asList("1", "2", "7").contains(x.getString("state")) || !"0".equals(x.getString("teacher_state"))
                || !x.getString("tid").equals(c.get("oldTid"))) {
            throw new Fail("10008", "老师已开始评阅，不能更换");
        }
        if (!"正常".equals(t.getString("state"))) throw new Fail("10024", "该老师暂不接单");
        x.put("tid", t.getString("tid"));
        x.put("update_time", Store.now());
        return obj();
    }

    // ---- writing, orders, payment

    private JSONObject order(JSONObject u, String cid) {
        JSONObject x = s.find("compositions", "cid", cid);
        if (!mine(u, x)) throw new Fail("10007", "作文不存在");
        return x;
    }

    private JSONObject testUploadComposition2(Call c) {
        JSONObject u = need(c);
        JSONArray images = new JSONArray();
        String cid = s.next("c");
        for (int i = 1; c.files.containsKey("image" + i); i++) {
            String path = "/files/upload/" + cid + "-" + i + ".png";
            s.uploads.put(path, c.files.get("image" + i));
            images.add(path);
        }
        if (empty(c.get("newtitle")) && empty(c.get("content")) && images.isEmpty()) {
            throw new Fail("10012", "作文内容不能为空");
        }
        JSONObject t = s.find("teachers", "tid", c.get("cid"));
        // cid carries the chosen teacher's id, needPingDian the app's private flag ("公开作文" off = true)
        JSONObject x = obj("cid", cid, "udid", u.getString("udid"), "title", c.get("newtitle"),
                "oldtitle", c.get("oldtitle"), "draft", c.get("draft"), "content", c.get("content"),
                "propo", c.get("propo"), "grade", empty(c.get("grade")) ? u.getString("grade") : c.get("grade"),
                "images", images, "public", "false".equals(c.get("needPingDian")), "time", Store.now(),
                "state", "1", "teacher_state", "0", "tid", t == null ? "" : t.getString("tid"),
                "price", t == null ? s.settings.getString("defaultPrice") : t.getString("price"),
                "orderId", s.next("o"), "out_trade_num", "PD" + Store.now("yyyyMMddHHmmss") + s.next(""));
        s.list("compositions").add(0, x);
        // the title becomes one of the user's old titles, offered again for the next drafts
        String title = c.get("newtitle");
        if (!empty(title) && s.all("oldTitles", o -> mine(u, o) && title.equals(o.getString("oldTitle"))).isEmpty()) {
            s.list("oldTitles").add(0, obj("udid", u.getString("udid"), "oldTitle", title, "ask", c.get("propo")));
        }
        return obj("cid", cid);
    }

    private JSONObject reEidtComposition(Call c) {
        JSONObject x = order(need(c), c.get("cid"));
        if (!"1".equals(x.getString("state"))) throw new Fail("10008", "已支付的作文不能修改");
        String[][] fields = {{"title", "newtitle"}, {"oldtitle", "oldtitle"}, {"draft", "draft"},
                {"content", "content"}, {"propo", "propo"}, {"grade", "grade"}};
        for (String[] f : fields) {
            if (c.params.containsKey(f[1])) x.put(f[0], c.get(f[1]));
        }
        x.put("update_time", Store.now());
        return obj();
    }

    private JSONObject orderJson(JSONObject x, Call c) {
        JSONObject o = pick(x, "cid", "title", "draft", "time", "orderId", "out_trade_num", "price", "state",
                "tid", "teacher_state", "pay_time", "update_time", "back_time", "payway");
        JSONObject t = s.find("teachers", "tid", x.getString("tid"));
        o.put("name", t == null ? "" : t.getString("name"));
        o.put("url", t == null ? "" : abs(c, t.getString("url")));
        JSONObject a = x.getJSONObject("appraise");
        o.put("pid", a == null ? "" : a.getString("pid"));
        o.put("have_comment", a != null);
        o.put("comType", "0");
        return o;
    }

    private List<JSONObject> orders(JSONObject u, String... states) {
        return s.all("compositions", x -> mine(u, x) && Arrays.asList(states).contains(x.getString("state")));
    }

    private JSONObject getComPositionUnPayList(Call c) {
        return obj("clist", page(orders(need(c), "1"), c, x -> {
            JSONObject o = orderJson(x, c);
            o.put("hasTeacher", empty(x.getString("tid")) ? "0" : "1");
            o.put("tname", o.remove("name"));
            o.put("turl", o.remove("url"));
            return o;
        }));
    }

    private JSONObject getComPositionStateList(Call c) {
        String[] states = "2".equals(c.get("state")) ? new String[]{"2", "7"} : new String[]{c.get("state")};
        return obj("clist", page(orders(need(c), states), c, x -> orderJson(x, c)));
    }

    private JSONObject getSaleAfterList(Call c) {
        return obj("clist", page(orders(need(c), "5", "6", "7"), c, x -> {
            JSONObject o = orderJson(x, c);
            o.put("have_comment", "" + o.get("have_comment"));
            o.put("money", o.getString("price"));
            return o;
        }));
    }

    private JSONObject deleteComposition(Call c) {
        if (!empty(c.get("newTid"))) return changeTeacher(c);
        JSONObject x = order(need(c), c.get("cid"));
        if (!"1".equals(x.getString("state"))) throw new Fail("10008", "已支付的作文不能删除");
        s.list("compositions").remove(x);
        return obj();
    }

    /**
     * requestBack / cancelBack: the order moves from one of the states to the other (a refused
     * refund may be asked again).
     */
    private JSONObject moveOrder(Call c, String to, String note, String... from) {
        JSONObject u = need(c);
        JSONObject x = order(u, c.get("cid"));
        if (!x.getString("orderId").equals(c.get("orderId")) || !Arrays.asList(from).contains(x.getString("state"))
                || "5".equals(to) && !"0".equals(x.getString("teacher_state"))) {
            throw new Fail("10008", "订单状态不允许此操作");
        }
        x.put("state", to);
        x.put("back_time", "5".equals(to) ? Store.now() : "");
        x.put("update_time", Store.now());
        message(u, "5", note, "《" + x.getString("title") + "》" + note);
        return obj();
    }

    /** An unpaid order is paid: it now waits for its teacher's review. */
    private void pay(JSONObject u, JSONObject x, String tid, String payway) {
        if (!"1".equals(x.getString("state"))) throw new Fail("10008", "订单状态不允许此操作");
        if (!empty(tid)) x.put("tid", teacher(tid).getString("tid"));
        x.put("state", "2");
        x.put("payway", payway);
        x.put("pay_time", Store.now());
        x.put("update_time", Store.now());
        message(u, "1", "支付成功", "《" + x.getString("title") + "》已支付，等待老师评阅");
    }

    private JSONObject dpCardPay(Call c) {
        JSONObject u = need(c);
        JSONObject x = order(u, c.get("cid"));
        List<JSONObject> cards = cards(u);
        if (cards.isEmpty()) throw new Fail("10009", "没有可用的评点卡");
        pay(u, x, c.get("tid"), "评点卡");
        cards.get(0).put("count", cards.get(0).getIntValue("count") - 1);
        return obj("code", 0, "msg", "支付成功");
    }

    private JSONObject zuoWenHaoPay(Call c) {
        if (!empty(c.get("userId"))) {
            JSONObject u = s.find("users", "phone", c.get("userId"));
            if (u == null || !s.takeSms(c.get("userId"), c.get("code"))) throw new Fail("10011", "验证码错误");
            s.list("users").remove(u);
            s.list("sessions").removeIf(o -> mine(u, (JSONObject) o));
            return obj();
        }
        JSONObject u = need(c);
        JSONObject x = order(u, c.get("compId"));
        JSONObject number = s.find("compNumbers", "number", c.get("compoNo"));
        if (number == null || !empty(number.getString("usedBy"))) throw new Fail("10010", "作文号无效或已使用");
        pay(u, x, c.get("tid"), "作文号");
        number.put("usedBy", u.getString("udid"));
        return obj();
    }

    private JSONObject getSignServerInfo(Call c) {
        need(c);
        if (empty(c.get("content"))) throw new Fail("10015", "订单信息为空");
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(s.settings.getString("signKey").getBytes("UTF-8"), "HmacSHA256"));
            return obj("sign", Base64.getEncoder().encodeToString(mac.doFinal(c.get("content").getBytes("UTF-8"))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JSONObject getWXAutograph(Call c) {
        JSONObject u = need(c);
        String type = c.get("buyType");
        if ("1".equals(type)) {
            if (!"1".equals(order(u, c.get("compId")).getString("state"))) throw new Fail("10008", "订单已支付");
        } else if (s.find("2".equals(type) ? "cardProducts" : "vipProducts", "id",
                c.get("2".equals(type) ? "dpCardId" : "vipId")) == null) {
            throw new Fail("10025", "商品不存在");
        }
        String rid = c.get("rid");
        if (!empty(rid) && !"0".equals(rid) && s.all("redpackets", r -> mine(u, r) && rid.equals(r.getString("rid"))
                && !r.getBooleanValue("used") && r.getString("etime").compareTo(today()) >= 0).isEmpty()) {
            throw new Fail("10016", "红包不可用");
        }
        // The prepayid is made here from the current time and a counter; WeChat Pay does not issue
        // it. WeChat Pay hands out a prepay id only through its own order API, so a payment
        // request that the app builds from this answer cannot be completed with WeChat.
        JSONObject pay = obj("appid", s.settings.getString("wxAppId"), "noncestr", s.token().substring(0, 16),
                "package", "Sign=WXPay", "partnerid", s.settings.getString("wxPartnerId"),
                "prepayid", "wx" + Store.now("yyyyMMddHHmmss") + s.next(""),
                "timestamp", "" + System.currentTimeMillis() / 1000);
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Object> e : pay.entrySet()) text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        pay.put("sign", Store.md5(text + "key=" + s.settings.getString("signKey")).toUpperCase());
        pay.put("package_value", pay.remove("package"));
        s.list("payments").add(obj("prepayid", pay.getString("prepayid"), "udid", u.getString("udid"),
                "buyType", type, "item", c.get("1".equals(type) ? "compId" : "2".equals(type) ? "dpCardId" : "vipId"),
                "price", c.get("price"), "rid", rid, "tid", c.get("tid"), "state", "unpaid"));
        return pay;
    }

    private JSONObject getMyPingDianList(Call c) {
        JSONObject u = need(c);
        return obj("clist", page(s.all("cards", k -> mine(u, k)), c, k -> pick(k, "name", "time", "price", "count")));
    }

    private JSONObject getVipProducts(Call c) {
        JSONObject u = user(c);
        return obj("vipExpirationTime", u == null || u.getString("vipExpire") == null ? "" : u.getString("vipExpire"),
                "vlist", s.list("vipProducts"));
    }

    private JSONObject getRedPackList(Call c) {
        JSONObject u = need(c);
        String fail = c.get("fail");
        return obj("redlist", page(s.all("redpackets", r -> mine(u, r) && fail.equals(r.getBooleanValue("used") ? "1"
                : r.getString("etime").compareTo(today()) >= 0 ? "0" : "2")), c, r -> {
            JSONObject o = pick(r, "stime", "etime", "name", "price", "rid");
            o.put("image", abs(c, r.getString("image")));
            return o;
        }));
    }

    private JSONObject requestMyBills(Call c) {
        JSONObject u = need(c);
        return obj("mlist", page(s.all("bills", b -> mine(u, b)), c, b -> {
            JSONObject o = pick(b, "id", "type", "title", "price", "time", "ctime");
            o.put("may", b.getString("time").substring(5, 7));
            return o;
        }));
    }

    private JSONObject billDetails(Call c) {
        JSONObject b = s.find("bills", "id", c.get("id"));
        if (!mine(need(c), b)) throw new Fail("10026", "账单不存在");
        JSONObject o = pick(b, "tname", "state", "price", "time", "ptime", "description", "payment", "type");
        o.put("handurl", abs(c, b.getString("handurl")));
        return o;
    }

    // ---- messages, reviews, appraisals

    private JSONObject getMessageInfo(Call c) {
        return obj("ilist", page(messages(need(c), c), c, m -> {
            m.put("read", true);
            return pick(m, "icon", "title", "time", "infid", "infc");
        }));
    }

    private JSONObject deleteMessageList(Call c) {
        JSONObject u = need(c);
        JSONArray ids = array(c.get("inflist"));
        s.list("messages").removeIf(m -> mine(u, (JSONObject) m) && ids.contains(((JSONObject) m).getString("infid")));
        return obj();
    }

    private JSONObject compJson(JSONObject x, Call c, String... keys) {
        JSONObject o = item(x, c);
        o.putAll(pick(x, "content", "draft", "state"));
        o.put("ask", x.getString("propo"));
        o.put("stime", x.getString("time"));
        JSONObject author = s.find("users", "udid", x.getString("udid"));
        o.put("stu_nick", author == null ? "" : author.getString("nickname"));
        o.put("stu_head", author == null ? "" : abs(c, author.getString("head")));
        o.put("stage", stage(x.getString("grade")));
        return pick(o, keys);
    }

    private JSONObject getCommentCompDetail(Call c) {
        JSONObject u = user(c);
        JSONObject x = readable("2", c.get("cid"), u);
        JSONObject review = x.getJSONObject("review");
        if (review == null) throw new Fail("10027", "作文还未评阅");
        JSONObject d = compJson(x, c, "content", "ask", "title", "draft", "grade", "stage", "image1", "image2",
                "image3", "stime", "stu_nick", "stu_head");
        d.putAll(review);
        d.put("voice", abs(c, review.getString("voice")));
        d.put("forwardUrl", c.base + "/res/info/" + x.getString("cid"));
        JSONObject a = x.getJSONObject("appraise");
        JSONObject praise = pick(a, "ave", "atime", "tmessage", "sati", "prof", "attit");
        praise.put("smessage", a == null ? "" : a.getString("message"));
        JSONObject t = teacher(x.getString("tid"));
        JSONObject tlist = pick(t, "tid", "name");
        tlist.put("url", abs(c, t.getString("url")));
        tlist.put("time", review.getString("time"));
        return obj("dlist", d, "appraise", praise, "tlist", tlist);
    }

    private JSONObject getUnCommentCompDetail(Call c) {
        return obj("dlist", compJson(order(need(c), c.get("cid")), c, "content", "draft", "grade", "ask",
                "image1", "image2", "image3", "stu_head", "stu_nick", "stime", "state", "title"));
    }

    private List<JSONObject> appraised(JSONObject u, String pid) {
        return s.all("compositions", x -> mine(u, x) && x.containsKey("appraise")
                && (pid == null || pid.equals(x.getJSONObject("appraise").getString("pid"))));
    }

    private JSONObject appraisalJson(JSONObject x, Call c) {
        JSONObject a = x.getJSONObject("appraise");
        JSONObject o = pick(a, "pid", "attit", "ave", "atime", "sati", "tmessage", "prof");
        o.put("smessage", a.getString("message"));
        o.putAll(pick(x, "title", "draft"));
        o.put("time", a.getString("atime"));
        o.put("ctime", x.getJSONObject("review").getString("time"));
        JSONObject t = s.find("teachers", "tid", x.getString("tid"));
        o.put("name", t == null ? "" : t.getString("name"));
        o.put("url", t == null ? "" : abs(c, t.getString("url")));
        JSONObject author = s.find("users", "udid", x.getString("udid"));
        o.put("shead", author == null ? "" : abs(c, author.getString("head")));
        return o;
    }

    private JSONObject getStudentCommentList(Call c) {
        return obj("alist", page(appraised(need(c), null), c,
                x -> pick(appraisalJson(x, c), "pid", "name", "url", "draft", "time", "title")));
    }

    private JSONObject getCommentDetailInfo(Call c) {
        List<JSONObject> found = appraised(need(c), c.get("pid"));
        if (found.isEmpty()) throw new Fail("10028", "评价不存在");
        return obj("slist", appraisalJson(found.get(0), c));
    }

    private JSONObject studentCommitComment(Call c) {
        JSONObject u = need(c);
        JSONObject x = order(u, c.get("cid"));
        if (!"3".equals(x.getString("state")) || x.containsKey("appraise") || !x.getString("tid").equals(c.get("tid"))) {
            throw new Fail("10008", "该订单不能评价");
        }
        int sati = num(c.get("sati"), 0), attit = num(c.get("attit"), 0), prof = num(c.get("prof"), 0);
        if (sati < 1 || sati > 3 || attit < 1 || attit > 5 || prof < 1 || prof > 5 || empty(c.get("message"))) {
            throw new Fail("10013", "请完整填写评价");
        }
        x.put("appraise", obj("pid", s.next("p"), "sati", "" + sati, "attit", "" + attit, "prof", "" + prof,
                "ave", String.format("%.1f", (attit + prof) / 2.0), "message", c.get("message"),
                "atime", Store.now(), "tmessage", ""));
        return obj();
    }

    private JSONObject sendFeedBackInfo(Call c) {
        JSONObject u = user(c);
        String[] parts = c.get("feedback").split("__", 2);
        if (empty(parts[0])) throw new Fail("10017", "反馈内容不能为空");
        s.list("feedback").add(obj("udid", u == null ? "" : u.getString("udid"), "text", parts[0],
                "contact", parts.length > 1 ? parts[1] : "", "state", c.get("state"), "time", Store.now()));
        return obj();
    }
}
