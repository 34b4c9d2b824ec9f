/*
 * Shows the first unplayed news item from the info news service as a card, and plays its audio
 * when auto play is on. init applies theme images and fonts, wires the close and card click
 * listeners, and observes the service's news list. An empty list hides the card, posts a
 * weather-show event and fetches items from the network into the service; a non-empty list goes to
 * resolveData. Closing a type 1 item, or a failure in handleLoopCompletion, marks it played
 * through updateInfoNewsBean. The shared MediaPlayer and timer are released when the view leaves
 * the window.
 */
package com.drarotia.launcher.main.home.plugin

import android.content.Context
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.media3.container.ServiceShortcuts
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.LogUtils
import com.haroldadmin.cnradapter.invoke
import com.sf.base.image
import com.sf.base.lightApp
import com.sf.base.sFWallpaper
import com.drarotia.launcher.App
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.InfoNewsService as ApiInfoNewsService
import com.drarotia.launcher.base.EventUpdateWeatherShow
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutHomePluginNotificationBinding
import com.drarotia.launcher.main.applight.container.LightAppContainerActivity
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.account.login.ex.checkLogin
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.home.skin.bean.Theme1PortBean
import com.drarotia.launcher.service.plugin.builtin.info.InfoNewsService
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Home-screen card bound to one info news item at a time, kept in infoNews.
 */
class HomePluginNotification @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseLifecycleView(context, attrs) {

    val binding =
        LayoutHomePluginNotificationBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Created once in initPlayer, reused for each item via reset, and released and set to null in
     * onDetachedFromWindow.
     */
    var mediaPlayer: MediaPlayer? = null

    /**
     * Null until resolveData finds an unplayed item; the close button, card click and
     * handleLoopCompletion all act on this item.
     */
    var infoNews: InfoNewsBean? = null

    init {
        // Runs during construction, after binding has been inflated, because property initializers
        // and init blocks run in declaration order.
        initPlayer()
    }

