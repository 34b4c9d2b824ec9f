/*
 * Drives a 4x2 radio widget that shows the current station's title and description and offers
 * play/pause and next buttons. While attached, it registers two observers on RadioModelManager's
 * shared radio-info and playing-state values and removes the same instances on detach. The buttons
 * call RadioManager, or open the radio detail route when no station is known. setThemePlugin
 * parses a JSON style into fonts, colors, backgrounds and icon URLs, and reset later reads the
 * play and first next URLs.
 */
package com.drarotia.launcher.theme.component.widget.radio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.WidgetUtil
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setClickListeners
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.main.radio.RadioManager
import com.drarotia.launcher.main.radio.RadioModelManager
import com.drarotia.launcher.radio.RadioInfo
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementRadio4202Binding

class Radio4x2x02Element @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : AbsBaseWidgetElement(context, attributeSet) {

    internal val binding = LayoutInitThemeElementRadio4202Binding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * Null means no station is known: next clicks are ignored and play clicks navigate instead of
     * toggling playback.
     */
    internal var currentRadio: RadioInfo? = null
    /**
     * The two observers differ only by their int argument and are kept as fields so
     * onDetachedFromWindow can remove exactly these instances.
     */
    private val radioInfoObserver: Radio4x2x02Observer = Radio4x2x02Observer(this, 0)
    private val playingObserver: Radio4x2x02Observer = Radio4x2x02Observer(this, 1)

    /**
     * Set by setThemePlugin; each stays null until a style supplies it.
     */
    internal var playImageUrl: String? = null
    internal var pauseImageUrl: String? = null
    internal var next01ImageUrl: String? = null
    internal var next02ImageUrl: String? = null

    /**
     * Restores the idle look: placeholder texts, a disabled next button, and the play and
     * disabled-next icons, with bundled drawables as Glide error fallbacks.
     */
    internal fun reset() {
        binding.apply {
            mtTitle.text = context.getString(R.string.no_information)
            // 广播电台描述
            mtDesc.text = context.getString(R.string.click_to_start_playing)
            ivNext.isEnabled = false
            ivPlay.load(playImageUrl) { error(R.drawable.svg_icon_music_play_02) }
            ivNext.load(next01ImageUrl) { error(R.drawable.svg_icon_music_next_disable_02) }

        }


    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val radioManager = RadioManager.getInstance(context)
        binding.apply {
            // Listeners are set again on every attach; setOnClickListener replaces the previous
            // one, so they do not stack.
            setClickListeners(
                mtTitle, mtDesc,
            ) {
                this@Radio4x2x02Element.navigationV2("drarotia://launcher/radio/detail")
            }
            this.ivNext.setOnClickListener {
                // Taps that isThrottled reports within the 500 ms window are dropped, so rapid
                // taps do not skip several stations.
                if (isThrottled(500L)) return@setOnClickListener
                currentRadio?.let {
                    radioManager.playNext()
                }
            }
            this.ivPlay.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                if (currentRadio != null) {
                    radioManager.playOrPause()
                } else {
                    this@Radio4x2x02Element.navigationV2("drarotia://launcher/radio/detail")
                }
            }
            RadioModelManager.radioInfoCopy.observe(this@Radio4x2x02Element, radioInfoObserver)
            RadioModelManager.isPlayingCopy.observe(this@Radio4x2x02Element, playingObserver)
            // Runs after the observers are registered, so each attach starts from the idle state.
            reset()
        }

    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        RadioModelManager.radioInfoCopy.removeObserver(radioInfoObserver)
        RadioModelManager.isPlayingCopy.removeObserver(playingObserver)
    }

    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        val gson = Gson()
        val elementSourceBean = try {
            // Blank content or JSON that fails to parse both yield a null bean, and every value
            // below then falls back to its default.
            if (userThemePlugin?.resourceStyleContent.isNullOrBlank()) null else
                gson.fromJson<ElementSourceBean>(
                    userThemePlugin?.resourceStyleContent,
                    object : TypeToken<ElementSourceBean>() {}.type
                )
        } catch (e: JsonSyntaxException) {
            null
        }


        binding.apply {
            WidgetUtil.loadFont(
                mtTitle,
                arrayListOf(mtTitle, mtDesc),
                elementSourceBean?.fontStyle
            )

            // 电台标题文字颜色
            WidgetUtil.applyTextColor(
                mtTitle,
                elementSourceBean?.fontColor01,
                Colors.colorWhite01
            )
            // 电台描述文字颜色
            WidgetUtil.applyTextColor(
                mtDesc,
                elementSourceBean?.fontColor02,
                Colors.colorWhite01_60
            )
            // The background and the mask load the same source URL but fall back to different
            // drawables.
            ivBg.load(elementSourceBean?.componentBackGround) {
                error(R.drawable.shape_re_r16_solid_black15)
            }
            ivMask.load(
                // 播控面板蒙板
                elementSourceBean?.componentBackGround
            ) { error(R.drawable.svg_icon_radio_mask) }
            // Only stored here; icons use them at the next reset, so a style applied while
            // attached does not redraw the buttons itself.
            playImageUrl = elementSourceBean?.play
            pauseImageUrl = elementSourceBean?.pause
            next01ImageUrl = elementSourceBean?.next01
            next02ImageUrl = elementSourceBean?.next02

        }
    }


}
