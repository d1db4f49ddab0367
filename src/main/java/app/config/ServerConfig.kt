/*
 * Fills AppConfig's mutable URL and path fields from one of three constant sets chosen by
 * AppConfig.logLevel, then can move all of them to another server. initAppConfig is the entry
 * point: its when picks PreUrls, ProdUrls or DevUrls, writes each field, and builds the JSON paths
 * from prefixPath. It then reads the backend system property and passes it to pointAt. pointAt
 * walks AppConfig's public String fields by reflection and swaps the scheme-and-host prefix of
 * each one, so it must run after the fields are written. getJsonPath reads the shared prefixPath,
 * so its result follows whatever initAppConfig last set.
 */
package app.config

import com.zalralio.h_doctor.AppConfig
import java.lang.reflect.Modifier
import java.net.URI

/**
 * Has no instance state; all behaviour sits in the companion and the three nested constant
 * holders.
 */
class ServerConfig {

    companion object ServerConfigHolder {
        /**
         * Compared against AppConfig.logLevel; only ENV_PRE and ENV_PROD have branches of their
         * own, so ENV_DEV lands in the else branch together with every unlisted value.
         */
        private const val ENV_DEV = 1
        private const val ENV_PRE = 2
        private const val ENV_PROD = 3

        @JvmStatic
        fun initAppConfig() {
            when (AppConfig.logLevel) {
                ENV_PRE -> {
                    AppConfig.lastDoctor = DevUrls.analyticsUrl
                    AppConfig.lastArticle = PreUrls.schemaPostUrl
                    AppConfig.lastArticle = PreUrls.meetingUrl
                    AppConfig.pushToken = PreUrls.loginRegisterUrl
                    AppConfig.academicAmbassadorConfigUrl =
                        PreUrls.jsonBaseUrl + "academic_ambassador_config"
                    AppConfig.lastPage = PreUrls.jsonBaseUrl + "share_path_domain"
                    // ucUrl ends with a slash, so each page name is joined directly, e.g.
                    // PreUrls.ucUrl plus personal-info gives that host's /personal-info page.
                    AppConfig.lastTab = PreUrls.ucUrl + "personal-info"
                    AppConfig.lastSearch = PreUrls.ucUrl + "identity-authentication"
                    AppConfig.lastCity = PreUrls.ucUrl + "edit-authentication-info"
                    AppConfig.lastDept = PreUrls.ucUrl + "select-identity"
                    AppConfig.lastHospital = PreUrls.ucUrl + "select-identity/tourist"
                    // prefixPath must be assigned before the next three lines, because they read
                    // it back from AppConfig instead of from the holder constant.
                    AppConfig.prefixPath = PreUrls.jsonBaseUrl
                    AppConfig.areasPath = AppConfig.prefixPath + "areas"
                    AppConfig.routeMapPath = AppConfig.prefixPath + "app_route_map"
                    AppConfig.sslPopSwitchPath = AppConfig.prefixPath + "webView_SSLPop_switch"
                    AppConfig.fileDir = PreUrls.webUrl
                    AppConfig.videoDir = PreUrls.mdtjUrl
                    // requestUrl takes the API URL with its scheme, while imageDir on the next
                    // line takes the bare host of the same server.
                    AppConfig.requestUrl = PreUrls.adtApiUrl
                    AppConfig.imageDir = PreUrls.adtApiHost
                    AppConfig.cacheDir = PreUrls.doctorWebUrl
                    // cssLink holds the tail of an HTML link tag: the stylesheet URL, the closing
                    // quote of its href, the rel and type attributes, the closing bracket and a
                    // newline.
                    AppConfig.cssLink = PreUrls.dtApiUrl + "/static/css/item.css\" rel=\"stylesheet\" type=\"text/css\"> \n"
                }

                // Writes the same fields in the same order as the Pre branch, read from ProdUrls;
                // jsonBaseUrl there ends in prd/, so areasPath becomes that base plus areas.
                ENV_PROD -> {
                    AppConfig.lastDoctor = ProdUrls.analyticsUrl
                    AppConfig.lastArticle = ProdUrls.schemaPostUrl
                    AppConfig.lastArticle = ProdUrls.meetingUrl
                    AppConfig.pushToken = ProdUrls.loginRegisterUrl
                    AppConfig.academicAmbassadorConfigUrl =
                        ProdUrls.jsonBaseUrl + "academic_ambassador_config"
                    AppConfig.lastPage = ProdUrls.jsonBaseUrl + "share_path_domain"
                    AppConfig.lastTab = ProdUrls.ucUrl + "personal-info"
                    AppConfig.lastSearch = ProdUrls.ucUrl + "identity-authentication"
                    AppConfig.lastCity = ProdUrls.ucUrl + "edit-authentication-info"
                    AppConfig.lastDept = ProdUrls.ucUrl + "select-identity"
                    AppConfig.lastHospital = ProdUrls.ucUrl + "select-identity/tourist"
                    AppConfig.prefixPath = ProdUrls.jsonBaseUrl
                    AppConfig.areasPath = AppConfig.prefixPath + "areas"
                    AppConfig.routeMapPath = AppConfig.prefixPath + "app_route_map"
                    AppConfig.sslPopSwitchPath = AppConfig.prefixPath + "webView_SSLPop_switch"
                    AppConfig.fileDir = ProdUrls.webUrl
                    AppConfig.videoDir = ProdUrls.mdtjUrl
                    AppConfig.requestUrl = ProdUrls.adtApiUrl
                    AppConfig.imageDir = ProdUrls.adtApiHost
                    AppConfig.cacheDir = ProdUrls.doctorWebUrl
                    AppConfig.cssLink = ProdUrls.dtApiUrl + "/static/css/item.css\" rel=\"stylesheet\" type=\"text/css\"> \n"
                }

                // Dev servers, also used for any other environment value
                else -> {
                    // jsonBaseUrl here ends in dev/, so a later getJsonPath("areas") returns the
                    // same string as areasPath.
                    AppConfig.lastDoctor = DevUrls.analyticsUrl
                    AppConfig.lastArticle = DevUrls.schemaPostUrl
                    AppConfig.lastArticle = DevUrls.meetingUrl
                    AppConfig.pushToken = DevUrls.loginRegisterUrl
                    AppConfig.academicAmbassadorConfigUrl =
                        DevUrls.jsonBaseUrl + "academic_ambassador_config"
                    AppConfig.lastPage = DevUrls.jsonBaseUrl + "share_path_domain"
                    AppConfig.lastTab = DevUrls.ucUrl + "personal-info"
                    AppConfig.lastSearch = DevUrls.ucUrl + "identity-authentication"
                    AppConfig.lastCity = DevUrls.ucUrl + "edit-authentication-info"
                    AppConfig.lastDept = DevUrls.ucUrl + "select-identity"
                    AppConfig.lastHospital = DevUrls.ucUrl + "select-identity/tourist"
                    AppConfig.prefixPath = DevUrls.jsonBaseUrl
                    AppConfig.areasPath = AppConfig.prefixPath + "areas"
                    AppConfig.routeMapPath = AppConfig.prefixPath + "app_route_map"
                    AppConfig.sslPopSwitchPath = AppConfig.prefixPath + "webView_SSLPop_switch"
                    AppConfig.fileDir = DevUrls.webUrl
                    AppConfig.videoDir = DevUrls.mdtjUrl
                    AppConfig.requestUrl = DevUrls.adtApiUrl
                    AppConfig.imageDir = DevUrls.adtApiHost
                    AppConfig.cacheDir = DevUrls.doctorWebUrl
                    AppConfig.cssLink = DevUrls.dtApiUrl + "/static/css/item.css\" rel=\"stylesheet\" type=\"text/css\"> \n"
                }
            }
            // This runs after the when so that the rewrite applies to the values just chosen.
            // getProperty returns null when the property is unset, which leaves every field as the
            // branch wrote it.
            System.getProperty(BACKEND_PROPERTY)?.let { pointAt(it) }
        }

        /**
         * The system property that names a stand-in server (e.g. "http://127.0.0.1:8080"); when
         * set, every URL in AppConfig keeps its path but goes to that server.
         */
        const val BACKEND_PROPERTY = "app.backend"

        /**
         * Skips fields that are not String, are final, or hold null, and replaces the leading
         * scheme and host of every remaining value with base. The regex stops at the first slash,
         * quote, hash or question mark, so for doctorWebUrl only the part before /#/ changes. A
         * value that does not start with http or https is left as it is.
         */
        private fun pointAt(base: String) {
            // Anchored at the start, so for the cssLink value the match ends at the slash before
            // /static and the rest of the tag survives.
            val origin = Regex("^https?://[^/\"#?]+")
            for (field in AppConfig::class.java.fields) {
                if (field.type != String::class.java || Modifier.isFinal(field.modifiers)) continue
                val value = field.get(null) as String? ?: continue
                // Each matched origin is followed by its own slash or by nothing, so trimming
                // trailing slashes from base keeps a base ending in / from doubling it.
                field.set(null, origin.replaceFirst(value, base.trimEnd('/')))
            }
            // imageDir holds a bare host that the regex cannot match, so it is set to base's
            // authority instead, i.e. host and port without a scheme; URI throws if base is not a
            // valid URI.
            AppConfig.imageDir = URI(base).authority
        }

        @JvmStatic
        fun getJsonPath(key: String): String {
            return AppConfig.prefixPath + key
        }
    }

