/*
 * Fills one ServerConfig through chained setters, each writing one field and returning the same
 * Builder, and build hands that config out. The shop id is the only value required up front; a
 * setter that is never called leaves its field as ServerConfig's constructor set it, and calling a
 * setter twice keeps the last value.
 */
package com.torlanix.data;

import app.core.server.LogcatLogger;
import app.core.server.ServerConfig;
import app.core.server.cipher.AesCipher;

/**
 * Builds the ServerConfig of the network clients, one setting at a time.
 */
public class Builder {
    /**
     * Created once per Builder and returned as it is by build, so a setter called after build
     * still changes the config already handed out.
     */
    private final ServerConfig config = new ServerConfig();

    public Builder(int shopId) {
        config.shopId = shopId;
    }

    public Builder webApiServer(String host) {
        config.webApiServerHost = host;
        return this;
    }

    public Builder appDomainServer(String host) {
        config.appDomainServer = host;
        return this;
    }

    public Builder api2Server(String host) {
        config.api2ServerHost = host;
        return this;
    }

    public Builder cdnServer(String host) {
        config.cdnServer = host;
        return this;
    }

    public Builder ecouponServer(String host) {
        config.ecouponServerHost = host;
        return this;
    }

    public Builder websiteDomain(String host) {
        config.websiteDomain = host;
        return this;
    }

    public Builder trackDomain(String host) {
        config.trackHost = host;
        return this;
    }

    public Builder aesCipher(AesCipher cipher) {
        config.aesCipher = cipher;
        return this;
    }

    public Builder logger(LogcatLogger logger) {
        config.logger = logger;
        return this;
    }

    public Builder appVer(String appVer) {
        config.appVer = appVer;
        return this;
    }

    public Builder enableDataDroidLog(Boolean enable) {
        // A null Boolean counts as false, so an absent flag turns the log off instead of failing
        // when it is unboxed.
        config.enableDataDroidLog = enable != null && enable;
        return this;
    }

    public Builder enableSSL(boolean enable) {
        config.enableSSL = enable;
        return this;
    }

    public Builder isOverrideHostNameVerify(boolean override) {
        config.overrideHostNameVerify = override;
        return this;
    }

    public Builder isDebug(boolean debug) {
        config.isDebug = debug;
        return this;
    }

    public Builder cmsServerHostName(String host) {
        config.cmsServerHost = host;
        return this;
    }

    public Builder appCdnServer(String host) {
        config.appCdnServer = host;
        return this;
    }

    public Builder graphQLHostName(String host) {
        config.graphQLHost = host;
        return this;
    }

    public ServerConfig build() {
        // The same object comes back on each call, not a copy, so two builds from one Builder
        // share one config.
        return config;
    }
}
