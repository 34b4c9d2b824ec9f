/*
 * Home-screen news panel that holds a news list, a current page, a MediaPlayer slot and a play
 * flag. On its first attach it observes the shared news LiveData: a non-empty list is stored,
 * while a null or empty one starts a network fetch whose mapped items go to InfoNewsService. The
 * click listener toggles playback through setButtonPlay, play and stop, the page listener moves
 * currentPage, and the banner observer calls destroy.
 */
package com.drarotia.launcher.main.home.plugin

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.haroldadmin.cnradapter.invoke
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.databinding.LayoutHomePinPluginAiBinding
import com.drarotia.launcher.service.plugin.builtin.info.InfoNewsService
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean
import kotlinx.coroutines.launch

/**
 * Top-level flag shared by every HomePinPluginAI instance and the click listener; detach, stop and
 * destroy only clear it and leave the player alone.
 */
internal var isPlaying = false //记录当前播放状体，
class HomePinPluginAI @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), LifecycleObserver {
    /**
     * Used only through safe calls, so while it is null play and pause make no sound but the flags
     * still change.
     */
    internal var mediaPlayer: MediaPlayer? = null
    internal var currentPage = 0
    private var newsList: List<InfoNewsBean> = emptyList()
    /** See onAttachedToWindow. */
    private var needFlush = true
    private val binding: LayoutHomePinPluginAiBinding =
        LayoutHomePinPluginAiBinding.inflate(LayoutInflater.from(context), this, true)

    //记录当前播放状体，
    fun setButtonPlay(isPlay: Boolean) {
        isPlaying = isPlay
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogUtils.d("onAttachedToWindow___" )
        // needFlush belongs to this view, so each view registers the news observer once, at its
        // first attach.
        if (needFlush){//保证只调用一次
            if (context is  LifecycleOwner){
                // Observation follows the hosting activity's lifecycle, not this view's; if the
                // context is not a LifecycleOwner, nothing is observed or fetched.
                InfoNewsService.getInstance().newsListData.observe(context as LifecycleOwner) {
                    if (it!=null&&it.isNotEmpty()) {
                        resolveData(it)
                    }else requestData()
                }
            }
            needFlush = false;
        }
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtils.d("detachWindow__" )
        if(isPlaying) isPlaying = false
    }

    internal fun stop() {
        if (isPlaying) isPlaying = false
    }

    internal fun destroy() {
        if (isPlaying) isPlaying = false
    }

    internal fun play(position: Int, autoPlay: Boolean) {
        // Out-of-range positions, which means every position while newsList is empty, return
        // without moving currentPage or starting the player.
        if (position !in newsList.indices) return
        currentPage = position
        mediaPlayer?.start()
    }

    private fun resolveData(list: List<InfoNewsBean>) {
        newsList = list
    }

    private fun requestData() {
        CommonScope.scope().launch {
            val response = ApiClient.createService(com.drarotia.launcher.api.service.InfoNewsService::class.java).getInfoNewsList()
            // invoke() yields the body only for a successful response, otherwise null, which skips
            // the mapping.
            response.invoke()?.run {
                if (this.infoNewsList != null) {
                    val news = infoNewsList.map {
                        // Each API item is copied field by field with 0 as the last constructor
                        // argument; an empty result is not passed on.
                        InfoNewsBean(
                            it.id,
                            it.title,
                            it.cover,
                            it.content,
                            it.toType,
                            it.packageName,
                            it.lightApp,
                            it.wallpaper,
                            it.audio,
                            it.seconds,
                            it.releaseTime,
                            it.type,
                            0
                        )
                    }.toMutableList()
                    if (news.size>0) InfoNewsService.getInstance().addInfoNewsBeans(ArrayList(news))
                }
            }
        }
    }

    companion object {
        var instance: HomePinPluginAI? = null
    }
}
