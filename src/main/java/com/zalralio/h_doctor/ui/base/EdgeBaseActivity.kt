/*
 * Base activity whose onCreate runs a fixed order: the splash hook, enableEdgeToEdge, dark status
 * bar icons, the initView hook, and then system bar padding on the view from getEdgeView. Because
 * initView runs before setupEdgeInsets, a subclass can set its content there and return one of
 * those views from getEdgeView. The insets listener stores the latest system bar insets in
 * systemBarInsets and pads the chosen view by the same amounts. The show and hide helpers each
 * build a WindowInsetsControllerCompat over the window and its decor view and act on status and
 * navigation bars.
 */
package com.zalralio.h_doctor.ui.base

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding

open class EdgeBaseActivity : AppCompatActivity() {
    /**
     * Null until the listener first receives insets, then replaced on every later dispatch.
     */
    var systemBarInsets: Insets? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initSplashScreen()

        // 写这个，会让内容区域布局直接展示到虚拟按键上面
        enableEdgeToEdge()
        statusBarDark(true)

        // Must come before setupEdgeInsets, so any view that getEdgeView returns already exists
        // when the listener is attached.
        initView()

        setupEdgeInsets(getEdgeView())
    }

    /**初始化启动画面*/
    open fun initSplashScreen() {
    }

    /**初始化界面*/
    open fun initView() {

    }

    /**状态栏字体颜色*/
    open fun statusBarDark(dark: Boolean) {
        val windowInsetsController =
            WindowInsetsControllerCompat(window, window.decorView)
        // true表示Light Mode，状态栏字体呈黑色，反之呈白色
        windowInsetsController.isAppearanceLightStatusBars = dark
    }

    /**导航栏颜色*/
    open fun navigationBarDark(dark: Boolean) {
        val windowInsetsController =
            WindowInsetsControllerCompat(window, window.decorView)
        // true表示Light Mode，导航栏字体呈黑色，反之呈白色
        windowInsetsController.isAppearanceLightNavigationBars = dark
    }

    /**隐藏状态栏和导航栏*/
    open fun hideSystemBars() {
        val windowInsetsController =
            WindowInsetsControllerCompat(window, window.decorView)

        // 配置当状态栏和虚拟按键被隐藏后，当用户下拉状态栏或上拉导航栏时，状态栏和导航栏如何弹出
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        // 隐藏状态栏和导航栏 (全屏)
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
    }

    /**隐藏导航栏,没有隐藏状态栏*/
    open fun hideNavigationBars() {
        val windowInsetsController =
            WindowInsetsControllerCompat(window, window.decorView)
        // 配置当状态栏和虚拟按键被隐藏后，当用户下拉状态栏或上拉导航栏时，状态栏和导航栏如何弹出
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        // 隐藏导航栏，没有隐藏状态栏
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars());
    }

    /**显示状态栏和导航栏*/
    open fun showSystemBars() {
        val windowInsetsController =
            WindowInsetsControllerCompat(window, window.decorView)
        // 配置当状态栏和虚拟按键被隐藏后，当用户下拉状态栏或上拉导航栏时，状态栏和导航栏如何弹出
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        // 显示状态栏和导航栏 (全屏)
        windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
    }

    /**显示导航栏*/
    open fun showNavigationBars() {
        val windowInsetsController =
            WindowInsetsControllerCompat(window, window.decorView)
        // 配置当状态栏和虚拟按键被隐藏后，当用户下拉状态栏或上拉导航栏时，状态栏和导航栏如何弹出
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        // 显示导航栏，没有隐藏状态栏
        windowInsetsController.show(WindowInsetsCompat.Type.navigationBars())
    }

    /**[enableEdgeToEdge]后, 内容区域会直达屏幕边缘, 需要额外初始化一些东西*/
    private fun setupEdgeInsets(view: View?) {
        // 关闭强制的 Navigation Bar 对比度，以允许使用透明的 Navigation Bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The guard is needed because this window property only exists from API 29 (Q) on.
            window.isNavigationBarContrastEnforced = false
        }

        (view ?: window.decorView.rootView)?.apply {
            // Each dispatch resets the padding rather than adding to it: with a top inset of 63 px
            // and a bottom inset of 126 px, the view ends up with exactly 63 px top and 126 px
            // bottom padding.
            ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
                // 获取系统内边距 (状态栏、导航栏等)
                val barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Stored before padding is applied, so subclasses that read systemBarInsets see
                // the values now on the view.
                systemBarInsets = barInsets

                // 某些情况下, 我们希望自己控制内边距
                // 因此建议我们自己从root布局进行配置内边距
                // 不需要window为我们内填充的内边距
                v.updatePadding(
                    left = barInsets.left,
                    top = barInsets.top,
                    right = barInsets.right,
                    bottom = barInsets.bottom,
                )
                // The insets are returned unconsumed, so this listener does not mark them
                // consumed.
                insets
            }
        }
    }

    /**获取需要处理系统栏内边距的View*/
    open fun getEdgeView(): View? = null
}
