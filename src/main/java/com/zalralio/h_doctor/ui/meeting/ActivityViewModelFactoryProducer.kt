/*
 * Returns the host activity's default view model factory on each call, so the fragment must be
 * attached by then.
 */
package com.zalralio.h_doctor.ui.meeting

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
