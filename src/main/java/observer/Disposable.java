package observer;

/**
 * Handle that Observer.onSubscribe receives; no caller uses a member of it.
 */
public interface Disposable {
}
