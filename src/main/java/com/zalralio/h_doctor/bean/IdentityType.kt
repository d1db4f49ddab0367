/*
 * Lists identity codes 1 to 6 and provides helpers that open the navigation or patient guide
 * screen from a possibly null context.
 */
package com.zalralio.h_doctor.bean

import android.content.Context
import android.content.Intent
import com.zalralio.h_doctor.ui.NaviActivity
import com.zalralio.h_doctor.ui.RegGuidePatientActivity

/**
 * 身份类别
 */
enum class IdentityType(val type: Int) {
    Doctor(1),
    Enterprise(2),
    Patient(3),
    Other(4),
    Student(5),
    Science(6);

    companion object {

        fun jumpNaviActivity(context: Context?) {
            context?.startActivity(Intent(context, NaviActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) //context may not be an Activity
            })
        }

        fun jumpRegGuidePatientActivity(context: Context?) {
            // Marks the launch as coming from the not-registered path. No NEW_TASK flag is added,
            // so this needs an Activity context.
            context?.startActivity(Intent(context, RegGuidePatientActivity::class.java).apply {
                putExtra("isFromNoRegister", true)
            })
        }

        /**
         * Returns null for codes outside 1 to 6.
         */
        fun valueOf(type: Int) =
            values().firstOrNull {
                it.type == type
            }
    }
}
