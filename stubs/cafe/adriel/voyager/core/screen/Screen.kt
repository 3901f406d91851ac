// Stand-in for cafe.adriel.voyager.core.screen.Screen.
package cafe.adriel.voyager.core.screen

interface Screen
