/*
 * Initializer that loads the stored cookie string through CollectionUtils.loadCookie into the
 * holder's cookie field, which CookieInterceptor then attaches to requests.
 */
package app.startup;

import app.startup.core.router.Initializer;
import app.widget.CollectionUtils;

public class CookieInitializer implements Initializer {

    public final AppContextHolder holder;

    public CookieInitializer(AppContextHolder holder) {
        this.holder = holder;
    }

    @Override
    public void init() {
        holder.cookie = CollectionUtils.loadCookie(AppContextHolder.application);
    }
}
