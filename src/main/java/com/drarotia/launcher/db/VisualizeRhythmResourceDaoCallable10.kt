package com.drarotia.launcher.db

import io.sentry.Sentry
import java.util.concurrent.Callable

// Opens a Room span and then fails; nothing in the DAO runs it.
internal class VisualizeRhythmResourceDaoCallable10 : Callable<Unit?> {
  /**
   * Every call ends in the throw, so no value is ever returned.
   */
  override fun call(): Unit? {
    Sentry.getSpan()?.startChild("db.sql.room", "com.drarotia.launcher.db.VisualizeRhythmResourceDao")
    throw NullPointerException()
  }
}
