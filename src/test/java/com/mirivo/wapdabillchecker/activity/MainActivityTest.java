/*
 * Drives the app end to end under Robolectric. Each test starts from a MainActivity whose company
 * list has already loaded, then taps rows, builds the form or bill screens from the intents those
 * taps produce, and checks views, started intents and saved references. Helpers turn a list
 * position into a laid-out row and read snackbar text after the main looper has run. The bill
 * screens and every BillRefDbHelper share one database, so references saved by one viewBill call
 * are seen by later calls and by new helpers in the same test.
 */
package com.mirivo.wapdabillchecker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirivo.wapdabillchecker.R;
import com.mirivo.wapdabillchecker.data.ElectricCompaniesBrowser;
import com.mirivo.wapdabillchecker.database.BillRefDbHelper;
import com.mirivo.wapdabillchecker.helper.ApiURL;
import com.mirivo.wapdabillchecker.responce_model.BillRefData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.List;

/**
 * Each job, started from the launcher as a phone would.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;

    @Before
    public void startApp() {
        // The company file is read at once, so its result is on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        main = Robolectric.setupActivity(MainActivity.class);
        // Runs the callbacks posted to the main looper during setup, so the adapter is set before
        // any test reads the list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startListsTheTenCompanies() {
        // The expected titles in list order; index 3 is MEPCO, which the form tests below rely on.
        String[] titles = {"LESCO", "HESCO", "IESCO", "MEPCO", "GEPCO", "FESCO", "K-ELECTRIC", "PESCO", "QESCO", "SEPCO"};
        RecyclerView companies = main.findViewById(R.id.rv_electric_companies);
        assertEquals(titles.length, companies.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(row(companies, i), R.id.ECTitle));
        }
        assertEquals("Multan Electric Power Company", text(row(companies, 3), R.id.ECName));
    }

    @Test
    public void unreadableCompanyFileShowsAMessage() {
        // System resources hold none of the app's assets, so the company file cannot be opened
        // through this context.
        Context noAssets = new ContextWrapper(main) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        ElectricCompaniesBrowser.loadElectricCompanies(noAssets, main);
        assertEquals("Could not load the electricity companies", snackbarText(main));
    }

    @Test
    public void tapOnCompanyRoutesToFormOrBill() {
        // MEPCO at position 3 leads to the form, while LESCO at position 0 skips it and opens the
        // bill with an empty reference.
        Intent form = tapCompany(3);
        assertEquals(BillFormActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("MEPCO", form.getStringExtra("company"));

        Intent bill = tapCompany(0);
        assertEquals(BillViewActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals("LESCO", bill.getStringExtra("company"));
        assertEquals("", bill.getStringExtra("reference_no"));
    }

    @Test
    public void formChecksTheReferenceThenOpensTheBill() {
        BillFormActivity form = Robolectric.buildActivity(BillFormActivity.class, tapCompany(3)).setup().get();
        form.findViewById(R.id.btn_check_bill).performClick();
        // A blank field starts no activity and only shows the prompt.
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals("Please enter reference number", snackbarText(form));

        ((EditText) form.findViewById(R.id.et_reference_no)).setText("12345");
        form.findViewById(R.id.btn_check_bill).performClick();
        Intent bill = shadowOf(form).getNextStartedActivity();
        assertEquals(BillViewActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals("MEPCO", bill.getStringExtra("company"));
        assertEquals("12345", bill.getStringExtra("reference_no"));
    }

    @Test
    public void billLoadsThePageAndSavesTheReferenceOnce() {
        // Uri.Builder appends parameters in call order, and these plain values need no encoding,
        // so the expected URL can be written by hand.
        String url = ApiURL.WAPDA_ELECTRICITY_BILL_API_URL + "?company=MEPCO&reference_no=12345";
        assertEquals(url, loadedUrl(viewBill("MEPCO", "12345")));
        // Viewing the same reference a second time must not add a second row.
        viewBill("MEPCO", "12345");
        List<BillRefData> saved = new BillRefDbHelper(main).getAllBillRefs();
        assertEquals(1, saved.size());
        assertEquals("MEPCO", saved.get(0).getBillCompany());
        assertEquals(url, saved.get(0).getBillUrl());

        // LESCO's empty reference loads the page but is not saved.
        viewBill("LESCO", "");
        assertEquals(1, new BillRefDbHelper(main).getAllBillRefs().size());
    }

    @Test
    public void billWithoutNetworkLoadsAndSavesNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity check fail before the WebView is given any
        // URL.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        BillViewActivity bill = viewBill("MEPCO", "12345");
        assertNull(loadedUrl(bill));
        assertEquals("No Internet Connection", snackbarText(bill));
        assertEquals(0, new BillRefDbHelper(main).getAllBillRefs().size());
    }

    @Test
    public void recentReferencesAreListedReopenedAndForgotten() {
        ActivityController<BillFormActivity> form = Robolectric.buildActivity(BillFormActivity.class, tapCompany(3)).setup();
        // Pausing first lets the later resume run onResume, which reloads the list after the two
        // bills have been saved.
        form.pause();
        viewBill("MEPCO", "12345");
        viewBill("IESCO", "67890");
        form.resume();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recent = form.get().findViewById(R.id.rv_recent_bills);
        assertEquals(2, recent.getAdapter().getItemCount());
        // Newest first: IESCO was saved last. The row text is the reference, a run of spaces, then
        // the company in parentheses.
        assertEquals("67890      (IESCO)", text(row(recent, 0), R.id.recentBillRef));
        assertEquals("12345      (MEPCO)", text(row(recent, 1), R.id.recentBillRef));

        // Tapping a stored row reopens the bill with its saved reference and company.
        row(recent, 1).performClick();
        Intent reopened = shadowOf(form.get()).getNextStartedActivity();
        assertEquals(BillViewActivity.class.getName(), reopened.getComponent().getClassName());
        assertEquals("12345", reopened.getStringExtra("reference_no"));
        assertEquals("MEPCO", reopened.getStringExtra("company"));

        // A long press removes the row from both the adapter and the database, leaving only
        // MEPCO's reference.
        row(recent, 0).performLongClick();
        assertEquals(1, recent.getAdapter().getItemCount());
        List<BillRefData> saved = new BillRefDbHelper(main).getAllBillRefs();
        assertEquals(1, saved.size());
        assertEquals("12345", saved.get(0).getBillRefNo());
    }

    @Test
    public void recentReferencesStayWhenTheStoreIsOpenedAndClosed() {
        viewBill("MEPCO", "12345");
        BillRefDbHelper store = new BillRefDbHelper(main);
        // The helper must still read the stored reference after being opened and closed.
        store.open();
        store.close();
        assertEquals("12345", store.getAllBillRefs().get(0).getBillRefNo());
    }

    private Intent tapCompany(int position) {
        row(main.findViewById(R.id.rv_electric_companies), position).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private BillViewActivity viewBill(String company, String referenceNo) {
        Intent intent = new Intent(main, BillViewActivity.class)
                .putExtra("company", company)
                .putExtra("reference_no", referenceNo);
        // setup runs create, start and resume, so the bill screen's onCreate has loaded the page
        // and saved the reference before this returns.
        return Robolectric.buildActivity(BillViewActivity.class, intent).setup().get();
    }

    private static String loadedUrl(BillViewActivity bill) {
        return shadowOf((WebView) bill.findViewById(R.id.wv_bill)).getLastLoadedUrl();
    }

    /** The row at this position, laid out on a screen tall enough for the whole list. */
    private static View row(RecyclerView list, int position) {
        // RecyclerView creates view holders only during layout; measuring and laying out here
        // makes findViewHolderForAdapterPosition return a holder instead of null for rows on
        // screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String snackbarText(Activity activity) {
        // Idles the main looper first, so that a snackbar shown just before is attached and its
        // text view can be found.
        shadowOf(Looper.getMainLooper()).idle();
        TextView snackbar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return snackbar.getText().toString();
    }
}
