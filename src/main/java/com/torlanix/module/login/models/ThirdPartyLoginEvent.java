package com.torlanix.module.login.models;

/**
 * Posted when the third-party (SSO) access token has arrived, so the login screen logs in with it.
 */
public class ThirdPartyLoginEvent {
}
