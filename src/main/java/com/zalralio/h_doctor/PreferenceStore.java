/*
 * Persists app data in one MMKV-backed SharedPreferences under the key constants below. Most lists
 * and adverts round-trip as fastjson JSON. Their getters return an empty list, or null for single
 * objects, when the key is empty or parsing throws. Their store methods first write the clean
 * method's placeholder and then the new JSON. The signed-in user instead goes through CacheStore
 * with a seven-day period and Gson; getUserData may ask UserMessenger for a fresh user, whose
 * result HDoctorApplication passes back into storeUserData. clearAuth wipes the sign-in related
 * keys and the web pages' storage.
 */
package com.zalralio.h_doctor;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import app.cache.CacheStore;
import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.data.user.UserMessenger;
import com.zalralio.h_doctor.ktx.mmkv.MmkvManager;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.models.LYHAdvertisement;
import com.zalralio.h_doctor.models.LYHChannelType;
import com.zalralio.h_doctor.models.LYHClientConfigItem;
import com.zalralio.h_doctor.models.LYHColumnistItem;
import com.zalralio.h_doctor.models.LYHGetRongYunTokenResponse;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHStaticDataItem;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GsonUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;
import sentry.SentryUserScope;

@SuppressLint("CommitPrefEdits") public class PreferenceStore {

  private static final String KEY_AUTH = "auth";
  private static final String KEY_AUTH2 = "auth2";
  private static final String KEY_TOKEN = "token";
  private static final String KEY_IM_ACCOUNT_NAME = "KEY_IM_ACCOUNT";
  public static final String userData = "userData";
  private static final String KEY_SEARCH_QUESTION = "SearchQuestion";
  private static final String KEY_INSERT_NEWS = "InsertNews";
  private static final String KEY_SUFFER_MSG = "SufferMsg";
  private static final String KEY_CLIENT_CONFIG = "LYHClientConfigItem";
  private static final String KEY_STARTUP = "startup";
  private static final String KEY_FLOAT = "float";
  private static final String KEY_DOC_TYPES = "docTypes";
  private static final String KEY_BURIED_ITEMS = "buriedItems";
  private static final String KEY_SEARCH_HISTORY = "searchHistory";
  private static final String KEY_USER_DATA_PERF = "userDataPerf";
  private static final String KEY_COLUMNS = "Columns";
  private static final String KEY_USER_TITLES = "userTitles";
  private static final String KEY_USER_INFO = "userInfo";

  private static final String KEY_PAPER = "paper";




  /**
   * Built when the class first loads, so MmkvManager.initialize must already have run;
   * HDoctorApplication.onCreate calls it before its own first use. The casts to MMKV below rely on
   * this being an MMKV instance. MMKV writes each put as it is called, so the edits in this class
   * take effect without apply or commit.
   */
  private static final SharedPreferences prefs =
      MmkvManager.getSharedPreferences("net.milazo.app");

  /**
   * The clean methods write either "" or null for their key; the getters treat an empty string as
   * nothing stored.
   */
  public static void cleanBuriedItems() {
    prefs.edit().putString(KEY_BURIED_ITEMS, "");
  }

  public static void cleanColumns() {
    prefs.edit().putString(KEY_COLUMNS, null);
  }

  public static void cleanDocType() {
    prefs.edit().putString(KEY_DOC_TYPES, null);
  }

  public static void cleanFloat() {
    prefs.edit().putString(KEY_FLOAT, null);
  }

  public static void cleanInsertNews() {
    prefs.edit().putString(KEY_INSERT_NEWS, "");
  }

  public static void cleanOldUserData() {
    prefs.edit().putString(userData, null);
  }

  public static void cleanPaper() {
    prefs.edit().putString(KEY_PAPER, "");
  }

  public static void cleanSearchHistory() {
    prefs.edit().putString(KEY_SEARCH_HISTORY, "");
  }

  public static void cleanSearchQuestion() {
    prefs.edit().putString(KEY_SEARCH_QUESTION, "");
  }

