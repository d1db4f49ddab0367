/*
 * Builds request bodies for the user-info call. Each companion preset creates a new UserRequest
 * stamped with the current AppNavigator head and fills in only the section selectors it needs.
 */
package com.zalralio.h_doctor.data.user

import com.zalralio.h_doctor.models.LYHRequest
import com.zalralio.h_doctor.util.AppNavigator
import java.io.Serializable

class UserRequest : LYHRequest(), Serializable {

    /**
     * Section selectors; any field a preset does not set stays null.
     */
    var etp: String? = null
    var pro: String? = null
    var gp: String? = null
    var sum: String? = null
    var dyn: String? = null

    companion object {

        /**
         * This is a getter, not a stored value. Each access reads the head again and returns a
         * separate object, so changing one request never alters another.
         */
        val basic: UserRequest
            get() {
                val request = UserRequest()
                request.head = AppNavigator.getHead()
                request.pro = "0,1"
                return request
            }

        val dyn: UserRequest
            get() {
                val request = UserRequest()
                request.head = AppNavigator.getHead()
                request.dyn = "0"
                return request
            }

        val etp: UserRequest
            get() {
                val request = UserRequest()
                request.head = AppNavigator.getHead()
                request.etp = "0,0"
                request.pro = "0,1"
                return request
            }

        val sum: UserRequest
            get() {
                val request = UserRequest()
                request.head = AppNavigator.getHead()
                request.sum = "0,2,3,5"
                request.pro = "0,1"
                request.gp = "0"
                return request
            }
    }

}
