/*
 * Holds the views of the reader screen: the root frame layout, a Compose overlay, a navigation
 * overlay, and two further frame layouts named readerContainer and viewerContainer. All five
 * references are final and set once in the constructor, so the binding never changes after
 * creation.
 */
package eu.kanade.tachiyomi.databinding;

import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

import eu.kanade.tachiyomi.ui.reader.ReaderNavigationOverlayView;

public final class ReaderActivityBinding {
    public final FrameLayout rootView;
    public final ComposeView composeOverlay;
    public final ReaderNavigationOverlayView navigationOverlay;
    public final FrameLayout readerContainer;
    public final FrameLayout viewerContainer;

    public ReaderActivityBinding(FrameLayout rootView, ComposeView composeOverlay, ReaderNavigationOverlayView navigationOverlay, FrameLayout readerContainer, FrameLayout viewerContainer) {
        this.rootView = rootView;
        this.composeOverlay = composeOverlay;
        this.navigationOverlay = navigationOverlay;
        this.readerContainer = readerContainer;
        this.viewerContainer = viewerContainer;
    }
}
