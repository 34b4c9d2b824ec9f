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
 * Short-named entry points to the helpers in [ServiceHelpers]. The first argument of the service
 * calls only names the service (its companion, instance or a field of it) and is not read.
 */
object a_2 {

    /** Sends a play/pause/previous/next operation (0..3) to QQ Music. */
    @JvmStatic
    fun s(service: Any?, n: Int) = ServiceHelpers.dispatchQQMusicAction(QQMusicCarController.Companion, n)

    /** Posts the plugin-show-state event on the bus. */
    @JvmStatic
    fun x(eventBus: EventBus) = ServiceHelpers.postPluginShowEvent(eventBus)

    /** Stores the preference and returns the default bus. */
    @JvmStatic
    fun m(key: String, value: String): EventBus = ServiceHelpers.putPreferenceAndGetBus(key, value)

    @JvmStatic
    fun D(s1: String?, s2: String?): Boolean = ServiceHelpers.areLocalStringsEqual(s1, s2)

    @JvmStatic
    fun A(service: Any?, s1: String?, s2: String?): Boolean =
        ServiceHelpers.areLocalAppStringsEqual(LocalAppService.Companion, s1, s2)

    /** dp to px against the application context. */
    @JvmStatic
    fun d(app: Any?, n: Int): Int = ServiceHelpers.getContextValue(App.Companion, n)

    /** The current home theme name. */
    @JvmStatic
    fun k(service: Any?): String = ServiceHelpers.getHomeThemeName(HomeThemeService.Companion)

    @JvmStatic
    fun z(service: Any?, str: String?): Boolean = ServiceHelpers.isThemeNameEqual(HomeThemeService.Companion, str)

    @JvmStatic
    fun y(service: Any?): Boolean = ServiceHelpers.isLoggedIn(AccountService.Companion)

    /** Opens the current map app. */
    @JvmStatic
    fun p(view: View, str: String, amapCarController: AMapCarController) =
        ServiceHelpers.initAMapController(view, str, amapCarController)

    /** The floating map's mode. */
    @JvmStatic
    fun e(service: Any?): Int = ServiceHelpers.getAmapCount(FloatAmapController.Companion)

    @JvmStatic
    fun r(service: Any?) = ServiceHelpers.refreshFloatLyric(FloatLyricWindow.Companion)

    @JvmStatic
    fun q(service: Any?) = ServiceHelpers.reloadCustomApps(AppCustomService.Companion)

    @JvmStatic
    fun i(d: Number, d2: Number, decimalFormat: DecimalFormat): String =
        ServiceHelpers.formatRatio(d.toFloat(), d2.toFloat(), decimalFormat)

    @JvmStatic
    fun f(key: String, value: String): Bundle = ServiceHelpers.createStringBundle(key, value)

    @JvmStatic
    fun g(builder: RequestBuilder<*>, str1: String, str2: String): BaseRequestOptions<*> =
        ServiceHelpers.applyCircleCrop(builder, str1, str2)
}
