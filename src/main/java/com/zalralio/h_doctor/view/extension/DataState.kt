package com.zalralio.h_doctor.view.extension

/**
 * Holds the result of a true branch, which may be null.
 */
class DataState<out T: Any?>(val data: T) : ConditionResult<T>()
