/*
 * Turns an incoming IM message bean into a typed pack message for the chat UI, or null when it
 * cannot be parsed. pareMsg takes the message's first element and parses the cloud custom JSON
 * through getMsgCloudCustom. It then picks one private parser by customType and, for status
 * messages, by mid. Text, image and sound parsers read the element's data, while status parsers
 * read its extension. Every parser calls applyCommonFields, which reads the object-level fields
 * that pareMsg sets beforehand, so those fields are shared between calls and must be filled before
 * any parser runs.
 */
package com.zalralio.h_doctor.ui.chat

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.EncryptUtils
import com.zalralio.h_doctor.AppConfig
import com.zalralio.h_doctor.PreferenceStore
import com.zalralio.h_doctor.ui.chat.bean.ImAudioMsg
import com.zalralio.h_doctor.ui.chat.bean.ImImgMsg
import com.zalralio.h_doctor.ui.chat.bean.ImMsgCustomContent
import com.zalralio.h_doctor.ui.chat.bean.ImStatusTrtcRemarkMsg
import com.zalralio.h_doctor.ui.chat.bean.ImStatusTrtcVideoMsg
import com.zalralio.h_doctor.ui.chat.bean.ImStatusTxtTipMsg
import com.zalralio.h_doctor.ui.chat.bean.LYHImMsgBean
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImAudioPackMsg
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImBasePackMsg
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImCloseVideoRoomPackMsg
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImDocSendVideoStatePackMsg
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImImgPackMsg
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImPatCasePackMsg
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImPatDiseasePackMsg
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImRecipePackMsg
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImStatusTrtcRemarkPackMsg
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImStatusTrtcVideoPackMsg
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImStatusTxtTipPackMsg
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImSummaryPackMsg
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImTxtPackMsg
import com.zalralio.h_doctor.util.StringUtils

/**
 * A singleton object, so its private fields keep the last parsed message and cloud data between
 * calls; any call to getMsgCloudCustom or pareMsg replaces them.
 */
object ImMsgParser {
    /**
     * 腾讯云存储的 拓展数据
     */
    private var cloudContent: ImMsgCustomContent? = null

    /**
     * 腾讯云存储的 拓展数据（JSON String）
     */
    private var cloudCustomString: String = ""

    /**
     * 当前的消息体
     */
    private var currentMsg: LYHImMsgBean? = null

    /**
     * 当前的消息体 数据
     */
    private var currentMsgData: String? = null


    /**
     * 消息体 拓展数据
     */
    private var currentMsgExtension: String? = null

    /**
     * 基础消息属性赋值
     */
    private fun applyCommonFields(msg: ImBasePackMsg) {
        // The pack message points at the same ImMsgCustomContent instance held in cloudContent, so
        // the portrait change below also alters that shared object.
        msg.cloudData = cloudContent
        // The result is null when cloudContent, user or fId is null, which is why the check below
        // tests == true and treats null as not mine.
        msg.isMineMsg = cloudContent?.user?.fId?.equals(ImSessionManager.userId)
        // The timestamp is 0L when no current message has been set.
        msg.timeStamp = currentMsg?.timestamp ?: 0L
        if (msg.isMineMsg == true) {
            // Fall back to the avatar in stored preferences and cache it on AppConfig so later
            // messages skip the lookup.
            if (StringUtils.isEmpty(AppConfig.userAvatar)) {
                // This can still leave the avatar null when no user data is stored, and the null
                // is then written to fPortrait.
                AppConfig.userAvatar = PreferenceStore.getUserData()?.basic?.userAvatar
            }
            // The avatar stored on this device replaces whatever portrait the cloud data carried
            // for the user's own messages.
            msg.cloudData?.user?.fPortrait = AppConfig.userAvatar
        }
    }

    /**
     * 解析 语音消息
     */
    private fun parseAudioMsg(msgDataStr: String): ImAudioPackMsg? {
        val msg = ImAudioPackMsg()
        // Common fields are applied to a new instance before parsing, so a parse failure simply
        // drops this object and returns null.
        applyCommonFields(msg)
        try {
            msg.data = JSON.parseObject(msgDataStr, ImAudioMsg::class.java)
            // When the payload has no MD5, the hex MD5 of soundUrl is used in its place; if data
            // itself came back null, the safe calls skip this step.
            if (StringUtils.isEmpty(msg.data?.soundFileMd5)) {
                msg.data?.soundFileMd5 = EncryptUtils.encryptMD5ToString(msg.data?.soundUrl)
            }
        } catch (e: Exception) {
            // Malformed audio JSON yields null rather than a partial message.
            return null
        }
        return msg
    }

