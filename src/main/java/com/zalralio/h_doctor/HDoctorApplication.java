/*
 * Sets up the process-wide application object and the shared databases. attachBaseContext records
 * this object as the shared instance and gives WebView a per-process data directory. onCreate then
 * reads the install channel and initialises server config and MMKV before anything else uses them.
 * Only the main process copies the bundled databases, builds the ViewModelStore and UserMessenger,
 * and routes each published user through onUserChanged, which stores it and announces it over
 * EventBus. The static DAO getters open the system and user database files lazily and cache one
 * master and one session for each file for all later callers.
 */
package com.zalralio.h_doctor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.multidex.MultiDex;

import app.config.ServerConfig;
import app.util.DisplayUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.zalralio.h_doctor.bean.DiseaseBean;
import com.zalralio.h_doctor.bean.UserInfoChangeEvent;
import com.zalralio.h_doctor.constant.PreferenceKeys;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.data.user.UserMessenger;
import com.zalralio.h_doctor.db.AppDaoMaster;
import com.zalralio.h_doctor.db.AppDaoSession;
import com.zalralio.h_doctor.db.AssetsManager.AssetCopier;
import com.zalralio.h_doctor.db.userDb.DaoMaster;
import com.zalralio.h_doctor.db.userDb.DaoSession;
import com.zalralio.h_doctor.ktx.mmkv.MmkvManager;
import com.zalralio.h_doctor.launchtask.AppLaunchTask;
import com.zalralio.h_doctor.util.PrivacyUtils;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

import de.greenrobot.event.EventBus;
import lifecycle.ActivityCallbackRegistrar;

public class HDoctorApplication extends Application implements ActivityCallbackRegistrar, ViewModelStoreOwner {


  /**
   * Cached for the life of the process once getDaoMaster first runs; nothing in this class resets
   * it.
   */
  private static AppDaoMaster daoMaster;
  private static AppDaoSession daoSession;
  private static DaoMaster userDaoMaster;
  private static DaoSession userDaoSession;
  /**
   * Install channel read in onCreate through ChannelReaderUtil; getFlavor returns null until then.
   */
  private static volatile String flavor;

  public static Context getAppContext() {
    return instance;
  }

  public static HDoctorApplication getContext() {
    return getInstance();
  }

  private static volatile HDoctorApplication instance = null;

  @Deprecated
  public static AppDaoMaster getDaoMaster(Context context) {
    // Not synchronised: the first caller's context opens LYHSystemDB.db, and later calls get the
    // cached master whatever context they pass.
    if (daoMaster == null) {
      SQLiteOpenHelper helper;
      try {
        helper = new AppDaoMaster.DevOpenHelper(context, "LYHSystemDB.db", null);
      } catch (Exception e) {
        helper = new AppDaoMaster.DevOpenHelper(context, "LYHSystemDB.db", null);
        e.printStackTrace();
      }
      // This master sits on the readable database, while getUserDaoMaster uses the writable one.
      daoMaster = new AppDaoMaster(helper.getReadableDatabase());
    }
    return daoMaster;
  }

  /**
   * Opens the master first when needed, then builds one session and hands that same session to
   * every later caller.
   */
  public static AppDaoSession getDaoSession(Context context) {
    if (daoSession == null) {
      if (daoMaster == null) {
        daoMaster = getDaoMaster(context);
      }
      daoSession = daoMaster.newSession();
    }
    return daoSession;
  }

  public static String getFlavor() {
    return flavor;
  }

  /**
   * The screen's width and height in pixels, as the advert requests send them.
   */
  public static int[] getScreenSize(Activity activity) {
    return new int[] {DisplayUtils.getScreenWidth(activity), DisplayUtils.getScreenHeight(activity)};
  }

  public static HDoctorApplication getInstance() {
    if (instance == null) {
      synchronized (HDoctorApplication.class) {
        if (instance == null) {
          instance = new HDoctorApplication();
        }
      }
    }
    return instance;
  }

  /**
   * Same lazy pattern as getDaoMaster, but over LYHUserDB.db, a separate file with its own master
   * and session.
   */
  public static DaoMaster getUserDaoMaster(Context context) {
    if (userDaoMaster == null) {
      SQLiteOpenHelper helper;
      try {
        helper = new DaoMaster.DevOpenHelper(context, "LYHUserDB.db", null);
      } catch (Exception e) {
        helper = new DaoMaster.DevOpenHelper(context, "LYHUserDB.db", null);
        e.printStackTrace();
      }
      userDaoMaster = new DaoMaster(helper.getWritableDatabase());
    }
    return userDaoMaster;
  }

  public static DaoSession getUserDaoSession(Context context) {
    if (userDaoSession == null) {
      if (userDaoMaster == null) {
        userDaoMaster = getUserDaoMaster(context);
      }
      userDaoSession = userDaoMaster.newSession();
    }
    return userDaoSession;
  }

