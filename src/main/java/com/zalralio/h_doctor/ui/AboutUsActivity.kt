/*
 * Shows an about screen with the version label, three debounced links and a hidden diagnostics
 * panel that the fifth logo tap reveals. initView inflates the view binding and sets it as the
 * content view, and setupViews then wires every view through that binding. Each link opens its URL
 * in NoBottomBarWebActivity, and the hidden panel can also open a URL parser activity found by its
 * class name. onResume and onPause report page start and end to Umeng under one tag.
 */
package com.zalralio.h_doctor.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.ActivityAboutUsBinding
import cn.jpush.android.api.JPushInterface
import com.zalralio.h_doctor.AppConfig
import com.zalralio.h_doctor.HDoctorApplication
import com.zalralio.h_doctor.constant.AppConstants
import com.zalralio.h_doctor.constant.DeviceConfig
import com.zalralio.h_doctor.constant.PreferenceKeys
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity
import com.zalralio.h_doctor.util.SpUtil
import com.zalralio.h_doctor.view.extension.applySingleDebouncing
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.umeng.analytics.MobclickAgent
import net.milazo.app.R

/**
 * 关于我们界面
 */
class AboutUsActivity : SimpleBaseActivity() {


    /**
     * Assigned only in initView, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityAboutUsBinding

    /**
     * The count is never reset, so the panel is filled only on the exact fifth tap.
     */
    private var clickCount = 0 // 点击logo次数

    override fun initView() {
        super.initView()
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        titleView.setText(getString(R.string.about_us_title))
        
        setupViews()
    }

    /**
     * 设置视图内容和事件监听
     */
    private fun setupViews() {
        // 显示版本号和构建时间
        val buildTime = if (DeviceConfig.isLyhTest()) "2024-10-22 13:49" else ""
        // buildTime is non-empty only when DeviceConfig.isLyhTest() holds, so other builds format
        // the version with an empty time.
        binding.tvVersionName.text = getString(R.string.about_us_version_name, AppConfig.versionName, buildTime)

        // 服务协议点击事件
        binding.tvServiceNotify.applySingleDebouncing {
            openWebPage(AppConstants.SERVICE_TERMS_URL)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }
        // 隐私政策点击事件
        binding.tvPrivacyNotify.applySingleDebouncing {
            openWebPage(AppConstants.PRIVACY_POLICY_URL)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // ICP备案点击事件
        binding.tvIcp.applySingleDebouncing {
            openWebPage(AppConstants.BEIAN_URL)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        //点击5次，logo会显示下面的所有内容
        binding.ivLogo.setOnClickListener {
            // For example, taps one to four only count, tap five fills the panel, and tap six
            // onward changes nothing because clickCount has passed 5.
            clickCount++
            if (clickCount == 5) {
                // 显示Flavor信息
                binding.tvProductFlavors.text = getString(R.string.about_us_flavors, HDoctorApplication.getFlavor())
                
                // 显示设备ID信息（使用字符串资源格式化）
                binding.tvDeviceIdOld.text = getString(R.string.about_us_old_id, SpUtil.getString(PreferenceKeys.DEVICE_UNIQUE_ID_OLD_KEY))
                // The old and new IDs are stored in SpUtil under separate keys and are shown side
                // by side.
                binding.tvDeviceIdNew.text = getString(R.string.about_us_new_id, SpUtil.getString(PreferenceKeys.DEVICE_UNIQUE_ID_NEW_KEY))
                binding.tvDeviceIdSensor.text = getString(R.string.about_us_sensor_id, SensorsDataAPI.sharedInstance().getAnonymousId())
                
                // 显示JPush Registration ID
                if (AppConfig.versionCode == 1) {
                    val regid = JPushInterface.getRegistrationID(this)
                    binding.tvJushRegid.text = getString(R.string.about_us_jpush_id, regid)
                    binding.tvJushRegid.setOnClickListener {
                        //复制到剪切板
                        val clipboShare = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // regid is captured when the panel opens, so a later tap copies that value
                        // rather than looking it up again.
                        clipboShare.text = regid
                    }
                }
                
                // 显示URL解析按钮
                binding.btnUrlParse.visibility = View.VISIBLE
                binding.btnUrlParse.setOnClickListener {
                    openUrlParseActivity()
                }

            }
            // Every logo tap is tracked, including those before and after the fifth.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * 打开网页
     */
    private fun openWebPage(url: String) {
        // The target page reads the address from the "url" extra.
        val intent = Intent(this, NoBottomBarWebActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    /**
     * 打开URL解析页面
     */
    private fun openUrlParseActivity() {
        val intent = Intent()
        // The component is named explicitly, and resolveActivity returns null when no such
        // activity is installed, so the start is skipped instead of throwing
        // ActivityNotFoundException.
        intent.setClassName("net.milazo.app", "net.milazo.app.test.UrlParseActivity")
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // TAG names the page for Umeng, and each onPageStart is paired with the onPageEnd in
        // onPause.
        MobclickAgent.onPageStart(TAG)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(TAG)
    }

    private companion object {

        private const val TAG = "AboutUsActivity"
    }
}
