package com.drarotia.launcher.oneplusx

internal object LocalCommandAction29 : () -> Unit {
    override fun invoke() {
    }
}
