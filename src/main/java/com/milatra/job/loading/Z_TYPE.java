/*
 * The kinds of loading animation ZLoadingView can show. There is one: an arc turning round.
 */
package com.milatra.job.loading;

public enum Z_TYPE {
    ARC_ROTATE
}
