/*
 * Serializable holder for a grid entry's title, resource id, count and picture URL.
 */
package com.zalralio.h_doctor.ui.fragment.worktab

import java.io.Serializable

class DoctorWorkTabGridItemBean :Serializable{
    var title: String? = null
    var resId:Int = 0
    var num:Int = 0
    var picUrl:String? = null

}
