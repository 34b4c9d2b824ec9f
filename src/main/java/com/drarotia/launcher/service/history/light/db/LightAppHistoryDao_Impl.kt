/*
 * Implements LightAppHistoryDao against an AppDataBase, passing each suspend call to
 * CoroutinesRoom.execute so the caller suspends while Room runs the SQL. The insertion adapter and
 * the shared DELETE statement are created once in init and reused on every call. The three writes
 * share one pattern: start a Sentry child span if a span is active, run the statement inside an
 * explicit transaction, mark the span OK only after the transaction is flagged successful, then
 * end the transaction and finish the span in finally. queryAll maps cursor rows to beans by fixed
 * column positions.
 */
package com.drarotia.launcher.service.history.light.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.drarotia.launcher.service.db.AppDataBase
import com.drarotia.launcher.service.history.light.bean.LightAppHistoryBean
import io.sentry.Sentry
import io.sentry.SpanStatus
import java.util.concurrent.Callable

/**
 * Keeps the given AppDataBase as a plain RoomDatabase; one instance serves all four DAO methods.
 */
class LightAppHistoryDao_Impl(
	__db: AppDataBase
) : LightAppHistoryDao {
	private val __db: RoomDatabase

	/**
	 * Used by both insert and insertAll. Its INSERT OR REPLACE query means a bean whose id already
	 * exists overwrites that row instead of raising a constraint error.
	 */
	private val __insertionAdapterOfLightAppHistoryBean: EntityInsertionAdapter<LightAppHistoryBean>

	private val __deletionAdapterOfLightAppHistoryBean: EntityDeletionOrUpdateAdapter<LightAppHistoryBean>

	private val __updateAdapterOfLightAppHistoryBean: EntityDeletionOrUpdateAdapter<LightAppHistoryBean>

	/**
	 * Pooled DELETE statement: acquire hands out a statement and release returns it, so each
	 * deleteAll call must release the statement it acquired.
	 */
	private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

	init {
		this.__db = __db
		this.__insertionAdapterOfLightAppHistoryBean =
			object : EntityInsertionAdapter<LightAppHistoryBean>(__db) {
				override fun createQuery(): String {
					// Placeholder positions 1 to 8 follow this column list. bind below must use
					// the same order, so adding or reordering a column means changing both places.
					return "INSERT OR REPLACE INTO `light_app_history` (`id`,`name`,`desc`,`icon`,`type`,`url`,`showMode`,`updateTime`) VALUES (?,?,?,?,?,?,?,?)"
				}

				override fun bind(statement: SupportSQLiteStatement, value: LightAppHistoryBean) {
					if (value.id == null) {
						statement.bindNull(1)
					} else {
						statement.bindString(1, value.id)
					}
					if (value.name == null) {
						statement.bindNull(2)
					} else {
						statement.bindString(2, value.name)
					}
					if (value.desc == null) {
						statement.bindNull(3)
					} else {
						statement.bindString(3, value.desc)
					}
					if (value.icon == null) {
						statement.bindNull(4)
					} else {
						statement.bindString(4, value.icon)
					}
					if (value.type == null) {
						statement.bindNull(5)
					} else {
						statement.bindString(5, value.type)
					}
					if (value.url == null) {
						statement.bindNull(6)
					} else {
						statement.bindString(6, value.url)
					}
					if (value.showMode == null) {
						statement.bindNull(7)
					} else {
						statement.bindString(7, value.showMode)
					}
					// updateTime is a primitive Long, so it is bound directly at position 8 with
					// no null branch.
					statement.bindLong(8, value.updateTime)
				}
			}
		this.__deletionAdapterOfLightAppHistoryBean =
			object : EntityDeletionOrUpdateAdapter<LightAppHistoryBean>(__db) {
				override fun createQuery(): String {
					return "DELETE FROM `light_app_history` WHERE `id` = ?"
				}

				override fun bind(statement: SupportSQLiteStatement, value: LightAppHistoryBean) {
					if (value.id == null) {
						statement.bindNull(1)
					} else {
						statement.bindString(1, value.id)
					}
				}
			}
		this.__updateAdapterOfLightAppHistoryBean =
			object : EntityDeletionOrUpdateAdapter<LightAppHistoryBean>(__db) {
				override fun createQuery(): String {
					return "UPDATE OR REPLACE `light_app_history` SET `id` = ?,`name` = ?,`desc` = ?,`icon` = ?,`type` = ?,`url` = ?,`showMode` = ?,`updateTime` = ? WHERE `id` = ?"
				}

				override fun bind(statement: SupportSQLiteStatement, value: LightAppHistoryBean) {
					if (value.id == null) {
						statement.bindNull(1)
					} else {
						statement.bindString(1, value.id)
					}
					if (value.name == null) {
						statement.bindNull(2)
					} else {
						statement.bindString(2, value.name)
					}
					if (value.desc == null) {
						statement.bindNull(3)
					} else {
						statement.bindString(3, value.desc)
					}
					if (value.icon == null) {
						statement.bindNull(4)
					} else {
						statement.bindString(4, value.icon)
					}
					if (value.type == null) {
						statement.bindNull(5)
					} else {
						statement.bindString(5, value.type)
					}
					if (value.url == null) {
						statement.bindNull(6)
					} else {
						statement.bindString(6, value.url)
					}
					if (value.showMode == null) {
						statement.bindNull(7)
					} else {
						statement.bindString(7, value.showMode)
					}
					statement.bindLong(8, value.updateTime)
					if (value.id == null) {
						statement.bindNull(9)
					} else {
						statement.bindString(9, value.id)
					}
				}
			}
		// The query is fixed and takes no arguments, so the same compiled statement can be reused
		// across deleteAll calls.
		this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
			override fun createQuery(): String {
				val _query: String = "DELETE FROM light_app_history"
				return _query
			}
		}
	}

	override suspend fun insert(bean: LightAppHistoryBean) {
		// inTransaction is true, so Room runs the callable on its transaction executor; the caller
		// suspends until the row is written or the exception is rethrown.
		return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
			@Throws(Exception::class)
			override fun call() {
				// When no Sentry span is active, getSpan yields null, and the rest of the call
				// runs with no tracing.
				val _span = Sentry.getSpan()
				val _child = _span?.startChild(
					"db.sql.room","com.drarotia.launcher.service.history.light.db.LightAppHistoryDao"
				)
				// setTransactionSuccessful must come before endTransaction. If insert throws, the
				// flag is never set, endTransaction rolls back, and the span is still finished but
				// never marked OK.
				__db.beginTransaction()
				try {
					__insertionAdapterOfLightAppHistoryBean.insert(bean)
					__db.setTransactionSuccessful()
					if (_child != null) {
						_child.setStatus(SpanStatus.OK)
					}
				} finally {
					__db.endTransaction()
					if (_child != null) {
						_child.finish()
					}
				}
			}
		})
	}

	override suspend fun insertAll(list: ArrayList<LightAppHistoryBean>) {
		// All beans are written in one transaction, so a failure on any row rolls back the whole
		// batch. An empty list commits a transaction that writes nothing.
		return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
			@Throws(Exception::class)
			override fun call() {
				val _span = Sentry.getSpan()
				val _child = _span?.startChild(
					"db.sql.room","com.drarotia.launcher.service.history.light.db.LightAppHistoryDao"
				)
				__db.beginTransaction()
				try {
					// Every bean reuses the same compiled statement. A later bean with a duplicate
					// id replaces an earlier one from the same list.
					__insertionAdapterOfLightAppHistoryBean.insert(list)
					__db.setTransactionSuccessful()
					if (_child != null) {
						_child.setStatus(SpanStatus.OK)
					}
				} finally {
					__db.endTransaction()
					if (_child != null) {
						_child.finish()
					}
				}
			}
		})
	}

	override suspend fun deleteAll() {
		return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
			@Throws(Exception::class)
			override fun call() {
				val _span = Sentry.getSpan()
				val _child = _span?.startChild(
					"db.sql.room","com.drarotia.launcher.service.history.light.db.LightAppHistoryDao"
				)
				// The statement is acquired before the transaction opens and released last in
				// finally, so it goes back to the pool even when the delete fails.
				val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
				__db.beginTransaction()
				try {
					// The count of affected rows is discarded. Clearing a table that is already
					// empty still commits normally.
					_stmt.executeUpdateDelete()
					__db.setTransactionSuccessful()
					if (_child != null) {
						_child.setStatus(SpanStatus.OK)
					}
				} finally {
					__db.endTransaction()
					if (_child != null) {
						_child.finish()
					}
					__preparedStmtOfDeleteAll.release(_stmt)
				}
			}
		})
	}

	override suspend fun queryAll(): List<LightAppHistoryBean> {
		val _sql: String =
			"SELECT `light_app_history`.`id` AS `id`, `light_app_history`.`name` AS `name`, `light_app_history`.`desc` AS `desc`, `light_app_history`.`icon` AS `icon`, `light_app_history`.`type` AS `type`, `light_app_history`.`url` AS `url`, `light_app_history`.`showMode` AS `showMode`, `light_app_history`.`updateTime` AS `updateTime` FROM light_app_history"
		// There are zero bind arguments because the SELECT has no placeholders. The pooled query
		// object is released in finally.
		val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
		val _cancellationSignal: CancellationSignal? = createCancellationSignal()
		return CoroutinesRoom.execute(__db, false, _cancellationSignal,
			object : Callable<List<LightAppHistoryBean>> {
				@Throws(Exception::class)
				override fun call(): List<LightAppHistoryBean> {
					val _span = Sentry.getSpan()
					val _child = _span?.startChild(
						"db.sql.room","com.drarotia.launcher.service.history.light.db.LightAppHistoryDao"
					)
					// The cursor must be closed on every path; the finally block below does this
					// even when mapping a row throws.
					val _cursor: Cursor = query(__db, _statement, false, null)
					try {
						// Positions 0 to 7 mirror the column order of the SELECT above, so
						// changing that column list requires updating these indices.
						val _cursorIndexOfId: Int = 0
						val _cursorIndexOfName: Int = 1
						val _cursorIndexOfDesc: Int = 2
						val _cursorIndexOfIcon: Int = 3
						val _cursorIndexOfType: Int = 4
						val _cursorIndexOfUrl: Int = 5
						val _cursorIndexOfShowMode: Int = 6
						val _cursorIndexOfUpdateTime: Int = 7
						// The list is presized to the cursor's row count. An empty table gives an
						// empty list, not null.
						val _result: ArrayList<LightAppHistoryBean> =
							ArrayList<LightAppHistoryBean>(_cursor.getCount())
						while (_cursor.moveToNext()) {
							// Each text column is first read as nullable. A NULL in any of them
							// makes the matching !! below throw NullPointerException, which ends
							// the whole query without returning a partial list.
							var _tmpId: String?
							_tmpId = if (_cursor.isNull(_cursorIndexOfId)) {
								null
							} else {
								_cursor.getString(_cursorIndexOfId)
							}
							var _tmpName: String?
							_tmpName = if (_cursor.isNull(_cursorIndexOfName)) {
								null
							} else {
								_cursor.getString(_cursorIndexOfName)
							}
							var _tmpDesc: String?
							_tmpDesc = if (_cursor.isNull(_cursorIndexOfDesc)) {
								null
							} else {
								_cursor.getString(_cursorIndexOfDesc)
							}
							var _tmpIcon: String?
							_tmpIcon = if (_cursor.isNull(_cursorIndexOfIcon)) {
								null
							} else {
								_cursor.getString(_cursorIndexOfIcon)
							}
							var _tmpType: String?
							_tmpType = if (_cursor.isNull(_cursorIndexOfType)) {
								null
							} else {
								_cursor.getString(_cursorIndexOfType)
							}
							var _tmpUrl: String?
							_tmpUrl = if (_cursor.isNull(_cursorIndexOfUrl)) {
								null
							} else {
								_cursor.getString(_cursorIndexOfUrl)
							}
							var _tmpShowMode: String?
							_tmpShowMode = if (_cursor.isNull(_cursorIndexOfShowMode)) {
								null
							} else {
								_cursor.getString(_cursorIndexOfShowMode)
							}
							val _tmpUpdateTime: Long
							_tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime)
							_result.add(
								LightAppHistoryBean(
									_tmpId!!, _tmpName!!, _tmpDesc!!, _tmpIcon!!, _tmpType!!, _tmpUrl!!,
									_tmpShowMode!!, _tmpUpdateTime
								)
							)
						}
						return _result
					} finally {
						// Cleanup runs in this order: close the cursor, finish the tracing span if
						// one was started, then return the query object to Room's pool.
						_cursor.close()
						if (_child != null) {
							_child.finish()
						}
						_statement.release()
					}
				}
			})
	}
}
