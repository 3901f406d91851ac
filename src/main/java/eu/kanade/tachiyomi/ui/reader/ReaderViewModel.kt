package eu.kanade.tachiyomi.ui.reader

import androidx.compose.runtime.MutableState
import eu.kanade.tachiyomi.ui.reader.loader.FolderPageLoader
import eu.kanade.tachiyomi.ui.reader.model.ReaderChapter
import eu.kanade.tachiyomi.ui.reader.setting.ReaderPreferences
import eu.kanade.tachiyomi.ui.reader.setting.ReadingMode
import eu.kanade.tachiyomi.ui.reader.viewer.Viewer
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import tachiyomi.core.common.util.lang.launchIO
import tachiyomi.core.common.util.lang.withIOContext
import tachiyomi.data.Chapters
import tachiyomi.data.Database
import tachiyomi.data.Mangas
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/** The reader's state: the manga, the open chapter and page, the viewer, the menu and the open dialog. */
class ReaderViewModel(
    private val scope: CoroutineScope,
    private val mangaId: Long,
    private val chapterId: Long,
    private val database: Database = Injekt.get(),
    private val readerPreferences: ReaderPreferences = Injekt.get(),
) {
    /**
     * One immutable snapshot of the reader; every change goes through mutableState.update, so
     * collectors of [state] only ever see whole states.
     */
    data class State(
        val manga: Mangas? = null,
        val currentChapter: ReaderChapter? = null,
        /** The index of the current page in the chapter. */
        val currentPage: Int = 0,
        val viewer: Viewer? = null,
        val menuVisible: Boolean = true,
        val bookmarked: Boolean = false,
        val dialog: Dialog? = null,
    )

    /**
     * At most one dialog is open at a time; a null dialog in State means none is shown.
     */
    enum class Dialog { ReadingModeSelect, OrientationModeSelect, Settings }

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    /** The menu's visibility as a state a composition can write. */
    val menuVisibleState = object : MutableState<Boolean> {
        // Reads and writes both go through [state], so the composition and the view model share
        // one value; a write lands through showMenus.
        override var value: Boolean
            get() = state.value.menuVisible
            set(value) = showMenus(value)
    }

    /** The manga's chapters in reading order. */
    private var chapters = emptyList<Chapters>()

    /** Opens the chapter of the intent; false when the manga or chapter is not in the database. */
    suspend fun init(): Boolean {
        // A missing manga returns before any state changes, so the reader keeps its empty state.
        val manga = withIOContext { database.mangasQueries.getMangaById(mangaId).executeAsOneOrNull() } ?: return false
        // A filter flag of 0 lists every chapter of the manga; sorting by chapter_number gives the
        // reading order, e.g. 1.0, 1.5, 2.0.
        chapters = withIOContext { database.chaptersQueries.getChaptersByMangaId(mangaId, 0).executeAsList() }
            .sortedBy { it.chapter_number }
        // The manga is stored only after both lookups pass, so a false result never leaves a
        // half-set state.
        val chapter = chapters.find { it._id == chapterId } ?: return false
        mutableState.update { it.copy(manga = manga) }
        loadChapter(chapter)
        return true
    }

    /** Opens the chapter [offset] places away in reading order; false when there is none. */
    suspend fun loadAdjacentChapter(offset: Int): Boolean {
        // This is -1 when no chapter is open or the open one is not listed.
        val current = chapters.indexOfFirst { it._id == state.value.currentChapter?.chapter?._id }
        // With current 3 and offset 1 this opens index 4; past either end getOrNull gives null,
        // and takeIf stops a -1 from opening chapters[offset - 1].
        val chapter = chapters.getOrNull(current + offset)?.takeIf { current >= 0 } ?: return false
        loadChapter(chapter)
        return true
    }

    /** The chapter's url names the folder of its page images; its row is read again for its bookmark. */
    private suspend fun loadChapter(listed: Chapters) {
        // The listed row is used when the fresh read finds nothing.
        val chapter = withIOContext { database.chaptersQueries.getChapterById(listed._id).executeAsOneOrNull() } ?: listed
        val readerChapter = ReaderChapter(chapter)
        val loader = FolderPageLoader(File(chapter.url))
        readerChapter.pageLoader = loader
        // Each page points back to its chapter, which the page view needs to reach the loader;
        // ReaderPage.chapter is lateinit.
        readerChapter.pages = loader.getPages().onEach { it.chapter = readerChapter }
        // A newly opened chapter always starts at page 0, and the bookmark follows the row just
        // read.
        mutableState.update { it.copy(currentChapter = readerChapter, currentPage = 0, bookmarked = chapter.bookmark) }
    }

    fun onViewerLoaded(viewer: Viewer) = mutableState.update { it.copy(viewer = viewer) }

    fun onPageSelected(index: Int) = mutableState.update { it.copy(currentPage = index) }

    fun showMenus(visible: Boolean) = mutableState.update { it.copy(menuVisible = visible) }

    /** The manga's reading mode flag; with [resolveDefault], the default mode stands for a manga without its own. */
    fun getMangaReadingMode(resolveDefault: Boolean = true): Int {
        // Only the low three bits hold the mode, and a null manga reads as 0, which is DEFAULT;
        // e.g. viewer 0x0C and 7 gives 4, WEBTOON.
        val mode = (state.value.manga?.viewer ?: 0L).toInt() and ReadingMode.MASK
        // With resolveDefault false, a manga without its own mode yields 0 rather than the
        // preferred mode.
        return if (resolveDefault && mode == ReadingMode.DEFAULT.flagValue) readerPreferences.defaultReadingMode().get() else mode
    }

    /** Stores [mode] in the manga's viewer flags. */
    fun setMangaReadingMode(mode: ReadingMode) {
        val manga = state.value.manga ?: return
        // The bits outside MASK are kept and the mode bits replaced: viewer 0x0A with WEBTOON (4)
        // gives 0x08 or 4 = 0x0C.
        val flags = (manga.viewer and ReadingMode.MASK.inv().toLong()) or mode.flagValue.toLong()
        // The state changes before the write, so the reader switches at once and the dialog closes
        // with it.
        mutableState.update { it.copy(manga = manga.copy(viewer = flags), dialog = null) }
        scope.launchIO {
            // Two parameters, bound at 0-based indexes below.
            database.driver.execute(null, "UPDATE mangas SET viewer = ? WHERE _id = ?", 2) {
                bindLong(0, flags)
                bindLong(1, manga._id)
            }
            // A raw execute tells no query listener; this reruns the queries watching mangas.
            database.driver.notifyListeners("mangas")
        }
    }

    /**
     * The shown bookmark flips at once and the write follows in the background with the value
     * computed here.
     */
    fun toggleChapterBookmark() {
        val chapter = state.value.currentChapter?.chapter ?: return
        val bookmarked = !state.value.bookmarked
        mutableState.update { it.copy(bookmarked = bookmarked) }
        scope.launchIO { database.chaptersQueries.setBookmark(chapter._id, bookmarked) }
    }

    fun openReadingModeSelectDialog() = mutableState.update { it.copy(dialog = Dialog.ReadingModeSelect) }

    fun openOrientationModeSelectDialog() = mutableState.update { it.copy(dialog = Dialog.OrientationModeSelect) }

    fun openSettingsDialog() = mutableState.update { it.copy(dialog = Dialog.Settings) }

    fun closeDialog() = mutableState.update { it.copy(dialog = null) }
}
