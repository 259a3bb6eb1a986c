package app.startup;

import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.censor.CensorInfo;

import app.cache.CensorCache;
import app.storage.nongoogleplay.NonGooglePlayStore;
import app.rx.observers.ApiSubscriber;

import retrofit2.HttpException;

/**
 * Stores the censor settings and marks the censor task done on success and on failure, so the
 * welcome page can finish either way (once an update it offers is closed).
 */
public class CensorInfoSubscriber extends ApiSubscriber {
  public final WelcomePageActivity activity;

  public CensorInfoSubscriber(WelcomePageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object apiReturnCode) {
    CensorInfo data = (CensorInfo) apiReturnCode;

    int versionCode = data.getVersionCode();
    int expireTime = data.getExpireTime();
    boolean isCancelable = data.isCancelable();

    // The values are kept in memory and in preferences, so later reads need no request.
    CensorCache.expireTime = expireTime;
    CensorCache.versionCode = versionCode;
    CensorCache.isCancelable = isCancelable;

    NonGooglePlayStore.Companion.getInstance(AppContextHolder.context)
        .getPrefs()
        .edit()
        .putInt("com.torlanix.adultcensor.expiretime", expireTime)
        .commit();
    NonGooglePlayStore.Companion.getInstance(AppContextHolder.context)
        .getPrefs()
        .edit()
        .putInt("com.torlanix.adultcensor.versioncode", versionCode)
        .commit();
    NonGooglePlayStore.Companion.getInstance(AppContextHolder.context)
        .getPrefs()
        .edit()
        .putBoolean("com.torlanix.adultcensor.cancelable", isCancelable)
        .commit();

    // Elapsed milliseconds since the page started. For example, a start of 1000 and a current time
    // of 1450 give 450, which is logged under "cs".
    activity.censorDuration = System.currentTimeMillis() - activity.startTime;
    activity.logDuration("cs", activity.censorDuration);

    activity.censorTrace.complete();
    // an install below the stored version is offered the update first: start-up goes on once it is closed
    activity.isCensorLoaded = !activity.offerUpdate();
    activity.checkAllTasksDone();
  }

  @Override
  public void onError(Throwable e) {
    activity.toString();

    if (e instanceof HttpException) {
      HttpException httpException = (HttpException) e;

      if (httpException.code() == 403) {
        activity.toString();
        //blocked
        httpException.message();
      }
    }

    // The task is marked loaded even on error, so a failed request does not hold up
    // checkAllTasksDone.
    activity.isCensorLoaded = true;
    activity.censorTrace.fail();
    activity.checkAllTasksDone();
  }
}
