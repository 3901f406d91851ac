/*
 * Implements ClipboardManager with no backing storage: getText always returns null and setText
 * discards whatever it is given.
 */
package com.mohamedrejeb.richeditor.ui;

import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;

public final class RichTextClipboardManager implements ClipboardManager {
    @Override
    public final AnnotatedString getText() {
        return null;
    }

    @Override
    public final void setText(AnnotatedString annotatedString) {
    }
}
