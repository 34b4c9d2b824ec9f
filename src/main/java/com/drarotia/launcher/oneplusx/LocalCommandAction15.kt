package com.drarotia.launcher.oneplusx

internal object LocalCommandAction15 : () -> Unit {
    override fun invoke() {
    }
}
