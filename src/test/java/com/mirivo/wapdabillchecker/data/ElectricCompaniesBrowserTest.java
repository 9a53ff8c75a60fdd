/*
 * Checks how the company list is parsed from a JSON string and a key, without reading any assets.
 */
package com.mirivo.wapdabillchecker.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mirivo.wapdabillchecker.responce_model.CompaniesMetaData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ElectricCompaniesBrowserTest {

    @Test
    public void parsingRules() {
        String key = "electric_companies";
        // A missing key and text that is not JSON both give an empty list rather than an
        // exception.
        assertTrue(ElectricCompaniesBrowser.getElectricityCompanies("{\"other\": []}", key).isEmpty());
        assertTrue(ElectricCompaniesBrowser.getElectricityCompanies("not json", key).isEmpty());

        // The second item is no object: the first is kept, the rest dropped.
        List<CompaniesMetaData> companies = ElectricCompaniesBrowser.getElectricityCompanies(
                "{\"electric_companies\": [{\"title\": \"MEPCO\"}, 5, {\"title\": \"IESCO\"}]}", key);
        assertEquals(1, companies.size());
        assertEquals("MEPCO", companies.get(0).getTitle());
        // A company without a name gets an empty string, not null.
        assertEquals("", companies.get(0).getName());
    }
}