  public static void cleanStartUp() {
    prefs.edit().putString(KEY_STARTUP, null);
  }

  public static void cleanSufferMsg() {
    prefs.edit().putString(KEY_SUFFER_MSG, "");
  }

  public static void cleanTitles() {
    prefs.edit().putString(KEY_USER_TITLES, null);
  }

  public static void cleanUrls() {
    prefs.edit().putString(KEY_CLIENT_CONFIG, "");
  }

  public static void cleanUserData() {
    prefs.edit().putString(KEY_USER_DATA_PERF, null);
  }

  @Deprecated public static void cleanUserInfo() {
    prefs.edit().putString(KEY_USER_INFO, null);
  }

  /**
   * Resets sign-in state key by key: both tokens, the two sequence ids to 0, the cached user under
   * both the old and the new keys, the messaging token, the query timestamps, the IM account and
   * several last-used values. It then clears the web pages' storage. AppConfig.auth and auth2 in
   * memory are not touched here, so the caller has to reset them.
   */
  public static void clearAuth() {
    prefs.edit().putString("auth", "");
    prefs.edit().putString("mobile", "");
    prefs.edit().putString("name", "");
    prefs.edit().putString(KEY_AUTH, "");
    prefs.edit().putString(KEY_AUTH2, "");
    prefs.edit().putInt("sequenceId1", 0);
    prefs.edit().putInt("sequenceId2", 0);
    prefs.edit().putString(KEY_USER_INFO, "");
    prefs.edit().putString(userData, "");
    prefs.edit().putString("rongYunToken", "");
    prefs.edit().putString("MyMessageQueryTime", "");
    prefs.edit().putString("MyStarQueryTime", "");
    prefs.edit().putString("myLikeTime", "");
    prefs.edit().putString("msgTime", "");
    PreferenceStore.cleanUserInfo();
    PreferenceStore.cleanUserData();
    PreferenceStore.cleanColumns();
    PreferenceStore.cleanDocType();
    PreferenceStore.clearToken();
    PreferenceStore.cleanPaper();
    PreferenceStore.cleanSufferMsg();
    clearIMAccount();
    prefs.edit().putString("lastAction", "");
    prefs.edit().putString("lastPicPath", "");
    prefs.edit().putString("verification", "");
    prefs.edit().putString("userId", "");
    AppNavigator.clearWebStorage();
  }

  /**
   * Removes the key rather than blanking it, so getIMAccount then returns its null default.
   */
  public static void clearIMAccount() {
    prefs.edit().remove(KEY_IM_ACCOUNT_NAME);
  }

  /**
   * Always returns true.
   */
  public static boolean clearToken() {
    prefs.edit().putString(KEY_TOKEN, "");
    return true;
  }

  public static boolean contains(String key) {
    return prefs.contains(key);
  }

  /**
   * Records imTime as the last IM message time under the user-data key, so a later fetchUserData
   * with the same time makes no request.
   */
  private static Unit saveUserDataTime(long imTime, User user) {
    CacheStore.setLastIMMessageTime((MMKV) prefs, KEY_USER_DATA_PERF, imTime);
    return null;
  }

  /**
   * Refetches the user only when imTime differs from the stored time. For example, stored 1000
   * with imTime 1000 does nothing, while imTime 1200 requests the user. The new time is saved only
   * inside the request's callback, so a request that never calls back leaves the old time in
   * place.
   */
  public static void fetchUserData(long imTime) {
    long lastTime = CacheStore.getLastIMMessageTime((MMKV) prefs, KEY_USER_DATA_PERF);
    if (lastTime != imTime) {
      UserMessenger.getUserMessenger().requestUser(user -> {
        saveUserDataTime(imTime, user);
        return null;
      });
    }
  }

  public static String getAuth() {
    return prefs.getString(KEY_AUTH, "");
  }

  public static String getAuth2() {
    return prefs.getString(KEY_AUTH2, "");
  }

