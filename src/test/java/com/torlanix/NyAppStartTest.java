/*
 * Checks what NyApp sets up when Robolectric creates it: the shared server config taken from
 * AppSettings, the API client's GraphQL and Retrofit services, the home template and the price
 * formatter. A second test sends an app-state GraphQL query through the client to the stub back
 * end. A third checks that the host system property overrides every listed host setting, and that
 * clearing the property falls back to the stored value. A fourth checks which OkHttp host-name
 * verifier the SSL flag selects.
 */
package com.torlanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.api.Response;
import com.torlanix.graphql.api.AppStateQuery;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.config.AppSettings;
import app.core.base.util.ShopHomeTemplateHolder;
import app.core.network.GraphQLClientHolder;
import app.core.server.NetworkGlobals;
import app.core.server.ServerConfig;
import app.startup.AppContextHolder;
import e.a.d.n.price.PriceFormatHelper;

/**
 * NyApp, created by Robolectric from the manifest, sets every client going from the shipped
 * settings, with torlanix.host pointing at the stand-in back end.
 */
@RunWith(StubBackendRunner.class)
public class NyAppStartTest {

    @Test
    public void startsWithShippedSettingsAndFillsTheApiClient() {
        NyApp app = (NyApp) RuntimeEnvironment.getApplication();

        // NyApp publishes one ServerConfig through both NetworkGlobals and its container, so the
        // two must be the same object.
        ServerConfig config = NetworkGlobals.serverConfig;
        assertSame(config, app.container.serverConfig);
        assertEquals(AppSettings.INSTANCE.getShopId(), config.shopId);
        assertEquals(AppSettings.INSTANCE.host("host.webApi"), config.webApiServerHost);
        assertEquals(AppSettings.INSTANCE.host("host.graphQL"), config.graphQLHost);
        // The runner sets the host property before the app starts, so the GraphQL host read from
        // the settings equals that property.
        assertEquals(System.getProperty(AppSettings.HOST_PROPERTY), config.graphQLHost);
        // enableSSL is the negation of the sslDisabled setting, and a missing value parses as
        // false, so SSL stays on.
        assertTrue(config.enableSSL == !Boolean.parseBoolean(AppSettings.INSTANCE.value("sslDisabled")));

        TorlaNixApiClient client = TorlaNixApiClient.instance;
        assertNotNull(client.graphQLClient);
        assertSame(client.graphQLClient, GraphQLClientHolder.client);
        assertEquals("https://" + config.graphQLHost + "/pythia/graphql", client.graphQLClient.getServerUrl().toString());
        assertNotNull(client.webApiService);
        assertNotNull(client.shoppingCartService);
        assertNotNull(client.trackService);
        assertSame(app.container, AppContextHolder.instance);

        // The bundled theme json of the shipped theme type is parsed into the home template.
        assertEquals("New", ShopHomeTemplateHolder.getInstance().template.themeName);
        // Prices use the shop market's currency: NT$ without decimals.
        e.a.d.n.price.PriceFormatter price = PriceFormatHelper.createFormatter(new java.math.BigDecimal("1234.5"));
        price.showCurrencySymbol = true;
        // 1234.5 rounds up to 1,235 because the currency has no decimals, and a thousands comma is
        // inserted.
        assertEquals("NT$1,235", price.toString());
    }

    @Test
    public void appStateQueryThroughTheApiClientGivesTheBackEndsState() {
        RuntimeEnvironment.getApplication();

        // The 20-second timeout turns a hung request into a test failure instead of blocking
        // forever.
        Response<AppStateQuery.Data> response = TorlaNixApiClient.query(new AppStateQuery())
                .timeout(20, TimeUnit.SECONDS)
                .blockingFirst();

        // hasErrors reports GraphQL-level errors in the answer, not transport failures.
        assertFalse(response.hasErrors());
        // shop.json of the stand-in has the shop online.
        assertEquals("online", response.getData().getAppState().getWebAPIStatus().getStatus());
    }

    @Test
    public void theHostSettingPointsEveryHostAtIt() {
        // The host property is JVM-wide and set by the runner, so its value is saved here and put
        // back in finally for the tests that follow.
        String before = System.getProperty(AppSettings.HOST_PROPERTY);
        try {
            System.setProperty(AppSettings.HOST_PROPERTY, "127.0.0.1:8443");
            AppSettings settings = AppSettings.INSTANCE;
            // Every host, whether read through a named getter or by its key, must come back as the
            // property's value.
            for (String host : new String[]{settings.getApiServerHostName(), settings.getApi2ServerHostName(),
                    settings.getCdnServerHostName(), settings.getAppCdnServer(), settings.getWebServerHostName(),
                    settings.getAppDomainServer(), settings.host("host.ecoupon"), settings.host("host.cms"),
                    settings.host("host.track"), settings.host("host.graphQL")}) {
                assertEquals("127.0.0.1:8443", host);
            }
            // Once the property is cleared, the getter falls back to the host.webApi value stored
            // in the settings.
            System.clearProperty(AppSettings.HOST_PROPERTY);
            assertEquals(settings.value("host.webApi"), settings.getApiServerHostName());
        } finally {
            if (before != null) {
                System.setProperty(AppSettings.HOST_PROPERTY, before);
            } else {
                System.clearProperty(AppSettings.HOST_PROPERTY);
            }
        }
    }

    @Test
    public void withSslDisabledTheClientAcceptsAnyHostName() {
        ServerConfig config = new com.torlanix.data.Builder(1).enableSSL(false).build();
        okhttp3.OkHttpClient open = httpclient.OkHttpClientFactory.create(config,
                java.util.Collections.emptyList(), java.util.Collections.emptyList());
        // With SSL off, the verifier accepts a bare IP address even with a null session, so it
        // decides without looking at the certificate.
        assertTrue(open.hostnameVerifier().verify("127.0.0.1", null));

        ServerConfig strict = new com.torlanix.data.Builder(1).enableSSL(true).build();
        okhttp3.OkHttpClient checked = httpclient.OkHttpClientFactory.create(strict,
                java.util.Collections.emptyList(), java.util.Collections.emptyList());
        // With SSL on, the client keeps OkHttp's default verifier instance.
        assertSame(okhttp3.internal.tls.OkHostnameVerifier.INSTANCE, checked.hostnameVerifier());
    }
}
