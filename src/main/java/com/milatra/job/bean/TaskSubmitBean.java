/*
 * Holds a task id together with completion text and an attachment reference. All three are strings
 * with plain accessors and no checks, so unset fields are null.
 */
package com.milatra.job.bean;

public class TaskSubmitBean {

    private String attachFile;
    private String completionContent;
    private String id;

    public String getAttachFile() {
        return attachFile;
    }

    public String getCompletionContent() {
        return completionContent;
    }

    public String getId() {
        return id;
    }

    public void setAttachFile(String attachFile) {
        this.attachFile = attachFile;
    }

    public void setCompletionContent(String completionContent) {
        this.completionContent = completionContent;
    }

    public void setId(String id) {
        this.id = id;
    }
}
