package com.zalralio.h_doctor.view.extension

/**
 * 携带数据的结果
 */
class DataState<T>(val data: T) : ConditionResult<T>()
