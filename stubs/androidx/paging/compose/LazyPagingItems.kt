// Stand-in for androidx.paging.compose.LazyPagingItems: its load state, read by compositions.
package androidx.paging.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.paging.CombinedLoadStates

class LazyPagingItems<T : Any> {
    var loadState: CombinedLoadStates? by mutableStateOf(null)
}
