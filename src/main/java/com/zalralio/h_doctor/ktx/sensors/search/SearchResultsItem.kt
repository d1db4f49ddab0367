/*
 * Holds one search result click: term, module, clicked article, its position and its content id.
 */
package com.zalralio.h_doctor.ktx.sensors.search

import java.io.Serializable

class SearchResultsItem : Serializable {
    //搜索词
    var searchTerms: String? = null
    //搜索结果点击所属模块(1）资讯（资讯、快讯）2）专业（专业资料、会诊）、3）知识（认证课程、qcn课程、专业课程、3月精选、专病分期筛查）、4）活动（签到页、活动列表页、报名页、预告页、复盘页）)
    // 5) 笔记（个人笔记、论坛爱问小结）6）证书（未认证、高级认证证书、专业认证证书、已报名）
    //7）学历教育：未报名 （专科学历、本科学历、博士学历） 、报名、已报名
    var module: String? = null
    //搜索结果点击的文章
    var searchResultsClick:String? = null
    //搜索结果点击位置
    var locationOfSearchResults = 0
    //点击文章的内容id
    var contentId:String? = null

    /**
     * Same name:value; format as SearchItem, so unset text shows as null and an unset position as
     * 0.
     */
    override fun toString(): String {
        return "searchTerms:${searchTerms};module:${module};searchResultsClick:${searchResultsClick};locationOfSearchResults:${locationOfSearchResults};contentId:${contentId}"
    }

}
