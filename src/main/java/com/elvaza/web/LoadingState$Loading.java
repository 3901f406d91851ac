/*
 * Holds one float progress value as a loading state and gives it value equality, a matching hash
 * and a text form.
 */
package com.elvaza.web;

import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;

public final class LoadingState$Loading extends LoadingState {
    public final float progress;

    public LoadingState$Loading(float progress) {
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState$Loading)) {
            return false;
        }
        LoadingState$Loading other = (LoadingState$Loading) obj;
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, unlike ==, so
        // Loading(NaN) equals Loading(NaN) while Loading(0.0f) and Loading(-0.0f) differ.
        return Float.compare(this.progress, other.progress) == 0;
    }

    @Override
    public final int hashCode() {
        // Float.hashCode agrees with Float.compare, so two states that are equal always hash
        // alike.
        return Float.hashCode(this.progress);
    }

    @Override
    public final String toString() {
        return IntIntPair$$ExternalSyntheticOutline0.m(new StringBuilder("Loading(progress="), this.progress, ')');
    }
}
