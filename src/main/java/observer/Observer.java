/*
 * Callbacks for a subscription handle, each value, an error, and completion.
 */
package observer;

public interface Observer<T> {

    void onSubscribe(Disposable d);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
