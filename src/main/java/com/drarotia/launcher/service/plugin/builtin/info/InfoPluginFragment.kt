/*
 * Shows a news plugin page that lists news items, plays their audio in turn and lets the user
 * start or stop voice recognition. Data comes from InfoNewsService.newsList: an empty list
 * triggers a network fetch, otherwise it is copied into infoList and may auto-play. Playback uses
 * a single MediaPlayer. playNews loads either a URL or a raw fallback clip, and each completion
 * marks the item played and calls playNextAudio, which picks the next unplayed item. Bus events
 * start, stop or append items, and AiService states drive the microphone UI. The player is
 * released in onDestroyView.
 */
package com.drarotia.launcher.service.plugin.builtin.info

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.haroldadmin.cnradapter.invoke
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.InfoNewsService as ApiInfoNewsService
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.extensions.setImageTint
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.databinding.LayoutFragmentPluginInfoBinding
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.ai.bean.AiState
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.plugin.builtin.info.adapter.CustomInfoAdapter
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean
import kotlinx.coroutines.launch

/**
 * Top-level, so it lives beyond any single fragment instance; playNews stores the id of the item
 * it is loading.
 */
var infoText = ""
/**
 * True from the start of playNews until completion, error, an exception or stopPlayback.
 * stopPlayback does nothing while it is false.
 */
var infoLoaded = false

class InfoPluginFragment : BaseFragment() {

    // 是否正在播放
    private var playing = false

    /**
     * Local copy of the service list plus any items added by voice events; onPressedStart uses
     * indexes into it.
     */
    var infoList = arrayListOf<InfoNewsBean>()

    lateinit var adapter: CustomInfoAdapter

    private var mediaPlayer: MediaPlayer? = null

