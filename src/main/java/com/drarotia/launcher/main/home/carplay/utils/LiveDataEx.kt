package com.drarotia.launcher.main.home.carplay.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** 合并两个LiveData的监听 */
fun combineLiveData(
    liveDataA: LiveData<Any?>,
    liveDataB: LiveData<Any?>,
    defaultA: List<Any?>?,
    defaultB: Any?,
): MediatorLiveData<Pair<Any?, Any?>> {
    return MediatorLiveData<Pair<Any?, Any?>>().apply {
        // Each change pairs the new value with the other source's current value, or its default
        // while that value is null. Nothing is emitted until either source emits.
        addSource(liveDataA) { a ->
            value = Pair(a, liveDataB.value ?: defaultB)
        }

        addSource(liveDataB) { b ->
            value = Pair(liveDataA.value ?: defaultA, b)
        }
    }
}

/** 合并两个LiveData的监听 */
fun combineLiveDataOrNull(
    liveDataA: LiveData<Any?>,
    liveDataB: LiveData<Any?>,
    defaultA: Any? = null,
    defaultB: Any? = null,
): MediatorLiveData<Pair<Any?, Any?>> {
    return MediatorLiveData<Pair<Any?, Any?>>().apply {
        addSource(liveDataA) { a ->
            value = Pair(a, liveDataB.value ?: defaultB)
        }

        addSource(liveDataB) { b ->
            value = Pair(liveDataA.value ?: defaultA, b)
        }
    }
}
