/*
 * Adapts a Kotlin lambda to OnNotifyListener, so each notification hands the MultiState straight
 * to the lambda.
 */
package com.zalralio.h_doctor.view.extension

import com.zy.multistatepage.MultiState
import com.zy.multistatepage.OnNotifyListener

class FunctionObserver(private val function: (MultiState) -> Unit) : OnNotifyListener<MultiState> {
    override fun onNotify(multiState: MultiState) {
        function.invoke(multiState)
    }
}
