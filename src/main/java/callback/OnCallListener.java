package callback;

/**
 * Callback handing back two values at once (e.g. the large video window's user info and whether
 * its audio is muted).
 */
public interface OnCallListener<T, K> {
    void onCall(T t, K k);
}
