/*
 * Builds local file paths for comment voice recordings and formats durations in seconds as
 * minute'second'' labels.
 */
package app.support;

import java.io.File;

import app.config.AppConstants;

public class VoiceUtils {
    /**
     * Creates the voice directory if needed, logging the result of mkdirs. The id is appended by
     * plain concatenation, so any separator must already end VOICE_DIR.
     */
    public static String getCommentVoice(String constomCommentId) {
        File file = new File(AppConstants.VOICE_DIR);
        if (!file.exists()) {
            Logger.e("VoiceUtil",""+file.mkdirs());
        }
        return AppConstants.VOICE_DIR + constomCommentId;
    }

    /**
     * Pads minutes and seconds to two digits; for example, 75 gives "01'15''". The first branch
     * includes 60, so 60 gives "00'60''", and 6000 or more gives three-digit minutes.
     */
    public static String getShowText(int duration) {
        String duritonTmp = "";
        String minute;
        String second;
        if (duration <= 60) {
            minute = "00";
            second = (duration < 10 ? "0" : "") + duration;
            duritonTmp = minute + "'" + second + "''";
        } else {
            long min = duration / 60;
            String minStr = (min < 10 ? "0" : "") + min;
            long sec = duration % 60;
            String secStr = (sec < 10 ? "0" : "") + sec;
            duritonTmp = minStr + "'" + secStr + "''";
        }
        return duritonTmp;
    }
}
