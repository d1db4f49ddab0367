/*
 * Builds page-source tracking values: ids made from a prefix plus an id, a Bundle for the login
 * and register screen, and a JSON parameter wrapper. Every createPageSource overload ends in the
 * String version. The Int version converts with toString, and the Number? version substitutes "未知"
 * for null. The constants ending in an underscore leave room for an appended id, e.g.
 * createPageSource(adHomeBannerSource, 5) gives "app_ad_navi_home_banner_5"; the others are
 * complete values.
 */
package com.zalralio.h_doctor.constant

import android.os.Bundle
import org.json.JSONObject

/**
 * 页面来源埋点管理
 */
object PageSourceHelper {
    /**
     * 简化获取 id
     */
    @JvmStatic
    fun createPageSource(prefix: String, id: Int): String {
        // Kotlin callers passing an Int resolve to this overload rather than the Number? one; e.g.
        // ("info_doc_", 42) yields "info_doc_42".
        return createPageSource(prefix, id.toString())
    }

    /**
     * Accepts any number type, and each keeps its own toString format, so a Double 3.0 produces
     * the suffix "3.0" and a Long 7 produces "7".
     */
    @JvmStatic
    fun createPageSource(prefix: String, id: Number?): String {
        // A null id does not throw: it becomes the literal "未知", so ("cert_doc_", null) yields
        // "cert_doc_未知".
        val s: String = id?.toString() ?: "未知"
        return createPageSource(prefix, s)
    }

    /**
     * 前缀与 id 拼接
     */
    @JvmStatic
    fun createPageSource(prefix: String, id: String): String {
        // No separator is inserted, so the prefix must carry its own trailing underscore; e.g.
        // ("app_navi_discover_tool_", "7") gives "app_navi_discover_tool_7".
        return "$prefix$id"
    }

    /**
     * 跳转登录注册页统一 id
     */
    @JvmStatic
    fun createRegisterLoginBundle(source: String): Bundle {
        // Returns a new Bundle holding only the key "page_source"; the value gets the fixed
        // "registerlogin_" prefix, so source "home" becomes "registerlogin_home".
        val bundle = Bundle()
        bundle.putString("page_source", "registerlogin_$source")
        return bundle
    }

    /**
     * extraBp 已含 page_source 时原样返回，
     * 否则生成 {"param":{"bp":{"page_source":source}}}
     *
     * @param extraBp 原有 bp
     * @param source
     */
    @JvmStatic
    fun handleBp(extraBp: String?, source: String): String {
        // The check is a substring test on the raw text, not a JSON parse. Any extraBp mentioning
        // "page_source" anywhere, at any nesting level or inside a value, is returned untouched,
        // and source is then ignored.
        if (extraBp != null && extraBp.contains("page_source")) return extraBp
        // Reached for a null extraBp or one without that text. In the latter case extraBp is
        // dropped entirely and none of its keys carry over into the new object.
        val pageSourceObj = JSONObject()
        pageSourceObj.put("page_source", source)
        val bpObj = JSONObject()
        bpObj.put("bp", pageSourceObj)
        val paramObj = JSONObject()
        paramObj.put("param", bpObj)
        // The objects are nested from the inside out, and the result here is always a fresh JSON
        // string, never null.
        return paramObj.toString()
    }

