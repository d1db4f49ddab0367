/*
 * Turns one incoming RongYun message bean into a typed pack message for the chat UI. pareMsg
 * stores the message in currentMsg, builds the custom content with getMsgCloudCustom (which stores
 * it in cloudContent), then picks a parser by customType and, for status messages, by mid. Each
 * parser calls fillCommonFields, which reads currentMsg and cloudContent to set the sender side,
 * the timestamp and the attached cloud data. This state lives on the object, so each pareMsg call
 * overwrites what the previous call left, and the parsers only see correct data while pareMsg is
 * running for that message.
 */
package com.zalralio.h_doctor.ui.chat

import chatbean.ImgMsgContent
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.EncryptUtils
import com.zalralio.h_doctor.AppConfig
import com.zalralio.h_doctor.ui.chat.bean.ImAudioMsg
import com.zalralio.h_doctor.ui.chat.bean.ImImgMsg
import com.zalralio.h_doctor.ui.chat.bean.ImMsgCustomContent
import com.zalralio.h_doctor.ui.chat.bean.ImUserInfo
import com.zalralio.h_doctor.ui.chat.bean.PatientQueryProfile
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImAudioPackMsg
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImBasePackMsg
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImCloseVideoRoomPackMsg
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImDocSendVideoStatePackMsg
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImImgPackMsg
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImPatCasePackMsg
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImPatDiseasePackMsg
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImRecipePackMsg
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImSummaryPackMsg
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImTxtPackMsg
import com.zalralio.h_doctor.ui.chat.bean.rongyun.RongYunImMsgBean
import com.zalralio.h_doctor.util.StringUtils
import app.util.DisplayUtils
object ChatMsgParser {
    /**
     * Message currently being parsed; set by pareMsg and read by fillCommonFields for the sender
     * side and the timestamp.
     */
    private var currentMsg: RongYunImMsgBean? = null
    /**
     * Custom content of the current message; fillCommonFields attaches this same instance as
     * cloudData to each pack message.
     */
    private var cloudContent: ImMsgCustomContent? = null
    /**
     * Wrapper JSON built by buildStatusJson for the current status message.
     */
    private var currentStatusJson: String? = null
    private var patientProfile: PatientQueryProfile? = null
    private var pendingText: String? = null
    private var cachedText = ""
    /**
     * Text content is returned unchanged. Image content is parsed as ImgMsgContent and
     * re-serialised as ImImgMsg JSON. Empty content or any other type gives null.
     */
    private fun convertContent(msg: RongYunImMsgBean?, type: String?): String? {
        if (StringUtils.isEmpty(msg?.content)) return null
        return when {
            type == IMChatType.Txt.type -> msg?.content
            type == IMChatType.Img.type -> {
                val imgMsg = ImImgMsg()
                val jsonData = JSON.parseObject(msg?.content, ImgMsgContent::class.java)
                // If the parse yields null, toString turns the missing url into the text "null"
                // instead of null.
                imgMsg.imgUrl = jsonData?.url.toString()
                // Width and height are a fixed 60dp converted to pixels and do not depend on the
                // real image size.
                imgMsg.width =
                    DisplayUtils.dpToPx(60)
                imgMsg.height =
                    DisplayUtils.dpToPx(60)
                JSON.toJSONString(imgMsg)
            }

            else -> null
        }
    }

    /**
     * Content and extra are inserted as raw JSON values, not quoted strings, so they must already
     * be valid JSON. For example, content {"a":1} with extra {"b":2} gives
     * {"content":{"a":1},"extra":{"b":2}}. Null or empty content gives null, and pareMsg then
     * drops the message.
     */
    private fun buildStatusJson(msg: RongYunImMsgBean?): String? {
        val content = msg?.content ?: return null
        if (StringUtils.isEmpty(content)) return null
        return if (StringUtils.isEmpty(msg?.extra)) {
            "{\"content\":$content}"
        } else {
            "{\"content\":$content,\"extra\":${msg?.extra}}"
        }
    }

    /**
     * A message with fromTo "hos_d2p" counts as sent by the local side, which sets isMineMsg.
     */
    private fun isFromHospital(msg: RongYunImMsgBean?): Boolean {
        return msg?.fromTo == "hos_d2p"
    }

