/*
 * Shows a calendar of follow-up reservations alongside a list of reservation messages for one day.
 * initView wires the views and seeds the list with a header item. It then builds the calendar
 * adapter and month pager and sends two server requests: one for the current day's messages and
 * one for the days to mark. Paging to another month re-requests the marks, tapping a day
 * re-requests the messages, and the filter popup changes the shared filterType and re-issues both
 * requests. Each response callback either replaces the adapter's mark map or rebuilds the message
 * list. It posts a SilenceLoginEvent when the server answers ack 1 with error code 12, and shows a
 * toast when the transport fails.
 */
package com.zalralio.h_doctor.ui.calendar

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.zalralio.h_doctor.adapter.PatientMessageAdapter
import com.zalralio.h_doctor.bean.SilenceLoginEvent
import com.zalralio.h_doctor.models.LYHGetPatientReserveCalendarRequest
import com.zalralio.h_doctor.models.LYHGetPatientReserveCalendarResponse
import com.zalralio.h_doctor.models.LYHGetPatientReserveMessageRequest
import com.zalralio.h_doctor.models.LYHGetPatientReserveMessageResponse
import com.zalralio.h_doctor.models.LYHPatientDynamicMessageItem
import com.zalralio.h_doctor.net.HttpsRequestUtils
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity
import com.zalralio.h_doctor.util.DateUtils
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.util.LogUtils
import app.util.DisplayUtils
import com.zalralio.h_doctor.util.StringUtils
import com.zalralio.h_doctor.view.PatientInfoPopup
import com.zalralio.h_doctor.view.calendar.CalendarMarkStore
import com.zalralio.h_doctor.view.calendar.component.CalendarAdapter
import com.zalralio.h_doctor.view.calendar.component.CalendarAttr
import com.zalralio.h_doctor.view.calendar.model.CalendarDate
import com.zalralio.h_doctor.view.calendar.view.Calendar
import com.zalralio.h_doctor.view.calendar.view.MonthPager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import de.greenrobot.event.EventBus
import listener.CalendarSelectListener
import net.milazo.app.R

class FollowupCalendarActivity : SimpleBaseActivity() {

    internal var textViewYearDisplay: TextView? = null

    internal var textViewMonthDisplay: TextView? = null

    internal var backToday: TextView? = null

    internal var content: CoordinatorLayout? = null

    internal var monthPager: MonthPager? = null

    internal var rvToDoList: RecyclerView? = null

    internal var scrollSwitch: TextView? = null

    internal var themeSwitch: TextView? = null

    internal var nextMonthBtn: TextView? = null

    internal var lastMonthBtn: TextView? = null

    internal var ivNext: ImageView? = null

    internal var ivPre: ImageView? = null

    /**
     * Re-read from calendarAdapter.pagers on every page selection and indexed by pager position
     * modulo its size.
     */
    private var calendarPagers = ArrayList<Calendar>()
    private var calendarAdapter: CalendarAdapter? = null
    private var calendarSelectListener: CalendarSelectListener? = null
    /**
     * Pager position of the last selected page, written only by onPageSelected.
     */
    private var currentPosition = MonthPager.INITIAL_POSITION
    private var activityContext: Context? = null
    /**
     * Date whose year and month the header shows and from which request date strings are built. It
     * is set to today by initCurrentDate, to a page's seedDate when paging, and to the tapped day
     * on selection.
     */
    private var currentDate: CalendarDate? = null
    /**
     * Makes onWindowFocusChanged reset the calendar to today only on the first focus gain.
     */
    private var focusHandled = false
    private var calendarResponseCount = 0
    /**
     * After setup and after each successful message response, index 0 holds the placeholder header
     * and server items follow it.
     */
    private var messageItems = ArrayList<LYHPatientDynamicMessageItem>()
    private var messageAdapter: PatientMessageAdapter? = null

    var patientInfoShare: PatientInfoPopup? = null
    /**
     * 0 goes with the "全部" label, 1 with "门诊" and 2 with "住院". Both request methods read this
     * field, so it must be assigned before they are called.
     */
    private var filterType = 0
    /**
     * Last tapped day, written only in onSelectDate; once set it stays set, so every later filter
     * change requests messages for that day.
     */
    private var selectedReserveDate: CalendarDate? = null

