package com.zalralio.h_doctor.view.extension

/**
 * 不携带数据的结果
 */
object Empty : ConditionResult<Nothing>()
