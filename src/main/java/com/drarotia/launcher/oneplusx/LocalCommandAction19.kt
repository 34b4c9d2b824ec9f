package com.drarotia.launcher.oneplusx

internal object LocalCommandAction19 : () -> Unit {
    override fun invoke() {
    }
}
