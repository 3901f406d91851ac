/*
 * Hosts the reader on the second display through a Presentation whose content is a hand-built
 * composable. onCreate routes every touch to ReaderPresentationGestureListener, applies the
 * rotation setting and starts composing ReaderContent. In webtoon mode ReaderContent keeps a
 * second WebtoonRecyclerView at the primary strip's scroll offset; otherwise it shows the current
 * page.
 */
package eu.kanade.tachiyomi.ui.reader

import android.app.Presentation
import android.os.Bundle
import android.view.Display
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.cache
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.Thread_jvmKt
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import androidx.core.view.doOnNextLayout
import app.priverix.ds.foss.R
import eu.kanade.domain.base.BasePreferences
import eu.kanade.tachiyomi.ui.reader.model.ReaderPage
import eu.kanade.tachiyomi.ui.reader.viewer.ReaderPageImageView
import eu.kanade.tachiyomi.ui.reader.viewer.webtoon.WebtoonAdapter
import eu.kanade.tachiyomi.ui.reader.viewer.webtoon.WebtoonRecyclerView
import eu.kanade.tachiyomi.ui.reader.viewer.webtoon.WebtoonViewer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * The reader on the second display: the current page (in webtoon mode a strip mirroring the
 * primary one), turned by gestures on it; a tap opens its toolbar.
 */
class ReaderPresentation(val activity: ReaderActivity, display: Display) : Presentation(activity, display), OnBackPressedDispatcherOwner {
    /**
     * Cancelled in onStop; the rotation collector and the secondary strip's adapter both run in
     * it.
     */
    val scope = MainScope()

    /** Whether the toolbar shows; set once the content is composed. */
    var localMenuVisibleState: MutableState<Boolean>? = null

    var container: FrameLayout? = null

    override val onBackPressedDispatcher = OnBackPressedDispatcher { super.onBackPressed() }

