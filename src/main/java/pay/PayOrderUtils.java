/*
 * Builds Alipay app-pay parameters in steps. A buildXxxOrderParamMap method fills a map, and
 * getSignBeforString joins it into the text to sign. Once a signature comes back, buildOrderParam
 * and getSignAfter give the URL-encoded order string and the sign field to append to it. Order
 * types differ only in subject and in the passback_params text, which carries the ids back.
 */
package pay;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * 支付宝订单参数：在本机拼好待签名的串，由服务器签名（getSignServerInfo）后再拼上签名交给支付宝。
 */
public class PayOrderUtils {

    /**
     * 批改作文订单
     */
    public static Map<String, String> buildOrderParamMap(String appId, boolean rsa2, String price, String tid,
                                                         String userId, String rid, String buyType, String compId) {
        // The passback text for an essay order looks like
        // tid=5&udid=u1&rid=r1&buyType=1&compId=c9. buildParamMap URL-encodes it so its & and = do
        // not split the outer order string.
        return buildParamMap(appId, rsa2, price, "作文批改",
                "tid=" + tid + "&udid=" + userId + "&rid=" + rid + "&buyType=" + buyType + "&compId=" + compId);
    }

    /**
     * 评点卡订单
     */
    public static Map<String, String> buildCardOrderParamMap(String appId, boolean rsa2, String price, String userId,
                                                             String rid, String buyType, String cardId) {
        return buildParamMap(appId, rsa2, price, "评点卡",
                "udid=" + userId + "&rid=" + rid + "&buyType=" + buyType + "&dpCardId=" + cardId);
    }

    /**
     * 会员订单
     */
    public static Map<String, String> buildVipOrderParamMap(String appId, boolean rsa2, String price, String userId,
                                                            String rid, String buyType, String vipId) {
        return buildParamMap(appId, rsa2, price, "会员",
                "udid=" + userId + "&rid=" + rid + "&buyType=" + buyType + "&vipId=" + vipId);
    }

    /**
     * Each call makes a new out_trade_no and timestamp, so the string that is signed and the order
     * string must both come from the same map, not from two separate builds.
     */
    private static Map<String, String> buildParamMap(String appId, boolean rsa2, String price, String subject,
                                                     String passbackParams) {
        Map<String, String> params = new HashMap<>();
        params.put("app_id", appId);
        // biz_content is JSON text assembled by hand, and timeout_express 30m makes the order
        // expire 30 minutes after creation.
        params.put("biz_content", "{\"timeout_express\":\"30m\",\"product_code\":\"QUICK_MSECURITY_PAY\","
                + "\"total_amount\":\"" + price + "\",\"subject\":\"" + subject + "\",\"body\":\"" + subject + "\","
                + "\"out_trade_no\":\"" + getOutTradeNo() + "\",\"passback_params\":\"" + encode(passbackParams) + "\"}");
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", rsa2 ? "RSA2" : "RSA");
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
        params.put("version", "1.0");
        return params;
    }

    /**
     * 待签名的串：按键排序的 key=value，以 & 连接
     */
    public static String getSignBeforString(Map<String, String> params) {
        return joinParams(params, false);
    }

    /**
     * 订单串：同上，但值经 URL 编码
     */
    public static String buildOrderParam(Map<String, String> params) {
        return joinParams(params, true);
    }

    /**
     * 服务器返回的签名，拼在订单串后面
     */
    public static String getSignAfter(String sign) {
        return "sign=" + encode(sign);
    }

    /**
     * Keys are sorted so the signed text and the order string list fields in the same order:
     * app_id, biz_content, charset, method, sign_type, timestamp, version.
     */
    private static String joinParams(Map<String, String> params, boolean encode) {
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(key).append('=').append(encode ? encode(params.get(key)) : params.get(key));
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this fallback is not reached
            // in practice.
            return value;
        }
    }

    private static String getOutTradeNo() {
        // MMddHHmmss gives 10 digits, followed by nextInt(10000), a value from 0 to 9999 with no
        // padding, so the result is 11 to 14 digits long.
        String time = new SimpleDateFormat("MMddHHmmss", Locale.getDefault()).format(new Date());
        return time + new Random().nextInt(10000);
    }
}
