package event;

/**
 * Posted on EventBus when the web page operates on an internet-hospital query (operateIhQueryOrder):
 * the query screen whose serviceType and serviceId match handles type (the operation).
 */
public class ServiceEvent {
    public int serviceType;
    public int serviceId;
    public int type;
}
