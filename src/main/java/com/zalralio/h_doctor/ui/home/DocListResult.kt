/*
 * Serializable page of feed entries, with a more-pages flag and a refresh count.
 */
package com.zalralio.h_doctor.ui.home

import java.io.Serializable

class DocListResult(
    var hasMore: Boolean,
    var refreshCount: Int,
    var list: MutableList<DocMultiEntity>
) : Serializable
