/*
 * Calls doSearch with the captured text. Kind 0 always passes false, kinds 1 and 2 pass true only
 * for non-blank text, and every other kind passes true without checking the text.
 */
package eu.kanade.presentation.manga.components

// kind 0 searches locally, the other kinds search globally
class MangaInfoHeaderLambda2(
    val text: String?,
    val doSearch: Function2<Any?, Any?, Any?>,
    val kind: Int,
) : Function0<Any?> {

    constructor(doSearch: Function2<Any?, Any?, Any?>, text: String?, kind: Int) : this(text, doSearch, kind)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                doSearch(text, false)
            }
            1 -> {
                // Kind 1 requires non-null text, so a null value throws at the non-null assertion.
                // Text made only of spaces is skipped, while "abc" leads to doSearch("abc", true).
                if (!text!!.isBlank()) {
                    doSearch(text, true)
                }
            }
            2 -> {
                // Kind 2 also skips null text instead of throwing.
                if (text != null && !text.isBlank()) {
                    doSearch(text, true)
                }
            }
            else -> {
                doSearch(text, true)
            }
        }
        return Unit
    }
}
