/*
 * Serializable LYHRequest bean holding six nullable strings that all default to null; a caller
 * sets only the ones a request needs.
 */
package com.zalralio.h_doctor.taskcenter.bean

import com.zalralio.h_doctor.models.LYHRequest
import java.io.Serializable

class TaskConditionByCodeRequest : LYHRequest(), Serializable {
    var taskCode: String? = null
    var userId: String? = null
    var targetCode: String? = null
    var associationId: String? = null
    var requestRandom: String? = null
    var targetId: String? = null
}