    /**
     * Constants for the dev servers. mdtjUrl and webUrl use http, every other full URL uses https,
     * and adtApiHost is the only value without a scheme.
     */
    class DevUrls {
        companion object DevUrlsHolder {
            const val analyticsUrl = "https://sensorsdata.medportal.example/sa?project=default"
            /**
             * Colon-prefixed parts such as :schema_id and :meeting_id are stored literally and
             * copied as they are into AppConfig.
             */
            const val schemaPostUrl = "https://demolc.medportal.example/post/:schema_id"
            const val meetingUrl = "https://demom.medportal.example/#/MeetingHomePage/:meeting_id"
            const val ucUrl = "https://demouc.medportal.example/"
            const val doctorWebUrl = "https://demom.medportal.example/#/"
            const val toolsWebUrl = "https://demotools.medportal.example/#/"
            const val mdtjUrl = "http://demo.medportal.example/mdtj"
            const val webUrl = "http://demo.medportal.example"
            const val jsonBaseUrl = "https://json.medportal.example/dev/"
            const val dtApiUrl = "https://demodtapi.medportal.example"
            const val adtApiUrl = "https://demoadtapi.medportal.example"
            const val adtApiHost = "demoadtapi.medportal.example"
            const val loginRegisterUrl =
                "https://demologin.medportal.example/register?invite_code=:invite_code"
        }
    }

