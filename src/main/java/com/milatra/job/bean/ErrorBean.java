/*
 * The answer ApiHelper hands on for an HTTP 500 (an expired login): a code and a message,
 * turned into JSON by Gson.
 */
package com.milatra.job.bean;

public class ErrorBean {
    private int code;
    private String message;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
