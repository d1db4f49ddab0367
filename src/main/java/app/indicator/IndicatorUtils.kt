/*
 * Pixel helpers for the indicator: dp2px scales by the system density, and the coordinate methods
 * place each slider center.
 */
package app.indicator

import android.content.res.Resources
import app.indicator.option.IndicatorOptions

object IndicatorUtils {
    /**
     * dp转px
     */
    @JvmStatic
    fun dp2px(dpValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        // Adding 0.5 rounds to nearest; for example, 10dp at density 2.75 gives 28.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 计算滑块X方向的中心
     */
    fun getCoordinateX(indicatorOptions: IndicatorOptions, maxDiameter: Float, index: Int): Float {
        // For example, a diameter of 8, a width of 8, a gap of 4 and index 2 give 4 + 12 * 2 = 28.
        return maxDiameter / 2 + (indicatorOptions.normalSliderWidth + indicatorOptions.sliderGap) * index
    }

    /**
     * 计算滑块Y方向的中心
     */
    fun getCoordinateY(maxDiameter: Float): Float {
        return maxDiameter / 2
    }
}
