/*
 * Holds one search's term, module, result count and source; toString joins them as name:value
 * pairs split by semicolons.
 */
package com.zalralio.h_doctor.ktx.sensors.search

import java.io.Serializable

class SearchItem : Serializable {
    //搜索词
    var searchTerms: String? = null
    //搜索内容所属板块
    var module: String? = null
    //搜索结果的数量
    var numberOfSearchResults = 0
    //搜索来源
    var searchSource: String? = null

    override fun toString(): String {
        return "searchTerms:${searchTerms};module:${module};numberOfSearchResults:${numberOfSearchResults};searchSource:${searchSource}"
    }
}