    /**
     * 个人订阅
     */
    const val personalSubscribesSource = "app_navi_mine_personal_subscribes"
    /**
     * 个人粉丝
     */
    const val personalFansSource = "app_navi_mine_personal_fans"
    /**
     * 个人等级权益
     */
    const val personalMembershipLevelSource = "app_navi_mine_personal_membership_level"
    /**
     * 专属商城
     */
    const val quickNaviMallSource = "app_navi_mine_quick_navi_mall"
    /**
     * 我的回答
     */
    const val quickNaviAnswerSource = "app_navi_mine_quick_navi_answer"
    /**
     * 我的勋章
     */
    const val quickNaviMedalSource = "app_navi_mine_quick_navi_medal"
    /**
     * 我的证书
     */
    const val quickNaviCertificateSource = "app_navi_mine_quick_navi_certificate"
    /**
     * 我的文章
     */
    const val quickNaviReadingSource = "app_navi_mine_quick_navi_reading"
    /**
     * 我的课程
     */
    const val quickNaviCourseSource = "app_navi_mine_quick_navi_course"
    /**
     * 我的收藏
     */
    const val quickNaviFavoritesSource = "app_navi_mine_quick_navi_favorites"
    /**
     * 我的认证
     */
    const val listCertificationSource = "app_navi_mine_list_certification"
    /**
     * 钱包
     */
    const val listWalletSource = "app_navi_mine_list_wallet"
    /**
     * 邀请好友
     */
    const val listInviteFriendsSource = "app_navi_mine_list_invite_friends"
    /**
     * 意见反馈
     */
    const val listFeedbackSource = "app_navi_mine_list_feedback"
    /**
     * 设置意见反馈
     */
    const val listSettingsFeedbackSource = "app_navi_mine_list_settings_feedback"
    /**
     * 广告位 启动页广告
     */
    const val adSplashScreenSource = "app_ad_splash_screen_"
    /**
     * 广告位 首页 banner
     */
    const val adHomeBannerSource = "app_ad_navi_home_banner_"
    /**
     * 广告位 首页 胶囊 banner
     */
    const val adHomeCapsuleBannerSource = "app_ad_navi_home_capsule_banner_"
    /**
     * 广告位 首页 浮框广告
     */
    const val adHomeFloatSource = "app_ad_navi_home_float_"
    /**
     * 广告位 首页 快捷导航 item 广告
     */
    const val adHomeQuickNaviItemSource = "app_ad_navi_home_quick_navi_item_"
    /**
     * 广告位 首页 列表 item 广告
     */
    const val adHomeListItemSource = "app_ad_navi_home_list_item_"
    /**
     * 广告位 发现 banner
     */
    const val adDiscoverBannerSource = "app_ad_navi_discover_banner_"
    /**
     * 发现 工具列表 item
     */
    const val discoverToolSource = "app_navi_discover_tool_"
    /**
     * 广告位 我的 页面 胶囊 广告
     */
    const val adMineCapsuleBannerSource = "app_ad_navi_mine_capsule_banner_"
    /**
     * 引导进入按钮
     */
    const val introGoInSource = "app_intro_go_in"
    /**
     * 新版首页 工作台
     */
    const val tabWorkbenchSource = "app_navi_tab_workbench"
    /**
     * 新版首页 消息
     */
    const val tabMessageSource = "app_navi_tab_message"
    /**
     * 首页 频道 订阅
     */
    const val homeChannelSubscribeSource = "app_navi_home_channel_subscribe"
    /**
     * 首页 签到
     */
    const val homeSignSource = "app_navi_home_sign"
    /**
     * 媒圈 发帖
     */
    const val discoverMomentsPostSource = "app_navi_discover_moments_post"
    /**
     * 媒圈 订阅 tab 发帖
     */
    const val discoverMomentsSubscribeTabPostSource = "app_navi_discover_moments_subscribe_tab_post"
    /**
     * 媒圈 订阅
     */
    const val discoverMomentsSubscribeSource = "app_navi_discover_moments_subscribe"
    /**
     * 删除朋友圈
     */
    const val discoverMomentsDeleteSource = "app_navi_discover_moments_delete"
    /**
     * 点击分享界面 item
     */
    const val discoverMomentsShareSource = "app_navi_discover_moments_share"
    /**
     * 点赞
     */
    const val discoverMomentsLikeSource = "app_navi_discover_moments_like"
    /**
     * 媒圈 朋友圈 微信分享按钮
     */
    const val momentsDetailWxShareSource = "app_navi_discover_moments_detail_wx_share"
    /**
     * 媒圈 订阅朋友圈
     */
    const val momentsDetailTopSubscribeSource = "app_navi_discover_moments_detail_top_subscribe"
    /**
     * 媒圈 底部订阅朋友圈
     */
    const val momentsDetailBottomSubscribeSource = "app_navi_discover_moments_detail_bottom_subscribe"
    /**
     * 媒圈 底部点赞
     */
    const val momentsDetailBottomLikeSource = "app_navi_discover_moments_detail_bottom_like"
    /**
     * 媒圈 点击分享界面 item
     */
    const val momentsDetailShareSource = "app_navi_discover_moments_detail_share"
    /**
     * 媒圈 点赞
     */
    const val momentsDetailLikeSource = "app_navi_discover_moments_detail_like"
    /**
     * 删除朋友圈
     */
    const val momentsDetailDeleteSource = "app_navi_discover_moments_detail_delete"
    /**
     * 底部评论
     */
    const val momentsDetailCommentSource = "app_navi_discover_moments_detail_comment"
    /**
     * 删除评论
     */
    const val momentsDetailCommentDeleteSource = "app_navi_discover_moments_detail_comment_delete"
    /**
     * 评论点赞
     */
    const val momentsDetailCommentLikeSource = "app_navi_discover_moments_detail_comment_like"
    /**
     * 评论回复
     */
    const val momentsDetailCommentReplySource = "app_navi_discover_moments_detail_comment_reply"
    /**
     * 评论回复评论
     */
    const val momentsDetailCommentReplyChildSource = "app_navi_discover_moments_detail_comment_reply_child"
    /**
     * 我的 登录按钮
     */
    const val personalLoginNowSource = "app_navi_mine_personal_login_now"
    /**
     * 我的 朋友圈
     */
    const val personalMomentsSource = "app_navi_mine_personal_moments"

}
