/*
 * Base for download listeners. It carries the directory and file name that DownloadTask joins into
 * the save path, plus an optional tag used to track the pending call. It gives empty default hooks
 * for start, progress and I/O failure, and leaves onSuccess and onError to subclasses.
 */
package net.garrobex;

public abstract class DownloadListener implements DownloadCallback {
    public String dir;
    public String fileName;
    /**
     * Not set by the constructor, so it stays null until assigned; a null or empty tag keeps the
     * call out of DownloadManager.pendingCalls.
     */
    public String tag;

    public DownloadListener(String dir, String fileName) {
        this.dir = dir;
        this.fileName = fileName;
    }

    /**
     * Get file name to be saved
     */
    public String getFileName() {
        return this.fileName;
    }

    /**
     * Get directory file will be saved
     */
    public String getDir() {
        return this.dir;
    }


    public String getTag() {
        return this.tag;
    }

    /**
     * Called before the response body is written to the file
     */
    public void onStart() {
    }

    /**
     * Progress callback
     * @param progress percentage written
     * @param current megabytes written
     * @param total total megabytes
     */
    public void onProgress(int progress, float current, float total) {
    }

    /**
     * Called with the tag when writing the file stops with an I/O error
     */
    public void onFinished(String tag) {
    }
}
