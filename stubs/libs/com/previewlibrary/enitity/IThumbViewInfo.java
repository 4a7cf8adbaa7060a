/*
 * Stand-in for GPreview's IThumbViewInfo: an entry of a preview list, known by its picture's URL.
 */
package com.previewlibrary.enitity;

public interface IThumbViewInfo {

    String getUrl();
}
