/*
 * Reads the server and WeChat roots from string resources once, when the class loads, so
 * AppApplication.getInstance() must already be set by then.
 */
package app.network;

import com.dormera.composition.AppApplication;
import com.dormera.composition.R;

/**
 * 服务器地址，读取 res/values/settings.xml 中的设置（只读一次）。
 */
public class ApiUrls {

    public static final String BASE_URL = AppApplication.getInstance().getString(R.string.server_url);

    public static final String baseUrl = BASE_URL;

    public static final String WECHAT_BASE_URL = AppApplication.getInstance().getString(R.string.wechat_base_url);
}
