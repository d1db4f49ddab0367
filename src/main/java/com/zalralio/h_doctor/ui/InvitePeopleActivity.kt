/*
 * Shows a screen for inviting people to answer a question, with two pages (SpecialFragment, then
 * StarsFragment, both given the invite id) in a ViewPager. The pager is kept in step with a
 * two-segment SegmentTabLayout in both directions and is also bound to a TabLayout. initView sets
 * the layout, binds the views and reads the "id", "model" and "title" extras before it builds the
 * pages. onClick then either opens ContactsActivity with the id or shares the ShareModel to WeChat
 * through ShareSDK, building the parameters with initShareParams. Tab and button clicks each log
 * an event through FunctionUtil.setBuriedData.
 */
package com.zalralio.h_doctor.ui

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat

import com.alibaba.fastjson.JSON
import com.zalralio.h_doctor.AppConfig
import com.zalralio.h_doctor.MyPreference
import com.zalralio.h_doctor.R
import com.zalralio.h_doctor.adapter.InvitePeopleAdapter
import com.zalralio.h_doctor.share.ShareDialog
import com.zalralio.h_doctor.share.ShareModel
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity
import com.zalralio.h_doctor.ui.contacts.ContactsActivity
import com.zalralio.h_doctor.ui.fragment.SpecialFragment
import com.zalralio.h_doctor.ui.fragment.StarsFragment
import com.zalralio.h_doctor.util.FunctionUtil
import com.zalralio.h_doctor.util.StringUtils
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener

import kotlinx.android.synthetic.main.activity_invite_people.*

import java.util.ArrayList
import java.util.HashMap

class InvitePeopleActivity : SimpleBaseActivity() {
    private var coordinatorLayout: CoordinatorLayout? = null
    private var appBarLayout: AppBarLayout? = null
    private var titleView: TextView? = null
    private var actionView: TextView? = null
    private var contactsLayout: LinearLayout? = null
    private var wechatLayout: LinearLayout? = null
    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager? = null
    /**
     * Stays 0 when the "id" extra is missing or not an integer, and that 0 then goes to both
     * fragments and to ContactsActivity.
     */
    private var inviteId: Int = 0
    private var adapter: InvitePeopleAdapter? = null
    /**
     * Segment labels; their order must match the fragment order built in initView, because a
     * segment position is used directly as the pager page index.
     */
    private val tabTitles = arrayOf("专家", "明星")
    private var segmentTabLayout: SegmentTabLayout? = null
    private var shareModel: ShareModel? = null
    /**
     * Comes from the "title" extra; when non-empty it replaces the model's own title as the WeChat
     * share text.
     */
    private var title: String? = null

