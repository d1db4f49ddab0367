/*
 * Binds the home-feed peer row by handing the content's finalPeerInfoVos to a new PeerItemAdapter
 * on the inner list. It also exposes a companion named cache for the MmkvManager store called
 * "peer".
 */
package com.zalralio.h_doctor.ui.home.provider

import android.content.SharedPreferences
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.zalralio.h_doctor.ktx.mmkv.MmkvManager
import com.zalralio.h_doctor.ui.home.DocMultiEntity
import com.zalralio.h_doctor.ui.home.PeerItemAdapter
import net.milazo.app.R

class PeerProvider : BaseItemProvider<DocMultiEntity, BaseViewHolder>() {

    override fun viewType(): Int = 6

    override fun layout(): Int = R.layout.doc_list_peer_recycle_item

    override fun convert(helper: BaseViewHolder, data: DocMultiEntity, position: Int) {
        // Without content the inner list keeps the adapter from its previous bind.
        val content = data.content ?: return
        helper.getView<RecyclerView>(R.id.rv_live_list).setHasFixedSize(true)
        val adapter = PeerItemAdapter(content.finalPeerInfoVos)
        helper.getView<RecyclerView>(R.id.rv_live_list).adapter = adapter
    }

    companion object cache {
        private const val CACHE_NAME = "peer"

        /**
         * Fetched from MmkvManager on every access rather than held in a field.
         */
        val sp: SharedPreferences
            get() = MmkvManager.getSharedPreferences(CACHE_NAME)

        /**
         * Clears the same "peer" store that sp reads from.
         */
        fun clearAll() {
            MmkvManager.clearAll(CACHE_NAME)
        }
    }
}
