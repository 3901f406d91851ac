// Stand-in for androidx.appcompat.widget.AppCompatCheckedTextViewHelper, on which R8 merged a
// retained-values store: its flags, and the values kept while out of composition.
package androidx.appcompat.widget

class AppCompatCheckedTextViewHelper {
    var mHasCheckMarkTintMode = false
    var mSkipNextApply = false
    val exitedValues = ArrayList<Any?>()

    /** Drops the values kept while out of composition that were not taken back. */
    fun purgeUnusedExitedValues() = exitedValues.clear()
}