    /**
     * Common fields are filled before parsing. When soundFileMd5 is missing, it is derived as the
     * MD5 of soundUrl. Any parse failure returns null.
     */
    private fun parseAudioMsg(msgDataStr: String?): ImAudioPackMsg? {
        val msg = ImAudioPackMsg()
        fillCommonFields(msg)
        try {
            msg.data = JSON.parseObject(msgDataStr, ImAudioMsg::class.java)
            val data = msg.data
            if (data != null && StringUtils.isEmpty(data.soundFileMd5)) {
                data.soundFileMd5 = EncryptUtils.encryptMD5ToString(data.soundUrl)
            }
        } catch (ignored: Exception) {
            return null
        }
        return msg
    }

    /**
     * The whole status JSON is parsed into the pack type. Common fields are filled only after a
     * successful parse, because the parser creates the object.
     */
    private fun parseCloseRoomMsg(msgExtStr: String?): ImCloseVideoRoomPackMsg? {
        val msg: ImCloseVideoRoomPackMsg
        try {
            msg = JSON.parseObject(msgExtStr, ImCloseVideoRoomPackMsg::class.java)
        } catch (ignored: Exception) {
            return null
        }
        fillCommonFields(msg)
        return msg
    }

    private fun parseVideoStateMsg(msgExtStr: String?): ImDocSendVideoStatePackMsg? {
        val msg: ImDocSendVideoStatePackMsg
        try {
            msg = JSON.parseObject(msgExtStr, ImDocSendVideoStatePackMsg::class.java)
        } catch (ignored: Exception) {
            return null
        }
        fillCommonFields(msg)
        return msg
    }

    /**
     * Expects the JSON produced by convertContent. A parse failure returns null even though common
     * fields were already filled.
     */
    private fun parseImgMsg(msgDataStr: String?): ImImgPackMsg? {
        val msg = ImImgPackMsg()
        fillCommonFields(msg)
        try {
            msg.data = JSON.parseObject(msgDataStr, ImImgMsg::class.java)
        } catch (ignored: Exception) {
            return null
        }
        return msg
    }

    /**
     * 从融云消息中提取云自定义内容和用户信息，生成 ImMsgCustomContent 对象。
     *
     * @param msg 融云消息对象
     * @return 解析后的 ImMsgCustomContent 对象，如果解析失败则返回 null
     */
    @JvmStatic
    fun getMsgCloudCustom(msg: RongYunImMsgBean): ImMsgCustomContent? {
        val cloudCustom: ImMsgCustomContent
        try {
            cloudCustom = ImMsgCustomContent()
            cloudCustom.customType = toChatType(msg.objectName)
            // mFrom is always Hospital here. Which side actually sent the message is decided
            // separately by isFromHospital.
            cloudCustom.mFrom = IMChatFrom.Hospital.type
            // For status messages, mid is the objectName without the "LYH:" prefix, so "LYH:Abc"
            // gives "Abc". pareMsg compares this value with the IMChatStastuChildType values.
            if (cloudCustom.customType == IMChatType.Status.type) {
                cloudCustom.mid = msg.objectName?.replace("LYH:", "")
            }
            val userInfo = ImUserInfo()
            userInfo.fPortrait = msg.fromUserHead
            userInfo.fName = msg.fromUserName
            cloudCustom.user = userInfo
        } catch (ignored: Exception) {
            return null
        }
        // Stored so that fillCommonFields can attach it to the pack message built next.
        cloudContent = cloudCustom
        return cloudCustom
    }

    /**
     * Parses into the same ImPatCasePackMsg type as parseCaseMsg; the two differ only in the mid
     * that routes to them.
     */
    private fun parseMedicalRecordMsg(msgExtStr: String?): ImPatCasePackMsg? {
        val msg: ImPatCasePackMsg
        try {
            msg = JSON.parseObject(msgExtStr, ImPatCasePackMsg::class.java)
        } catch (ignored: Exception) {
            return null
        }
        fillCommonFields(msg)
        return msg
    }

    private fun parseCaseMsg(msgExtStr: String?): ImPatCasePackMsg? {
        val msg: ImPatCasePackMsg
        try {
            msg = JSON.parseObject(msgExtStr, ImPatCasePackMsg::class.java)
        } catch (ignored: Exception) {
            return null
        }
        fillCommonFields(msg)
        return msg
    }

    private fun parseDiseaseMsg(msgExtStr: String?): ImPatDiseasePackMsg? {
        val msg: ImPatDiseasePackMsg
        try {
            msg = JSON.parseObject(msgExtStr, ImPatDiseasePackMsg::class.java)
        } catch (ignored: Exception) {
            return null
        }
        fillCommonFields(msg)
        return msg
    }

