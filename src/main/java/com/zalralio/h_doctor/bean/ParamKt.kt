/*
 * Serializable holder for one optional "param" string, null by default.
 */
package com.zalralio.h_doctor.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParamKt(
    @SerializedName("param")
    var param: String? = null
) : Serializable
