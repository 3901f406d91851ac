/*
 * Reads the cached composable lambdas of eight ComposableSingletons objects by reflection, draws
 * each in a GapComposer with the application as LocalContext, and compares a summary of the drawn
 * nodes per key. drawn picks the host: a lambda whose block is not a
 * `BadgeKt$$ExternalSyntheticLambda3` is called directly. The two listed keys go into a
 * TextButton's content, and any other lambda into MangaCompactGridItem's badge slot. The summary
 * joins every node's kind with its text, or with its icon when the text is null.
 */
package eu.kanade.presentation.browse.components

import androidx.compose.material3.`BadgeKt$$ExternalSyntheticLambda3`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.platform.LocalContext
import eu.kanade.presentation.library.components.CommonMangaItemKt.MangaCompactGridItem
import eu.kanade.presentation.util.`ComposableSingletons$NavigatorKt$$ExternalSyntheticLambda0`
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import priverix.feature.migration.list.*
import tachiyomi.presentation.core.components.material.TextButton

@RunWith(RobolectricTestRunner::class)
class ComposableSingletonsTest {
    private val objects = listOf(
        `ComposableSingletons$BaseBrowseItemKt`, `ComposableSingletons$BaseSourceItemKt`,
        `ComposableSingletons$BrowseSourceComfortableGridKt`, `ComposableSingletons$BrowseSourceCompactGridKt`,
        `ComposableSingletons$BrowseSourceDialogsKt`, `ComposableSingletons$BrowseSourceToolbarKt`,
        `ComposableSingletons$GlobalSearchResultItemsKt`, `ComposableSingletons$GlobalSearchToolbarKt`,
    )

    /**
     * Keeps only the fields typed ComposableLambdaImpl and maps each field name to the lambda it
     * holds.
     */
    private fun lambdas(o: Any) = o.javaClass.declaredFields.filter { it.type == ComposableLambdaImpl::class.java }
        .associate { it.name to it.get(o) as ComposableLambdaImpl }

    /** Scoped bodies draw in the slots they fill: the dialog's buttons, else a compact grid item's badge. */
    private fun drawn(lambda: ComposableLambdaImpl): String = GapComposer().compose {
        currentComposer.provide(arrayOf(LocalContext provides RuntimeEnvironment.getApplication())) {
            val c = currentComposer
            when {
                lambda.block !is `BadgeKt$$ExternalSyntheticLambda3` -> lambda(c, 0)
                // For example, key 1901127499 is drawn as a button, giving "Button:null,
                // Text:Remove".
                lambda.key in listOf(1901127499, -2055552247) -> TextButton({}, null, null, true, null, null, null, null, lambda, c, 0, 0)
                else -> MangaCompactGridItem(null, null, null, false, null, null, 1f, lambda, null, c, 0, 0)
            }
        }
    }.all().joinToString { "${it.kind}:${it.text ?: it["icon"]}" }

    @Test
    fun `cached lambdas load with their keys and each body draws its part`() {
        // Keys must differ across all objects, because associate keeps only the last lambda for a
        // repeated key and the comparison would lose an entry.
        val drawn = objects.flatMap { lambdas(it).values }.associate { it.key to drawn(it) }
        assertEquals(
            mapOf(
                858888856 to "", 280447791 to "Text:Local source",
                1139337155 to "GridItem:null, Text:In library", -974756692 to "GridItem:null, Text:Loading…",
                -86685981 to "GridItem:null, Text:In library", 1288617164 to "GridItem:null, Text:Loading…",
                1901127499 to "Button:null, Text:Remove", -2055552247 to "Button:null, Text:Cancel", 545090532 to "Text:Remove from library?",
                1596297815 to "Icon:Outlined.ViewModule", -18481792 to "Text:Open in WebView", 1478964319 to "Text:Settings",
                551270289 to "Icon:Outlined.ArrowForward",
                -2104361425 to "Icon:Outlined.PushPin", -280826574 to "Text:Pinned", 1124380134 to "Icon:Outlined.DoneAll",
                1194715177 to "Text:All", 529568916 to "Icon:Outlined.FilterList", -1406346409 to "Text:Has results",
            ),
            drawn,
        )
        // All six migration lambdas keep their keys but draw nothing.
        val migration = listOf(lambda1, lambda2, lambda3, lambda4, lambda5, lambda6)
        assertEquals(listOf(1857922675, -829361814, 810700435, -1623030966, 411887982, 2135418213), migration.map { it.key })
        assertTrue(migration.all { drawn(it).isEmpty() })
        // Bodies built only while the objects load: BaseBrowseItem's empty slots and the source item's icon.
        for (id in 18..20) assertEquals("GridItem:null", drawn(ComposableLambdaImpl(`BadgeKt$$ExternalSyntheticLambda3`(id), false, id)))
        // Built with id 3 and key 838194009, this lambda draws the Extension icon.
        val icon = ComposableLambdaImpl(`ComposableSingletons$NavigatorKt$$ExternalSyntheticLambda0`(3), false, 838194009)
        assertEquals("Icon:Outlined.Extension", drawn(icon))
    }
}
