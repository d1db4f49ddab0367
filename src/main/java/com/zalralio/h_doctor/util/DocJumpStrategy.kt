/*
 * Maps each numeric document type to an enum constant that opens the matching screen for a
 * LYHDocumentItem. Callers go through the companion: createJumpWithDocItem fills a fresh item from
 * loose fields, dispatchJump resolves docType with valueOf, and the resolved constant's jump picks
 * one of four protected helpers or, for type 16, the app URL navigator. Each helper packs document
 * fields into a list of string pairs, copies them into Intent extras and starts the target
 * activity from the current top Activity rather than from the passed context. An unknown type, a
 * null context or no top Activity ends the call with nothing opened.
 */
package com.zalralio.h_doctor.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.zalralio.h_doctor.constant.PageSourceHelper
import com.zalralio.h_doctor.models.LYHDocumentItem
import com.zalralio.h_doctor.ui.NewsActivity
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity
import com.zalralio.h_doctor.ui.PPTSynopsisActivity
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity

/**
 * 文档类型跳转
 */
enum class DocJumpStrategy(private val type: Int) {

    /**普通文章*/
    DOC_TYPE_1(1) {
        override fun jump(context: Context?, document: LYHDocumentItem) {
            jumpNewsActivity(context, document)

        }

        override fun typeName(): String {
            return "普通文章"
        }
    },

    /**报名文章*/
    DOC_TYPE_2(2) {
        override fun jump(context: Context?, document: LYHDocumentItem) {
            jumpNewsActivity(context, document)
        }

        override fun typeName(): String {
            return "报名文章"
        }
    },

    /**大会通知*/
    DOC_TYPE_3(3) {
        override fun jump(context: Context?, document: LYHDocumentItem) {
            jumpNewsActivity(context, document)
        }

        override fun typeName(): String {
            return "大会通知"
        }


    },

    /**大会日程*/
    DOC_TYPE_4(4) {

        override fun jump(context: Context?, document: LYHDocumentItem) {
            jumpNewsActivity(context, document)
        }

        override fun typeName(): String {
            return "大会日程"
        }


    },

    /**会议内容*/
    DOC_TYPE_5(5) {
        override fun jump(context: Context?, document: LYHDocumentItem) {
            jumpNewsActivity(context, document)
        }

        override fun typeName(): String {
            return "会议内容"
        }
    },

    /**公开课*/
    DOC_TYPE_6(6) {
        override fun jump(context: Context?, document: LYHDocumentItem) {
            // Type 6 is one of six types (6, 9, 15, 25, 30, 44) sent to the live detail screen;
            // every other type except 16, 19 and 20 goes to the news screen.
            jumpLiveDetailActivity(context, document)

        }

        override fun typeName(): String {
            return "公开课"
        }
    },

    /**病例文章*/
    DOC_TYPE_7(7) {
        override fun jump(context: Context?, document: LYHDocumentItem) {
            jumpNewsActivity(context, document)

        }

        override fun typeName(): String {
            return "病例文章"
        }
    },

    /**订阅号*/
    DOC_TYPE_8(8) {

        override fun jump(context: Context?, document: LYHDocumentItem) {
            jumpNewsActivity(context, document)
        }

        override fun typeName(): String {
            return "订阅号"
        }
    },

    /**公开课预告*/
    DOC_TYPE_9(9) {

        override fun jump(context: Context?, document: LYHDocumentItem) {
            jumpLiveDetailActivity(context, document)
        }

        override fun typeName(): String {
            return "公开课预告"
        }
    },

    /**化疗手册*/
    DOC_TYPE_10(10) {

        override fun jump(context: Context?, document: LYHDocumentItem) {
            jumpNewsActivity(context, document)
        }

        override fun typeName(): String {
            return "化疗手册"
        }


    },

    /**患者教育*/
    DOC_TYPE_11(11) {

        override fun jump(context: Context?, document: LYHDocumentItem) {
            jumpNewsActivity(context, document)
        }

        override fun typeName(): String {
            return "患者教育"
        }

    },

    /**药品说明书*/
    DOC_TYPE_12(12) {

        override fun jump(context: Context?, document: LYHDocumentItem) {
            jumpNewsActivity(context, document)
        }

        override fun typeName(): String {
            return "药品说明书"
        }
    },

