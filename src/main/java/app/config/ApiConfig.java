/*
 * Holds the server root, taken from ApiUrls, and the head-image upload path that is joined to it.
 */
package app.config;

import app.network.ApiUrls;

public class ApiConfig {

    public static final String BASE_URL = ApiUrls.BASE_URL;

    /**
     * 头像上传
     */
    public static final String UPLOAD_PATH = "/api/uploadHeadImage";
}
