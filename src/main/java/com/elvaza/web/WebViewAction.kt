/*
 * Bundles many unrelated zero-argument actions behind one callable: the constructor stores a
 * target object and an integer selector, and invoke casts the target to the type that selector
 * expects and runs the matching branch. The branches share no state beyond the target, and the
 * result ranges over Unit, booleans, scopes, files and data stores. A target that doesn't match
 * its selector fails with a cast exception only when invoke runs, not at construction. Any
 * selector not matched by an earlier branch falls through to the markdown list-looseness check.
 */
package com.elvaza.web

import android.app.Application
import android.content.Context
import android.os.Trace
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatCheckedTextViewHelper
import androidx.collection.ScatterMap
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.ReusableComposition
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.retain.impl.PreconditionsKt
import androidx.compose.ui.draw.CacheDrawModifierNodeImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.input.nestedscroll.NestedScrollNode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState.NodeState
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.node.DelegatableNodeKt
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidPlatformTextInputSession
import androidx.compose.ui.platform.LifecycleRetainedValuesStoreOwner.RetainedValuesStoreEntry
import androidx.compose.ui.spatial.RectManager
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.window.PopupLayout
import androidx.datastore.core.DataStore
import androidx.datastore.core.SingleProcessDataStore
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate
import androidx.glance.ImageKt
import androidx.glance.appwidget.AppWidgetSession
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.session.InteractiveFrameClock
import androidx.glance.session.`InteractiveFrameClock$onNewAwaiters$2`
import androidx.work.WorkQuery
import cafe.adriel.voyager.core.lifecycle.ScreenLifecycleOwner
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import eu.davidea.flexibleadapter.utils.Logger
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import leakcanary.ViewLocationHolderLeakFix
import leakcanary.`ViewLocationHolderLeakFix$applyFix$2`
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNodeImpl
import org.intellij.markdown.ast.CompositeASTNode
import org.intellij.markdown.ast.impl.ListCompositeNode
import org.intellij.markdown.lexer.Stack

