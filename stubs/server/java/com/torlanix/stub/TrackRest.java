package com.torlanix.stub;

import com.google.gson.JsonObject;
import com.torlanix.stub.StubBackend.Reply;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the tracking host (TrackService): each event the app's event-log tracker posts to
 * /track/event is kept, in order, so a run can see what reached the host.
 */
public final class TrackRest {

    /** The events received so far (their JSON text, so a test in another class loader can read them). */
    public static final List<String> EVENTS = new ArrayList<>();

    private TrackRest() {
    }

    static void register(StubBackend backend) {
        backend.route("/track/event", request -> {
            JsonObject event = request.json();
            synchronized (EVENTS) {
                EVENTS.add(event.toString());
            }
            return Reply.json(event);
        });
    }

    /** The received events named eventName (their "evtn"). */
    public static List<String> named(String eventName) {
        List<String> found = new ArrayList<>();
        synchronized (EVENTS) {
            for (String text : EVENTS) {
                JsonObject event = com.google.gson.JsonParser.parseString(text).getAsJsonObject();
                if (event.has("evtn") && eventName.equals(event.get("evtn").getAsString())) {
                    found.add(text);
                }
            }
        }
        return found;
    }
}
