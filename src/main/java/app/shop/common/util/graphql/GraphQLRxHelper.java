package app.shop.common.util.graphql;

import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx helpers for the Apollo calls of TorlaNixApiClient.
 */
public final class GraphQLRxHelper {

    private GraphQLRxHelper() {
    }

    /** Runs the call on the io scheduler and delivers on the main thread. */
    public static <T> Flowable<T> applySchedulers(Flowable<T> source) {
        return source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unwraps the response data. A response with errors or without data gives defaultData when one
     * is given, else an ApolloException. The call is tried again up to retryTimes times on error.
     */
    public static <T> Flowable<T> mapData(Flowable<Response<T>> source, T defaultData, int retryTimes) {
        return source.retry(retryTimes).flatMap(response -> {
            T data = response.getData();
            if (response.hasErrors() || data == null) {
                if (defaultData != null) {
                    return Flowable.just(defaultData);
                }
                StringBuilder message = new StringBuilder("GraphQL response without data");
                if (response.getErrors() != null) {
                    for (Error error : response.getErrors()) {
                        message.append("; ").append(error.getMessage());
                    }
                }
                return Flowable.error(new ApolloException(message.toString()));
            }
            return Flowable.just(data);
        });
    }
}
