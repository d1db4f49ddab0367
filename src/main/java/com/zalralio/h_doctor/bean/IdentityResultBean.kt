/*
 * Gson-mapped result of an identity choice, whose parentType and needFillUserInfo fields decide
 * the next screen in IdentityCategory.jump.
 */
package com.zalralio.h_doctor.bean

import com.google.gson.annotations.SerializedName

data class IdentityResultBean(
    @SerializedName("param")
    val param: Param
) {
    data class Param(
        @SerializedName("childType")
        val childType: Int,
        @SerializedName("childTypeName")
        val childTypeName: String,
        @SerializedName("needfilluserinfo")
        val needFillUserInfo: Boolean,
        @SerializedName("parentType")
        val parentType: Int,
        @SerializedName("parentTypeName")
        val parentTypeName: String,
        @SerializedName("tourist")
        val tourist: Int
    )
}
