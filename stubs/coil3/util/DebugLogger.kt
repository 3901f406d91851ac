// Stand-in for coil3.util.DebugLogger in its merged form: its one slot, read as the type a caller
// expects.
package coil3.util

class DebugLogger(val minLevel: Any?)