    private fun parsePrescribeMsg(msgExtStr: String?): ImRecipePackMsg? {
        val msg: ImRecipePackMsg
        try {
            msg = JSON.parseObject(msgExtStr, ImRecipePackMsg::class.java)
        } catch (ignored: Exception) {
            return null
        }
        fillCommonFields(msg)
        return msg
    }

    private fun parseAdviceMsg(msgExtStr: String?): ImSummaryPackMsg? {
        val msg: ImSummaryPackMsg
        try {
            msg = JSON.parseObject(msgExtStr, ImSummaryPackMsg::class.java)
        } catch (ignored: Exception) {
            return null
        }
        fillCommonFields(msg)
        return msg
    }

    private fun parseTxtMsg(msgDataStr: String?): ImTxtPackMsg? {
        val msg = ImTxtPackMsg()
        fillCommonFields(msg)
        try {
            msg.data = (msgDataStr)
        } catch (ignored: Exception) {
            return null
        }
        return msg
    }

    /**
     * Must run after pareMsg has set currentMsg and cloudContent for this message. A missing
     * timestamp becomes 0. For local messages the portrait is overwritten with
     * AppConfig.userAvatar, and because cloudData is the cloudContent instance, the shared content
     * changes too.
     */
    private fun fillCommonFields(msg: ImBasePackMsg) {
        msg.cloudData = cloudContent
        msg.isMineMsg = isFromHospital(currentMsg)
        msg.timeStamp = currentMsg?.msgTimestamp ?: 0
        if (msg.isMineMsg == true) {
            msg.cloudData?.user?.fPortrait = AppConfig.userAvatar
        }
    }

    /**
     * Only two exact names map to specific types; every other name becomes Status. For example,
     * "RC:TxtMsg" gives Txt, "LYH:ImgMsg" gives Img, and "RC:ImgMsg" gives Status.
     */
    private fun toChatType(objectName: String): String {
        return when {
            objectName == "RC:TxtMsg" -> IMChatType.Txt.type
            objectName == "LYH:ImgMsg" -> IMChatType.Img.type
            else -> IMChatType.Status.type
        }
    }

    /**
     * Returns null for empty content before touching any shared state. Returns null when the type
     * or mid matches no parser, or when the chosen parser fails.
     */
    @JvmStatic
    fun pareMsg(msg: RongYunImMsgBean): ImBasePackMsg? {
        var dataJson: String? = null
        var packMsg: ImBasePackMsg? = null
        if (StringUtils.isEmpty(msg.content)) {
            return null
        }
        currentMsg = msg
        val cloudData = getMsgCloudCustom(msg)
        cloudContent = cloudData
        if (cloudData?.customType == IMChatType.Txt.type) {
            dataJson = convertContent(msg, cloudContent?.customType)
            packMsg = parseTxtMsg(dataJson)
        } else if (cloudData?.customType == IMChatType.Img.type) {
            dataJson = convertContent(msg, cloudContent?.customType)
            packMsg = parseImgMsg(dataJson)
        } else if (cloudData?.customType == IMChatType.Status.type) {
            // Status messages are parsed from the wrapper JSON, not from the raw content.
            currentStatusJson = buildStatusJson(msg)
            if (currentStatusJson.isNullOrEmpty()) {
                return null
            }
            dataJson = currentStatusJson
            // cloudContent is non-null here because its customType just matched. A mid that
            // matches none of these branches leaves packMsg null.
            if (cloudContent!!.mid == IMChatStastuChildType.PatientDiseaseDesMsg.type) {
                packMsg = parseDiseaseMsg(dataJson)
            } else if (cloudContent!!.mid == IMChatStastuChildType.PrescribingMsg.type) {
                packMsg = parsePrescribeMsg(dataJson)
            } else if (cloudContent!!.mid == IMChatStastuChildType.AdviceMsg.type) {
                packMsg = parseAdviceMsg(dataJson)
            } else if (cloudContent!!.mid == IMChatStastuChildType.MedicalRecordMsg.type) {
                packMsg = parseMedicalRecordMsg(dataJson)
            } else if (cloudContent!!.mid == IMChatStastuChildType.DocSendVideoState.type) {
                packMsg = parseVideoStateMsg(dataJson)
            } else if (cloudContent!!.mid == IMChatStastuChildType.CloseRoom.type) {
                packMsg = parseCloseRoomMsg(dataJson)
            } else if (cloudContent!!.mid == IMChatStastuChildType.PatientChatState.type) {
                packMsg = parseCaseMsg(dataJson)
            }
        }
        return packMsg
    }
}
