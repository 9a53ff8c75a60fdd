/*
 * Starts the company load from onCreate with this activity as the listener, then either fills the
 * list with the loaded companies or shows a snackbar message. The RecyclerView and snackbar are
 * stored before the load starts because the callbacks use them, and those callbacks may arrive
 * after onCreate returns.
 */
package com.mirivo.wapdabillchecker.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirivo.wapdabillchecker.R;
import com.mirivo.wapdabillchecker.adapter.ElectricityCompanyAdapter;
import com.mirivo.wapdabillchecker.data.ElectricCompaniesBrowser;
import com.mirivo.wapdabillchecker.data.ElectricCompaniesLoaderListener;
import com.mirivo.wapdabillchecker.network.SnackBar;
import com.mirivo.wapdabillchecker.responce_model.CompaniesMetaData;

import java.util.List;

/**
 * Launcher: lists the electricity companies read from the assets.
 */
public class MainActivity extends AppCompatActivity implements ElectricCompaniesLoaderListener {

    private RecyclerView rvElectricCompanies;
    private SnackBar snackBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        snackBar = new SnackBar(findViewById(R.id.mainLayout));
        rvElectricCompanies = findViewById(R.id.rv_electric_companies);
        rvElectricCompanies.setLayoutManager(new LinearLayoutManager(this));
        ElectricCompaniesBrowser.loadElectricCompanies(this, this);
    }

    @Override
    public void onLoadSuccess(List<CompaniesMetaData> companies) {
        // A new adapter is set for each successful load rather than updating an existing one.
        rvElectricCompanies.setAdapter(new ElectricityCompanyAdapter(this, companies));
    }

    /**
     * Both failure callbacks show the same message, and the list is left without an adapter.
     */
    @Override
    public void onLoadError() {
        snackBar.showSnackbar(getString(R.string.companies_load_failed));
    }

    @Override
    public void onLoadFailed() {
        snackBar.showSnackbar(getString(R.string.companies_load_failed));
    }
}
