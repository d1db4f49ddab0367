/*
 * Shows a screen that fetches a page of score records from the server and lists them through
 * ItemMemberCenterAdapter. initView sets the layout, creates scoreItems, passes that same list to
 * the adapter and then sends the request, so the list must exist before initRecyclerView runs. The
 * network callback appends to scoreItems and calls notifyDataSetChanged. On a successful ack a
 * marker item with expressNum "001" is appended ahead of the records, and on a network error the
 * marker is appended alone, so the adapter draws its header row. pageIdx goes out with each
 * request and is advanced in every response callback.
 */
package com.zalralio.h_doctor.ui.kotlins

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import com.alibaba.fastjson.JSON
import com.zalralio.h_doctor.AppConfig
import com.zalralio.h_doctor.R
import com.zalralio.h_doctor.bean.SilenceLoginEvent
import com.zalralio.h_doctor.models.LYHScoreListFilter
import com.zalralio.h_doctor.models.LYHScoreListItem
import com.zalralio.h_doctor.models.LYHScoreListRequest
import com.zalralio.h_doctor.models.LYHScoreListResponse
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity
import com.zalralio.h_doctor.util.FunctionUtil
import com.zalralio.h_doctor.util.LogUtils
import com.jaeger.library.StatusBarUtil
import com.malinskiy.superrecyclerview.SuperRecyclerView
import com.umeng.analytics.MobclickAgent
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import de.greenrobot.event.EventBus

import okhttp3.Call
import okhttp3.MediaType

class MemberCenterTestActivity : SimpleBaseActivity(),View.OnClickListener {

    private var integralList : SuperRecyclerView? = null
    private var adapter : ItemMemberCenterAdapter? = null
    /**
     * Zero-based page number placed in the request filter. onResponse increments it before
     * checking ack, so a reply that reports failure still moves it on, for example from 0 to 1.
     */
    private var pageIdx: Int = 0
    private var scoreItems : ArrayList<LYHScoreListItem>? = null

    private fun initRecyclerView() {

        integralList = findViewById(R.id.rv_integral) as SuperRecyclerView?
        integralList?.layoutManager = LinearLayoutManager(this@MemberCenterTestActivity)
        // The adapter keeps this exact ArrayList, so items added to scoreItems later appear after
        // notifyDataSetChanged is called.
        adapter = ItemMemberCenterAdapter(this, scoreItems!!)
        integralList!!.adapter = adapter
        integralList!!.swipeToRefresh.isEnabled = false

        // View.setOnScrollChangeListener exists only from API 23, hence the version check. The
        // listener only logs the new and old vertical scroll positions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            integralList!!.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                LogUtils.d("scrollY",scrollY.toString() + "")
                LogUtils.d("oldScrollY",oldScrollY.toString() + "")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionView.text = "会员说明"
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_white_left)
        actionView.setTextColor(Color.WHITE)
        titleView.setTextColor(Color.WHITE)
        StatusBarUtil.setColor(this, Color.parseColor("#2b2a3d"))
    }

    override fun initView() {
        super<SimpleBaseActivity>.initView()
        // setContentView has to run before initRecyclerView, which looks up rv_integral in this
        // layout.
        setContentView(R.layout.activity_member_center)
        scoreItems = ArrayList<LYHScoreListItem>()
        initRecyclerView()
        this.getScoreListRequest()
    }

    /**
     * Pressing Home finishes the activity, and the item is then still passed to the base class,
     * whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> this@MemberCenterTestActivity.finish()
            else -> {
            }
        }
        return super<SimpleBaseActivity>.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super<SimpleBaseActivity>.onCreateOptionsMenu(menu)
    }

    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onPageStart and onPageEnd use the same page name so the analytics library can pair the
        // start and end of each visit.
        MobclickAgent.onPageStart("MemberCenterActivity");
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("MemberCenterActivity");
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Builds a request from the head that FunctionUtil supplies, the current pageIdx and a page
     * size of 20. It serializes the request to JSON, posts it to AppConfig.requestUrl plus the
     * request's path, and handles the reply in the callback below.
     */
    fun getScoreListRequest() {
        val b = LYHScoreListRequest()
        b.head = FunctionUtil.getRequestHead(this)
        val lyhFilter = LYHScoreListFilter()
        b.actionType = 2
        lyhFilter.pageIdx = pageIdx
        lyhFilter.pageSize = 20
        lyhFilter.dataType = 3
        b.filter = lyhFilter
        var str = JSON.toJSONString(b)
        LogUtils.d("getScoreListRequest", str)
        println(str)

        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + b.path)
                .content(JSON.toJSONString(b))
                .build()
                .execute(object : StringCallback() {
                    // On a network error a toast is shown and only the header marker is added, so
                    // the header still appears with no records under it.
                    override fun onError(call: Call, e: Exception, id: Int) {
                       Toast.makeText(applicationContext,"网络错误",Toast.LENGTH_SHORT).show()

                        var item : LYHScoreListItem= LYHScoreListItem()
                        item.expressNum = "001"
                        scoreItems!!.add(item)
                        adapter!!.notifyDataSetChanged()

                    }

                    override fun onResponse(result: String, id: Int) {
                        LogUtils.d("LYHScoreListResponse", result)
                        LogUtils.d("LYHScoreListRequest", JSON.toJSONString(b))
                        pageIdx += 1
                        val scoreListResponse = JSON.parseObject(result, LYHScoreListResponse::class.java)
                        // When ack is 0, the marker is added before this page's scoreList, so the
                        // header row comes ahead of the records.
                        if (scoreListResponse.responseStatus.ack.toInt() == 0) {

                            var item : LYHScoreListItem= LYHScoreListItem()
                            item.expressNum = "001"
                            scoreItems!!.add(item)

                            scoreItems!!.addAll(scoreListResponse.scoreList)
                            adapter!!.notifyDataSetChanged()
                        } else if (scoreListResponse.responseStatus.ack.toInt() == 1
                                && scoreListResponse.responseStatus.errorcode.toInt() == 12) {
                            // When ack is 1 and the error code is 12, a SilenceLoginEvent is
                            // posted on the default EventBus. Any other ack leaves the list
                            // unchanged.
                            EventBus.getDefault().post(SilenceLoginEvent())
                        }
                    }
                })
    }
}
