/*
 * Collects a reference number for the company named in the launching intent and passes both to
 * BillViewActivity, while showing the stored references below the form. onCreate wires the views,
 * the database helper and the adapter once. onResume then refills the shared list from the
 * database on every return, so references saved by the bill screen appear without restarting the
 * form. A blank entry is stopped here with a snackbar and starts nothing.
 */
package com.mirivo.wapdabillchecker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirivo.wapdabillchecker.R;
import com.mirivo.wapdabillchecker.adapter.RecentBillFormAdapter;
import com.mirivo.wapdabillchecker.database.BillRefDbHelper;
import com.mirivo.wapdabillchecker.network.SnackBar;
import com.mirivo.wapdabillchecker.responce_model.BillRefData;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes a reference number for the chosen company and lists the references looked up before.
 */
public class BillFormActivity extends AppCompatActivity {

    /**
     * Taken from the "company" extra; if the caller sent none it is null, and it is passed on as
     * null.
     */
    private String company;
    private EditText etReferenceNo;
    private SnackBar snackBar;
    private BillRefDbHelper billRefDbHelper;
    // The adapter keeps this list by reference, so it is refilled in place.
    private final List<BillRefData> recentBillList = new ArrayList<>();
    private RecentBillFormAdapter recentBillFormAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_form);
        company = getIntent().getStringExtra("company");
        setTitle(company);
        etReferenceNo = findViewById(R.id.et_reference_no);
        snackBar = new SnackBar(findViewById(R.id.billFormLayout));
        billRefDbHelper = new BillRefDbHelper(this);

        RecyclerView rvRecentBills = findViewById(R.id.rv_recent_bills);
        rvRecentBills.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over the still-empty list; onResume, which always follows onCreate,
        // fills it.
        recentBillFormAdapter = new RecentBillFormAdapter(this, recentBillList);
        rvRecentBills.setAdapter(recentBillFormAdapter);

        findViewById(R.id.btn_check_bill).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed so that input of only spaces counts as empty, and "  12345 " is sent as
                // "12345".
                String referenceNo = etReferenceNo.getText().toString().trim();
                if (referenceNo.isEmpty()) {
                    snackBar.showSnackbar(getString(R.string.enter_reference_no));
                    return;
                }
                Intent intent = new Intent(BillFormActivity.this, BillViewActivity.class);
                intent.putExtra("company", company);
                intent.putExtra("reference_no", referenceNo);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Newest first, including a bill viewed just before coming back here.
        recentBillList.clear();
        recentBillList.addAll(billRefDbHelper.getAllBillRefs());
        recentBillFormAdapter.notifyDataSetChanged();
    }
}