    override fun initView() {
        super.initView()
        setContentView(R.layout.activity_syllabus)
        activityContext = this
        ivNext = findViewById(R.id.im_next)
        ivPre = findViewById(R.id.im_pre)
        content = findViewById(com.yalantis.ucrop.R.id.content)
        monthPager = findViewById(R.id.calendar_view)
        // 270 dp converted to pixels. onScrollSwitchClick scrolls by this viewHeight when going
        // back to month layout.
        monthPager?.setViewheight(CalendarMarkStore.dpi2px(activityContext, 270f))
        textViewYearDisplay = findViewById(R.id.show_year_view)
        textViewMonthDisplay = findViewById(R.id.show_month_view)
        backToday = findViewById(R.id.back_today_button)
        scrollSwitch = findViewById(R.id.scroll_switch)
        themeSwitch = findViewById(R.id.theme_switch)
        nextMonthBtn = findViewById(R.id.next_month)
        lastMonthBtn = findViewById(R.id.last_month)
        rvToDoList = findViewById(R.id.list)
        rvToDoList?.setHasFixedSize(true)
        rvToDoList?.layoutManager = LinearLayoutManager(this)
        // The adapter is built over messageItems, and every later mutation of that list is
        // followed by a notify call on it.
        messageAdapter = PatientMessageAdapter(this, messageItems)
        // placeholder item rendered as the list header
        val m = LYHPatientDynamicMessageItem()
        m.messageId = 0
        m.content = "header"
        messageItems.add(m)
        rvToDoList?.setAdapter(messageAdapter)
        // The order matters: currentDate must exist before the date string below is built, and
        // calendarAdapter must exist before any response callback dereferences it with !!.
        initCurrentDate()
        initCalendar()
        bindClickListeners()
        // Date string uses unpadded month and day numbers from currentDate, parsed with the
        // "yyyy-MM-dd" pattern.
        getPatientReserveMessageRequest(
            StringUtils.date2TimeStamp("${currentDate?.year}-${currentDate?.month}-${currentDate?.day}", "yyyy-MM-dd")
                .toLong()
        )
        // Milliseconds divided by 1000 gives epoch seconds, the same unit as the hasReserved
        // values that the response handler multiplies by 1000.
        getPatientReserveCalendarRequest(System.currentTimeMillis() / 1000)
    }

    private fun initCalendar() {
        // The listener must be created first because it is passed into the CalendarAdapter
        // constructor below.
        initSelectListener()
        val customDayView = CustomDayView(activityContext, R.layout.custom_day)
        calendarAdapter = CalendarAdapter(activityContext, calendarSelectListener, CalendarAttr.CalendayType.MONTH, customDayView)
        // Starts with an empty mark map, so no day is marked until the first calendar response
        // arrives.
        clearMarkData()
        initMonthPager()
    }

    private fun initCurrentDate() {
        currentDate = CalendarDate()
        // The !! holds because initView looks up both text views before calling this.
        textViewYearDisplay!!.setText("" + currentDate!!.year)
        textViewMonthDisplay!!.setText("" + currentDate!!.month)
    }

    private fun initSelectListener() {
        calendarSelectListener = object : CalendarSelectListener {
            override fun onSelectDate(date: CalendarDate) {
                selectedReserveDate = date
                // The day is stored first so filter clicks can reuse it, then handling goes to the
                // activity's onDateSelected.
                this@FollowupCalendarActivity.onDateSelected(date)
            }

            override fun onSelectOtherMonth(offset: Int) {
                // A tap on a day of a neighbouring month is turned into a pager move by that
                // offset.
                monthPager!!.selectOtherMonth(offset)
            }
        }
    }

    private fun clearMarkData() {
        val markData = HashMap<String, String>()
        calendarAdapter!!.setMarkData(markData)
    }