internal class WebViewAction(
    private val target: Any?,
    private val classId: Int,
) : () -> Any? {
    /**
     * The delegate argument is ignored; the context becomes the target with selector 19, so invoke
     * returns the Glance preferences file for that context.
     */
    constructor(context: Context, delegate: PreferenceDataStoreSingletonDelegate) : this(context, 19)

    /**
     * Wraps a lambda as the target, for selectors such as 20 or 21 whose branches call the target
     * and return its result.
     */
    constructor(function: () -> Any?, classId: Int) : this(target = function, classId)

    override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                // The nullable cast makes a null target a no-op that still returns Unit.
                val wv = target as WebView?
                wv?.goBack()
                Unit
            }

            1 -> {
                val anim = target as Transition<*>
                val state = EnterExitState.PostExit
                // True only when the transition has settled at PostExit and is also targeting it;
                // a transition still animating toward PostExit gives false.
                anim.currentState == state && anim.`targetState$delegate`.value == state
            }

            2 -> {
                val node = target as CacheDrawModifierNodeImpl
                // The scoped context is created lazily and cached on the node, so later calls
                // reuse the same instance.
                val scopedContext = node.cachedGraphicsContext
                    ?: androidx.compose.ui.draw
                        .ScopedGraphicsContext()
                        .also { node.cachedGraphicsContext = it }
                // The owner's graphics context is attached only once; any existing layers are
                // released before it is set.
                if (scopedContext.graphicsContext == null) {
                    val graphicsContext =
                        (DelegatableNodeKt.requireOwner(node) as AndroidComposeView)
                            .graphicsContext
                    scopedContext.releaseGraphicsLayers()
                    scopedContext.graphicsContext = graphicsContext
                }
                scopedContext
            }

            3 -> {
                val node = target as FocusTargetNode
                node.`fetchFocusProperties$ui`()
                Unit
            }

            4 -> {
                val painter = target as VectorPainter
                painter.`drawInvalidation$delegate`.value = Unit
                Unit
            }

            5 -> {
                val query = target as WorkQuery
                query.states as CoroutineScope
            }

            6 -> {
                val nestedScrollNode = target as NestedScrollNode
                nestedScrollNode.nestedCoroutineScope
            }

            7 -> {
                val nodeState = target as NodeState
                // Only an inactive node has its composition deactivated; active nodes and nodes
                // without a composition are left untouched.
                if (!nodeState.activeState.value) {
                    val composition: ReusableComposition? = nodeState.composition
                    if (composition != null) (composition as CompositionImpl).deactivate()
                }
                Unit
            }

            8 -> {
                val state = (target as SubcomposeLayoutState).state
                val root = state.root
                val size = ((root.`getFoldedChildren$ui`() as Stack).`$$delegate_0` as MutableVector<*>).size
                // For example, reusableCount 3 against 4 folded children under the root gives a
                // mismatch, so every tracked node state is flagged for recomposition.
                if (state.reusableCount != size) {
                    // Child count changed: every tracked node has to recompose and the root remeasure
                    val nodeToNodeState: ScatterMap<*, *> = state.nodeToNodeState
                    nodeToNodeState.forEachValue { (it as NodeState).forceRecompose = true }
                    // A root with a lookahead root gets a lookahead remeasure request, any other
                    // root a normal one; either request is skipped when that kind of measure is
                    // already pending.
                    if (root.lookaheadRoot != null) {
                        if (!root.layoutDelegate.lookaheadMeasurePending) {
                            LayoutNode.`requestLookaheadRemeasure$ui$default`(root, false, 7)
                        }
                    } else if (!root.`getMeasurePending$ui`()) {
                        LayoutNode.`requestRemeasure$ui$default`(root, false, 7)
                    }
                }
                Unit
            }

            9 -> {
                val node = target as LayoutNode
                val delegate = node.layoutDelegate
                // Both the measure pass and, when present, the lookahead pass are marked as having
                // dirty child delegates; a null lookahead delegate is skipped.
                delegate.measurePassDelegate.childDelegatesDirty = true
                delegate.lookaheadPassDelegate?.childDelegatesDirty = true
                Unit
            }

            10 -> {
                val session = target as AndroidPlatformTextInputSession
                session.coroutineScope.cancel()
            }

            11 -> Unit

            12 -> {
                val entry = target as RetainedValuesStoreEntry
                val helper = entry._retainedValuesStore.`this$0` as AppCompatCheckedTextViewHelper
                // mSkipNextApply acts as an entered flag: the first call purges unused exited
                // values and sets it, and a second call while it is still set throws the
                // composition-twice error.
                if (!helper.mHasCheckMarkTintMode) {
                    if (helper.mSkipNextApply) {
                        PreconditionsKt.throwIllegalStateException(
                            "ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?",
                        )
                    }
                    helper.purgeUnusedExitedValues()
                    helper.mSkipNextApply = true
                }
                Unit
            }

            13 -> {
                val rectManager = target as RectManager
                // The dispatch token is cleared before the callbacks run, and the trace section is
                // closed in finally so a throwing callback still ends it.
                rectManager.dispatchToken = null
                Trace.beginSection("OnPositionedDispatch")
                try {
                    rectManager.dispatchCallbacks()
                } finally {
                    Trace.endSection()
                }
                Unit
            }

            14 -> {
                val view = target as AndroidComposeView
                // Throws if the context has no input method service, because the non-null cast
                // rejects a null result.
                view.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }

            15 -> {
                val service = target as TextInputServiceAndroid
                // Each call builds a new connection on the service's view, with fullEditor set to
                // false.
                BaseInputConnection(service.view, false)
            }

            16 -> {
                // Returns the target itself, which must be a Rect.
                target as Rect
            }

            17 -> {
                val popup = target as PopupLayout
                // True only when the parent coordinates are known and still attached and the popup
                // content has a measured size.
                val coordinates = popup.`parentLayoutCoordinates$delegate`.value as LayoutCoordinates?
                coordinates?.takeIf { it.isAttached } != null &&
                    (popup.`popupContentSize$delegate`.value as IntSize?) != null
            }

            18 -> {
                val store = target as SingleProcessDataStore<*>
                // The file is produced on every call, and its absolute path is registered in the
                // shared active set under its lock, so two stores racing on the same path cannot
                // both pass the check.
                val file = (store.produceFile as () -> File).invoke()
                val path = file.absolutePath
                synchronized(SingleProcessDataStore.activeFilesLock) {
                    // add returns false when the path is already registered, which makes check
                    // throw IllegalStateException with the message below.
                    check(SingleProcessDataStore.activeFiles.add(path)) {
                        "There are multiple DataStores active for the same file: $file. You should " +
                            "either maintain your DataStore as a singleton or confirm that there is " +
                            "no two DataStore's active on the same file (by confirming that the scope " +
                            "is cancelled)."
                    }
                }
                file
            }

            19 -> {
                val context = target as Context
                // Resolves the preferences file named from "GlanceAppWidgetManager" for the given
                // context.
                ImageKt.preferencesDataStoreFile(
                    context,
                    "GlanceAppWidgetManager",
                )
            }

            20 -> {
                val produceFile = target as () -> File
                val file = produceFile()
                // For example, "settings.preferences_pb" passes and is returned, while
                // "settings.pb" throws IllegalStateException.
                check(file.extension == "preferences_pb") {
                    "File extension for file: $file does not match required extension for Preferences " +
                        "file: preferences_pb"
                }
                file
            }

            21 -> {
                val producePath = target as () -> Any?
                producePath()
            }

            22 -> {
                val session = target as AppWidgetSession
                // Only reads the delegate's value; the result is discarded and the branch returns
                // Unit.
                session.`glanceState$delegate`.value
                Unit
            }

            23 -> {
                val manager = target as GlanceAppWidgetManager
                // Under the companion lock, an existing singleton is reused; otherwise the store
                // is obtained from the delegate and saved, so every caller gets the same instance.
                synchronized(GlanceAppWidgetManager.Companion_2) {
                    GlanceAppWidgetManager.dataStoreSingleton
                        ?: (
                            GlanceAppWidgetManager.`appManagerDataStore$delegate`.getValue(
                                manager.context,
                                GlanceAppWidgetManager.Companion.`$$delegatedProperties`[0],
                            ) as DataStore<*>
                            ).also {
                                GlanceAppWidgetManager.dataStoreSingleton =
                                    it
                            }
                }
            }

            24 -> {
                val clock = target as InteractiveFrameClock
                val now = System.nanoTime()
                // The Ref holders carry values computed inside the lock into the launched
                // coroutine block.
                val delta = Ref.LongRef()
                val frameDelta = Ref.LongRef()
                synchronized(clock.lock) {
                    // delta is the time since the last frame and frameDelta the frame period in
                    // nanoseconds, e.g. currentHz 60 gives 16,666,666; a currentHz of 0 throws
                    // ArithmeticException.
                    delta.element = now - clock.lastFrame
                    frameDelta.element = 1_000_000_000L / clock.currentHz
                }
                // launch returns at once, so the frame work runs later in the clock's scope.
                clock.scope.launch(
                    block = `InteractiveFrameClock$onNewAwaiters$2`(delta, frameDelta, clock, now, null)
                        as suspend CoroutineScope.() -> Unit,
                )
                Unit
            }

            25 -> {
                val queue = target as ArrayList<ScreenLifecycleOwner>
                // An empty queue gives null instead of throwing.
                queue.removeFirstOrNull()
            }

            26 -> {
                // Returns the navigator's last screen, or throws IllegalStateException when there
                // is none.
                val screen = (target as Navigator).`$$delegate_0`.`lastItemOrNull$delegate`.value as Screen?
                screen ?: throw IllegalStateException("Navigator has no screen")
            }

            27 -> {
                val state = target as WebViewState
                state.content
            }

            28 -> {
                val fix = target as `ViewLocationHolderLeakFix$applyFix$2`
                // The application from the applyFix object is passed to clear the static pool.
                ViewLocationHolderLeakFix.`_access$uncheckedClearStaticPool`(fix.`$application` as Application)
                Unit
            }

            else -> {
                // Every selector not listed above, including negative ones, lands here.
                val rootNode: CompositeASTNode = target as ListCompositeNode
                // The list is loose if it or any of its list items has loose content
                Logger.`_access$hasLooseContent`(rootNode) ||
                    rootNode.children.any {
                        val item = it as ASTNodeImpl
                        // Only LIST_ITEM children are examined; other child types never make the
                        // list loose.
                        item.type == MarkdownTokenTypes.LIST_ITEM && Logger.`_access$hasLooseContent`(item)
                    }
            }
        }
    }
}