    /**
     * 解析 关闭视频
     */
    private fun parseCloseVideoRoomMsg(msgExtStr: String): ImCloseVideoRoomPackMsg? {
        val msg: ImCloseVideoRoomPackMsg
        try {
            // The whole pack message is built from the extension JSON.
            msg = JSON.parseObject(msgExtStr, ImCloseVideoRoomPackMsg::class.java)
        } catch (e: Exception) {
            return null
        }
        // Common fields are applied after parsing, so they overwrite any cloudData, isMineMsg or
        // timeStamp values that the JSON carried.
        applyCommonFields(msg)
        return msg
    }

    /**
     * 解析 向患者 的视频和语音通话 状态
     */
    private fun parseDocSendVideoStateMsg(msgExtStr: String): ImDocSendVideoStatePackMsg? {
        val msg: ImDocSendVideoStatePackMsg
        try {
            msg = JSON.parseObject(msgExtStr, ImDocSendVideoStatePackMsg::class.java)
        } catch (e: Exception) {
            return null
        }
        applyCommonFields(msg)
        return msg
    }

    /**
     * 解析 图片消息
     */
    private fun parseImgMsg(msgDataStr: String): ImImgPackMsg? {
        val msg = ImImgPackMsg()
        applyCommonFields(msg)
        try {
            msg.data = JSON.parseObject(msgDataStr, ImImgMsg::class.java)
        } catch (e: Exception) {
            return null
        }
        return msg
    }

    /**
     * 解析 病历消息
     */
    private fun parseMedicalRecordMsg(msgExtStr: String): ImPatCasePackMsg? {
        val msg: ImPatCasePackMsg
        try {
            msg = JSON.parseObject(msgExtStr, ImPatCasePackMsg::class.java)
        } catch (e: Exception) {
            return null
        }
        applyCommonFields(msg)
        return msg
    }

    /**
     * 解析 患者聊天状态消息
     */
    private fun parsePatientChatStateMsg(msgExtStr: String): ImPatCasePackMsg? {
        val msg: ImPatCasePackMsg
        try {
            // The result is the same ImPatCasePackMsg class that parseMedicalRecordMsg produces,
            // so callers cannot tell the two apart by type.
            msg = JSON.parseObject(msgExtStr, ImPatCasePackMsg::class.java)
        } catch (e: Exception) {
            return null
        }
        applyCommonFields(msg)
        return msg
    }

    /**
     * 解析 患者疾病描述消息
     */
    private fun parsePatDiseaseMsg(msgExtStr: String): ImPatDiseasePackMsg? {
        val msg: ImPatDiseasePackMsg
        try {
            msg = JSON.parseObject(msgExtStr, ImPatDiseasePackMsg::class.java)

        } catch (e: Exception) {
            return null
        }
        applyCommonFields(msg)
        return msg
    }


    /**
     * 解析 腾讯云存储拓展数据
     */
    @JvmStatic
    fun getMsgCloudCustom(cloudCustomString: String): ImMsgCustomContent? {
        // The raw string is stored before the emptiness check, so it holds the last input even
        // when that input is empty or invalid.
        this.cloudCustomString = cloudCustomString
        if (StringUtils.isEmpty(cloudCustomString)) {
            // An empty input returns null without clearing cloudContent; pareMsg resets the field
            // by assigning this method's return value.
            return null
        }
        try {
            cloudContent = JSON.parseObject(
                this.cloudCustomString, ImMsgCustomContent::class.java
            )
            // JSON that parses but has an empty customType is rejected, although cloudContent
            // still holds the parsed object until pareMsg overwrites it.
            if (StringUtils.isEmpty(cloudContent?.customType)) {
                return null
            }
        } catch (e: Exception) {
            // Malformed JSON yields null.
            return null
        }
        return cloudContent
    }

    /**
     * 解析 处方消息
     */
    private fun parseRecipeMsg(msgExtStr: String): ImRecipePackMsg? {
        val msg: ImRecipePackMsg
        try {
            msg = JSON.parseObject(msgExtStr, ImRecipePackMsg::class.java)
        } catch (e: Exception) {
            return null
        }
        applyCommonFields(msg)
        return msg
    }

    /**
     * 解析 音视频备注通知
     */
    private fun parseTrtcRemarkMsg(msgExtStr: String): ImStatusTrtcRemarkPackMsg? {
        val msg = ImStatusTrtcRemarkPackMsg()
        applyCommonFields(msg)
        try {
            msg.data = JSON.parseObject(msgExtStr, ImStatusTrtcRemarkMsg::class.java)
        } catch (e: Exception) {
            return null
        }
        return msg
    }

    /**
     * 解析 音视频聊天 状态
     */
    private fun parseTrtcVideoMsg(msgExtStr: String): ImStatusTrtcVideoPackMsg? {
        val msg = ImStatusTrtcVideoPackMsg()
        applyCommonFields(msg)
        try {
            msg.data = JSON.parseObject(msgExtStr, ImStatusTrtcVideoMsg::class.java)
        } catch (e: Exception) {
            return null
        }
        return msg
    }

