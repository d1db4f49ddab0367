package event;

/**
 * Posted on EventBus when the IM account was logged in on another device.
 */
public class KickedOfflineEvent {
}
