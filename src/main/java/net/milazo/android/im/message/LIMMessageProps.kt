/*
 * Metadata object serialised to JSON by Gson, with @SerializedName mapping each field to the wire
 * key User, CustomType, MFrom or Mid.
 */
package net.milazo.android.im.message

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import net.milazo.android.im.user.LIMUser

class LIMMessageProps : Serializable {
    @SerializedName("User")
    var user: LIMUser? = null

    @SerializedName("CustomType")
    var messageType: String = ""

    @SerializedName("MFrom")
    var messageFrom: String = ""

    @SerializedName("Mid")
    var messageIdentification: String = ""
    /**
     * Uses the wire key names as labels.
     */
    override fun toString(): String {
        return "MessageProps{CustomType=$messageType,MFrom=$messageFrom,Mid=$messageIdentification,User=$user}"
    }
}
