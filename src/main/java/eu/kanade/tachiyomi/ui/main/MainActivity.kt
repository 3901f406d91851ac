package eu.kanade.tachiyomi.ui.main
