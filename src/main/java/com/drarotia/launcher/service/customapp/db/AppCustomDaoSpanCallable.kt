/*
 * call opens a db.sql.room child span, named after the DAO class, under Sentry's active span when
 * one exists.
 */
package com.drarotia.launcher.service.customapp.db

import io.sentry.Sentry
import java.util.concurrent.Callable

internal class AppCustomDaoSpanCallable : Callable<Unit> {
  override fun call() {
    val dbName = "com.drarotia.launcher.service.customapp.db.AppCustomDao"
    val sentry = Sentry.getSpan()
    sentry?.startChild("db.sql.room",dbName)
    throw NullPointerException()
  }
}
