/*
 * Feed adapter that routes each entry to a row provider by its type code and keeps a shared
 * read-marker store in its companion. getViewType turns an entity type into the view type key that
 * the registered providers answer to, and unknown types fall to 0. The companion records the last
 * read position, so refreshViewReadState can redraw that one row after allowing for header rows.
 */
package com.zalralio.h_doctor.ui.home

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.zalralio.h_doctor.ktx.mmkv.MmkvManager
import com.zalralio.h_doctor.ui.home.provider.BigImgProvider
import com.zalralio.h_doctor.ui.home.provider.LiveTopProvider
import com.zalralio.h_doctor.ui.home.provider.PeerProvider
import com.zalralio.h_doctor.ui.home.provider.SingleImgAdProvider
import com.zalralio.h_doctor.ui.home.provider.SingleImgProvider
import com.zalralio.h_doctor.ui.home.provider.StickyDocItemProvider
import com.zalralio.h_doctor.ui.home.provider.ThreeImageDocItemProvider
import app.doc.provider.BigImgWeekTopProvider
import app.doc.provider.SingleImgWeekTopProvider
import app.doc.provider.ThreeImgWeekTopProvider

class MultiItemAdapter(data: MutableList<DocMultiEntity>?) :
    MultipleItemRvAdapter<DocMultiEntity, BaseViewHolder>(data) {
    init {
        // The multi-type base adapter needs finishInitialize in the constructor, so that
        // registerItemProvider runs and the provider delegate is ready before any binding.
        finishInitialize()
    }

    /**
     * Companion state is shared by every adapter instance, so readPosition holds whatever the last
     * setCache call passed, from any list.
     */
    companion object ViewedCache {
        const val STICKY = DocMultiEntity.STICKY
        const val SINGLE_IMG = DocMultiEntity.SINGLE_IMG
        const val BIG_IMG = DocMultiEntity.BIG_IMG
        const val THREE_IMG = DocMultiEntity.THREE_IMG
        const val LIVE = DocMultiEntity.LIVE
        const val FOLLOW = DocMultiEntity.FOLLOW

        const val WEEK_TOP_SINGLE_IMG = DocMultiEntity.WEEK_TOP_SINGLE_IMG
        const val WEEK_TOP_BIG_IMG = DocMultiEntity.WEEK_TOP_BIG_IMG
        const val WEEK_TOP_THREE_IMG = DocMultiEntity.WEEK_TOP_THREE_IMG
        const val AD_SINGLE_IMG = DocMultiEntity.AD_SINGLE_IMG

        private var readPosition = 0
        /**
         * 清空所有已阅标记
         */
        fun clearAll(){
            MmkvManager.clearAll(cacheName)
        }

        /**
         * 查询对应文章/video是否被已阅
         * @param key:String id 唯一id
         * @return true 已阅读 false 未阅读
         */
        fun hasCache(key:String):Boolean{
            // Keys that were never marked read back as false, so unread is the default.
            return MmkvManager.getSharedPreferences(cacheName).getBoolean(key,false)
        }

        @SuppressLint("CommitPrefEdits")
        fun  setCache(key:String,position: Int){
            // Only this one position is kept, and refreshViewReadState later redraws just this
            // row.
            readPosition = position
            MmkvManager.getSharedPreferences(cacheName).edit().putBoolean(key,true)
        }
        private const val cacheName = "READ_RECORDS"
    }

    /**
     * Looks up the provider registered under the given view type key, or gives null when none
     * matches.
     */
    fun getItemProviders(viewType: Int): BaseItemProvider<*,*>? {
        return mProviderDelegate.getItemProviders()[viewType]
    }

    override fun getViewType(entity: DocMultiEntity): Int {
        // Known codes map to themselves, so 31 gives 31. Any other code, such as 7, gives 0, which
        // is served only by a provider registered for 0.
        return when (entity.type) {
            WEEK_TOP_SINGLE_IMG -> WEEK_TOP_SINGLE_IMG
            WEEK_TOP_BIG_IMG-> WEEK_TOP_BIG_IMG
            WEEK_TOP_THREE_IMG -> WEEK_TOP_THREE_IMG
            AD_SINGLE_IMG -> AD_SINGLE_IMG
            STICKY -> DocMultiEntity.STICKY
            SINGLE_IMG -> SINGLE_IMG
            BIG_IMG -> BIG_IMG
            THREE_IMG -> THREE_IMG
            LIVE -> LIVE
            FOLLOW -> FOLLOW
            else ->  0
        }
    }

    fun refreshViewReadState(){
        // Header rows come before data rows, so with one header and readPosition 3 the redrawn
        // adapter position is 4.
        notifyItemChanged(headerLayoutCount + readPosition)
    }

    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(LiveTopProvider())
        mProviderDelegate.registerProvider(StickyDocItemProvider())
        mProviderDelegate.registerProvider(SingleImgProvider())
        mProviderDelegate.registerProvider(SingleImgAdProvider())
        mProviderDelegate.registerProvider(BigImgProvider())
        mProviderDelegate.registerProvider(ThreeImageDocItemProvider())
        mProviderDelegate.registerProvider(PeerProvider())
        mProviderDelegate.registerProvider(SingleImgWeekTopProvider())
        mProviderDelegate.registerProvider(BigImgWeekTopProvider())
        mProviderDelegate.registerProvider(ThreeImgWeekTopProvider())
    }
}
