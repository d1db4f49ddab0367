/*
 * Base activity that installs a shared toolbar as the action bar, styles the status bar, and
 * reports clicks, menu selections and lifecycle events to analytics. onCreate calls the
 * overridable initView before looking up the toolbar, so the layout holding R.id.toolbar must be
 * set by then or the non-null assertion throws. Pausing records buried data and notifies
 * MobclickAgent; stopping calls AppNavigator.check.
 */
package com.zalralio.h_doctor.ui.base

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.zalralio.h_doctor.R
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.util.StatusBarCompat
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.umeng.analytics.MobclickAgent

open class KotlinBaseActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var toolbar: Toolbar
    /**
     * Assigned only when the toolbar has children; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var titleView: TextView
    private lateinit var actionView: TextView


    @SensorsDataInstrumented
    override fun onClick(v: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @RequiresApi(Build.VERSION_CODES.GINGERBREAD)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        // A childless toolbar skips the title and action lookups, leaving both views
        // uninitialized.
        if (toolbar.getChildCount() > 0) {
            titleView = findViewById<TextView>(R.id.tv_title)!!
            actionView = findViewById<TextView>(R.id.tv_action)!!
        }

        // Use the custom toolbar as the action bar
        toolbar.setTitleTextColor(resources.getColor(R.color.red))
        setSupportActionBar(toolbar)
        // supportActionBar is only non-null after setSupportActionBar, so this must follow that
        // call.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.mipmap.ic_back_8_1)

        StatusBarCompat.compat(this@KotlinBaseActivity)
    }

    open fun initView() {

    }

    override fun onDestroy() {
        super.onDestroy()


    }

    @SensorsDataInstrumented
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            // The Up arrow closes the activity and returns true itself instead of deferring to
            // super.
            android.R.id.home -> {
                finish()
                SensorsDataAutoTrackHelper.trackMenuItem(this, item)
                true
            }
            else -> {
                val handled = super.onOptionsItemSelected(item)
                SensorsDataAutoTrackHelper.trackMenuItem(this, item)
                handled
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // The activity's toString value is passed for both string arguments.
        AppNavigator.setBuriedData(this, 1, 1, this.toString(), 999, this.toString())
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, including when finish is called from the Up arrow.
        AppNavigator.check()
    }
}
