package com.drarotia.launcher.oneplusx

internal object LocalCommandAction21 : () -> Unit {
    override fun invoke() {
    }
}
