/*
 * Maps a grade label such as "B+" to a six-digit code, and lists the same eight grades, A+ down to
 * D, as an enum.
 */
package com.dormera.composition.util;

public class CompScoreUtil {

    /**
     * 获取对应的书写等级
     *
     * @param score 等级文字，如 A+、B
     * @return 等级编码，未知等级时为 A+ 的编码
     */
    public static String getScore(String score) {
        // Unmatched labels keep this A+ code, so "a+" or "E" both return 010001.
        String scoreType = "010001";      //默认为A+
        // A null label throws NullPointerException here instead of getting the default.
        switch (score) {
            case "A+":
                scoreType = "010001";        //A+
                break;
            case "A":
                scoreType = "010002";        //A
                break;
            case "B+":
                scoreType = "010003";        //B+
                break;
            case "B":
                scoreType = "010004";        //B
                break;
            case "C+":
                scoreType = "010005";        //C+
                break;
            case "C":
                scoreType = "010006";        //C
                break;
            case "D+":
                scoreType = "010007";        //D+
                break;
            case "D":
                scoreType = "010008";        //D
                break;
        }
        return scoreType;
    }


    /**
     * Constants follow the code order, so SCORE_B at ordinal 3 is the fourth grade, like 010004.
     */
    public enum ScoreEnum {
        SCORE_A_UP,
        SCORE_A,
        SCORE_B_UP,
        SCORE_B,
        SCORE_C_UP,
        SCORE_C,
        SCORE_D_UP,
        SCORE_D
    }
}
