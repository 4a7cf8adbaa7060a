/*
 * Final outcome of a download: the saved file's absolute path, or an error message.
 */
package net.garrobex;

public interface DownloadCallback {
    void onSuccess(String filePath);

    void onError(String error);
}
