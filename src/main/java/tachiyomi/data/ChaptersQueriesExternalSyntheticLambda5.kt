package tachiyomi.data

import app.cash.sqldelight.driver.android.AndroidStatement

// Binds twelve captured values, in order, to the statement's parameters
class ChaptersQueriesExternalSyntheticLambda5(
    val long0: Long,
    val string1: String?,
    val string2: String?,
    val string3: String?,
    val boolean4: Boolean,
    val boolean5: Boolean,
    val long6: Long,
    val double7: Double,
    val long8: Long,
    val long9: Long,
    val long10: Long,
    val long11: Long,
) : (Any?) -> Any? {
    /**
     * Casts the argument to AndroidStatement, so any other statement type throws
     * ClassCastException. Parameter indexes are zero-based and follow constructor order;
     * reordering the properties reorders the bindings.
     */
    override fun invoke(p1: Any?): Any? {
        val statement = p1 as AndroidStatement
        statement.bindLong(0, long0)
        statement.bindString(1, string1)
        statement.bindString(2, string2)
        statement.bindString(3, string3)
        statement.bindBoolean(4, boolean4)
        statement.bindBoolean(5, boolean5)
        statement.bindLong(6, long6)
        // The only floating-point parameter; the rest are Long, nullable String or Boolean.
        statement.bindDouble(7, double7)
        statement.bindLong(8, long8)
        statement.bindLong(9, long9)
        statement.bindLong(10, long10)
        statement.bindLong(11, long11)
        return Unit
    }
}
