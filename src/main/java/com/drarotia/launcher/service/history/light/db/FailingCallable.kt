/*
 * Gets the current Sentry span and, if one is active, starts a db.sql.room child span named after
 * LightAppHistoryDao, then throws NullPointerException; with no active span, no child span is
 * started.
 */
package com.drarotia.launcher.service.history.light.db

import io.sentry.ISpan
import io.sentry.Sentry
import java.util.concurrent.Callable

// Unused; always throws after opening a span.
private class FailingCallable : Callable<Any?> {
    @Throws(NullPointerException::class)
    override fun call() {
        val span: ISpan? = Sentry.getSpan()
        span?.startChild(
            "db.sql.room",
            "com.drarotia.launcher.service.history.light.db.LightAppHistoryDao"
        )
        throw NullPointerException()
    }
}
