/*
 * Builds the reader's views in code and drives them from ReaderViewModel's state, adding a
 * second-display presentation once a viewer exists. Taps, menu buttons and the presentations move
 * pages through moveToPageIndex and loadAdjacentChapter; these update the view model first and
 * then the viewer stored in its state. The main-thread scope is cancelled in onDestroy, which ends
 * every coroutine launched here.
 */
package eu.kanade.tachiyomi.ui.reader

import android.app.Presentation
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.view.Display
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.ComposeView
import app.priverix.ds.foss.R
import eu.kanade.domain.base.BasePreferences
import eu.kanade.tachiyomi.databinding.ReaderActivityBinding
import eu.kanade.tachiyomi.ui.reader.setting.ReadingMode
import eu.kanade.tachiyomi.ui.reader.viewer.pager.PagerViewer
import eu.kanade.tachiyomi.ui.reader.viewer.webtoon.WebtoonViewer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * Reads one chapter (manga and chapter ids in the intent). With dual-screen mode on and a second
 * display attached, that display shows the reader presentation, or the companion controls.
 */
class ReaderActivity : ComponentActivity() {
    val scope = MainScope()

    /**
     * Created on first use, which happens in onCreate once the intent is there; a missing extra
     * reaches the view model as -1.
     */
    val viewModel by lazy {
        ReaderViewModel(scope, intent.getLongExtra(EXTRA_MANGA, -1), intent.getLongExtra(EXTRA_CHAPTER, -1))
    }

    /**
     * Fetched when the activity is constructed; this relies on App.onCreate having registered
     * BasePreferences beforehand.
     */
    private val basePreferences: BasePreferences = Injekt.get()

    lateinit var binding: ReaderActivityBinding

    /** On: the second display shows the companion controls (page previews) instead of the page. */
    internal val companionPage = mutableStateOf(false)

    val companionPageEnabled: Boolean get() = companionPage.value

    var presentation: Presentation? = null
        private set

