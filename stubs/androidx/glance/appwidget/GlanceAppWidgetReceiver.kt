// Stand-in for androidx.glance.appwidget: a receiver's widget, updated by providing its glance
// content again for the widget id.
package androidx.glance.appwidget

import android.appwidget.AppWidgetProvider
import android.content.Context

abstract class GlanceAppWidget {
    abstract suspend fun provideGlance(context: Context, id: Int)

    suspend fun update(context: Context, id: Int) = provideGlance(context, id)
}

abstract class GlanceAppWidgetReceiver : AppWidgetProvider() {
    abstract val glanceAppWidget: GlanceAppWidget
}
