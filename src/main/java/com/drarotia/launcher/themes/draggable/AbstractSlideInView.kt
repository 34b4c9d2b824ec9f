package com.drarotia.launcher.themes.draggable

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Property
import android.view.MotionEvent
import android.view.View
import android.view.animation.Interpolator
import com.drarotia.launcher.themes.draggable.views.BaseDragLayer

/**
 * A floating sheet whose content slides in from the bottom. translationShift runs from 0 (fully
 * open) to 1 (fully closed); openCloseAnimator animates it, and closing removes the sheet from the
 * drag layer once the slide ends.
 */
abstract class AbstractSlideInView<T : View>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AbstractFloatingView(context, attrs, defStyleAttr) {

    val popupContainer: BaseDragLayer by lazy { DraggableLauncher.from(context).dragLayer }

    lateinit var content: T
        private set

    private var noIntercept = false

    /** The interpolator of the next close slide. */
    var scrollInterpolator: Interpolator = Interpolators.SLIDE_CLOSE

    var translationShift: Float = TRANSLATION_SHIFT_CLOSED
        set(value) {
            field = value
            if (::content.isInitialized) {
                content.translationY = value * content.height
            }
            setBackgroundColor(scrimColorWithAlpha(1 - value))
        }

    /** How far the sheet is closed, 0 to 1. */
    val progress: Float get() = translationShift

    val openCloseAnimator: ObjectAnimator =
        ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofFloat(TRANSLATION_SHIFT, TRANSLATION_SHIFT_CLOSED))

    init {
        openCloseAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (translationShift >= TRANSLATION_SHIFT_CLOSED) {
                    onSlideClosed()
                }
            }
        })
    }

    fun setContent(view: T) {
        content = view
    }

    @JvmName("applyTranslationShift")
    fun setTranslationShift(value: Float) {
        translationShift = value
    }

    /** Adds the sheet on top of the drag layer, if it is not there yet. */
    fun attachToContainer() {
        if (parent == null) {
            popupContainer.addView(this)
        }
    }

    fun setNoIntercept(noIntercept: Boolean) {
        this.noIntercept = noIntercept
    }

    /** Whether the sheet takes the touch for itself; not while the content keeps it. */
    open fun onControllerInterceptTouchEvent(ev: MotionEvent): Boolean = !noIntercept && isOpen

    override fun interceptTouch(ev: MotionEvent): Boolean = onControllerInterceptTouchEvent(ev)

    override fun handleTouch(event: MotionEvent): Boolean = false

    abstract fun acceptsType(type: Int): Boolean

    override fun isOfType(type: Int): Boolean = acceptsType(type)

    open fun getScrimColor(context: Context): Int = Color.TRANSPARENT

    private fun scrimColorWithAlpha(fraction: Float): Int {
        val color = getScrimColor(context)
        val alpha = (Color.alpha(color) * fraction.coerceIn(0f, 1f)).toInt()
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
    }

    /** Slides the content out and removes the sheet. */
    override fun logicClose(animate: Boolean) {
        if (!isOpen) return
        if (animate) {
            openCloseAnimator.setValues(PropertyValuesHolder.ofFloat(TRANSLATION_SHIFT, TRANSLATION_SHIFT_CLOSED))
            openCloseAnimator.interpolator = scrollInterpolator
            openCloseAnimator.start()
        } else {
            translationShift = TRANSLATION_SHIFT_CLOSED
            onSlideClosed()
        }
    }

    /** Called when the sheet has slid out; removes it from the drag layer. */
    open fun onSlideClosed() {
        isOpen = false
        popupContainer.removeView(this)
    }

    companion object {
        const val TRANSLATION_SHIFT_CLOSED = 1f
        const val TRANSLATION_SHIFT_OPENED = 0f

        @JvmField
        val TRANSLATION_SHIFT: Property<AbstractSlideInView<*>, Float> =
            object : Property<AbstractSlideInView<*>, Float>(Float::class.java, "translationShift") {
                override fun get(view: AbstractSlideInView<*>): Float = view.translationShift
                override fun set(view: AbstractSlideInView<*>, value: Float) {
                    view.translationShift = value
                }
            }

        /** The same property, under the name the swipe detector uses. */
        @JvmField
        val CONTENT_TRANSLATION_PROGRESS: Property<AbstractSlideInView<*>, Float> = TRANSLATION_SHIFT
    }
}
