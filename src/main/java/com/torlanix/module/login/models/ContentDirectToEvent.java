package com.torlanix.module.login.models;

/**
 * Posted on the event bus when a login flow has finished its screens (the UI flow ends); the login
 * presenters and helpers then record the login time and close the login.
 */
public class ContentDirectToEvent {
}
