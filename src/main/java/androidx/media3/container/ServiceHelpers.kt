/*
 * Gathers small one-call helpers: protobuf size arithmetic and writes for lazy string lists,
 * string building for log and error text, preference writes paired with the default event bus,
 * pixel conversion, and thin forwards to singleton services reached through getInstance(). Methods
 * that take a Companion argument do not read it; the work always goes through the service's
 * getInstance(). Several later helpers forward to earlier ones under other names, so changing an
 * earlier helper changes its aliases too. No state is held here, and each call reads the
 * singletons at call time.
 */
package androidx.media3.container

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.media3.common.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.BaseRequestOptions
import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.DescriptorProtos
import com.google.protobuf.LazyStringList
import com.drarotia.launcher.App
import com.drarotia.launcher.base.EventUpdatePluginShowState
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.floatlyric.FloatLyricWindow
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import io.sentry.android.core.SentryLogcatAdapter
import org.greenrobot.eventbus.EventBus
import java.text.DecimalFormat
import java.util.HashMap

/**
 * Named helpers behind the entry points of [ServiceShortcuts]; callers also use them by these names.
 */
object ServiceHelpers {

/**
 * The getInstance() call runs first and its value is ignored; the result is structural equality,
 * so two nulls compare equal.
 */
fun areLocalAppStringsEqual(companion: LocalAppService.Companion, s1: String?, s2: String?): Boolean {
    LocalAppService.getInstance()
    return s1 == s2
}

fun isNotNull(obj: Any?): Boolean = obj != null

/**
 * Compares with the name from RomUtils.getRomInfo(), which is read again on every call.
 */
fun isRomNamed(s: String): Boolean = s == RomUtils.getRomInfo().name

fun areLocalStringsEqual(s1: String?, s2: String?): Boolean {
    LocalAppService.getInstance()
    return s1 == s2
}

/**
 * Adds the varint length of int1 to the other three sizes, e.g. 100 takes 1 byte and 300 takes 2
 * bytes, so (300, 4, 5, 6) gives 17.
 */
fun computeSizeSum(int1: Int, int2: Int, int3: Int, int4: Int): Int = CodedOutputStream.computeUInt32SizeNoTag(int1) + int2 + int3 + int4

/**
 * getRaw returns the stored element without converting it, so a String is sized as UTF-8 with its
 * length prefix and any other element is treated as a ByteString; i2 is added to that size.
 */
fun computeStringListSize(list: LazyStringList, i: Int, i2: Int): Int =
    list.getRaw(i).let { if (it is String) CodedOutputStream.computeStringSizeNoTag(it) else CodedOutputStream.computeBytesSizeNoTag(it as ByteString) } + i2

/**
 * Writes element i as field number i2, choosing writeString or writeBytes by the raw element type,
 * then returns i3 + i4, a sum that does not depend on the write.
 */
fun writeStringListItem(list: LazyStringList, i: Int, codedOutputStream: CodedOutputStream, i2: Int, i3: Int, i4: Int): Int {
    list.getRaw(i).let { if (it is String) codedOutputStream.writeString(i2, it) else codedOutputStream.writeBytes(i2, it as ByteString) }
    return i3 + i4
}

fun appDpToPx(companion: App.Companion, n: Int): Int = App.getInstance().dpToPx(n)

/**
 * Returns the controller's current map mode from getMapMode().
 */
fun getAmapCount(companion: FloatAmapController.Companion): Int = FloatAmapController.getInstance().getMapMode()

fun createStringBundle(key: String, value: String): Bundle = Bundle().apply { putString(key, value) }

fun applyCircleCrop(builder: RequestBuilder<*>, str1: String, str2: String): BaseRequestOptions<*> = builder.transform(CircleCrop())

/**
 * Indexes the message types declared in the descriptor of descriptor.proto itself; an index
 * outside that list throws.
 */
fun getMessageTypeDescriptor(i: Int): Any = DescriptorProtos.getDescriptor().getMessageTypes().get(i)

/**
 * Divides as Float before widening to Double, e.g. 1f and 3f give about 0.33333334, which a "0.00"
 * pattern formats as "0.33"; a zero d2 gives Infinity or NaN to format.
 */
fun formatRatio(d: Float, d2: Float, decimalFormat: DecimalFormat): String = decimalFormat.format((d / d2).toDouble())

/**
 * Appends the view, its adapter, layout manager and context after a leading space, and returns the
 * whole builder's text, not only the added part.
 */
fun appendExceptionLabel(recyclerView: RecyclerView, sb: StringBuilder): String = sb.append(" $recyclerView, adapter:${recyclerView.adapter}, layout:${recyclerView.layoutManager}, context:${recyclerView.context}").toString()

fun getHomeThemeName(companion: HomeThemeService.Companion): String = HomeThemeService.getInstance().getCurTheme()

/**
 * A null message is appended as the text "null".
 */
fun appendErrorMessage(throwable: Throwable, sb: StringBuilder): String = sb.append(throwable.message).toString()

/**
 * The preference write happens before the bus is returned, so any event a caller posts on it comes
 * after the write.
 */
fun putPreferenceAndGetBus(key: String, value: String): EventBus {
    SPUtils.getInstance().put(key, value)
    return EventBus.getDefault()
}

/**
 * The number follows the prefix with no separator, e.g. "retry " and 3 log "retry 3".
 */
fun logWarning(i: Int, str: String, tag: String) {
    Log.w(tag, StringBuilder(str).append(i).toString())
}

/**
 * Written in order, so if key1 equals key2 the map keeps value2.
 */
fun putIntPairs(value1: Int, hashMap: HashMap<String, Int>, key1: String, value2: Int, key2: String) {
    hashMap.put(key1, value1)
    hashMap.put(key2, value2)
}

/**
 * Launches the current map using the context of the given view.
 */
fun initAMapController(view: View, str: String, amapCarController: AMapCarController) {
    val context: Context = view.getContext()
    amapCarController.launchCurrentMap(context)
}

fun reloadCustomApps(companion: AppCustomService.Companion) {
    AppCustomService.getInstance().notifyRefreshUI()
}

/**
 * Removes the floating window's view through removeView().
 */
fun refreshFloatLyric(companion: FloatLyricWindow.Companion) {
    FloatLyricWindow.getInstance().removeView()
}

fun dispatchQQMusicAction(companion: QQMusicCarController.Companion, n: Int) {
    QQMusicCarController.getInstance().doOperation(n)
}

/**
 * The message is appended to the caller's builder, which keeps that text afterwards, and the whole
 * builder is sent to Sentry's logcat adapter at error level.
 */
fun logSentryException(exception: Exception, sb: StringBuilder, tag: String) {
    sb.append(exception.message)
    SentryLogcatAdapter.e(tag, sb.toString())
}

fun logWarningMessage(str: String, str2: String, tag: String) {
    Log.w(tag, StringBuilder(str).append(str2).toString())
}

/**
 * Appends in order with no separators, e.g. 2, "x", 3, "y" gives "2x3y".
 */
fun appendIntAndStrings(sb: StringBuilder, n1: Int, str1: String, n2: Int, str2: String) {
    sb.append(n1).append(str1).append(n2).append(str2)
}

fun appendStringParts(sb: StringBuilder, str1: String, str2: String, str3: String, str4: String) {
    sb.append(str1).append(str2).append(str3).append(str4)
}

/**
 * Posts a new EventUpdatePluginShowState on each call, to subscribers registered on this bus.
 */
fun postPluginShowEvent(eventBus: EventBus) {
    eventBus.post(EventUpdatePluginShowState())
}

fun isLoggedIn(companion: AccountService.Companion): Boolean = AccountService.getInstance().isLoggedIn()

fun isThemeNameEqual(companion: HomeThemeService.Companion, str: String?): Boolean = HomeThemeService.getInstance().getCurTheme() == str

fun contextDpToPx(context: Context, n: Int): Int = context.dpToPx(n)

/**
 * The first argument is not read; the companion object itself is passed to the dispatch helper
 * above.
 */
fun qqMusicOperation(companion: Any?, n: Int) = dispatchQQMusicAction(QQMusicCarController.Companion, n)

/**
 * Same result as putPreferenceAndGetBus, keeping its order of write then bus.
 */
fun storePreferenceAndGetBus(key: String, value: String): EventBus = putPreferenceAndGetBus(key, value)

fun postPluginShowState(eventBus: EventBus) = postPluginShowEvent(eventBus)

/**
 * Same result as areLocalStringsEqual, including its getInstance() call.
 */
fun localStringsMatch(companion: Any?, s1: String?, s2: String?): Boolean = areLocalStringsEqual(s1, s2)

/**
 * This and currentThemeName read the theme directly rather than through getHomeThemeName, but
 * return the same value.
 */
fun themeNameOf(service: Any?): String = HomeThemeService.getInstance().getCurTheme()

fun currentThemeName(companion: Any?): String = HomeThemeService.getInstance().getCurTheme()

/**
 * Calls init() on the custom-app service singleton, whereas reloadCustomApps only asks that
 * service to refresh its UI.
 */
fun initialize(companion: Any?) {
    AppCustomService.getInstance().init()
}
}
