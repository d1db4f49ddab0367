package event;

/**
 * Posted on EventBus when the web page reports a fast query accepted (onIHQueryAccepted).
 */
public class FastServiceEvent {
    public int serviceType;
}
