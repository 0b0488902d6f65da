/*
 * Two-way lookup between grade codes and their Chinese names, plus a map from each single grade
 * code to its stage code. A static block fills all three maps once, when the class is first used,
 * from the GRADES table. Callers read the maps directly.
 */
package app.support;

import java.util.HashMap;
import java.util.Map;

/**
 * 年级编码与名称（与 res 中 gradeCode/gradeName 数组一致）：
 * xx1-xx6 小学，cz1-cz3 初中，gz1-gz3 高中；学段编码 xx、cz、gz，低年级 dnj。
 */
public class GradeConstants {

    /**
     * Each row is {code, name}. Row order does not matter, because every row goes into hash maps.
     */
    private static final String[][] GRADES = {
            {"xx1", "一年级"}, {"xx2", "二年级"}, {"xx3", "三年级"},
            {"xx4", "四年级"}, {"xx5", "五年级"}, {"xx6", "六年级"},
            {"cz1", "初一"}, {"cz2", "初二"}, {"cz3", "初三"},
            {"gz1", "高一"}, {"gz2", "高二"}, {"gz3", "高三"},
            {"xx", "小学"}, {"cz", "初中"}, {"gz", "高中"}, {"dnj", "低年级"},
    };

    /**
     * 编码 -> 名称
     */
    public static final Map<String, String> GRADE_NAMES = new HashMap<>();

    /**
     * 名称 -> 编码（初中各年级也叫七、八、九年级）
     */
    public static final Map<String, String> gradeCodes = new HashMap<>();

    /**
     * 年级编码 -> 学段编码，如 cz2 -> cz
     */
    public static final Map<String, String> GRADE_CODES = new HashMap<>();

    static {
        for (String[] grade : GRADES) {
            GRADE_NAMES.put(grade[0], grade[1]);
            gradeCodes.put(grade[1], grade[0]);
            // Only codes of two lowercase letters followed by a digit get a stage entry. The stage
            // codes xx, cz, gz and dnj have no digit, so they are left out of GRADE_CODES.
            if (grade[0].matches("[a-z]{2}\\d")) {
                GRADE_CODES.put(grade[0], grade[0].substring(0, 2));
            }
        }
        // These aliases exist only in the name-to-code map, so the code-to-name map still returns
        // the names from GRADES. For example, gradeCodes maps 八年级 to cz2, but GRADE_NAMES maps cz2
        // to 初二.
        gradeCodes.put("七年级", "cz1");
        gradeCodes.put("八年级", "cz2");
        gradeCodes.put("九年级", "cz3");
    }

    /**
     * These aliases are assigned after the static block in textual order. They point at the same
     * map objects, so a change made through any one of them shows in all of them.
     */
    public static final Map<String, String> gradeNames = GRADE_NAMES;
    public static final Map<String, String> gradeNameMap = GRADE_NAMES;
    public static final Map<String, String> gradeMap = GRADE_NAMES;
    public static final Map<String, String> grades = GRADE_NAMES;
    public static final Map<String, String> gradeCodeMap = gradeCodes;
}
