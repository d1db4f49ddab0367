/*
 * Returns the host activity's view model store, so view models kept there are scoped to the
 * activity, not the fragment.
 */
package com.zalralio.h_doctor.ui.meeting

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
