/*
 * Shifts four views of a float plugin or plugin fragment when run, usually after being posted as a
 * Runnable. caseId selects which concrete type owner is cast to, and so which four views of its
 * binding move. The first two offsets move views vertically and the last two move them
 * horizontally. Each value goes through App.instance.dpToPx before it is applied.
 */
package com.drarotia.launcher.service.floatlyric

import com.drarotia.launcher.App
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.service.plugin.builtin.map.impl.theme1.Theme1AMapNormalPluginFragment
import com.drarotia.launcher.service.plugin.builtin.music.impl.land.LandMusicLyricNormalPluginFragment
import com.drarotia.launcher.service.plugin.builtin.music.impl.land.Theme3LandMusicLyricNormalPluginFragment
import com.drarotia.launcher.service.plugin.builtin.music.impl.port.PortMusicLyricNormalPluginFragment
import com.drarotia.launcher.service.plugin.builtin.news.theme1.NewsTheme1NormalPluginFragment

/**
 * owner is typed Any, so the constructor accepts any object, but run() casts it to the type that
 * caseId names.
 */
class FloatLyricOffsetTask(
    private val owner: Any,
    private val firstOffset: Int,
    private val secondOffset: Int,
    private val thirdOffset: Int,
    private val fourthOffset: Int,
    private val caseId: Int,
) : Runnable {
    /**
     * [Runnable] override
     */
    override fun run() {
        val first = firstOffset
        val second = secondOffset
        val third = thirdOffset
        val fourth = fourthOffset
        // Cases 0 to 6 each name one owner type, and every other caseId, such as -1 or 7, falls
        // into the else branch.
        when (caseId) {
            // The cast throws ClassCastException if owner is not the type this case expects, so
            // caseId and owner must be chosen together.
            0 -> with(owner as FloatPluginMusic) {
                with(binding) {
                    // offsetTopAndBottom adds to the view's current position instead of setting
                    // it, so each run moves the view again. For example, with first = 10, the root
                    // moves by dpToPx(10) pixels on every run, and a negative value moves it up.
                    this.root.offsetTopAndBottom(App.instance.dpToPx(first))
                    this.lyricPlusView.offsetTopAndBottom(App.instance.dpToPx(second))
                    // offsetLeftAndRight is also relative, so third and fourth move these buttons
                    // sideways by their converted amounts, with negative values moving them left.
                    this.ivPrevious.offsetLeftAndRight(App.instance.dpToPx(third))
                    this.ivPause.offsetLeftAndRight(App.instance.dpToPx(fourth))
                }
            }
            // For the news plugin, the hint text and the list move vertically while the two arrows
            // move horizontally.
            1 -> with(owner as FloatPluginNews) {
                with(binding) {
                    this.tvLeadingHint.offsetTopAndBottom(App.instance.dpToPx(first))
                    this.recyclerView.offsetTopAndBottom(App.instance.dpToPx(second))
                    this.ivArrowLeft.offsetLeftAndRight(App.instance.dpToPx(third))
                    this.ivArrowRight.offsetLeftAndRight(App.instance.dpToPx(fourth))
                }
            }
            2 -> with(owner as FloatPluginPortMusic) {
                with(binding) {
                    this.root.offsetTopAndBottom(App.instance.dpToPx(first))
                    this.lyricPlusView.offsetTopAndBottom(App.instance.dpToPx(second))
                    this.ivPrevious.offsetLeftAndRight(App.instance.dpToPx(third))
                    this.ivPause.offsetLeftAndRight(App.instance.dpToPx(fourth))
                }
            }
            // Cases 3 to 6 move views named topView, middleView, leftView and rightView, but each
            // case needs its own branch because the cast decides which binding is read.
            3 -> with(owner as Theme1AMapNormalPluginFragment) {
                with(binding) {
                    this.topView.offsetTopAndBottom(App.instance.dpToPx(first))
                    this.middleView.offsetTopAndBottom(App.instance.dpToPx(second))
                    this.leftView.offsetLeftAndRight(App.instance.dpToPx(third))
                    this.rightView.offsetLeftAndRight(App.instance.dpToPx(fourth))
                }
            }
            4 -> with(owner as LandMusicLyricNormalPluginFragment) {
                with(binding) {
                    this.topView.offsetTopAndBottom(App.instance.dpToPx(first))
                    this.middleView.offsetTopAndBottom(App.instance.dpToPx(second))
                    this.leftView.offsetLeftAndRight(App.instance.dpToPx(third))
                    this.rightView.offsetLeftAndRight(App.instance.dpToPx(fourth))
                }
            }
            5 -> with(owner as Theme3LandMusicLyricNormalPluginFragment) {
                with(binding) {
                    this.topView.offsetTopAndBottom(App.instance.dpToPx(first))
                    this.middleView.offsetTopAndBottom(App.instance.dpToPx(second))
                    this.leftView.offsetLeftAndRight(App.instance.dpToPx(third))
                    this.rightView.offsetLeftAndRight(App.instance.dpToPx(fourth))
                }
            }
            6 -> with(owner as PortMusicLyricNormalPluginFragment) {
                with(binding) {
                    this.topView.offsetTopAndBottom(App.instance.dpToPx(first))
                    this.middleView.offsetTopAndBottom(App.instance.dpToPx(second))
                    this.leftView.offsetLeftAndRight(App.instance.dpToPx(third))
                    this.rightView.offsetLeftAndRight(App.instance.dpToPx(fourth))
                }
            }
            else -> with(owner as NewsTheme1NormalPluginFragment) {
                // This branch runs for any caseId not matched above, so an unexpected id still
                // casts owner to NewsTheme1NormalPluginFragment.
                with(binding) {
                    this.topView.offsetTopAndBottom(App.instance.dpToPx(first))
                    this.middleView.offsetTopAndBottom(App.instance.dpToPx(second))
                    this.leftView.offsetLeftAndRight(App.instance.dpToPx(third))
                    this.rightView.offsetLeftAndRight(App.instance.dpToPx(fourth))
                }
            }
        }
    }
}
