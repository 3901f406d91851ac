/*
 * Captures every styling and content argument of a RichText call in final fields and, when invoked
 * with a composer, replays them into Sui.RichText_IFx5cF0 together with that composer. The stored
 * values are fixed at construction, so each invocation renders with the same state, styling,
 * layout callback and image loader, and only the composer can differ between calls.
 */
package com.mohamedrejeb.richeditor.ui.material3;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.mohamedrejeb.richeditor.model.DefaultImageLoader;
import com.mohamedrejeb.richeditor.model.RichTextState;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import rikka.sui.Sui;

public final class RichTextKt$$ExternalSyntheticLambda1 implements Function2 {
    public final RichTextState state;
    public final Modifier modifier;
    public final long color;
    public final long fontSize;
    public final long letterSpacing;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final Map inlineContent;
    public final Function1 onTextLayout;
    public final TextStyle style;
    public final DefaultImageLoader imageLoader;

    /**
     * Every argument except changed is kept in a field; invoke computes its own flags rather than
     * reading a stored value.
     */
    public RichTextKt$$ExternalSyntheticLambda1(RichTextState state, Modifier modifier, long color, long fontSize, long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines, Map inlineContent, Function1 onTextLayout, TextStyle style, DefaultImageLoader imageLoader, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.inlineContent = inlineContent;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.imageLoader = imageLoader;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        GapComposer composer = (GapComposer) composerArg;
        // The flags come from the fixed value 9 through Updater.updateChangedFlags, not from
        // changedArg, so every call passes the same flags.
        int updateChangedFlags = Updater.updateChangedFlags(9);
        Sui.RichText_IFx5cF0(this.state, this.modifier, this.color, this.fontSize, this.letterSpacing, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.inlineContent, this.onTextLayout, this.style, this.imageLoader, composer, updateChangedFlags);
        // Returns Unit.INSTANCE to satisfy Function2, whose result carries no value here.
        return Unit.INSTANCE;
    }
}
