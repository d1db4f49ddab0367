/*
 * Holds string constants for analytics tracking: event names ending in _EVENT (for example
 * "ContentClick"), the snake_case property keys sent with events (for example "content_id"), and
 * display values for pages, positions, follow types and feedback types, many of them Chinese text.
 * Two lookup functions turn button codes into display names and return a fixed fallback label for
 * any code they do not list. Several constants hold the same string. For example, CONTENT_ID,
 * CONTENT_ID_2, CONTENT_ID_3 and CONTENT_ID_4 are all "content_id". Such constants are
 * interchangeable as keys, but each is a separate declaration.
 */
package com.zalralio.h_doctor.ktx.sensors

class SensorsConstants {
    companion object ButtonNames {

        const val APP_TAB_CLICK_EVENT = "AppTabClick"
        const val TAB_NAME = "tab_name"
            const val CURRENT_PAGE = "current_page"
            const val POSITION_TYPE = "position_type"
                    const val BANNER = "banner"

            const val PAGE_NAME = "page_name"
                    /**
                     * PAGE_HOME in the ad section holds this same label. COMPANION equals
                     * FEEDBACK_TYPE_ARTICLE, and FOLLOW_TYPE_OPEN_CLASS equals
                     * FEEDBACK_TYPE_OPEN_CLASS.
                     */
                    const val HOME_PAGE = "首页"


        const val PUSH_CLICK_EVENT = "PushClick"
             const val PUSH_TITLE = "push_title"
             const val PUSH_SUMMARY = "push_summary"
             /**
              * This is an event name, following the _EVENT naming, even though it is indented
              * among the push keys.
              */
             const val ICON_CLICK_EVENT = "IconClick"
        const val ICON_NAME = "icon_name"
            const val ELEMENT_ID = "element_id"
            const val ICON_LOCATION = "icon_location"
            const val BELONG_PAGE = "belong_page"


        const val CONTENT_CLICK_EVENT = "ContentClick"
            const val CONTENT_ID = "content_id"
            const val CONTENT_NAME = "content_name"
            const val CONTENT_TYPE = "content_type"
            const val CONTENT_TOPIC = "content_topic"
            const val CONTENT_LABEL = "content_label"
            const val PRODUCT_NAME = "product_name"
            const val PRODUCT_ID = "product_id"
            const val PAGE_SOURCE = "page_source"

        /**
         * getMineTabButtonName matches only IH_VERIFY_CODE. MINE_TAB_CODE, like any other string,
         * returns the fallback label.
         */
        const val MINE_TAB_CODE = "minetab"
        const val IH_VERIFY_CODE = "ihverify"

        /**
         * @param code ihverify
         */
        fun getMineTabButtonName(code: String): String {
            // Matching is exact and case-sensitive: "ihverify" returns its label, while "IHVERIFY"
            // falls through to the else branch.
            return when (code) {
                IH_VERIFY_CODE -> "互联网医院认证"
                else -> "未知"
            }
        }

        const val WORKBENCH = "workbench"

        /**
         * The codes "w01" to "w08" map one-to-one to the labels in getWorkBenchButtonName.
         */
        const val WORKBENCH_CODE_01= "w01"

        const val WORKBENCH_CODE_02= "w02"
        const val WORKBENCH_CODE_03= "w03"
        const val WORKBENCH_CODE_04= "w04"
        const val WORKBENCH_CODE_05= "w05"
        const val WORKBENCH_CODE_06= "w06"
        const val WORKBENCH_CODE_07= "w07"
        const val WORKBENCH_CODE_08= "w08"

    fun getWorkBenchButtonName(code: String): String {
            // For example, "w04" returns the fourth label, and an unlisted code such as "w09"
            // returns the same fallback label that getMineTabButtonName uses.
            return when (code) {
                WORKBENCH_CODE_01 -> "服务设置"
                WORKBENCH_CODE_02 -> "联系我们"
                WORKBENCH_CODE_03 -> "编辑个人信息"
                WORKBENCH_CODE_04 -> "患者邀请"
                WORKBENCH_CODE_05 -> "互联网医院服务设置"
                WORKBENCH_CODE_06 -> "患者管理-开启功能"
                WORKBENCH_CODE_07 -> "我的诊室-开启功能"
                WORKBENCH_CODE_08 -> "科研中心-开启功能"
                else -> "未知"
            }
        }

        const val LIST_ITEM = "list_item"

        const val CAPSULE_BANNER = "CapsuleBanner"

        const val SHARE_BUTTON_CLICK_EVENT = "ShareButtonClick"
        const val IN_WORKBENCH_CLICK_EVENT = "inWorkbenchClick"
        const val SHARE_CHANNEL = "share_channel"
        const val CHANNEL_NAME = "channel_name"


        const val SPLASH_PAGE = "闪屏页"

        const val IN_MINE_TAB_CLICK_EVENT = "inMineTabClick"

        const val CONTENT_COLLECTION = "content_collection"

        const val SEARCH_EVENT = "Search"

            const val SEARCH_SOURCE = "search_source"
            const val SEARCH_TERMS = "search_terms"
            const val HOT_SEARCH_WORD = "热搜词"

            const val NUMBER_OF_SEARCH_RESULTS = "number_of_search_results"
            const val DATA_TYPE = "data_type"


        const val SEARCH_RESULTS_CLICK_EVENT = "SearchResultsClick"

            /**
             * CONTENT_NAME_2, CONTENT_TYPE_2 and CONTENT_ID_3 equal their unnumbered twins, so
             * events built with either set send the same property names.
             */
            const val RANK = "rank"
            const val CONTENT_NAME_2 = "content_name"
            const val CONTENT_SOURCE = "content_source"
            const val CARD = "卡片"
            const val CONTENT_TYPE_2 = "content_type"
            const val OPERATION_STRATEGY_ID = "operation_strategy_id"
            const val OPERATION_PLAN_ID = "operation_plan_id"
            const val CONTENT_ID_3 = "content_id"
            const val LOCATION_OF_SEARCH_RESULTS = "location_of_search_results"
            /**
             * "search_result_click" is a different string from SEARCH_RESULTS_CLICK_EVENT's
             * "SearchResultsClick", so the two cannot be swapped.
             */
            const val SEARCH_RESULT_CLICK_EVENT = "search_result_click"


        const val CONTENT_LIST = "内容列表"

        const val AD_SHOW_EVENT = "AdShow"

        const val AD_TITLE = "ad_title"
            const val AD_TYPE = "ad_type"
            const val AD_LOCATION = "ad_location"
            const val AD_ID = "ad_id"

        const val AD_CLICK_EVENT = "AdClick"

            const val PAGE_HOME = "首页"
            const val PAGE_DISCOVER = "发现"
            const val PAGE_MINE = "我的"
            const val PAGE_LAUNCH = "开机页"
            const val PAGE_MEETING_HOME = "会议主页"
            const val PAGE_NEWS_DETAIL = "资讯详情"
            const val PAGE_SEARCH_RECOMMEND = "搜索推荐栏"
            const val PAGE_POINTS_MALL_HOME = "积分商城主页"

        const val OPEN_APP_SOURCE_EVENT = "OpenAppSource"

        const val BOTTOM_IH = "bottom_ih"

        const val BOTTOM_EDC = "bottom_edc"

        const val BOTTOM_PM = "bottom_pm"

        const val TOP_RIGHT = "top_right"

        const val TOP_INFO = "top_info"

        const val TOP_SQUARES = "top_squares"

        const val TOP_SETTING = "top_setting"

        const val CONTENT_TIME = "content_time"

        const val MIDDLE_TAB = "middle_tab"

        const val POSITION_PINNED = "置顶位"
        const val POSITION_AD = "广告位"
        const val POSITION_FEED = "feed流"
        const val POSITION_LIVE_MODULE = "直播模块"
        const val POSITION_FOLLOW_PEERS = "关注同行"

        const val COMPANION = "文章"
        const val FOLLOW_TYPE_OPEN_CLASS = "公开课"
        const val FOLLOW_TYPE_COLUMN = "专栏"
        const val FOLLOW_TYPE_TOPIC = "专题"
        const val FOLLOW_TYPE_OTHER = "其他"

        const val FOLLOW_EVENT = "Follow"
            const val FOLLOW_POSITION = "position"
            const val FOLLOW_TITLE = "follow_title"
            const val FOLLOW_ID = "follow_id"
            const val FOLLOW_TYPE = "follow_type"

        const val OPEN_APP_SOURCE = "open_app_source"
        const val SP_KEY_OPEN = "spKeyOpen"
        const val OPEN = "open"

        const val VIEW_TIME = "view_time"

        const val MESSAGE_SHOW_EVENT = "MessageShow"
        const val MESSAGE_CLICK_EVENT = "MessageClick"
        const val MESSAGE_NAME = "message_name"

        const val CONTENT_DETAIL_EVENT = "ContentDetail"


        const val CONTENT_ID_2 = "content_id"
        const val CONTENT_NAME_3 = "content_name"

        const val POPUP_SHOW_EVENT = "PopupShow"
        const val POPUP_ACTION_EVENT = "PopupAction"
        const val POPUP_NAME = "popup_name"

        const val CONTENT_SHOW_EVENT = "ContentShow"

        const val FEEDBACK_CLICK_EVENT = "FeedBackClick"
            /**
             * FEEDBACK_PAGE_ARTICLE and FEEDBACK_PAGE_OPEN_CLASS hold the same page label, so
             * those two feedback types report one page value. FEEDBACK_TYPE_OTHER and
             * FOLLOW_TYPE_OTHER differ by one character, so they are not equal strings.
             */
            const val FEEDBACK_TYPE_ARTICLE = "文章"
            const val FEEDBACK_PAGE_ARTICLE = "资讯意见反馈"
            const val FEEDBACK_TYPE_OPEN_CLASS = "公开课"
            const val FEEDBACK_PAGE_OPEN_CLASS = "资讯意见反馈"
            const val FEEDBACK_TYPE_PLATFORM = "平台"
            const val FEEDBACK_PAGE_PLATFORM = "平台意见反馈"
            const val FEEDBACK_TYPE_WORKBENCH = "工作台"
            const val FEEDBACK_PAGE_WORKBENCH = "工作台意见反馈"
            const val FEEDBACK_TYPE_OTHER = "其它"
            const val FEEDBACK_PAGE_OTHER = "意见反馈"
        const val POPUP = "弹窗"


        /**
         * This block repeats keys defined earlier (POSITION_TYPE, PAGE_NAME, BELONG_PAGE,
         * ICON_NAME, RANK, CONTENT_ID and the OPERATION_ ids) with numbered names. Each copy has
         * the same value as its earlier twin.
         */
        const val POSITION_TYPE_2 = "position_type"

        const val POSITION_NAME = "position_name"

        const val BUTTON_CODE = "button_code"

        const val BUTTON_NAME = "button_name"

        const val MODULE = "module"

            const val PAGE_NAME_2 = "page_name"

            const val BELONG_PAGE_2 = "belong_page"

            const val ICON_NAME_2 = "icon_name"

        const val RANK_2 = "rank"

            const val CONTENT_ID_4 = "content_id"

            const val BELONG_CATEGORY = "belong_category"

        const val OPERATION_STRATEGY_ID_2 = "operation_strategy_id"

        const val OPERATION_PLAN_ID_2 = "operation_plan_id"

        const val CHANNEL_TYPE = "channel_type"

    }



}
