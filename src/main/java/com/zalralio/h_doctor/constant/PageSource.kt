/*
 * Builds page-source tracking strings from a fixed text per constant. Constants that take no id
 * return that text unchanged and ignore any arguments. The id-taking constants append exactly one
 * argument, or two for ACTIVITY, and return an empty string when the count differs. Callers reach
 * a constant either directly or through the static getPageSource, which only forwards the
 * arguments.
 */
package com.zalralio.h_doctor.constant

enum class PageSource(private val source: String) {

    REGISTER_GUIDE("register_guide") {
        override fun getPageSourceName(vararg params: String?): String {
            return getSourceName()
        }
    },

    EDIT_INFO_GUIDE("edit_info_guide") {
        override fun getPageSourceName(vararg params: String?): String {
            return getSourceName()
        }
    },

    TASK_CENTER("task_center") {
        override fun getPageSourceName(vararg params: String?): String {
            return getSourceName()
        }
    },

    WORK_TAB_ENTERPRISE("work_tab_enterprise") {
        override fun getPageSourceName(vararg params: String?): String {
            return getSourceName()
        }
    },

    URL_VERIFY("url_verify_") {
        override fun getPageSourceName(vararg params: String?): String {
            // Exactly one argument is required: ("abc") gives "url_verify_abc", while zero or two
            // arguments give "". A null argument is appended as the text "null".
            return if (params.size == 1) getSourceName() + params[0] else ""
        }
    },

    INFO_DOC_ID("info_doc_") {
        override fun getPageSourceName(vararg params: String?): String {
            return if (params.size == 1) getSourceName() + params[0] else ""
        }
    },

    INFO_GOODS_ID("info_goods_") {
        override fun getPageSourceName(vararg params: String?): String {
            return if (params.size == 1) getSourceName() + params[0] else ""
        }
    },
    ACTIVITY("activity_") {
        override fun getPageSourceName(vararg params: String?): String {
            // Both arguments are joined with no separator, so ("12", "34") yields "activity_1234";
            // any other count yields "".
            return if (params.size == 2) getSourceName() + params[0] + params[1] else ""
        }
    },


    CERT_APP_MYTABVERIFICATION("cert_app_mytabverification") {//个人页面认证入口来源
        override fun getPageSourceName(vararg params: String?): String {
            return getSourceName()
        }
    },
    CERT_DOC("cert_doc_") {
        override fun getPageSourceName(vararg params: String?): String {
            return if (params.size == 1) getSourceName() + params[0] else ""
        }
    },
    CERT_APP_MSG_TAB_RECERTIFICATION("cert_app_msg_tab_recertification") {//消息页面认证入口来源
        override fun getPageSourceName(vararg params: String?): String {
            return getSourceName()
        }
    },
    CERT_APP_MY_TAB_PATIENT_QRCODE("cert_app_mytabpatientqrcode") {//用户二维码
        override fun getPageSourceName(vararg params: String?): String {
            return getSourceName()
        }
    },

    /**
     * The emitted text is "work_bench_doctor", without the cert prefix the constant name suggests.
     */
    CERT_APP_WORK_TAB_DOCTOR("work_bench_doctor") {//工作台医生二维码
        override fun getPageSourceName(vararg params: String?): String {
            return getSourceName()
        }
    },

    CERT_LIVE("cert_live_") {//直播间来源
        override fun getPageSourceName(vararg params: String?): String {
            return if (params.size == 1) getSourceName() + params[0] else ""
        }
    };


    protected fun getSourceName(): String {
        return source
    }

    /**
     * Each constant overrides this, so the switch between bare and id-suffixed output lives in the
     * constant bodies rather than here.
     */
    abstract fun getPageSourceName(vararg params: String?): String

    companion object {
        @JvmStatic
        fun getPageSource(pageSource: PageSource, vararg params: String?): String {
            // The spread operator passes the caller's arguments one by one, so each constant's
            // size check sees the original count.
            return pageSource.getPageSourceName(*params)
        }
    }
}
