// Stand-in for cafe.adriel.voyager.core.lifecycle.ScreenLifecycleOwner.
package cafe.adriel.voyager.core.lifecycle

interface ScreenLifecycleOwner