    private fun initMonthPager() {
        monthPager!!.adapter = calendarAdapter
        monthPager!!.currentItem = MonthPager.INITIAL_POSITION
        // Fades pages as they slide; see applyPageAlpha.
        monthPager!!.setPageTransformer(false) { page, position -> applyPageAlpha(page, position) }
        monthPager!!.addOnPageChangeListener(object : MonthPager.PageChangeListener {
            override fun onPageSelected(position: Int) {
                currentPosition = position
                calendarPagers = calendarAdapter!!.pagers
                // The pager reuses a fixed set of Calendar pages. For example, with three pagers,
                // position 1000 maps to index 1000 % 3 = 1.
                if(calendarPagers[position%calendarPagers.size] is Calendar){
                    val calendar = calendarPagers[position % calendarPagers.size]
                    currentDate = calendar.seedDate
                    textViewYearDisplay!!.setText("" + currentDate!!.year)
                    textViewMonthDisplay!!.setText("" + currentDate!!.month)
                    // Only the marks are re-requested on paging; the message list keeps showing
                    // the previously loaded day.
                    getPatientReserveCalendarRequest(
                        StringUtils.date2TimeStamp(
                            "${currentDate?.year}-${currentDate?.month}-${currentDate?.day}",
                            "yyyy-MM-dd"
                        ).toLong()
                    )
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun applyPageAlpha(page: View, position: Float) {
        // Alpha is the square root of the remaining visibility: position 0 gives 1, position ±0.75
        // gives sqrt(0.25) = 0.5, and ±1 gives 0.
        page.alpha = Math.sqrt((1 - Math.abs(position)).toDouble()).toFloat()
    }

    private fun bindClickListeners() {
        backToday?.setOnClickListener { view -> onBackTodayClick(view) }
        scrollSwitch?.setOnClickListener { view -> onScrollSwitchClick(view) }
        themeSwitch!!.setOnClickListener { view -> onThemeSwitchClick(view) }
        ivNext?.setOnClickListener { view -> onNextMonthClick(view) }
        ivPre?.setOnClickListener { view -> onLastMonthClick(view) }
    }

    @SensorsDataInstrumented
    private fun onBackTodayClick(view: View) {
        onClickBackToDayBtn()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onScrollSwitchClick(view: View) {
        // In week layout the content scrolls by the full month height and switches back to month.
        // Otherwise it scrolls by one cell height and collapses to the week row given by rowIndex.
        if (calendarAdapter!!.calendarType == CalendarAttr.CalendayType.WEEK) {
            CalendarMarkStore.scrollTo(content, rvToDoList, monthPager!!.viewHeight, 200)
            calendarAdapter!!.switchToMonth()
        } else {
            CalendarMarkStore.scrollTo(content, rvToDoList, monthPager!!.cellHeight, 200)
            calendarAdapter!!.switchToWeek(monthPager!!.rowIndex)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onThemeSwitchClick(view: View) {
        // Switches to the focus-day renderer; no path in this class switches back to
        // CustomDayView.
        applyFocusDayRenderer()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onNextMonthClick(view: View) {
        // Moves one page forward from the pager's own currentPosition, which in turn fires
        // onPageSelected and the mark request.
        monthPager!!.setCurrentItem(monthPager!!.currentPosition + 1)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onLastMonthClick(view: View) {
        monthPager!!.setCurrentItem(monthPager!!.currentPosition - 1)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The action label starts as "全部", matching the initial filterType of 0.
        titleView.setText("预约复诊")
        actionView.setText("全部")
        actionView.setOnClickListener { view -> onFilterClick(view) }
    }

    @SensorsDataInstrumented
    private fun onFilterClick(view: View) {
        showFilterPopup()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Updates the header and reloads messages for the tapped day; the marks are not re-requested
     * here.
     */
    private fun onDateSelected(date: CalendarDate) {
        currentDate = date
        textViewYearDisplay!!.setText("" + date.year)
        textViewMonthDisplay!!.setText("" + date.month)
        getPatientReserveMessageRequest(
            StringUtils.date2TimeStamp(
                "${currentDate?.year}-${currentDate?.month}-${currentDate?.day}",
                "yyyy-MM-dd"
            ).toLong()
        )
    }

    /**
     * Moves the calendar view to today and updates the header. It does not change currentDate or
     * send requests, so currentDate may still hold a date from a paged month.
     */
    private fun resetToToday() {
        val today = CalendarDate()
        calendarAdapter!!.notifyDataChanged(today)
        textViewYearDisplay!!.setText("" + today.year)
        textViewMonthDisplay!!.setText("" + today.month)
    }

    /**
     * Replaces the day renderer, refreshes all pages, then refocuses the calendar on today.
     */
    private fun applyFocusDayRenderer() {
        val focusDayView = ThemeDayView(activityContext, R.layout.custom_day_focus)
        calendarAdapter!!.setCustomDayRenderer(focusDayView)
        calendarAdapter!!.notifyDataSetChanged()
        calendarAdapter!!.notifyDataChanged(CalendarDate())
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs once, on the first time the window gains focus.
        if (hasFocus && !focusHandled) {
            resetToToday()
            focusHandled = true
        }
    }

    fun onClickBackToDayBtn() {
        resetToToday()
    }

    private fun showFilterPopup() {
        // The popup is created once and reused; its focus listener dismisses it when its content
        // view loses focus.
        if (patientInfoShare == null) {
            patientInfoShare = PatientInfoPopup(this, FilterClickListener())
            patientInfoShare?.getContentView()?.setOnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    patientInfoShare?.dismiss()
                }
            }
        }
        patientInfoShare?.setFocusable(true)
        // Anchored under actionView, shifted 60 dp left and 10 dp down, converted to pixels.
        patientInfoShare?.showAsDropDown(actionView, DisplayUtils.dpToPx(-60), DisplayUtils.dpToPx(10))
        patientInfoShare?.update()
        // The three labels are set on every show, in the order "全部", "住院", "门诊".
        patientInfoShare?.setData("全部")
        patientInfoShare?.setData2("住院")
        patientInfoShare?.setData3("门诊")
    }

    inner class FilterClickListener : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            // Each branch sets filterType, refreshes marks and messages, dismisses the popup and
            // relabels actionView. Any other view id only records the tracking click.
            when (v.id) {
                R.id.fl_unStar -> {
                    filterType = 1
                    // Messages use the tapped day if there has been one; otherwise they use
                    // currentDate.
                    var reserveDate =
                        if (selectedReserveDate != null) {
                            StringUtils.date2TimeStamp(
                                "${selectedReserveDate?.year}-${selectedReserveDate?.month}-${selectedReserveDate?.day}",
                                "yyyy-MM-dd"
                            ).toLong()
                        } else {
                            StringUtils.date2TimeStamp(
                                "${currentDate?.year}-${currentDate?.month}-${currentDate?.day}",
                                "yyyy-MM-dd"
                            ).toLong()
                        }
                    // Marks are always requested for currentDate, never for selectedReserveDate.
                    getPatientReserveCalendarRequest(StringUtils.date2TimeStamp("${currentDate?.year}-${currentDate?.month}-${currentDate?.day}", "yyyy-MM-dd").toLong())
                    getPatientReserveMessageRequest(reserveDate)
                    patientInfoShare?.dismiss()
                    actionView.setText("门诊")
                }
                R.id.fl_add_consult -> {
                    filterType = 0
                    var reserveDate =
                        if (selectedReserveDate != null) {
                            StringUtils.date2TimeStamp(
                                "${selectedReserveDate?.year}-${selectedReserveDate?.month}-${selectedReserveDate?.day}",
                                "yyyy-MM-dd"
                            ).toLong()
                        } else {
                            StringUtils.date2TimeStamp(
                                "${currentDate?.year}-${currentDate?.month}-${currentDate?.day}",
                                "yyyy-MM-dd"
                            ).toLong()
                        }
                    getPatientReserveCalendarRequest(StringUtils.date2TimeStamp("${currentDate?.year}-${currentDate?.month}-${currentDate?.day}", "yyyy-MM-dd").toLong())
                    getPatientReserveMessageRequest(reserveDate)
                    patientInfoShare?.dismiss()
                    actionView.setText("全部")
                }
                R.id.fl_talk -> {
                    filterType = 2
                    var reserveDate =
                        if (selectedReserveDate != null) {
                            StringUtils.date2TimeStamp(
                                "${selectedReserveDate?.year}-${selectedReserveDate?.month}-${selectedReserveDate?.day}",
                                "yyyy-MM-dd"
                            ).toLong()
                        } else {
                            StringUtils.date2TimeStamp(
                                "${currentDate?.year}-${currentDate?.month}-${currentDate?.day}",
                                "yyyy-MM-dd"
                            ).toLong()
                        }
                    getPatientReserveCalendarRequest(StringUtils.date2TimeStamp("${currentDate?.year}-${currentDate?.month}-${currentDate?.day}", "yyyy-MM-dd").toLong())
                    getPatientReserveMessageRequest(reserveDate)
                    patientInfoShare?.dismiss()
                    actionView.setText("住院")
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Sends filterType and reserveDate with the common request head. On success, it rebuilds the
     * adapter's mark map from the returned reserved days.
     */
    fun getPatientReserveCalendarRequest(reserveDate: Long) {
        val loadRequest = LYHGetPatientReserveCalendarRequest()
        loadRequest.head = AppNavigator.getRequestHead(this)
        loadRequest.filterType = filterType
        loadRequest.reserveDate = reserveDate
        JSON.toJSONString(loadRequest)
        // resultCode 0 means the transport succeeded; the server's own verdict is in
        // responseStatus.ack.
        HttpsRequestUtils.postJson(loadRequest) { resultCode, result, jo ->
            if (resultCode == 0) {
                calendarResponseCount++
                val response = JSON.parseObject(result, LYHGetPatientReserveCalendarResponse::class.java)
                // ack 0 is success. An ack of 1 with errorcode 12 posts a silent-login event, and
                // any other combination is ignored.
                if (response.responseStatus.ack.toInt() == 0) {
                    val markData = HashMap<String, String>()
                    if (response.hasReserved != null) {
                        // Each hasReserved entry is in epoch seconds. It is multiplied by 1000 to
                        // get milliseconds, then formatted with DAY_PATTERN into the key the
                        // adapter matches days by.
                        val markDates = response.hasReserved.map {
                            DateUtils.getTimeCustom(it.toLong() * 1000, DateUtils.DAY_PATTERN)
                        }
                        for (date in markDates) {
                            // Every marked day gets the same value "0"; a day listed twice just
                            // overwrites its own key.
                            markData[date] = "0"
                            LogUtils.d("markData", date)
                        }

                    }
                    // Any exception from invalidating the current page is swallowed, so the new
                    // marks below are still applied.
                    try {
                        calendarAdapter?.invalidateCurrentCalendar()
                    } catch (e: Exception) {
                    }
                    // The whole map is replaced. Marks from an earlier month or filter disappear,
                    // and a null hasReserved clears every mark.
                    calendarAdapter!!.setMarkData(markData)
                    calendarAdapter?.notifyDataSetChanged()
                } else if (response.responseStatus.ack.toInt() == 1 && response.responseStatus.errorcode.toInt() == 12) {
                    EventBus.getDefault().post(SilenceLoginEvent())
                }
            } else {
                // Shown for any non-zero resultCode; calendar marks are left as they were.
                Toast.makeText(applicationContext, "网络错误", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Loads the messages for one day under the current filterType. On success, it rebuilds
     * messageItems as the header followed by the returned items.
     */
    fun getPatientReserveMessageRequest(reserveDate: Long) {
        val loadRequest = LYHGetPatientReserveMessageRequest()
        loadRequest.head = AppNavigator.getRequestHead(this)
        loadRequest.filterType = filterType
        loadRequest.reserveDate = reserveDate
        JSON.toJSONString(loadRequest)
        HttpsRequestUtils.postJson(loadRequest) { resultCode, result, jo ->
            if (resultCode == 0) {
                val response = JSON.parseObject(result, LYHGetPatientReserveMessageResponse::class.java)
                if (response.responseStatus.ack.toInt() == 0) {
                    // The header is re-added right after clearing so it stays at index 0 whatever
                    // the server returns.
                    messageItems.clear()
                    val m = LYHPatientDynamicMessageItem()
                    m.messageId = 0
                    m.content = "header"
                    messageItems.add(m)
                    // Notifies before appending, so a response with null items still leaves a list
                    // showing only the header.
                    messageAdapter?.notifyDataSetChanged()
                    if (response.items != null) {
                        messageItems.addAll(response.items)
                        // The whole response is also passed to the adapter alongside the appended
                        // items.
                        messageAdapter?.response = response
                        messageAdapter!!.notifyDataSetChanged()
                    }
                } else if (response.responseStatus.ack.toInt() == 1 && response.responseStatus.errorcode.toInt() == 12) {
                    EventBus.getDefault().post(SilenceLoginEvent())
                }
            } else {
                // On transport failure the list keeps its previous contents.
                Toast.makeText(applicationContext, "网络错误", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
