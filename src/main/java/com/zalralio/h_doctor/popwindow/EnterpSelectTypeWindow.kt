/*
 * Shows a drop-down filter panel with four tabs (product, disease, content type, sort order) whose
 * options all appear in one shared RecyclerView. A tab click, or an outside call to
 * changeFilterArrow, records the active tab in filterType, flips its arrow icon and shows the
 * loading view. It then fills the list either from fixed labels built in init or from a posted
 * request's callback. Picking an option stores its index in the slot chosen by windowType, reports
 * it through onFilterItemClicked with the tab number, and dismisses the window, after which the
 * dismiss listener restores the arrow. Each adapter reads windowType when it is built, so
 * setWindowType must run before a tab is opened for its remembered selection to apply.
 */
package com.zalralio.h_doctor.popwindow

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.zalralio.h_doctor.adapter.LabelFilterAdapter
import com.zalralio.h_doctor.adapter.LabelAdapter3
import com.zalralio.h_doctor.adapter.LabelFilterAdapter2
import com.zalralio.h_doctor.adapter.LabelFilterAdapter3
import com.zalralio.h_doctor.chipslayoutmanager.EqualSpacingItemDecoration
import com.zalralio.h_doctor.models.LYHGetEnterpDiseaseListRequest
import com.zalralio.h_doctor.models.LYHGetEnterpDiseaseListResponse
import com.zalralio.h_doctor.models.LYHGetEnterpProductListRequest
import com.zalralio.h_doctor.models.LYHGetEnterpProductListResponse
import com.zalralio.h_doctor.models.LYHLabelInfo
import com.zalralio.h_doctor.models.LYHRequest
import com.zalralio.h_doctor.net.HttpsRequestUtils
import com.zalralio.h_doctor.util.AppNavigator
import app.util.DisplayUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import net.milazo.app.R

import org.json.JSONObject

import razerdp.basepopup.BasePopupWindow

class EnterpSelectTypeWindow(context: Context?) : BasePopupWindow(context), View.OnClickListener {
    /**
     * The first argument passed to onItemClicked is the tab code (1 product, 2 disease, 3 content
     * type, 4 sort), not the list position; item is the picked label object, whose class depends
     * on that tab.
     */
    interface FilterItemClickListener {
        fun onItemClicked(pos: Int, item: Any?)
    }

    interface WindowDismissListener {
        fun onWindowDismiss()
    }

    /**
     * Both listeners are optional; when onFilterItemClicked is null a pick still dismisses the
     * window but no selected index is stored.
     */
    var onFilterItemClicked: FilterItemClickListener? = null
    var onWindowDismissListener: WindowDismissListener? = null
    /**
     * 60% of screen height, truncated; it sizes the list and is the slide distance of both
     * animations.
     */
    private val maxHeight: Int
    private val contentTypeLabels: MutableList<LYHLabelInfo> = ArrayList()
    private val sortLabels: MutableList<LYHLabelInfo> = ArrayList()
    private val productLabels: MutableList<LYHGetEnterpProductListResponse.LabelInfosBean> = ArrayList()
    private val productLayout: LinearLayout
    private val diseaseLayout: LinearLayout
    private val chooseLayout: LinearLayout
    private val orderLayout: LinearLayout
    private val productIcon: ImageView
    private val diseaseIcon: ImageView
    private val chooseIcon: ImageView
    private val orderIcon: ImageView
    private val loadingView: View
    /**
     * Values 1 and 2 each keep their own set of four remembered indices; any other value always
     * preselects item 0 and never records a pick.
     */
    private var windowType = 0
    private var productSelectedIndex = 0
    private var diseaseSelectedIndex = 0
    private var contentTypeSelectedIndex = 0
    private var sortSelectedIndex = 0
    private var productSelectedIndexType2 = 0
    private var diseaseSelectedIndexType2 = 0
    private var contentTypeSelectedIndexType2 = 0
    private var sortSelectedIndexType2 = 0
    /**
     * Active tab, 1 to 4, or 0 before any tab is opened; network callbacks compare against it to
     * drop responses for a tab that is no longer active.
     */
    private var filterType = 0
    private val recyclerView: RecyclerView
    private var productAdapter: LabelFilterAdapter3? = null
    private var diseaseAdapter: LabelAdapter3? = null
    private var contentTypeAdapter: LabelFilterAdapter? = null
    private var sortAdapter: LabelFilterAdapter2? = null

