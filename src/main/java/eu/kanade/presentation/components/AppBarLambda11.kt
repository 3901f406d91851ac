/*
 * Holds the data for one of two recomposition calls. The constructor used fixes id: 0 redraws
 * UpIcon with an ImageVector, and 1 redraws WarningBanner with a StringResource. Both constructors
 * write the one shared field icon, and invoke casts it back according to id. Neither constructor
 * keeps its changed argument, so invoke always converts a fixed 1 instead.
 */
package eu.kanade.presentation.components

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

import dev.icerock.moko.resources.StringResource

/**
 * Recomposition lambda for either the up icon ([id] 0) or the warning banner ([id] 1).
 */
class AppBarLambda11 : (Any?, Any?) -> Any? {
    /**
     * Set only by the constructors and never changed afterwards, so an object built for the up
     * icon can never draw the banner.
     */
    val id: Int
    val modifier: Modifier?
    val icon: Any?
    val defaults: Int

    /**
     * Builds the up-icon variant; changed is accepted but thrown away.
     */
    constructor(modifier: Modifier?, imageVector: ImageVector?, changed: Int, defaults: Int) {
        this.id = 0
        this.modifier = modifier
        this.icon = imageVector
        this.defaults = defaults
    }

    /**
     * Builds the warning-banner variant; here icon holds the string resource rather than an image.
     */
    constructor(stringResource: StringResource?, modifier: Modifier?, changed: Int, defaults: Int) {
        this.id = 1
        this.icon = stringResource
        this.modifier = modifier
        this.defaults = defaults
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Only id 0 is tested, so any id other than 0 falls through to the banner branch.
        when (id) {
            0 -> {
                val imageVector = icon as ImageVector?
                val composer = composerArg as GapComposer
                val updateChangedFlags = Updater.updateChangedFlags(1)
                AppBarKt.UpIcon(modifier, imageVector, composer, updateChangedFlags, defaults)
                return Unit
            }
            else -> {
                val resource = icon as StringResource?
                val composer = composerArg as GapComposer
                val updateChangedFlags = Updater.updateChangedFlags(1)
                BannersKt.WarningBanner(resource, modifier, composer, updateChangedFlags, defaults)
                return Unit
            }
        }
    }
}
