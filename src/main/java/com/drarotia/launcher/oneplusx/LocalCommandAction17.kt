package com.drarotia.launcher.oneplusx

internal object LocalCommandAction17 : () -> Unit {
    override fun invoke() {
    }
}
