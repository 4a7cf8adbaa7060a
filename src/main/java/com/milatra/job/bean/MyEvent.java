/*
 * An EventBus event carrying only a code: 2001 reloads the home page's user info, 2002 reloads the
 * task centre's list, 2003 reloads the "my" page.
 */
package com.milatra.job.bean;

public class MyEvent {

    private final int code;

    public MyEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
