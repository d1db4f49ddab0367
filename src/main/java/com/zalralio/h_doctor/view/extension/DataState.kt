package com.zalralio.h_doctor.view.extension

/**
 * 携带数据的结果
 *
 * Holds the result of a true branch, which may be null.
 */
class DataState<out T: Any?>(val data: T) : ConditionResult<T>()
