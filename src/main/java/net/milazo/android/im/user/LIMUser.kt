/*
 * Models a chat user whose account id, name, portrait and extension tag Gson maps from the JSON
 * keys FId, FName, FPortrait and FExt; Serializable lets it pass through Java serialization.
 */
package net.milazo.android.im.user

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 用户信息模型
 */
class LIMUser : Serializable {
    /** 用户id*/
    @SerializedName("FId")
    var imAccount: String = ""

    /** 用户名*/
    @SerializedName("FName")
    var userName: String = ""

    /** 用户头像*/
    @SerializedName("FPortrait")
    var userPortrait: String = ""

    /** 用户扩展标记*/
    @SerializedName("FExt")
    var userExtension: String = ""

    /**
     * Prints each value under its JSON key name rather than its Kotlin property name.
     */
    override fun toString(): String {
        return "User{" +
                "FId=$imAccount" +
                ",FName=$userName" +
                ",FPortrait=$userPortrait" +
                ",FExt=$userExtension" +
                "}"
    }
}