    /**
     * Same keys as DevUrls for the pre servers; analyticsUrl has the same value as in DevUrls,
     * while ProdUrls differs in its project parameter.
     */
    class PreUrls {
        companion object PreUrlsHolder {
            const val analyticsUrl = "https://sensorsdata.medportal.example/sa?project=default"
            const val schemaPostUrl = "https://prelc.medportal.example/post/:schema_id"
            const val meetingUrl = "https://predoctor.medportal.example/#/MeetingHomePage/:meeting_id"
            const val ucUrl = "https://preuc.medportal.example/"
            const val doctorWebUrl = "https://predoctor.medportal.example/#/"
            const val toolsWebUrl = "https://pretools.medportal.example/#/"
            const val mdtjUrl = "http://pre.medportal.example/mdtj"
            const val webUrl = "http://pre.medportal.example"
            const val jsonBaseUrl = "https://json.medportal.example/pre/"
            const val dtApiUrl = "https://predtapi.medportal.example"
            const val adtApiUrl = "https://preadtapi.medportal.example"
            const val adtApiHost = "preadtapi.medportal.example"
            const val loginRegisterUrl =
                "https://prelogin.medportal.example/register?invite_code=:invite_code"
        }
    }

    /**
     * Production constants with the same keys; jsonBaseUrl ends in prd/ where the other two end in
     * dev/ and pre/.
     */
    class ProdUrls {
        companion object ProdUrlsHolder {
            const val analyticsUrl = "https://sensorsdata.medportal.example/sa?project=production"
            const val schemaPostUrl = "https://lc.medportal.example/post/:schema_id"
            const val meetingUrl = "https://doctor.medportal.example/#/MeetingHomePage/:meeting_id"
            const val ucUrl = "https://uc.medportal.example/"
            const val doctorWebUrl = "https://doctor.medportal.example/#/"
            const val toolsWebUrl = "https://tools.medportal.example/#/"
            const val mdtjUrl = "http://web.medportal.example/mdtj"
            const val webUrl = "http://web.medportal.example"
            const val jsonBaseUrl = "https://json.medportal.example/prd/"
            const val dtApiUrl = "https://dtapi.medportal.example"
            const val adtApiUrl = "https://adtapi.medportal.example"
            const val adtApiHost = "adtapi.medportal.example"
            const val loginRegisterUrl =
                "https://login.medportal.example/register?invite_code=:invite_code"
        }
    }
}
