/*
 * Runs one insert of a bean through the DAO's insert adapter inside a database transaction, timed
 * by a Sentry child span when a parent span is active.
 */
package com.drarotia.launcher.service.plugin.builtin.info.db;

import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import kotlin.Unit;

class InfoNewsInsertCallable implements Callable<Unit> {
    final InfoNewsBean bean;
    final InfoNewsDao_Impl daoImpl;

    InfoNewsInsertCallable(InfoNewsDao_Impl infoNewsDao_Impl, InfoNewsBean infoNewsBean) {
        this.daoImpl = infoNewsDao_Impl;
        this.bean = infoNewsBean;
    }

    @Override
    public Unit call() {
        ISpan span;
        ISpan parentSpan = Sentry.getSpan();
        if (parentSpan != null) {
            // With no active parent span, no span is made, and every later span step is skipped.
            span = parentSpan.startChild("db.sql.room", "com.drarotia.launcher.service.plugin.builtin.info.db.InfoNewsDao");
        } else {
            span = null;
        }
        this.daoImpl.database.beginTransaction();
        try {
            this.daoImpl.insertAdapter.insert(this.bean);
            // This line is reached only if the insert did not throw, in which case endTransaction
            // commits; otherwise endTransaction rolls back and the span ends without an OK status.
            this.daoImpl.database.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
            return Unit.INSTANCE;
        } finally {
            this.daoImpl.database.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }
}
