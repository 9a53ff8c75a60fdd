/*
 * Checks whether the device has an active network, and when there is none, shows a long "No
 * Internet Connection" Snackbar on the given layout.
 */
package com.mirivo.wapdabillchecker.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.RelativeLayout;

import com.google.android.material.snackbar.Snackbar;

public class CheckNetwork {

    private final static String TAG = CheckNetwork.class.getSimpleName();

    /**
     * Returns false only when no active network exists. The layout parameter serves only as the
     * anchor view for the Snackbar.
     */
    public static boolean isInternetAvailableRecyclerView(Context context, RelativeLayout rv_bill_individual_user) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so this is the one branch
        // that warns the user and reports failure.
        if (networkInfo == null) {
            // There are no active networks.
            Snackbar.make(rv_bill_individual_user, "No Internet Connection", Snackbar.LENGTH_LONG).show();
            return false;
        } else if (networkInfo.isConnected()) {
            Log.d(TAG, " internet connection available...");
            return true;
        } else {
            Log.d(TAG, " internet connection");
            return true;
        }
    }

}
