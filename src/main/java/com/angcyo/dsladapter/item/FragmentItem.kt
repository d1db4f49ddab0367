/*
 * Adds a nullable Fragment property to the ItemConfig contract.
 */
package com.angcyo.dsladapter.item

import androidx.fragment.app.Fragment

/**FragmentItem支持*/
interface FragmentItem : ItemConfig {
    var itemFragment: Fragment?
}
