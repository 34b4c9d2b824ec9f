/*
 * Each home data card is put alone into a bare FragmentActivity by show, driven like a user
 * through tap and pick, and checked against what the API client returns for the same request or
 * what SPUtils has stored. tap clears the click throttles and runs the main looper a second ahead
 * before each click, so several taps in one test all register. pick reaches the date picker
 * through TimePickerHelper's static pickerView, which signedApp clears before every test. The
 * countdown test also calls endProcess to check that a fresh card reads the stored values back.
 */
package com.drarotia.launcher.main.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invoke
import com.drarotia.launcher.api.service.ToolsService
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.endProcess
import com.drarotia.launcher.main.home.plugin.widgets.RoundCornerProgress
import com.drarotia.launcher.main.home.plugins1.calendar.PluginCalendar4x2Fragment
import com.drarotia.launcher.main.home.plugins1.calendar.PluginCalendarTime4x2Fragment
import com.drarotia.launcher.main.home.plugins1.countdown.PluginCountDown3X1Fragment
import com.drarotia.launcher.main.home.plugins1.dayword.PluginDayWord4X2Fragment
import com.drarotia.launcher.main.home.plugins1.fortune.PluginFortune4x2Fragment
import com.drarotia.launcher.main.home.plugins1.fortune.mvvm.FortuneService
import com.drarotia.launcher.main.home.plugins1.helper.TimePickerHelper
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale

/** The data cards of the WeTap home (fortune, day word, countdown, calendar), each as ConfigPluginContainer adds it. */
class HomeCardsTest : AppTestBase() {

    /**
     * Runs before every test, so pick can only find a picker opened during the current test.
     */
    @Before
    fun signedApp() {
        // A new process has no date picker open (one left open would take the next pick).
        TimePickerHelper.pickerView = null
    }

    @Test
    fun fortuneCardAsksForTheProfileThenShowsTheServersFortune() {
        // Before any profile is saved the no-data view is shown, and tapping it is what opens the
        // profile dialog that getLatestDialog returns next.
        val card = show(PluginFortune4x2Fragment())
        val noData = card.view<View>(R.id.no_data)
        assertTrue(noData.isShown)

        // The user fills in the profile: a birthday from the picker and a gender.
        tap(noData)
        val dialog = ShadowDialog.getLatestDialog()
        tap(dialog.findViewById<View>(R.id.tv_birth))
        pick(1990, Calendar.MAY, 20)
        tap(dialog.findViewById<View>(R.id.tv_man))
        tap(dialog.findViewById<View>(R.id.save))
        assertFalse(noData.isShown)

        // The stored birthday (default -1) and gender are sent to the fortune service directly, so
        // the expected texts come from the same server answer the card received.
        val birth = SPUtils.getInstance().getLong("fortune_birth", -1)
        val gender = card.getString(R.string.male)
        assertEquals(gender, SPUtils.getInstance().getString("fortune_gender"))
        val fortune = runBlocking { ApiClient.createServiceWithTimeout(FortuneService::class.java).fetchFortune(birth, gender).invoke() }
        assertNotNull(fortune)
        val word = card.view<TextView>(R.id.tv_word)
        // The card fills its text asynchronously, so waitFor polls until the word is non-empty;
        // comparing right after show would see an empty text.
        waitFor { word.text.isNotEmpty() }
        assertEquals(fortune!!.shortcomment, word.text.toString())
        // Each line is the label string followed directly by the server's field, with no separator
        // between them.
        assertEquals(card.getString(R.string.today_fortune) + fortune.all, card.view<TextView>(R.id.tv_fortune).text.toString())
        assertEquals(card.getString(R.string.money_fortune) + fortune.money, card.view<TextView>(R.id.tv_money).text.toString())
    }

