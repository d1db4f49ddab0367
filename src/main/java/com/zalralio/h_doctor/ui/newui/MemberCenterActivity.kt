/*
 * Shows a member center screen: a growth status header, a paged list of growth history, and a link
 * to a membership description web page. initView sets the layout, creates the shared item list,
 * wires the list view, then asks for the growth status. A status reply with code 0 starts the
 * first history page, and the list's load-more callback asks for further pages while the last page
 * came back full. The fields pageIndex, growthItems and growthHistoryResponse carry paging state
 * between these network callbacks. Scrolling past a fixed distance switches the toolbar between a
 * transparent and a white style.
 */
package com.zalralio.h_doctor.ui.newui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.zalralio.h_doctor.adapter.MemberCenterAdapter
import com.zalralio.h_doctor.bean.SilenceLoginEvent
import com.zalralio.h_doctor.models.LYHCommonFilter
import com.zalralio.h_doctor.models.LYHGetClientConfigRequest
import com.zalralio.h_doctor.models.LYHGetClientConfigResponse
import com.zalralio.h_doctor.models.LYHGetGrowthHistoryRequest
import com.zalralio.h_doctor.models.LYHGetGrowthHistoryResponse
import com.zalralio.h_doctor.models.LYHGetGrowthStatusRequest
import com.zalralio.h_doctor.models.LYHGetGrowthStatusResponse
import com.zalralio.h_doctor.models.LYHGrowthHistoryItem
import com.zalralio.h_doctor.net.HttpsRequestUtils
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.util.LogUtils
import app.util.DisplayUtils
import com.malinskiy.superrecyclerview.SuperRecyclerView
import com.umeng.analytics.MobclickAgent
import de.greenrobot.event.EventBus
import com.zalralio.h_doctor.listener.OnHttpResultListener
import net.milazo.app.R
import org.json.JSONObject

class MemberCenterActivity : SimpleBaseActivity(), View.OnClickListener {

    /**
     * List view with built-in load-more progress; only its more-listener drives paging, since
     * swipe refresh is turned off.
     */
    private var integralList: SuperRecyclerView? = null
    /**
     * Zero-based page number sent as pageIdx; it is raised by one only after a page parses with
     * ack 0.
     */
    private var pageIndex = 0
    private var growthAdapter: MemberCenterAdapter? = null
    /**
     * Backing list handed to the adapter, so items added here show after notifyDataSetChanged; it
     * must exist before initRecyclerView runs.
     */
    private var growthItems: ArrayList<LYHGrowthHistoryItem>? = null
    /**
     * Last parsed history page; the more-listener reads its item count to decide whether another
     * page may exist.
     */
    private var growthHistoryResponse: LYHGetGrowthHistoryResponse? = null
    var linearLayoutManager: LinearLayoutManager? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        actionView?.text = "会员说明"
        supportActionBar?.setHomeAsUpIndicator(R.mipmap.ic_back_8_1)
        actionView?.setTextColor(Color.WHITE)
        titleView?.setTextColor(Color.WHITE)