    init {
        setContentView(createPopupById(R.layout.popwindow_enterp_news))
        productLayout = findViewById(R.id.ll_product)
        diseaseLayout = findViewById(R.id.ll_disease)
        chooseLayout = findViewById(R.id.ll_choose)
        orderLayout = findViewById(R.id.ll_order)
        productIcon = findViewById(R.id.iv_product)
        diseaseIcon = findViewById(R.id.iv_disease)
        chooseIcon = findViewById(R.id.iv_choose)
        orderIcon = findViewById(R.id.iv_order)
        productLayout.setOnClickListener(this)
        diseaseLayout.setOnClickListener(this)
        chooseLayout.setOnClickListener(this)
        orderLayout.setOnClickListener(this)
        loadingView = findViewById(R.id.loadingview)
        recyclerView = findViewById(R.id.rcy_type)

        // For example, a 2000 px screen gives maxHeight 1200; at density 3 the 40 dp becomes 120
        // px, so the list is 1080 px tall.
        maxHeight = (DisplayUtils.getScreenHeight(this.context) * 0.6).toInt()
        val lp = recyclerView.layoutParams
        lp.height = maxHeight - DisplayUtils.dip2px(this.context, 40F)
        recyclerView.layoutParams = lp
        setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                if (onWindowDismissListener != null) {
                    onWindowDismissListener!!.onWindowDismiss()
                }
                // Runs after the outside listener, putting the active tab's arrow back to the
                // collapsed icon.
                resetFilterArrows()
            }
        })
        initContentTypeLabels()
        initSortLabels()
    }

    private fun resetFilterArrows() {
        // Only the active tab needs resetting, because changeFilterArrow already set the other
        // three to iv_xiala.
        if (filterType == 1) {
            productIcon.setImageResource(R.drawable.iv_xiala)
        } else if (filterType == 2) {
            diseaseIcon.setImageResource(R.drawable.iv_xiala)
        } else if (filterType == 3) {
            chooseIcon.setImageResource(R.drawable.iv_xiala)
        } else if (filterType == 4) {
            orderIcon.setImageResource(R.drawable.iv_xiala)
        }
    }

    private fun showListView() {
        loadingView.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        // Each grid path calls this and then adds exactly one decoration, and the sort path adds
        // none, so removing index 0 keeps the count at most one and stops spacing from stacking on
        // repeated opens.
        if (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(0))
        }
    }

    /**
     * Built once from init, so the list always holds these four entries; the IDs 0, 1, 6, 7 differ
     * from positions, so receivers should read the label's ID rather than rely on the position.
     */
    private fun initContentTypeLabels() {
        var info = LYHLabelInfo()
        info.name = "全部"
        info.ID = 0
        contentTypeLabels.add(info)
        info = LYHLabelInfo()
        info.name = "文章"
        info.ID = 1
        contentTypeLabels.add(info)
        info = LYHLabelInfo()
        info.name = "视频"
        info.ID = 6
        contentTypeLabels.add(info)
        info = LYHLabelInfo()
        info.name = "病例"
        info.ID = 7
        contentTypeLabels.add(info)
    }

    /**
     * Built once from init; here each ID equals position plus one.
     */
    private fun initSortLabels() {
        var info = LYHLabelInfo()
        info.name = "按发布时间降序"
        info.ID = 1
        sortLabels.add(info)
        info = LYHLabelInfo()
        info.name = "按发布时间升序"
        info.ID = 2
        sortLabels.add(info)
        info = LYHLabelInfo()
        info.name = "按浏览量降序"
        info.ID = 3
        sortLabels.add(info)
        info = LYHLabelInfo()
        info.name = "按浏览量升序"
        info.ID = 4
        sortLabels.add(info)
    }

    /**
     * Fallback used when the product request fails, so the product grid always shows at least the
     * single "全部" entry with id 0.
     */
    private fun resetProductLabels() {
        val info = LYHGetEnterpProductListResponse.LabelInfosBean()
        info.name = "全部"
        info.id = 0
        productLabels.clear()
        productLabels.add(info)
    }

    private fun showContentTypeList() {
        showListView()
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        val decoration =
            EqualSpacingItemDecoration(
                DisplayUtils.dpToPx(5),
                DisplayUtils.dpToPx(5),
                DisplayUtils.dpToPx(5),
                DisplayUtils.dpToPx(5),
                3
            )
        recyclerView.addItemDecoration(decoration)
        contentTypeAdapter = LabelFilterAdapter(context, contentTypeLabels)
        // Restores the last pick for this window type, so reopening the tab highlights it again.
        if (windowType == 1) {
            contentTypeAdapter!!.setSelectItem(contentTypeSelectedIndex)
        } else if (windowType == 2) {
            contentTypeAdapter!!.setSelectItem(contentTypeSelectedIndexType2)
        } else {
            contentTypeAdapter!!.setSelectItem(0)
        }
        recyclerView.adapter = contentTypeAdapter
        contentTypeAdapter!!.setOnItemClickedListener { pos: Int ->
            if (null != onFilterItemClicked) {
                if (windowType == 1) {
                    contentTypeSelectedIndex = pos
                } else if (windowType == 2) {
                    contentTypeSelectedIndexType2 = pos
                }
                onFilterItemClicked!!.onItemClicked(3, contentTypeLabels[pos])
            }
            // Dismissal happens whether or not a listener is set, which also triggers the arrow
            // reset in the dismiss listener.
            this@EnterpSelectTypeWindow.dismiss()
        }
    }

    /**
     * Unlike the other tabs, this list is fetched on every open and is not cached in a field.
     */
    private fun requestDiseaseList() {
        val req: LYHRequest = LYHGetEnterpDiseaseListRequest()
        req.head = AppNavigator.getHead()
        HttpsRequestUtils.postJson(req) { msg: Int?, obj: String?, jsonObj: JSONObject? ->
            if (filterType != 2) return@postJson
            if (msg == 0) {
                val rp = JSON.parseObject(obj, LYHGetEnterpDiseaseListResponse::class.java)
                // Only a parsed response with ack 0 fills the list; otherwise nothing is changed
                // here.
                if (rp != null && rp.responseStatus.ack.toInt() == 0) {
                    showListView()
                    val list = rp.labelInfos
                    val item = LYHGetEnterpDiseaseListResponse.LabelInfosBean()
                    item.name = "全部"
                    item.id = 0
                    // Prepending shifts every server item down by one, so a stored
                    // diseaseSelectedIndex of 3 refers to the third server label, with 0 always
                    // meaning "全部".
                    list.add(0, item)
                    recyclerView.layoutManager = GridLayoutManager(context, 3)
                    val decoration =
                        EqualSpacingItemDecoration(
                            DisplayUtils.dpToPx(5),
                            DisplayUtils.dpToPx(5),
                            DisplayUtils.dpToPx(5),
                            DisplayUtils.dpToPx(5),
                            3
                        )
                    recyclerView.addItemDecoration(decoration)
                    diseaseAdapter = LabelAdapter3(context, list)
                    if (windowType == 1) {
                        diseaseAdapter!!.setSelectItem(diseaseSelectedIndex)
                    } else if (windowType == 2) {
                        diseaseAdapter!!.setSelectItem(diseaseSelectedIndexType2)
                    } else {
                        diseaseAdapter!!.setSelectItem(0)
                    }
                    recyclerView.adapter = diseaseAdapter
                    diseaseAdapter!!.setOnItemClickedListener { pos: Int ->
                        if (null != onFilterItemClicked) {
                            if (windowType == 1) {
                                diseaseSelectedIndex = pos
                            } else if (windowType == 2) {
                                diseaseSelectedIndexType2 = pos
                            }
                            // Uses the list captured for this response, so the position matches
                            // what the adapter shows.
                            onFilterItemClicked!!.onItemClicked(2, list[pos])
                        }
                        this@EnterpSelectTypeWindow.dismiss()
                    }
                }
            }
        }
    }

    /**
     * A single-column linear list; the decoration removed in showListView is not replaced here, so
     * sort rows get no extra spacing.
     */
    private fun showSortList() {
        showListView()
        recyclerView.layoutManager = LinearLayoutManager(context)
        sortAdapter = LabelFilterAdapter2(context, sortLabels)
        if (windowType == 1) {
            sortAdapter!!.setSelectItem(sortSelectedIndex)
        } else if (windowType == 2) {
            sortAdapter!!.setSelectItem(sortSelectedIndexType2)
        } else {
            sortAdapter!!.setSelectItem(0)
        }
        recyclerView.adapter = sortAdapter
        sortAdapter!!.setOnItemClickedListener { pos: Int ->
            if (null != onFilterItemClicked) {
                if (windowType == 1) {
                    sortSelectedIndex = pos
                } else if (windowType == 2) {
                    sortSelectedIndexType2 = pos
                }
                onFilterItemClicked!!.onItemClicked(4, sortLabels[pos])
            }
            this@EnterpSelectTypeWindow.dismiss()
        }
    }

    /**
     * Fetched on every open; the result replaces productLabels in place, so the adapter and click
     * handler read the same list.
     */
    private fun requestProductList() {
        val req: LYHRequest = LYHGetEnterpProductListRequest()
        req.head = AppNavigator.getHead()
        HttpsRequestUtils.postJson(req) { msg: Int?, obj: String?, jsonObj: JSONObject? ->
            if (filterType != 1) return@postJson
            if (msg == 0) {
                val rp = JSON.parseObject(obj, LYHGetEnterpProductListResponse::class.java)
                if (rp != null && rp.responseStatus.ack.toInt() == 0) {
                    productLabels.clear()
                    // Unlike the disease list, no "全部" entry is prepended on success; the server
                    // list is used as is.
                    productLabels.addAll(rp.productList)
                } else {
                    resetProductLabels()
                }
            } else {
                resetProductLabels()
            }
            // Runs on success and failure alike, so the grid appears even when only the fallback
            // entry is present.
            showListView()
            recyclerView.layoutManager = GridLayoutManager(context, 3)
            val decoration =
                EqualSpacingItemDecoration(
                    DisplayUtils.dpToPx(5),
                    DisplayUtils.dpToPx(5),
                    DisplayUtils.dpToPx(5),
                    DisplayUtils.dpToPx(5),
                    3
                )
            recyclerView.addItemDecoration(decoration)
            productAdapter = LabelFilterAdapter3(context, productLabels)
            if (windowType == 1) {
                productAdapter!!.setSelectItem(productSelectedIndex)
            } else if (windowType == 2) {
                productAdapter!!.setSelectItem(productSelectedIndexType2)
            } else {
                productAdapter!!.setSelectItem(0)
            }
            recyclerView.adapter = productAdapter
            productAdapter!!.setOnItemClickedListener { pos: Int ->
                if (null != onFilterItemClicked) {
                    if (windowType == 1) {
                        productSelectedIndex = pos
                    } else if (windowType == 2) {
                        productSelectedIndexType2 = pos
                    }
                    // Reads productLabels at click time; a later response could refill it, but the
                    // tab guard only lets that happen while tab 1 is active.
                    onFilterItemClicked!!.onItemClicked(1, productLabels[pos])
                }
                this@EnterpSelectTypeWindow.dismiss()
            }
        }
    }

    /**
     * Public entry point, also reached from onClick; it resets all four arrows, then marks only
     * the chosen one expanded and hides the list behind the loading view until data is ready.
     */
    fun changeFilterArrow(type: Int) {
        filterType = type
        productIcon.setImageResource(R.drawable.iv_xiala)
        diseaseIcon.setImageResource(R.drawable.iv_xiala)
        chooseIcon.setImageResource(R.drawable.iv_xiala)
        orderIcon.setImageResource(R.drawable.iv_xiala)
        loadingView.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        // For tabs 3 and 4 the list is filled synchronously, so the loading view is replaced at
        // once; for other values nothing fills it and the loading view stays visible.
        when (type) {
            1 -> {
                productIcon.setImageResource(R.drawable.iv_shangla)
                requestProductList()
            }
            2 -> {
                diseaseIcon.setImageResource(R.drawable.iv_shangla)
                requestDiseaseList()
            }
            3 -> {
                chooseIcon.setImageResource(R.drawable.iv_shangla)
                showContentTypeList()
            }
            4 -> {
                orderIcon.setImageResource(R.drawable.iv_shangla)
                showSortList()
            }
        }
    }

    /**
     * Selects which set of remembered indices the next adapter reads and writes; it has no effect
     * on a list that is already built.
     */
    fun setWindowType(type: Int) {
        windowType = type
    }

    /**
     * Slides the content up by maxHeight over 300 ms; with maxHeight 1200 it ends 1200 px above
     * its resting place.
     */
    override fun onCreateDismissAnimation(): Animation {
        val animation = TranslateAnimation(
            0F, 0F,
            0F, -maxHeight.toFloat()
        )
        animation.duration = 300
        return animation
    }

    /**
     * Moves the content from maxHeight above into place over 450 ms, the reverse of onCreateDismissAnimation() but
     * slower.
     */
    override fun onCreateShowAnimation(): Animation {
        val animation = TranslateAnimation(
            0F, 0F,
            -maxHeight.toFloat(), 0F
        )
        animation.duration = 450
        return animation
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Maps each tab layout to its code 1 to 4; the analytics call below runs for every click,
        // including any unmatched view.
        when (v.id) {
            R.id.ll_product -> changeFilterArrow(1)
            R.id.ll_disease -> changeFilterArrow(2)
            R.id.ll_choose -> changeFilterArrow(3)
            R.id.ll_order -> changeFilterArrow(4)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
