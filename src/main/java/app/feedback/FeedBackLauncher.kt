/*
 * Opens the in-app feedback web page with query parameters that describe where the feedback was
 * started. Each start method fills a FeedBackBuilder through build, then sets a page source with
 * bp, which also logs a tracker click, or with setH5PageSource, which does not, and then calls
 * show. show first checks AppConfig.versionCode, then asks AppNavigator for a page URL with 129.
 * In the callback it rebuilds that URL with the launcher's non-null fields added as query
 * parameters and starts NoBottomBarWebActivity. pageSource is the only mutable state, so it has to
 * be set before show for it to reach the URL.
 */
package app.feedback

import analytics.FeedbackTracker
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils
import com.zalralio.h_doctor.AppConfig
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity
import com.zalralio.h_doctor.util.AppNavigator

/**
 * Values are fixed at construction; the primary constructor is private, so instances come only
 * from FeedBackBuilder.build through the builder constructor.
 */
class FeedBackLauncher private constructor(
    private val type: Int?,
    private val id: Int?,
    private val feedBackTitle: String?,
    private val linkUrl: String?,
    private val docId: Int?,
    private val isReply: Boolean?,
    private val auth: String?
) {

    /**
     * Set after construction by bp or setH5PageSource; when it stays null, the pageSource
     * parameter is left out of the URL.
     */
    private var pageSource: String? = null

    companion object {

        @JvmStatic
        fun startFeedBack(context: Context?) {
            // startFeedBack, startAppFeedBack, startPayFeedBack, startHandleUrlFeedBack and
            // startH5CallNativeFeedBack use type 3, while startNewsFeedBack and startLiveFeedBack
            // use type 1.
            build {
                type = 3
            }.bp("工作台", "工作台意见反馈").show(context)
        }

        @JvmStatic
        fun startAppFeedBack(context: Context?) {
            build {
                type = 3
            }.bp("平台", "平台意见反馈").show(context)
        }

        @JvmStatic
        fun startNewsFeedBack(context: Context?, feedBackTitle: String?, docId: Int?, linkUrl: String?) {
            // feedBackTitle, docId and linkUrl are copied as given, null included, and a null one
            // is later left out of the URL.
            build {
                type = 1
                this.feedBackTitle = feedBackTitle
                this.docId = docId
                this.linkUrl = linkUrl
            }.bp("文章", "资讯意见反馈").show(context)
        }

        @JvmStatic
        fun startLiveFeedBack(context: Context?, feedBackTitle: String?, docId: Int?, linkUrl: String?) {
            build {
                type = 1
                this.feedBackTitle = feedBackTitle
                this.docId = docId
                this.linkUrl = linkUrl
            }.bp("公开课", "资讯意见反馈").show(context)
        }

        @JvmStatic
        fun startPayFeedBack(context: Context?, docId: Int?) {
            build {
                type = 3
                this.docId = docId
            }.bp("公开课", "资讯意见反馈").show(context)
        }

        @JvmStatic
        fun startHandleUrlFeedBack(context: Context?, linkUrl: String?) {
            build {
                type = 3
                this.linkUrl = linkUrl
            }.bp("其它", "意见反馈").show(context)
        }

        @JvmStatic
        fun startH5CallNativeFeedBack(context: Context?, linkUrl: String?, pageName: String?) {
            // Uses setH5PageSource instead of bp, so no tracker click is recorded, and a null
            // pageName leaves pageSource out.
            build {
                type = 3
                this.linkUrl = linkUrl
            }.setH5PageSource(pageName).show(context)
        }

        /**
         * Runs block against a fresh builder whose isReply is preset to false, so unless block
         * sets it to null, every launcher adds isReply=false to the URL.
         */
        fun build(block: FeedBackBuilder.() -> Unit): FeedBackLauncher {
            val builder = FeedBackBuilder()
            builder.block()
            return builder.build()
        }
    }

    private constructor(builder: FeedBackBuilder) : this(
        builder.type,
        builder.id,
        builder.feedBackTitle,
        builder.linkUrl,
        builder.docId,
        builder.isReply,
        builder.auth
    )

    /**
     * Sets pageSource and records the click with both strings, then returns this so that show can
     * be chained.
     */
    fun bp(positionType: String, pageName: String): FeedBackLauncher {
        pageSource = pageName
        FeedbackTracker.trackFeedBackClick(positionType, pageName)
        return this
    }

    fun setH5PageSource(pageName: String?): FeedBackLauncher {
        this.pageSource = pageName
        return this
    }

    fun show(context: Context?) {
        // A versionCode of 0 sends the user to login through the current top activity, which works
        // even when context is null, and no feedback page opens.
        if (AppConfig.versionCode == 0) {
            AppNavigator.goLogin(ActivityUtils.getTopActivity(), 0, null)
            return
        }
        // The callback receives the page URL; a null URL opens nothing.
        AppNavigator.jumpWebDestPage(context, 129) { url ->
            url?.let {
                val uri = Uri.parse(it)
                // Copies only scheme, authority, query and path, so any port in the authority is
                // kept; the fragment is dropped here and added back by hand below.
                Uri.Builder()
                    .scheme(uri.scheme)
                    .authority(uri.authority)
                    .apply {
                        // getQueryParameter returns the first value for a name, so a name repeated
                        // in the original URL is kept once with its first value. Original
                        // parameters come before the feedback ones.
                        uri.queryParameterNames.forEach { name ->
                            appendQueryParameter(name, uri.getQueryParameter(name))
                        }
                        // Uri.Builder writes the path before the query whatever the call order, so
                        // appending segments after the query still yields path, then query.
                        uri.pathSegments.forEach { segment ->
                            appendPath(segment)
                        }
                        // Each field is added only when non-null; appendQueryParameter encodes the
                        // value, so linkUrl and feedBackTitle can carry reserved characters.
                        if (type != null) {
                            appendQueryParameter("type", type.toString())
                        }
                        if (id != null) {
                            appendQueryParameter("id", id.toString())
                        }
                        if (feedBackTitle != null) {
                            appendQueryParameter("feedBackTitle", feedBackTitle)
                        }
                        if (linkUrl != null) {
                            // The parameter name is lower-case linkurl, unlike the field name.
                            appendQueryParameter("linkurl", linkUrl)
                        }
                        if (docId != null) {
                            appendQueryParameter("docId", docId.toString())
                        }
                        if (isReply != null) {
                            appendQueryParameter("isReply", isReply.toString())
                        }
                        if (auth != null) {
                            appendQueryParameter("auth", auth)
                        }
                        if (pageSource != null) {
                            appendQueryParameter("pageSource", pageSource)
                        }
                    }
                    .let { builder ->
                        val finalUrl = builder.toString() + if (uri.fragment == null) "" else "#" + uri.fragment
                        // With a null context the URL is built but no activity starts.
                        context?.let { ctx ->
                            val intent = Intent(ctx, NoBottomBarWebActivity::class.java)
                            intent.putExtra("url", finalUrl)
                            intent.putExtra("newweb_hidesharebt", true)
                            ctx.startActivity(intent)
                        }
                    }
            }
        }
    }

    /**
     * Every field starts null except isReply. None of the companion's start methods set id or
     * auth, so those reach the URL only through other callers of build.
     */
    class FeedBackBuilder {
        var type: Int? = null
        var id: Int? = null
        var feedBackTitle: String? = null
        var linkUrl: String? = null
        var docId: Int? = null
        var isReply: Boolean? = false
        var auth: String? = null

        fun build(): FeedBackLauncher {
            return FeedBackLauncher(this)
        }
    }
}
