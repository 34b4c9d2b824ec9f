package com.drarotia.launcher.service.plugin.builtin.airconditioner

import androidx.lifecycle.MutableLiveData

class AirConditionerService {
    companion object {
        val instance: AirConditionerService by lazy { AirConditionerService() }
    }

    val mutableLiveData = MutableLiveData<Any?>()
    /** The set temperature, 17..33 degrees; null until the car reports one. */
    val temperature = MutableLiveData<Int>()
    /** The fan level; 0 is off. */
    val windLevel = MutableLiveData<Int>()
    val temperatures: ArrayList<String> = ArrayList()

    init {
        temperatures.clear()
        // Descending and inclusive, so there are 17 entries and index 0 is "33".
        for (i in 33 downTo 17) {
            temperatures.add("$i")
        }
    }
}
