/*
 * Builds a Categories row from four column values passed in order.
 */
package tachiyomi.data

internal class CategoryConstructorReference : (Long, String, Long, Long) -> Categories {
    override operator fun invoke(p1: Long, p2: String, p3: Long, p4: Long): Categories {
        return Categories(p1, p2, p3, p4)

    }
}
