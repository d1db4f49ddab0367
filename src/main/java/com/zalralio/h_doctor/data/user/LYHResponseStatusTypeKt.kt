/*
 * Holds the status block of a response as Gson maps it from JSON. Nested types carry error
 * messages, growth details and completed missions. Each level is Serializable, so the whole tree
 * can travel with its parent response.
 */
package com.zalralio.h_doctor.data.user

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LYHResponseStatusTypeKt(
    @SerializedName("ack")
    var ack: Int,

    @SerializedName("errorcode")
    var errorCode: Int,

    @SerializedName("errormessage")
    var errorMessage: String?,

    @SerializedName("errors")
    var errors: List<ErrorDataType>,

    @SerializedName("extraInfo")
    var extraInfo: ExtraInfo,

    @SerializedName("extraMissionInfo")
    var extraMissionInfo: ExtraMissionInfo,
    ): Serializable {
        data class ErrorDataType(
            @SerializedName("message")
            var message: String
        ): Serializable

    data class ExtraInfo(
        @SerializedName("growth")
        var growth: Growth
    ): Serializable {
        data class Growth(
            @SerializedName("valueGet")
            var valueGet: Int,
            @SerializedName("message")
            var message: String
        ): Serializable
    }

    /**
     * With element type Any, Gson fills this list with its generic maps, lists, strings, numbers
     * or booleans.
     */
    data class ExtraMissionInfo(
        @SerializedName("doneMissions")
        var doneMissions: List<Any>
    ): Serializable
}
