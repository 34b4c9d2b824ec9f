/*
 * Base view that draws a live audio spectrum. Within this view, capture starts only in
 * restartVisualizer, which attaches a Visualizer on audio session 0 with an FftCaptureListener.
 * Each FFT capture reaches onSpectrumUpdate, which stores the array and invalidates the view.
 * onDraw then passes the canvas to the subclass's drawVisualization. onMeasure derives the band
 * count from the width and writes it into the shared VisualizerHelper, and the listener reads that
 * count to size its output.
 */
package com.drarotia.launcher.main.home.visualize.audiovisualize.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.media.audiofx.Visualizer
import android.util.AttributeSet
import android.view.View

import com.drarotia.launcher.R
import com.drarotia.launcher.main.home.visualize.audiovisualize.media.MediaManager
import com.drarotia.launcher.main.home.visualize.audiovisualize.media.MediaManagerListener
import com.drarotia.launcher.main.home.visualize.audiovisualize.visualize.FftCaptureListener
import com.drarotia.launcher.main.home.visualize.audiovisualize.visualize.VisualizeCallback
import com.drarotia.launcher.main.home.visualize.audiovisualize.visualize.VisualizerHelper

abstract class AudioVisualizeView(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :View(context, attrs, defStyle),MediaManagerListener,VisualizeCallback{

    /**
     * Half the bar count, because the spectrum is drawn mirrored; see onMeasure.
     */
    var mSpectrumCount=0
    protected var barCount = 0
    /**
     * Stays null until the first spectrum arrives, and onDraw hides the view while it is null.
     */
    protected var spectrumData: FloatArray? = null
    /**
     * When false, incoming spectra are dropped, so the last spectrumData and visibility stay as
     * they were.
     */
    private var visualizationEnabled = true
    var mColor=0
    protected var itemMargin=0f
    protected var barWidth =0f
    protected val paint=Paint()
    protected val bounds= RectF()
    var mediaManager:MediaManager?=null
    var visualizerHelper: VisualizerHelper?=null
    var ready=false

    init {
        // Defaults are white for the colour and 12px for the margin; the TypedArray is recycled in
        // finally even when reading throws.
        context.theme.obtainStyledAttributes(attrs,R.styleable.AudioVisualizeView,defStyle,0).apply {
            try {
                mColor = getColor(R.styleable.AudioVisualizeView_visualize_color, Color.WHITE)
                getFloat(R.styleable.AudioVisualizeView_visualize_ratio, 1f)
                itemMargin =
                    getDimension(R.styleable.AudioVisualizeView_visualize_item_margin, 12f)
                // Lets the subclass read its own attributes from the same array before it is
                // recycled.
                readAttributes(this)
            }catch (e:Exception){
                e.printStackTrace()
            }finally {
                recycle()
            }
        }

        // A starting width only; SingleVisualizeView recomputes barWidth and the stroke width on
        // every draw.
        barWidth=5f
        paint.strokeWidth = barWidth
        paint.strokeCap = Paint.Cap.ROUND
        paint.color=mColor
        paint.isAntiAlias = true
        // A SOLID blur keeps the stroke opaque and adds a 5px glow outside it.
        paint.maskFilter= BlurMaskFilter(5f, BlurMaskFilter.Blur.SOLID)

        Path()

        mediaManager = MediaManager()
        // The back-reference lets FftCaptureListener reach onSpectrumUpdate through the helper.
        visualizerHelper= VisualizerHelper().apply {
            view=this@AudioVisualizeView
        }
        ready=true
    }


    /**
     * view对绘制类的开放方法
     */
    abstract fun readAttributes(array: TypedArray?)

    /**
     * view的绘制
     */
    abstract fun drawVisualization(canvas: Canvas?)

    /**
     * 设置view颜色
     */
    fun setColor(color:Int){
        mColor=color
        paint.color=mColor
    }

    fun setVisualizationEnabled(visualizationEnabled: Boolean){
        this.visualizationEnabled=visualizationEnabled
    }


    /**
     * 频谱数据更新
     */
    override fun onSpectrumUpdate(fft: FloatArray?, visible: Boolean) {
        if(!visualizationEnabled){
            return
        }
        if(!visible){
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        spectrumData=fft
        invalidate()
        return
    }


    /**
     * Any mode other than EXACTLY falls back to 500px. For example, a width of 500 gives 500/20=25
     * and 25/2=12 in integer division, so 24 bars and a band count of 12 are pushed to the helper.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode=MeasureSpec.getMode(widthMeasureSpec)
        var width=MeasureSpec.getSize(widthMeasureSpec)
        val heightMode=MeasureSpec.getMode(heightMeasureSpec)
        var height=MeasureSpec.getSize(heightMeasureSpec)

        if(widthMode!= MeasureSpec.EXACTLY){
            width=500
        }
        if(heightMode!= MeasureSpec.EXACTLY){
            height=500
        }
        setMeasuredDimension(width,height)
        mSpectrumCount=(width/20)/2
        barCount=mSpectrumCount*2
        visualizerHelper!!.bandCount=mSpectrumCount
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if(spectrumData!=null&&ready){
            visibility = View.VISIBLE
            drawVisualization(canvas)
        }else{
            visibility=View.GONE
        }
    }

    /**
     * Bounds is kept in local coordinates matching the view size, and drawVisualization lays out
     * its bars against it.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        bounds.set(0.0f,0.0f,width.toFloat(),height.toFloat())
        val bWidth = bounds.width()
        val bHeight = bounds.height()
    }


    /**
     * Detaches the listener and releases any existing Visualizer before building a new one on
     * session 0, the output mix.
     */
    fun restartVisualizer(){
        ready=true
        visualizerHelper!!.run {
            visualizer?.setDataCaptureListener(null,Visualizer.getMaxCaptureRate()/2,false,false)
            visualizer?.release()
            visualizer=null
            visualizer= Visualizer(0)
            // The capture size can only be changed while the Visualizer is disabled, so enabling
            // waits until the size and listener are set.
            visualizer?.enabled=false
            visualizer?.captureSize=Visualizer.getCaptureSizeRange()[1]
            // Captures at half the maximum rate, with FFT data only and no waveform data.
            visualizer?.setDataCaptureListener(FftCaptureListener(this),Visualizer.getMaxCaptureRate()/2,false,true)
            visualizer?.enabled=true
        }
    }
}
