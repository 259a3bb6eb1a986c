package app.rx.observers;

import android.util.Log;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Base subscriber of the app's API calls: callers give onNext; an error is logged and ends the
 * stream, completion does nothing.
 */
public abstract class ApiSubscriber<T> extends DisposableSubscriber<T> {
    @Override
    public void onError(Throwable e) {
        Log.w("ApiSubscriber", "API call failed", e);
    }

    @Override
    public void onComplete() {
    }
}
