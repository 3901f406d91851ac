package tachiyomi.presentation.core.i18n

import android.app.Application
import androidx.compose.runtime.Composable
import dev.icerock.moko.resources.StringResource
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/** The text of [resource] in the app's locale, with [args] put into its placeholders. */
@Composable
fun stringResource(resource: StringResource, vararg args: Any): String = Injekt.get<Application>().run {
    // With no args the text is returned as stored, so a '%' in it is not read as a format
    // specifier.
    if (args.isEmpty()) getString(resource.resourceId) else getString(resource.resourceId, *args)
}
