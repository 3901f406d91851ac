// Stand-in for R8's merged lambda coil3.disk.UtilsKt$$ExternalSyntheticLambda0: the defaults of
// richeditor's composition locals (25: the image loader, 27: the shapes).
package coil3.disk

import androidx.compose.material3.Shapes
import com.mohamedrejeb.richeditor.model.DefaultImageLoader

class `UtilsKt$$ExternalSyntheticLambda0`(private val id: Int) : () -> Any {
    override fun invoke(): Any = when (id) {
        25 -> DefaultImageLoader
        else -> Shapes()
    }
}
