/*
 * Checks that the tracker response classes decode from JSON text, with nested objects built
 * through their constructors. A result that lacks its required data field must fail with a
 * SerializationException.
 */
package eu.kanade.tachiyomi.data.track.suwayomi

import eu.kanade.tachiyomi.data.track.shikimori.dto.SUMangaCover
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class TrackerDtosTest {
  /**
   * Ignores keys a class lacks, so the cover JSON's extra original field is dropped instead of
   * failing the decode.
   */
  private val lenient = Json { ignoreUnknownKeys = true }

  @Test
  fun `tracker responses decode from JSON text`() {
    assertEquals(GetMangaResult(GetMangaData(MangaFragment(3, "Dune"))),
      Json.decodeFromString<GetMangaResult>("""{"data":{"manga":{"id":3,"title":"Dune"}}}"""))
    assertEquals(GetMangaUnreadChaptersData(GetMangaUnreadChaptersEntry(4)),
      Json.decodeFromString<GetMangaUnreadChaptersData>("""{"chapters":{"totalCount":4}}"""))
    assertEquals(SUMangaCover("/p.jpg"), lenient.decodeFromString<SUMangaCover>("""{"preview":"/p.jpg","original":"/o.jpg"}"""))
  }

  @Test(expected = SerializationException::class)
  fun `a result without data does not decode`() {
    Json.decodeFromString<GetMangaResult>("""{"errors":[]}""")
  }
}