    @Deprecated("Dispatches to onBackPressedDispatcher")
    override fun onBackPressed() = onBackPressedDispatcher.onBackPressed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val detector = GestureDetector(context, ReaderPresentationGestureListener(this))
        val composeView = ComposeView(context)
        val container = object : FrameLayout(context) {
            // Every touch goes to the gesture listener; the page views take none.
            override fun onInterceptTouchEvent(ev: MotionEvent) = true

            override fun onTouchEvent(event: MotionEvent) = detector.onTouchEvent(event)
        }
        // The ComposeView must stay the container's first child, because onStop finds it with
        // getChildAt(0).
        container.addView(composeView)
        this.container = container
        setContentView(container)
        // Runs after container is assigned; before that, container?. would skip the rotation.
        setupRotation()
        composeView.setContent { ReaderPresentationLambda0(this, 0, 0.toByte()).invoke(composeView.composer, 0) }
        scope.launch { collectRotationEvents() }
    }

    override fun onStop() {
        super.onStop()
        // A presentation dismissed before its first traversal is never detached: end its composition here.
        (container?.getChildAt(0) as? ComposeView)?.composer?.dispose()
        scope.cancel()
    }

    /** The swap setting turns the second display's content upside down. */
    fun setupRotation() {
        // Rotating the container turns all of the content at once; the setting is read at each
        // call, not observed.
        container?.rotation = if (Injekt.get<BasePreferences>().swapPresentationRotation().get()) 180f else 0f
    }

    suspend fun loadPageIntoView(view: ReaderPageImageView, page: ReaderPage) {
        // A page without a stream leaves the view as it is; coroutineScope suspends until all work
        // that loadPageImage starts in it is done.
        val stream = page.stream ?: return
        coroutineScope { loadPageImage(view, ReaderPageImageView.Config(), stream) }
    }

    fun ReaderContent(changed: Int, composer: Composer) {
        // startRestartGroup opens a group the composer can rerun alone; shouldExecute below skips
        // the body when the change bits allow reuse.
        val c = (composer as GapComposer).startRestartGroup(-1548226302)
        if (c.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val viewModel = activity.viewModel
            @Suppress("UNCHECKED_CAST")
            val state = viewModel.state.collectAsState() as MutableState<ReaderViewModel.State>
            // cache(false) keeps the first value for the group's life, so these states, flows and
            // the secondary strip survive recomposition.
            val menu = c.cache(false) { mutableStateOf(false) }
            localMenuVisibleState = menu
            // Keyed by Unit, this effect starts once when the content enters composition and is
            // cancelled when it leaves.
            LaunchedEffect(Unit, block = ReaderContentHideMenuLambda(viewModel.menuVisibleState, state))
            val currentPage = c.cache(false) { ReaderContentMap1Flow(viewModel.state) }.collectAsState(state.value.currentPage)
            val pages = c.cache(false) { ReaderContentMap2Flow(viewModel.state) }.collectAsState(state.value.currentChapter?.pages)
            // One flag shared by the three listeners and syncSecondaryPosition.
            val isSyncing = c.cache(false) { mutableStateOf(false) }
            val secondary = c.cache(false) { WebtoonRecyclerView(context).apply { adapter = WebtoonAdapter(scope) } }
            val webtoon = state.value.viewer as? WebtoonViewer
            // Keyed by the primary strip, so leaving webtoon mode (or the composition) detaches the mirror.
            DisposableEffect(webtoon) {
                if (webtoon == null) return@DisposableEffect onDispose {}
                val scrollListener = ScrollSyncListener(Ref.BooleanRef(), secondary, isSyncing, webtoon)
                val layoutListener = WebtoonSpannedLayoutListener(isSyncing, webtoon, secondary)
                val dataObserver = WebtoonSpannedDataObserver(webtoon, secondary.adapter as WebtoonAdapter, isSyncing, secondary)
                webtoon.recycler.addOnScrollListener(scrollListener)
                secondary.addOnLayoutChangeListener(layoutListener)
                webtoon.adapter.registerAdapterDataObserver(dataObserver)
                dataObserver.syncItems()
                // Returned as the effect's result; Compose disposes it when webtoon changes or the
                // content leaves composition.
                ScrollSyncDisposable(webtoon, scrollListener, secondary, layoutListener, dataObserver)
            }
            // A chapter change moves the primary strip to the chapter's page at its next layout: the mirror follows once then.
            LaunchedEffect(webtoon, pages.value) { webtoon?.recycler?.doOnNextLayout { syncSecondaryPosition(isSyncing, webtoon, secondary) } }
            // Each branch has its own replace group, so switching modes swaps the group's content
            // instead of matching slots across different layouts.
            if (webtoon != null) {
                c.startReplaceGroup(-1069283150)
                AndroidView_androidKt.AndroidView(ReaderPresentationLambda18(secondary, 0), SizeKt.FillWholeMaxSize, AndroidView_androidKt.NoOpUpdate, c, 48, 0)
                c.end(false)
            } else {
                c.startReplaceGroup(-1068977471)
                Thread_jvmKt.rememberComposableLambda(-1208421345, ReaderPresentationLambda9(this), c)
                    .invoke(null, pages.value?.getOrNull(currentPage.value), c, 0)
                c.end(false)
            }
            if (menu.value) {
                context.resources.getStringArray(R.array.reader_actions).forEachIndexed { i, label ->
                    Button(onClick = { ReaderPresentationLambda3(this, i).invoke() }) { Text(label) }
                }
            }
        } else {
            c.skipToGroupEnd()
        }
        // If the body read state, updateScope registers how to recompose this group alone:
        // ReaderPresentationLambda0 calls back in with the same change bits.
        c.endRestartGroup()?.updateScope { cc, _ -> ReaderPresentationLambda0(this, changed).invoke(cc, changed) }
    }

    companion object {
        /** Scrolls [secondaryRecycler] to the primary strip's offset; a sync already running is not entered again. */
        fun syncSecondaryPosition(isSyncing: MutableState<Boolean>, primaryViewer: WebtoonViewer, secondaryRecycler: WebtoonRecyclerView) {
            // For example, a primary offset of 1200 and a mirror offset of 900 give scrollBy(0,
            // 300). Any call made while the flag is up returns at once, and finally lowers the
            // flag even if scrollBy throws.
            if (isSyncing.value) return
            isSyncing.value = true
            try {
                secondaryRecycler.scrollBy(0, primaryViewer.recycler.computeVerticalScrollOffset() - secondaryRecycler.computeVerticalScrollOffset())
            } finally {
                isSyncing.value = false
            }
        }
    }
}
