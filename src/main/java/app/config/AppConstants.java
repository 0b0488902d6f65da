/*
 * Builds page URLs from the server root and two local directories from the running application,
 * all once when the class first loads. AppApplication.getInstance() and its external files
 * directory must therefore be available by then.
 */
package app.config;

import com.dormera.composition.AppApplication;

import app.network.ApiUrls;

/**
 * 页面地址与本地目录；页面都在 settings.xml 设置的服务器上。
 */
public class AppConstants {

    /**
     * Every page URL below is this prefix plus a file name, e.g. BASE_URL + "/h5/" + "learn.html".
     * A BASE_URL that ends in a slash would yield a double slash.
     */
    private static final String H5_URL = ApiUrls.BASE_URL + "/h5/";

    /**
     * 作文详情页，后接作文 id
     */
    public static final String H5_BASE_URL = ApiUrls.BASE_URL + "/res/info/";

    public static final String AGREEMENT_URL = H5_URL + "agreement.html";
    public static final String ESSAY_URL = H5_URL + "essay.html";
    public static final String learnUrl = H5_URL + "learn.html";
    public static final String mySubmissionUrl = H5_URL + "mySubmission.html";
    public static final String myCardUrl = H5_URL + "myCard.html";
    public static final String promotionUrl = H5_URL + "promotion.html";
    public static final String VIP_BUY_RECORDS_URL = H5_URL + "vipBuyRecords.html";

    public static final String searchCompPath = H5_URL + "searchComp.html";
    public static final String materialPath = H5_URL + "material.html";
    public static final String modelEssayPath = H5_URL + "modelEssay.html";
    public static final String writingSkillPath = H5_URL + "writingSkill.html";
    public static final String contestPath = H5_URL + "contest.html";

    /**
     * 本地根目录（安装包下载）
     */
    public static final String ROOT_PATH = AppApplication.getInstance().getExternalFilesDir(null).getAbsolutePath();

    /**
     * 语音点评缓存目录，以分隔符结尾
     */
    public static final String VOICE_DIR = AppApplication.getInstance().getCacheDirPath() + "/voice/";
}