    /**
     * The null check means a second call keeps the existing player; a new one is only built when
     * mediaPlayer is null.
     */
    fun initPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
            mediaPlayer?.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
        }
    }

    /**
     * Only a Theme1Bean theme changes the card's look; any other theme keeps the layout's
     * defaults.
     */
    override fun init() {
        val themeBean = SkinService.getInstance().themeBean
        var portBean: Theme1PortBean?
        when (themeBean) {
            is Theme1Bean -> {
                portBean = themeBean.portBean
                val card_fg = portBean?.pluginNotification
                // Only an existing local file is loaded, so a missing or null path leaves the
                // default foreground.
                if (FileUtils.isFile(card_fg)) {
                    Glide.with(context)
                        .load(card_fg)
                        .into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                binding.fg.background = resource
                            }
                        })
                }

                portBean = themeBean.portBean
                val bg = portBean?.pluginNotificationBg
                if (FileUtils.isFile(bg)) {
                    Glide.with(App.getInstance())
                        .load(bg)
                        .into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                // The theme background goes onto the progress view, which is also
                                // the card's click target.
                                binding.roundCornerProgress.background = resource
                            }
                        })
                }
                // Any Throwable from reading or applying the font is swallowed, leaving the
                // default typeface.
                try {
                    portBean = themeBean.portBean
                    val fontTypeface = portBean?.fontTypeface
                    binding.title.setTypeface(fontTypeface)
                    binding.desc.setTypeface(fontTypeface)
                } catch (e: Throwable) { }
            }
        }

        binding.close.setOnClickListener {
            // Taps that isThrottled(500) rejects return before doing anything.
            if (isThrottled(500)) return@setOnClickListener
            stop()
            infoNews?.let {
                // Only unplayed type 1 items are marked played here; other types keep isPlayEnd 0,
                // so resolveData would pick them again from the next list it receives.
                if (it.type == 1 && it.isPlayEnd == 0) {
                    it.isPlayEnd = 1
                    InfoNewsService.getInstance().updateInfoNewsBean(it)
                }
            }
        }
        binding.roundCornerProgress.setOnClickListener { view ->
            if (isThrottled(500)) return@setOnClickListener
            infoNews?.let {
                // toType "0" opens or finds an app, "1" opens a light app, "2" opens a wallpaper
                // preview or the theme store, "3" opens the upgrade page; any other value does
                // nothing.
                when (it.toType) {
                    "0" -> {
                        handleApp(binding.root.context, it.packageName)
                    }
                    "1" -> {
                        // A null lightApp makes the tap do nothing.
                        it.lightApp?.let { newsLightApp ->
                            val app = lightApp {
                                id = newsLightApp.id
                                name = newsLightApp.name
                                icon = newsLightApp.icon
                                url = newsLightApp.url
                                showMode = newsLightApp.showMode
                            }
                            LightAppContainerActivity.start(
                                binding.root.context, app, "infoNews"
                            )
                        }
                    }
                    "2" -> {
                        // The wallpaper's fields are copied into an image and sFWallpaper pair and
                        // passed as the serializable "key_wallpaper" argument; a null wallpaper
                        // falls through to the theme store route instead.
                        it.wallpaper?.let { wallpaper ->
                            val block = {
                                val wallpaperImage = image {
                                    url = wallpaper.url
                                    urlThumnail = wallpaper.urlThumnail
                                    urlBlur = wallpaper.urlBlur
                                    avgColor = wallpaper.avgColor
                                }
                                val wallpaperBean = sFWallpaper {
                                    id = wallpaper.id
                                    this.image = wallpaperImage
                                }
                                val args = Bundle().apply {
                                    putSerializable("key_wallpaper", wallpaperBean)
                                }
                                view.navigationV2("drarotia://launcher/wallpaper/preview", args)
                            }
                            // Go to the preview directly, or after login when required
                            if (ServiceShortcuts.isLoggedIn(AccountService.Companion)) {
                                block()
                            } else {
                                binding.root.context.checkLogin { block() }
                            }
                        } ?: view.navigationV2("drarotia://launcher/theme/store")
                    }
                    "3" -> {
                        view.context.navigationV2("drarotia://launcher/upgrade")
                    }
                }
            }
        }

        // Observed with this view as owner; every emitted list either triggers a network fetch or
        // picks the item to show.
        InfoNewsService.getInstance()
            .newsListData
            .observe(this) {
                LogUtils.i("observe infoNews it=$it")
                if (it.isNullOrEmpty()) {
                    hide()
                    EventBus.getDefault().post(EventUpdateWeatherShow(true))
                    // Non-empty network results are handed back to the service through
                    // addInfoNewsBeans.
                    requestNetData()
                } else {
                    resolveData(it)
                }
            }
    }

    /**
     * Converts the player's position into a 0–100 value for the progress view; it holds the view
     * so it can read the current mediaPlayer on each run.
     */
    class PlayProgressTask(
        val notification: HomePluginNotification
    ) : TimerTask() {
        override fun run() {
            val mp = notification.mediaPlayer
            mp?.let {
                try {
                    // Example: position 30000 ms of 120000 ms gives 0.25 × 100 = 25.
                    val progress = (it.currentPosition * 1.0f / it.duration) * 100
                    notification.binding.roundCornerProgress.setCurrentValue(progress.toInt())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Cancelled and cleared in stop and in onDetachedFromWindow.
     */
    var timer: Timer? = null

    /**
     * Runs on CommonScope.scope; invoke() yields the response body or null, so a failed call ends
     * the chain without adding anything.
     */
    private fun requestNetData() {
        CommonScope.scope.launch {
            ApiClient.createService(ApiInfoNewsService::class.java).getInfoNewsList()
                .invoke()?.infoNewsList
                ?.map {
                    // Every fetched item starts with isPlayEnd 0, so all of them count as
                    // unplayed.
                    InfoNewsBean(
                        id = it.id,
                        title = it.title,
                        cover = it.cover,
                        content = it.content,
                        toType = it.toType,
                        packageName = it.packageName,
                        lightApp = it.lightApp,
                        wallpaper = it.wallpaper,
                        audio = it.audio,
                        seconds = it.seconds,
                        releaseTime = it.releaseTime,
                        type = it.type,
                        isPlayEnd = 0
                    )
                }?.let {
                    if (it.isNotEmpty()) {
                        InfoNewsService.getInstance().addInfoNewsBeans(ArrayList(it))
                    }
                }
        }
    }

    private fun resolveData(list: List<InfoNewsBean>) {
        // Picks the first unplayed item in list order; for [played, A unplayed, B unplayed] it
        // shows A.
        val infoNewsBean = list.firstOrNull { it.isPlayEnd == 0 }
        if (infoNewsBean == null) {
            hide()
            // The weather-show event carries true when the card is hidden and false when it is
            // shown.
            EventBus.getDefault().post(EventUpdateWeatherShow(true))
        } else {
            show()
            EventBus.getDefault().post(EventUpdateWeatherShow(false))

            val bean = infoNewsBean
            infoNews = bean

            binding.title.text = bean.title
            binding.desc.text = bean.content
            binding.icon.load(bean.cover, 8)
            // A null or false auto play value leaves the player untouched and only the text and
            // cover are shown.
            if (InfoNewsService.getInstance().autoPlayStateData.value == true) {
                mediaPlayer?.let {
                    try {
                        // reset returns the player to its idle state, which MediaPlayer requires
                        // before setDataSource when it was used for an earlier item.
                        it.reset()
                        it.setDataSource(bean.audio)
                        it.prepareAsync()
                        it.setOnPreparedListener(NotificationPlayerPreparedListener(it, this))
                        it.setOnCompletionListener(
                            NotificationPlayerCompletionListener(it, this, bean)
                        )
                        // The prepared and completion listeners get this view, and the completion
                        // listener also gets the bean that was loaded.
                        it.setOnErrorListener(PluginPlayerErrorListener(this, 0))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        LogUtils.i("play-->e=${e.message}")
                        // A failure while loading the audio marks the item played, the same as
                        // finishing it.
                        handleLoopCompletion()
                    }
                }
            }
        }
    }

    /**
     * Missing apps are routed to the app page with the package in the query, e.g.
     * package_name=com.example; installed apps are launched directly.
     */
    private fun handleApp(context: Context, packageName: String?) {
        if (!isPackageInstalled(packageName)) {
            val uri = Uri.parse("drarotia://launcher/app")
                .buildUpon()
                .appendQueryParameter("package_name", packageName)
                .toString()
            context.navigationV2(uri)
        } else {
            try {
                context.startActivity(IntentUtils.getLaunchAppIntent(packageName))
            } catch (e: Throwable) {
                // A failing launch is only printed, so the tap has no visible effect.
                e.printStackTrace()
            }
        }
    }

    /**
     * After a failed item the loop moves on: the item is marked played as on completion, so the
     * service's update shows the next one.
     */
    fun handleLoopCompletion() {
        infoNews?.let {
            // The isPlayEnd check makes repeated calls write the item only once.
            if (it.isPlayEnd == 0) {
                it.isPlayEnd = 1
                InfoNewsService.getInstance().updateInfoNewsBean(it)
            }
        }
    }

    private fun stop() {
        // stop throws IllegalStateException in states such as idle; reset then puts the player
        // back in a usable state.
        try {
            mediaPlayer?.stop()
        } catch (e: IllegalStateException) {
            mediaPlayer?.reset()
        }
        timer?.cancel()
        timer = null
    }

    /**
     * Stops playback and cancels the timer before release, then nulls mediaPlayer so every later
     * mediaPlayer?. call becomes a no-op.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        try {
            mediaPlayer?.stop()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        timer?.cancel()
        timer = null

        mediaPlayer?.release()
        mediaPlayer = null
    }

}
