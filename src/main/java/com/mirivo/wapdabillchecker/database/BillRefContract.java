/*
 * Names the table and columns for saved bill references. RecentEntry inherits _ID from
 * BaseColumns, which BillRefDbHelper uses as its autoincrement key and newest-first ordering.
 */
package com.mirivo.wapdabillchecker.database;

import android.provider.BaseColumns;

public class BillRefContract {

    public static final class RecentEntry implements BaseColumns{

        public static final String TABLE_NAME="WapdaBillRef";
        public static final String COLUMN_BillRef="BillRef";
        public static final String COLUMN_BILLCOMPANY="BillCompany";
        public static final String COLUMN_BILLURL="BillUrl";
    }

}
