/*
 * Serializable feed row that pairs an integer layout type with an optional document. The companion
 * holds the type codes: week-top and ad variants use two-digit codes, and the plain layouts use
 * the single digits 1 to 6.
 */
package com.zalralio.h_doctor.ui.home

import com.zalralio.h_doctor.models.LYHDocumentItem
import java.io.Serializable

class DocMultiEntity @JvmOverloads constructor(
    var type: Int, // 小类型 1: 置顶,2：单图,3：大图,4：三图,5：直播 ,6:关注,21:周top单图 31:周top大图 41:周top三图 91:广告
    var content: LYHDocumentItem? = null
) : Serializable {
    companion object {

        const val WEEK_TOP_SINGLE_IMG = 21
        const val WEEK_TOP_BIG_IMG = 31
        const val WEEK_TOP_THREE_IMG = 41

        const val STICKY: Int = 1
        const val SINGLE_IMG: Int = 2
        const val BIG_IMG: Int = 3
        const val THREE_IMG: Int = 4
        const val LIVE: Int = 5
        const val FOLLOW: Int = 6
        const val AD_SINGLE_IMG = 91
    }

}
