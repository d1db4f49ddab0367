/*
 * Single shared instance that first tries the app store page for this app's package. It falls back
 * to a download service when no activity handles market links.
 */
package com.zalralio.h_doctor.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.zalralio.h_doctor.update.NormalDownloadService

/**
 * 升级：打开应用市场里本应用的页面；没有应用市场时用 NormalDownloadService 下载安装包
 */
class MarketLauncher private constructor() {

    companion object {
        private val instance = MarketLauncher()

        @JvmStatic
        fun getInstance(): MarketLauncher = instance
    }

    /**
     * @param downloadUrl 安装包地址，市场打不开时下载它；为空时不下载
     * @param onLaunched 交出去之后（打开市场或开始下载）回调
     */
    fun startMarket(context: Context, downloadUrl: String?, onLaunched: () -> Unit) {
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(market)
        } catch (e: ActivityNotFoundException) {
            // With no URL the method returns before onLaunched, so the caller gets no callback in
            // that case.
            if (TextUtils.isEmpty(downloadUrl)) return
            context.startService(Intent(context, NormalDownloadService::class.java).putExtra("url", downloadUrl))
        }
        onLaunched()
    }
}