    @Test
    fun dayWordCardShowsTheServersSentenceOfTheDay() {
        val card = show(PluginDayWord4X2Fragment())
        val word = card.view<TextView>(R.id.tv_word)
        waitFor { word.text.isNotEmpty() }
        // The service is asked only after the card's text has arrived, and both are expected to
        // carry the same daily word.
        val today = runBlocking {
            ApiClient.createServiceWithTimeout(com.drarotia.launcher.main.home.plugins1.dayword.mvvm.DayWordService::class.java).getDailyWord().invoke()
        }!!
        assertEquals(today.content, word.text.toString())
        assertEquals("——${today.creator}——", card.view<TextView>(R.id.tv_author).text.toString())
    }

    @Test
    fun countdownEditSetsTheTitleAndDaysLeftAndKeepsThemForTheNextStart() {
        val card = show(PluginCountDown3X1Fragment())
        // Before any edit it counts down to the college entrance exam, the next 7 June.
        val exam = Calendar.getInstance().apply {
            // Worked example: a day after 7 June has month JUNE and day at least 7, so the year
            // moves on by one; 6 June keeps the current year; on 7 June itself the card is
            // expected to count to next year's exam.
            if (get(Calendar.MONTH) > Calendar.JUNE || get(Calendar.MONTH) == Calendar.JUNE && get(Calendar.DAY_OF_MONTH) >= 7) add(Calendar.YEAR, 1)
        }
        assertEquals(card.getString(R.string.college_entrance_exam), card.view<TextView>(R.id.title).text.toString())
        // Only the year comes from the calendar; the month and day are fixed in the expected text.
        assertEquals("${exam.get(Calendar.YEAR)}.06.07", card.view<TextView>(R.id.date).text.toString())

        tap(card.view(R.id.edit))
        val dialog = ShadowDialog.getLatestDialog()
        // Without a name nothing is saved and the dialog stays.
        tap(dialog.findViewById<View>(R.id.save))
        assertTrue(dialog.isShowing)
        assertEquals("", SPUtils.getInstance().getString("count_down_message"))
        // The name is set before the date; pick then sets the picker opened by tapping tv_date to
        // ten days ahead and confirms it, and save closes the dialog.
        dialog.findViewById<EditText>(R.id.et_name)!!.setText("Road trip")
        tap(dialog.findViewById<View>(R.id.tv_date))
        val target = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 10) }
        pick(target.get(Calendar.YEAR), target.get(Calendar.MONTH), target.get(Calendar.DAY_OF_MONTH))
        tap(dialog.findViewById<View>(R.id.save))
        assertFalse(dialog.isShowing)

        // Reads the title, date and days-left texts as one list, so the same check runs on the
        // first card and on the card made after endProcess.
        val shown = { c: PluginCountDown3X1Fragment ->
            listOf(R.id.title, R.id.date, R.id.count_down).map { c.view<TextView>(it).text.toString() }
        }
        val date = SimpleDateFormat("yyyy.MM.dd").format(target.time)
        // Whole days left: the picked day keeps the time of day of the pick, so a moment later it
        // is just under 10 days away (9, or 10 across a daylight-saving change).
        val daysLeft = { ((SPUtils.getInstance().getLong("count_down_date") - System.currentTimeMillis()) / 86_400_000).toString() }
        // daysLeft is recomputed at each check, so it follows the clock at that moment; the
        // division truncates, so 9.99 days left gives "9".
        assertEquals(listOf("Road trip", date, daysLeft()), shown(card))
        assertTrue(daysLeft() in setOf("9", "10"))

        // The next start (a new process) reads the same countdown back.
        endProcess()
        // After endProcess the new card's title, date and count have to come from what was stored
        // before.
        assertEquals(listOf("Road trip", date, daysLeft()), shown(show(PluginCountDown3X1Fragment())))
    }

    @Test
    fun calendarCardShowsTodaysLunarDateFromTheServer() {
        val card = show(PluginCalendar4x2Fragment())
        val nongli = card.view<TextView>(R.id.nongli)
        val lunar = card.getString(R.string.str_lunar_calendar)
        // The lunar text appears asynchronously, so the wait is for its lunar-label prefix rather
        // than any text.
        waitFor { nongli.text.startsWith(lunar) }
        val yinli = runBlocking { ApiClient.createService(ToolsService::class.java).getHuangLi().invoke() }!!.yinli
        // The server's "Month 1 Day 5" shows without its first six characters: "Lunar 1 Day 5".
        assertEquals(lunar + yinli.removePrefix("Month "), nongli.text.toString())
    }

    @Test
    fun calendarCardNamesTodaysWeekDayWhereTheWeekStartsOnMonday() {
        val locale = Locale.getDefault()
        // The default locale is saved and restored in finally, so later tests keep their locale
        // even when an assertion fails.
        Locale.setDefault(Locale.GERMANY)
        try {
            // The refresh runs after the switch to GERMANY and before the card is shown.
            SystemService.getInstance().timeService.refresh()
            val card = show(PluginCalendar4x2Fragment())
            // The card's week list starts on Monday.
            val today = card.resources.getStringArray(R.array.weeks_ext)[(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7]
            // The week text doubles as the failure message, and only its end after a space is
            // checked.
            assertTrue(card.view<TextView>(R.id.week).text.toString(), card.view<TextView>(R.id.week).text.endsWith(" $today"))
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun calendarTimeCardOffersTheLocationPermissionWhileItIsNotGiven() {
        val card = show(PluginCalendarTime4x2Fragment())
        // Nothing in this test grants location, so the permission view is expected to be shown.
        assertTrue(card.view<View>(R.id.permission).isShown)
    }

    @Test
    fun notificationCardDrawsItsProgressWithoutAThemeBackground() {
        // The progress is measured and laid out at exactly 200 by 100 inside a plain frame, then
        // drawn into a bitmap of the same size so single pixels can be read.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { started += it }.setup().visible().get()
        val progress = RoundCornerProgress(activity)
        val frame = FrameLayout(activity).apply { addView(progress, 200, 100) }
        frame.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        frame.layout(0, 0, 200, 100)
        progress.setCurrentValue(100)
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        // Pixel (100, 1) is the horizontal middle one row below the top; alpha 255 there means the
        // stroke is fully opaque.
        frame.draw(Canvas(bitmap))
        // A full progress strokes the whole outline, the middle of the top edge included.
        assertEquals(255, Color.alpha(bitmap.getPixel(100, 1)))
    }

    /**
     * commitNow attaches the card synchronously and the idle runs its posted work, so the card's
     * view exists when it is returned; each controller is recorded in started.
     */
    private fun <F : Fragment> show(card: F): F {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).also { started += it }.setup().visible()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, card).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return card
    }

    /**
     * Throws when the id is missing from the card's view instead of returning null.
     */
    private fun <V : View> Fragment.view(id: Int): V = requireView().findViewById(id)!!

    /** Sets the shown date picker (TimePickerHelper's) and confirms. */
    private fun pick(year: Int, month: Int, day: Int) {
        // Fails if no picker is stored or its dialog is not showing, so pick must follow the tap
        // that opens the picker.
        val picker = TimePickerHelper.pickerView!!
        assertTrue(picker.mDialog!!.isShowing)
        // The DatePicker is found by a depth-first search of the content container, so pick does
        // not depend on how the layout nests it.
        picker.contentContainer.datePicker()!!.updateDate(year, month, day)
        tap(picker.contentContainer.findViewById<View>(com.bigkoo.pickerview.R.id.btnSubmit))
    }

    /**
     * Returns the view itself when it is a DatePicker, otherwise the first match among its
     * children in order, and null for a non-group view.
     */
    private fun View.datePicker(): DatePicker? =
        this as? DatePicker ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).datePicker() } }

    private fun tap(view: View?) {
        isThrottled(0)
        isFastClick(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // performClick returns true only when a click listener handled the tap, so a tap on a view
        // without one fails here.
        assertTrue(view!!.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }
}