    private val tapDetector by lazy {
        GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                // With a 900px-wide overlay, x=200 is under 300 and turns back a page, x=700 is
                // over 600 and turns forward, and anything in between toggles the menu.
                when (binding.navigationOverlay.zoneAt(e.x)) {
                    -1 -> loadPreviousPage()
                    1 -> loadNextPage()
                    else -> viewModel.showMenus(!viewModel.state.value.menuVisible)
                }
                return true
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewerContainer = FrameLayout(this)
        val readerContainer = FrameLayout(this).apply { addView(viewerContainer) }
        val navigationOverlay = ReaderNavigationOverlayView(this)
        val composeOverlay = ComposeView(this)
        // Later children draw on top: the viewer sits lowest, the tap zones above it, and the
        // Compose menu uppermost.
        val root = FrameLayout(this).apply {
            addView(readerContainer)
            addView(navigationOverlay)
            addView(composeOverlay)
        }
        binding = ReaderActivityBinding(root, composeOverlay, navigationOverlay, readerContainer, viewerContainer)
        setContentView(root)
        composeOverlay.setContent { ReaderMenu() }
        scope.launch {
            // If init reports failure, the activity closes and nothing below runs.
            if (!viewModel.init()) return@launch finish()
            setViewer()
            // updatePresentation gives up while the state has no viewer, so it runs only after
            // setViewer has handed the new viewer to onViewerLoaded.
            updatePresentation()
            // Collecting a StateFlow never completes, so this must stay the coroutine's last step;
            // the tap zones show only while the menu does.
            viewModel.state.collect { binding.navigationOverlay.visibility = if (it.menuVisible) View.VISIBLE else View.INVISIBLE }
        }
        // Init shows the first presentation; only later changes of the companion page replace it.
        scope.launch { snapshotFlow { companionPage.value }.drop(1).collect { updatePresentation() } }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every touch is offered to the tap detector first and then dispatched as usual, so the
        // viewer and the menu buttons still receive it.
        tapDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onDestroy() {
        // The presentation is dismissed before the scope is cancelled, so nothing stays on the
        // second display after the activity ends.
        presentation?.dismiss()
        scope.cancel()
        super.onDestroy()
    }

    /** Shows the chapter in the viewer of the manga's reading mode. */
    private fun setViewer() {
        val state = viewModel.state.value
        // Only the webtoon type gets WebtoonViewer; every other mode falls to PagerViewer.
        val mode = ReadingMode.fromPreference(viewModel.getMangaReadingMode(resolveDefault = true))
        val viewer = if (mode.type == ReadingMode.ViewerType.Webtoon) WebtoonViewer(this) else PagerViewer(this)
        // Clearing first lets a reading-mode change from the menu replace the old viewer instead
        // of stacking a second one.
        binding.viewerContainer.removeAllViews()
        binding.viewerContainer.addView(viewer.view)
        viewer.setPages(state.currentChapter?.pages.orEmpty())
        viewer.moveToPage(state.currentPage)
        viewModel.onViewerLoaded(viewer)
    }

    /** Shows on the second display what dual-screen mode asks for, or nothing. */
    private fun updatePresentation() {
        // Each call starts from nothing, so turning dual-screen mode off, having no viewer, or a
        // missing display all leave the second screen empty.
        presentation?.dismiss()
        presentation = null
        if (!basePreferences.enableDualScreenMode().get() || viewModel.state.value.viewer == null) return
        val displayManager = getSystemService(DisplayManager::class.java)
        val id = basePreferences.secondaryDisplayId().get()
        // A secondaryDisplayId of -1 picks the first display other than the default one; any other
        // id is looked up directly, and a null display ends the call.
        val display = (if (id == -1) displayManager.displays.firstOrNull { it.displayId != Display.DEFAULT_DISPLAY } else displayManager.getDisplay(id))
            ?: return
        presentation = (if (companionPageEnabled) ReaderControlsPresentation(this, display) else ReaderPresentation(this, display))
            .also { it.show() }
    }

    fun moveToPageIndex(index: Int) {
        val pages = viewModel.state.value.currentChapter?.pages ?: return
        // Out-of-range indexes are ignored: with 10 pages and the last one showing, next asks for
        // 10, which lies outside 0..9, so nothing moves.
        if (index !in pages.indices) return
        viewModel.onPageSelected(index)
        viewModel.state.value.viewer?.moveToPage(index)
    }

    fun loadNextPage() = moveToPageIndex(viewModel.state.value.currentPage + 1)

    fun loadPreviousPage() = moveToPageIndex(viewModel.state.value.currentPage - 1)

    fun loadNextChapter() = loadAdjacentChapter(1)

    fun loadPreviousChapter() = loadAdjacentChapter(-1)

    private fun loadAdjacentChapter(offset: Int) {
        scope.launch {
            // A false result leaves the viewer as it was; otherwise the new chapter's pages
            // replace the old ones, starting at the first page.
            if (!viewModel.loadAdjacentChapter(offset)) return@launch
            val viewer = viewModel.state.value.viewer ?: return@launch
            viewer.setPages(viewModel.state.value.currentChapter?.pages.orEmpty())
            viewer.moveToPage(0)
        }
    }

    fun hideMenu() = viewModel.showMenus(false)

    fun setCompanionPage(enabled: Boolean) {
        // The snapshotFlow collector in onCreate reacts to a change of this value by swapping the
        // presentation.
        companionPage.value = enabled
    }

    /** The menu (chapter and page) and the open dialog. */
    @Composable
    private fun ReaderMenu() {
        val state by viewModel.state.collectAsState()
        if (state.menuVisible) {
            Text(state.currentChapter?.chapter?.name.orEmpty())
            Text(getString(R.string.reader_page_of, state.currentPage + 1, state.currentChapter?.pages?.size ?: 0))
        }
        val dialog = state.dialog ?: return
        Column {
            when (dialog) {
                // Button i sets ReadingMode.entries[i], so the string array must list the modes in
                // the enum's order; setViewer then rebuilds the viewer in the new mode.
                ReaderViewModel.Dialog.ReadingModeSelect -> resources.getStringArray(R.array.reader_reading_modes).forEachIndexed { i, name ->
                    Button(onClick = { viewModel.setMangaReadingMode(ReadingMode.entries[i]); setViewer() }) { Text(name) }
                }
                ReaderViewModel.Dialog.OrientationModeSelect -> resources.getStringArray(R.array.reader_orientations).forEachIndexed { i, name ->
                    Button(onClick = { requestedOrientation = ORIENTATIONS[i]; viewModel.closeDialog() }) { Text(name) }
                }
                // zip makes one button per preference and name, stopping at the shorter list; each
                // button flips its boolean and shows on or off with the name.
                ReaderViewModel.Dialog.Settings -> listOf(basePreferences.enableDualScreenMode(), basePreferences.swapPresentationRotation())
                    .zip(resources.getStringArray(R.array.reader_settings)) { pref, name ->
                        // Turning dual-screen mode on or off shows or removes the presentation; the
                        // presentation follows the rotation setting itself.
                        Button(onClick = { pref.set(!pref.get()); if (pref == basePreferences.enableDualScreenMode()) updatePresentation() }) {
                            Text(getString(if (pref.get()) R.string.reader_setting_on else R.string.reader_setting_off, name))
                        }
                    }
            }
            Button(onClick = viewModel::closeDialog) { Text(getString(R.string.reader_close)) }
        }
    }

    companion object {
        private const val EXTRA_MANGA = "manga"
        private const val EXTRA_CHAPTER = "chapter"
        private val ORIENTATIONS = intArrayOf(
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED,
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
        )

        fun newIntent(context: Context, mangaId: Long, chapterId: Long): Intent =
            Intent(context, ReaderActivity::class.java).putExtra(EXTRA_MANGA, mangaId).putExtra(EXTRA_CHAPTER, chapterId)
    }
}
