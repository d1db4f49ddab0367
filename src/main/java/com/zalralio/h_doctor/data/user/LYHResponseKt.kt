/*
 * Base response that Gson maps from JSON, exposing the acknowledgement code from its optional
 * status block.
 */
package com.zalralio.h_doctor.data.user

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class LYHResponseKt: Serializable {
    @SerializedName("responseStatus")
    var responseStatus: LYHResponseStatusTypeKt? = null

    /**
     * Falls back to -1 when no status block was present.
     */
    fun getAck() = responseStatus?.ack ?: -1
}
