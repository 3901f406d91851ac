/*
 * Declares an empty final binding class that holds no view references.
 */
package eu.kanade.tachiyomi.databinding;

public final class PresentationReaderControlsBinding {
}