    /**患者招募-通用*/
    DOC_TYPE_13(13) {

        override fun jump(context: Context?, document: LYHDocumentItem) {
            jumpNewsActivity(context, document)
        }

        override fun typeName(): String {
            return "患者招募-通用"
        }

    },

    /**患者指南手册*/
    DOC_TYPE_14(14) {

        override fun jump(context: Context?, document: LYHDocumentItem) {
            jumpNewsActivity(context, document)
        }

        override fun typeName(): String {
            return "患者指南手册"
        }
    },

    /**患者抗癌直播*/
    DOC_TYPE_15(15) {

        override fun jump(context: Context?, document: LYHDocumentItem) {
            jumpLiveDetailActivity(context, document)
        }

        override fun typeName(): String {
            return "患者抗癌直播"
        }
    },

    /**广告推广*/
    DOC_TYPE_16(16) {
        override fun jump(context: Context?, document: LYHDocumentItem) {
            // Ad items skip the Intent helpers and hand the detail URL to AppNavigator.handleUrl,
            // with a page source built from a fixed prefix plus docId; this path passes the given
            // context on and does not look up a top Activity here.
            if (context != null) {
                AppNavigator.handleUrl(
                    document.documentDetailUrl,
                    PageSourceHelper.createPageSource(
                        "app_ad_navi_home_list_item_",
                        document.docId,
                    ),
                    context
                )
            }
        }

        override fun typeName(): String {
            return "广告推广"
        }


    },

    /**精选文章*/
    DOC_TYPE_17(17) {

        override fun jump(context: Context?, document: LYHDocumentItem) {
            jumpNewsActivity(context, document)
        }

        override fun typeName(): String {
            return "精选文章"
        }

    },

    /**临床实验头*/
    DOC_TYPE_18(18) {

        override fun jump(context: Context?, document: LYHDocumentItem) {
            jumpNewsActivity(context, document)
        }

        override fun typeName(): String = "临床实验头"
    },

    /**外链文章*/
    DOC_TYPE_19(19) {

        override fun jump(context: Context?, document: LYHDocumentItem) {
            jumpNoBottomBarWebActivity(context, document)
        }

        override fun typeName(): String {
            return "外链文章"
        }

    },

    DOC_TYPE_20(20) { //20是PPT图书馆

        override fun jump(
            context: Context?,
            document: LYHDocumentItem
        ) {
            jumpPPTActivity(context, document)
        }

        override fun typeName(): String {
            return "PPT图书馆"
        }

    },

    /**会议详情*/
    DOC_TYPE_21(21) {

        override fun jump(context: Context?, document: LYHDocumentItem) {
            jumpNewsActivity(context, document)
        }

        override fun typeName(): String {
            return "会议详情"
        }
    },

    /**患者抗癌资讯*/
    DOC_TYPE_22(22) {

        override fun jump(context: Context?, document: LYHDocumentItem) {
            jumpNewsActivity(context, document)
        }

        override fun typeName(): String {
            return "患者抗癌资讯"
        }
    },

    /**罕见病新进展*/
    DOC_TYPE_23(23) {

        override fun jump(context: Context?, document: LYHDocumentItem) {
            jumpNewsActivity(context, document)
        }

        override fun typeName(): String {
            return "罕见病新进展"
        }
    },

    /**项目*/
    DOC_TYPE_24(24) {

        override fun jump(context: Context?, document: LYHDocumentItem) {
            jumpNewsActivity(context, document)
        }

        override fun typeName(): String {
            return "项目"
        }
    },


    /**会议视频*/
    DOC_TYPE_25(25) {

        override fun jump(context: Context?, document: LYHDocumentItem) {
            jumpLiveDetailActivity(context, document)
        }

        override fun typeName(): String {
            return "会议视频"
        }
    },


    /**医院管理资讯*/
    DOC_TYPE_26(26) {

        override fun jump(context: Context?, document: LYHDocumentItem) {
            jumpNewsActivity(context, document)
        }

        override fun typeName(): String {
            return "医院管理资讯"
        }
    },

    /**医院管理直播*/
    DOC_TYPE_27(27) {

        override fun jump(context: Context?, document: LYHDocumentItem) {
            jumpNewsActivity(context, document)
        }

        override fun typeName(): String {
            return "医院管理直播"
        }
    },

    /**临床指南*/
    DOC_TYPE_28(28) {

        override fun jump(context: Context?, document: LYHDocumentItem) {
            jumpNewsActivity(context, document)
        }

        override fun typeName(): String {
            return "临床指南"
        }
    },

