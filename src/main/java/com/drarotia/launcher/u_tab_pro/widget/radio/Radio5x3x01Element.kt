/*
 * Drives a launcher radio widget: on attach it reads the theme's style JSON to set fonts, text
 * colours, background and icon addresses, wires the buttons to RadioManager, and subscribes to
 * three LiveData values from RadioModelManager. The station observer redraws title, programme,
 * cover and the previous, next and favourite buttons; the playing and favourite observers update
 * only their own button. The icon fields are shared state: they are filled during attach and then
 * read by reset() and by every observer. Detaching removes the three observers.
 */
package com.drarotia.launcher.u_tab_pro.widget.radio

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.extensions.resolveColor
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementRadio5301Binding
import com.drarotia.launcher.main.radio.RadioManager
import com.drarotia.launcher.main.radio.RadioModelManager
import com.drarotia.launcher.radio.RadioInfo
import com.drarotia.launcher.router.navigationV2

/**
 * 电台 - U Tab Pro 5x3
 */
@SuppressLint("ViewConstructor")
class Radio5x3x01Element(
    context: Context,
    private val userThemePlugin: Theme.UserThemePlugin,
) : AbsBaseWidgetElement(context) {

    /**
     * Last station delivered by the observer; null means no station, which the click handlers use
     * to skip actions or open the detail screen instead.
     */
    internal var radioInfo: RadioInfo? = null
    /**
     * Cover comes from the theme data, not from the station, so every station shows the same cover
     * or the default drawable.
     */
    private var coverUrl: String? = null
    /**
     * Each 01/02 pair is chosen by state: favourite01 when favourited, favourite02 otherwise;
     * previous02 and next02 for the first and last station, the 01 icons otherwise.
     */
    internal var favoriteIcon01: String? = null
    internal var favoriteIcon02: String? = null
    internal var previousIcon01: String? = null
    internal var previousIcon02: String? = null
    internal var playIcon: String? = null
    internal var pauseIcon: String? = null
    internal var nextIcon01: String? = null
    internal var nextIcon02: String? = null

    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child.
     */
    internal val binding = LayoutUTabProElementRadio5301Binding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Runs for each station change, including null, which sends the widget back to its default
     * look.
     */
    private val mObserverRadioInfo = Observer<RadioInfo?> { radioInfo ->
        this.radioInfo = radioInfo
        if (radioInfo == null) {
            // 无电台信息时恢复默认状态
            reset()

            // 更新标签
            binding.mtTitle.isSelected = false
            return@Observer
        }

        // An empty title becomes null and falls through to the string resource, so "" shows the
        // no-info text, as a null station does.
        val title = radioInfo.radioTitle.ifEmpty { null } ?: context.getString(
            R.string.no_info_available
        )
        // The current programme's title.
        val desc = radioInfo.playbillTitle
        binding.mtTitle.text = title
        binding.mtDesc.text = desc

        // 上一台: 第一台显示灰色
        binding.ivPrev.isEnabled = !radioInfo.firstRadio

        // 下一台: 最后一台显示灰色
        binding.ivNext.isEnabled = !radioInfo.lastRadio

        // 更新标签
        binding.mtTitle.isSelected = true

        // 封面
        binding.ivCover.load(coverUrl) {
            error(R.drawable.svg_radio_default)
        }

        // 上一台
        binding.ivPrev.load(if (radioInfo.firstRadio) previousIcon02 else previousIcon01) {
            // The fallback drawable follows the same first-station test, so a failed load still
            // shows the disabled look.
            error(
                if (radioInfo.firstRadio) R.drawable.svg_icon_radio_pre_disable
                else R.drawable.svg_icon_radio_pre_default
            )
        }

        // 下一台
        binding.ivNext.load(if (radioInfo.lastRadio) nextIcon02 else nextIcon01) {
            error(
                if (radioInfo.lastRadio) R.drawable.svg_icon_radio_next_disable
                else R.drawable.svg_icon_radio_next_default
            )
        }

        // 收藏
        binding.ivCollect.load(if (radioInfo.isFavorite == 1) favoriteIcon01 else favoriteIcon02) {
            // Favourite is tested as the integer 1; any other value, such as 0, shows the
            // not-collected icon.
            error(
                if (radioInfo.isFavorite == 1) R.drawable.svg_icon_radio_collected
                else R.drawable.svg_icon_radio_collect_default
            )
        }
    }

    /**
     * Title selection follows playback, so it can be cleared here even when a station is present.
     */
    private val mObserverIsPlaying = Observer<Boolean> { isPlaying ->
        // 更新播放暂停按钮状态
        binding.ivPlay.load(if (isPlaying) pauseIcon else playIcon) {
            error(
                if (isPlaying) R.drawable.icon_portrait_music_pause1
                else R.drawable.icon_portrait_music_play
            )
        }

        // 更新标签
        binding.mtTitle.isSelected = isPlaying
    }

    /**
     * Shares ivCollect with the station observer, so whichever of the two fires last decides the
     * icon.
     */
    private val mObserverIsFavorite = Observer<Boolean> { isFavorite ->
        // 收藏
        binding.ivCollect.load(if (isFavorite) favoriteIcon01 else favoriteIcon02) {
            error(
                if (isFavorite) R.drawable.svg_icon_radio_collected
                else R.drawable.svg_icon_radio_collect_default
            )
        }
    }

    /**
     * Leaves mtTitle's selected state alone; the null branch of the station observer clears it
     * itself.
     */
    fun reset() {
        binding.mtTitle.text = context.getString(R.string.no_info_available)
        binding.mtDesc.text = ""
        // 上一台
        binding.ivPrev.isEnabled = true
        // 下一台
        binding.ivNext.isEnabled = true

        // 封面
        binding.ivCover.load(coverUrl) {
            error(R.drawable.svg_radio_default)
        }

        // 收藏
        binding.ivCollect.load(favoriteIcon02) {
            error(R.drawable.svg_icon_radio_collect_default)
        }

        // 上一台
        binding.ivPrev.load(previousIcon01) {
            error(R.drawable.svg_icon_radio_pre_default)
        }

        // 播放/暂停
        binding.ivPlay.load(playIcon) {
            error(R.drawable.svg_icon_radio_play)
        }

        // 下一台
        binding.ivNext.load(nextIcon01) {
            error(R.drawable.svg_icon_radio_next_default)
        }
    }

    /**
     * Runs on every attach, so styles, fields and listeners are rebuilt each time.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val gson = Gson()
        val data = userThemePlugin.resourceStyleContent
            .takeIf { it?.isNotBlank() == true }
            ?.let { content ->
                try {
                    // A malformed string is caught below and yields null, as a blank one does;
                    // with null data every style falls back to its default.
                    gson.fromJson<ElementSourceBean>(content, object : TypeToken<ElementSourceBean>() {}.type)
                } catch (_: JsonSyntaxException) {
                    null
                }
            }
        val tm = RadioManager.getInstance(context)

        // 字体
        binding.mtTitle.loadTypeface(data?.fontStyle) {
            // Both text views share one loaded typeface; when none is given, the title becomes
            // bold and the description plain.
            binding.mtTitle.typeface = it ?: Typeface.DEFAULT_BOLD
            binding.mtDesc.typeface = it ?: Typeface.DEFAULT
        }

        // 字体颜色
        binding.mtTitle.setTextColor(
            data?.fontColor01?.parseColorOrNull() ?: context.resolveColor(Colors.colorWhite01)
        )
        // Unparseable colour strings give null through parseColorOrNull and fall back to the theme
        // colour.
        binding.mtDesc.setTextColor(
            data?.fontColor02?.parseColorOrNull() ?: context.resolveColor(Colors.colorWhite01_60)
        )

        // 背景
        binding.ivBg.load(data?.componentBackGround) {
            error(R.drawable.shape_rectangle_r16_black_30)
        }

        // These must be set before the observers are registered, because the observers read them
        // to pick icons.
        coverUrl = data?.cover
        favoriteIcon01 = data?.favorite01
        favoriteIcon02 = data?.favorite02
        previousIcon01 = data?.previous01
        previousIcon02 = data?.previous02
        playIcon = data?.play
        pauseIcon = data?.pause
        nextIcon01 = data?.next01
        nextIcon02 = data?.next02

        // 上一台
        binding.ivPrev.setOnClickListener {
            // Each click acts only when isThrottled(500L) returns false.
            if (!isThrottled(500L)) {
                // Without a station the click does nothing.
                radioInfo?.let { tm.playPrevious() }
            }
        }

        // 下一台
        binding.ivNext.setOnClickListener {
            if (!isThrottled(500L)) {
                radioInfo?.let { tm.playNext() }
            }
        }

        // 播放/暂停
        binding.ivPlay.setOnClickListener {
            if (!isThrottled(500L)) {
                if (radioInfo != null) {
                    tm.playOrPause()
                } else {
                    // With no station, play opens the radio detail screen instead of toggling
                    // playback.
                    navigationV2("drarotia://launcher/radio/detail")
                }
            }
        }

        // 收藏
        binding.ivCollect.setOnClickListener {
            if (!isThrottled(500L)) {
                radioInfo?.let {
                    // Favourite state returns through isCollectedCopy, which updates the icon.
                    tm.toggleFavoriteRadio()
                }
            }
        }

        // 封面
        binding.ivCover.setOnClickListener {
            if (!isThrottled(500L)) {
                // The cover opens the detail screen whether or not a station is present.
                navigationV2("drarotia://launcher/radio/detail")
            }
        }

        // 注入数据
        RadioModelManager.radioInfoCopy.observe(this, mObserverRadioInfo)
        // Registered with this view as owner, so delivery follows this view's lifecycle.
        RadioModelManager.isPlayingCopy.observe(this, mObserverIsPlaying)
        RadioModelManager.isCollectedCopy.observe(this, mObserverIsFavorite)

        // 填充默认值
        reset()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The observers are fields, so the same instances registered on attach are removed here.
        RadioModelManager.radioInfoCopy.removeObserver(mObserverRadioInfo)
        RadioModelManager.isPlayingCopy.removeObserver(mObserverIsPlaying)
        RadioModelManager.isCollectedCopy.removeObserver(mObserverIsFavorite)
    }

}
