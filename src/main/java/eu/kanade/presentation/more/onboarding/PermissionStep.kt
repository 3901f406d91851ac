/*
 * Provides the onboarding page for storage access. Content keeps the current grant in remembered
 * state and checks it again on every resume through a lifecycle observer. It then draws an info
 * text and a checkbox row whose click asks the system for the permission. PermissionCheckbox emits
 * that row and skips it when its inputs and flags are unchanged. STORAGE chooses which permission
 * name is used, based on the Android version.
 */
package eu.kanade.presentation.more.onboarding

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.material3.`SliderKt$$ExternalSyntheticLambda5`
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import tachiyomi.i18n.MR
import tachiyomi.presentation.core.i18n.stringResource

/**
 * Onboarding step asking for the storage access that reading a chapter folder needs. The access
 * is optional, so the step is always complete.
 */
class PermissionStep : OnboardingStep {
    override val isComplete: Boolean = true

    @Composable
    override fun Content() {
        val context = LocalContext.current
        // The first value is read when this step enters the composition; after that, only the
        // resume observer below updates it.
        var storageGranted by remember { mutableStateOf(context.isGranted(STORAGE)) }
        // The answer to the system's request arrives while the activity was paused: check again
        // each time it resumes.
        DisposableEffect(context) {
            // The context must be a LifecycleOwner, such as an activity, or this cast throws.
            val lifecycle = (context as LifecycleOwner).lifecycle
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) storageGranted = context.isGranted(STORAGE)
            }
            // Adding the observer while the activity is already resumed delivers ON_RESUME
            // straight away, so the grant is read again at once.
            lifecycle.addObserver(observer)
            // The observer is removed on dispose or when context changes, so it never outlives
            // this step.
            onDispose { lifecycle.removeObserver(observer) }
        }

        Text(stringResource(MR.strings.onboarding_permission_info))
        // No code reads the request's result or its request code 0; the resume observer picks up
        // the new grant. The click also needs context to be an Activity.
        PermissionCheckbox(
            1, currentComposer, Modifier,
            stringResource(MR.strings.onboarding_permission_type_storage),
            stringResource(MR.strings.onboarding_permission_type_storage_description),
            { ActivityCompat.requestPermissions(context as Activity, arrayOf(STORAGE), 0) },
            storageGranted,
        )
    }

    /** A checkbox row for one permission; clicking it asks for the permission. */
    fun PermissionCheckbox(
        changed: Int,
        composer: GapComposer?,
        modifier: Modifier?,
        title: String?,
        subtitle: String?,
        onClick: Function0<*>?,
        granted: Boolean,
    ) {
        val c = composer!!.startRestartGroup(-1190264916)
        // This uses or instead of ||, so every changed() call runs and each value is stored even
        // when an earlier one already differs.
        val paramsChanged = c.changed(title) or c.changed(subtitle) or c.changed(granted) or c.changedInstance(onClick)
        // The low bit of changed and the result of the comparisons decide whether the row is
        // emitted.
        if (c.shouldExecute(changed and 1, paramsChanged)) {
            c.emit("Checkbox", title, "subtitle" to subtitle, "checked" to granted, "modifier" to modifier, "onClick" to onClick)
        } else {
            c.skipToGroupEnd()
        }
        // Recomposition rebuilds the call from this step and the captured values.
        @Suppress("UNCHECKED_CAST")
        c.endRestartGroup()?.updateScope(
            `SliderKt$$ExternalSyntheticLambda5`(this, title, subtitle, granted, modifier, onClick, changed) as (Composer, Int) -> Unit,
        )
    }

    /**
     * Returns true only for PERMISSION_GRANTED; a denied permission gives false.
     */
    private fun Context.isGranted(permission: String) =
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * For example, SDK 33 gives READ_MEDIA_IMAGES and SDK 32 gives READ_EXTERNAL_STORAGE. The
     * getter checks the version again on each read.
     */
    private companion object {
        // Android 13 and later refuse READ_EXTERNAL_STORAGE without asking: the images are asked for there.
        val STORAGE get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
    }
}
