package eu.kanade.presentation.history

import java.time.LocalDate

/** A row of the history list: a date header or a read chapter. */
sealed interface HistoryUiModel {
    /**
     * Headers with the same date compare equal, as data classes do.
     */
    data class Header(val date: LocalDate) : HistoryUiModel

    data class Item(val chapterId: Long) : HistoryUiModel
}
