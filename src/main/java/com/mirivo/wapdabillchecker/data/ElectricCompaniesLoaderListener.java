/*
 * Receives the company loader's result on the main thread: onLoadSuccess with a non-empty list,
 * otherwise onLoadFailed.
 */
package com.mirivo.wapdabillchecker.data;

import com.mirivo.wapdabillchecker.responce_model.CompaniesMetaData;

import java.util.List;

public interface ElectricCompaniesLoaderListener {


    void onLoadSuccess(List<CompaniesMetaData> companies);
    void onLoadError();
    void onLoadFailed();

}
