/*
 * Models the user record that Gson parses from JSON. Nested types hold the basic profile and the
 * work, enterprise, group, professional, summary and dynamic parts. Derived getters read through
 * the nullable parts and fall back to 0, empty text or a fixed prompt. Two converters copy
 * selected fields into LYHUserBasicInfo and LYHProfessionInfo, and toUserInfo and fromUserInfo
 * translate to and from LYHGetUserInfoResponse by serializing to a JSON tree, moving keys and
 * parsing the tree as the other class. Both directions share the companion's Gson and basicNames
 * table, so a key change in one direction needs the matching change in the other.
 */
package com.zalralio.h_doctor.data.user

import android.text.TextUtils
import com.zalralio.h_doctor.models.LYHCompanyInfo
import com.zalralio.h_doctor.models.LYHGetUserInfoResponse
import com.zalralio.h_doctor.models.LYHProfessionInfo
import com.zalralio.h_doctor.models.LYHUserBasicInfo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each property is stored under its SerializedName key. basic also accepts userBasicInfo when
 * parsing but is always written back as basic, which is the name toUserInfo and fromUserInfo look
 * up.
 */
data class User(
    @SerializedName("basic", alternate = ["userBasicInfo"])
    var basic: Basic?,
    @SerializedName("conWork")
    var conWork: ConWork,
    @SerializedName("etpInfo")
    var etpInfo: EtpInfo,
    @SerializedName("groupInfo")
    var groupInfo: GroupInfo,
    @SerializedName("professional")
    var professional: Professional?,
    @SerializedName("sumInfo")
    var sumInfo: SumInfo?,
    @SerializedName("userDynInfo")
    var userDynInfo: UserDynInfo
) : LYHResponseKt(), Serializable {
    /**
     * gender, level, type, typeChild and userId carry Kotlin defaults of 0 and mobile defaults to
     * empty text. The JSON keys portraitUrl and portraitUrlPre land in userAvatar and
     * userAvatarThumb, and basicNames renames those same JSON keys.
     */
    data class Basic(
        @SerializedName("applyingFirstPassTime")
        var applyingFirstPassTime: Long?,
        @SerializedName("applyingHandleTime")
        var applyingHandleTime: Long?,
        @SerializedName("applyingTime")
        var applyingTime: Long?,
        @SerializedName("cardName")
        var cardName: String?,
        @SerializedName("category")
        var category: Int?,
        @SerializedName("city")
        var city: String?,
        @SerializedName("cityId")
        var cityId: Int?,
        @SerializedName("clientid", alternate = ["clientId"])
        var clientId: String?,
        @SerializedName("code")
        var code: String?,
        @SerializedName("continuousLoginDays")
        var continuousLoginDays: Int?,
        @SerializedName("createTime")
        var createTime: Long?,
        @SerializedName("doctorCertificateNo")
        var doctorCertificateNo: String?,
        @SerializedName("email")
        var email: String?,
        @SerializedName("gender")
        var gender: Int = 0,
        @SerializedName("idCard")
        var idCard: String?,
        @SerializedName("infoComplete")
        var infoComplete: Int?,
        @SerializedName("infoCompleteTime")
        var infoCompleteTime: Long?,
        @SerializedName("infoFirstCompleteTime")
        var infoFirstCompleteTime: Long?,
        @SerializedName("introduction")
        var introduction: String?,
        @SerializedName("inviteCode")
        var inviteCode: String?,
        @SerializedName("labels")
        var labels: String?,
        @SerializedName("lastLoginTime")
        var lastLoginTime: Long?,
        @SerializedName("level")
        var level: Int = 0,
        @SerializedName("maxContinuousLoginDays")
        var maxContinuousLoginDays: Int?,
        @SerializedName("mobile")
        var mobile: String = "",
        @SerializedName("name")
        var name: String?,
        @SerializedName("newuserAfter410")
        var newuserAfter410: Int?,
        @SerializedName("passDesc")
        var passDesc: String?,
        @SerializedName("password")
        var password: String?,
        @SerializedName("portraitUrl")
        var userAvatar: String?,
        @SerializedName("portraitUrlPre")
        var userAvatarThumb: String?,
        @SerializedName("prov")
        var prov: String?,
        @SerializedName("provId")
        var provId: Int?,
        @SerializedName("pushToken")
        var pushToken: String?,
        @SerializedName("qrConstant")
        var qrConstant: Int?,
        @SerializedName("rank")
        var rank: String?,
        @SerializedName("realName")
        var realName: String?,
        @SerializedName("rejectDesc")
        var rejectDesc: String?,
        @SerializedName("rongyunUuid")
        var rongyunUuid: String?,
        @SerializedName("specialty")
        var specialty: String?,
        @SerializedName("tempVerified")
        var tempVerified: Int?,
        @SerializedName("type")
        var type: Int = 0,
        @SerializedName("typeChild")
        var typeChild: Int = 0,
        @SerializedName("userId")
        var userId: Int = 0
    ) : Serializable

    /**
     * Passes through toUserInfo and fromUserInfo untouched, as a JSON object under conWork.
     */
    data class ConWork(
        @SerializedName("workingTimeCount")
        var workingTimeCount: Int?
    ) : Serializable

    /**
     * enterpriseId and isEtpValid default to 0, and toUserInfo leaves this object as it is.
     */
    data class EtpInfo(
        @SerializedName("enterpriseId")
        var enterpriseId: Int = 0,
        @SerializedName("isEtpValid")
        var isEtpValid: Int = 0
    ) : Serializable

    /**
     * userGroupInfo feeds userAchievements, and fromUserInfo rebuilds this object from top-level
     * lists of the same two names.
     */
    data class GroupInfo(
        @SerializedName("userGroupInfo")
        var userGroupInfo: List<UserGroupInfo>,
        @SerializedName("userPrivilegeInfo")
        var userPrivilegeInfo: List<Any>
    ) : Serializable {
        /**
         * groupPicUrl defaults to empty text, so an entry built in Kotlin without it adds an empty
         * string to userAchievements.
         */
        data class UserGroupInfo(
            @SerializedName("groupPicUrl")
            var groupPicUrl: String = ""
        ) : Serializable
    }

    /**
     * The getters below read only the first company and the first education, while
     * convertUserProInfo copies every company.
     */
    data class Professional(
        @SerializedName("companies")
        var companies: List<Company>?,
        @SerializedName("educations")
        var educations: List<Education>?
    ) : Serializable {
        data class Company(
            @SerializedName("actionType")
            var actionType: Int?,
            @SerializedName("companyId")
            var companyId: Int?,
            @SerializedName("companyName")
            var companyName: String?,
            @SerializedName("consHospitalId")
            var consHospitalId: Int?,
            @SerializedName("deptId")
            var deptId: Int?,
            @SerializedName("deptName")
            var deptName: String?,
            @SerializedName("deptTitle")
            var deptTitle: String?,
            @SerializedName("deptTitleId")
            var deptTitleId: Int?,
            @SerializedName("eduTitleId")
            var eduTitleId: Int?,
            @SerializedName("jobId")
            var jobId: Int?,
            @SerializedName("medTitleId")
            var medTitleId: Int?,
            @SerializedName("sequenceId")
            var sequenceId: Int?,
            @SerializedName("type")
            var type: Int?
        ) : Serializable

        data class Education(
            @SerializedName("actionType")
            var actionType: Int?,
            @SerializedName("universityId")
            var universityId: Int?,
            @SerializedName("universityName")
            var universityName: String?,
            @SerializedName("countryName")
            var countryName: String?,
            @SerializedName("cityName")
            var cityName: String?,
            @SerializedName("majorId")
            var majorId: Int?,
            @SerializedName("majorName")
            var majorName: String?,
            @SerializedName("enrollYear")
            var enrollYear: Int?,
            @SerializedName("degree")
            var degree: Int?,
            @SerializedName("sequenceId")
            var sequenceId: Int?
        ) : Serializable
    }

    /**
     * toUserInfo flattens these four counters to top-level keys and fromUserInfo gathers them
     * back. The getters give 0 when the whole object is null.
     */
    data class SumInfo(
        @SerializedName("columnistCount")
        var columnistCount: Int = 0,
        @SerializedName("courseCount")
        var courseCount: Int = 0,
        @SerializedName("medalNum")
        var medalNum: Int = 0,
        @SerializedName("totalScore")
        var totalScore: Int = 0
    ) : Serializable

    /**
     * certificationStatus defaults to 0 and is carried unchanged by both conversion directions.
     */
    data class UserDynInfo(
        @SerializedName("certificationStatus")
        var certificationStatus: Int = 0
    ) : Serializable

    /**
     * Like the getters that follow, this has no backing field, so Gson never serializes it and the
     * JSON tree holds only constructor properties. With basic null it returns 0.
     */
    val userId: Int
        get() = basic?.userId ?: 0

    val userName: String?
        get() = basic?.name

    val userMobile: String
        get() = basic?.mobile ?: ""

    val type: Int get() = basic?.type ?: 0

    val typeChild: Int get() = basic?.typeChild ?: 0

    val level: Int get() = basic?.level ?: 0

    val userIdCard: String?
        get() = basic?.idCard

    val userRealName: String?
        get() = basic?.realName

    /**
     * 显示的用户名：有实名时用实名，否则用用户名
     */
    val userShowName: String
        get() {
            // TextUtils.isEmpty treats null and empty text alike, so an empty realName with name
            // "Dr" gives "Dr". If both are null the result is empty text, never null.
            return if (TextUtils.isEmpty(basic?.realName)) basic?.name
                ?: "" else basic?.realName ?: ""
        }

    val userAvatar: String?
        get() = basic?.userAvatar

    val userAvatarThumb: String?
        get() = basic?.userAvatarThumb

    val userGender: Int
        get() = basic?.gender ?: 0

    /**
     * Reads groupInfo with no null check and maps each group entry, in list order, to its picture
     * URL; an empty list gives an empty list.
     */
    val userAchievements: List<String>
        get() = groupInfo.userGroupInfo.map { it.groupPicUrl }

    val userMedalNum: Int
        get() {
            return sumInfo?.medalNum ?: 0
        }

    /**
     * Looks only at companies[0], so an empty or missing list, or a null companyId, gives 0.
     */
    val professionalFirstCompanyId: Int
        get() {
            return professional?.companies?.firstOrNull()?.companyId ?: 0
        }
    /**
     * Falls back to a fixed prompt text only when the name is null; an empty name is returned as
     * it is.
     */
    val professionalFirstCompanyNameTip: String
        get() {
            return professionalFirstCompanyName ?: "编辑个人信息"
        }
    val professionalFirstCompanyName: String?
        get() {
            return professional?.companies?.firstOrNull()?.companyName
        }

    val professionalFirstDeptId: Int
        get() {
            return professional?.companies?.firstOrNull()?.deptId ?: 0
        }

    val professionalFirstDeptName: String?
        get() {
            return professional?.companies?.firstOrNull()?.deptName
        }

    val userTotalScore: Int
        get() {
            return sumInfo?.totalScore ?: 0
        }
    val userCourseCount: Int
        get() {
            return sumInfo?.courseCount ?: 0
        }

    /**
     * Same fallback as professionalFirstCompanyNameTip, applied to the first education's
     * university name.
     */
    val educationFirstUniversityNameTip: String
        get() {
            return educationFirstUniversityName ?: "编辑个人信息"
        }

    val educationFirstUniversityName: String?
        get() {
            return professional?.educations?.firstOrNull()?.universityName
        }
    val educationFirstMajorName: String?
        get() {
            return professional?.educations?.firstOrNull()?.majorName
        }

    /**
     * Builds a new LYHUserBasicInfo on each call. userId goes through the getter's 0 fallback, but
     * mobile, gender, level and type copy the raw nullable path, so with basic null they come out
     * null. The avatar fields move to the headPortrait names.
     */
    fun convertUserBasicInfo(): LYHUserBasicInfo {
        val userInfo = LYHUserBasicInfo()
        userInfo.userId = userId
        userInfo.name = userName
        userInfo.realName = userRealName
        userInfo.email = basic?.email
        userInfo.mobile = basic?.mobile
        userInfo.gender = basic?.gender
        userInfo.introduction = basic?.introduction
        userInfo.code = basic?.code
        userInfo.level = basic?.level
        userInfo.headPortraitUrl = basic?.userAvatar
        userInfo.headPortraitUrlPre = basic?.userAvatarThumb
        userInfo.type = basic?.type
        userInfo.prov = basic?.prov
        userInfo.provId = basic?.provId
        userInfo.city = basic?.city
        userInfo.cityId = basic?.cityId
        return userInfo
    }

    /**
     * Copies each company in order into a new LYHCompanyInfo, carrying eight of its fields.
     * deptTitle, deptTitleId, eduTitleId, jobId and sequenceId are not copied, and neither are
     * educations. With no companies the result still holds an empty list.
     */
    fun convertUserProInfo(): LYHProfessionInfo {
        val proInfo = LYHProfessionInfo()
        val companyInfos = ArrayList<LYHCompanyInfo>()
        professional?.companies?.let {
            for (company in it) {
                val companyInfo = LYHCompanyInfo()
                companyInfo.companyId = company.companyId
                companyInfo.type = company.type
                companyInfo.companyName = company.companyName
                companyInfo.deptId = company.deptId
                companyInfo.deptName = company.deptName
                companyInfo.medTitleId = company.medTitleId
                companyInfo.actionType = company.actionType
                companyInfo.consHospitalId = company.consHospitalId
                companyInfos.add(companyInfo)
            }
        }
        proInfo.companies = companyInfos
        return proInfo
    }

    /**
     * The same user as the older user-info response, which keeps the avatar under other names,
     * typeChild and the member type (userType) beside basic, and the sum and group lists at its top level.
     */
    fun toUserInfo(): LYHGetUserInfoResponse {
        // toJsonTree writes keys by SerializedName, so basic and portraitUrl appear under those
        // names. A default Gson leaves null properties out, so the lookups below never meet JSON
        // nulls.
        val json = gson.toJsonTree(this).asJsonObject
        json.getAsJsonObject("basic")?.let { b ->
            for ((old, new) in basicNames) b.remove(new)?.let { b.add(old, it) }
            // typeChild is copied rather than moved, so it stays in basic as well as at the top
            // level; type is copied out the same way as userType.
            b.get("typeChild")?.let { json.add("typeChild", it) }
            b.get("type")?.let { json.add("userType", it) }
        }
        // Each part is removed and its entries lifted to the top level, so
        // {"sumInfo":{"medalNum":3}} becomes "medalNum":3. A missing part or a non-object value
        // adds nothing.
        for (part in listOf("sumInfo", "groupInfo")) {
            json.remove(part)?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet()
                ?.forEach { (name, value) -> json.add(name, value) }
        }
        // Gson ignores any key that LYHGetUserInfoResponse does not declare, so parts with no
        // matching field there are dropped.
        return gson.fromJson(json, LYHGetUserInfoResponse::class.java)
    }

    companion object {
        /**
         * One Gson with default settings serves both conversion directions.
         */
        private val gson = Gson()
        /**
         * Maps each older key to its current key inside basic: toUserInfo maps current to older
         * and fromUserInfo maps older to current.
         */
        private val basicNames = mapOf("headPortraitUrl" to "portraitUrl", "headPortraitUrlPre" to "portraitUrlPre")

        /** The older user-info response as a User (see toUserInfo); null gives null. */
        @JvmStatic
        fun fromUserInfo(response: LYHGetUserInfoResponse?): User? {
            // A null response returns before any Gson work is done.
            response ?: return null
            val json = gson.toJsonTree(response).asJsonObject
            json.getAsJsonObject("basic")?.let { b ->
                for ((old, new) in basicNames) b.remove(old)?.let { b.add(new, it) }
                // typeChild is moved from the top level into basic and replaces any value basic
                // already had, since JsonObject.add overwrites.
                json.remove("typeChild")?.let { b.add("typeChild", it) }
                // userType fills type only when basic has none, and it stays at the top level,
                // where User declares no field for it.
                json.get("userType")?.takeIf { !b.has("type") }?.let { b.add("type", it) }
            }
            // sumInfo is always added, even when empty; any of the four counters that is absent at
            // the top level is simply missing from it.
            json.add("sumInfo", JsonObject().also { sum ->
                for (name in listOf("columnistCount", "courseCount", "medalNum", "totalScore"))
                    json.remove(name)?.let { sum.add(name, it) }
            })
            // groupInfo is likewise always added; if neither list is present the object is empty.
            json.add("groupInfo", JsonObject().also { group ->
                for (name in listOf("userGroupInfo", "userPrivilegeInfo"))
                    json.remove(name)?.let { group.add(name, it) }
            })
            // Parsing into User maps basic and the rebuilt parts back through their SerializedName
            // keys.
            return gson.fromJson(json, User::class.java)
        }

        /** Null stays null. */
        @JvmStatic
        fun toUserInfo(user: User?): LYHGetUserInfoResponse? = user?.toUserInfo()
    }
}
