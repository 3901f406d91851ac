// Stand-in for richeditor's ParagraphType$Companion, on which R8 kept the ordered list styles:
// Decimal (INSTANCE), LowerAlpha (INSTANCE$1) and LowerRoman (INSTANCE$2).
package com.mohamedrejeb.richeditor.paragraph.type;

public final class ParagraphType$Companion {
    public static final OrderedListStyleType INSTANCE = OrderedListStyleType.Decimal.INSTANCE;
    public static final OrderedListStyleType INSTANCE$1 = OrderedListStyleType.LowerAlpha.INSTANCE;
    public static final OrderedListStyleType INSTANCE$2 = OrderedListStyleType.LowerRoman.INSTANCE;
}
