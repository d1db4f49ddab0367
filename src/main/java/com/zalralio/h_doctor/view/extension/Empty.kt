package com.zalralio.h_doctor.view.extension

/**
 * 不携带数据的结果
 */
class Empty private constructor() : ConditionResult<Nothing>() {

    companion object {
        /**
         * The only instance, since the constructor is private.
         */
        val EMPTY: Empty = Empty()
    }
}
