/*
 * One service provider of the provider list, as Gson reads it: its id (sent as providerId when
 * chosen) and the name shown in the list.
 */
package com.milatra.job.bean;

public class ServiceBean {

    private String id;
    private String providerName;

    public String getId() {
        return id;
    }

    public String getProviderName() {
        return providerName;
    }
}
