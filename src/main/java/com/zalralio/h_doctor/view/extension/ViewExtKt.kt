/*
 * Kotlin extension and top-level helpers for views and screens: click debouncing, dp/px
 * conversion, formatting a time range, Glide image loading, a reflective ViewPager2 drag tweak and
 * activity launches. Every launch helper follows one pattern. It builds an Intent for the reified
 * type T and attaches a whole Bundle, one Bundle nested under a key, or string pairs. It then
 * starts the Intent from the receiver, the fragment's host activity, ActivityUtils' top activity
 * or an ActivityResultLauncher. Launchers come from kRegisterForActivityResult and must exist
 * before kStartActivityForResult is called.
 */
@file:JvmName("ViewExtKt")

package com.zalralio.h_doctor.view.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IntRange
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.dsladapter.getDpi
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zalralio.h_doctor.AppConfig
import com.zalralio.h_doctor.util.DateUtil
import net.milazo.app.R
import java.util.Calendar

/**
 * Zero-pads single digits for the date strings below, so 7 becomes "07" and 12 stays "12".
 */
private fun twoDigit(num: Int): String {
    return if (num < 10) "0$num" else "$num"
}

//按钮防快速点击
fun View.applySingleDebouncing(listener: View.OnClickListener?) {
    // Wraps this one view in an array because ClickUtils takes a batch of views; the listener may
    // be null.
    ClickUtils.applySingleDebouncing(
        arrayOf(this),
        listener
    )
}

/**
 * Both conversions delegate to SizeUtils and return whole pixel or dp counts as Int.
 */
fun dp2px(dpValue: Float): Int {
    return SizeUtils.dp2px(dpValue)
}

fun px2dp(pxValue: Float): Int {
    return SizeUtils.px2dp(pxValue)
}

/**
 * Returns true only when AppConfig.versionCode is exactly 1; no other state is read here.
 */
fun isLogin(): Boolean{
    return AppConfig.versionCode == 1
}

fun EditText.getTextWithOutNull(): String {
    val text = this.text
    // Null or empty text gives ""; otherwise the text is trimmed, so whitespace-only input also
    // ends up as "".
    return if (TextUtils.isEmpty(text)) "" else text.toString().trim()
}

/**
 * Formats two epoch timestamps as a range in the default time zone; each must have 10 digits
 * (seconds) or 13 digits (milliseconds), and any other length returns "".
 */
fun translateDate(time1: Long, time2: Long): String{
    if ((time1.toString().length !=10 && time1.toString().length !=13) || (time2.toString().length !=10 && time2.toString().length !=13))
        return ""
    var mT1 = time1
    // Ten-digit values are seconds, so they are scaled to milliseconds before dates are built.
    if (time1.toString().length ==10)
        mT1*=1000
    var mT2 = time2
    if (time2.toString().length ==10)
        mT2*=1000
    val  nowYear = DateUtil.getYear(TimeUtils.getNowDate())
    // One Calendar is reused for both ends, so every field of the first time must be read before
    // calendar.time is reassigned.
    val calendar = Calendar.getInstance()
    calendar.time = TimeUtils.millis2Date(mT1)

    val year1 = calendar.get(Calendar.YEAR)
    val month1 = calendar.get(Calendar.MONTH) + 1
    val day1 = calendar.get(Calendar.DAY_OF_MONTH)
    val hour1 = calendar.get(Calendar.HOUR_OF_DAY)
    // second1 and second2 hold Calendar.MINUTE, which is printed after the colon.
    val second1 = calendar.get(Calendar.MINUTE)
    calendar.time = TimeUtils.millis2Date(mT2)
    val year2 = calendar.get(Calendar.YEAR)
    val month2 = calendar.get(Calendar.MONTH) + 1
    val day2 = calendar.get(Calendar.DAY_OF_MONTH)
    val hour2 = calendar.get(Calendar.HOUR_OF_DAY)
    val second2 = calendar.get(Calendar.MINUTE)
    // The shortened forms without a year apply only when both ends fall in the current year.
    if (year1 == year2 && year1 == nowYear && year2 == nowYear) {
        // On the same day, a start of 9:05 and an end of 10:30 give "MM.dd 09:05-10:30"; on
        // different days the end date is repeated, as "MM.dd 09:05-MM.dd 10:30".
        if (month1 == month2 && day1 == day2)
            return "${twoDigit(month1)}.${twoDigit(day1)} ${twoDigit(hour1)}:${twoDigit(second1)}-${twoDigit(hour2)}:${twoDigit(second2)}"
        else
            return "${twoDigit(month1)}.${twoDigit(day1)} ${twoDigit(hour1)}:${twoDigit(second1)}-${twoDigit(month2)}.${twoDigit(day2)} ${twoDigit(hour2)}:${twoDigit(second2)}"
    }
    // If either end lies outside the current year, both ends carry the year, as yyyy.MM.dd
    // HH:mm-yyyy.MM.dd HH:mm.
    return "$year1.${twoDigit(month1)}.${twoDigit(day1)} ${twoDigit(hour1)}:${twoDigit(second1)}-" +
            "$year2.${twoDigit(month2)}.${twoDigit(day2)} ${twoDigit(hour2)}:${twoDigit(second2)}"
}

