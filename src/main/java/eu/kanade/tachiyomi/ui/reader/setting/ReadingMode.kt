package eu.kanade.tachiyomi.ui.reader.setting

/** How the reader lays out pages; [flagValue] is what a manga's viewer flags store. */
enum class ReadingMode(val flagValue: Int, val direction: Direction?, val type: ViewerType?) {
    /**
     * Flag 0 means the manga has no mode of its own; with no direction or viewer type, it must be
     * resolved first.
     */
    DEFAULT(0, null, null),
    LEFT_TO_RIGHT(1, Direction.Horizontal, ViewerType.Pager),
    RIGHT_TO_LEFT(2, Direction.Horizontal, ViewerType.Pager),
    VERTICAL(3, Direction.Vertical, ViewerType.Pager),
    WEBTOON(4, Direction.Vertical, ViewerType.Webtoon),
    ;

    enum class Direction { Horizontal, Vertical }

    enum class ViewerType { Pager, Webtoon }

    companion object {
        /** The bits of the viewer flags that hold the reading mode. */
        const val MASK = 0x00000007

        /**
         * A null or unknown value reads as DEFAULT, e.g. 7 or null gives DEFAULT.
         */
        fun fromPreference(preference: Int?): ReadingMode = entries.find { it.flagValue == preference } ?: DEFAULT
    }
}
