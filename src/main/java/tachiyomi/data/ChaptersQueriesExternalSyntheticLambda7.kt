/*
 * Holds one invoke body shared by many single-query callbacks, each picked by the classId given at
 * construction. Most branches cast captured to a specific query object and copy its fields into
 * the prepared statement's zero-based slots. Two branches bind a variable-length list of numbers,
 * two bind a bare captured value, one reads a cursor column through a captured function, and the
 * fallback cancels a captured Job. Only the caller that constructs the instance fixes the pairing
 * of classId and captured type, and a mismatched pair fails at the cast.
 */
package tachiyomi.data

import app.cash.sqldelight.driver.android.AndroidCursor
import app.cash.sqldelight.driver.android.AndroidStatement
import kotlinx.coroutines.Job

// classId selects which binding or callback this instance performs on the captured value
class ChaptersQueriesExternalSyntheticLambda7(
    val captured: Any?,
    val classId: Int,
) : (Any?) -> Any? {
    /**
     * Each branch casts p1 itself, so the argument must be an AndroidStatement for every classId
     * except 24, which needs an AndroidCursor, and the fallback, which ignores p1.
     */
    override fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> {
                val collection = captured as Collection<*>
                val statement = p1 as AndroidStatement
                var i = 0
                // Elements fill consecutive slots from 0, so [5, 9, 12] binds 5, 9 and 12 to slots
                // 0, 1 and 2; the statement must have a placeholder for each element, and an
                // element that is not a Number fails the cast.
                for (number in collection) {
                    statement.bindLong(i, (number as Number).toLong())
                    i++
                }
                return Unit
            }
            1 -> {
                // Branches 1 through 22 share one shape: cast captured to the named query class,
                // then bind its parameter fields in the order shown.
                val query = captured as CategoriesQueries.GetCategoriesByMangaIdQuery<*>
                val statement = p1 as AndroidStatement
                statement.bindLong(0, query.mangaId)
                return Unit
            }
            2 -> {
                val query = captured as CategoriesQueries.GetCategoryQuery<*>
                val statement = p1 as AndroidStatement
                statement.bindLong(0, query.id)
                return Unit
            }
            3 -> {
                val query = captured as ChaptersQueries.GetBookmarkedChaptersByMangaIdQuery
                val statement = p1 as AndroidStatement
                statement.bindLong(0, query.mangaId)
                return Unit
            }
            4 -> {
                val query = captured as ChaptersQueries.GetChapterByIdQuery
                val statement = p1 as AndroidStatement
                statement.bindLong(0, query.id)
                return Unit
            }
            5 -> {
                val query = captured as ChaptersQueries.GetChapterByUrlAndMangaIdQuery
                val statement = p1 as AndroidStatement
                statement.bindString(0, query.chapterUrl)
                statement.bindLong(1, query.mangaId)
                return Unit
            }
            6 -> {
                val query = captured as ChaptersQueries.GetChapterByUrlQuery
                val statement = p1 as AndroidStatement
                statement.bindString(0, query.chapterUrl)
                return Unit
            }
            7 -> {
                val query = captured as ChaptersQueries.GetChaptersByMangaIdQuery
                val statement = p1 as AndroidStatement
                statement.bindLong(0, query.mangaId)
                // applyScanlatorFilter is bound as a Long, not a Boolean, so the flag reaches the
                // statement as an integer.
                statement.bindLong(1, query.applyScanlatorFilter)
                return Unit
            }
            8 -> {
                val query = captured as ChaptersQueries.GetScanlatorsByMangaIdQuery
                val statement = p1 as AndroidStatement
                statement.bindLong(0, query.mangaId)
                return Unit
            }
            9 -> {
                val query = captured as Excluded_scanlatorsQueries.GetExcludedScanlatorsByMangaIdQuery
                val statement = p1 as AndroidStatement
                statement.bindLong(0, query.mangaId)
                return Unit
            }
            10 -> {
                val query = captured as Extension_reposQueries.FindOneBySigningKeyFingerprintQuery
                val statement = p1 as AndroidStatement
                statement.bindString(0, query.fingerprint)
                return Unit
            }
            11 -> {
                val query = captured as Extension_reposQueries.FindOneQuery
                val statement = p1 as AndroidStatement
                statement.bindString(0, query.base_url)
                return Unit
            }
            12 -> {
                val query = captured as HistoryQueries.GetHistoryByChapterUrlQuery<*>
                val statement = p1 as AndroidStatement
                statement.bindString(0, query.chapterUrl)
                return Unit
            }
            13 -> {
                val query = captured as HistoryQueries.GetHistoryByMangaIdQuery<*>
                val statement = p1 as AndroidStatement
                statement.bindLong(0, query.mangaId)
                return Unit
            }
            14 -> {
                val query = captured as Manga_syncQueries.GetTrackByIdQuery<*>
                val statement = p1 as AndroidStatement
                statement.bindLong(0, query.id)
                return Unit
            }
            15 -> {
                val query = captured as Manga_syncQueries.GetTracksByMangaIdQuery<*>
                val statement = p1 as AndroidStatement
                statement.bindLong(0, query.mangaId)
                return Unit
            }
            16 -> {
                val query = captured as MangasQueries.GetDuplicateLibraryMangaQuery
                val statement = p1 as AndroidStatement
                statement.bindLong(0, query.id)
                // The same id fills slots 0 and 1, so the statement refers to it at two separate
                // placeholders, with the title following at slot 2.
                statement.bindLong(1, query.id)
                statement.bindString(2, query.title)
                return Unit
            }
            17 -> {
                val query = captured as MangasQueries.GetFavoriteBySourceIdQuery
                val statement = p1 as AndroidStatement
                statement.bindLong(0, query.sourceId)
                return Unit
            }
            18 -> {
                val query = captured as MangasQueries.GetMangaByIdQuery
                val statement = p1 as AndroidStatement
                statement.bindLong(0, query.id)
                return Unit
            }
            19 -> {
                val query = captured as MangasQueries.GetMangaByUrlAndSourceQuery
                val statement = p1 as AndroidStatement
                statement.bindString(0, query.url)
                statement.bindLong(1, query.source)
                return Unit
            }
            20 -> {
                val query = captured as MangasQueries.GetUpcomingMangaQuery
                val statement = p1 as AndroidStatement
                statement.bindLong(0, query.startOfDay)
                // Slot 0 already holds startOfDay, so statuses start at slot 1; with statuses [1,
                // 2, 3] the slots are 1, 2 and 3, giving four placeholders in total.
                var i = 1
                for (number in query.statuses) {
                    statement.bindLong(i, (number as Number).toLong())
                    i++
                }
                return Unit
            }
            21 -> {
                val query = captured as MangasQueries.InsertNetworkMangaQuery
                val statement = p1 as AndroidStatement
                statement.bindLong(0, query.source)
                statement.bindString(1, query.url)
                return Unit
            }
            22 -> {
                val query = captured as SourcesQueries.FindOneQuery
                val statement = p1 as AndroidStatement
                statement.bindLong(0, query.id)
                return Unit
            }
            23 -> {
                val statement = p1 as AndroidStatement
                // captured may be null here; a null Long is passed straight to bindLong.
                statement.bindLong(0, captured as Long?)
                return Unit
            }
            24 -> {
                @Suppress("UNCHECKED_CAST")
                val function = captured as (String?) -> Any?
                val cursor = p1 as AndroidCursor
                // Only this branch reads rather than binds: column 0 of the current row, possibly
                // null, goes to the captured function, and its result, not Unit, is returned.
                return function(cursor.getString(0))
            }
            25 -> {
                val string = captured as String?
                val statement = p1 as AndroidStatement
                // Unlike branch 6, which takes chapterUrl from a query object, this binds a bare
                // captured String, which may be null.
                statement.bindString(0, string)
                return Unit
            }
            else -> {
                (captured as Job).cancel()
                // Every classId outside 0 to 25 reaches this fallback, where captured must be a
                // Job; cancelling it is the only effect.
                return Unit
            }
        }
    }
}
