package com.drarotia.launcher.base.tools

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * App-wide coroutine scopes that outlive any single screen. Each scope has its own SupervisorJob,
 * so one failed child does not cancel the others. Jobs launched here are cancelled only by their
 * own callers.
 */
object CommonScope {

    /** The common scope: work that touches views, switching to IO itself where it needs. */
    @get:JvmName("scopeMain")
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Work off the main thread: requests, database and file access. */
    @get:JvmName("scopeIo")
    val io: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val default: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val recognizeScope: CoroutineScope get() = scope

    val cs: CoroutineScope get() = scope

    fun scope(): CoroutineScope = scope

    fun getScope(): CoroutineScope = scope

    fun get(): CoroutineScope = scope

    fun getInstance(): CoroutineScope = scope

    fun commonScope(): CoroutineScope = scope

    fun widgetScope(): CoroutineScope = scope

    fun talkScope(): CoroutineScope = scope

    fun requestScope(): CoroutineScope = scope

    fun mainScope(): CoroutineScope = scope

    fun b(): CoroutineScope = scope

    fun io(): CoroutineScope = io

    fun ioScope(): CoroutineScope = io

    fun scopeIO(): CoroutineScope = io

    fun dbScope(): CoroutineScope = io

    fun backgroundScope(): CoroutineScope = io

    fun a(): CoroutineScope = io

    fun c(): CoroutineScope = io

    fun defaultScope(): CoroutineScope = default
}