  /**
   * The cast to ArrayList is inside the try, so a blank string, a parse error or a list of another
   * type all end in a new empty list; the other list getters follow the same pattern.
   */
  public static ArrayList<LYHSetBuriedItem> getBuriedItems() {
    try {
      String str = PreferenceStore.getString(KEY_BURIED_ITEMS);
      if (StringUtils.isEmpty(str)) {
        return new ArrayList<LYHSetBuriedItem>();
      } else {
        return (ArrayList<LYHSetBuriedItem>) JSON.parseArray(str, LYHSetBuriedItem.class);
      }
    } catch (Exception e) {
      return new ArrayList<LYHSetBuriedItem>();
    }
  }

  @Deprecated public static ArrayList<LYHColumnistItem> getColumns() {
    try {
      String str = PreferenceStore.getString(KEY_COLUMNS);
      if (StringUtils.isEmpty(str)) {
        return new ArrayList<LYHColumnistItem>();
      } else {
        return (ArrayList<LYHColumnistItem>) JSON.parseArray(str, LYHColumnistItem.class);
      }
    } catch (Exception e) {
      return new ArrayList<LYHColumnistItem>();
    }
  }

  public static ArrayList<LYHStaticDataItem> getDocTypes() {
    try {
      String str = PreferenceStore.getString(KEY_DOC_TYPES);
      if (StringUtils.isEmpty(str)) {
        return new ArrayList<LYHStaticDataItem>();
      } else {
        return (ArrayList<LYHStaticDataItem>) JSON.parseArray(str, LYHStaticDataItem.class);
      }
    } catch (Exception e) {
      return new ArrayList<LYHStaticDataItem>();
    }
  }

  /**
   * Returns null both when nothing is stored and when the JSON fails to parse, so callers must
   * check for null.
   */
  public static LYHAdvertisement getFloat() {
    try {
      String str = PreferenceStore.getString(KEY_FLOAT);
      if (StringUtils.isEmpty(str)) {
        return null;
      } else {
        return JSON.parseObject(str, LYHAdvertisement.class);
      }
    } catch (Exception e) {
    }
    return null;
  }

  public static String getIMAccount() {
    return prefs.getString(KEY_IM_ACCOUNT_NAME, null);
  }

  public static ArrayList<String> getInsertNews() {
    try {
      String str = PreferenceStore.getString(KEY_INSERT_NEWS);
      if (StringUtils.isEmpty(str)) {
        return new ArrayList<String>();
      } else {
        return (ArrayList<String>) JSON.parseArray(str, String.class);
      }
    } catch (Exception e) {
      return new ArrayList<String>();
    }
  }

  /**
   * Absent keys read as 0, the same value clearAuth writes for the sequence ids, so reset and
   * never-set look alike.
   */
  public static int getInt(String key) {
    return prefs.getInt(key, 0);
  }

  public static long getLong(String key) {
    return prefs.getLong(key, 0);
  }

  public static ArrayList<String> getPaper() {
    try {
      String str = PreferenceStore.getString(KEY_PAPER);
      if (StringUtils.isEmpty(str)) {
        return new ArrayList<String>();
      } else {
        return (ArrayList<String>) JSON.parseArray(str, String.class);
      }
    } catch (Exception e) {
      return new ArrayList<String>();
    }
  }

  public static ArrayList<String> getSearchHistory() {
    try {
      String str = PreferenceStore.getString(KEY_SEARCH_HISTORY);
      if (StringUtils.isEmpty(str)) {
        return new ArrayList<String>();
      } else {
        return (ArrayList<String>) JSON.parseArray(str, String.class);
      }
    } catch (Exception e) {
      return new ArrayList<String>();
    }
  }

  public static ArrayList<String> getSearchQuestion() {
    try {
      String str = PreferenceStore.getString(KEY_SEARCH_QUESTION);
      if (StringUtils.isEmpty(str)) {
        return new ArrayList<String>();
      } else {
        return (ArrayList<String>) JSON.parseArray(str, String.class);
      }
    } catch (Exception e) {
      return new ArrayList<String>();
    }
  }

