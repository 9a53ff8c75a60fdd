/*
 * Loads the company list from the bundled asset electric_companies.json. The read and parse run on
 * a background thread, and the result is reported to the listener on the main thread.
 * loadJSONFromAsset yields the raw text or null, and getElectricityCompanies turns that into a
 * list, empty on any failure. The task reports success only for a non-empty list and otherwise
 * reports a failed load. It never calls onLoadError.
 */
package com.mirivo.wapdabillchecker.data;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.JsonSyntaxException;
import com.mirivo.wapdabillchecker.responce_model.CompaniesMetaData;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ElectricCompaniesBrowser {



    public static void loadElectricCompanies(final Context context, final ElectricCompaniesLoaderListener loaderListener) {
        new AsyncTask<Void, Void, Void>() {

            // This is written in doInBackground and read in onPostExecute. AsyncTask runs the
            // second after the first finishes, so the read sees the parsed list.
            List<CompaniesMetaData> companiesList = new ArrayList<>();

            @Override
            protected Void doInBackground(Void... voids) {
                companiesList = getElectricityCompanies(loadJSONFromAsset(context), "electric_companies");
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (loaderListener != null) {
                    // An unreadable file, a missing key or invalid JSON all end here as an empty
                    // list. A parse error after some entries leaves those entries, which still
                    // count as success.
                    if (companiesList != null && companiesList.size() >= 1 ){
                        loaderListener.onLoadSuccess(companiesList);
                    }else {
                        loaderListener.onLoadFailed();
                    }
                }

            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Reads the whole asset as UTF-8 text, sized by available(), and returns null if opening or
     * reading throws an IOException.
     */
    public static String loadJSONFromAsset(Context mactivity) {
        String json = null;
        try {
            InputStream is = mactivity.getAssets().open("electric_companies.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Parses the array under the given key into list items. Missing fields get defaults: id 0 and
     * an empty title or name. For example, {"electric_companies":[{"id":3,"title":"HESCO"}]} gives
     * one item with id 3, title "HESCO" and an empty name. A missing key or malformed JSON throws
     * JSONException, which is caught, and the list built so far is returned.
     */
    public static List<CompaniesMetaData> getElectricityCompanies(String json, String key) {
        List<CompaniesMetaData> list = new ArrayList<>();
        // loadJSONFromAsset gives null for a file it can't read; that too is an empty list.
        if (json == null) {
            return list;
        }
        try {
            JSONObject myJsonObject = new JSONObject(json);
            JSONArray jsonArray = myJsonObject.getJSONArray(key);
            for (int i = 0; i < jsonArray.length(); i++) {
                CompaniesMetaData cmd = new CompaniesMetaData();
                JSONObject childJSONObject = jsonArray.getJSONObject(i);
                cmd.setId(childJSONObject.optInt("id"));
                cmd.setTitle(childJSONObject.optString("title"));
                cmd.setName(childJSONObject.optString("name"));
                list.add(cmd);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return list;
    }
}
