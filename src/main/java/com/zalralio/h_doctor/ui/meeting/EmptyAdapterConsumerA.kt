/*
 * A no-op DslAdapter consumer that ignores the adapter it receives.
 */
package com.zalralio.h_doctor.ui.meeting

import com.angcyo.dsladapter.DslAdapter

internal object EmptyAdapterConsumerA : (DslAdapter) -> Unit {
    override fun invoke(adapter: DslAdapter) = Unit
}
