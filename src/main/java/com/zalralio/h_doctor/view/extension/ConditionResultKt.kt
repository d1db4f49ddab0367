/*
 * yes runs its block only on true and wraps the result; otherwise returns that value or runs its
 * fallback.
 */
package com.zalralio.h_doctor.view.extension

inline fun <T> ConditionResult<T>.otherwise(block: () -> T): T = when (this) {
    is Empty -> block.invoke()
    is DataState -> data
}

fun <T> Boolean.yes(block: () -> T): ConditionResult<T> {
    return when (this) {
        true -> return DataState(block.invoke())
        else -> Empty
    }
}
