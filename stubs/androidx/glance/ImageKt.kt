// Stand-in for androidx.glance.ImageKt, on which R8 placed datastore's preferencesDataStoreFile.
package androidx.glance

import android.content.Context
import java.io.File

object ImageKt {
    fun preferencesDataStoreFile(context: Context, name: String) =
        File(context.applicationContext.filesDir, "datastore/$name.preferences_pb")
}
