/*
 * Wraps a single Material Snackbar created once on a layout, so the same instance can be reused to
 * show different long-duration messages.
 */
package com.mirivo.wapdabillchecker.network;

import android.widget.RelativeLayout;

import com.google.android.material.snackbar.Snackbar;

public class SnackBar {

    private Snackbar snackbar;

    public SnackBar(RelativeLayout relativeLayout) {
        snackbar = Snackbar.make(relativeLayout, "", Snackbar.LENGTH_LONG);
    }

    public void showSnackbar(String snackbartext) {
        // The empty text set at construction is replaced before every show.
        snackbar.setText(snackbartext);
        snackbar.show();
    }

}
