package app.core.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The network layer's shared state: the ServerConfig NyApp builds and the Gson every Retrofit
 * client and the theme parser use.
 */
public final class NetworkGlobals {
    public static ServerConfig serverConfig;
    public static Gson gson = new GsonBuilder().create();

    private NetworkGlobals() {
    }
}
