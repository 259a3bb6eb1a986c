package app.shop.common.api;

/**
 * An API request's answer as its caller receives it.
 */
public interface ApiRequest {

    /** Called when the request has succeeded. */
    interface Callback {
        void onSuccess();
    }
}
