package events;

/**
 * Posted on the EventBus after a favourite changes, so screens can reload their lists.
 */
public class RefreshEvent {
}