        // Tapping the action text fetches the client config and opens the description page from
        // it.
        actionView?.setOnClickListener {
            getUrl()


        }
    }


    /**
     * Expects the layout to be set and growthItems to be non-null, as initView arranges.
     */
    private fun initRecyclerView() {
        integralList = findViewById<SuperRecyclerView>(R.id.rv_integral)
        linearLayoutManager = LinearLayoutManager(this)
        integralList?.setLayoutManager(linearLayoutManager)
        growthAdapter = MemberCenterAdapter(this, growthItems!!)
        integralList!!.adapter = growthAdapter
        integralList!!.setOnClickListener {

        }
        integralList!!.swipeToRefresh.isEnabled = false
        // The one-second delay runs before the check; with no page parsed yet, or a null item
        // list, neither a request nor hiding the progress happens.
        integralList!!.setOnMoreListener { _, _, _ ->
            // load the next page after a short delay unless the last page was not full
            Handler().postDelayed({
                if (!(growthHistoryResponse == null || growthHistoryResponse!!.items == null)) {
                    // Example: a page of 50 items asks for the next page, while 37 or 0 items
                    // means the end was reached and the spinner is hidden.
                    if (growthHistoryResponse!!.items.size == 0) {
                        integralList!!.hideMoreProgress()
                    } else if (growthHistoryResponse!!.items.size < 50) {
                        integralList!!.hideMoreProgress()
                    } else {
                        getScoreListRequest()
                    }

                }
            }, 1000)
        }
        if (integralList!!.recyclerView != null) {
            integralList!!.recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Converts the list's offset to pixels and compares it with 160dp to pick the
                    // toolbar style on every scroll event.
                    var scrollY = getScollYDistance()
                    LogUtils.e("scrollY", "" + scrollY)
                    LogUtils.e("oldScrollY", "" + dy)
                    // Past the threshold the toolbar becomes white with dark text and the title
                    // shown; otherwise it is transparent with white text and an empty title.
                    if (scrollY > DisplayUtils.dpToPx(160)) {
                        toolbar.setBackgroundColor(Color.WHITE)

                        actionView?.setTextColor(Color.parseColor("#454556"))
                        titleView?.setTextColor(Color.parseColor("#454556"))
                        titleView?.setText("会员中心")
                        supportActionBar!!.setHomeAsUpIndicator(R.mipmap.ic_back_8_1)

                    } else {
                        toolbar.setBackgroundColor(Color.TRANSPARENT)
                        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_material_white)

                        titleView?.setText("")
                        actionView?.setTextColor(Color.WHITE)
                        titleView?.setTextColor(Color.WHITE)
                    }


                }
            })
        }

    }


    /**
     * Posts a growth status request and fills the adapter's header data on success.
     */
    fun getGrowthStatusRequest() {
        val request = LYHGetGrowthStatusRequest()
        request.head = AppNavigator.getRequestHead(this)
        val jsonstring = JSON.toJSONString(request)
        println(jsonstring)
        HttpsRequestUtils.postJson(request, object : OnHttpResultListener {
            override fun onResult(code: Int, body: String?, jsonObject: JSONObject?) {
                // The history request starts on any code 0 reply, before the ack is checked, so
                // the list loads even if the status itself failed.
                if (code == 0) {
                    getScoreListRequest()
                    val response = JSON.parseObject(body, LYHGetGrowthStatusResponse::class.java)
                    // ack 0 means success; ack 1 with errorcode 12 posts a SilenceLoginEvent on
                    // the EventBus, and any other reply is ignored.
                    if (response.responseStatus.ack.toInt() == 0) {
                        growthAdapter?.growthData = response
                        growthAdapter!!.notifyDataSetChanged()


                    } else if (response.responseStatus.ack.toInt() == 1 && response.responseStatus.errorcode.toInt() == 12) {

                        EventBus.getDefault().post(SilenceLoginEvent())
                    }


                }
            }
        })
    }

    /**
     * Estimates scroll distance by assuming every row is as tall as the first visible one.
     * Example: position 3, height 200, top -50 gives 3*200+50 = 650.
     */
    fun getScollYDistance(): Int {
        val position = linearLayoutManager!!.findFirstVisibleItemPosition()
        val firstVisiableChildView = linearLayoutManager!!.findViewByPosition(position)
        val itemHeight = firstVisiableChildView!!.height
        return position * itemHeight - firstVisiableChildView.top
    }


    override fun onClick(v: View) {
        when (v.id) {
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow closes the screen.
        if (item.itemId == android.R.id.home) {
            this.finish()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Order matters: the layout must exist for findViewById, and growthItems must be created
     * before initRecyclerView passes it to the adapter.
     */
    override fun initView() {
        super.initView()
        setContentView(R.layout.activity_member_center)
        growthItems = ArrayList<LYHGrowthHistoryItem>()
        initRecyclerView()
        getGrowthStatusRequest()


    }

    /**
     * Requests one page of 50 history items at the current pageIndex and appends it to the shared
     * list.
     */
    fun getScoreListRequest() {
        val request = LYHGetGrowthHistoryRequest()
        request.head = AppNavigator.getRequestHead(this)
        val pageinfo = LYHCommonFilter()
        pageinfo.pageIdx = pageIndex
        pageinfo.pageSize = 50
        request.filter = pageinfo
        val jsonstring = JSON.toJSONString(request)
        LogUtils.d("getScoreListRequest", jsonstring)
        println(jsonstring)
        HttpsRequestUtils.postJson(request, object : OnHttpResultListener {
            override fun onResult(code: Int, body: String?, jsonObject: JSONObject?) {

                if (code == 0) {

                    growthHistoryResponse = JSON.parseObject(body, LYHGetGrowthHistoryResponse::class.java)
                    if (growthHistoryResponse!!.responseStatus.ack.toInt() == 0) {
                        // On the first page a marker item with reason "001" is placed ahead of the
                        // history rows.
                        if (pageIndex == 0) {
                            val item = LYHGrowthHistoryItem()
                            item.reason = "001"
                            growthItems!!.add(item)
                        }
                        growthItems!!.addAll(growthHistoryResponse!!.items as ArrayList<out LYHGrowthHistoryItem>)
                        growthAdapter?.notifyDataSetChanged()
                        // A short page hides the load-more spinner. Example: pages of 50 and 50
                        // then 12 leave pageIndex at 3 with the spinner hidden.
                        if ((growthHistoryResponse?.items?.size ?: 0) < 50) {
                            integralList?.hideMoreProgress()
                        }
                        // Raising the index here means the next call asks for the following page;
                        // a failed reply leaves it unchanged, so that page is asked for again.
                        pageIndex++


                    } else if (growthHistoryResponse!!.responseStatus.ack.toInt() == 1 && growthHistoryResponse!!.responseStatus.errorcode.toInt() == 12) {
                        EventBus.getDefault().post(SilenceLoginEvent())
                    }

                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }


    /**
     * Fetches the client config list and opens a web page for each item of type 41, passing its
     * vstr as the url and "member" as the source.
     */
    fun getUrl() {
        val request = LYHGetClientConfigRequest()
        request.head = AppNavigator.getHead(this)


        HttpsRequestUtils.postJson(request, object : OnHttpResultListener {
            override fun onResult(code: Int, body: String?, jsonObject: JSONObject?) {
                if (code == 0) {
                    val config = JSON.parseObject(body, LYHGetClientConfigResponse::class.java)!!

                    if (config.responseStatus.ack.toInt() == 0) {
                        // Every matching item starts its own activity, so two items of type 41
                        // would open two pages.
                        if (config.items.size > 0) {
                            for (item in config.items) {
                                if (item.type.toInt() == 41) {  //会员说明页面url
                                    val url = item.vstr
                                    val intent = Intent(this@MemberCenterActivity, NoBottomBarWebActivity::class.java)
                                    intent.putExtra("url", url)
                                    intent.putExtra("from", "member")
                                    startActivity(intent)
                                }
                            }
                        }

                    }


                }
            }
        })
    }


    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause so the analytics page duration covers only the time the
        // screen is in front.
        MobclickAgent.onPageStart("MemberCenterActivity")
    }

    override fun onPause() {
        super.onPause()

        MobclickAgent.onPageEnd("MemberCenterActivity")
    }


}