    /**会议文章*/
    DOC_TYPE_29(29) {

        override fun jump(context: Context?, document: LYHDocumentItem) {
            jumpNewsActivity(context, document)
        }

        override fun typeName(): String {
            return "会议文章"
        }
    },

    /**病例视频*/
    DOC_TYPE_30(30) {

        override fun jump(context: Context?, document: LYHDocumentItem) {
            jumpLiveDetailActivity(context,document)
        }

        override fun typeName(): String {
            return "病例视频"
        }
    },

    /**
     * 学习大使文章
     */
    DOC_TYPE_43(43) {

        override fun jump(context: Context?, document: LYHDocumentItem) {
            jumpNewsActivity(context, document)
        }

        override fun typeName(): String {
            return "学习大使文章"
        }

    },

    /**
     * 学习大使公开课
     */
    DOC_TYPE_44(44) {

        override fun jump(context: Context?, document: LYHDocumentItem) {
            jumpLiveDetailActivity(context, document)
        }

        override fun typeName(): String {
            return "学习大使公开课"
        }

    }
    ;


    /**
     * Builds the news screen extras: documentDetailUrl and docId always, then recommendType, mcode
     * and channel_name only when present; for example a URL ending in ?mcode=ab with recommendType
     * 2 and no channel name gives four extras.
     */
    protected fun jumpNewsActivity(context: Context?, document: LYHDocumentItem) {

        val params: MutableList<Pair<String, String?>> = mutableListOf()

        params.add("documentDetailUrl" to document.documentDetailUrl)
        // docId is nullable, and Kotlin's toString on a null value yields the text null, so that
        // string is what the screen receives when no id was set.
        params.add("docId" to document.docId.toString())

        document.recommendType?.let {
            params.add("recommendType" to it.toString())
        }

        // mcode comes from the detail URL's own query string, not from a field of the item; a
        // missing or empty value adds no extra.
        val mCode =
            HandleUrl.getUrlQueryParameter(document.documentDetailUrl, "mcode")
        if (!TextUtils.isEmpty(mCode)) {
            params.add("mcode" to mCode)
        }

        if (!TextUtils.isEmpty(document.channelName)) {
            params.add("channel_name" to document.channelName)
        }

        // context is only checked for null; the Intent is built from ActivityUtils' top Activity,
        // so a non-null context with no top Activity still opens nothing and no error is reported.
        if (context != null) {
            // 使用栈顶Activity启动页面
            val topActivity: Activity? = ActivityUtils.getTopActivity()
            if (topActivity != null) {
                val intent = Intent(topActivity, NewsActivity::class.java)
                for (pair in params) {
                    // Each value goes in as a String extra, so the receiving screen must read
                    // docId and recommendType as strings, not ints.
                    intent.putExtra(pair.first, pair.second)
                }
                topActivity.startActivity(intent)
            }
        }


    }

    /**
     * Sends the same extras as the news helper plus title, minus recommendType, which this screen
     * never receives even when the second createJumpWithDocItem overload sets it.
     */
    protected fun jumpLiveDetailActivity(context: Context?, document: LYHDocumentItem) {

        val params: MutableList<Pair<String, String?>> = mutableListOf()

        params.add("documentDetailUrl" to document.documentDetailUrl)
        params.add("title" to document.title)
        params.add("docId" to document.docId.toString())
        val mCode =
            HandleUrl.getUrlQueryParameter(document.documentDetailUrl, "mcode")
        if (!TextUtils.isEmpty(mCode)) {
            params.add("mcode" to mCode)
        }
        if (!TextUtils.isEmpty(document.channelName)) {
            params.add("channel_name" to document.channelName)
        }
        if (context != null) {
            val topActivity: Activity? = ActivityUtils.getTopActivity()
            if (topActivity != null) {
                val intent = Intent(topActivity, LiveDetailActivity::class.java)
                for (pair in params) {
                    intent.putExtra(pair.first, pair.second)
                }
                topActivity.startActivity(intent)
            }
        }
    }

