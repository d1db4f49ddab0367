/*
 * Gson-mapped response extending LYHResponseKt, where each SerializedName matches its property
 * name. The nested data classes form a list of task conditions, and each condition carries its own
 * list of completed condition code and value pairs.
 */
package com.zalralio.h_doctor.taskcenter.bean

import com.zalralio.h_doctor.data.user.LYHResponseKt
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TaskConditionByCodeResponse(
    @SerializedName("taskConditions")
    var taskConditions: List<TaskCondition>
) : LYHResponseKt(), Serializable {
    /**
     * transitLink is the only nullable field of this class; the other three are declared as
     * non-null Kotlin types.
     */
    data class TaskCondition(
        @SerializedName("completedConditions")
        var completedConditions: List<CompletedCondition>,
        @SerializedName("missionTarget")
        var missionTarget: String,
        @SerializedName("taskCode")
        var taskCode: String,
        @SerializedName("transitLink")
        var transitLink: String?
    ) : Serializable {

        data class CompletedCondition(
            @SerializedName("conditionCode")
            var conditionCode: String,
            @SerializedName("conditionValue")
            var conditionValue: String?
        ) : Serializable
    }
}
