/*
 * Holds one electricity company from the company list: a short title such as MEPCO and its full
 * name, both filled through the setters.
 */
package com.mirivo.wapdabillchecker.responce_model;

public class CompaniesMetaData {

    private int id;
    private String title;
    private String name;

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
