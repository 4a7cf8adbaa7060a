/*
 * One picture of an image preview (ID card sides, task report photos), known by its URL.
 */
package com.milatra.job.bean;

import com.previewlibrary.enitity.IThumbViewInfo;

public class UserViewInfo implements IThumbViewInfo {

    private final String url;

    public UserViewInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
