package com.drarotia.launcher.oneplusx

internal object LocalCommandAction33 : () -> Unit {
    override fun invoke() {
    }
}
