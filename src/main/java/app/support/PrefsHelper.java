/*
 * Persists settings and whole bean objects in several named SharedPreferences files, and each
 * getter falls back to a default when its key is absent. Beans are mapped by reflection: every
 * declared field becomes one preference keyed by the field name, and typeCodes picks the typed
 * getter or putter. The "userinfo" file is shared, holding the PingDianUser fields alongside the
 * token, search history, wifi flag and red-package keys written by other methods, so clearing it
 * removes them all. Writes use commit, which returns only after the write is finished.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.dormera.composition.bean.GuideShowDetailBean;
import com.dormera.composition.bean.PingDianUser;
import com.dormera.composition.bean.ScreenSizeBean;
import com.dormera.composition.bean.UserInfo;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class PrefsHelper {

	/**
	 * Codes 1 to 8 cover byte, short, int, long, float, double, boolean and String; wrapper types
	 * such as Integer are not listed. A bean field of any other type makes get return null, and
	 * unboxing that null in the switch throws NullPointerException, which neither reflection
	 * method catches.
	 */
	public final static Map<Class<?>, Integer> typeCodes = new HashMap<Class<?>, Integer>();

	static {
		typeCodes.put(byte.class, 1);
		typeCodes.put(short.class, 2);
		typeCodes.put(int.class, 3);
		typeCodes.put(long.class, 4);
		typeCodes.put(String.class, 5);
		typeCodes.put(boolean.class, 6);
		typeCodes.put(float.class, 7);
		typeCodes.put(double.class, 8);
	}

	/**
	 * 将序列化后的数据写入到obj对应的field
	 */
	private static void fillFromPreferences(SharedPreferences sp, Object obj) {
		// Reads each declared field from the preference named after it, and an absent key gives
		// the typed default (0, 0L, null, false or 0f). byte and short are read as int and cast,
		// so stored values out of range wrap; for example, 300 becomes 44 as a byte.
		Class<?> clz = obj.getClass();
		Field[] fields = clz.getDeclaredFields();
		try {
			for (Field field : fields) {
				field.setAccessible(true);
				switch (typeCodes.get(field.getType())) {
				case 1:
					field.set(obj, (byte) sp.getInt(field.getName(), 0));
					break;
				case 2:
					field.set(obj, (short) sp.getInt(field.getName(), 0));
					break;
				case 3:
					field.set(obj, sp.getInt(field.getName(), 0));
					break;
				case 4:
					field.set(obj, sp.getLong(field.getName(), 0l));
					break;
				case 5:
					field.set(obj, sp.getString(field.getName(), null));
					break;
				case 6:
					field.set(obj, sp.getBoolean(field.getName(), false));
					break;
				case 7:
					field.set(obj, sp.getFloat(field.getName(), 0f));
					break;
				case 8:
					// Doubles come back with only float precision because saveToPreferences stored
					// them as float.
					field.set(obj, (double) sp.getFloat(field.getName(), 0f));
					break;
				}
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 将finlds序列化到sp
	 */
	private static void saveToPreferences(SharedPreferences sp, Object obj) {
		// Puts every field into one editor and commits once, so a reflection exception skips the
		// commit and nothing from this call is saved. Existing keys that match no field are left
		// in the file.
		Editor editor = sp.edit();
		Class<?> clz = obj.getClass();
		Field[] fields = clz.getDeclaredFields();
		try {
			for (Field field : fields) {
				field.setAccessible(true);
				switch (typeCodes.get(field.getType())) {
				case 1:
				case 2:
				case 3:
					// Field.getInt widens byte and short values, so all three integer sizes share
					// putInt.
					editor.putInt(field.getName(), field.getInt(obj));
					break;
				case 4:
					editor.putLong(field.getName(), field.getLong(obj));
					break;
				case 5:
					// A null String field goes to putString, which the Editor treats as removing
					// that key.
					editor.putString(field.getName(),
							(String) field.get(obj));
					break;
				case 6:
					editor.putBoolean(field.getName(), field.getBoolean(obj));
					break;
				case 7:
					editor.putFloat(field.getName(), field.getFloat(obj));
					break;
				case 8:
					// Narrowed to float, losing precision beyond float's roughly seven significant
					// digits.
					editor.putFloat(field.getName(), (float) field.getDouble(obj));
					break;
				}
			}
			editor.commit();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	public final static void clearSearchHistory(Context context) {
		SharedPreferences spf = context.getSharedPreferences(
				"userinfo", Context.MODE_PRIVATE);
		Editor editor = spf.edit();
		// Stores an empty string rather than removing the key; getSearchHistory returns "" either
		// way.
		editor.putString("search_his", "");
		editor.commit();
	}

	public final static void clearUserInfos(Context context) {
		SharedPreferences spf = context.getSharedPreferences(
				"userinfo", Context.MODE_PRIVATE);
		Map<String, ?> value = spf.getAll();

		// Wipes every key in "userinfo", including the token, search history, only_wifi and
		// red-package values, not only the bean fields. The empty check skips a needless commit.
		if (!value.isEmpty()) {
			spf.edit().clear().commit();
		}

	}

	public final static void clearUsersDetailInfos(Context context) {
		SharedPreferences spf = context.getSharedPreferences(
				"user_detail", Context.MODE_PRIVATE);
		Map<String, ?> value = spf.getAll();

		if (!value.isEmpty()) {
			spf.edit().clear().commit();
		}

	}

	/**
	 * Returns a boxed Boolean, which is false when the flag was never set.
	 */
	public final static Boolean getAppAgreementState(Context context) {
		SharedPreferences spf = context.getSharedPreferences(
				"app_info", Context.MODE_PRIVATE);
		return spf.getBoolean("app_agreement_state",false);
	}

	public final static String getAppVersion(Context context) {
		SharedPreferences spf = context.getSharedPreferences(
				"app_info", Context.MODE_PRIVATE);
		return spf.getString("app_version", "");
	}

	public static GuideShowDetailBean getGuideInfo(Context context) {
		SharedPreferences spf = context.getSharedPreferences(
				"guide_info", Context.MODE_PRIVATE);
		GuideShowDetailBean obj = new GuideShowDetailBean();
		Map<String, ?> value = spf.getAll();
		// Returns a new bean every time. When the file is empty, its fields keep their constructor
		// values rather than the zero and null defaults that fillFromPreferences would apply. The
		// other bean getters behave the same way.
		if (!value.isEmpty()) {
			fillFromPreferences(spf, obj);
		}
		return obj;
	}

	public final static boolean getOnlyWifi(Context context) {
		SharedPreferences spf = context.getSharedPreferences(
				"userinfo", Context.MODE_PRIVATE);
		return spf.getBoolean("only_wifi", false);
	}

	public final static ScreenSizeBean getScreenSize(Context context) {
		SharedPreferences spf = context.getSharedPreferences(
				"sp_name_screen_size", Context.MODE_PRIVATE);
		ScreenSizeBean obj = new ScreenSizeBean();
		Map<String, ?> value = spf.getAll();
		if (!value.isEmpty()) {
			fillFromPreferences(spf, obj);
		}
		return obj;
	}

	public static String getSearchHistory(Context context) {
		SharedPreferences spf = context.getSharedPreferences(
				"userinfo", Context.MODE_PRIVATE);
		return spf.getString("search_his", "");
	}

	public static UserInfo getUserDetailInfo(Context context) {
		SharedPreferences spf = context.getSharedPreferences(
				"user_detail", Context.MODE_PRIVATE);
		UserInfo obj = new UserInfo();
		Map<String, ?> value = spf.getAll();
		if (!value.isEmpty()) {
			fillFromPreferences(spf, obj);
		}
		return obj;
	}

	public static PingDianUser getUserInfo(Context context) {
		SharedPreferences spf = context.getSharedPreferences(
				"userinfo", Context.MODE_PRIVATE);
		PingDianUser obj = new PingDianUser();
		Map<String, ?> value = spf.getAll();
		// Reads only the keys that match PingDianUser field names, so the other keys sharing
		// "userinfo" are ignored unless one has a field's name.
		if (!value.isEmpty()) {
			fillFromPreferences(spf, obj);
		}
		return obj;
	}

	public final static int getUserRedpackageId(Context context) {
		SharedPreferences spf = context.getSharedPreferences(
				"userinfo", Context.MODE_PRIVATE);
		// -1 means no id has been saved.
		return spf.getInt("home_redpakcage_id", -1);
	}

	public final static int getUserRedpackageVersion(Context context) {
		SharedPreferences spf = context.getSharedPreferences(
				"userinfo", Context.MODE_PRIVATE);
		return spf.getInt("home_redpakcage_version", -1);
	}

	public final static String getUserToken(Context context) {
		SharedPreferences spf = context.getSharedPreferences(
				"userinfo", Context.MODE_PRIVATE);
		return spf.getString("token", "");
	}

	public static String getWeChatTokenData(Context context) {
		SharedPreferences spf = context.getSharedPreferences("we_chat_token", Context.MODE_PRIVATE);
		return spf.getString("weChatToken", "");
	}

	public static boolean isLogin(Context context) {
		SharedPreferences spf = context.getSharedPreferences(
				"userinfo", Context.MODE_APPEND);
		// True only when a nonzero long is stored under "userId". An absent key reads as 0, which
		// gives false.
		return spf.getLong("userId", 0) != 0;
	}

	public final static void saveGuideInfo(Context context, GuideShowDetailBean obj) {
		SharedPreferences spf = context.getSharedPreferences(
				"guide_info", Context.MODE_PRIVATE);

		saveToPreferences(spf, obj);
	}

	public final static void saveSearchHistory(Context context, String strHistory) {
		SharedPreferences spf = context.getSharedPreferences(
				"userinfo", Context.MODE_PRIVATE);
		Editor editor = spf.edit();
		editor.putString("search_his", strHistory);
		editor.commit();
	}

	public final static void saveUserDetailInfo(Context context, UserInfo obj) {
		SharedPreferences spf = context.getSharedPreferences(
				"user_detail", Context.MODE_PRIVATE);

		saveToPreferences(spf, obj);
	}

	public final static void saveUserInfos(Context context, PingDianUser obj) {
		SharedPreferences spf = context.getSharedPreferences(
				"userinfo", Context.MODE_PRIVATE);

		// Overwrites the bean keys in "userinfo" without clearing the file first, so the token and
		// other loose keys survive a re-save.
		saveToPreferences(spf, obj);
	}

	public final static void saveUserRedpackageId(Context context,
                                                  int redpackageId) {
		SharedPreferences spf = context.getSharedPreferences(
				"userinfo", Context.MODE_PRIVATE);
		Editor editor = spf.edit();
		editor.putInt("home_redpakcage_id", redpackageId);
		editor.commit();
	}

	public final static void saveUserRedpackageVersion(Context context,
                                                       int version) {
		Logger.d(PrefsHelper.class.getSimpleName(), "saveUserRedpackageVersion(), " + "version = " + version);
		SharedPreferences spf = context.getSharedPreferences(
				"userinfo", Context.MODE_PRIVATE);
		Editor editor = spf.edit();
		editor.putInt("home_redpakcage_version", version);
		editor.commit();

		// Reads the value back after commit, using -999 as the marker for a missing key, so the
		// log shows what was actually stored.
		Logger.d("FindCompositionFrag", context + ",saveUserRedpackageVersion()" + ", read version = " +
                spf.getInt("home_redpakcage_version", -999));
	}

	public static void saveWeChatTokenData(Context context, String data) {
		SharedPreferences spf = context.getSharedPreferences("we_chat_token", Context.MODE_PRIVATE);
		Editor editor = spf.edit();
		editor.putString("weChatToken", data);
		editor.commit();
	}

	public final static void setAppAgreementState(Context context,Boolean type) {
		SharedPreferences spf = context.getSharedPreferences(
				"app_info", Context.MODE_PRIVATE);
		Editor editor = spf.edit();
		editor.putBoolean("app_agreement_state",type);
		editor.commit();
	}

	public final static void setAppVersion(Context context, String version) {
		SharedPreferences spf = context.getSharedPreferences(
				"app_info", Context.MODE_PRIVATE);
		Editor editor = spf.edit();
		editor.putString("app_version", version);
		editor.commit();
	}

	public final static void setOnlyWifi(Context context, boolean isWifi) {
		SharedPreferences spf = context.getSharedPreferences(
				"userinfo", Context.MODE_PRIVATE);
		Editor editor = spf.edit();
		editor.putBoolean("only_wifi", isWifi);
		editor.commit();
	}

	public final static void setScreenSize(Context context,
                                           ScreenSizeBean mScreenSizeBean) {
		SharedPreferences spf = context.getSharedPreferences(
				"sp_name_screen_size", Context.MODE_PRIVATE);
		Map<String, ?> value = spf.getAll();
		// Clears the file before saving so keys from an earlier bean layout don't linger. Between
		// the two commits the file is empty, and a getScreenSize at that moment returns an
		// unfilled bean.
		if (!value.isEmpty()) {
			spf.edit().clear().commit();
		}
		saveToPreferences(spf, mScreenSizeBean);
	}

	public final static void setUserToken(Context context, String token) {
		SharedPreferences spf = context.getSharedPreferences(
				"userinfo", Context.MODE_PRIVATE);
		Editor editor = spf.edit();
		// Stored in "userinfo", so clearUserInfos removes the token too.
		editor.putString("token", token);
		editor.commit();
	}

}
