package com.drarotia.launcher.oneplusx

internal object LocalCommandAction23 : () -> Unit {
    override fun invoke() {
    }
}
