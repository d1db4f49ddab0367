/*
 * Shows a five-column grid of menu entries passed in through the fragment arguments and, when a
 * NewFuncTipEvent arrives, floats a tooltip popup beside the entry whose name matches a fixed
 * literal. create stores the menu list in the Bundle. onCreateView builds the RecyclerView and
 * registers with EventBus, and onViewCreated then attaches a MenuAdapter over the same list. The
 * event handler reads the list again to find the column, asks the adapter for the item's screen
 * position and gravity, and shows the popup for up to three seconds. onDestroyView unregisters and
 * dismisses a popup that was shown.
 */
package com.zalralio.h_doctor.ui.home.channel.recommend

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalralio.h_doctor.PreferenceStore
import com.zalralio.h_doctor.adapter.MenuAdapter
import com.zalralio.h_doctor.bean.NewFuncTipEvent
import com.zalralio.h_doctor.constant.PreferenceKeys
import com.zalralio.h_doctor.models.AppMenuResponse
import app.util.DisplayUtils
import de.greenrobot.event.EventBus

import net.milazo.app.R

class QuickNaviFragment : Fragment() {
    private var recyclerView: RecyclerView? = null
    /**
     * Assigned only when the popup was actually shown, so onDestroyView has something to dismiss;
     * it stays null otherwise.
     */
    private var tipPopup: PopupWindow? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        EventBus.getDefault().register(this)
        context?.let {
            recyclerView = RecyclerView(requireContext())
            // Five spans, matching the divisor of 5 used to place the tooltip in
            // onEventMainThread.
            recyclerView!!.layoutManager = GridLayoutManager(recyclerView!!.context, 5)
            recyclerView!!.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            return recyclerView
        } ?: return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        tipPopup?.dismiss()
        tipPopup = null
    }

    /**
     * EventBus delivers this on the main thread because of the onEventMainThread naming
     * convention, and only while the view exists, between register and unregister.
     */
    fun onEventMainThread(event: NewFuncTipEvent) {
        var startX = 0
        // Cell width is the screen width minus 14dp padding on both sides, split five ways; for
        // example a 1080px screen where 14dp is 42px gives (1080 - 84) / 5 = 199.2px.
        val itemW: Float = (DisplayUtils.getScreenWidth(activity) - DisplayUtils.dpToPx(14) * 2) * 1.0f / 5
        val arguments = arguments
        if (arguments != null) {
            val menus = arguments.getParcelableArrayList<AppMenuResponse.Menu>(DATA_KEY)
            if (menus != null) {
                var position = 0
                val iterator = menus.iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        break
                    }
                    val menu = iterator.next()
                    // Only the first matching entry counts, and position is its zero-based index
                    // across the whole list; index 7 gives column 2, so startX = (int)(2 * 199.2)
                    // + 42 = 440.
                    if (menu.name.equals("新功能")) {
                        val column = position % 5
                        startX = (column * itemW).toInt() + DisplayUtils.dpToPx(14)
                        break
                    }
                    position++
                }
            }
        }
        // startX stays 0 when there are no arguments, no list or no match. A match always adds the
        // left padding, so even column 0 yields a positive value.
        if (startX == 0) {
            return
        }
        val mm = (recyclerView?.adapter as MenuAdapter).getNewFuncItemPopGravity()
        // The layout is chosen from the adapter's gravity: TOP uses the layout with the angle at
        // the bottom.
        val inflate = layoutInflater.inflate(if (mm == Gravity.TOP) R.layout.dialog_newfunc_tip_bottangle else R.layout.dialog_newfunc_tip_topangle, null)
        val p = PopupWindow(inflate, -2, -2)
        p.isOutsideTouchable = true
        p.isFocusable = false
        p.setBackgroundDrawable(BitmapDrawable())
        p.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        p.setOnDismissListener {
            // Any dismissal, whether by outside touch, the timer or onDestroyView, stores state 2
            // under the tip key.
            PreferenceStore.setSInt(PreferenceKeys.NAVI_NEW_FUNC_TIP_STATE_KEY, 2)
        }
        val position = (recyclerView?.adapter as MenuAdapter).getNewFuncItemPos()
        // The tip is shown only when the adapter reports a location with a non-zero x. Its y is
        // raised by 19dp when the tip sits above the item.
        if (position != null && position[0] != 0) {
            val tempXX = (startX - DisplayUtils.dpToPx(11))
            val tempYY = position[1] - (if (mm == Gravity.TOP) DisplayUtils.dpToPx(19) else 0)
            p.showAtLocation(recyclerView, 0, tempXX, tempYY)
            tipPopup = p
        }

        // The three-second timer is posted even when the popup was never shown, in which case
        // isShowing is false and nothing happens.
        recyclerView?.postDelayed({
            if (p.isShowing) {
                p.dismiss()
            }
        }, 3 * 1000L)
    }

    companion object factory {
        private const val DATA_KEY: String = "DATA"

        /**
         * A null list stores a null entry, so onViewCreated sets no adapter and the event handler
         * finds no match.
         */
        fun create(menus: List<AppMenuResponse.Menu>?): QuickNaviFragment {
            return QuickNaviFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(DATA_KEY, menus?.let { ArrayList(it) })
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        if (arguments != null && recyclerView != null) {
            recyclerView!!.adapter = arguments.getParcelableArrayList<AppMenuResponse.Menu>(DATA_KEY)?.let { MenuAdapter(it) }
        }
    }
}
