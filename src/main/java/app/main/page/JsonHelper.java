package app.main.page;

import com.google.gson.Gson;

/** The Gson the coupon pop-up preferences store their lists with. */
public final class JsonHelper {
    public static final Gson gson = new Gson();

    private JsonHelper() {
    }
}
