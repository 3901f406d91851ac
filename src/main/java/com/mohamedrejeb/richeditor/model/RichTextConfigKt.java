/*
 * Sets up default list marker styles when the class loads: an unordered style built from a list of
 * three bullet characters, and an ordered style built from three OrderedListStyleType values.
 */
package com.mohamedrejeb.richeditor.model;

import com.mohamedrejeb.richeditor.paragraph.type.OrderedListStyleType;
import com.mohamedrejeb.richeditor.paragraph.type.ParagraphType$Companion;
import com.mohamedrejeb.richeditor.paragraph.type.UnorderedListStyleType;

import kotlin.collections.ArraysKt;

import me.saket.swipe.SwipeRippleState;

public abstract class RichTextConfigKt {
    public static final SwipeRippleState DefaultOrderedListStyleType;
    public static final UnorderedListStyleType DefaultUnorderedListStyleType;

    static {
        String[] elements = {"•", "◦", "▪"};
        DefaultUnorderedListStyleType = new UnorderedListStyleType(ArraysKt.toList(elements));
        // The ordered types are passed in the order INSTANCE, INSTANCE$2, INSTANCE$1, which
        // differs from their suffix order, so this array order is the order the style receives
        // them in.
        DefaultOrderedListStyleType = new SwipeRippleState(new OrderedListStyleType[]{ParagraphType$Companion.INSTANCE, ParagraphType$Companion.INSTANCE$2, ParagraphType$Companion.INSTANCE$1});
    }
}
