/*
 * Binds the home-feed live section: a vertical banner of live items, a header icon and time that
 * follow the current page, and a debounced "more" link to a web page. The banner, header image and
 * header label of the most recently bound holder are kept in fields. bindLivingInfo and startPlay
 * act on those fields, so both do nothing until convert has run at least once. convert builds a
 * fresh LiveItemAdapter on every bind. It also registers a page listener that re-binds the header
 * and records a content show for each selected page.
 */
package com.zalralio.h_doctor.ui.home.provider

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade
import com.zalralio.h_doctor.ktx.sensors.content.ContentItem
import com.zalralio.h_doctor.models.CommonChannelDocListResponse
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity
import com.zalralio.h_doctor.ui.home.DocMultiEntity
import com.zalralio.h_doctor.ui.home.LiveItemAdapter
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.view.extension.applySingleDebouncing
import com.zalralio.h_doctor.view.extension.setStatTag
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import net.milazo.android.ui.widget.banner.recycler.BannerLayout
import net.milazo.android.ui.widget.banner.recycler.layout.BannerLayoutManager
import net.milazo.app.R
import app.cache.WebDestPages

class LiveTopProvider : BaseItemProvider<DocMultiEntity, BaseViewHolder>() {

    override fun viewType(): Int = 5

    /**
     * These refer to the views of the last bound holder only; binding another live row replaces
     * them.
     */
    private var bannerLayout: BannerLayout? = null
    private var liveSectionImage: ImageView? = null
    private var liveSectionLabel: TextView? = null

    override fun layout(): Int = R.layout.doc_list_top_live_recycle_item

    override fun convert(helper: BaseViewHolder, data: DocMultiEntity, position: Int) {
        val content = data.content ?: return
        helper.getView<View>(R.id.tv_more).applySingleDebouncing {
            openLiveEntrance(it)
        }
        helper.itemView.setStatTag("")
        bannerLayout = helper.getView(R.id.rv_live_list)
        liveSectionImage = helper.getView(R.id.iv_live_section)
        liveSectionLabel = helper.getView(R.id.itv_live_section)

        val adapter = LiveItemAdapter(content.finalLive)
        // A null list counts as size 0, so the header is filled from the first item only when at
        // least one exists.
        if (content.finalLive?.size ?: 0 >= 1) {
            bindLivingInfo(content.finalLive?.get(0))
        }
        bannerLayout?.setOnPageChangeListener(object : BannerLayoutManager.OnPageChangeListener {
            override fun onPageSelected(index: Int) {
                val item = adapter.getItem(index) as CommonChannelDocListResponse.LivingBean?
                bindLivingInfo(item)
                // The same item is cast both to LivingBean for the header and to ContentItem for
                // the show event.
                SensorsTrackFacade.getInstance().trackContentShow(adapter.getItem(index) as ContentItem?)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Auto play only with two or more items; with a single item there is nothing to rotate to.
        bannerLayout?.setAutoPlaying((content.finalLive?.size ?: 0) > 1)
        bannerLayout?.setOrientation(LinearLayout.VERTICAL)
        bannerLayout?.setAdapter(adapter)
        bannerLayout?.smoothScrollToPosition()
    }

    private fun bindLivingInfo(bean: CommonChannelDocListResponse.LivingBean?) {
        if(bean == null) return
        liveSectionLabel?.text = bean.finalTime
        liveSectionLabel?.setTextColor(bean.finalTimeTextColor)
        // A null living value, or any value other than 1, shows the pre section icon.
        if (bean.living?.toInt() == 1) {
            liveSectionImage?.setImageResource(R.drawable.ic_doc_live_section)
        } else {
            liveSectionImage?.setImageResource(R.drawable.ic_doc_pre_section)
        }
    }

    @SensorsDataInstrumented
    private fun openLiveEntrance(view: View) {
        SensorsTrackFacade.getInstance().trackHomeIconClick("直播入口", null)
        // When no url is stored for key 121, AppNavigator resolves it and the callback opens it;
        // otherwise the stored url is opened directly, both with the newweb_hidesharebt extra set
        // to true.
        if (TextUtils.isEmpty(WebDestPages.getWebDestPageUrl(121))) {
            AppNavigator.jumpWebDestPage(view.context, 121) { openWebUrl(view, it) }
        } else {
            view.context.startActivity(Intent(view.context, NoBottomBarWebActivity::class.java).apply {
                putExtra("url", WebDestPages.getWebDestPageUrl(121))
                putExtra("newweb_hidesharebt", true)
            })
        }
        // Runs after either branch, so the click is reported whether the page opened at once or
        // later through the callback.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun openWebUrl(view: View, s: String?) {
        view.context.startActivity(Intent(view.context, NoBottomBarWebActivity::class.java).apply {
            putExtra("url", s)
            putExtra("newweb_hidesharebt", true)
        })
    }

    /**
     * Resumes the banner when true and pauses it when false; before any bind the banner field is
     * null and the call does nothing.
     */
    fun startPlay(play: Boolean) {
        if (play) {
            bannerLayout?.onResume()
        } else {
            bannerLayout?.onPause()
        }
    }
}
