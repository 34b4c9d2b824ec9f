/*
 * Shows a themed launcher bar whose buttons open music, map, theme store, app stores, air
 * conditioning, the app list and a volume popup, and which mirrors the current music track.
 * setThemePlugin parses the theme's JSON style into sourceBean and the image URLs, which
 * updateMusicInfo and updateIvDriverImage reuse later. onAttachedToWindow wires clicks, starts the
 * air-conditioner or weather display in landscape, and registers three observers;
 * onDetachedFromWindow removes those same three. Music updates from MusicManager and
 * QQMusicCarController both go through updateMusicInfo.
 */
package com.drarotia.launcher.theme.component.widget.bar

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.media.AudioManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.VolumeUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.bean.WeatherIcon
import com.drarotia.launcher.base.extensions.dp2px
import com.drarotia.launcher.base.extensions.getColorCompat
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.loadUrlWithCallback
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.byd.BydDeviceManager
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.main.widgets.CommonPopupWindow
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isPlaying
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementNavigationBar02Binding
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemePopupVolumeBinding
import com.drarotia.launcher.theme.component.widget.music.MusicWidgetTool
import com.drarotia.launcher.theme.component.widget.weather.WeatherTool
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerService
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NavigationBar02Element @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null
) : AbsBaseWidgetElement(context, set) {
    companion object {
        const val DEFAULT_VALUE = 0
    }
    
    /**
     * Inflated and attached to this view at construction, so every binding view exists before any
     * other method runs; views accessed with ?. exist only in some layout variants.
     */
    internal val binding = LayoutInitThemeElementNavigationBar02Binding.inflate(LayoutInflater.from(context), this, true)
    internal var sourceBean: ElementSourceBean? = null
    internal var coverUrl: String? = null
    internal var albumBitmap: Bitmap? = null
    private var driveUrl: String? = null
    private var homeUrl: String? = null
    private var playUrl: String? = null
    private var pauseUrl: String? = null
    internal var weatherIcon: WeatherIcon? = null
    private val musicWidgetTool = MusicWidgetTool()
    /**
     * The album URL last loaded into the cover and background; it is compared so the same URL is
     * not reloaded, and an empty value means no URL is shown.
     */
    var currentAlbumUrl = ""
    internal var airConditionerState: PluginAirConditionerState? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.apply {
            ivMusicPlay.setOnClickListener {
                QQMusicCarController.getInstance().playPauseState()
            }
            clMusic.setOnClickListener {
                QQMusicCarController.getInstance().openAppPage(context)
            }
            ivNavigation.setOnClickListener {
                AMapCarController.getInstance().launchCurrentMap(context)
            }
            ivTheme.setOnClickListener {
                context.navigationV2("drarotia://launcher/theme/store")
            }
            ivAppShop.setOnClickListener {
                context.navigationV2("drarotia://launcher/appstore")
            }
            ivLightApp.setOnClickListener {
                context.navigationV2("drarotia://launcher/light/appstore")
            }
            ivAirConditioner.setOnClickListener {
                Utils.openAirConditioning(context)
            }
            ivApps.setOnClickListener {
                context.navigationV2("drarotia://launcher/app")
            }
            ivVolume.setOnClickListener {
                showVolumePopup(it)
            }
            clWeather?.setOnClickListener {
                WeatherTool.checkWeather(true)
            }
            // Air conditioner and weather setup happens only in landscape; in portrait none of
            // these listeners or the weather observer are set up.
            val orientation = context.resources.configuration.orientation
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // On BYD devices the arrows change the cabin temperature directly, and each press
                // launches a refresh so the shown temperature follows the change.
                if (BydDeviceManager.isBydDevice()) {
                    clAirConditioner?.hide()
                    ivAirArrowLeft?.setOnClickListener {
                        BydDeviceManager.decreaseTemperature()
                        CommonScope.getScope().launch {
                            updateByDelay()
                        }
                    }
                    ivAirArrowRight?.setOnClickListener {
                        BydDeviceManager.increaseTemperature()
                        CommonScope.getScope().launch {
                            updateByDelay()
                        }
                    }
                    // Fills the temperature label once on attach, before any arrow press.
                    CommonScope.getScope().launch {
                        updateByDelay()
                    }
                } else {
                    // On other devices the weather observer is registered and a weather check is
                    // requested; the observer is removed again in onDetachedFromWindow.
                    clWeather?.hide()
                    WeatherTool.weatherInfo.observe(this@NavigationBar02Element, weatherObserver)
                    WeatherTool.checkWeather(true)
                }
            }
        }
        // Renders the current state at once so the bar is filled before any observer fires.
        val data = QQMusicCarController.getInstance().state.value
        updateMusicInfo(data)
        MusicManager.getInstance().source.observe(this, musicObserver)
        QQMusicCarController.getInstance().state.observe(this, qqMusicObserver)
        // Called after both observers are registered, so any source change it causes reaches
        // musicObserver.
        MusicManager.getInstance().getCurrentSource()
    }

    // Reads the air conditioner state off the main thread, then shows it on the main thread
    internal suspend fun updateByDelay() {
        // The temperature commands are sent just before this is launched, so the query runs 100 ms
        // after the press.
        delay(100L)
        val state = withContext(Dispatchers.Default) {
            PluginAirConditionerService.queryAirConditionerState(context)
        }
        airConditionerState = state
        withContext(Dispatchers.Main) {
            binding.tvAirTemperature?.text = state.temperature.toString()
        }
    }

    /**
     * Builds a new popup on every call, with one slider row for a system-like stream and one for
     * media; each slider's max and start value come from the stream itself.
     */
    internal fun showVolumePopup(anchorView: View) {
        val popupBinding = LayoutInitThemePopupVolumeBinding.inflate(LayoutInflater.from(anchorView.context))
        val popupWindow = CommonPopupWindow(
            popupBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        popupBinding.apply {
            // BYD devices control stream 14 (navigation) instead of the system stream
            val systemStreamType = if (BydDeviceManager.isBydDevice()) 14 else AudioManager.STREAM_SYSTEM
            tvSystemVolume.text = context.getString(
                if (BydDeviceManager.isBydDevice()) R.string.controller_power_volume_navigation
                else R.string.controller_power_volume_system
            )
            val maxSystemVolume = VolumeUtils.getMaxVolume(systemStreamType)
            // When the volume manager gives no value the slider starts at the maximum, so a null
            // reading shows as full volume.
            val systemVolume = SystemService.getInstance().volumeManager.getVolume(systemStreamType) ?: maxSystemVolume
            sbSystemVolume.setMaxValue(maxSystemVolume)
            sbSystemVolume.setProgressValue(systemVolume)
            // Dragging writes the new level straight to the stream; the flag 0 passes no extra
            // behaviour to the volume call.
            sbSystemVolume.setOnProgressChangeListener {
                VolumeUtils.setVolume(systemStreamType, it, 0)
            }
            // The max and mute buttons move the slider and set the stream together, so the popup
            // and the stream stay in step.
            ivSystemVolume.setOnClickListener {
                sbSystemVolume.setProgressValue(maxSystemVolume)
                VolumeUtils.setVolume(systemStreamType, maxSystemVolume, 0)
            }
            ivSystemMute.setOnClickListener {
                sbSystemVolume.setProgressValue(0)
                VolumeUtils.setVolume(systemStreamType, 0, 0)
            }

            val maxMediaVolume = VolumeUtils.getMaxVolume(AudioManager.STREAM_MUSIC)
            val mediaVolume = SystemService.getInstance().volumeManager.getVolume(AudioManager.STREAM_MUSIC) ?: maxMediaVolume
            sbMediaVolume.setMaxValue(maxMediaVolume)
            sbMediaVolume.setProgressValue(mediaVolume)
            sbMediaVolume.setOnProgressChangeListener {
                VolumeUtils.setVolume(AudioManager.STREAM_MUSIC, it, 0)
            }
            ivMediaVolume.setOnClickListener {
                sbMediaVolume.setProgressValue(maxMediaVolume)
                VolumeUtils.setVolume(AudioManager.STREAM_MUSIC, maxMediaVolume, 0)
            }
            ivMediaMute.setOnClickListener {
                sbMediaVolume.setProgressValue(0)
                VolumeUtils.setVolume(AudioManager.STREAM_MUSIC, 0, 0)
            }
        }
        // Shifted 45 dp left and 300 dp up from the anchor's lower-left corner, so the popup opens
        // above and to the left of the volume button.
        popupWindow.showAsDropDown(anchorView, -context.dp2px(45), -context.dp2px(300))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // These removals match the three observe calls in onAttachedToWindow.
        MusicManager.getInstance().source.removeObserver(musicObserver)
        QQMusicCarController.getInstance().state.removeObserver(qqMusicObserver)
        WeatherTool.weatherInfo.removeObserver(weatherObserver)
    }

    /**
     * Malformed or blank style JSON, or a null plugin, leaves sourceBean null, so every color
     * below falls back to the default and every image load gets null.
     */
    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        val gson = Gson()
        val content = userThemePlugin?.resourceStyleContent
        val fromJson: ElementSourceBean? = if (content != null && !content.isBlank()) {
            try {
                gson.fromJson<ElementSourceBean>(content, object : TypeToken<ElementSourceBean>() {}.type)
            } catch (e: JsonSyntaxException) {
                null
            }
        } else {
            null
        }
        sourceBean = fromJson
        binding.apply {
            mtMusicTitle.loadTypeface(sourceBean?.fontStyle) {
                mtMusicTitle.typeface = it
            }
            // Title and temperature labels share fontColor01, and the description uses
            // fontColor02; each falls back to a white shade when the value is missing or won't
            // parse.
            mtMusicTitle.setTextColor(sourceBean?.fontColor01?.parseColorOrNull() ?: getColorCompat(context, Colors.colorWhite01))
            mtMusicDesc.setTextColor(sourceBean?.fontColor02?.parseColorOrNull() ?: getColorCompat(context, Colors.colorWhite01_60))
            tvAirTemperatureUnit?.setTextColor(sourceBean?.fontColor01?.parseColorOrNull() ?: getColorCompat(context, Colors.colorWhite01))
            tvWeatherTemperature?.setTextColor(sourceBean?.fontColor01?.parseColorOrNull() ?: getColorCompat(context, Colors.colorWhite01))
            (clMusic.background?.mutate() as? GradientDrawable)?.apply {
                setColor(sourceBean?.musicBG?.parseColorOrNull() ?: getColorCompat(context, Colors.color2b2e31))
            }
        }
        // The URLs are kept in fields because updateMusicInfo and updateIvDriverImage pick between
        // them later without reparsing the JSON.
        coverUrl = sourceBean?.cover
        driveUrl = sourceBean?.drive
        homeUrl = sourceBean?.home
        playUrl = sourceBean?.play
        pauseUrl = sourceBean?.pause
        weatherIcon = sourceBean?.weatherIcon
        binding.apply {
            ivBg.load(sourceBean?.componentBackGround)
            ivDriver.load(driveUrl)
            ivMusicCover.load(sourceBean?.cover, 6)
            ivNavigation.load(sourceBean?.navigation)
            ivTheme.load(sourceBean?.theme)
            ivAppShop.load(sourceBean?.appShop)
            ivLightApp.load(sourceBean?.lightApp)
            ivAirConditioner.load(sourceBean?.airConditioner)
            ivApps.load(sourceBean?.apps)
            ivVolume.load(sourceBean?.volume)
            ivAirArrowLeft?.load(sourceBean?.low01)
            ivAirArrowRight?.load(sourceBean?.high01)
        }
    }

    /**
     * The drive button runs the given action; the draggable launcher's dock passes the switch
     * between parking and driving mode.
     */
    fun checkDriveModel(listener: () -> Unit) {
        binding.ivDriver.setOnClickListener { listener() }
    }

    /**
     * true shows the home image and false the drive image, both taken from the last setThemePlugin
     * call.
     */
    fun updateIvDriverImage(isHome: Boolean) {
        binding.ivDriver.load(if (isHome) homeUrl else driveUrl)
    }

    /**
     * A null state is treated as an empty one, which shows the play icon and the placeholder
     * texts.
     */
    fun updateMusicInfo(state: QQMusicUpdateState?) {
        val data = state ?: QQMusicUpdateState()
        val playing = data.isPlaying()
        binding.ivMusicPlay.isSelected = playing
        // While playing, the button shows the pause image and is selected; otherwise it shows the
        // play image.
        binding.ivMusicPlay.load(if (playing) pauseUrl else playUrl)
        // An album URL takes priority over a bitmap: the cover and background reload only when the
        // URL differs from currentAlbumUrl, e.g. the same track repeating causes no reload.
        if (data.albumImgUrl.isNotEmpty()) {
            if (currentAlbumUrl != data.albumImgUrl) {
                currentAlbumUrl = data.albumImgUrl
                binding.ivMusicCover.load(currentAlbumUrl, 6)
                binding.ivBg.load(currentAlbumUrl)
            }
        } else if (data.albumBitmap != null && albumBitmap != data.albumBitmap) {
            // Cleared so that a later return to a URL always reloads, even if it matches the one
            // shown before the bitmap.
            currentAlbumUrl = ""
            albumBitmap = data.albumBitmap
            musicWidgetTool.debouncerSubmit {
                binding.ivMusicCover.setImageBitmap(albumBitmap)
            }
        }
        // An empty title shows the "listen to your likes" prompt instead.
        binding.mtMusicTitle.setTextCheck(data.title.ifEmpty { context.getString(R.string.listen_to_your_likes) })
        // Uses the first artist's singer when present and non-empty; an empty artist list or empty
        // singer shows the "click to start playing" prompt, e.g. artist = [] gives getOrNull(0) =
        // null.
        binding.mtMusicDesc.setTextCheck(
            data.artist.getOrNull(0)?.singer?.takeIf { it.isNotEmpty() }?.ifEmpty {
                context.getString(R.string.unknown_artist)
            } ?: context.getString(R.string.click_to_start_playing_music)
        )
    }

    /**
     * Ignores the emitted source value and rereads the current player state, so a source switch
     * redraws from that state.
     */
    private val musicObserver = Observer<Any?> {
        updateMusicInfo(QQMusicCarController.getInstance().state.value)
    }

    /**
     * Registered only in the landscape non-BYD branch of onAttachedToWindow.
     */
    private val weatherObserver = NavigationBar02ElementObserver(this, 1)

    private val qqMusicObserver = Observer<QQMusicUpdateState?> {
        updateMusicInfo(it)
    }

}
