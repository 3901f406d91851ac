// Stand-in for androidx.work.WorkQuery: a plain holder of its two slots, read as the types the
// callers expect.
package androidx.work

open class WorkQuery(val states: Any? = null, val uniqueWorkNames: Any? = null)
