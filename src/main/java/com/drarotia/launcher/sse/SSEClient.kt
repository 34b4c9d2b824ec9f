/*
 * Sends a POST as server-sent events, parses each event's JSON into SSEData and hands the first
 * choice's delta text to an SSEConnectListener. When speech is on, deltas are appended under a
 * mutex to a shared buffer. One timer coroutine waits 2.5 s, then drains the whole buffer into a
 * single TextToSpeechHelper call on the main thread. The eventSource field doubles as the
 * connection flag: callbacks return early once doClose or stop has nulled it. stop also shuts down
 * the speech engine and clears the buffer.
 */
package com.drarotia.launcher.sse

import com.blankj.utilcode.util.GsonUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.api.constant.ApiConfig
import com.drarotia.launcher.api.interceptor.BaseNetInterceptor
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.tts.TextToSpeechHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.sse.RealEventSource
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.Response
import java.util.concurrent.TimeUnit

object SSEClient {

    /**
     * SSE请求使用的OkHttp客户端
     */
    private val okHttpClient by lazy {
        OkHttpClient.Builder().apply {
            // 禁用失败重试
            retryOnConnectionFailure(false)
            addInterceptor(BaseNetInterceptor())
            // With a streaming response the read timeout bounds the gap between chunks, so a
            // server silent for over 60 s ends the stream through onFailure.
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
            connectTimeout(60, TimeUnit.SECONDS)
        }.build()
    }
    /**
     * Non-null only while a stream is open; onEvent, onClosed and onFailure all check it through
     * isConnecting before acting.
     */
    private var eventSource: EventSource? = null
    /**
     * Replaced in each onOpen when ttsEnabled is set; the old engine is shut down first.
     */
    private var ttsHelper: TextToSpeechHelper? = null

    // 存储收到的数据
    private val dataBuffer by lazy { StringBuilder() }
    /**
     * Guards dataBuffer between the append coroutines and the drain in speakBufferedData.
     */
    private val bufferMutex = Mutex()

    // 用于2.5秒定时的协程
    private var speakJob: Job? = null
    /**
     * Set around the speak call so a timer firing meanwhile does not drain the buffer.
     */
    private var speaking = false

    // 释放
    fun stop() {
        eventSource?.cancel()
        ttsHelper?.let {
            it.tts?.shutdown()
            it.tts = null
        }
        eventSource = null
        ttsHelper = null
        speakJob?.cancel()
        // Clearing runs in a coroutine because withLock suspends and stop is not a suspend
        // function, so the buffer can briefly hold data after stop returns.
        CommonScope.scope().launch {
            bufferMutex.withLock {
                dataBuffer.clear()
            }
        }
    }

    private fun doClose() {
        eventSource?.cancel()
        eventSource = null
    }

    private fun isConnecting() = eventSource != null

    // 在 SSE 数据接收时调用此方法来处理和存储数据
    private fun onSSEDataReceived(data: String) {
        // Each chunk is appended in its own coroutine because the mutex can only be taken while
        // suspended.
        CommonScope.scope().launch {
            bufferMutex.withLock {
                dataBuffer.append(data)
            }
        }

        val currentTime = System.currentTimeMillis()
        // 启动触发播放的定时协程
        val job = speakJob
        // Only one timer runs at a time, so chunks arriving at 0, 1 and 2 s are spoken together at
        // 2.5 s; the first chunk after that starts a new timer.
        if (job == null || job.isCompleted) {
            speakJob = CommonScope.scope().launch {
                delay(2500L) // 2.5秒后检查

                // 缓冲区有数据且当前未在播报时开始播报
                if (dataBuffer.isNotEmpty() && !speaking) {
                    speakBufferedData()
                }
            }
        }
    }

    private suspend fun speakBufferedData() {
        // Reading and clearing happen in one locked step, so chunks appended meanwhile wait for
        // the next timer and are never spoken twice.
        val textToSpeak: String = bufferMutex.withLock {
            val temp = dataBuffer.toString()
            dataBuffer.clear()
            temp
        }

        speaking = true
        withContext(Dispatchers.Main) {
            // If stop ran before this point ttsHelper is null and nothing is spoken.
            ttsHelper?.speak(textToSpeak, 1)
        }
        speaking = false
    }

    /**
     * 请求SSE
     *
     * @param uri 请求路径
     * @param content 请求内容
     * @param ttsEnabled 是否语音播报收到的内容
     * @param listener SSE连接监听器
     * */
    fun request(
        uri: String,
        content: String,
        ttsEnabled: Boolean = true,
        listener: SSEConnectListener? = null,
    ) {
        // The body is JSON of the form {"content": content}.
        val requestBody =
            GsonUtils.getGson().toJson(mapOf("content" to content))
                .toRequestBody("application/json; charset=utf-8".toMediaType())
        var request = Request.Builder()
            .url("${ApiConfig.baseUrl}$uri")
            .post(requestBody)
            .build()
        val eventSourceListener = object : EventSourceListener() {
            override fun onOpen(eventSource: EventSource, response: Response) {
                super.onOpen(eventSource, response)
                if (ttsEnabled) {
                    ttsHelper?.let {
                        it.tts?.shutdown()
                        it.tts = null
                    }
                    ttsHelper = null
                    ttsHelper = TextToSpeechHelper(App.getInstance())
                }
            }

            override fun onEvent(
                eventSource: EventSource, id: String?, type: String?, data: String,
            ) {
                if (!isConnecting()) return
                super.onEvent(eventSource, id, type, data)
                // Without a listener, events are neither parsed nor spoken.
                if (listener == null) return
                // The literal [DONE] event ends the stream; closing afterwards makes later
                // callbacks return early.
                if (data == "[DONE]") {
                    listener.onDone()
                    doClose()
                } else {
                    try {
                        val data = GsonUtils.getGson().fromJson(
                            data, SSEData::class.java
                        )
                        // Only the first choice's delta is used; events with an empty choices list
                        // are skipped.
                        if (data.choices.isNotEmpty()) {
                            val delta = data.choices[0].delta.content
                            listener.onContent(delta)
                            if (ttsEnabled) {
                                onSSEDataReceived(delta)
                            }
                        }
                    } catch (e: Exception) {
                        // A parse failure reports the message, then stop tears down the
                        // connection, speech and buffer.
                        listener.onError(e.message ?: "未知错误")
                        stop()
                        e.printStackTrace()
                    }
                }
            }

            override fun onClosed(eventSource: EventSource) {
                super.onClosed(eventSource)
                if (!isConnecting()) return
                listener?.onOpen()
                doClose()
            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                super.onFailure(eventSource, t, response)
                if (!isConnecting()) return
                listener?.onError(t?.message ?: "未知错误")
                stop()
            }
        }

        // An Accept header already on the request is kept as it is.
        if (request.header("Accept") == null) {
            request =
                request.newBuilder().header("Accept", "text/event-stream").build()
        }
        val eventSource = RealEventSource(request, eventSourceListener)
        eventSource.connect(okHttpClient)
        // Storing it makes isConnecting true, which the event callbacks need before they act.
        this@SSEClient.eventSource = eventSource
    }
}
