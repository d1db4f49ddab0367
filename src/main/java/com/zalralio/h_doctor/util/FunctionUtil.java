/*
 * Gathers the app's static helpers: screen unit conversion, toasts and activity starts, device and
 * package identity, date formatting, auth tokens held both in AppConfig statics and in
 * preferences, and several server calls that send a request head plus a fastjson-serialised body.
 * A queue of LYHSetBuriedItem records lives in MyPreference: addItem appends to it, check and
 * checkLimit decide when to flush it, and postData empties it before posting the batch with a
 * session id from AppActivityLifecycle. handleUrl turns app links into screens using a route table
 * stored under the "map" preference, and handles a few route keys itself. Several flows treat
 * AppConfig.versionCode == 1 as signed in and read the certification level from a user-info
 * response; logout resets that state and notifies other screens through EventBus. Static state
 * such as sf, imageSavePath and the AppConfig fields is shared by every caller.
 */
package com.zalralio.h_doctor.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.Constant.NormalConstant;
import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.PairBean;
import com.zalralio.h_doctor.bean.NumberOnlyBean;
import com.zalralio.h_doctor.bean.SufferEducationEvent;
import com.zalralio.h_doctor.bean.SufferEvent;
import com.zalralio.h_doctor.bean.SufferListEvent;
import com.zalralio.h_doctor.bean.UpdataSubscribeEvent;
import com.zalralio.h_doctor.bean.UserInfoEvent;
import com.zalralio.h_doctor.db.GenericData;
import com.zalralio.h_doctor.db.GenericDataDao;
import com.zalralio.h_doctor.bean.MessageEvent;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHClientConfigItem;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHDoneMissionRequest;
import com.zalralio.h_doctor.models.LYHExtensionType;
import com.zalralio.h_doctor.models.LYHGetClientConfigRequest;
import com.zalralio.h_doctor.models.LYHGetClientConfigResponse;
import com.zalralio.h_doctor.models.LYHGetUserInfoRequest;
import com.zalralio.h_doctor.models.LYHGetUserInfoResponse;
import com.zalralio.h_doctor.models.LYHLogoutUserRequest;
import com.zalralio.h_doctor.models.LYHLogoutUserResponse;
import com.zalralio.h_doctor.models.LYHRequestHead;
import com.zalralio.h_doctor.models.LYHSetBuriedDataRequest;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHShareDocRequest;
import com.zalralio.h_doctor.models.LYHStaticDataItem;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.LoginActivity;
import com.zalralio.h_doctor.ui.NaviActivity;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity;
import com.zalralio.h_doctor.ui.PPTSynopsisActivity;
import com.zalralio.h_doctor.ui.VerifyFirstStepActivity;
import com.zalralio.h_doctor.ui.newui.CertificationHintActivity;
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.MediaType;

