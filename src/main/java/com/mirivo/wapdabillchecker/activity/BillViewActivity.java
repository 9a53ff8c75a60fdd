package com.mirivo.wapdabillchecker.activity;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.mirivo.wapdabillchecker.R;
import com.mirivo.wapdabillchecker.database.BillRefDbHelper;
import com.mirivo.wapdabillchecker.helper.ApiURL;
import com.mirivo.wapdabillchecker.network.CheckNetwork;
import com.mirivo.wapdabillchecker.responce_model.BillRefData;

/**
 * Shows the bill service's page for a company and reference number, and saves the reference.
 */
public class BillViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_view);
        String company = getIntent().getStringExtra("company");
        String referenceNo = getIntent().getStringExtra("reference_no");
        setTitle(company);

        // Without a network the check shows its snackbar; nothing is loaded or saved.
        if (!CheckNetwork.isInternetAvailableRecyclerView(this, findViewById(R.id.billViewLayout))) {
            return;
        }

        String billUrl = Uri.parse(ApiURL.WAPDA_ELECTRICITY_BILL_API_URL).buildUpon()
                .appendQueryParameter("company", company)
                .appendQueryParameter("reference_no", referenceNo)
                .build().toString();
        WebView wvBill = findViewById(R.id.wv_bill);
        // Keeps the page and its links inside this WebView.
        wvBill.setWebViewClient(new WebViewClient());
        wvBill.loadUrl(billUrl);

        // LESCO and K-ELECTRIC come with an empty reference, which is not saved.
        BillRefDbHelper billRefDbHelper = new BillRefDbHelper(this);
        if (!referenceNo.isEmpty() && !billRefDbHelper.checkIfRecentReferenceExistRecord(referenceNo)) {
            BillRefData billRefData = new BillRefData();
            billRefData.setBillRefNo(referenceNo);
            billRefData.setBillCompany(company);
            billRefData.setBillUrl(billUrl);
            billRefDbHelper.addRecentReference(billRefData);
        }
    }
}
