package com.drarotia.launcher.oneplusx

internal object LocalCommandAction13 : () -> Unit {
    override fun invoke() {
    }
}