public class FunctionUtil {
    /**
     * Public flag that shares its name with the checkLimit method; Java keeps field and method
     * names apart, so a reference without parentheses reaches this boolean and a call reaches the
     * method.
     */
    public static boolean checkLimit = false;
    private static List<String> pendingList = new ArrayList<>();
    private static int counter = 0;
    private static HashMap<String,String> valueCache=new HashMap<>();
    /**
     * Divides by the display density and adds 0.5 before the int cast, so positive results round
     * to the nearest dp instead of truncating: 100 px at density 1.5 gives 66.67 + 0.5 = 67.17,
     * which becomes 67.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Inverse of px2dip with the same half-up rounding for positive input: 10 dp at density 2.75
     * gives 27.5 + 0.5 = 28 px. For negative input the cast truncates toward zero, so -10 dp at
     * density 2.0 gives -19.5, which becomes -19.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static String getResourceString(Context context, int id) {
        return context.getResources().getString(id);
    }

    public static void showToast(Context context, String string) {
        // Builds the toast from the application context, whereas the resource-id overload below
        // uses the given context as it is.
        Toast.makeText(context.getApplicationContext(), string, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int string) {
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
    }

    public static void redirectActivity(Context context, Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        context.startActivity(intent);
    }

    public static void redirectActivity(Context context, Class<?> cls,
                                        Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        // putExtras copies every entry of the bundle into the intent before the activity starts,
        // so the target reads them through its own getIntent().
        intent.putExtras(bundle);
        context.startActivity(intent);  }

    /**
     * 显示或者隐藏软键盘
     *
     * @param view EditText
     * @param flag 0 隐藏，其他值显示
     */
    public static void showOrHideKeyboard(final EditText view, int flag) {
        // Any value of flag other than 0 shows the keyboard. Hiding clears focus first and then
        // hides the IME using the view's window token, which only matches the window while the
        // view is attached.
        final InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (flag == 0) {
            view.clearFocus();
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else {
            // Focus is requested at once, but showSoftInput is scheduled 200 ms later on the
            // Timer's own thread, so the view has taken focus before the input method is asked to
            // open for it.
            view.requestFocus();
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    imm.showSoftInput(view, 0);
                }
            }, 200);
        }
    }

    /**
     * 检查网络
     *
     * @param context 上下文
     * @return 联网为true，否则false
     */
    public static boolean isNetWorkConnected(Context context) {
        // A null context, or no active network, gives false; otherwise the result is
        // NetworkInfo.isAvailable for the active network.
        if (context != null) {
            ConnectivityManager ConnMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = ConnMgr.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * 判断SD卡是否存在
     */
    public static boolean isExitsSdcard() {
        // Only the exact MEDIA_MOUNTED state counts as present, so storage mounted read-only
        // (MEDIA_MOUNTED_READ_ONLY) also returns false.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        } else
            return false;
    }

    public static void settextviewDrawableleft(TextView textView, Drawable location) {
        // setCompoundDrawables draws using the drawable's existing bounds, so the bounds are set
        // to its minimum width and height first; without them the icon can be drawn with zero
        // size.
        location.setBounds(0, 0, location.getMinimumWidth(), location.getMinimumHeight());
        textView.setCompoundDrawables(location, null, null, null);
    }

    public static void settextviewDrawableRight(TextView textView, Drawable location) {
        // Same bounds step as the left-icon helper, but the drawable goes into the right slot and
        // the other three slots are cleared.
        location.setBounds(0, 0, location.getMinimumWidth(), location.getMinimumHeight());
        textView.setCompoundDrawables(null, null, location, null);
    }

    /**
     * 使用阿里巴巴的fastjson类库
     *
     * @param object 需要转换成JSON的Object
     * @return JSONString
     */
    public static String toJson(Object object) {
        // Serialises with fastjson's default settings; the endpoint calls below build their
        // request bodies with JSON.toJSONString in the same way.
        return JSON.toJSONString(object);
    }

    /**
     * 手机号验证
     *
     * @return 验证通过返回true
     */
    public static boolean isMobileNO(String str) {
        // Only the length is checked, so any 11-character string passes, letters included; a null
        // argument throws NullPointerException when length() is called.
        return str.length() == 11;
    }

    /**
     * Each date method below assigns a new SimpleDateFormat to this shared field before using it,
     * so it holds whichever pattern was used last.
     */
    public static SimpleDateFormat sf = null;

    /**
     * 获取手机唯一标志码--IMEI
     *
     * @return 唯一标志码。
     */
    public static String getOnlyIndex(Context context) {
        // The context argument is not read; the TelephonyManager comes from the application
        // instance. Any exception, such as a SecurityException when the phone-state permission is
        // missing, is caught and "" is returned. A null from getDeviceId is passed through as it
        // is.
        String onlyIndex = "";
        try {
            TelephonyManager tm = (TelephonyManager) HDoctorApplication
                    .getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            onlyIndex = tm.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return onlyIndex;
    }

    /**
     * Same lookup as the overload above, for callers with no context at hand; getGroup uses this
     * one.
     */
    public static String getOnlyIndex() {
        String onlyIndex = "";
        try {
            TelephonyManager tm = (TelephonyManager) HDoctorApplication
                    .getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            onlyIndex = tm.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return onlyIndex;
    }

    /**
     * Puts the device in group "A" or "B" by the parity of the last character's code of
     * getOnlyIndex(), and in "C" when that id is empty. A char code is never negative, so the
     * remainder is 0 or 1.
     */
    public static String getGroup() {
        String index = getOnlyIndex();
        String group = "C";
        if (!StringUtils.isEmpty(index)) {
            char[] charArray = index.toCharArray();
            int lastIndex = charArray.length - 1;
            // Example: an id ending in '7' has char code 55, which is odd, so the group is "A";
            // one ending in '4' has code 52, which is even, so the group is "B".
            int charInt = charArray[lastIndex];
            if (charInt % 2 == 1) {
//                奇数
                group = "A";
            } else {
                group = "B";
            }
        }
        return group;
    }

    /**
     * String转Bitmap
     */
    public static Bitmap stringtoBitmap(String string) {
        //将字符串转换成Bitmap类型 　　
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray = null;
            // DEFAULT mode accepts standard Base64 with or without line breaks. Input that is not
            // valid Base64 throws IllegalArgumentException, which is caught below, so the method
            // returns null.
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are not a supported image, so a null
            // result can come from either a decode failure or a format failure.
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static void getAuth(Context ctx) {
        // Loads both tokens from SharedPreferencesUtil into the AppConfig statics; a missing key
        // becomes "", not null.
        AppConfig.auth = (String) SharedPreferencesUtil.getParam(ctx, "auth", "");
        AppConfig.auth2 = (String) SharedPreferencesUtil.getParam(ctx, "auth2", "");
    }

    /**
     * Updates the in-memory AppConfig values first and then persists both tokens through
     * MyPreference under the same "auth" and "auth2" keys that getAuth reads. The ctx parameter is
     * not read.
     */
    public static void setAuth(Context ctx, String auth, String auth2) {
        AppConfig.auth = auth;
        AppConfig.auth2 = auth2;
        MyPreference.setString("auth", auth);
        MyPreference.setString("auth2", auth2);
    }

    public static boolean isLogin() {
        return StringUtils.isEmpty(PreferenceStore.getAuth());
    }

    /**
     * Formats the current moment as "yyyy-MM-dd HH:mm:ss" in the device's default time zone, using
     * a new formatter that also replaces the shared sf.
     */
    public static String getCurrentDate() {
        Date now = new Date();
        sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sf.format(now);
    }

    /**
     * Takes milliseconds since the epoch and formats them with year, month, day, hour, minute and
     * second unit characters in the default time zone.
     */
    public static String getDateToString(long time) {

        Date d = new Date(time);
        sf = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒");
        return sf.format(d);

    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone and returns seconds, not milliseconds,
     * so the result is not directly accepted by getDateToString. If parsing fails, d keeps the
     * value from new Date(), so the current time in seconds comes back instead of an error.
     */
    public static long getStringToDate(String time) {
        sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = new Date();
        try {
            d = sf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d.getTime() / 1000;
    }

    /**
     * Both getHead overloads delegate to AppNavigator, which builds the LYHRequestHead that every
     * request in this class carries.
     */
    public static LYHRequestHead getHead(Context context) {
        return AppNavigator.getHead(context);
    }
    public static LYHRequestHead getHead() {
        return AppNavigator.getHead();
    }

    /**
     * Alias of getHead(ctx); most request builders in this class call this name.
     */
    public static LYHRequestHead getRequestHead(Context ctx) {
        return getHead(ctx);
    }

    public static void setBuriedData(Context context, int collMeth, int index, String content, int currentPage, String className) {
    }


    /**
     * A null item, or one without targetObject, is dropped. Otherwise the whole stored list is
     * read, extended and written back, so each call rewrites the persisted queue; getBuriedItems
     * is expected to return a list, not null.
     */
    public static void addItem(LYHSetBuriedItem item) {
        if (null == item || null == item.targetObject) {
            return;
        }
        ArrayList<LYHSetBuriedItem> itemList = MyPreference.getBuriedItems();
        itemList.add(item);
        MyPreference.storeBuriedItems(itemList);
    }


    public static void postData(Context ctx) {
        // Flushes the buried-item queue using the session id currently held in
        // AppActivityLifecycle; nothing is sent when the queue is null or empty.
        List<LYHSetBuriedItem> bItems = MyPreference.getBuriedItems();

        if (null == bItems || bItems.size() == 0) {
            return;
        }

        // The queue is emptied before the request is built and sent, so a second flush that starts
        // meanwhile finds nothing and cannot post the same items again.
        MyPreference.cleanBuriedItems();

        LYHSetBuriedDataRequest request = new LYHSetBuriedDataRequest();
        request.buriedItems = bItems;
        // String concatenation turns the session id into text; a null id is sent as the literal
        // "null".
        request.sessionId = "" + AppActivityLifecycle.sessionId;
        request.head = getRequestHead(ctx);

        // Posts the batch as application/json to AppConfig.requestUrl joined with the request's
        // own path. Both callbacks are empty, so the outcome of the request changes nothing on the
        // device.
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });

    }

    /**
     * Same flush as the overload above, but the caller supplies the session id; checkLimit uses
     * this form.
     */
    public static void postData(Context ctx, String sessionId) {
        List<LYHSetBuriedItem> bItems = MyPreference.getBuriedItems();

        if (null == bItems || bItems.size() == 0) {
            return;
        }

        MyPreference.cleanBuriedItems();

        LYHSetBuriedDataRequest request = new LYHSetBuriedDataRequest();
        request.buriedItems = bItems;
        request.sessionId = sessionId;
        request.head = getRequestHead(ctx);

        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });

    }

    public static void checkLimit(ArrayList bItems) {
        // A queue of 20 or more items is flushed under the current session id. Example: 20 queued
        // items are posted at once, while 19 items in the foreground wait for later calls.
        if (null != bItems && bItems.size() >= 20) {
            postData(HDoctorApplication.getInstance(), AppActivityLifecycle.sessionId);
        } else {
            // Below the limit, a flush happens only while AppActivityLifecycle.sentToBackground is
            // set; this method does not reset that flag.
            if (AppActivityLifecycle.sentToBackground) {
                //退到后台之后获取新的sessionId予后面采点用
                postData(HDoctorApplication.getInstance(), AppActivityLifecycle.sessionId);
                // The new id is generated only after postData has built its request, so the
                // flushed batch carries the old id and items recorded after this point carry the
                // new one.
                AppActivityLifecycle.sessionId = UUID.randomUUID().toString();
            }
        }
    }

    public static String getIosName(String name) {
        // Maps an Android class name to a matching iOS-style name. String.replace swaps every
        // occurrence, and the three swaps run in a fixed order: "MainActivity" becomes
        // "LYHMainViewController", and "NewsItemFragment" becomes "LYHNewsItemViewController" and
        // then "LYHNewsCellViewController".
        String iosName = "LYH" + name;
        if (iosName.contains("Activity")) {
            iosName = iosName.replace("Activity", "ViewController");
        }

        if (iosName.contains("Fragment")) {
            iosName = iosName.replace("Fragment", "ViewController");
        }

        if (iosName.contains("Item")) {
            iosName = iosName.replace("Item", "Cell");
        }
        return iosName;

    }

    public static String getDoctype(int i) {
        // Maps a document type number to its label from the cached doc-type list; the first entry
        // whose vint matches wins, and the built-in default label is returned when the list is
        // missing or has no match.
        String type = "病情描述";

        ArrayList<LYHStaticDataItem> list = MyPreference.getDocTypes();
        if (null != list && null != list) {
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).vint == i) {
                    type = list.get(j).vstr;
                    return type;
                }
            }
        }

        return type;
    }


    /**
     * Finds the single GenericData row whose Type equals primary, parses its data as a JSON array
     * of objects with "id" and "name", and returns the name of the first element whose id equals
     * childId, or "" when none does.
     */
    public static String getPonserData(Context ctx, int primary, int childId) {
        String name = "";
        GenericData genericData = HDoctorApplication.getDaoSession(ctx).getGenericDataDao().queryBuilder().where(GenericDataDao.Properties.Type.eq(primary)).unique();
        JSONArray arr = JSONArray.parseArray(genericData.getData());
        for (int i = 0; i < arr.size(); i++) {
            if (childId == arr.getJSONObject(i).getInteger("id")) {
                name = arr.getJSONObject(i).getString("name");
                break;
            }
        }
        return name;
    }

    public static int getDoctype(String s) {
        // Reverse of getDoctype(int): returns the vint of the first entry whose label equals s, or
        // 13 when the list is missing or has no match.
        int type = 13;

        ArrayList<LYHStaticDataItem> list = MyPreference.getDocTypes();
        if (null != list) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).vstr.equals(s)) {
                    type = list.get(i).vint;
                    return type;
                }
            }
        }

        return type;
    }

    public static String getChannelData(Context context) {
        String channel = null;
        // A null context short-circuits to "medapp". The isEmpty test on the fixed key literal is
        // never true, so any non-null context goes on to the lookup.
        if (null == context || TextUtils.isEmpty("UMENG_CHANNEL")) {
            return "medapp";
        }
        try {
            PackageManager appInfo = context.getPackageManager();
            if (appInfo != null) {
                // GET_META_DATA is needed for the returned ApplicationInfo to carry the manifest's
                // application meta-data bundle at all.
                ApplicationInfo metaData = appInfo.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (metaData != null) {
                    if (null != metaData.metaData) {
                        // Bundle.getString returns null when the key is absent or holds a value
                        // that is not a String, such as a number written in the manifest, so the
                        // result can be null even without an exception.
                        channel = metaData.metaData.getString("UMENG_CHANNEL");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

    /**
     * 下载远程jar包
     *
     * @param url
     */
    public static void getPlugin(String url) {
        // Downloads url into a file with the fixed name shown in the root of external storage,
        // replacing any file of that name; both callbacks are empty, so the caller is not told
        // whether the download finished.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), "gson-2.2.1.jar") {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(File response, int id) {

            }


        });
    }


    /**
     * Reads the signing certificate of the package "net.milazo.app", which need not be this app's
     * own package, and turns its first signature into a token via parseSignature; any failure,
     * including the package not being installed, gives "".
     */
    public static String getAccessToken(Context mContext) {
        String accessToken = "";
        PackageManager pm = mContext.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo("net.milazo.app", PackageManager.GET_SIGNATURES);
            Signature sig = packageInfo.signatures[0];
            accessToken = parseSignature(sig.toByteArray(), mContext);

        } catch (Exception e) {
            e.printStackTrace();
            accessToken = "";
        }
        return accessToken;
    }

    /**
     * Parses the bytes as an X.509 certificate and takes the MD5 of the public key's toString
     * text. The same hash is also stored in AppConfig.channelName as a side effect. On
     * CertificateException both the token and channelName are left as they were, and "" is
     * returned.
     */
    public static String parseSignature(byte[] signature, Context context) {
        String token = "";
        try {
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            X509Certificate cert = (X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(signature));
            String PUBLIC_KEY = cert.getPublicKey().toString();

            AppConfig.channelName = Md5Utils.md5(PUBLIC_KEY);
            token = Md5Utils.md5(PUBLIC_KEY);
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        return token;
    }

    //通过系统API获取签名
    //apk文件路径
    private static Signature[] parseApkSignatures(String apkPath) throws Exception {
        Class clazz = Class.forName("android.content.pm.PackageParser");
        Method method = clazz.getMethod("parsePackage", File.class, String.class, DisplayMetrics.class, int.class);
        Object packActivity = clazz.getConstructor(String.class).newInstance("");
        DisplayMetrics d = new DisplayMetrics();
        d.setToDefaults();
        Object pkg = method.invoke(packActivity, new File(apkPath), null, d, 4);
        Method method2 = clazz.getMethod("collectCertificates", new Class[]{
                Class.forName("android.content.pm.PackageParser$Package"), int.class});
        method2.invoke(packActivity, pkg, PackageManager.GET_SIGNATURES);
        Field f = pkg.getClass().getField("mSignatures");
        Signature[] mSignatures = (Signature[]) f.get(pkg);
        return mSignatures;
    }

    /**
     * 跳转至安装app设置界面
     *
     * @param context
     */
    public static void goToSetting(Context context) {
        // Opens the system app-details screen for the fixed package "net.milazo.app", not for
        // context.getPackageName(); a non-Activity context needs FLAG_ACTIVITY_NEW_TASK for this
        // start.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", "net.milazo.app", null);
        intent.setData(uri);
        context.startActivity(intent);
    }


    public static void showPop(Activity activity, final PopupWindow popupwindow, View parent) {

        // Inflating with a null root means layout_ attributes on the layout's root view are not
        // applied; the size comes from the PopupWindow constructor instead.
        View loading = activity.getLayoutInflater().inflate(R.layout.de_ui_dialog_loading, null);

        // Each call builds a new full-width, wrap-height window, and no reference to it is
        // returned to the caller.
        PopupWindow window = new PopupWindow(loading, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        window.setOutsideTouchable(true);
        window.setFocusable(true);
        // Setting a background drawable lets outside touches and the back key dismiss the window
        // on older platform versions, together with the outside-touchable and focusable flags
        // above.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchors to the activity's R.id.container view, so that view must exist in the current
        // layout and be attached before the window can be shown.
        window.showAtLocation((View) activity.findViewById(R.id.container), Gravity.CENTER, 0, 0);

    }

    /**
     * Callback invoked by logout after a successful server logout, once all local state has been
     * cleared.
     */
    public interface LogOutListener{
        void logout();
    }
    public static void gotoLogin(final Activity activity) {
        // Any versionCode other than 1 opens LoginActivity; when it is 1 the method does nothing.
        if (AppConfig.versionCode != 1) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            return;
        }

    }

    /**
     * Called by judgeIsCertifyedToNextStep only for a doctor whose level is not 1, 3 or 4.
     */
    public interface CanDoNext {
        public void success();
    }

    public static void handleUrl(String action, Context context, String nameFrom) {
        Log.v("fauhgaigjaiojoa", "点击的URL为:" + action);
        try {
            // The "map" preference holds JSON of the form {"items":[{"key":...,
            // "android_value":..., "android_params":{...}}]}. A missing or malformed value throws,
            // and the catch at the end turns that into a silent no-op.
            JSONObject urlMap = JSON.parseObject(PreferenceStore.getString("map"));
            JSONArray jsonArray = urlMap.getJSONArray("items");
            JSONObject itemss;
            Uri uri = Uri.parse(action);
            String storeHost = uri.getPath();
            if (null != storeHost) {
                if (storeHost.contains("/")) {
                    storeHost = storeHost.replace("/", "");
                }
            }
            for (int i = 0; i < jsonArray.size(); i++) {
                itemss = (JSONObject) jsonArray.get(i);
                //判断是否为同一个路径
                if (itemss.get("key").equals(storeHost)) {
                    //获取类名
                    String target = itemss.getString("android_value");
                    // A route without android_value ends here, before the special keys below are
                    // checked, so even Homepage or Patient need a class name in the table.
                    if (target == null) {
                        return;
                    }
                    Intent intent = new Intent();
                    //判断传入参数个数是否为多个
                    Uri data = Uri.parse(action);
                    data.getQueryParameterNames();
                    // With two or more query parameters, each one is copied as a String extra
                    // under its own name, already URL-decoded by getQueryParameter.
                    Set<String> params = data.getQueryParameterNames();
                    //传递多个参数进入指定目录
                    if (params.size() > 1) {
                        for (String key : params) {
                            intent.putExtra(key, data.getQueryParameter(key));
                        }
                    }
                    //传递1个参数进入指定目录
                    else if (params.size() == 1) {
                        // With exactly one parameter, its name in the link is ignored and the
                        // value goes out under the route's android_params key. The loop keeps the
                        // last key the set yields, which is the only key when android_params has
                        // one entry.
                        String intentKey = null;
                        String vaule = "";
                        //取出当前类名所代表的key标识，用于下面传值
                        Set jsonKeys = (JSON.parseObject(itemss.getString("android_params"))).keySet();
                        for (Iterator j = jsonKeys.iterator(); j.hasNext(); ) {
                            intentKey = (String) j.next();
                        }

                        //开始获取参数,j取出的即是传进来的key
                        for (String j : params) {
                            //第一个等号之后的整段都作为值，其中的&不再拆分
                            if (action.contains("/web?")) {
                                String realValue = action.replace("app://native.medapp.example/web?", "");
                                String key = realValue.substring(0, realValue.indexOf("="));
                                String value = realValue.substring(realValue.indexOf("=") + 1, realValue.length());
                                intent.putExtra(key, value);
                                break;
                            }
                            if (action.contains("/NewWeb?")) {
                                String realValue = action.replace("app://native.medapp.example/NewWeb?", "");
                                String key = realValue.substring(0, realValue.indexOf("="));
                                String value = realValue.substring(realValue.indexOf("=") + 1, realValue.length());
                                intent.putExtra(key, value);
                                break;
                            }
                            // A non-empty value is opened by an external VIEW intent and the
                            // method returns. An empty value falls through, and the route's own
                            // target is started below instead.
                            if (action.contains("/browser?")) {
                                String realValue = action.replace("app://native.medapp.example/browser?", "");
                                String value = realValue.substring(realValue.indexOf("=") + 1, realValue.length());
                                if (TextUtils.isEmpty(value)) {
                                } else {
                                    Uri uri22 = Uri.parse(value);
                                    Intent intentBlowser = new Intent("android.intent.action.VIEW", uri22);
                                    // NEW_TASK lets startActivity work when context is an
                                    // application or service context rather than an Activity.
                                    intentBlowser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intentBlowser);
                                    return;
                                }
                            } else {
                                //取出传进来的value值
                                vaule = data.getQueryParameter(j);
                                //向指定的类名传值，key为当前key，value为取出的值
                                intent.putExtra(intentKey, vaule);
                            }
                        }
                        //打点数据
                        if ("banner".equals(nameFrom)) {
                            // Links opened from a banner also queue a buried item with actionType
                            // 3, target "bannerBlock" and the passed value, which postData sends
                            // later.
                            LYHSetBuriedItem item = new LYHSetBuriedItem();
                            item.actionType = 3;
                            item.currentTime = System.currentTimeMillis();
                            item.targetObject = "bannerBlock";
                            List<String> params1 = new ArrayList<>();
                            params1.add("" + vaule);
                            item.params = params1;
                            addItem(item);
                        }
                    }

                    if (TextUtils.equals(storeHost, "ToWeChatSmallProgram")) {
                        // Launches a mini program through the IWXAPI SDK; the extras collected
                        // above are not used on this path.
                        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        int paramIndex = 0;
                        // Android's getQueryParameterNames keeps query order, so the first
                        // parameter supplies the program id (falling back to the fixed default
                        // when empty) and the second, decoded again with URLDecoder, supplies the
                        // page path; later parameters are ignored.
                        for (String s : data.getQueryParameterNames()) {
                            if (0 == paramIndex) {
                                String originalId = data.getQueryParameter(s);
                                if (!TextUtils.isEmpty(originalId)) {
                                    req.userName = originalId;
                                } else {
                                    req.userName = "YOUR_MINI_PROGRAM_ID"; // 替换为原始小程序id
                                }

                            } else {
                                String path = URLDecoder.decode(data.getQueryParameter(s));
                                if (!TextUtils.isEmpty(path)) {
                                    req.path = path; // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                }
                            }
                            paramIndex++;
                            if (2 == paramIndex) {
                                break;
                            }
                        }

                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                        return;
                    }
                    if (TextUtils.equals(storeHost, "Homepage") ) {
                        // Posts NumberOnlyBean with param 0 before NaviActivity starts, so
                        // subscribers already registered receive it first.
                        NumberOnlyBean numberOnlyBean = new NumberOnlyBean();
                        numberOnlyBean.param = 0;
                        EventBus.getDefault().post(numberOnlyBean);
                        context.startActivity(new Intent(context, NaviActivity.class));
                        return;
                    }
                    if (TextUtils.equals(storeHost, "Patient")) {
                        // Starts an asynchronous user-info check; whether a screen opens is
                        // decided in gotoPatientManage's callback.
                        gotoPatientManage(context);
                        return;
                    }
                    if (TextUtils.equals(storeHost, "InviteFriends")) {
                        // This key only posts a PairBean through EventBus and opens no screen.
                        PairBean b = new PairBean();
                        EventBus.getDefault().post(b);
                        return;
                    }
                    if (target.equals("com.zalralio.h_doctor.ui.LiveActivity")) {
                        // The table's live class name is remapped so that LiveDetailActivity is
                        // started instead.
                        target = "com.zalralio.h_doctor.ui.newui.LiveDetailActivity";
                    } else if (target.equals("com.zalralio.h_doctor.ui.fragment.ConsultDoctorFragment")) {
                        // This route posts NumberOnlyBean with param 2 and then still continues to
                        // the generic start below with the same class name.
                        NumberOnlyBean consult = new NumberOnlyBean();
                        consult.param = 2;
                        EventBus.getDefault().post(consult);
                    }
                    else if (target.equals("com.zalralio.h_doctor.ui.newui.AllSubjectsActivity")) {
                        // jumpWebDestPage opens its page only after its config request returns,
                        // while the generic start below runs at once, so both starts take place.
                        jumpWebDestPage(context, 58, null);
                    }

                    // NEW_TASK permits starting from a non-Activity context; CLEAR_TOP reuses an
                    // instance of the target already in the task and closes the activities above
                    // it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setClassName(context, target);
                    context.startActivity(intent);
                    // With nameFrom "intro" the context must be an Activity; any other type throws
                    // ClassCastException, which the outer catch absorbs after the new screen has
                    // already started.
                    if ("intro".equals(nameFrom)) {
                        ((Activity) context).finish();
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the user's info and acts only when the HTTP code and the ack are both 0: non-doctors
     * get a toast; for doctors, levels 1 and 3 open VerifyFirstStepActivity with from=user, level
     * 4 shows the review toast, and any other level posts NumberOnlyBean param 3 and opens
     * NaviActivity.
     */
    private static void gotoPatientManage(final Context activity) {
        LYHGetUserInfoRequest request = new LYHGetUserInfoRequest();
        request.head = getRequestHead(activity);
        HttpsRequestUtils.postJson(activity, request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String result, org.json.JSONObject message) {
                if (code == 0) {
                    LYHGetUserInfoResponse response = JSON.parseObject(result, LYHGetUserInfoResponse.class);
                    if (response != null && response.responseStatus.ack == 0) {

                        boolean isDoctor = (response.userType == 1 ? true : false);
                        int levelInfo = response.basic.level;

                        if (isDoctor) {
                            switch (levelInfo) {
                                case 1:
                                case 3:
                                    Intent intent = new Intent(activity, VerifyFirstStepActivity.class);
                                    intent.putExtra("from", "user");
                                    activity.startActivity(intent);
                                    break;

                                case 4:
                                    ToastUtils2.show(activity, "您的认证正在审核中，请稍后查看");
                                    break;

                                default:
                                    NumberOnlyBean patientManage = new NumberOnlyBean();
                                    patientManage.param = 3;
                                    EventBus.getDefault().post(patientManage);

                                    Intent intent1 = new Intent(activity, NaviActivity.class);
                                    activity.startActivity(intent1);
                                    break;
                            }


                        } else {
                            ToastUtils2.show(activity, "患者管理功能仅对医生开放");
                            return;
                        }
                    }
                }
            }
        });
    }

    //同步打点请求数据
    public static void check() {

        ArrayList<LYHSetBuriedItem> bItems = MyPreference.getBuriedItems();
        // The current session id is saved before checkLimit runs, so the stored value is the id
        // the pending batch is sent under, even if checkLimit then replaces it.
        MyPreference.setString("sessionId", AppActivityLifecycle.sessionId);
        checkLimit(bItems);
    }


    public static void handleUrl(String action, Context context) {
        try {
            // Passes a null nameFrom, so neither the banner record nor the intro finish in the
            // main overload runs.
            handleUrl(action, context, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 统一处理网络返回code的操作
     */
    public static void handleStatus(int ack, Context context, String message) {
        // Maps a response ack to a UI action: 1 and 3 toast the message ("null" when it is null),
        // 70 opens login and 71 opens the certification hint, and every other code is ignored.
        switch (ack) {
            case 1:
                ToastUtils2.show(context.getApplicationContext(), "" + message);
                break;
            case 3:
                ToastUtils2.show(context.getApplicationContext(), "" + message);
                break;
            case 70:
                context.startActivity(new Intent(context, LoginActivity.class));
                ((Activity) context).finish();
                break;
            case 71:
                context.startActivity(new Intent(context, CertificationHintActivity.class));
                ((Activity) context).finish();
                break;
            default:
                break;
        }
    }

    /**
     * Holds the target path of the latest getAndSaveNetWorkBitmap call; it is set before the
     * download begins, whether or not the file is ever written.
     */
    private static String imageSavePath;

    public static void getAndSaveNetWorkBitmap(final String url, String sign) {
        // The file goes into internal storage as the sign value plus ".jpg": sign "avatar" gives
        // ".../files/avatar.jpg", and a later call with the same sign replaces it.
        final String savePath = HDoctorApplication.getContext().getFilesDir().getAbsolutePath().toString() + "/" + sign + ".jpg";
        imageSavePath = savePath;
        Runnable saveRunnable = new Runnable() {
            @Override
            public void run() {
                // The download runs on a new thread each call, because network access on the main
                // thread is refused by Android. An empty url skips the work, and I/O errors are
                // only printed.
                if (!StringUtils.isEmpty(url)) {
                    URL picUrl = null;
                    try {
                        picUrl = new URL(url);
                        HttpURLConnection conn = (HttpURLConnection) picUrl.openConnection();
                        conn.setDoInput(true);
                        conn.connect();
                        InputStream is = conn.getInputStream();
                        Bitmap bp = BitmapFactory.decodeStream(is);
                        is.close();
                        // decodeStream returns null for content that is not a decodable image;
                        // then nothing is written and no preference changes.
                        if (bp != null) {
                            // The URL is passed as the third argument, so the saved file path is
                            // stored in MyPreference under the URL as key, not under sign.
                            saveBitmapToFile(bp, savePath, url);
                        }

                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        Thread saveThread = new Thread(saveRunnable);
        saveThread.start();
    }

    /**
     * Compresses as JPEG at quality 80, replacing any existing file at filePath, then records
     * filePath in MyPreference under the third argument.
     */
    private static void saveBitmapToFile(final Bitmap bitmap, String filePath, final String sign) throws IOException {

        File file = new File(filePath);

        BufferedOutputStream bos = new BufferedOutputStream(

                new FileOutputStream(file));

        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);

        bos.flush();

        // close() after flush() releases the file handle; the preference entry is written only
        // after both succeed, so a failed write leaves no entry.
        bos.close();

        MyPreference.setString(sign, filePath);


    }


    public static boolean doVerify(Activity activity) {
        // Returns false only for a signed-in user at level 2; every other case returns true, after
        // showing a hint screen or toast where one applies, so callers continue only on false.
        boolean result = true;
        LYHGetUserInfoResponse singleCacheData = MyPreference.getUserData();
        // Not signed in (versionCode other than 1) opens CertificationHintActivity without any
        // hint extras.
        if (AppConfig.versionCode != 1) {
            Intent intent = new Intent(activity, CertificationHintActivity.class);
            activity.startActivity(intent);

        } else if (singleCacheData.basic.level == 1) {
            /*未认证用户*/
            Intent intent = new Intent(activity, CertificationHintActivity.class);
            intent.putExtra("hint1", "认证后浏览更多专属内容");
            intent.putExtra("hint2", "问答操作功能仅限认证用户使用，请点击下方进行认证。");
            intent.putExtra("hint3", "请点击下方进行认证。");
            activity.startActivity(intent);
        } else if (singleCacheData.basic.level == 2) {
            result=false;
            /*认证通过*/
        } else if (singleCacheData.basic.level == 3) {
            /*未通过审核*/
            Intent intent = new Intent(activity, CertificationHintActivity.class);
            intent.putExtra("hint1", "您的认证未通过");
            intent.putExtra("hint2", "本内容仅限通过认证的医务工作者用户使用.");
            intent.putExtra("hint3", "您的认证未通过审核，请核对修改资料,重新提交申请。");
            activity.startActivity(intent);
        } else if (singleCacheData.basic.level == 4) {
            /*正在审核*/
            ToastUtils2.show(activity.getApplicationContext(), "正在审核中");
        }
        // Levels outside 1 to 4 leave result true and show nothing.
        return result;
    }

    /**
     * 去除html标签获得文字
     *
     * @param htmlTag 去除标签
     * @return 文字
     */
    public static String getTagContent(String htmlTag) {
        // Removes each run from '<' up to the next '>' and decodes no entities: "<b>Hi</b>" gives
        // "Hi", "a < b > c" gives "a  c", and a '<' with no later '>' is kept.
        String string = htmlTag.replaceAll("<[^>]*>", "");
        return string;
    }

    /**
     * Derives a title from userType and, for userType 1, a department and a job-title name from
     * the first company in the professional data; userType 4 returns at once.
     */
    public static void registerGrowingio(LYHGetUserInfoResponse response) {
        String department = "";
        String group = "";
        String title = "";
        switch (response.userType.intValue()) {
            case 1:
                /*医生*/
                title = "医务工作者";
                // Inline id-to-name table of departments; the loop keeps the name whose id matches
                // the first company's deptId.
                JSONArray dArr = JSON.parseArray("[{\"id\":1, \"name\":\"肿瘤科\"}, {\"id\":2, \"name\":\"肿瘤内科\"} , {\"id\":3, \"name\":\"肿瘤外科\"}, {\"id\":4, \"name\":\"胸外科\"}, {\"id\":5, \"name\":\"肛肠外科\"}, {\"id\":6, \"name\":\"乳腺外科\"}, {\"id\":7, \"name\":\"放疗科\"}, {\"id\":8, \"name\":\"头颈外科\"}, {\"id\":9, \"name\":\"妇瘤科\"}, {\"id\":10, \"name\":\"病理科\"},{\"id\":11, \"name\":\"检验科\"},{\"id\":12, \"name\":\"血液肿瘤科\"},{\"id\":13, \"name\":\"外科\"},{\"id\":14, \"name\":\"内科\"},{\"id\":15, \"name\":\"呼吸科\"},{\"id\":16, \"name\":\"消化科\"},{\"id\":17, \"name\":\"五官科\"},{\"id\":18, \"name\":\"其他\"}]");
                if (null != dArr) {
                    for (int i = 0; i < dArr.size(); i++) {
                        // These checks return from the whole method, not just from the loop, so
                        // without professional or company data no later step runs.
                        if (null == response.professional) {
                            return;
                        }
                        if (null == response.professional.companies || response.professional.companies.size() < 1 || null == response.professional.companies.get(0)) {
                            return;
                        }
                        try {
                            // A null deptId throws inside this try and is only printed, so that
                            // entry is skipped and the loop continues.
                            if (dArr.getJSONObject(i).getInteger("id").intValue() == response.professional.companies.get(0).deptId.intValue()) {
                                department = dArr.getJSONObject(i).getString("name");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Same matching for the job title, against the list in
                // NormalConstant.Doctor_Title_Json keyed by medTitleId.
                JSONArray array = JSON.parseArray(NormalConstant.Doctor_Title_Json);
                for (int i = 0; i < array.size(); i++) {
                    if (null == response.professional) {
                        return;
                    }
                    if (null == response.professional.companies || response.professional.companies.size() < 1 || null == response.professional.companies.get(0)) {
                        return;
                    }
                    if (array.getJSONObject(i).getIntValue("id") == response.professional.companies.get(0).medTitleId) {
                        group = array.getJSONObject(i).getString("name");
                    }
                }
                break;
            case 2:
                title = "企业人士";
                //do nothing

                break;
            case 3:
                /*患者*/
                title = "患者及家属";
                // do noting
                break;
            case 4:
                return;
            case 5:
                /*学生*/
                title = "在校学生";
                // do nothing
                break;
            case 6:
                /*科研教育*/
                title = "科研教育";
                // do nothing
                break;
            default:
                break;
        }
        if (!StringUtils.isEmpty(department)) {
        }


        if (!StringUtils.isEmpty(group)) {
        }

        if (!StringUtils.isEmpty(title)) {
        }
    }


    /**
     * A signed-out user is sent to LoginActivity; otherwise the user info is fetched and, when the
     * code and ack are both 0, a non-doctor sees a toast, levels 1 and 3 open
     * CertificationHintActivity with matching hints, level 4 shows a toast, and any other level
     * calls next.success().
     */
    public static void judgeIsCertifyedToNextStep(final Context mContext, final CanDoNext next) {
        if (AppConfig.versionCode != 1) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        } else {
            LYHGetUserInfoRequest m = new LYHGetUserInfoRequest();
            m.head = getRequestHead(mContext);
            HttpsRequestUtils.postJson(mContext, m, new OnHttpResultListener() {
                @Override
                public void onResult(int code, String response, org.json.JSONObject reason) {
                    if (code == 0) {
                        // Any non-zero code or ack falls through silently, so next is never called
                        // and the user sees nothing.
                        LYHGetUserInfoResponse oResponse = JSON.parseObject(response, LYHGetUserInfoResponse.class);
                        if (oResponse != null && oResponse.responseStatus.ack == 0) {
                            boolean isDoctor = (oResponse.userType.intValue() == 1 ? true : false);


                            if (isDoctor) {
                                int levelInfo = oResponse.basic.level;

                                switch (levelInfo) {
                                    case 1:
                                        Intent intent = new Intent(mContext, CertificationHintActivity.class);
                                        intent.putExtra("hint1", "认证后进行更多操作");
                                        intent.putExtra("hint2", "会诊操作功能仅限认证用户使用");
                                        intent.putExtra("hint3", "请点击下方进行认证");
                                        mContext.startActivity(intent);
                                        break;
                                    case 3:
                                        Intent intent2 = new Intent(mContext, CertificationHintActivity.class);
                                        intent2.putExtra("hint1", "您的认证未通过");
                                        intent2.putExtra("hint2", "会诊操作功能仅限认证用户使用");
                                        intent2.putExtra("hint3", "您的认证未通过,请核对修改资料,重新提交申请");
                                        mContext.startActivity(intent2);
                                        break;
                                    case 4:
                                        Toast.makeText(mContext, "您的认证正在审核中,请稍后操作", Toast.LENGTH_SHORT).show();
                                        break;
                                    default:
                                        next.success();
                                        break;
                                }
                            } else {
                                Toast.makeText(mContext, "会诊服务仅针对已认证的医生用户开放!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Runs the server logout and clears local state only when both the code and the ack are 0; on
     * any failure nothing local changes and the listener is not called.
     */
    public static void logout(Context mContext, LogOutListener logOutListener) {
        LYHLogoutUserRequest logout = new LYHLogoutUserRequest();
        logout.head = FunctionUtil.getRequestHead(mContext);
        HttpsRequestUtils.postJson(mContext, logout, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String result, org.json.JSONObject message) {
                if (code == 0) {
                    LYHLogoutUserResponse response = JSON.parseObject(result, LYHLogoutUserResponse.class);
                    if (response != null && response.responseStatus.ack == 0) {
                        // Clears the stored auth, then ends the RongIM session with disconnect
                        // followed by logout.
                        MyPreference.clearAuth();
                        RongIM.getInstance().disconnect();
                        RongIM.getInstance().logout();
                        AppConfig.versionCode = 0;
                        // Each posted event carries action 2 so its subscribers can reset their
                        // own view of the signed-in user.
                        EventBus.getDefault().post(new UpdataSubscribeEvent());

                        SufferEvent event = new SufferEvent();
                        event.action = 2;
                        EventBus.getDefault().post(event);

                        SufferListEvent ev = new SufferListEvent();
                        ev.action = 2;
                        EventBus.getDefault().post(ev);

                        SufferEducationEvent eve = new SufferEducationEvent();
                        eve.action = 2;
                        EventBus.getDefault().post(eve);

                        UserInfoEvent userInfoEvent = new UserInfoEvent();
                        userInfoEvent.action = 2;
                        EventBus.getDefault().post(userInfoEvent);

                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.action = 2;
                        EventBus.getDefault().post(messageEvent);

                        MyPreference.cleanColumns();
                        MyPreference.cleanTitles();
                        // Broadcasts "app.milazo.net.update" for receivers registered outside
                        // EventBus, after the cached columns and titles have been removed.
                        mContext.sendBroadcast(new Intent("app.milazo.net.update"));
                        AppConfig.versionCode = 0;
                        AppConfig.auth2 = "";
                        AppConfig.auth = "";
                        MyPreference.setString("reallyName", "");
                        // The listener runs last, so it sees every cleared field, including the
                        // emptied auth and reallyName.
                        if (logOutListener != null) {
                            logOutListener.logout();
                        }

                    }
                }
            }
        });


    }

    //动态获取URL路径
    public static void jumpWebDestPage(final Context context, final int type, final GetWebUrl getWebUrl) {
        // Fetches the client config and uses the first item whose type equals type. Types 54, 58
        // and 69 open NoBottomBarWebActivity with the item's vstr as "url"; type 64 stops without
        // a callback; type 70 and unlisted types do nothing. The remaining listed types pass vstr
        // to getWebUrl when it is non-null. Network errors are ignored.
        LYHGetClientConfigRequest request = new LYHGetClientConfigRequest();
        request.head = getHead(context);
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LYHGetClientConfigResponse responses = JSON.parseObject(response, LYHGetClientConfigResponse.class);
                        if (responses != null && responses.responseStatus.ack == 0) {
                            if (responses != null && responses.items.size() > 0) {
                                for (Iterator<LYHClientConfigItem> iterator = responses.items.iterator(); iterator.hasNext(); ) {
                                    LYHClientConfigItem item = iterator.next();
                                    // Items of other types are skipped, so when no item matches
                                    // the loop ends without any action or callback.
                                    if (item.type != type)
                                        continue;
                                    if (type == 26) {
                                        if (getWebUrl != null) {
                                            getWebUrl.getUrl(item.vstr);
                                        }
                                        return;
                                    }
                                    if (type == 53) {
                                        if (getWebUrl != null) {
                                            getWebUrl.getUrl(item.vstr);
                                        }
                                        return;
                                    }
                                    if (type == 54) {
                                        Intent intent = new Intent(context, NoBottomBarWebActivity.class);
                                        intent.putExtra("url", item.vstr);
                                        context.startActivity(intent);
                                        return;
                                    }

                                    if (type == 58) {
                                        Intent intent = new Intent(context, NoBottomBarWebActivity.class);
                                        intent.putExtra("url", item.vstr);
                                        context.startActivity(intent);
                                        // break leaves the loop just as the return statements do,
                                        // since nothing follows the loop in this callback.
                                        break;
                                    }
                                    if (type == 60) {
                                        if (getWebUrl != null) {
                                            getWebUrl.getUrl(item.vstr);
                                        }
                                        return;
                                    }
                                    if (type == 61) {
                                        if (getWebUrl != null) {
                                            getWebUrl.getUrl(item.vstr);
                                        }
                                        return;
                                    }
                                    if (type == 62) {
                                        if (getWebUrl != null) {
                                            getWebUrl.getUrl(item.vstr);
                                        }
                                        return;
                                    }
                                    if (type == 63) {
                                        if (getWebUrl != null) {
                                            getWebUrl.getUrl(item.vstr);
                                        }
                                        return;
                                    }
                                    if (type == 64) {
                                        if (getWebUrl != null) {
                                        }
                                        return;
                                    }
                                    if (type == 65) {
                                        if (getWebUrl != null) {
                                            getWebUrl.getUrl(item.vstr);
                                        }
                                        return;
                                    }
                                    if (type == 66) {
                                        if (getWebUrl != null) {
                                            getWebUrl.getUrl(item.vstr);
                                        }
                                        return;
                                    }
                                    if (type == 67) {
                                        if (getWebUrl != null) {
                                            getWebUrl.getUrl(item.vstr);
                                        }
                                        return;
                                    }

                                    if (type == 68) {
                                        if (getWebUrl != null) {
                                            getWebUrl.getUrl(item.vstr);
                                        }
                                        return;
                                    }

                                    if (type == 69) {
                                        Intent intent = new Intent(context, NoBottomBarWebActivity.class);
                                        intent.putExtra("url", item.vstr);
                                        context.startActivity(intent);
                                        return;
                                    }

                                    // Type 70 has no action and does not return, so the loop moves
                                    // on to any later item of the same type, which does nothing
                                    // either.
                                    if (type == 70) {

                                    }

                                    if (type == 71) {
                                        if (getWebUrl != null) {
                                            getWebUrl.getUrl(item.vstr);
                                        }
                                        return;
                                    }
                                    if (type == 72) {
                                        if (getWebUrl != null) {
                                            getWebUrl.getUrl(item.vstr);
                                        }
                                        return;
                                    }
                                    if (type == 73) {
                                        if (getWebUrl != null) {
                                            getWebUrl.getUrl(item.vstr);
                                        }
                                        return;
                                    }
                                    if (type == 74) {
                                        if (getWebUrl != null) {
                                            getWebUrl.getUrl(item.vstr);
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                });
    }

    public static void jump_ItemType_DocumentItem(Context context, final LYHDocumentItem item, boolean isKeyFragList) {
        // docType 16 queues a buried item (actionType 3, contentType 4, target "adDocList", the
        // doc id and any recommendType as an extension) and then routes documentDetailUrl through
        // handleUrl without a nameFrom.
        if (item.docType == 16) {
            /*广告*/
            //打点埋点
            LYHSetBuriedItem mItem = new LYHSetBuriedItem();
            mItem.actionType = 3;
            mItem.contentType = 4;
            mItem.currentTime = System.currentTimeMillis();
            mItem.targetObject = "adDocList";
            List<String> adParams = new ArrayList<>();
            adParams.add("" + item.docId);
            mItem.params = adParams;
            if (null != item.recommendType) {
                List<LYHExtensionType> extensionTypes = new ArrayList<>();
                LYHExtensionType extensionType = new LYHExtensionType();
                extensionType.name = "recommendType";
                extensionType.value = "" + item.recommendType;
                extensionTypes.add(extensionType);
                mItem.extensions = extensionTypes;
            }
            addItem(mItem);

            FunctionUtil.handleUrl(item.documentDetailUrl, context);
        } else {
            // recommendType 5 is recorded as "recommendAfterRead" for any docType, including 19;
            // otherwise every docType except 19 is recorded as "list", and docType 19 without
            // recommendType 5 records nothing.
            if (item.recommendType != null && item.recommendType == 5) {
                /*阅后推荐打点*/
                LYHSetBuriedItem recommendItem = new LYHSetBuriedItem();
                recommendItem.actionType = 3;
                recommendItem.currentTime = System.currentTimeMillis();
                recommendItem.targetObject = "recommendAfterRead";
                List<String> params = new ArrayList<>();
                params.add("" + item.docId);
                recommendItem.params = params;
                addItem(recommendItem);
                Log.v("fjaofjaofaiojfijag", "点击阅后推荐条目");
            } else if (item.docType != 19) {
                /*普通条目打点*/
                LYHSetBuriedItem recommendItem = new LYHSetBuriedItem();
                recommendItem.actionType = 3;
                recommendItem.currentTime = System.currentTimeMillis();
                recommendItem.targetObject = "list";
                List<String> params = new ArrayList<>();
                params.add("" + item.docId);
                recommendItem.params = params;
                addItem(recommendItem);
                Log.v("fjaofjaofaiojfijag", "点击普通条目");
            }

            {
                //直播列表特殊处理
                Intent mIntent;
                // The target screen depends only on docType: 9 or 6 opens LiveDetailActivity with
                // url and title, 20 opens PPTSynopsisActivity with loadUrl, 19 opens
                // NoBottomBarWebActivity with url, and every other type opens NewsActivity.
                if (item.docType == 9 || item.docType == 6) {
                    /*直播间列表*/
                    mIntent = new Intent(context, LiveDetailActivity.class);
                    mIntent.putExtra("url", "" + item.documentDetailUrl);
                    mIntent.putExtra("title", "" + item.title);

                } else if (item.docType == 20) {
                    mIntent = new Intent(context, PPTSynopsisActivity.class);
                    mIntent.putExtra("loadUrl", item.documentDetailUrl);
                } else if (item.docType == 19) {
                    mIntent = new Intent(context, NoBottomBarWebActivity.class);
                    mIntent.putExtra("url", item.documentDetailUrl);
                }  else {
                    mIntent = new Intent(context, NewsActivity.class);
                }
                // Concatenation with "" turns docId and documentDetailUrl into Strings, so a null
                // URL arrives as the text "null".
                mIntent.putExtra("docId", "" + item.docId);
                mIntent.putExtra("documentDetailUrl", "" + item.documentDetailUrl);
                if (null != item.recommendType) {
                    mIntent.putExtra("recommendType", "" + item.recommendType);
                }
                context.startActivity(mIntent);
            }
        }
    }
    /**
     * Pulls a document id out of a share URL and, when it is non-zero, posts an LYHShareDocRequest
     * for it; the response is ignored. URLs with neither marker leave docId 0, and nothing is
     * sent.
     */
    public static void setPptShareData(ShareModel shareModel,final Context context) {
        String shareUrl = shareModel.getUrl();
        int docId = 0;
        if (null != shareUrl && (shareUrl.contains("/#/PowerPointDetail/") || shareUrl.contains("/#/PowerPointIntro/"))) {
            if (shareUrl.contains("/#/PowerPointDetail/")) {
                String[] url = shareUrl.split("/#/PowerPointDetail/");
                if (null != url) {
                    {
                        if (url != null && url.length > 0) {
                            // The whole text after the marker must be an integer:
                            // ".../#/PowerPointDetail/123" gives 123, while trailing text such as
                            // "123?x" makes parseInt throw NumberFormatException, which nothing
                            // here catches.
                            docId = Integer.parseInt(url[url.length - 1]);
                            Log.v("ajfoaijfggsggs", "PowerPointDetail:" + docId);
                        }
                    }
                }
            } else {

                String[] url = shareUrl.split("/#/PowerPointIntro/");
                {
                    String[] s = null;
                    if (url != null && url.length > 0 && url[url.length - 1] != null) {
                        // Only the first '/'-separated segment after the marker is parsed:
                        // ".../#/PowerPointIntro/45/summary" gives 45.
                        s = url[url.length - 1].split("/");
                        if (s != null && s.length > 0) {
                            docId = Integer.parseInt(s[0]);
                            Log.v("ajfoaijfggsggs", "PowerPointIntro:" + docId);
                        }
                    }
                }
            }
            // A parsed id of 0 is treated the same as no id at all, so no request is sent.
            if (docId!=0){
                LYHShareDocRequest request = new LYHShareDocRequest();
                request.head = getRequestHead(context);
                request.docId = docId;
                OkHttpUtils.postString()
                        .mediaType(MediaType.parse("application/json"))
                        .url(AppConfig.requestUrl + request.path)
                        .content(JSON.toJSONString(request))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(String response, int id) {


                            }
                        });
            }
        }
    }

    /**
     * Receives the vstr of the matching config item from jumpWebDestPage, for the types that
     * report a URL instead of opening a screen.
     */
    public interface GetWebUrl {
        public void getUrl(String url);
    }

    /**
     * 提交分享任务，selfType：1 文章，2 专题，3 专栏，4 本周最热
     */
    public static void doMission(Context ctx, int selfType) {
        String protion = "";
        // Values outside 1 to 4 leave the reason empty, but the request is still sent.
        switch (selfType) {
            case 1:
                protion = "分享文章";
                break;
            case 2:
                protion = "分享专题";
                break;
            case 3:
                protion = "分享专栏";
                break;
            case 4:
                protion = "分享本周最热";
                break;
        }
        LYHDoneMissionRequest mission = new LYHDoneMissionRequest();
        mission.head = FunctionUtil.getRequestHead(ctx);
        // Every share reports mission type 10; only scoreReason tells the kinds apart, and the
        // server's answer is ignored by both empty callbacks.
        mission.type = 10;
        mission.scoreReason = protion;
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + mission.path)
                .content(JSON.toJSONString(mission))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                });
    }
}