    /**
     * 解析 文本提示消息
     */
    private fun parseTxtTipMsg(msgExtStr: String): ImStatusTxtTipPackMsg? {
        val msg = ImStatusTxtTipPackMsg()
        applyCommonFields(msg)
        try {
            msg.data = JSON.parseObject(msgExtStr, ImStatusTxtTipMsg::class.java)
        } catch (e: Exception) {
            return null
        }
        return msg
    }

    /**
     * 解析 医嘱消息
     */
    private fun parseSummaryMsg(msgExtStr: String): ImSummaryPackMsg? {
        val msg: ImSummaryPackMsg
        try {
            msg = JSON.parseObject(msgExtStr, ImSummaryPackMsg::class.java)
        } catch (e: Exception) {
            return null
        }
        applyCommonFields(msg)
        return msg
    }

    /**
     * 解析 文本消息
     */
    private fun parseTxtMsg(msgDataStr: String): ImTxtPackMsg? {
        val msg = ImTxtPackMsg()
        applyCommonFields(msg)
        try {
            // Text content is the element's data string used as it is, with no JSON parsing.
            msg.data = msgDataStr
        } catch (e: Exception) {
            return null
        }
        return msg
    }

    /**
     * This is the entry point. It returns null for an empty message, missing cloud data, an
     * unknown type or a failed parse.
     */
    @JvmStatic
    fun pareMsg(msg: LYHImMsgBean): ImBasePackMsg? {
        // Only the first element is ever used, and any further elements are ignored.
        if (msg.messageBaseElements.isNullOrEmpty()) {
            return null
        }
        if (msg.messageBaseElements[0] == null) {
            return null
        }
        currentMsg = msg;
        // Assigning the return value here matters: when parsing fails it clears any stale
        // cloudContent left by an earlier message, so the next check stops processing.
        cloudContent = getMsgCloudCustom(currentMsg!!.cloudCustomData)
        // Text, image and sound elements must carry non-null data, because their branches below
        // apply !! to this value.
        currentMsgData = msg.messageBaseElements[0]!!.data
        if (cloudContent == null) {
            return null
        }
        // For example, a customType equal to IMChatType.Img.type sends the data string to
        // parseImgMsg.
        when (cloudContent!!.customType) {
            IMChatType.Txt.type -> {
                return parseTxtMsg(currentMsgData!!)
            }

            IMChatType.Img.type -> {
                return parseImgMsg(currentMsgData!!)
            }

            IMChatType.Sound.type -> {
                return parseAudioMsg(currentMsgData!!)
            }

            IMChatType.Status.type -> {
                // Status messages keep their payload in the element's extension, not in its data;
                // an empty extension stops parsing with null.
                currentMsgExtension = msg.messageBaseElements[0]!!.extension
                if (currentMsgExtension.isNullOrEmpty()) {
                    return null
                }
                // For status messages, mid selects the sub-kind and with it which pack message
                // class is built.
                when (cloudContent?.mid) {
                    IMChatStastuChildType.PatientDiseaseDesMsg.type -> {
                        return parsePatDiseaseMsg(currentMsgExtension!!)
                    }

                    IMChatStastuChildType.PrescribingMsg.type -> {
                        return parseRecipeMsg(currentMsgExtension!!)
                    }

                    IMChatStastuChildType.AdviceMsg.type -> {
                        return parseSummaryMsg(currentMsgExtension!!)
                    }

                    IMChatStastuChildType.MedicalRecordMsg.type -> {
                        return parseMedicalRecordMsg(currentMsgExtension!!)
                    }

                    IMChatStastuChildType.TxtTipMsg.type -> {
                        return parseTxtTipMsg(currentMsgExtension!!)
                    }

                    IMChatStastuChildType.DocSendVideoState.type -> {
                        return parseDocSendVideoStateMsg(currentMsgExtension!!)
                    }

                    IMChatStastuChildType.CloseRoom.type -> {
                        return parseCloseVideoRoomMsg(currentMsgExtension!!)
                    }

                    IMChatStastuChildType.PatientChatState.type -> {
                        return parsePatientChatStateMsg(currentMsgExtension!!)
                    }

                    // Video and audio call statuses share one parser and both produce
                    // ImStatusTrtcVideoPackMsg.
                    IMChatStastuChildType.TrtcVideo.type, IMChatStastuChildType.TrtcAudio.type -> {
                        return parseTrtcVideoMsg(currentMsgExtension!!)
                    }

                    IMChatStastuChildType.TrtcRemark.type -> {
                        return parseTrtcRemarkMsg(currentMsgExtension!!)
                    }

                }
            }
        }
        // Reached when customType matches none of the three top-level types or when a status mid
        // matches no branch.
        return null
    }

}
