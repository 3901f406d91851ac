// Stand-in for androidx.datastore.core DataStore and SingleProcessDataStore: a store made over the
// file its producer gives, and the registry of files with an active store.
package androidx.datastore.core

interface DataStore<T>

class SingleProcessDataStore<T>(val produceFile: Any?) : DataStore<T> {
    companion object {
        val activeFiles = LinkedHashSet<String>()
        val activeFilesLock = Any()
    }
}
