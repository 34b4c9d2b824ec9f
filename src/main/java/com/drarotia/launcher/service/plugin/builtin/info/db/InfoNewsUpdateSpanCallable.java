/*
 * Opens a child Sentry span for the DAO's operation when a parent span is active, then throws, so
 * call never returns a value.
 */
package com.drarotia.launcher.service.plugin.builtin.info.db;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.concurrent.Callable;

class InfoNewsUpdateSpanCallable implements Callable {
    InfoNewsUpdateSpanCallable() {
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        ISpan parentSpan = Sentry.getSpan();
        if (parentSpan != null) {
            parentSpan.startChild("db.sql.room", "com.drarotia.launcher.service.plugin.builtin.info.db.InfoNewsDao");
        }
        throw null;
    }
}
