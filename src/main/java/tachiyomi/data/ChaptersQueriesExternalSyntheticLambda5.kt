/*
 * Supplies the parameter values for a twelve-placeholder chapter statement: the driver hands its
 * prepared statement to invoke, which writes each field into the zero-based slot matching its
 * constructor position and returns Unit.
 */
package tachiyomi.data

import app.cash.sqldelight.driver.android.AndroidStatement

// Binds twelve captured values, in order, to the statement's parameters
class ChaptersQueriesExternalSyntheticLambda5(
    val mangaId: Long,
    val url: String?,
    val name: String?,
    val scanlator: String?,
    val read: Boolean,
    val bookmark: Boolean,
    val lastPageRead: Long,
    val chapterNumber: Double,
    val sourceOrder: Long,
    val dateFetch: Long,
    val dateUpload: Long,
    val version: Long,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any argument other than an AndroidStatement makes this cast throw before anything is
        // bound.
        val statement = p1 as AndroidStatement
        statement.bindLong(0, mangaId)
        // url, name and scanlator are nullable and are passed through as they are.
        statement.bindString(1, url)
        statement.bindString(2, name)
        statement.bindString(3, scanlator)
        statement.bindBoolean(4, read)
        statement.bindBoolean(5, bookmark)
        statement.bindLong(6, lastPageRead)
        statement.bindDouble(7, chapterNumber)
        statement.bindLong(8, sourceOrder)
        statement.bindLong(9, dateFetch)
        statement.bindLong(10, dateUpload)
        statement.bindLong(11, version)
        return Unit
    }
}
