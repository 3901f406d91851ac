/*
 * Declares a static composition local for an image loader whose default value, used when no value
 * is provided, comes from a UtilsKt$$ExternalSyntheticLambda0 built with argument 25.
 */
package com.mohamedrejeb.richeditor.model;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import coil3.disk.UtilsKt$$ExternalSyntheticLambda0;

public abstract class ImageLoaderKt {
    public static final StaticProvidableCompositionLocal LocalImageLoader;

    static {
        UtilsKt$$ExternalSyntheticLambda0 defaultFactory = new UtilsKt$$ExternalSyntheticLambda0(25);
        LocalImageLoader = new StaticProvidableCompositionLocal(defaultFactory);
    }
}
