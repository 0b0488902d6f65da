/*
 * Null-tolerant string checks and a formatter that trims trailing zeros from decimal text.
 */
package app.support;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotBlank(String str) {
        // Unlike isEmpty, this treats whitespace-only text such as "  " as blank.
        return str != null && str.trim().length() > 0;
    }

    public static boolean equals(String str1, String str2) {
        return str1 == null ? str2 == null : str1.equals(str2);
    }

    /**
     * 去掉小数末尾多余的 0 和小数点，如 12.50 -> 12.5，12.00 -> 12
     */
    public static String subZeroAndDot(String number) {
        // Text with no dot, or a dot at index 0 such as ".50", is returned unchanged. Number must
        // not be null.
        if (number.indexOf(".") > 0) {
            // All trailing zeros go, not just one: "12.500" becomes "12.5", and "12.00" becomes
            // "12." before the next line drops the dot.
            number = number.replaceAll("0+?$", "");
            number = number.replaceAll("[.]$", "");
        }
        return number;
    }
}
