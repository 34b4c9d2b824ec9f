/*
 * A Callable<Unit> for DAO work: call reads Sentry's current span and, only if one is active,
 * opens a db.sql.room child named after the DAO.
 */
package com.drarotia.launcher.oneplusx.live2d.db

import io.sentry.ISpan
import io.sentry.Sentry

import java.util.concurrent.Callable

internal class Live2dWidgetDaoCallable8 : Callable<Unit> {
 override fun call() {
     // Opens a Room span and then always throws
     val span: ISpan? = Sentry.getSpan()
     span?.startChild("db.sql.room", "com.drarotia.launcher.oneplusx.live2d.db.Live2dWidgetDao")
     throw NullPointerException()
   }
}
