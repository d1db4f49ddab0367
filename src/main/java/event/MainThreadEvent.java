package event;

/**
 * Posted on EventBus with the status code of a patient's question state message.
 */
public class MainThreadEvent {
    public int status;
}
