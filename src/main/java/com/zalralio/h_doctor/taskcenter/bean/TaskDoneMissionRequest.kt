/*
 * Serializable LYHRequest bean whose fields start null, except userType, which stays 1 unless a
 * caller changes it.
 */
package com.zalralio.h_doctor.taskcenter.bean

import com.zalralio.h_doctor.models.LYHRequest
import java.io.Serializable

class TaskDoneMissionRequest : LYHRequest(), Serializable {
    var taskCode: String? = null
    var ratio: Int? = null
    var platType: Int? = null
    var userId: String? = null
    var userType: Int = 1
    var associationId:String? = null
}
