/*
 * Builds HTML strings for WebView display by wrapping body content with inline stylesheets and
 * rewriting a few color values. It also keeps static lookup tables that map message-type codes and
 * card sizes to display text and drawable resource ids. Smaller helpers load asset fonts, search a
 * list and give a timestamp in seconds. A smoothing filter keeps its running value in static
 * fields that setDbCount updates. getCompTitleContent and getWebViewContent each call one of the
 * two stylesheet builders to put a style block ahead of the body.
 */
package app.support;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;

import com.dormera.composition.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HtmlTextUtil {
    /**
     * Running average for setDbCount. It starts at 40 and is the only value the filter remembers
     * between calls.
     */
    private static float dbAverage = 40;
    public static float dbLevel = 40;
    private static float dbStep = 0;
    /**
     * Smallest step size. After the 0.2 factor, each setDbCount call moves the average by at least
     * 0.1.
     */
    private static float dbMinStep = 0.5f;

    /**
     * Keys are the message-type codes "1" to "11" as strings; get returns null for any other code.
     * messageIcons uses the same codes.
     */
    public static Map<String, String> messageTexts = new HashMap<String, String>();
    public static Map<String, Integer> messageIcons = new HashMap<String, Integer>();
    
    /**
     * The three card maps share the keys "3", "5" and "10" and differ only in which density
     * variant of the drawable they hold.
     */
    public static Map<String, Integer> cardIconsSmall = new HashMap<String, Integer>();
    public static Map<String, Integer> cardIconsMedium = new HashMap<String, Integer>();
    public static Map<String, Integer> cardIconsLarge = new HashMap<String, Integer>();
    
    public static String defaultTag = "0";
    
    static {
        messageTexts.put("1", "作文已评点");
        messageTexts.put("2", "注册成功");
        messageTexts.put("3", "资质审核通过");
        messageTexts.put("4", "资质审核未通过");
        messageTexts.put("5", "点评被评价");
        messageTexts.put("6", "退款申请");
        messageTexts.put("7", "被邀请点评");
        messageTexts.put("8", "收益结算");
        messageTexts.put("9", "红包到账");
        messageTexts.put("10", "支付成功");
        messageTexts.put("11", "点评老师已更换");

        messageIcons.put("1", R.mipmap.msg_comment_icon);
        messageIcons.put("2", R.mipmap.msg_success_icon);
        messageIcons.put("3", R.mipmap.msg_check_success_icon);
        messageIcons.put("4", R.mipmap.msg_check_fail_icon);
        messageIcons.put("5", R.mipmap.msg_appraise_icon);
        messageIcons.put("6", R.mipmap.msg_back_icon);
        messageIcons.put("7", R.mipmap.msg_comment_icon);
        messageIcons.put("8", R.mipmap.msg_benifit_icon);
        messageIcons.put("9", R.mipmap.msg_red_pack_icon);
        messageIcons.put("10", R.mipmap.msg_pay_success);
        messageIcons.put("11", R.mipmap.msg_change_tea_icon);

        cardIconsSmall.put("3", R.mipmap.pd_card_3_x);
        cardIconsSmall.put("5", R.mipmap.pd_card_5_x);
        cardIconsSmall.put("10", R.mipmap.pd_card_10_x);
        cardIconsMedium.put("3", R.mipmap.pd_card_3_xx);
        cardIconsMedium.put("5", R.mipmap.pd_card_5_xx);
        cardIconsMedium.put("10", R.mipmap.pd_card_10_xx);
        cardIconsLarge.put("3", R.mipmap.pd_card_3_xxx);
        cardIconsLarge.put("5", R.mipmap.pd_card_5_xxx);
        cardIconsLarge.put("10", R.mipmap.pd_card_10_xxx);
    }
    
    /**
     * Emits one <p> element per line and returns "" for null or empty input. For example, "a\n\nb"
     * gives "<p>a</p><p></p><p>b</p>", while trailing newlines add nothing because String.split
     * drops trailing empty strings. Line text is inserted as is, without escaping.
     */
    public static String convertPureTextToHtml(String text){
    	StringBuilder builder = new StringBuilder();
    	if(!TextUtils.isEmpty(text)){
    		String[] arrays = text.split("\\n");
    		for(int i = 0; i < arrays.length; i++){
    			builder.append("<p>");
    			builder.append(arrays[i]);
    			builder.append("</p>");
    		}
    	}
		return builder.toString();
    }

    public static String getCompTitleContent(String content) {
        StringBuilder str = new StringBuilder();
        str.append("<html><header>");
        str.append(getTitleViewCss());
        str.append("</header>");
        str.append("<body>");
        str.append(content);
        str.append("</body></html>");
        return str.toString();
    }

    public static Typeface getHandWriteFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "130106.ttf");
    }

    /**
     * Returns the index of the first element equal to str, or 0 when nothing matches, so a miss
     * looks the same as a match at index 0. str must not be null because equals is called on it.
     */
    public static int getListIndex(String str, ArrayList<String> list) {
        for (int i = 0; i < list.size(); i++) {
            if (str.equals(list.get(i))) {
                return i;
            }
        }
        return 0;
    }

    public static Typeface getPingFangFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "PingFang SC Regular.ttf");
    }

    /**
     * Whole seconds, truncated by integer division; for example, 12999 ms gives "12".
     */
    public static String getTimeStampByS() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String getWebViewContent(String content) {
        StringBuilder str = new StringBuilder();
        // From API 23 up the content is wrapped bare. Below 23 the getWebViewCss stylesheet is
        // injected ahead of the body.
        if (Build.VERSION.SDK_INT >= 23) {
            str.append("<html><body>");
            str.append(content);
            str.append("</body></html>");
        } else {
            str.append("<html><header>");
            str.append(getWebViewCss());
            str.append("</header>");
            str.append("<body>");
            str.append(content);
            str.append("</body></html>");
        }
        String strTmp = str.toString();
        // The search runs on the wrapped string, which starts with "<html>", so any match has an
        // index above 0. Only the exact spellings "color:#000000", "color:#FF0000" and
        // "color:#ff0000" become names; other hex colors, or forms with a space after the colon,
        // pass through.
        if (str.indexOf("color:#") > 0){
            strTmp = strTmp.replace("color:#000000", "color:black")
                    .replace("color:#FF0000", "color:red")
                    .replace("color:#ff0000","color:red");
        }
        return strTmp;
    }

    /**
     * Moves the average toward count by 0.2 of the gap, but any gap smaller than 0.5 is replaced
     * by ±0.5. Starting from 40, count 50 gives a step of 10 and an average of 42, and count 40.2
     * gives a step of 0.5 and an average of 40.1. A count equal to the average takes the else
     * branch and lowers it by 0.1.
     */
    public static void setDbCount(float count) {
        if (count > dbAverage) {
            if (count - dbAverage > dbMinStep) {
                dbStep = count - dbAverage;
            } else {
                dbStep = dbMinStep;
            }
        } else {
            if (count - dbAverage < -dbMinStep) {
                dbStep = count - dbAverage;
            } else {
                dbStep = -dbMinStep;
            }
        }
        dbAverage += dbStep * 0.2f;
        dbLevel = dbAverage;
    }

    /**
     * Sets only the body font size and family, both marked !important so inline styles in the
     * content cannot override them.
     */
    public static String getTitleViewCss() {
        String webViewCss = "<style type=\"text/css\">";
        webViewCss += "body{font-size:18px !important;";
        webViewCss += "font-family: PingFang SC Regular  !important;";
        webViewCss += "}</style>";
        return webViewCss;
    }

    public static String getWebViewCss() {
        String webViewCss = "<style type=\"text/css\">";
        // b and strong are forced to normal weight, so bold markup in the content renders plain on
        // the same grey background.
        webViewCss += "b{font-weight:normal;text-align:justify;background-color:#f6f6f6}strong{font-weight:normal;text-align:justify;background-color:#f6f6f6}span{font-size:16px !important;";
        webViewCss += "font-weight:normal;";// 是否加粗
        webViewCss += "letter-spacing:2px;";// 字间距
        webViewCss += "text-indent: 2em;";// 首行缩进
        webViewCss += "line-height:1.7 !important;";// 行间距
        webViewCss += "font-family: PingFang SC Regular  !important;";// 字体类型
        webViewCss += "word-wrap:break-word;";// 自动换行
        webViewCss += "text-align:justify;";// 两端对齐
        webViewCss += "background-color:#f6f6f6";
        webViewCss += "}";


        // body, p and pre repeat the span rule, so spacing, indent and background stay the same
        // whichever element wraps the text.
        webViewCss += "body{font-size:16px !important;";
        webViewCss += "font-weight:normal;";
        webViewCss += "letter-spacing:2px;";
        webViewCss += "text-indent: 2em;";
        webViewCss += "line-height:1.7 !important;";
        webViewCss += "font-family: PingFang SC Regular  !important;";
        webViewCss += "word-wrap:break-word;";
        webViewCss += "text-align:justify;";
        webViewCss += "background-color:#f6f6f6";
        webViewCss += "}";
        webViewCss += "p{font-size:16px !important;";
        webViewCss += "font-weight:normal;";
        webViewCss += "letter-spacing:2px;";
        webViewCss += "text-indent: 2em;";
        webViewCss += "line-height:1.7 !important;";
        webViewCss += "font-family: PingFang SC Regular  !important;";
        webViewCss += "word-wrap:break-word;";
        webViewCss += "text-align:justify;";
        webViewCss += "background-color:#f6f6f6";
        webViewCss += "}";
        webViewCss += "pre{font-size:16px !important;";
        webViewCss += "font-weight:normal;";
        webViewCss += "letter-spacing:2px;";
        webViewCss += "text-indent: 2em;";
        webViewCss += "line-height:1.7 !important;";
        webViewCss += "font-family: PingFang SC Regular  !important;";
        // pre-wrap keeps the content's spaces and line breaks while still letting long lines wrap.
        webViewCss += " white-space:pre-wrap;";
        webViewCss += "word-wrap:break-word;";
        webViewCss += "text-align:justify;";
        webViewCss += "background-color:#f6f6f6";
        webViewCss += "}";
        webViewCss += "</style>";
        return webViewCss;
    }

}
