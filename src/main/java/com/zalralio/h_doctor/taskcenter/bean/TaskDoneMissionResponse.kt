/*
 * Serializable Gson-mapped response extending LYHResponseKt with an Int rewardType and a nullable
 * rewardMessage, each bound by its JSON name.
 */
package com.zalralio.h_doctor.taskcenter.bean

import com.zalralio.h_doctor.data.user.LYHResponseKt
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TaskDoneMissionResponse(
    @SerializedName("rewardType")
    var rewardType: Int,
    @SerializedName("rewardMessage")
    var rewardMessage: String?
) : LYHResponseKt(), Serializable
