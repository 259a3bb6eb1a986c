package app.core.network;

import com.google.gson.JsonObject;
import com.torlanix.retrofit.apiservice.TrackService;

import io.reactivex.Flowable;
import okhttp3.ResponseBody;

/**
 * The track service when tracking is off: events are dropped, nothing is sent.
 */
public class EmptyTrackService implements TrackService {
    @Override
    public Flowable<ResponseBody> sendEvent(JsonObject event) {
        return Flowable.empty();
    }
}
