/*
 * Decides where to go next after an identity is chosen, based on whether the person is a visitor
 * or a registered user. Each constant implements jump, which matches param.parentType against the
 * IdentityType codes and starts the matching screen. A null context does nothing, and the
 * subscribe and edit-info branches cast the context to Activity.
 */
package com.zalralio.h_doctor.bean

import android.app.Activity
import android.content.Context
import com.zalralio.h_doctor.constant.PageSource
import com.zalralio.h_doctor.util.AppNavigator
/**
 * 游客或用户大类别
 */
enum class IdentityCategory(private val type: Int) {
    /**
     * For visitors, every parentType from Doctor to Science except Patient goes to the navigation
     * screen and closes the current Activity. Unknown codes go to the subscription intro.
     */
    Visitor(1) {
        override fun jump(context: Context?, param: IdentityResultBean.Param) {
            when (param.parentType) {
                //患者前往身份选定页
                IdentityType.Patient.type -> {
                    IdentityType.jumpRegGuidePatientActivity(context)
                }
                //企业订阅前往进入导航页
                IdentityType.Enterprise.type,
                //其他前往进入导航页
                IdentityType.Other.type,
                //医生前往进入导航页
                IdentityType.Doctor.type,
                IdentityType.Student.type,
                IdentityType.Science.type -> {
                    IdentityType.jumpNaviActivity(context)
                    if (context is Activity) {
                        context.finish()
                    }
                }
                else -> {
                    context?.let {
                        AppNavigator.goIntroSubscribe(it as Activity)
                    }
                }
            }
        }

    },
    /**
     * For users, Other goes to navigation without finishing the current screen. Doctor,
     * Enterprise, Student, Science and unknown codes go to either edit-info or subscribe.
     */
    User(0) {
        override fun jump(context: Context?, param: IdentityResultBean.Param) {
            when (param.parentType) {
                //患者前往身份选定页
                IdentityType.Patient.type -> {
                    IdentityType.jumpRegGuidePatientActivity(context)
                }
                //其他前往进入导航页
                IdentityType.Other.type -> {
                    IdentityType.jumpNaviActivity(context)
                }
                //其他的，需要填写用户信息则进入填写信息页，否则进入订阅页
                else -> {
                    context?.let {
                        if (param.needFillUserInfo) {
                            AppNavigator.goEditAuthInfo(it as Activity, PageSource.REGISTER_GUIDE)
                        } else {
                            AppNavigator.goIntroSubscribe(it as Activity)
                        }
                    }
                }
            }
        }
    };

    companion object {

        @JvmStatic
        fun valueOf(type: Int) = values().firstOrNull {
            it.type == type
        }
    }

    abstract fun jump(context: Context?, param: IdentityResultBean.Param)
}
