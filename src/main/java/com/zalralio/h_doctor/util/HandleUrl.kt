package com.zalralio.h_doctor.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.zalralio.h_doctor.AppConfig
import com.zalralio.h_doctor.HDoctorApplication
import com.zalralio.h_doctor.PreferenceStore
import com.zalralio.h_doctor.bean.DownLoadFileEvent
import com.zalralio.h_doctor.bean.PairBean
import com.zalralio.h_doctor.constant.PageSource
import com.zalralio.h_doctor.constant.PageSourceHelper
import com.zalralio.h_doctor.data.user.User
import com.zalralio.h_doctor.models.LYHSetBuriedItem
import com.zalralio.h_doctor.ui.NaviActivity
import com.zalralio.h_doctor.view.extension.DataState
import com.zalralio.h_doctor.view.extension.Empty
import app.feedback.FeedBackLauncher
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import de.greenrobot.event.EventBus
import java.net.URLDecoder
import kotlin.jvm.JvmStatic

/**
 * dispatch compares each constant's path with the native path using exact, case-sensitive
 * equality; a path with no matching constant falls to DEFAULT.
 */
enum class HandleUrl(val path: String){

    TAB_HOME_CHANNEL_RECOMMEND("Homepage"){

        override fun jump(lyhNativePath: String, pageSource: String?,
                          context: Context, params: MutableMap<String, String>,
                          url: String?, source: String?) {
                    val intent = Intent(context, NaviActivity::class.java)
                    // NEW_TASK is set because context may be a non-Activity context, which Android
                    // requires this flag for when starting an activity. This entry opens tab 0
                    // with child tab 1; the follow entry below uses child tab 0.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("JumpTabIndex", 0)
                    intent.putExtra("JumpChildTabIndex", 1)
                    context.startActivity(intent)

        }

    }, TAB_HOME_CHANNEL_FOLLOW("HomepageLeftFocus"){

        override fun jump(lyhNativePath: String, pageSource: String?,
                          context: Context, params: MutableMap<String, String>,
                          url: String?, source: String?) {
                    val intent = Intent(context, NaviActivity::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("JumpTabIndex", 0)
                    intent.putExtra("JumpChildTabIndex", 0)
                    context.startActivity(intent)

        }

    }, TAB_HOME_CHANNEL_KNOWLEDGE("HomepageRightKnowledge"){

        override fun jump(lyhNativePath: String, pageSource: String?,
                          context: Context, params: MutableMap<String, String>,
                          url: String?, source: String?) {
        }

    }, TAB_DISCOVER("Discover"){

        override fun jump(lyhNativePath: String, pageSource: String?,
                          context: Context, params: MutableMap<String, String>,
                          url: String?, source: String?) {
                            // Discover opens tab 1; WD below opens tab 4, and both workbench paths
                            // open tab 2.
                            val intent = Intent(context, NaviActivity::class.java)
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.putExtra("JumpTabIndex", 1)
                            context.startActivity(intent)
            
        }

    }, TAB_MSG("MsgTab"){

        override fun jump(lyhNativePath: String, pageSource: String?,
                          context: Context, params: MutableMap<String, String>,
                          url: String?, source: String?) {
            // Any versionCode other than 1 sends the user to login instead of opening the tab, the
            // same test checkParams uses before requiring login.
            if(AppConfig.versionCode != 1){
                AppNavigator.goLogin(context, 0, null)
            }else{
                val userData = PreferenceStore.getUserData()
                // The tab index depends on user type: types 1 and 2 get tab 3, every other type
                // gets tab 2.
                var targetTab = 2
                if(userData.type == 1 || userData.type ==2){
                    targetTab = 3
                }
            val intent = Intent(context, NaviActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("JumpTabIndex", targetTab)
            context.startActivity(intent)
            }
        }

    }, TAB_WD("WD"){

        override fun jump(lyhNativePath: String, pageSource: String?,
                          context: Context, params: MutableMap<String, String>,
                          url: String?, source: String?) {

                        val intent = Intent(context, NaviActivity::class.java)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("JumpTabIndex", 4)
                        context.startActivity(intent)
        }

    }, TAB_WORK_BENCH("workbench"){

        override fun jump(lyhNativePath: String, pageSource: String?,
                          context: Context, params: MutableMap<String, String>,
                          url: String?, source: String?) {
            val intent = Intent(context, NaviActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("JumpTabIndex", 2)
            context.startActivity(intent)
        }

    }, TAB_WORK_BENCH_DOCTOR("doctorworkbench"){

        override fun jump(lyhNativePath: String, pageSource: String?,
                          context: Context, params: MutableMap<String, String>,
                          url: String?, source: String?) {

                        val intent = Intent(context, NaviActivity::class.java)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("JumpTabIndex", 2)
                        context.startActivity(intent)
        }

    }, TAB_WORK_BENCH_PATIENT("Patient"){

        override fun jump(lyhNativePath: String, pageSource: String?,
                          context: Context, params: MutableMap<String, String>,
                          url: String?, source: String?) {
           AppNavigator.jumpToPatientTab(context)
        }

    }, DIALOG_INVITE_FRIENDS("InviteFriends"){

        override fun jump(lyhNativePath: String, pageSource: String?,
                          context: Context, params: MutableMap<String, String>,
                          url: String?, source: String?) {
            // Nothing is opened here; the mcode and page_source parameters ride on a PairBean as
            // title and subtitle and are posted to the default EventBus for subscribers to act on.
            val pairBean = PairBean()
            if(params.containsKey("mcode")){
                pairBean.title = params["mcode"]
            }
            if(params.containsKey("page_source")){
                pairBean.subtitle = params["page_source"]
            }
            EventBus.getDefault().post(pairBean)
        }

    }, FUN_MY_WALLET("myWallet"){

        override fun jump(lyhNativePath: String, pageSource: String?,
                          context: Context, params: MutableMap<String, String>,
                          url: String?, source: String?) {
            // These three entries differ only in the fixed destination number passed to
            // jumpWebDestPage; the embedded url and params are ignored.
            AppNavigator.jumpWebDestPage(context, 96,null)
        }

    }, FUN_MY_QR_CODE("MyQRCode"){

        override fun jump(lyhNativePath: String, pageSource: String?,
                          context: Context, params: MutableMap<String, String>,
                          url: String?, source: String?) {
            AppNavigator.jumpWebDestPage(context, 115,null)
        }

    }, FUN_ALL_SUBJECTS("allSubjects"){

        override fun jump(lyhNativePath: String, pageSource: String?,
                          context: Context, params: MutableMap<String, String>,
                          url: String?, source: String?) {
            AppNavigator.jumpWebDestPage(context, 58,null)

        }

    }, FUN_MY_CER("MyCer"){

        override fun jump(lyhNativePath: String, pageSource: String?,
                          context: Context, params: MutableMap<String, String>,
                          url: String?, source: String?) {
            // Uses the top activity from ActivityUtils rather than the passed context, with
            // PageSource.TASK_CENTER as origin; PersonalInfo below does the same.
            AppNavigator.goIdentityAuth(ActivityUtils.getTopActivity(), PageSource.TASK_CENTER)
        }

    }, FUN_PERSONAL_INFO("PersonalInfo"){

        override fun jump(lyhNativePath: String, pageSource: String?,
                          context: Context, params: MutableMap<String, String>,
                          url: String?, source: String?) {
            AppNavigator.goEditAuthInfo(ActivityUtils.getTopActivity(), PageSource.TASK_CENTER)
        }

    }, FUN_FEEDBACK("feedback"){

        override fun jump(lyhNativePath: String, pageSource: String?,
                          context: Context, params: MutableMap<String, String>,
                          url: String?, source: String?) {
            // The url passed here is the embedded URL after handle added page_source, not the
            // original native link.
            FeedBackLauncher.startHandleUrlFeedBack(ActivityUtils.getTopActivity(),url);

        }

    },FUN_NEW_MEETING_LIST("NewMeetingList"){
        override fun jump(lyhNativePath: String, pageSource: String?,
                          context: Context, params: MutableMap<String, String>,
                          url: String?, source: String?) {
            // Both NewMeetingList and Meeting paths end in the same
            // NaviFragmentCache.handleNewMeeting call.
            NaviFragmentCache.handleNewMeeting()
        }

    }, FUN_OLD_MEETING_LIST("Meeting"){
        override fun jump(lyhNativePath: String, pageSource: String?,
                          context: Context, params: MutableMap<String, String>,
                          url: String?, source: String?) {
            NaviFragmentCache.handleNewMeeting()
        }

    },THIRD_FUN_WECHAT_SMALL_PROGRAM("ToWeChatSmallProgram"){
        override fun jump(lyhNativePath: String, pageSource: String?,
                          context: Context, params: MutableMap<String, String>,
                          url: String?, source: String?) {
            // Relies on params keeping insertion order, since handle builds a LinkedHashMap. The
            // first key's value becomes the mini-program userName, the second key's value is
            // URL-decoded into the page path, and later keys are ignored. For
            // ?id=abc&page=pages%2Fhome the request gets userName abc and path pages/home.
            var index = 0
            var req = WXLaunchMiniProgram.Req();
            for(key in params.keys) {
                if (index == 0) {//第一个key为WxId,不需要处理
                    var value: String? = params[key]
                    if (!TextUtils.isEmpty(value)) {
                        req.userName = value// 填小程序原始id
                    } else {
                        req.userName = "YOUR_MINI_PROGRAM_ID"// 填小程序原始id
                    }
                } else {//第二个key为需要跳转的页面地址,使用URLDecoder.decode解码
                    var value = URLDecoder.decode(params[key]);
                    // An empty decoded second value leaves path unset on the request.
                    if (!TextUtils.isEmpty(value)) {
                        req.path = value
                    }
                }
                index += 1;
                if (index == 2) {//已经获取到Id和非第一级页面地址，跳出该循环，不需要再进行获取
                    break;
                }
            }
            // logLevel 2 or 3 selects the release mini-program type; any other level selects
            // preview.
            if (AppConfig.logLevel == 3 || AppConfig.logLevel == 2) {
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
            }else {
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;// 体验版
            }

            var api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            api.sendReq(req);
        }

    },DEFAULT("default"){
        override fun jump(lyhNativePath: String, pageSource: String?,
                          context: Context, params: MutableMap<String, String>,
                          url: String?, source: String?) {
            // The stored "map" is a JSON object whose "items" array holds entries with a "key"
            // (native path), an "android_value" (activity class name) and optional
            // "android_params" (JSON whose keys name the params to forward). A null parse result
            // ends the jump with nothing opened.
            var mapStr = PreferenceStore.getString("map")
            var mapObj = JSON.parseObject(mapStr);
            if(mapObj == null){
                return
            }
            if(mapObj.containsKey("items")){
                val itemArrayList = mapObj.getJSONArray("items")
                val size = itemArrayList.size
                // Every item whose key equals the native path is processed, so duplicate keys
                // start one activity per match; an item with no android_value ends the whole jump.
                for (i in 0..(size - 1)) {
                    val mapItem = itemArrayList[i] as JSONObject
                    val tempKey = mapItem.getString("key")
                    if (tempKey != null && tempKey == lyhNativePath) {
                        var target = mapItem.getString("android_value")
                        if (target == null) {
                            return
                        }
                        var intent: Intent? = Intent()
                        // Each param becomes a string extra. The exception is "url", whose extra
                        // takes the rewritten url argument (with page_source added) rather than
                        // the raw parameter.
                        for (key in params.keys) {
                            var value = params[key]
                            if (key == "url") {
                                value = url
                            }
                            intent!!.putExtra(key, value)
                        }
                        // The flag ends up true when the parameter is absent or equals "0", and
                        // false for any other value. Example: needNotShowShareBtn=1 gives false,
                        // so a web page gets showShareBt=false and a NewWeb page gets
                        // newweb_hidesharebt=true.
                        var needNotShowShareBtn = params.containsKey("needNotShowShareBtn")
                        if (needNotShowShareBtn) {
                            needNotShowShareBtn = TextUtils.equals(params["needNotShowShareBtn"], "0")
                        } else {
                            needNotShowShareBtn = true
                        }
                        // These comparisons ignore case, while the when block below matches
                        // "NewWeb" and "web" exactly.
                        if ("web".equals(lyhNativePath, ignoreCase = true)) {
                            if (!needNotShowShareBtn) {
                                intent!!.putExtra("showShareBt", false)
                            }
                        }else if("NewWeb".equals(lyhNativePath, ignoreCase = true)){
                            if (needNotShowShareBtn) {
                                intent!!.putExtra("noBottomBarRightTopTip", "分享")
                            }else{
                                intent!!.putExtra("newweb_hidesharebt",true)
                            }
                        } else if ("browser".equals(lyhNativePath, ignoreCase = true)) {//如果是直接用浏览器打开，则执行如下操作
                            // With a non-empty url, the browser path hands it to ACTION_VIEW and
                            // stops; with an empty url it falls through to the mapped activity
                            // like any other path.
                            if (!TextUtils.isEmpty(url)) {
                                val uri = Uri.parse(url)
                                intent = Intent(Intent.ACTION_VIEW, uri)
                                intent!!.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                context.startActivity(intent)
                                return
                            }
                        }
                        else if (mapItem.containsKey("android_params")) {
                            val objString = mapItem.getString("android_params")
                            val objJson = JSON.parseObject(objString)
                            for (key in objJson.keys) {
                                val value = params[key]
                                intent!!.putExtra(key, value)
                                // For banner sources, one tracking item with actionType 3 is
                                // queued per forwarded key, carrying that key's value as its
                                // single param. Inside this block, the local list named params
                                // shadows the jump's map.
                                if (source == "banner") {//Banner埋点
                                    val h_doctorX_BuriedItem = LYHSetBuriedItem()
                                    h_doctorX_BuriedItem.actionType = 3
                                    h_doctorX_BuriedItem.currentTime = System.currentTimeMillis()
                                    h_doctorX_BuriedItem.targetObject = "bannerBlock"
                                    val params = ArrayList<String>()
                                    params.add("" + value)
                                    h_doctorX_BuriedItem.params = params
                                    AppNavigator.addItem(h_doctorX_BuriedItem)
                                }
                            }
                        }
                        // Starts as the live detail class so that, at the check below, a mapping
                        // to the old LiveActivity keeps this value instead.
                        var enClassName = "com.zalralio.h_doctor.ui.newui.LiveDetailActivity"
                        when (lyhNativePath) {
                            "NewWeb", "web" -> if (url != null) {
                                // isMatch needs the whole url to match, so this accepts http(s)
                                // links mentioning medapp.example before a #/doc/ route. The
                                // digits after /doc/ become docId, each later match overwriting
                                // the earlier one, and the target becomes NewsActivity.
                                if (RegexUtils.isMatch("^(https|http).+medapp\\.example.+#\\/(doc)\\/.+$", url)) {
                                    try {
                                        val matches = RegexUtils.getMatches("(?<=/doc/)\\d+", url)
                                        if (matches != null) {
                                            for (obti in matches) {
                                                intent!!.putExtra("docId", obti);
                                            }
                                        }
                                    } catch (e: Exception) {

                                    }
                                    DataState(intent!!.putExtra("documentDetailUrl", url))
                                    target = "com.zalralio.h_doctor.ui.NewsActivity"
                                } else {
                                    Empty
                                }
                                // Checked after the document pattern, so a url matching both ends
                                // with the live detail target and the docId taken from /live/.
                                if (RegexUtils.isMatch("^(https|http).+medapp\\.example.+#\\/(live)\\/.+$", url)) {//如果是直播，使用新版直播页面
                                    try {
                                        val matches = RegexUtils.getMatches("(?<=/live/)\\d+", url)
                                        if (matches != null) {
                                            matches.forEach {
                                                intent!!.putExtra("docId", it);
                                            }
                                        }
                                    } catch (e: Exception) {

                                    }
                                    DataState(intent!!.putExtra("documentDetailUrl", url))
                                    target = "com.zalralio.h_doctor.ui.newui.LiveDetailActivity"
                                } else {
                                    Empty
                                }
                            }
                            "PublicClassList", "allClass" -> target = "com.zalralio.h_doctor.ui.publicclass.PublicClassListActivity"
                        }
                        // Any target other than the old LiveActivity replaces the default; for
                        // example, android_value LiveActivity opens LiveDetailActivity.
                        if (target != "com.zalralio.h_doctor.ui.LiveActivity") {//旧直播页面跳往新的直播页面
                            enClassName = target
                        }
                        // A WebActivity target is swapped for NoBottomBarWebActivity.
                        if (enClassName == "com.zalralio.h_doctor.ui.WebActivity") {
                            enClassName = "com.zalralio.h_doctor.ui.NoBottomBarWebActivity"
                        }
                        intent!!.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent!!.setClassName(context, enClassName)
                        // resolveActivity returns null when no activity matches the class name in
                        // this package, and then nothing is started and no message is shown.
                        val componentName = intent!!.resolveActivity(context.packageManager)
                        if (componentName != null) {
                            context.startActivity(intent)
                        }
                    }
                }
            }
        }

    };

    /**
     * Contract for every constant. lyhNativePath is the word after the native host and pageSource
     * the settled page source. params is the ordered query map, including the embedded URL under
     * its own key. url is the embedded http URL with page_source added, and source is the caller's
     * tag, such as "banner" or "intro".
     */
    abstract fun jump(lyhNativePath: String, pageSource: String?,
                      context: Context, params: MutableMap<String, String>,
                      url: String?, source: String?)

    companion object {

        private const val TAG = "HandleUrl"

        @JvmStatic
        fun getUrlQueryParameter(url: String?, key: String): String? {
            // Returns the decoded value of the first occurrence of key, or null when the url is
            // null or lacks the key.
            if (url == null) {
                return null
            }
            return Uri.parse(url).getQueryParameter(key)
        }


        /**
         * 处理原生跳转链接
         */
        @JvmStatic
        fun handle(url: String, context: Context, source: String?) {
            // Same as the four-argument handle, with no starting page source.
            handle(url, null, context, source)
        }

        /**
         * 进行基础参数值的传递
         * 对mcode，page_source和channel_name参数进行处理
         * 1、若存在mcode参数，则将其附加在url后
         * 2、若存在page_source参数，则将其附加在url后
         * 3、若存在channel_name参数，则将其附加在url后
         */
        @JvmStatic
        fun refactorUrl(url: String?, intent: Intent?): String? {
            if (intent == null) {
                return url
            }
            if (!intent.hasExtra("mcode") && !intent.hasExtra("page_source") && !intent.hasExtra("channel_name")) {
                return url
            }
            if (url != null) {
                val pair = parseUrl(url)
                if (intent.hasExtra("mcode") && !TextUtils.isEmpty(intent.getStringExtra("mcode")) && !url.contains("mcode")) {

                    pair.first.appendQueryParameter("mcode", intent.getStringExtra("mcode") ?: "")
                }
                if (intent.hasExtra("page_source") && !TextUtils.isEmpty(intent.getStringExtra("page_source")) && !url.contains("page_source")) {
                    pair.first.appendQueryParameter("page_source", intent.getStringExtra("page_source")
                            ?: "")
                }
                if (intent.hasExtra("channel_name") && !TextUtils.isEmpty(intent.getStringExtra("channel_name")) && !url.contains("channel_name")) {
                    pair.first.appendQueryParameter("channel_name", intent.getStringExtra("channel_name")
                            ?: "")
                }
                return pair.first.toString()
                        .appendFragment(pair.second.encodedFragment)
            }
            return null
        }

        /**
         * 对mcode处理
         */
        @JvmStatic
        fun refactorUrlWithCode(url: String?, mCode: String?, pageSource: String?): String? {
            // mcode and page_source are appended without checking what the url already holds. A
            // null mCode returns the url untouched, even when pageSource is set.
            if (mCode == null) {
                return url
            }
            if (url != null) {
                val pair = parseUrl(url)
                pair.first.appendQueryParameter("mcode", mCode)
                if (pageSource !=null) {
                    pair.first.appendQueryParameter("page_source", pageSource)
                }
                return pair.first.toString()
                        .appendFragment(pair.second.encodedFragment)
            }
            return null
        }

        /**
         * 对分享方法处理
         * 增加share_method参数
         */
        @JvmStatic
        fun refactorUrlWithShareMethod(url: String?, shareMethod: String): String? {
            // Adds share_method to the rebuilt query and restores the fragment; a null url gives
            // null.
            if (url != null) {
                val pair = parseUrl(url)
                pair.first.appendQueryParameter("share_method", shareMethod)
                return pair.first.toString()
                        .appendFragment(pair.second.encodedFragment)
            }
            return null
        }

        /**
         * 处理分享接口传过来的小程序路径
         * 给小程序的路径增加share_method参数
         */
        @JvmStatic
        fun refactorMiniProgramWithShareMethod(path: String?, shareMethod: String): String? {
            // Works on plain text rather than Uri, putting share_method first in the query without
            // encoding it. With wx, pages/a?x=1 becomes pages/a?share_method=wx&x=1, and pages/a
            // becomes pages/a?share_method=wx.
            if (path == null) {
                return null
            }
            var pathString: String
            val paramsIndex = path.indexOf("?")
            if (paramsIndex != -1) {//存在已传递参数
                pathString = path.subSequence(0, paramsIndex + 1).toString()
                pathString = pathString + "share_method=" + shareMethod
                pathString = pathString + '&'
                pathString += path.subSequence(paramsIndex + 1, path.length)
            } else {
                pathString = path
                pathString += "?share_method=$shareMethod"
            }
            return pathString
        }

        @JvmStatic
        fun removeUrlQueryParameter(url: String?, vararg keys: String): String? {
            if (url == null) {
                return null
            }
            // parseUrl copies every query parameter into the builder, so the query is cleared and
            // rebuilt without the removed keys; a name repeated in the url keeps only its first
            // value.
            val pair = parseUrl(url)
            pair.first.clearQuery()
            for (kk in pair.second.queryParameterNames) {
                var needAppend = true
                keys.forEach { if (it == kk) needAppend = false }
                if (needAppend) {
                    pair.first.appendQueryParameter(kk, pair.second.getQueryParameter(kk))
                }
            }
            return pair.first.toString().appendFragment(pair.second.encodedFragment)
        }


        @JvmStatic
        fun handle(url: String, pageSource: String?, context: Context, source: String?) {
            // The first alternative takes the word after the native host when a query follows, the
            // second when none does. Only the first match is used as the native path, and no match
            // shows the link-error toast.
            var nativePaths = RegexUtils.getMatches("((?<=app://native.medapp.example/)\\w+(?=\\?))|(?<=app://native.medapp.example/)\\w+", url)
            if (nativePaths.size > 0) {
                // The embedded URL is found as the first parameter whose value starts with http.
                // Its value runs to the end of the link, so any parameters written after it belong
                // to that URL, not to params.
                val firstKeys = RegexUtils.getMatches("([^?&]+)(?==http)", url)
                val firstKey = if (firstKeys.size > 0) {
                    firstKeys[0]
                } else
                    null
                val first = RegexUtils.getMatches("((?<=$firstKey=).+)", url)
                val firstValue = if (first.size > 0) {
                    first[0]
                } else
                    null
                val queryUrl = url.replace("&?url=\\S+".toRegex(),"")
                val lyhQNames = RegexUtils.getMatches("([^?&]+)(?==)", queryUrl)
                val lyhQValues = RegexUtils.getMatches("(?<==)([^&]*)", queryUrl)
                val params = LinkedHashMap<String, String>()
                val size = lyhQNames.size
                for (i in 0..(size - 1)) {
                    params.put(lyhQNames.get(i), lyhQValues.get(i))
                }
                if (firstKey != null && firstValue != null)
                    params.put(firstKey, firstValue)
                // Page source priority, from lowest to highest: the argument, a page_source
                // parameter of the link, then a page_source inside the embedded URL.
                var targetPageSource = pageSource
                if (params.containsKey("page_source")) {
                    targetPageSource = params["page_source"]
                }
                if(firstValue != null && firstValue.contains("page_source")){
                    targetPageSource = getUrlQueryParameter(firstValue, "page_source") ?: targetPageSource
                }
                // Only the URL passed on to dispatch gets page_source; firstValue itself stays raw
                // for the download test below.
                var targetUrl = firstValue
                if(targetPageSource != null){
                    targetUrl = refactorUrlWithPageSource(firstValue, targetPageSource)
                }
                // The gates run before the download check, so the login, user-type, verification
                // and version rules also apply to document links.
                if (!checkParams(context, params, targetPageSource)) {
                    return
                }
            // A matching document URL is posted as a download event, and nothing is dispatched.
            if (postDownloadEvent(firstValue)) {//当前类型为文件下载,不做其它操作
                    return
                }
                dispatch(nativePaths.get(0), targetPageSource, context, params, targetUrl, source)
            } else {
                ToastUtils.showShort("链接错误");
            }
        }

        /**
         * 对PageSource在url进行处理
         * 存在互斥条件，若已包含page_source参数，则不进行操作
         */
        @JvmStatic
        fun refactorUrlWithPageSource(url: String?, pageSource: String?): String? {
            // Skipped entirely when the text page_source already appears anywhere in the url; a
            // null pageSource still rebuilds the url through parseUrl.
            if (url != null) {
                if (!url.contains("page_source")) {
                    val pair = parseUrl(url)
                    if (pageSource != null) {
                        pair.first.appendQueryParameter("page_source", pageSource)
                    }
                    return pair.first.toString()
                            .appendFragment(pair.second.encodedFragment)
                }
                return url
            }
            return null
        }


        /**
         * 下载文件相关事件
         */
        private fun postDownloadEvent(qUrl: String?): Boolean {
            // isMatch requires the whole URL to match, so it must start with http or https and end
            // with doc, docx, xls, xlsx, pdf, ppt or pptx. A trailing query or fragment, or a null
            // url, gives false.
            if (RegexUtils.isMatch("(https|http).+.(docx?|xlsx?|pdf|pptx?)", qUrl)) {
                val downLoadFileEvent = DownLoadFileEvent()
                downLoadFileEvent.url = qUrl
                EventBus.getDefault().post(downLoadFileEvent)
                return true
            } else {
                return false
            }
        }

        private fun checkParams(context: Context, params: Map<String, String>, pageSource: String?): Boolean {
            // Parameters are checked in link order, and the first failing rule stops the jump;
            // keys with no rule pass.
            for (kk in params.keys) {
                val value = params[kk] ?: continue
                when (kk) {
                    "login" -> {
                        // login=1 demands login only when versionCode is not 1; the login screen
                        // gets a registration bundle built from the page source when one exists.
                        if (TextUtils.equals(value, "1") && AppConfig.versionCode != 1) {//需要登陆
                            var bundle: Bundle? = null
                            if (pageSource !=null){
                                bundle = PageSourceHelper.createRegisterLoginBundle(pageSource)
                            }
                            AppNavigator.goLogin(context, 0, bundle)
                            return false
                        }
                    }
                    "userType" -> if (AppConfig.versionCode != 1) {
                        //需要登陆
                        AppNavigator.goLogin(context, 0, null)
                        return false
                    } else {
                        // NumberUtils.splitNumberWith2Pow turns the value into allowed codes,
                        // which are compared with the user type mapped 0→0, 1→1, 2→2, 3→4, 4→8,
                        // 5→16, 6→32; other types stay as they are. If the split of 12 yields 4
                        // and 8, types 3 and 4 pass. A missing user record skips the check, and
                        // any userType key requires login whenever versionCode is not 1.
                        val allowTypeList = NumberUtils.splitNumberWith2Pow(Integer.parseInt(value));
                        val userData = PreferenceStore.getUserData()
                        if (userData != null) {
                            var type = userData!!.type
                            when (type) {
                                2 -> type = 2;
                                1 -> type = 1;
                                6 -> type = 32;
                                5 -> type = 16;
                                4 -> type = 8;
                                3 -> type = 4;
                                0 -> type = 0;
                            }
                            val userType = type;
                            var isPass = false;
                            allowTypeList.forEach {
                                if (it == userType.toLong()) {
                                    isPass = true;
                                }
                            }
                            if (!isPass) {
                                //身份类型不符合
                                ToastUtils2.show(context, "您的身份类型不符合要求")
                                return false;
                            }
                        }
                    }
                    "renzheng" -> if (TextUtils.equals(value, "1")) {
                        if (AppConfig.versionCode != 1) {
                            //需要登陆
                            AppNavigator.goLogin(context, 0, null)
                            return false
                        }
                        // Without basic info the jump stops silently. Levels 1 and 3 send the user
                        // to identity authentication with the level as an argument, level 4 only
                        // shows a pending notice, and any other level passes.
                        var userData = PreferenceStore.getUserData();
                        var basic = userData?.basic
                        if (basic == null) {
                            return false;
                        } else {
                            if (userData!!.level == 1) {
                                ToastUtils2.show(context, "请您先进行认证")
                                AppNavigator.goIdentityAuth(ActivityUtils.getTopActivity(), PageSource.URL_VERIFY, userData!!.level.toString())
                                return false;
                            } else if (userData!!.level == 3) {
                                ToastUtils2.show(context, "您的认证未通过，请先重新认证")
                                AppNavigator.goIdentityAuth(ActivityUtils.getTopActivity(), PageSource.URL_VERIFY, userData!!.level.toString())
                                return false;
                            } else if (userData!!.level == 4) {
                                ToastUtils2.show(context, "您的认证正在审核中，请耐心等待")
                                return false;
                            }
                        }
                    }
                    "needNotShowShareBtn" -> {}
                    "appversion"//版本过低时提示更新APP
                        ->if (AppNavigator.compareAppVersion(value, Util.getVersion(HDoctorApplication.getInstance())) > 0) {
                            // A positive compareAppVersion result between the link's appversion
                            // and the installed version pops the update dialog and blocks the
                            // jump.
                            AppNavigator.doPopUpdateDialog()
                            return false
                        }
                }
            }
            return true
        }


        // Rebuilds scheme, authority, query and path but not the fragment, which callers restore
        // from the returned Uri through appendFragment, keeping hash routes such as #/doc/ after
        // the query. Query values are decoded and re-encoded, and a repeated name keeps only its
        // first value. Uri.Builder keeps path and query apart, so adding segments after the query
        // does not change the output order.
        private fun parseUrl(url: String): Pair<Uri.Builder, Uri> {
            val uri = Uri.parse(url)
            val builder = Uri.Builder()
            builder.scheme(uri.scheme)
                    .encodedAuthority(uri.encodedAuthority)
                    .appendEncodedPath("")
            for (kk in uri.queryParameterNames) {
                builder.appendQueryParameter(kk, uri.getQueryParameter(kk))
            }
            for (ps in uri.getPathSegments()) {
                builder.appendPath(ps)
            }
            return Pair(builder, uri)
        }

        private fun dispatch(lyhNativePath: String, pageSource: String?, context: Context, params: MutableMap<String, String>, url: String?, source: String?) {
            // Any unmatched path falls back to DEFAULT; DEFAULT's own path "default" can also be
            // matched directly.
            val handle = values().firstOrNull { it.path == lyhNativePath } ?: DEFAULT
            handle.jump(lyhNativePath, pageSource, context, params, url, source)
            // With source "intro", the calling activity is finished after the jump, whatever the
            // jump did.
            if (source == "intro") {
                if (context is Activity) {
                    context.finish()
                }
            }
        }

        // Returns null for a null receiver and the receiver unchanged for a null fragment;
        // otherwise it joins the two with '#'.
        private fun String?.appendFragment(fragment: String?): String? {
            if (this == null) {
                return null
            }
            fragment?.let { return "$this#$it" }
            return this
        }
    }

}