  /**
   * Runs for every user the UserMessenger publishes: it copies the id and avatar into AppConfig,
   * persists the user and posts UserInfoChangeEvent. A DiseaseBean is posted only when the stored
   * user type differs from the new one. For example, stored "1" and type 2 stores "2" and posts.
   * An absent key reads as "", so the first user seen always posts.
   */
  private static void onUserChanged(User user) {
    AppConfig.appSecret = Integer.toString(user.getUserId());
    AppConfig.userAvatar = user.getUserAvatar();
    PreferenceStore.storeUserData(user);
    EventBus.getDefault().post(new UserInfoChangeEvent());
    if (!PreferenceStore.getString(PreferenceKeys.USER_TYPE_KEY).equals("" + user.getType())) {
      PreferenceStore.setString(PreferenceKeys.USER_TYPE_KEY, "" + user.getType());
      EventBus.getDefault().post(new DiseaseBean());
    }
  }

  /**
   * Builds the provider once, over this application as the ViewModelStoreOwner, so models share
   * viewModelStore for the whole process; it must run after onCreate has assigned viewModelStore.
   */
  protected <T extends ViewModel> T getViewModel(@NonNull Class<T> modelClass) {
    if (viewModelProvider == null) {
      viewModelProvider = new ViewModelProvider((HDoctorApplication) getInstance().getApplicationContext());
    }
    return viewModelProvider.get(modelClass);
  }

  private ViewModelProvider viewModelProvider;
  private ViewModelStore viewModelStore;
  public String extraInfo = "";
  private UserMessenger userMessenger;
  public boolean loginRequired;
  public boolean showSplash;

  private static void setFlavor(String flavor) {
    HDoctorApplication.flavor = flavor;
  }

  /**
   * Assigning instance here, before onCreate, lets static accessors work during early start-up;
   * the WebView suffix is set here because it has to be set before the process creates any
   * WebView.
   */
  @Override protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    MultiDex.install(this);
    instance = this;
    configureWebView();
  }

  public static void exit(Activity activity) {
    activity.finish();
    System.exit(0);
    android.os.Process.killProcess(android.os.Process.myPid());
  }

  /**
   * webview 默认使用主进程名，如果有其他进程使用webview，则会抛异常
   */
  private void configureWebView() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      try {
        String currentProcessName = ProcessUtils.getCurrentProcessName();
        // Dots and colons are dropped, so a process named net.milazo.app:remote gets the suffix
        // netmilazoappremote and its own WebView data directory.
        String dataDirectorySuffix = currentProcessName.replaceAll("\\.", "").replaceAll(":", "");
        WebView.setDataDirectorySuffix(dataDirectorySuffix);
      } catch (Exception e) {
        // ignored
      }
    }
  }

  protected void onPreInit() {

  }

  public UserMessenger getUserMessenger() {
    return userMessenger;
  }

  /**
   * Null in any process other than the main one, since only the main-process branch of onCreate
   * assigns it.
   */
  @Override @NonNull public ViewModelStore getViewModelStore() {
    return viewModelStore;
  }

  @Override public void onCreate() {
    super.onCreate();
    // Order matters: MmkvManager must be initialised before anything loads PreferenceStore, whose
    // prefs field is built from MmkvManager in its static initialiser.
    setFlavor(ChannelReaderUtil.getChannelByV2(getApplicationContext()));
    ServerConfig.initAppConfig();
    MmkvManager.initialize(this);
    onPreInit();
    Boolean mainProcess = ProcessUtils.isMainProcess();
    // Every process assigns instance in attachBaseContext. Only the main process assigns
    // viewModelStore and userMessenger; in other processes they stay as they were.
    if (mainProcess) {
      instance = this;
      // the bundled databases, copied on an io thread into the folder the DAO helpers open: first,
      // before anything can open the system database (PreferenceStore, which the copy reads, is set up)
      AssetCopier.write(getAssets(), getDatabasePath("LYHSystemDB.db").getParent());
      viewModelStore = new ViewModelStore();
      userMessenger = getViewModel(UserMessenger.class);
      // observeForever has no lifecycle owner, so every user result reaches onUserChanged for as
      // long as the process lives.
      userMessenger.getUserResult().observeForever(user -> {
        onUserChanged(user);
      });
      AppLaunchTask.getInstance().initTask(this);
    }
    //隐私协议已经授权后，才能初始化并行神策sdk
    if (PrivacyUtils.isAgreeService()){
      // This check is outside the main-process branch, so it runs in every process of the app.
      AppLaunchTask.getInstance().initSensors(this);
    }
  }

  @Override public void onTerminate() {
    //在application结束时候调用此方法
    MmkvManager.onExit();
    super.onTerminate();
  }
}
