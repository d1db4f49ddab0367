/*
 * Result of a Boolean branch: DataState carries a value, Empty carries none.
 */
package com.zalralio.h_doctor.view.extension

sealed class ConditionResult<out T>
