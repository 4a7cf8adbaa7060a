/*
 * EventBus event posted when the task-detail screen sets up its views; it carries nothing.
 */
package lib.job.common.util;

public class RefreshEvent {
}
