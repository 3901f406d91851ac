package eu.kanade.tachiyomi.ui.manga

/** A row of a manga's chapter list: a gap of missing chapters or a chapter. */
sealed class ChapterList {
    /**
     * count is how many chapters the gap stands for. Its id is a String, unlike Item's Long.
     */
    data class MissingCount(val id: String, val count: Int) : ChapterList()

    data class Item(val id: Long) : ChapterList()
}
