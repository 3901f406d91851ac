/*
 * Keeps references to the chapter title, progress bar, progress text and full manga title views of
 * a download item, all assigned once in the constructor.
 */
package eu.kanade.tachiyomi.databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class DownloadItemBinding {
    public final TextView chapterTitle;
    public final ProgressBar downloadProgress;
    public final TextView downloadProgressText;
    public final TextView mangaFullTitle;

    /**
     * Fields exist only for the four views assigned below, so menu and reorder cannot be reached
     * through this binding.
     */
    public DownloadItemBinding(TextView chapterTitle, ProgressBar downloadProgress, TextView downloadProgressText, TextView mangaFullTitle, ImageButton menu, ImageView reorder) {
        this.chapterTitle = chapterTitle;
        this.downloadProgress = downloadProgress;
        this.downloadProgressText = downloadProgressText;
        this.mangaFullTitle = mangaFullTitle;
    }
}
