package kotlin.time

/** Merged lambda holder; id 2 is the presentation's page view factory (context to ReaderPageImageView). */
class InstantKtExternalSyntheticLambda0(private val id: Int) : Function1<Any?, Any?> {
    /**
     * Any id other than 2 throws.
     */
    override fun invoke(arg: Any?): Any? = when (id) {
        2 -> {
            // Under Robolectric, kotlin.* classes are loaded by the parent class loader, so this class
            // names no Android or app class: the view comes from the loader of the context given.
            val loader = arg!!.javaClass.classLoader
            // The class is initialised on lookup; its constructor taking one Context is the one
            // used.
            Class.forName("eu.kanade.tachiyomi.ui.reader.viewer.ReaderPageImageView", true, loader)
                .getConstructor(Class.forName("android.content.Context", false, loader))
                .newInstance(arg)
        }
        else -> throw IllegalArgumentException("No lambda $id")
    }
}
