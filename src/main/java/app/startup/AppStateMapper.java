/*
 * Mapping step in the welcome screen's RxJava startup chain. When the advertising id string
 * arrives, it records the time elapsed since the activity's startTime as the "adid" timing. It
 * then switches to a GraphQL app-state query whose result is mapped by AppStatusMapper.
 */
package app.startup;

import com.torlanix.WelcomePageActivity;
import com.torlanix.graphql.api.AppStateQuery;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public class AppStateMapper implements Function<String, Flowable> {

    public final WelcomePageActivity activity;

    public AppStateMapper(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public Flowable apply(String adid) throws Exception {
        // For example, a startTime of 1000 and a current time of 1450 give an adidTime of 450 ms.
        activity.adidTime = System.currentTimeMillis() - activity.startTime;
        activity.logTiming("adid", activity.adidTime);
        Flowable flowable = TorlaNixApiClient.queryGraphQL(new AppStateQuery()).map(AppStatusMapper.INSTANCE);
        return flowable;
    }
}
