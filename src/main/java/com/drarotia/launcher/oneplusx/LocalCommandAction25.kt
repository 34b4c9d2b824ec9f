package com.drarotia.launcher.oneplusx

internal object LocalCommandAction25 : () -> Unit {
    override fun invoke() {
    }
}
