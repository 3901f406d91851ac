package eu.kanade.presentation.browse

/** A row of the sources list: a language header or a source. */
sealed interface SourceUiModel {
    /**
     * Headers with the same language compare equal, as data classes do.
     */
    data class Header(val language: String) : SourceUiModel

    /**
     * Equality rests on sourceId alone, so two rows of one source compare equal.
     */
    data class Item(val sourceId: Long) : SourceUiModel
}
