/*
 * A second no-op View consumer that ignores the view passed in.
 */
package com.zalralio.h_doctor.ui.meeting

import android.view.View

internal object EmptyViewConsumerAlt : (View) -> Unit {
    override fun invoke(view: View) = Unit
}