    /**
     * Must run after setContentView, or findViewById returns null and the `!!` calls below throw.
     */
    private fun initViews() {
        coordinatorLayout = findViewById(R.id.content)
        appBarLayout = findViewById(R.id.appbar)
        titleView = findViewById(R.id.tv_title)
        actionView = findViewById(R.id.tv_action)
        contactsLayout = findViewById(R.id.ll_contacts)
        wechatLayout = findViewById(R.id.ll_wechat)
        tabLayout = findViewById(R.id.tabs)
        viewPager = findViewById(R.id.viewpager)
        segmentTabLayout = findViewById(R.id.tl_invite)
        segmentTabLayout!!.setTabData(tabTitles)
        // Each segment logs its own event code (1 for the first, 2 for the second) and then moves
        // the pager; other positions are ignored.
        segmentTabLayout!!.setOnTabSelectListener(object:OnTabSelectListener{
            override fun onTabSelect(position: Int) {
                when(position){
                    0 -> {
                        FunctionUtil.setBuriedData(this@InvitePeopleActivity, 1, 1, "在邀请好友回答页面点击专家", 1, "InvitePeopleActivity")
                        viewPager!!.currentItem = position
                    }
                    1 -> {
                        FunctionUtil.setBuriedData(this@InvitePeopleActivity, 1, 1, "在邀请好友回答页面点击明星", 2, "InvitePeopleActivity")
                        viewPager!!.currentItem = position
                    }

                }
            }

            override fun onTabReselect(position: Int) {

            }

        })
        // A swipe between pages moves the segment control back to the same position, so both
        // controls stay in step.
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                segmentTabLayout!!.setCurrentTab(position)

            }

        })
        // Both rows send their clicks to this activity's onClick, which tells them apart by view
        // id.
        contactsLayout!!.setOnClickListener(this)
        wechatLayout!!.setOnClickListener(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // tv_title only resolves once the layout has been set, and in this class that happens only
        // in initView.
        tv_title.text = "选择你想邀请的人"
    }

    override fun initView() {
        super.initView()
        setContentView(R.layout.activity_invite_people)
        initViews()
        val bundle = intent
        if (bundle.hasExtra("id")) {
            try {
                // For example "42" gives 42, while a value such as "abc" is only logged and leaves
                // inviteId at 0.
                inviteId = Integer.parseInt(bundle.getStringExtra("id"))
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }

        }
        if (bundle.hasExtra("model")) {
            shareModel = bundle.getSerializableExtra("model") as ShareModel
        }
        if (bundle.hasExtra("title")){
            title = bundle.getStringExtra("title")
        }

        // Index 0 is the SpecialFragment page and index 1 the StarsFragment page, which matches
        // tabTitles.
        val fragments = ArrayList<Fragment>()
        fragments.add(SpecialFragment.newInstance(inviteId))
        fragments.add(StarsFragment.newInstance(inviteId))
        adapter = InvitePeopleAdapter(supportFragmentManager, fragments)
        viewPager!!.adapter = adapter
        tabLayout!!.setupWithViewPager(viewPager)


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

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.ll_contacts -> {
                FunctionUtil.setBuriedData(this, 1, 1, "在邀请好友回答页面点击进入通讯录", 3, "InvitePeopleActivity")
                val intent = Intent(this, ContactsActivity::class.java)
                // The id is sent as a string, the same form this activity reads back with
                // getStringExtra.
                intent.putExtra("id", "" + inviteId)
                startActivity(intent)
            }
            R.id.ll_wechat -> {
                Log.d("model",""+JSON.toJSONString(shareModel))
                // Without a model, a click on the WeChat row only logs.
                if (shareModel!=null){
                        val platform = ShareSDK.getPlatform(this, Wechat.NAME)
                    FunctionUtil.setBuriedData(this, 1, 1, "分享浮窗分享微信好友", 1, "share")
                    val model = shareModel
                        val  title = model!!.title
                    // Falls back to the user stored in MyPreference when the in-memory user is
                    // null.
                    val user = if (AppConfig.userInfo == null) MyPreference.getUserData() else AppConfig.userInfo
                    val titleWeChat = user!!.basic.name+"邀请你回答"
                    // The text is the "title" extra if it is non-empty, otherwise the model's
                    // original title; the title becomes the user's name followed by "邀请你回答".
                    if (!StringUtils.isEmpty(this.title)){
                            shareModel!!.text = this.title
                        }else{
                            shareModel!!.text = title
                    }
                        shareModel!!.title = titleWeChat
                    platform.share(initShareParams(shareModel))
                    // Puts the original title back on the model after sharing, but the text keeps
                    // its changed value.
                    shareModel!!.title = title
                }
            }
        }
    }


    /**
     * Opens a ShareDialog for the model: a completed share logs an event, a cancel shows a toast,
     * and errors are ignored.
     */
    private fun showShareDialog(model: ShareModel) {
        val dialog = ShareDialog(this)
        dialog.setPlatformActionListener(object : PlatformActionListener {
            override fun onError(platform: Platform, action: Int, throwable: Throwable) {

            }

            override fun onComplete(platform: Platform, action: Int, result: HashMap<String, Any>) {
                FunctionUtil.setBuriedData(this@InvitePeopleActivity, 1, 1, "在邀请好友回答页面点击分享", 1, "InvitePeopleActivity")
            }

            override fun onCancel(platform: Platform, action: Int) {
                FunctionUtil.showToast(this@InvitePeopleActivity,"分享取消")
            }
        })
        dialog.initShareParams(model)
        dialog.show()

    }

    /**
     * 分享参数
     */
    fun initShareParams(model: ShareModel?): cn.sharesdk.framework.Platform.ShareParams? {
        // Returns null when the model is null; otherwise builds share type 4 with the model's
        // title, text and url plus an image.
        var shareParams: Platform.ShareParams? = null
        if (model != null) {
            shareParams = Platform.ShareParams()
            shareParams!!.setShareType(4)
            shareParams.title = model!!.title
            shareParams.text = model.text
            shareParams.setUrl(model.url)
            // An empty or null imageUrl falls back to the bundled lyh_app drawable, which is
            // decoded and sent as bitmap data instead of a URL.
            if (TextUtils.isEmpty(model.imageUrl)) {
                val bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.lyh_app)
                shareParams.setImageData(bitmap)
            } else {
                shareParams.setImageUrl(model.imageUrl)
            }
            Log.d("sp",""+JSON.toJSONString(shareParams))
        }
        return shareParams
    }
}
