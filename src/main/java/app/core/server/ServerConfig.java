/*
 * A plain holder of public, unchecked fields: each one stays at its Java default (0, null or
 * false) until the builder sets it.
 */
package app.core.server;

import app.core.server.cipher.AesCipher;

/**
 * The hosts and switches every network client is built from (see com.torlanix.data.Builder).
 */
public class ServerConfig {
    public int shopId;
    public String webApiServerHost;
    public String appDomainServer;
    public String api2ServerHost;
    public String cdnServer;
    public String ecouponServerHost;
    public String websiteDomain;
    public String trackHost;
    public String cmsServerHost;
    public String appCdnServer;
    public String graphQLHost;
    public AesCipher aesCipher;
    public LogcatLogger logger;
    public String appVer;
    public boolean enableDataDroidLog;
    public boolean enableSSL;
    public boolean overrideHostNameVerify;
    public boolean isDebug;
}
