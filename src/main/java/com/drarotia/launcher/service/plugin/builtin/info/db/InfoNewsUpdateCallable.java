/*
 * Runs one update of a bean through the DAO's update adapter inside a database transaction, timed
 * by a Sentry child span when a parent span is active.
 */
package com.drarotia.launcher.service.plugin.builtin.info.db;

import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import kotlin.Unit;

class InfoNewsUpdateCallable implements Callable<Unit> {
    final InfoNewsBean bean;
    final InfoNewsDao_Impl daoImpl;

    InfoNewsUpdateCallable(InfoNewsDao_Impl infoNewsDao_Impl, InfoNewsBean infoNewsBean) {
        this.daoImpl = infoNewsDao_Impl;
        this.bean = infoNewsBean;
    }

    @Override
    public Unit call() {
        ISpan span;
        ISpan parentSpan = Sentry.getSpan();
        if (parentSpan != null) {
            span = parentSpan.startChild("db.sql.room", "com.drarotia.launcher.service.plugin.builtin.info.db.InfoNewsDao");
        } else {
            span = null;
        }
        this.daoImpl.database.beginTransaction();
        try {
            // handle binds and runs the update for this bean, but its row count is discarded, so a
            // bean that matches no row still commits and gets an OK span.
            this.daoImpl.deletionOrUpdateAdapter.handle(this.bean);
            this.daoImpl.database.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
            return Unit.INSTANCE;
        } finally {
            // Commits if the transaction was marked successful and rolls back if handle threw; the
            // span is finished in both cases.
            this.daoImpl.database.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }
}
