/*
 * Default mapper for getCategoriesByMangaId: passes the four column values, in order, into
 * GetCategoriesByMangaId.
 */
package tachiyomi.data

internal class GetCategoriesByMangaIdConstructorReference : (Long, String, Long, Long) -> GetCategoriesByMangaId {
    override operator fun invoke(p1: Long, p2: String, p3: Long, p4: Long): GetCategoriesByMangaId {
        return GetCategoriesByMangaId(p1, p2, p3, p4)

    }
}
