/*
 * Supplies view model creation extras, preferring the caller's producer over the host activity's
 * defaults.
 */
package com.zalralio.h_doctor.ui.meeting

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    /**
     * Calls requireActivity, so the fragment must be attached whenever this runs.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
