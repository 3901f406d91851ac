/*
 * Default mapper for getCategories, building GetCategories from the four columns in order.
 */
package tachiyomi.data

internal class GetCategoriesConstructorReference : (Long, String, Long, Long) -> GetCategories {
    override operator fun invoke(p1: Long, p2: String, p3: Long, p4: Long): GetCategories {
        return GetCategories(p1, p2, p3, p4)

    }
}
