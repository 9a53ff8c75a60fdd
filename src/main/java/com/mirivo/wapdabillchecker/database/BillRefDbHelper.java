/*
 * Stores bill references, with their company and URL, in one SQLite table. onCreate builds the
 * table, and onUpgrade drops it and rebuilds it. addRecentReference inserts without checking
 * duplicates, so callers can test first with checkIfRecentReferenceExistRecord. getAllBillRefs
 * returns rows newest first. Several methods close the handle they obtained, so each call gets a
 * fresh one from getWritableDatabase or getReadableDatabase.
 */
package com.mirivo.wapdabillchecker.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.mirivo.wapdabillchecker.responce_model.BillRefData;

import java.util.ArrayList;
import java.util.List;

public class BillRefDbHelper extends SQLiteOpenHelper {

    /**
     * Assigned only by open(). The other methods fetch their own local handles.
     */
    SQLiteDatabase db;
    SQLiteOpenHelper dbhandler;

    private static final String DATABASE_NAME = "Wapda_electricity_bill_reference.db";
    private static final int DATABASE_VERSION = 1;

    public static final String LOGTAG = "RECENT";

    public BillRefDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void open() {
        Log.i(LOGTAG, "Database Opened");
        db = getWritableDatabase();
    }

    @Override
    public void close() {
        Log.i(LOGTAG, "Database Closed");
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // All three text columns are NOT NULL, so an insert with a null reference, company or URL
        // violates the schema and no row is stored.
        String CREATE_BillRef_TABLE = "CREATE TABLE " + BillRefContract.RecentEntry.TABLE_NAME
                + " (" + BillRefContract.RecentEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                BillRefContract.RecentEntry.COLUMN_BillRef + " TEXT NOT NULL," +
                BillRefContract.RecentEntry.COLUMN_BILLCOMPANY + " TEXT NOT NULL," +
                BillRefContract.RecentEntry.COLUMN_BILLURL + " TEXT NOT NULL); ";
        db.execSQL(CREATE_BillRef_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change deletes every saved reference before the empty table is recreated.
        db.execSQL("DROP TABLE IF EXISTS "+BillRefContract.RecentEntry.TABLE_NAME);
        onCreate(db);
    }

    public void addRecentReference(BillRefData recentData){

        SQLiteDatabase db =this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(BillRefContract.RecentEntry.COLUMN_BillRef, recentData.getBillRefNo());
        values.put(BillRefContract.RecentEntry.COLUMN_BILLCOMPANY, recentData.getBillCompany());
        values.put(BillRefContract.RecentEntry.COLUMN_BILLURL, recentData.getBillUrl());

        // SQLiteDatabase.insert returns -1 instead of throwing when the row is rejected, and that
        // result is not checked here.
        db.insert(BillRefContract.RecentEntry.TABLE_NAME,null,values);
        db.close();
    }

    public void deleteRecentReferenceDB(String ref){
        // A null reference matches no row
        if (ref == null) {
            return;
        }
        // Deletes every row whose reference equals ref, across all companies, using a bound
        // argument rather than string concatenation.
        this.getWritableDatabase().delete(BillRefContract.RecentEntry.TABLE_NAME,BillRefContract.RecentEntry.COLUMN_BillRef + "=?",
        new String[]{ref});
    }


    public List<BillRefData> getAllBillRefs(){
        String[] columns = {
                BillRefContract.RecentEntry.COLUMN_BillRef,
                BillRefContract.RecentEntry.COLUMN_BILLCOMPANY,
                BillRefContract.RecentEntry.COLUMN_BILLURL

        };

        List<BillRefData> fullList = new ArrayList<>();
        SQLiteDatabase db =getReadableDatabase();
        // Ordering by _ID descending lists the latest insert first: rows with ids 1, 2 and 3 come
        // back as 3, 2, 1.
        Cursor cursor = db.query(BillRefContract.RecentEntry.TABLE_NAME,
                columns,
                null,
                null,
                null,
                null,
                BillRefContract.RecentEntry._ID+" DESC");

        // moveToFirst is false for an empty table, so the loop is skipped and an empty list is
        // returned.
        if (cursor.moveToFirst()){
            do {
                BillRefData bref = new BillRefData();
                bref.setBillRefNo(cursor.getString(cursor.getColumnIndex(BillRefContract.RecentEntry.COLUMN_BillRef)));
                bref.setBillCompany(cursor.getString(cursor.getColumnIndex(BillRefContract.RecentEntry.COLUMN_BILLCOMPANY)));
                bref.setBillUrl(cursor.getString(cursor.getColumnIndex(BillRefContract.RecentEntry.COLUMN_BILLURL)));
                fullList.add(bref);
            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return fullList;
    }

    public boolean checkIfRecentReferenceExistRecord(String ref) {
        try {
            SQLiteDatabase dba = this.getReadableDatabase();
            // Only whether any row matches matters, so the result is just whether the cursor has a
            // first row.
            Cursor cursor = dba.rawQuery("SELECT " + BillRefContract.RecentEntry.COLUMN_BillRef + " FROM " + BillRefContract.RecentEntry.TABLE_NAME + " WHERE " + BillRefContract.RecentEntry.COLUMN_BillRef + "=?", new String[]{ref});
            if (cursor.moveToFirst()) {
                cursor.close();
                dba.close();
                return true;
            } else {
                cursor.close();
                dba.close();
                return false;
            }
        } catch (Exception e) {
            // Any exception is logged and ends in the false below, the same answer as no match.
            Log.d("Exception occured", "Exception occured " + e);
        }
        return false;
    }
}
