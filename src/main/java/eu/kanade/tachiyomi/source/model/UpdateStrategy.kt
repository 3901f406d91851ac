package eu.kanade.tachiyomi.source.model

/** Whether a library update refreshes a manga every time or only fetches it once. */
enum class UpdateStrategy {
    ALWAYS_UPDATE,
    ONLY_FETCH_ONCE,
}