fun TextView.setMedium() {
    // Simulates a medium weight by stroking the glyph outlines 0.7 px on top of the fill, keeping
    // the same typeface.
    paint.style = Paint.Style.FILL_AND_STROKE
    paint.strokeWidth = 0.7f
}

//防快速点击
fun View.applySingleDebouncing(@IntRange(from = 0) interval: Long, listener: View.OnClickListener?) {
    // Same as the one-argument overload but with an explicit debounce window in milliseconds,
    // which must be zero or more.
    ClickUtils.applySingleDebouncing(
        arrayOf(this),
        interval,
        listener
    )
}

/**
 * Shared, reassignable tag key; tags set before it changes stay under the old key and are not
 * found under the new one.
 */
var mStatTagId = R.id.mark

fun View.setStatTag(tag: Any) {
    // The keyed tag leaves the view's plain setTag value untouched.
    setTag(mStatTagId, tag)
}

//通过反射放大 ViewPager2 内部 RecyclerView 的滑动阈值，降低拖动灵敏度
fun ViewPager2.reduceDragSensitivity() {
    // Reads ViewPager2's private RecyclerView field by reflection; if the field name does not
    // exist, getDeclaredField throws NoSuchFieldException.
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true
    val recyclerView = recyclerViewField.get(this) as RecyclerView
    val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlopField.isAccessible = true
    val touchSlop = touchSlopField.get(recyclerView) as Int
    // Quadruples the drag threshold, so 8 px becomes 32 px; each further call multiplies it again,
    // so call it once per pager.
    touchSlopField.set(recyclerView, touchSlop * 4)
}

@JvmOverloads
fun ImageView.loadRoundCornerCenterCropPic(url: String?, radius: Int = 4) {

    // The radius is multiplied by getDpi(this) when that is non-zero, so a radius of 4 with a
    // factor of 3 becomes 12.
    var mRadius = radius
    if (getDpi(this) != 0) mRadius *= getDpi(this)
    // A null url loads the placeholder drawable itself; CenterCrop runs before RoundedCorners, so
    // the corners are cut on the cropped bitmap.
    Glide.with(this).load(url ?: R.drawable.ic_placeholder).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder).transform(
        MultiTransformation(
            CenterCrop(),
            RoundedCorners(mRadius)
        )
    ).into(this)
}

fun ImageView.loadImage(url: String?) {
    // A null url skips the load entirely and leaves whatever the view already shows.
    url?.let {
        Glide.with(this).load(it).into(this)
    }
}

fun ImageView.loadImage(resourceId: Int?) {
    resourceId?.let {
        Glide.with(this).load(resourceId).into(this)
    }
}

/**
 * view
 */
inline fun <reified T : Activity> View.kStartActivity() {
    // The View variants start from the view's context; because T is reified, its class is known at
    // the call site.
    context.startActivity(Intent(context, T::class.java))
}

inline fun <reified T : Activity> View.kStartActivity(bundle: Bundle) {
    val intent = Intent(context, T::class.java)
    // putExtras copies each bundle entry to the intent's top level, while the key overload nests
    // the whole bundle under one key.
    intent.putExtras(bundle)
    context.startActivity(intent)
}

inline fun <reified T : Activity> View.kStartActivity(key: String, bundle: Bundle?) {
    val intent = Intent(context, T::class.java)
    intent.putExtra(key, bundle)
    context.startActivity(intent)
}

inline fun <reified T : Activity> View.kStartActivity(vararg pair: Pair<String, String>) {
    val intent = Intent(context, T::class.java)
    // map is used only for its side effect; when keys repeat, the later pair overwrites the
    // earlier one.
    pair.map { intent.putExtra(it.first, it.second) }
    context.startActivity(intent)
}

inline fun <reified T : Activity> Fragment.kStartActivity() {
    // The Fragment variants do nothing when the fragment is not attached, since activity is then
    // null.
    if (activity != null) {
        startActivity(Intent(activity, T::class.java))
    }
}

