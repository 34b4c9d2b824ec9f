/*
 * A Callable typed to yield a Live2dWidget; call starts a db.sql.room child under the active
 * Sentry span, and skips that step when Sentry has no current span.
 */
package com.drarotia.launcher.oneplusx.live2d.db

import com.drarotia.launcher.oneplusx.live2d.Live2dWidget

import io.sentry.ISpan
import io.sentry.Sentry

import java.util.concurrent.Callable

internal class Live2dWidgetDaoReadCallable :
    Callable<Live2dWidget> {
  override fun call(): Live2dWidget? {
     // Opens a Room span and then always throws
     val span: ISpan? = Sentry.getSpan()
     span?.startChild("db.sql.room", "com.drarotia.launcher.oneplusx.live2d.db.Live2dWidgetDao")
     throw NullPointerException()
   }
}
