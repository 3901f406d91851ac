/*
 * Inflates the reader error layout into a page image view and binds its two buttons and its
 * message text, failing fast when any of them is absent. inflate checks the views in a fixed order
 * and reports the first missing one by its resource name.
 */
package eu.kanade.tachiyomi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.priverix.ds.foss.R;

import coil3.util.IntPair;

import eu.kanade.tachiyomi.ui.reader.viewer.ReaderButton;
import eu.kanade.tachiyomi.ui.reader.viewer.ReaderPageImageView;

public final class ReaderErrorBinding {
    public final LinearLayout rootView;
    public final ReaderButton actionOpenInWebView;
    public final ReaderButton actionRetry;
    public final TextView errorMessage;

    public ReaderErrorBinding(LinearLayout rootView, ReaderButton actionOpenInWebView, ReaderButton actionRetry, TextView errorMessage) {
        this.rootView = rootView;
        this.actionOpenInWebView = actionOpenInWebView;
        this.actionRetry = actionRetry;
        this.errorMessage = errorMessage;
    }

    public static ReaderErrorBinding inflate(LayoutInflater inflater, ReaderPageImageView parent) {
        // Passing parent with attachToRoot false lets the inflater use the parent's layout
        // parameters, and addView then attaches the root explicitly.
        View root = inflater.inflate(R.layout.reader_error, parent, false);
        parent.addView(root);
        // Tracks the id of the view currently being looked up, for the error message
        int missingId = R.id.action_open_in_web_view;
        // Each lookup runs only if the previous view was found, and missingId is advanced before
        // it, so it always names the view that failed; if action_retry is absent, the message
        // names action_retry.
        ReaderButton actionOpenInWebView = (ReaderButton) IntPair.findChildViewById(root, R.id.action_open_in_web_view);
        if (actionOpenInWebView != null) {
            missingId = R.id.action_retry;
            ReaderButton actionRetry = (ReaderButton) IntPair.findChildViewById(root, R.id.action_retry);
            if (actionRetry != null) {
                missingId = R.id.error_message;
                TextView errorMessage = (TextView) IntPair.findChildViewById(root, R.id.error_message);
                if (errorMessage != null) {
                    // The cast assumes the layout root is a LinearLayout; any other root type
                    // throws ClassCastException here.
                    return new ReaderErrorBinding((LinearLayout) root, actionOpenInWebView, actionRetry, errorMessage);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
