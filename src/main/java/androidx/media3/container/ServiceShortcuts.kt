package androidx.media3.container

import android.os.Bundle
import android.view.View
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.BaseRequestOptions
import com.drarotia.launcher.App
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.floatlyric.FloatLyricWindow
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import org.greenrobot.eventbus.EventBus
import java.text.DecimalFormat

/**
 * Entry points to the helpers in [ServiceHelpers]. The first argument of the service
 * calls only names the service (its companion, instance or a field of it) and is not read.
 */
object ServiceShortcuts {

    /** Sends a play/pause/previous/next operation (0..3) to QQ Music. */
    @JvmStatic
    fun qqMusicOperation(service: Any?, n: Int) = ServiceHelpers.dispatchQQMusicAction(QQMusicCarController.Companion, n)

    /** Posts the plugin-show-state event on the bus. */
    @JvmStatic
    fun postPluginShowEvent(eventBus: EventBus) = ServiceHelpers.postPluginShowEvent(eventBus)

    /** Stores the preference and returns the default bus. */
    @JvmStatic
    fun putPreferenceAndGetBus(key: String, value: String): EventBus = ServiceHelpers.putPreferenceAndGetBus(key, value)

    @JvmStatic
    fun areLocalStringsEqual(s1: String?, s2: String?): Boolean = ServiceHelpers.areLocalStringsEqual(s1, s2)

    @JvmStatic
    fun areLocalAppStringsEqual(service: Any?, s1: String?, s2: String?): Boolean =
        ServiceHelpers.areLocalAppStringsEqual(LocalAppService.Companion, s1, s2)

    /** dp to px against the application context. */
    @JvmStatic
    fun dpToPx(app: Any?, n: Int): Int = ServiceHelpers.appDpToPx(App.Companion, n)

    /** The current home theme name. */
    @JvmStatic
    fun homeThemeName(service: Any?): String = ServiceHelpers.getHomeThemeName(HomeThemeService.Companion)

    @JvmStatic
    fun isHomeTheme(service: Any?, str: String?): Boolean = ServiceHelpers.isThemeNameEqual(HomeThemeService.Companion, str)

    @JvmStatic
    fun isLoggedIn(service: Any?): Boolean = ServiceHelpers.isLoggedIn(AccountService.Companion)

    /** Opens the current map app. */
    @JvmStatic
    fun launchCurrentMap(view: View, str: String, amapCarController: AMapCarController) =
        ServiceHelpers.initAMapController(view, str, amapCarController)

    /** The floating map's mode. */
    @JvmStatic
    fun floatMapMode(service: Any?): Int = ServiceHelpers.getAmapCount(FloatAmapController.Companion)

    @JvmStatic
    fun removeFloatLyric(service: Any?) = ServiceHelpers.refreshFloatLyric(FloatLyricWindow.Companion)

    @JvmStatic
    fun refreshCustomApps(service: Any?) = ServiceHelpers.reloadCustomApps(AppCustomService.Companion)

    @JvmStatic
    fun formatRatio(d: Number, d2: Number, decimalFormat: DecimalFormat): String =
        ServiceHelpers.formatRatio(d.toFloat(), d2.toFloat(), decimalFormat)

    @JvmStatic
    fun stringBundle(key: String, value: String): Bundle = ServiceHelpers.createStringBundle(key, value)

    @JvmStatic
    fun circleCrop(builder: RequestBuilder<*>, str1: String, str2: String): BaseRequestOptions<*> =
        ServiceHelpers.applyCircleCrop(builder, str1, str2)
}
