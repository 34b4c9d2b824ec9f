/*
 * Tracks per-key trial time stored as Long values in the "features" Preferences DataStore, and
 * derives expiry and a per-second countdown from it. getAccumulatedTime is the one read path:
 * isTrialExpired maps it to a flag, and startCountdown takes one value and then counts down
 * locally into a StateFlow. The private update and reset methods edit the same keys in launched
 * coroutines, so their writes land later.
 */
package com.drarotia.launcher.oneplusx

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.drarotia.launcher.base.tools.CommonScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class TrailManager(private val context: Context) {
    // 使用 DataStore 持久化存储计时
    private val Context.dataStore by preferencesDataStore(name = "features")
    // 使用一个 Job 来管理协程
    private var countdownJob: Job? = null
    // 剩余时间（毫秒）
    private val _countdownFlow = MutableStateFlow(0L)

    /**
     * Each caller string becomes its own key, so separate trials accumulate separately.
     */
    private fun getTrialTimeKey(key: String): Preferences.Key<Long> =
        longPreferencesKey(key)


    // 判断试用期是否过期
    fun isTrialExpired(key: String, maxDuration: Long? = null): Flow<Boolean> {
        // Example: maxDuration 60000 and stored 60000 gives true; a null maxDuration compares
        // against 0, so any stored value gives true.
        return getAccumulatedTime(key).map { accumulatedTime ->
            accumulatedTime >= (maxDuration ?: 0L)
        }
    }

    // 启动倒计时，每秒发送一次剩余时间
    fun startCountdown(key: String, maxDuration: Long? = null) {
        val duration = maxDuration ?: 0L
        // Only the first call starts a job; later calls return even with a different key.
        if (countdownJob != null) return  // 避免重复启动计时器

        countdownJob = CommonScope.a().launch {
            // first() takes a single snapshot, so later DataStore writes don't change this
            // countdown.
            var remaining = duration - getAccumulatedTime(key).first()
            if (remaining <= 0L) {
                _countdownFlow.emit(0L)
                return@launch
            }

            while (remaining > 0L) {
                _countdownFlow.emit(remaining)
                delay(1000L)
                // Example: remaining 2500 emits 2500, 1500, 500, then falls to -500, ends the loop
                // and emits 0.
                remaining -= 1000
            }
            _countdownFlow.emit(0L)
        }
    }

    // 获取已累积的时间
    fun getAccumulatedTime(key: String): Flow<Long> {
        val dynamicKey = getTrialTimeKey(key)
        return context.dataStore.data.map { preferences ->
            preferences[dynamicKey] ?: 0L
        }
    }

    // 重置累积时间
    private fun resetTrialTime(dynamicKey: Preferences.Key<Long>) {
        CommonScope.a().launch {
            context.dataStore.edit { preferences ->
                preferences[dynamicKey] = 0L
            }
        }
    }

    // 更新累积时间
    private fun updateAccumulatedTime(dynamicKey: Preferences.Key<Long>, additionalTime: Long) {
        CommonScope.a().launch {
            context.dataStore.edit { preferences ->
                val currentTime = preferences[dynamicKey] ?: 0L
                preferences[dynamicKey] = currentTime + additionalTime
            }
        }
    }
}
