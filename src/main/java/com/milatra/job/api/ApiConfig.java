/*
 * Where the backend lives. The base URL is the setting api.base.url (a system property), with a
 * local default; it always ends with a slash, as Retrofit wants.
 */
package com.milatra.job.api;

public class ApiConfig {
    public static String getBaseUrl() {
        String url = System.getProperty("api.base.url", "http://127.0.0.1:8080/");
        return url.endsWith("/") ? url : url + "/";
    }

    /** The industry tree, read without a token. */
    public static String getIndustryPath() {
        return "industry/tree";
    }
}
