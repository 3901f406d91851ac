/*
 * When the class is initialised, builds a LazyValueHolder around a
 * UtilsKt$$ExternalSyntheticLambda0 producer created with argument 27.
 */
package com.mohamedrejeb.richeditor.ui.material3;

import androidx.compose.runtime.LazyValueHolder;

import coil3.disk.UtilsKt$$ExternalSyntheticLambda0;

public abstract class ShapesExtKt {
    static {
        UtilsKt$$ExternalSyntheticLambda0 valueProducer = new UtilsKt$$ExternalSyntheticLambda0(27);
        new LazyValueHolder(valueProducer);
    }
}
