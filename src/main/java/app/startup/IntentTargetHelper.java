/*
 * Turns an incoming intent into a navigation target and runs it. handleTarget sorts the intent
 * into three sources: a URI scheme, a flag marking it as coming from a dynamic link, or
 * notification extras. For schemes and extras it fills a NotifyMessage with a target type and
 * custom fields. dispatchTarget then asks the app component, cast to NotifyProvider, for an
 * ActionCallback and runs it. Each handled path logs its source through CrashLogger.logDeprecated
 * and returns true.
 */
package app.startup;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;

import com.torlanix.data.model.NotifyMessage;

import app.analytics.EventTracker;
import app.core.base.provider.ProviderRegistry;
import app.startup.core.router.action.ActionCallback;
import app.download.CrashLogger;
import app.ui.navigation.NavigationHelper;
import app.page2.PageType;
import app.startup.target.NotifyProvider;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class IntentTargetHelper {

    /**
     * handleTarget resolves the provider from this stored activity, while dispatchTarget acts on
     * its own activity parameter.
     */
    public FragmentActivity activity;

    public IntentTargetHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing when the registry is null or no callback is resolved for the message. A
     * non-null registry must be a NotifyProvider, or the cast throws ClassCastException.
     */
    public final void dispatchTarget(ProviderRegistry steps, NotifyMessage msg, FragmentActivity activity) {
        if (steps == null) {
            return;
        }
        ActionCallback callback = ((NotifyProvider) steps).resolveNotify(msg);
        if (callback == null) {
            return;
        }
        // A callback that needs focus is deferred until the window gains focus; otherwise it runs
        // immediately.
        if (callback.requiresFocus() && !activity.hasWindowFocus()) {
            final View decorView = activity.getWindow().getDecorView();
            decorView.getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
                @Override
                public void onWindowFocusChanged(boolean hasFocus) {
                    if (hasFocus) {
                        // The listener removes itself before running the callback, so later focus
                        // changes cannot run it a second time.
                        decorView.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
                        callback.run(activity);
                    }
                }
            });
        } else {
            callback.run(activity);
        }
    }

    @Deprecated
    public boolean handleTarget(Intent intent) {
        String scheme = intent.getScheme();
        final Bundle extras = intent.getExtras();
        boolean fromFdl = false;

        // The flag is read only when extras exist. A flagged intent skips URI parsing even if it
        // has a scheme.
        if (extras != null && intent.getExtras().getBoolean("com.torlanix.welcomepageactivity.from.fdl")) {
            fromFdl = true;
        }

        // Order matters: a non-null scheme takes precedence over notification extras unless the
        // dynamic-link flag is set.
        if (scheme != null && !fromFdl) {
            final Uri data = intent.getData();
            final NotifyMessage msg = new NotifyMessage();

            if ("http".equals(scheme) || "https".equals(scheme)) {
                // For web links the third path segment is the target type and the fourth, if
                // present, is CustomField1. For example, /a/b/product/123 gives TargetType
                // "product" and CustomField1 "123". Shorter paths set neither field.
                List<String> pathSegments = data.getPathSegments();
                if (pathSegments.size() > 2) {
                    msg.TargetType = pathSegments.get(2);
                    if (pathSegments.size() > 3) {
                        msg.CustomField1 = pathSegments.get(3);
                    }
                }
            } else if (AppContextHolder.context.getString(app.startup.SearchStrings.ref_scheme).equals(scheme)) {
                String pathSegmentString = data.getPathSegments().toString().replace("[","").replace("]","");
                // The list always holds exactly two entries, the host and then the joined path, so
                // index 1 is always present.
                List<String> pathSegment = new ArrayList<>();
                pathSegment.add(data.getHost());
                pathSegment.add(pathSegmentString);

                if (pathSegment.size() > 0) {
                    msg.TargetType = pathSegment.get(0);
                    // The four payment confirm and cancel page types take CustomField1 from the
                    // url query parameter. Third-party auth takes access_token and state instead.
                    // Every other type takes the joined path string.
                    PageType type = PageType.from(msg.TargetType);
                    boolean isCancel = type == PageType.LinePayCancel
                            || type == PageType.LinePayConfirm
                            || type == PageType.PXPayConfirm
                            || type == PageType.PXPayCancel;
                    if (isCancel) {
                        msg.CustomField1 = data.getQueryParameter("url");
                    } else if (type == PageType.ThirdPartyAuth) {
                        msg.CustomField1 = data.getQueryParameter("access_token");
                        msg.CustomField2 = data.getQueryParameter("state");
                    } else if (pathSegment.size() > 1) {
                        msg.CustomField1 = pathSegment.get(1);
                    }
                }

            } else if (AppContextHolder.context.getString(app.startup.SearchStrings.face_book_ref_scheme).equals(scheme)) {
                // Same host-and-path split as the ref scheme, but without the page-type special
                // cases.
                String pathSegmentString = data.getPathSegments().toString().replace("[","").replace("]","");
                List<String> pathSegment = new ArrayList<>();
                pathSegment.add(data.getHost());
                pathSegment.add(pathSegmentString);
                if (pathSegment.size() > 0) {
                    msg.TargetType = pathSegment.get(0);
                    if (pathSegment.size() > 1) {
                        msg.CustomField1 = pathSegment.get(1);
                    }
                }
            } else if (scheme.contains(".scheme.module")) {
                String pathSegmentString = data.getPathSegments().toString().replace("[","").replace("]","");
                List<String> pathSegment = new ArrayList<>();
                pathSegment.add(data.getHost());
                pathSegment.add(pathSegmentString);

                if (pathSegment.size() > 0) {
                    msg.TargetType = pathSegment.get(0);
                    if (pathSegment.size() > 1) {
                        msg.CustomField1 = pathSegment.get(1);
                    }
                }
            }

            // A scheme matching no branch still dispatches a message without a target type.
            // Whether anything runs then depends on resolveNotify.
            dispatchTarget(NavigationHelper.getAppComponent(activity), msg, activity);

            CrashLogger.getInstance().logDeprecated(new StringBuilder("IntentTargetHelper.handleTarget() called from DeepLink, intent.dataString: ")
                    .append(intent.getDataString()).toString());
            // Returns true even when no callback was resolved.
            return true;

        } else if (fromFdl) {
            // The raw data string is resolved as a URI. If the provider has no callback for it, it
            // opens as a URL page. A null provider does nothing, but true is still returned.
            String uri = intent.getDataString();
            NotifyProvider steps = ((NotifyProvider)NavigationHelper.getAppComponent(activity));
            if (steps != null) {
                ActionCallback callback = steps.resolveUri(uri);
                if (callback != null) {
                    callback.run(activity);
                } else {
                    NavigationHelper.openUrlPage(activity, uri, false);
                }
            }
            CrashLogger.getInstance().logDeprecated(new StringBuilder("IntentTargetHelper.handleTarget() called from FDL, intent.dataString: ")
                    .append(intent.getDataString())
                    .toString());
            return true;

        } else {
            // With no scheme and no dynamic-link flag, only notification extras can supply a
            // target.
            if (extras == null) {
                return false;
            }

            if (extras.containsKey("com.torlanix.gcm.notify.message")) {
                // Only messages under this key are tracked as an opened push, with Title passed as
                // both ids.
                final NotifyMessage msg = extras.getParcelable("com.torlanix.gcm.notify.message");
                String notifyId = msg.Title;
                EventTracker.trackNotificationOpened(notifyId, notifyId, "push", msg.TargetTypeCode, msg.Cbd);
                dispatchTarget(NavigationHelper.getAppComponent(activity), msg, activity);

                CrashLogger.getInstance().logDeprecated(new StringBuilder("IntentTargetHelper.handleTarget() called from GCM, msg.TargetTypeCode: ")
                        .append(msg.TargetTypeCode)
                        .toString());
                return true;

            } else if (extras.containsKey("com.torlanix.o2o.notify.message")) {
                // This second key is dispatched the same way but without tracking, and it logs the
                // same source text as the first.
                final NotifyMessage msg = extras.getParcelable("com.torlanix.o2o.notify.message");
                dispatchTarget(NavigationHelper.getAppComponent(activity), msg, activity);

                CrashLogger.getInstance().logDeprecated(new StringBuilder("IntentTargetHelper.handleTarget() called from GCM, msg.TargetTypeCode: ")
                        .append(msg.TargetTypeCode)
                        .toString());
                return true;
            }
        }
        // Reached when the dynamic-link flag is false, the scheme is null, and the extras exist
        // but hold neither notification key.
        return false;
    }
}
