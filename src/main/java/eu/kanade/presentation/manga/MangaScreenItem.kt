package eu.kanade.presentation.manga

/** Content types of the manga screen's list. */
enum class MangaScreenItem {
    /**
     * CHAPTER is the only content type, so every list item shares it.
     */
    CHAPTER,
}