inline fun <reified T : Activity> Fragment.kStartActivity(bundle: Bundle) {
    if (activity != null) {
        val intent = Intent(activity, T::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}

inline fun <reified T : Activity> Fragment.kStartActivity(key: String, bundle: Bundle?) {
    if (activity != null) {
        val intent = Intent(activity, T::class.java)
        intent.putExtra(key, bundle)
        startActivity(intent)
    }
}

inline fun <reified T : Activity> Fragment.kStartActivity(vararg pair: Pair<String, String>) {
    if (activity != null) {
        val intent = Intent(activity, T::class.java)
        pair.map { intent.putExtra(it.first, it.second) }
        startActivity(intent)
    }
}

inline fun <reified T : Activity> Activity.kStartActivity() {
    startActivity(Intent(this, T::class.java))
}

inline fun <reified T : Activity> Activity.kStartActivity(bundle: Bundle) {
    val intent = Intent(this, T::class.java)
    intent.putExtras(bundle)
    startActivity(intent)
}

inline fun <reified T : Activity> Activity.kStartActivity(key: String, bundle: Bundle?) {
    val intent = Intent(this, T::class.java)
    intent.putExtra(key, bundle)
    startActivity(intent)
}

inline fun <reified T : Activity> Activity.kStartActivity(vararg pair: Pair<String, String>) {
    val intent = Intent(this, T::class.java)
    pair.map { intent.putExtra(it.first, it.second) }
    startActivity(intent)
}

inline fun <reified T : Activity> Context.kStartActivity() {
    startActivity(Intent(this, T::class.java))
}

inline fun <reified T : Activity> Context.kStartActivity(bundle: Bundle) {
    val intent = Intent(this, T::class.java)
    intent.putExtras(bundle)
    startActivity(intent)
}

inline fun <reified T : Activity> Context.kStartActivity(key: String, bundle: Bundle?) {
    // This overload and the pair overload below launch from ActivityUtils' top activity rather
    // than the receiver, and do nothing when there is none.
    ActivityUtils.getTopActivity()?.run {
        val intent = Intent(this, T::class.java)
        intent.putExtra(key, bundle)
        startActivity(intent)
    }
}

inline fun <reified T : Activity> Context.kStartActivity(vararg pair: Pair<String, String>) {
    ActivityUtils.getTopActivity()?.run {
        val intent = Intent(this, T::class.java)
        pair.map { intent.putExtra(it.first, it.second) }
        startActivity(intent)
    }
}

/**
 * Must be called before the activity or fragment reaches STARTED, as the Activity Result API
 * requires; the returned launcher is what kStartActivityForResult uses.
 */
fun AppCompatActivity.kRegisterForActivityResult(callBack: (ActivityResult) -> Unit): ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { callBack(it) }


fun Fragment.kRegisterForActivityResult(callBack: (ActivityResult) -> Unit): ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { callBack(it) }

inline fun <reified T : AppCompatActivity> AppCompatActivity.kStartActivityForResult(
    launcher: ActivityResultLauncher<Intent>,
    vararg pair: Pair<String, String>
) {
    val intent = Intent(this, T::class.java)
    pair.map { intent.putExtra(it.first, it.second) }
    // The result arrives in the callBack given to kRegisterForActivityResult that created this
    // launcher.
    launcher.launch(intent)
}

inline fun <reified T : AppCompatActivity> AppCompatActivity.kStartActivityForResult(
    launcher: ActivityResultLauncher<Intent>,
    bundle: Bundle
) {
    val intent = Intent(this, T::class.java)
    intent.putExtras(bundle)
    launcher.launch(intent)
}

inline fun <reified T : Activity> Activity.kStartActivityForResult(
    launcher: ActivityResultLauncher<Intent>,
    vararg pair: Pair<String, String>
) {
    val intent = Intent(this, T::class.java)
    pair.map { intent.putExtra(it.first, it.second) }
    launcher.launch(intent)
}

inline fun <reified T : Activity> Fragment.kStartActivityForResult(
    launcher: ActivityResultLauncher<Intent>,
    vararg pair: Pair<String, String>
) {
    // Builds the Intent from the fragment's host activity.
    val intent = Intent(activity, T::class.java)
    pair.map { intent.putExtra(it.first, it.second) }
    launcher.launch(intent)
}

/**
 * The receiver-less variants launch from ActivityUtils' top activity and silently do nothing when
 * no activity is on top.
 */
inline fun <reified T : Activity> kStartActivity(key: String, bundle: Bundle?) {
    ActivityUtils.getTopActivity()?.run {
        val intent = Intent(this, T::class.java)
        intent.putExtra(key, bundle)
        startActivity(intent)
    }
}

inline fun <reified T : Activity> kStartActivity(bundle: Bundle) {
    ActivityUtils.getTopActivity()?.run {
        val intent = Intent(this, T::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}

inline fun <reified T : Activity> kStartActivity() {
    ActivityUtils.getTopActivity()?.run {
        startActivity(Intent(this, T::class.java))
    }
}

inline fun <reified T : Activity> kStartActivity(vararg pair: Pair<String, String>) {
    ActivityUtils.getTopActivity()?.run {
        val intent = Intent(this, T::class.java)
        pair.map { intent.putExtra(it.first, it.second) }
        startActivity(intent)
    }
}
