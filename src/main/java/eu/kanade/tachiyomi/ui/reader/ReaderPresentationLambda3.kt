/*
 * No-argument action that maps classId to a reader command: ids 0 to 5 open dialogs, toggle the
 * bookmark or load an adjacent chapter.
 */
package eu.kanade.tachiyomi.ui.reader

class ReaderPresentationLambda3(
    val presentation: ReaderPresentation,
    val classId: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (classId) {
            0 -> presentation.activity.viewModel.openOrientationModeSelectDialog()
            1 -> presentation.activity.viewModel.toggleChapterBookmark()
            2 -> presentation.activity.loadNextChapter()
            3 -> presentation.activity.loadPreviousChapter()
            4 -> presentation.activity.viewModel.openReadingModeSelectDialog()
            5 -> presentation.activity.viewModel.openSettingsDialog()
            else -> {
                val activity = presentation.activity
                // Any other id, including negatives, flips the companion-page setting by passing
                // the negation of its current value.
                activity.setCompanionPage(!activity.companionPageEnabled)
            }
        }
        return Unit
    }
}
