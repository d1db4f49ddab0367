/*
 * Draws a theme-supplied divider drawable between RecyclerView children and reserves room for it
 * in each item's offsets. The orientation decides the case. Vertical lists get a line under each
 * item, inset by paddingHorizontal and skipped for some view types and for header rows. Horizontal
 * lists get a strip at the right edge of every item. getItemOffsets and onDraw must agree on which
 * items carry a divider, and both go through shouldDrawDivider in the vertical case.
 */
package com.zalralio.h_doctor.ui.home

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.State
import kotlin.math.roundToInt

class DividerItemDecoration(
  context: Context,
  orientation: Int,
  private var paddingHorizontal: Int
) : ItemDecoration() {
  /**
   * Holds the theme's listDivider, which is null when the theme defines none; while it is null, no
   * offsets are reserved and nothing is drawn.
   */
  private var divider: Drawable?
  /**
   * Current orientation. Either [.HORIZONTAL] or [.VERTICAL].
   */
  private var orientation: Int = 0

  /**
   * Scratch rect reused for every child. The draw loops fill it before each drawBottomDivider
   * call, which reads its bottom edge.
   */
  private val mBounds: Rect = Rect()

  /**
   * Sets the orientation for this divider. This should be called if
   * [RecyclerView.LayoutManager] changes orientation.
   *
   * @param orientation [.HORIZONTAL] or [.VERTICAL]
   */
  fun setOrientation(orientation: Int) {
    // Any value other than the two constants throws IllegalArgumentException, so orientation only
    // ever holds one of them.
    require(!(orientation != HORIZONTAL && orientation != VERTICAL)) { "Invalid orientation. It should be either HORIZONTAL or VERTICAL" }
    this.orientation = orientation
  }

  /**
   * Sets the [Drawable] for this divider.
   *
   * @param drawable Drawable that should be used as a divider.
   */
  fun setDrawable(drawable: Drawable) {
    divider = drawable
  }

  override fun onDraw(
    c: Canvas,
    parent: RecyclerView,
    state: State
  ) {
    // Without a layout manager there are no laid-out children to decorate.
    if (parent.layoutManager == null || divider == null) {
      return
    }
    if (orientation == VERTICAL) {
      drawVertical(c, parent)
    } else {
      drawHorizontal(c, parent)
    }
  }

  private fun drawVertical(
    canvas: Canvas,
    parent: RecyclerView
  ) {
    // Saved here so the padding clip below is undone by the restore after the loop.
    canvas.save()
    val left: Int
    val right: Int

    //noinspection AndroidLintNewApi
    if (parent.clipToPadding) {
      // With clipToPadding, dividers span only the padded content area and are clipped so they
      // never paint into the padding.
      left = parent.paddingLeft
      right = parent.width - parent.paddingRight
      canvas.clipRect(
        left, parent.paddingTop, right,
        parent.height - parent.paddingBottom
      )
    } else {
      left = 0
      right = parent.width
    }
    val childCount = parent.childCount
    for (i in 0 until childCount) {
      val child = parent.getChildAt(i)
      // Bounds include the decoration offsets, so their bottom edge is where the reserved divider
      // space ends.
      parent.getDecoratedBoundsWithMargins(child, mBounds)

      // Without an adapter the item type is unknown, so every child gets a divider
      if (parent.adapter != null) {
        if (shouldDrawDivider(parent, child)) {
          drawBottomDivider(canvas, left, right, child)
        }
      } else {
        drawBottomDivider(canvas, left, right, child)
      }
    }
    canvas.restore()
  }

  private fun drawBottomDivider(
    canvas: Canvas,
    left: Int,
    right: Int,
    child: View
  ) {
    divider?.let {
      // An intrinsic height of -1 means the drawable has no size of its own, so no divider is
      // drawn.
      if (it.intrinsicHeight != -1) {
        // Adding the child's translation keeps the divider with animating items; for example,
        // bounds bottom 300, translationY 12.4 and height 2 give bottom 312, top 310.
        val bottom: Int = mBounds.bottom + child.translationY.roundToInt()
        val top: Int = bottom - it.intrinsicHeight
        it.setBounds(left + paddingHorizontal, top, right - paddingHorizontal, bottom)
        it.draw(canvas)
      }
    }
  }


  private fun drawHorizontal(
    canvas: Canvas,
    parent: RecyclerView
  ) {
    canvas.save()
    val top: Int
    val bottom: Int

    //noinspection AndroidLintNewApi
    if (parent.clipToPadding) {
      top = parent.paddingTop
      bottom = parent.height - parent.paddingBottom
      canvas.clipRect(
        parent.paddingLeft, top,
        parent.width - parent.paddingRight, bottom
      )
    } else {
      top = 0
      bottom = parent.height
    }
    val childCount = parent.childCount
    for (i in 0 until childCount) {
      val child = parent.getChildAt(i)
      parent.layoutManager!!.getDecoratedBoundsWithMargins(child, mBounds)
      // For example, bounds right 200, translationX 0 and intrinsic width 3 put the divider
      // between x 197 and 200, at full height.
      val right: Int = mBounds.right + child.translationX.roundToInt()
      val left: Int = right - divider!!.intrinsicWidth
      divider!!.setBounds(left, top, right, bottom)
      divider!!.draw(canvas)
    }
    canvas.restore()
  }

  /**
   * Vertical lists reserve intrinsicHeight below an item only when shouldDrawDivider allows it,
   * matching what drawVertical paints. Horizontal lists reserve intrinsicWidth on the right of
   * every item.
   */
  override fun getItemOffsets(
    outRect: Rect, view: View,
    parent: RecyclerView, state: State
  ) {
    if (divider == null) {
      outRect.set(0, 0, 0, 0)
    } else if (orientation == VERTICAL) {
      if (shouldDrawDivider(parent, view)) {
        outRect.set(0, 0, 0, divider?.intrinsicHeight ?: 0)
      } else {
        outRect.set(0, 0, 0, 0)
      }
    } else {
      outRect.set(0, 0, divider?.intrinsicWidth ?: 0, 0)
    }
  }

  private fun shouldDrawDivider(
    parent: RecyclerView,
    child: View
  ): Boolean {
    // Reads the view type at the child's adapter position, so it must only be called while an
    // adapter is attached.
    val itemViewType =
      parent.adapter!!.getItemViewType(parent.getChildAdapterPosition(child))
    val TYPE_NO_IMAGE_NEWS = 5
    val TYPE_NO_IMAGE_NEWS_NO_VALUE = 6
    // View types 1, 5 and 6 never get a divider.
    when (itemViewType) {
      1,
      TYPE_NO_IMAGE_NEWS,
      TYPE_NO_IMAGE_NEWS_NO_VALUE -> return false
    }
    // Header views never get a divider
    if (parent.adapter is MultiItemAdapter) {
      val headerCount = (parent.adapter as MultiItemAdapter).headerLayoutCount
      // For example, with 2 headers, positions 0 and 1 return false and position 2 falls through
      // to true.
      if (headerCount > 0 && parent.getChildAdapterPosition(child) < headerCount) {
        return false
      }
    }
    return true
  }

  companion object {
    /**
     * Horizontal divider will be used when the [RecyclerView] is scrolling horizontally.
     */
    const val HORIZONTAL: Int = LinearLayoutManager.HORIZONTAL

    /**
     * Vertical divider will be used when the [RecyclerView] is scrolling vertically.
     */
    const val VERTICAL: Int = LinearLayoutManager.VERTICAL

    private val ATTRS = intArrayOf(android.R.attr.listDivider)

    private val TAG = "DividerItem"
  }

  /**
   * Reading the drawable here means a theme without listDivider leaves divider null until
   * setDrawable is called.
   */
  init {
    val array: TypedArray = context.obtainStyledAttributes(ATTRS)
    divider = array.getDrawable(0)
    array.recycle()
    setOrientation(orientation)
  }
}
