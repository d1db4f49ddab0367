package com.zalralio.h_doctor;

import cn.org.bjca.sdk.core.values.EnvType;

public class AppConfig {

  /**
   * Fixed to true, independent of BuildConfig.DEBUG.
   */
  public static final boolean DEBUG = true;
  public static final String PLATFORM = "android";
  public static boolean isLogin;
  public static boolean isDownloading;
  /** Read and cleared by NaviActivity.processSilenceLogin: when true, one silent-login result is skipped. */
  public static boolean isNetworkOk;
  public static String deviceModel;
  public static String appName;
  public static String appPackage;
  public static String extraText = "";
  public static String extraTextAlt = "";
  public static String appKey;
  /**
   * Holds the current user's id as decimal text, e.g. id 10086 gives "10086". It is set by
   * HDoctorApplication.onUserChanged.
   */
  public static String appSecret;
  public static String appSecretAlt;
  /**
   * The signed-in user's two tokens (auth1 and auth2 in request heads and to the web pages); set at
   * login and from the stored copy, empty when nobody is signed in.
   */
  public static String auth = "";
  public static String auth2 = "";

  public static int logLevel = 3;
  public static int sequenceId, screenWidth, versionCode;
  public static int integratiuon;

  public static String demoMainUrl = "https://demom.medapp.example/#/";
  public static String preMainUrl = "https://predoctor.medapp.example/#/";
  public static String mainUrl = "https://doctor.medapp.example/#/";

  public static String demoToolsUrl = "https://demotools.medapp.example/#/";
  public static String preToolsUrl = "https://pretools.medapp.example/#/";
  public static String toolsUrl = "https://tools.medapp.example/#/";

  public static String cacheDir = "";
  public static String requestUrl = "";
  public static String imageDir = "";
  public static String videoDir = "";
  public static String fileDir = "";
  /** Base of the custom JSON API (request paths such as /tools/getsavekey are appended). */
  public static String customApiBaseUrl = "https://misc.api.example/nb";
  public static String logTrackUrl =
      "http://applog.medapp.example/logstores/applog/track";
  public static EnvType envType = EnvType.PUBLIC;
  /**
   * Updated together with appSecret each time a user result arrives.
   */
  public static String userAvatar = null;
  /** The signed-in user's info when a screen has it in memory; readers fall back to the stored copy. */
  public static com.zalralio.h_doctor.models.LYHGetUserInfoResponse userInfo;
  public static double version = 7.7;
  /**
   * Copied from BuildConfig once at class load.
   */
  public static String versionName = BuildConfig.VERSION_NAME;
  public static String channelName = "";
  public static String dveUrl = "http://doctor.medapp.example/doctor/dve/";
  public static String cssLink = "";

  public static boolean isTablet = false;
  public static boolean isDevMode = false;
  public static boolean isSslPopEnabled = false;
  public static boolean isTNMShow, isChemoShow;
  public static String prefixPath = "";
  public static String academicAmbassadorConfigUrl = "";
  /**
   * These three paths are concatenated once when the class loads, so assigning prefixPath later
   * does not change them.
   */
  public static String areasPath = prefixPath + "areas";
  public static String routeMapPath = prefixPath + "app_route_map";
  public static String sslPopSwitchPath = prefixPath + "webView_SSLPop_switch";
  public static boolean optionEnabled = false;
  public static String pushToken = "";
  public static int launchCount = 0;
  public static String lastSource = "";
  public static String lastPage = "";
  public static String lastTab = "";
  public static String lastSearch = "";
  public static String lastCity = "";
  public static String lastDept = "";
  public static String lastHospital = "";
  public static String lastDoctor = "";
  public static String lastArticle = "";
  public static String lastVideo = "";
  public static String originTag = "ORIGIN";
  public static String lastMessage = "";
  public static final String encodedValue="0K8WAtVvJn6aN49nQvoXR8xMIATplXl_lqQniDfRPQvpnpFepgLHSNRc8wo7PvufjWo8odCSY-gBZDcwfXUFODPYr-xLREicil0YebsdOY-_jHkoPTZvo4Fo4H6vCeFc9TfNhgLVVMQmQEs3tyKVZnlLmAJbG8eRvMe7Fe9O644=";
}
