/*
 * Holds references to the reorder image and title text views of a download header, set once in the
 * constructor.
 */
package eu.kanade.tachiyomi.databinding;

import android.widget.ImageView;
import android.widget.TextView;

public final class DownloadHeaderBinding {
    public final ImageView reorder;
    public final TextView title;

    public DownloadHeaderBinding(ImageView reorder, TextView title) {
        this.reorder = reorder;
        this.title = title;
    }
}