    lateinit var binding: LayoutFragmentPluginInfoBinding

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_plugin_info
    }

    private fun initPlayer() {
        // Creates the player only once, so a repeated initViews call keeps the existing instance.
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
     * Publishes SpeedBegin before the player check, so observers see speech start even if
     * mediaPlayer is null.
     */
    private fun playNews(bean: InfoNewsBean) {
        infoLoaded = true
        AiService.instance.updateState(AiState.SpeedBegin)
        val player = mediaPlayer ?: return
        try {
            // reset returns the player to idle, which setDataSource requires after earlier
            // playback or a stop.
            player.reset()
            bean.let {
                // If there is no audio URL, the first errorTextResources entry whose content
                // equals the bean's content supplies the clip. For example, content with no match
                // falls back to R.raw.ai_error.
                if (it.audio.isEmpty()) {
                    val audioRes =
                        AiService.instance.errorTextResources.firstOrNull { aiWake -> aiWake.content == it.content }?.audioRes
                            ?: R.raw.ai_error

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        App.instance.resources.openRawResourceFd(audioRes).use { afd -> player.setDataSource(afd) }
                    } else {
                        val descriptor = App.instance.resources.openRawResourceFd(audioRes)
                        try {
                            // A negative declaredLength means the length is unknown, so the whole
                            // descriptor is passed without an offset or length.
                            if (descriptor.declaredLength < 0L) {
                                player.setDataSource(descriptor.fileDescriptor)
                            } else {
                                player.setDataSource(
                                    descriptor.fileDescriptor,
                                    descriptor.startOffset,
                                    descriptor.declaredLength
                                )
                            }
                        } finally {
                            // Closing right after setDataSource is fine, because MediaPlayer keeps
                            // its own reference to the descriptor.
                            descriptor.close()
                        }
                    }
                } else {
                    player.setDataSource(it.audio)
                }
            }
            infoText = bean.id
            player.prepareAsync()
            player.setOnPreparedListener {
                //service start to play;
                it?.start()
            }
            player.setOnCompletionListener {
                it?.reset()
                // Ignores completions from any player that is no longer the fragment's current
                // one, for example after onDestroyView has set it to null.
                if (it == mediaPlayer) {
                    bean.apply {
                        InfoNewsService.instance.markPlayEnd(bean)
                    }
                    infoLoaded = false
                    // Chains playback: each finished item is marked played before playNextAudio
                    // looks for the next one, so the same item is not picked again.
                    playNextAudio()
                    AiService.instance.updateState(AiState.SpeedEnd)
                }
            }

            player.setOnErrorListener { _, _, _ ->
                infoLoaded = false
                AiService.instance.updateState(AiState.SpeedEnd)
                // Returning false makes MediaPlayer also call the completion listener, so an error
                // still marks the item played and moves on.
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.i("play-->e=${e}")
            infoLoaded = false
            AiService.instance.updateState(AiState.SpeedEnd)
        }
    }

    /**
     * 播放下一条未播放的资讯
     */
    private fun playNextAudio() {
        playing = false
        // Picks the first item with type 1 and isPlayEnd 0. For [type 2, type 1 played, type 1
        // unplayed], the third item plays. If none match, the chain ends.
        infoList.firstOrNull { it.type == 1 && it.isPlayEnd == 0 }
            ?.let {
                playing = true
                playNews(it)
            }
    }

    private fun stopPlayback() {
        // Guards on infoLoaded, so SpeedEnd is published only when something was loading or
        // playing.
        if (infoLoaded) {
            mediaPlayer?.stop()
            infoLoaded = false
            AiService.instance.updateState(AiState.SpeedEnd)
            playing = false
        }
    }

    private fun resetVoiceInput() {
        binding.maskLayout.background = null
        binding.voiceChange.hide()
        binding.maskLayout.isClickable = false
        binding.voiceInput.setImageResource(R.drawable.icon_ai_voice_input)
    }

    /**
     * Registers for bus events before the binding exists, so any handler that touches binding
     * depends on events arriving after this method finishes.
     */
    override fun initViews() {
        BusUtils.register(this)
        initPlayer()
        binding = LayoutFragmentPluginInfoBinding.bind(rootView)
        if (HomeThemeService.isThemeNameEqual("theme_1")) {
            binding.root.setBackgroundResource(R.drawable.bg_theme1_custom_app)
            binding.close.setImageTint(R.color.Gray06)
        }

        binding.close.setOnClickListener {
            if (isFastClick()) return@setOnClickListener
            BusUtils.post("plugin", PluginNotify.Dismiss)
        }

        val stateData = AiService.instance.stateData
        // Observed with viewLifecycleOwner, so UI updates stop when the view is destroyed.
        // RecognizeBegin clears the old level bars.
        stateData.observe(viewLifecycleOwner) {
            when (it) {
                AiState.RecognizeBegin -> {
                    binding.voiceChange.show()
                    binding.voiceChange.levels.clear()
                }

                is AiState.RecognizeIng -> {
                    binding.voiceChange.show()
                    binding.voiceChange.addLevel(it.volume)
                }

                is AiState.RecognizeEnd -> {
                    //识别结束
                    resetVoiceInput()
                }

                AiState.RecognizeFailed -> {
                    resetVoiceInput()
                }

                else -> {}
            }
        }

        binding.voiceInput.setOnClickListener {
            if (isFastClick()) return@setOnClickListener

            PermissionUtils.permissionGroup(PermissionConstants.MICROPHONE)
                .callback { allGranted, _, _, _ ->
                    if (allGranted) {
                        // Stops news audio first so recognition does not pick up the speaker
                        // output.
                        stopPlayback()

                        // The same button toggles recognition: it starts when idle, otherwise it
                        // stops and restores the idle UI.
                        if (AiService.instance.isRecognizing().not()) {
                            AiService.instance.recognize()
                            binding.maskLayout.background =
                                resources.getDrawable(R.drawable.shape_mask_info_plugin_ful_bg)
                            binding.voiceChange.show()
                            binding.maskLayout.isClickable = true
                            binding.voiceInput.setImageResource(R.drawable.icon_ai_voice_stop)
                        } else {
                            AiService.instance.stopRecognize()
                            resetVoiceInput()
                        }
                    }
                }
                .request()
        }

        adapter = CustomInfoAdapter() {

        }

        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        InfoNewsService.instance.newsList.observe(viewLifecycleOwner) {
            // An empty or null list triggers a fetch, so an empty network response leaves the page
            // empty without a retry loop here.
            if (it.isNullOrEmpty()) {
                //没有数据的时候，网络请求
                requestNetData()
            } else {
                infoList.clear()
                infoList.addAll(it)
                tryAutoPlay()
            }
        }
    }

    // 检测是否有数据，若有，看是否要播放
    private fun tryAutoPlay() {
        adapter.setItems(infoList)
        // Auto-play needs both stored flags to be true. The list is shown before these checks
        // either way.
        if (SPUtils.getInstance().getBoolean("key_privacy_show", false).not()) return
        if (SPUtils.getInstance().getBoolean("key_launcher_setting_dialog_show", false).not()) return
        if (infoList.size > 0) {
            if (InfoNewsService.instance.isAutoPlay()) {
                playNextAudio()
            }
        }
    }

    @BusUtils.Bus(tag = "key_check_is_need_auto_play")
    fun onPermissionCheck() {
        tryAutoPlay()
    }

    //收到开始命令
    @BusUtils.Bus(tag = "key_pressed_start")
    fun onPressedStart(i: Int) {
        stopPlayback()
        // i is used directly as an index into infoList, so a value outside 0 until size throws.
        playNews(infoList[i])
        adapter.notifyDataSetChanged()
    }

    //收到停止命令
    @BusUtils.Bus(tag = "key_pressed_stop")
    fun onPressedStop() {
        stopPlayback()
        adapter.notifyDataSetChanged()
    }

    @BusUtils.Bus(tag = "key_ai_voice_recognize")
    fun onAiVoiceRecognize(infoBean: InfoNewsBean) {
        LogUtils.i("onAiVoiceRecognize-->before infoBean=${infoBean},adapter.size=${adapter.itemCount}")
        infoList.add(infoBean)
        adapter.setItems(infoList)
        LogUtils.i("onAiVoiceRecognize-->after adapter.size=${adapter.itemCount}")
        // Scrolls to the item just added, at index itemCount - 1.
        binding.recyclerView.smoothScrollToPosition(adapter.itemCount - 1)
    }

    @BusUtils.Bus(tag = "key_ai_voice_speech")
    fun onAiVoiceSpeech(infoBean: InfoNewsBean) {
        LogUtils.i("onAiVoiceSpeech-->infoBean=${infoBean}")
        // The spoken item is appended and played right away, stopping any current news audio.
        infoList.add(infoBean)
        stopPlayback()
        playNews(infoBean)
        adapter.setItems(infoList)
        binding.recyclerView.smoothScrollToPosition(adapter.itemCount - 1)
    }

    override fun onResume() {
        super.onResume()
        // Global flag that is true only while this fragment is resumed.
        showInfoWindow = true
    }

    override fun onPause() {
        super.onPause()
        showInfoWindow = false
    }

    /**
     * Sticky, so a network state posted before registration is delivered when the fragment
     * registers, and it can start the first fetch.
     */
    @BusUtils.Bus(tag = "net_state_enable", sticky = true)
    fun refreshNet() {
        if (NetworkUtils.isConnected()) {
            if (InfoNewsService.instance.newsList.value.isNullOrEmpty()) {
                //没有数据的时候，网络请求
                requestNetData()
            }
        }
    }

    private fun requestNetData() {
        CommonScope.scope.launch {
            val service = ApiClient.create(ApiInfoNewsService::class.java)
            // A failed or empty response gives null, so nothing is saved and the page keeps its
            // current state.
            val list = service.getInfoNewsList().invoke()?.infoNewsList
            if (list != null) {
                val arrayList = arrayListOf<InfoNewsBean>()
                list.forEach { obj ->
                    arrayList.add(
                        InfoNewsBean(
                            obj.id,
                            obj.title,
                            obj.cover,
                            obj.content,
                            obj.toType,
                            obj.packageName,
                            obj.lightApp,
                            obj.wallpaper,
                            obj.audio,
                            obj.seconds,
                            obj.releaseTime,
                            obj.type,
                            0
                        )
                    )
                }
                // Only non-empty results are passed to saveNewsList.
                if (arrayList.size > 0) {
                    InfoNewsService.instance.saveNewsList(arrayList)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters before releasing the player, so bus events cannot call playNews on a
        // released player.
        BusUtils.unregister(this)
        stopPlayback()
        mediaPlayer?.release()
        // Setting mediaPlayer to null makes the completion guard ignore late callbacks and lets
        // initPlayer create a fresh player next time.
        mediaPlayer = null
    }

    companion object {
        /**
         * Shared across instances through the companion object and set only by onResume and
         * onPause.
         */
        var showInfoWindow = false
    }
}