  public static LYHAdvertisement getStartUp() {
    try {
      String str = PreferenceStore.getString(KEY_STARTUP);
      if (StringUtils.isEmpty(str)) {
        return null;
      } else {
        return JSON.parseObject(str, LYHAdvertisement.class);
      }
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * Absent keys read as "", which the list getters and onUserChanged's type comparison rely on.
   */
  public static String getString(String key) {
    return prefs.getString(key, "");
  }

  public static ArrayList<String> getSufferMsg() {
    try {
      String str = PreferenceStore.getString(KEY_SUFFER_MSG);
      if (StringUtils.isEmpty(str)) {
        return new ArrayList<String>();
      } else {
        return (ArrayList<String>) JSON.parseArray(str, String.class);
      }
    } catch (Exception e) {
      return new ArrayList<String>();
    }
  }

  public static ArrayList<LYHChannelType> getTitles() {
    try {
      String str = PreferenceStore.getString(KEY_USER_TITLES);
      if (StringUtils.isEmpty(str)) {
        return new ArrayList<>();
      } else {
        return (ArrayList<LYHChannelType>) JSON.parseArray(str, LYHChannelType.class);
      }
    } catch (Exception e) {
      return new ArrayList<>();
    }
  }

  public static String getToken() {
    return prefs.getString(KEY_TOKEN, "");
  }


  /**
   * Reads the client config list stored by storeUrl under KEY_CLIENT_CONFIG.
   */
  public static ArrayList<LYHClientConfigItem> getUrl() {
    try {
      String str = PreferenceStore.getString(KEY_CLIENT_CONFIG);
      if (StringUtils.isEmpty(str)) {
        return new ArrayList<LYHClientConfigItem>();
      } else {
        return (ArrayList<LYHClientConfigItem>) JSON.parseArray(str, LYHClientConfigItem.class);
      }
    } catch (Exception e) {
      return new ArrayList<LYHClientConfigItem>();
    }
  }

  /**
   * CacheStore returns the stored JSON and a refresh flag. When the flag is true a new user is
   * requested, but the stored user is still parsed and returned at once. A user with no basic part
   * or with id 0 counts as no user, so getUserId returns 0 and getUserId2Str returns "" for it.
   * Any exception, including a null flag, also yields null.
   */
  public static User getUserData() {
    try {
      Pair<String, Boolean> storeData = CacheStore.getStoreData(((MMKV) prefs), KEY_USER_DATA_PERF);
      String str = storeData.getFirst();
      Boolean needRefresh = storeData.getSecond();
      if (StringUtils.isEmpty(str)) {
        return null;
      } else {
        if (needRefresh) UserMessenger.getUserMessenger().requestUser();
        User user = GsonUtils.fromJson(str, User.class);
        return user != null && user.getBasic() != null && user.getUserId() != 0 ? user : null;
      }
    } catch (Exception e) {
      return null;
    }
  }

  public static int getUserId() {
    User user = getUserData();
    return user == null ? 0 : user.getUserId();
  }

  public static String getUserId2Str() {
    User user = getUserData();
    return user == null ? "" : (user.getUserId() + "");
  }

  @Deprecated public static LYHGetRongYunTokenResponse getUserInfo() {
    try {
      String str = PreferenceStore.getString(KEY_USER_INFO);
      if (StringUtils.isEmpty(str)) {
        return null;
      } else {
        return JSON.parseObject(str, LYHGetRongYunTokenResponse.class);
      }
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Persists only; AppConfig.auth is a separate in-memory copy that callers set themselves.
   */
  public static void setAuth(String auth) {
    prefs.edit().putString(KEY_AUTH, auth);
  }

  public static void setAuth2(String auth) {
    prefs.edit().putString(KEY_AUTH2, auth);
  }

  public static void setIMAccount(String accountJson) {
    prefs.edit().putString(KEY_IM_ACCOUNT_NAME, accountJson);
  }

  public static void setLong(String key, long value) {
    prefs.edit().putLong(key, value);
  }

  public static void setSInt(String key, int value) {
    prefs.edit().putInt(key, value);
  }

  public static void setString(String key, String value) {
    prefs.edit().putString(key, value);
  }

  /**
   * Blanks the token first and then writes the new one; always returns true.
   */
  public static boolean setToken(String token) {
    clearToken();
    prefs.edit().putString(KEY_TOKEN, token);
    return true;
  }

  /**
   * Writes the placeholder first and then overwrites it with the JSON of the list; the other JSON
   * store methods follow the same two steps.
   */
  public static void storeBuriedItems(ArrayList<LYHSetBuriedItem> buriedItems) {
    cleanBuriedItems();
    prefs.edit().putString(KEY_BURIED_ITEMS, JSON.toJSONString(buriedItems));
  }

  @Deprecated public static void storeColumns(List<LYHColumnistItem> columns) {
    cleanColumns();
    prefs.edit().putString(KEY_COLUMNS, JSON.toJSONString(columns));
  }

  public static void storeDocTypes(List<LYHStaticDataItem> docTypes) {
    cleanDocType();
    prefs.edit().putString(KEY_DOC_TYPES, JSON.toJSONString(docTypes));
  }

  public static void storeFloat(LYHAdvertisement item) {
    cleanFloat();
    prefs.edit().putString(KEY_FLOAT, JSON.toJSONString(item));
  }

  public static void storeInsertNews(ArrayList<String> insertNews) {
    cleanInsertNews();
    prefs.edit().putString(KEY_INSERT_NEWS, JSON.toJSONString(insertNews));
  }

  public static void storePaper(ArrayList<String> paper) {
    cleanPaper();
    prefs.edit().putString(KEY_PAPER, JSON.toJSONString(paper));
  }

  public static void storeSearchHistory(ArrayList<String> searchHistory) {
    cleanSearchHistory();
    prefs.edit().putString(KEY_SEARCH_HISTORY, JSON.toJSONString(searchHistory));
  }

  public static void storeSearchQuestion(ArrayList<String> searchQuestion) {
    cleanSearchQuestion();
    prefs.edit().putString(KEY_SEARCH_QUESTION, JSON.toJSONString(searchQuestion));
  }

  public static void storeStartUp(LYHAdvertisement item) {
    cleanStartUp();
    prefs.edit().putString(KEY_STARTUP, JSON.toJSONString(item));
  }

  /**
   * Same effect as setString.
   */
  public static void storeString(String key, String value) {
    prefs.edit().putString(key, value);
  }

  public static void storeSufferMsg(ArrayList<String> sufferMsg) {
    cleanSufferMsg();
    prefs.edit().putString(KEY_SUFFER_MSG, JSON.toJSONString(sufferMsg));
  }

  public static void storeTitles(ArrayList<LYHChannelType> userTitles) {
    cleanTitles();
    prefs.edit().putString(KEY_USER_TITLES, JSON.toJSONString(userTitles));
  }

  public static void storeUrl(List<LYHClientConfigItem> configs) {
    cleanUrls();
    prefs.edit().putString(KEY_CLIENT_CONFIG, JSON.toJSONString(configs));
  }

  /**
   * Hands the user to SensorsTrackFacade and SentryUserScope before storing it. The JSON is
   * written with Gson rather than fastjson, and getUserData reads it back with Gson. CacheStore
   * keeps it with a seven-day period.
   */
  public static void storeUserData(User user) {
    cleanUserData();
    SensorsTrackFacade.getInstance().trackProfileSet(user);
    SentryUserScope.setUser(user);
    CacheStore.putStoreData(((MMKV) prefs), KEY_USER_DATA_PERF, GsonUtils.toJsonString(user), 7,
        TimeUnit.DAYS);
  }

  /**
   * Writes the old user info under KEY_USER_INFO; clearAuth blanks this key and also calls
   * cleanUserInfo.
   */
  @Deprecated public static void storeUserInfo(LYHGetRongYunTokenResponse userInfo) {
    cleanUserInfo();
    prefs.edit().putString(KEY_USER_INFO, JSON.toJSONString(userInfo));
  }
}
