/*
 * Shows a scrolling list of events loaded page by page from the server, in one of two modes chosen
 * at creation by whether the starting intent carries a "liveEvent" extra. initView wires one
 * shared eventList into the adapter, and onCreate sets paging and sends the first request. Each
 * successful response appends its events, advances pageIdx and is kept as the latest page. When
 * the list scrolls to its end, the next page is requested one second later, in the same mode, if
 * that latest page was full.
 */
package com.zalralio.h_doctor.ui.newui

import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.zalralio.h_doctor.adapter.EventListAdapter2
import com.zalralio.h_doctor.models.LYHEventFilter
import com.zalralio.h_doctor.models.LYHEventInfo
import com.zalralio.h_doctor.models.LYHEventListRequest
import com.zalralio.h_doctor.models.LYHEventListResponse
import com.zalralio.h_doctor.models.LYHGetDocumentListResponse
import com.zalralio.h_doctor.net.HttpsRequestUtils
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity
import com.zalralio.h_doctor.util.AppNavigator
import com.google.android.material.appbar.AppBarLayout
import com.malinskiy.superrecyclerview.SuperRecyclerView

import net.milazo.app.R

import org.json.JSONObject

class AllSubjectsActivity : SimpleBaseActivity() {
    private var mainContent: CoordinatorLayout? = null
    private var appBarLayout: AppBarLayout? = null
    private var articleList: SuperRecyclerView? = null

    /**
     * The adapter holds this same list instance, so it is filled in place and followed by
     * notifyDataSetChanged rather than being replaced.
     */
    private var eventList: ArrayList<LYHEventInfo>? = null
    private var adapter: EventListAdapter2? = null
    private var documentListResponse: LYHGetDocumentListResponse? = null
    /**
     * pageSize is only read by getEventListHead; the live-event request always sends 50.
     */
    private var pageSize: Int = 0
    /**
     * pageIdx is sent as the index of the next page to fetch and grows by one after each
     * successful response.
     */
    private var pageIdx: Int = 0
    private var lastRequestTime: Long = 0


    /**
     * Latest successful page; it stays null until the first success, so requestMoreEvents does
     * nothing before then.
     */
    private var eventListResponse : LYHEventListResponse? = null


    /**
     * Type 0 sends requests with actionType 3, and type 1 sends them with actionType 5.
     */
    internal var type = 0

    override fun initView() {
        super.initView()
        setContentView(R.layout.activity_all_subjects)

        mainContent = findViewById(R.id.main_content)
        appBarLayout = findViewById(R.id.app_bar_layout)
        articleList = findViewById(R.id.rv_articles)

        eventList = ArrayList<LYHEventInfo>()
        articleList!!.layoutManager = LinearLayoutManager(this)
        adapter = EventListAdapter2(eventList, this)
        articleList!!.adapter = adapter

        // The SuperRecyclerView callback arguments are passed on but not used by onLoadMore.
        articleList!!.setOnMoreListener { numberOfItems, numberBeforeMore, currentItemPos -> onLoadMore(numberOfItems, numberBeforeMore, currentItemPos) }
    }

    override fun onClick(v: View) {
        super.onClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleView.text = "专题"
        // The first request asks for page 0, in pages of 50.
        pageIdx = 0
        pageSize = 50

        // With the extra present, type becomes 1, and both the first page and every later page use
        // the actionType 5 request.
        if(intent.hasExtra("liveEvent")){
            type = 1;
            getEventListHead2()
        }else{
            getEventListHead()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    private fun onLoadMore(numberOfItems: Int, numberBeforeMore: Int, currentItemPos: Int) {

        // The Handler binds to the calling thread's looper and runs requestMoreEvents after 1000
        // ms.
        Handler().postDelayed({ requestMoreEvents() }, 1000)
    }

    private fun requestMoreEvents() {
        // Returns without hiding the load-more progress.
        if (eventListResponse == null || eventListResponse!!.events == null)
            return

        // An empty latest page means nothing is left to load, so the progress indicator is hidden.
        if (eventListResponse!!.events.size == 0) {
            articleList!!.hideMoreProgress()
            return
        }

        // Another page is requested only when the last response held a full page of 50 events.
        if (eventListResponse!!.events.size < 50) {
            articleList!!.hideMoreProgress()
            return
        }

        // Later pages are requested in the same mode as the first.
        if (type == 1) {
            getEventListHead2()
        }else {
            getEventListHead()
        }
    }

    fun getEventListHead2() {
        val requestObject = LYHEventListRequest()
        requestObject.head = AppNavigator.getRequestHead(this)

        val filterObject = LYHEventFilter()
        filterObject.pageIdx = pageIdx
        // The fixed size of 50 matches the full-page check in requestMoreEvents.
        filterObject.pageSize = 50


        requestObject.actionType = 5
        requestObject.filter = filterObject


        // The reply is handled by onEventListHead2Loaded, which updates this activity.
        HttpsRequestUtils.postJson(requestObject) { tag, json, jsonObject -> onEventListHead2Loaded(this, tag, json, jsonObject) }

    }

    fun getEventListHead() {
        val requestObject = LYHEventListRequest()
        requestObject.head = AppNavigator.getRequestHead(this)

        val filterObject = LYHEventFilter()
        filterObject.pageIdx = pageIdx
        filterObject.pageSize = pageSize


        requestObject.actionType = 3
        requestObject.filter = filterObject


        HttpsRequestUtils.postJson(requestObject) { tag, json, jsonObject -> onEventListHeadLoaded(this, tag, json, jsonObject) }
    }

    // A tag of 0 marks a successful request
    private fun onEventListHeadLoaded(activity: AllSubjectsActivity, tag: Int, response: String?, jsonObject: JSONObject?) {
        if (tag == 0) {
            // fastjson maps the raw response string onto LYHEventListResponse.
            val result = JSON.parseObject(response, LYHEventListResponse::class.java)

            // An ack of 0 is treated as success; on any other ack, pageIdx stays unchanged, so the
            // next request asks for the same page again.
            if (result != null && result.responseStatus.ack.toInt() == 0) {
                // For example, after the first success pageIdx goes from 0 to 1, so the next
                // request fetches page 1.
                activity.pageIdx = activity.pageIdx + 1;
                if (activity.pageIdx == 0) {
                    activity.eventList!!.clear()
                }

                activity.eventList!!.addAll(result.events)
                // Stored so that requestMoreEvents can judge from this page's size whether to
                // fetch another.
                activity.eventListResponse = result
                activity.adapter!!.notifyDataSetChanged();
            }
        }

    }

    /**
     * Handles replies to actionType 5 requests with the same steps as onEventListHeadLoaded.
     */
    private fun onEventListHead2Loaded(activity: AllSubjectsActivity, tag: Int, response: String?, jsonObject: JSONObject?) {
        if (tag == 0) {
            val result = JSON.parseObject(response, LYHEventListResponse::class.java)

            if (result != null && result.responseStatus.ack.toInt() == 0) {
                activity.pageIdx = activity.pageIdx + 1;
                if (activity.pageIdx == 0) {
                    activity.eventList!!.clear()
                }

                activity.eventList!!.addAll(result.events)
                activity.eventListResponse = result
                activity.adapter!!.notifyDataSetChanged();
            }
        }

    }
}
