// Stand-in for app.cash.sqldelight.driver.android (sqldelight android-driver): AndroidSqliteDriver,
// AndroidStatement and AndroidCursor over android.database.sqlite, only the members this project calls.
package app.cash.sqldelight.driver.android

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.database.sqlite.SQLiteProgram
import app.cash.sqldelight.Query
import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import app.cash.sqldelight.db.SqlSchema

/** A [SqlDriver] on one SQLite database; a null [name] opens an in-memory database. */
class AndroidSqliteDriver(
    schema: SqlSchema<QueryResult.Value<Unit>>,
    context: Context,
    name: String? = null,
) : SqlDriver {
    private var db: SQLiteDatabase? = null
    private val helper = object : SQLiteOpenHelper(context, name, null, schema.version.toInt()) {
        override fun onCreate(db: SQLiteDatabase) {
            this@AndroidSqliteDriver.db = db
            schema.create(this@AndroidSqliteDriver)
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            this@AndroidSqliteDriver.db = db
            schema.migrate(this@AndroidSqliteDriver, oldVersion.toLong(), newVersion.toLong())
        }
    }
    private val database: SQLiteDatabase get() = db ?: helper.writableDatabase.also { db = it }
    /**
     * The listener map is read and changed here without a lock, while sqldelight's driver
     * synchronizes addListener, removeListener and notifyListeners on its listener map.
     */
    private val listeners = HashMap<String, MutableSet<Query.Listener>>()
    private val transaction = ThreadLocal<Tx>()

    /**
     * The identifier is ignored and every call compiles a fresh statement, whereas sqldelight's
     * driver keeps compiled statements in a cache keyed by that identifier.
     */
    override fun execute(
        identifier: Int?,
        sql: String,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?,
    ): QueryResult.Value<Long> = database.compileStatement(sql).use {
        binders?.invoke(AndroidStatement(it))
        QueryResult.Value(it.executeUpdateDelete().toLong())
    }

    override fun <R> executeQuery(
        identifier: Int?,
        sql: String,
        mapper: (SqlCursor) -> QueryResult<R>,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?,
    ): QueryResult<R> = database.rawQueryWithFactory({ _, driver, table, query ->
        binders?.invoke(AndroidStatement(query))
        SQLiteCursor(driver, table, query)
    }, sql, null, null).use { mapper(AndroidCursor(it)) }

    override fun newTransaction(): QueryResult<Transacter.Transaction> {
        val enclosing = transaction.get()
        if (enclosing == null) database.beginTransactionNonExclusive()
        return QueryResult.Value(Tx(enclosing).also { transaction.set(it) })
    }

    override fun currentTransaction(): Transacter.Transaction? = transaction.get()

    private inner class Tx(override val enclosingTransaction: Tx?) : Transacter.Transaction() {
        override fun endTransaction(successful: Boolean): QueryResult<Unit> {
            if (enclosingTransaction == null) {
                if (successful) database.setTransactionSuccessful()
                database.endTransaction()
            }
            transaction.set(enclosingTransaction)
            return QueryResult.Unit
        }
    }

    override fun addListener(vararg queryKeys: String, listener: Query.Listener) {
        for (key in queryKeys) listeners.getOrPut(key) { LinkedHashSet() }.add(listener)
    }

    override fun removeListener(vararg queryKeys: String, listener: Query.Listener) {
        for (key in queryKeys) listeners[key]?.remove(listener)
    }

    override fun notifyListeners(vararg queryKeys: String) {
        queryKeys.flatMapTo(LinkedHashSet()) { listeners[it].orEmpty() }.forEach { it.queryResultsChanged() }
    }

    override fun close() = helper.close()
}

/** Binds by zero-based index onto a statement or query program; a null value binds NULL. */
class AndroidStatement(private val program: SQLiteProgram) : SqlPreparedStatement {
    override fun bindBytes(index: Int, bytes: ByteArray?) =
        if (bytes == null) program.bindNull(index + 1) else program.bindBlob(index + 1, bytes)

    override fun bindLong(index: Int, long: Long?) =
        if (long == null) program.bindNull(index + 1) else program.bindLong(index + 1, long)

    override fun bindDouble(index: Int, double: Double?) =
        if (double == null) program.bindNull(index + 1) else program.bindDouble(index + 1, double)

    override fun bindString(index: Int, string: String?) =
        if (string == null) program.bindNull(index + 1) else program.bindString(index + 1, string)

    override fun bindBoolean(index: Int, boolean: Boolean?) = bindLong(index, boolean?.let { if (it) 1L else 0L })
}

/** Reads the current row of [cursor]; every getter gives null for a NULL column. */
class AndroidCursor(private val cursor: Cursor) : SqlCursor {
    override fun next(): QueryResult.Value<Boolean> = QueryResult.Value(cursor.moveToNext())
    override fun getString(index: Int): String? = if (cursor.isNull(index)) null else cursor.getString(index)
    override fun getLong(index: Int): Long? = if (cursor.isNull(index)) null else cursor.getLong(index)
    override fun getBytes(index: Int): ByteArray? = if (cursor.isNull(index)) null else cursor.getBlob(index)
    override fun getDouble(index: Int): Double? = if (cursor.isNull(index)) null else cursor.getDouble(index)
    override fun getBoolean(index: Int): Boolean? = getLong(index)?.let { it == 1L }
}