    /**
     * 不带底部导航栏的H5
     */
    protected fun jumpNoBottomBarWebActivity(context: Context?, document: LYHDocumentItem) {
        // The web screen gets the detail URL under the key url plus an optional mcode; docId,
        // title and channel name are not passed.
        val params: MutableList<Pair<String, String?>> = mutableListOf()
        params.add("url" to document.documentDetailUrl)

        val mCode =
            HandleUrl.getUrlQueryParameter(document.documentDetailUrl, "mcode")
        if (!TextUtils.isEmpty(mCode)) {
            params.add("mcode" to mCode)
        }

        if (context != null) {
            val topActivity: Activity? = ActivityUtils.getTopActivity()
            if (topActivity != null) {
                val intent = Intent(topActivity, NoBottomBarWebActivity::class.java)
                for (pair in params) {
                    intent.putExtra(pair.first, pair.second)
                }
                topActivity.startActivity(intent)
            }
        }

    }

    /**
     * PPT
     */
    protected fun jumpPPTActivity(context: Context?, document: LYHDocumentItem) {
        // The PPT screen reads the detail URL under loadUrl; takeUnless drops an empty mcode the
        // same way the isEmpty checks in the other helpers do.
        val params: MutableList<Pair<String, String?>> = mutableListOf()
        params.add("loadUrl" to document.documentDetailUrl)
        HandleUrl.getUrlQueryParameter(document.documentDetailUrl, "mcode")
            .takeUnless { TextUtils.isEmpty(it) }
            ?.let {
                params.add("mcode" to it)
            }
        if (context != null) {
            val topActivity: Activity? = ActivityUtils.getTopActivity()
            if (topActivity != null) {
                val intent = Intent(topActivity, PPTSynopsisActivity::class.java)
                for (pair in params) {
                    intent.putExtra(pair.first, pair.second)
                }
                topActivity.startActivity(intent)
            }
        }

    }

    /**
     * Each constant overrides this to pick its target screen, calling one of the protected helpers
     * above or, for type 16, the URL navigator.
     */
    abstract fun jump(context: Context?, document: LYHDocumentItem)

    /**
     * Returns the Chinese label of the type, matching each constant's doc comment.
     */
    abstract fun typeName(): String


    companion object {

        /**
         *  根据docId，docType和url跳转到对应页面
         */
        fun createJumpWithDocItem(
            context: Context?,
            docId: Int?, docType: Int?, documentDetailUrl: String?,
        ) {
            // Only docId, docType and the URL are set here, so the news and live helpers add no
            // recommendType or channel_name extras from this path.
            val document = LYHDocumentItem()
            document.docId = docId
            document.docType = docType
            document.documentDetailUrl = documentDetailUrl
            dispatchJump(context, document)

        }

        private fun dispatchJump(context: Context?, item: LYHDocumentItem) {
            // item.docType is an Int?, so this resolves to the Number? overload. Null or an
            // unmatched number returns null and the safe call skips the jump; for example, docType
            // 31 opens nothing while 20 opens the PPT screen.
            DocJumpStrategy.valueOf(item.docType)?.jump(context, item)
        }

        /**
         * Fuller variant that also carries recommendType, which only the news helper reads, and
         * channelName, which the news and live helpers read.
         */
        fun createJumpWithDocItem(
            context: Context?,
            docId: Int?, docType: Int?, documentDetailUrl: String?, recommendType: Int?,
            channelName: String?,
        ) {
            val document = LYHDocumentItem()
            document.docId = docId
            document.docType = docType
            document.recommendType = recommendType
            document.documentDetailUrl = documentDetailUrl
            document.channelName = channelName
            dispatchJump(context, document)


        }


        /**
         * Scans values() in declaration order and returns the first constant whose type equals the
         * argument; all types are distinct, so at most one can match, and gaps such as 31 to 42
         * return null.
         */
        fun valueOf(type: Int): DocJumpStrategy? =
            values().firstOrNull { strategy ->
                strategy.type == type
            }

        /**
         * Accepts only digit strings: "12" gives DOC_TYPE_12, while "12a" fails the digit check.
         * "99999999999" passes the check but overflows toInt, whose exception is caught, so both
         * of those return null.
         */
        fun valueOf(type: String? = ""): DocJumpStrategy? = try {
            if (TextUtils.isDigitsOnly(type)) {
                type?.toInt()?.let { valueOf(it) }
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }

        /**
         * Number.toInt truncates, so 3.9 resolves to DOC_TYPE_3; a null argument returns null
         * without reaching the Int overload, and any thrown exception also yields null.
         */
        fun valueOf(type: Number?) = try {
            type?.toInt()?.let {
                valueOf(it)
            }
        } catch (e: Exception) {
            null
        }
    }

}
