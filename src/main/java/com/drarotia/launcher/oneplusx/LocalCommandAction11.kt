package com.drarotia.launcher.oneplusx

internal object LocalCommandAction11 : () -> Unit {
    override fun invoke() {
    }
}
