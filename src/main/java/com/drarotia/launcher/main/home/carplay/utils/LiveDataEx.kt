/*
 * Merges two LiveData sources into one MediatorLiveData of pairs. An emission from either source
 * is paired with the other's latest value, or with a default. Nothing is emitted until the
 * mediator has an active observer, because MediatorLiveData only listens to its sources then.
 */
package com.drarotia.launcher.main.home.carplay.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** 合并两个LiveData的监听 */
fun <A, B> combineLiveData(
    liveDataA: LiveData<A>,
    liveDataB: LiveData<B>,
    defaultA: A,
    defaultB: B,
): MediatorLiveData<Pair<A, B>> {
    return MediatorLiveData<Pair<A, B>>().apply {
        // A source whose current value is null also falls back to the default, not only one that
        // was never set.
        addSource(liveDataA) { a ->
            value = Pair(a, liveDataB.value ?: defaultB)
        }

        addSource(liveDataB) { b ->
            value = Pair(liveDataA.value ?: defaultA, b)
        }
    }
}

/** 合并两个LiveData的监听 (called on the first source) */
@Suppress("UNCHECKED_CAST")
@JvmName("combineLiveDataFrom")
fun <A, B> LiveData<A>.combineLiveData(
    liveDataB: LiveData<B>,
    initValue: A,
    defaultB: B? = null,
): MediatorLiveData<Pair<A, B>> = combineLiveData(this, liveDataB, initValue, defaultB as B)

/** 合并两个LiveData的监听 */
fun <A, B> LiveData<A>.combineLiveDataOrNull(
    liveDataB: LiveData<B>,
    defaultA: A? = null,
    defaultB: B? = null,
): MediatorLiveData<Pair<A?, B?>> {
    val liveDataA = this
    return MediatorLiveData<Pair<A?, B?>>().apply {
        // Pairs values the same way as combineLiveData, but the pair types are nullable, so a
        // missing value with no default stays null.
        addSource(liveDataA) { a ->
            value = Pair(a, liveDataB.value ?: defaultB)
        }

        addSource(liveDataB) { b ->
            value = Pair(liveDataA.value ?: defaultA, b)
        }
    }
}
