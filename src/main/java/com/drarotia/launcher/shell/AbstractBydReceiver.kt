/*
 * Turns car broadcast intents into typed callbacks for a subclass. onReceive matches the action
 * string exactly, reads that action's int extras and passes them in a fixed order to one abstract
 * hook, which is called synchronously from onReceive. Any extra that is absent arrives as -1, so
 * every hook must treat -1 as "no value". An action with no branch, including a null action,
 * produces no callback at all.
 */
package com.drarotia.launcher.shell

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

abstract class AbstractBydReceiver : BroadcastReceiver() {

    /**
     * Hook arguments follow the order in which onReceive reads the extras, e.g.
     * PM2P5_VALUE_CHANGED carrying only valueIn=35 calls onPM2p5ValueChanged(35, -1).
     */
    abstract fun onPM2p5ValueChanged(valueIn: Int, valueOut: Int)
    abstract fun onPM2p5LevelChanged(levelIn: Int, levelOut: Int)
    abstract fun onPM2p5OnlineStateChanged(state: Int)
    abstract fun onPM2p5CheckStateChanged(stateIn: Int, stateOut: Int)
    /**
     * The four panorama hooks are fed by actions with different prefixes (PANO_, PANORAMA_, PAN_),
     * so a sender must use the exact strings matched in onReceive or nothing is delivered.
     */
    abstract fun onPanoramaWorkStateChanged(mode: Int)
    abstract fun onPanoramaOnlineStateChanged(value: Int)
    abstract fun onPanoramaOutputStateChanged(mode: Int)
    abstract fun onPanoramaOutputSignalChanged(value: Int)
    /**
     * The door, lock, passenger, belt and window hooks all read the same "area" and "state" keys,
     * and only the action decides which hook runs.
     */
    abstract fun onDoorStatusChanged(area: Int, state: Int)
    abstract fun onDoorLockStatusChanged(area: Int, state: Int)
    abstract fun onPassengerStatusChanged(area: Int, state: Int)
    abstract fun onSafetyBeltStatusChanged(area: Int, state: Int)
    abstract fun onWindowStatusChanged(area: Int, state: Int)
    /**
     * typeName is read with getIntExtra, so a value stored under that key as another type, such as
     * a String, arrives as -1.
     */
    abstract fun onMaintenanceInfoChanged(typeName: Int, infoValue: Int)
    /**
     * The manual and auto gearbox hooks both read the "level" key and are told apart only by
     * action.
     */
    abstract fun onGearboxManualChanged(level: Int)
    abstract fun onGearboxAutoChanged(level: Int)

    override fun onReceive(context: Context, intent: Intent) {
        // A null action matches no branch, so nothing is called.
        when (intent.action) {
            "com.car.byd.PM2P5_VALUE_CHANGED" -> {
                val valueIn = intent.getIntExtra("valueIn", -1)
                val valueOut = intent.getIntExtra("valueOut", -1)
                onPM2p5ValueChanged(valueIn, valueOut)
            }
            "com.car.byd.PM2P5_LEVEL_CHANGED" -> {
                val levelIn = intent.getIntExtra("levelIn", -1)
                val levelOut = intent.getIntExtra("levelOut", -1)
                onPM2p5LevelChanged(levelIn, levelOut)
            }
            "com.car.byd.PM2P5_ONLINE_STATE_CHANGED" -> {
                val state = intent.getIntExtra("state", -1)
                onPM2p5OnlineStateChanged(state)
            }
            "com.car.byd.PM2P5_CHECK_STATE_CHANGED" -> {
                val stateIn = intent.getIntExtra("stateIn", -1)
                val stateOut = intent.getIntExtra("stateOut", -1)
                onPM2p5CheckStateChanged(stateIn, stateOut)
            }
            "com.car.byd.PANO_WORK_STATE_CHANGED" -> {
                val mode = intent.getIntExtra("mode", -1)
                onPanoramaWorkStateChanged(mode)
            }
            "com.car.byd.PANORAMA_ONLINE_STATE_CHANGED" -> {
                // This branch reads the key "value", while the work-state and output-state
                // branches read "mode", so senders must use the key of their own action.
                val value = intent.getIntExtra("value", -1)
                onPanoramaOnlineStateChanged(value)
            }
            "com.car.byd.PAN_OUTPUT_STATE_CHANGED" -> {
                val mode = intent.getIntExtra("mode", -1)
                onPanoramaOutputStateChanged(mode)
            }
            "com.car.byd.PAN_OUTPUT_SIGNAL_CHANGED" -> {
                val value = intent.getIntExtra("value", -1)
                onPanoramaOutputSignalChanged(value)
            }
            "com.car.byd.DOOR_STATUS_CHANGED" -> {
                val area = intent.getIntExtra("area", -1)
                val state = intent.getIntExtra("state", -1)
                onDoorStatusChanged(area, state)
            }
            "com.car.byd.DOOR_LOCK_STATUS_CHANGED" -> {
                val area = intent.getIntExtra("area", -1)
                val state = intent.getIntExtra("state", -1)
                onDoorLockStatusChanged(area, state)
            }
            "com.car.byd.PASSENGER_STATUS_CHANGED" -> {
                val area = intent.getIntExtra("area", -1)
                val state = intent.getIntExtra("state", -1)
                onPassengerStatusChanged(area, state)
            }
            "com.car.byd.SAFETY_BELT_STATUS_CHANGED" -> {
                val area = intent.getIntExtra("area", -1)
                val state = intent.getIntExtra("state", -1)
                onSafetyBeltStatusChanged(area, state)
            }
            "com.car.byd.WINDOW_STATUS_CHANGED" -> {
                val area = intent.getIntExtra("area", -1)
                val state = intent.getIntExtra("state", -1)
                onWindowStatusChanged(area, state)
            }
            "com.car.byd.MAINTENANCE_INFO_CHANGED" -> {
                val typeName = intent.getIntExtra("typeName", -1)
                val infoValue = intent.getIntExtra("infoValue", -1)
                onMaintenanceInfoChanged(typeName, infoValue)
            }
            "com.car.byd.GEARBOX_MANUAL_STATE_CHANGED" -> {
                val level = intent.getIntExtra("level", -1)
                onGearboxManualChanged(level)
            }
            "com.car.byd.GEARBOX_AUTO_STATE_CHANGED" -> {
                // An action with no branch falls out of the when without calling any hook.
                val level = intent.getIntExtra("level", -1)
                onGearboxAutoChanged(level)
            }
        }
    }
}
