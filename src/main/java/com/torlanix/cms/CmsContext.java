package com.torlanix.cms;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.cms.page.CmsContext2;
import app.startup.AppContextHolder;

/**
 * The CMS module's context NyApp loads by name into the container; the welcome page adds the
 * shop's header and footer settings to it.
 */
public class CmsContext implements CmsContext2 {
    private static CmsContext fallback;

    private final Map<String, Object> config = new ConcurrentHashMap<>();

    /** The container's CMS context, or one of its own when NyApp could not load it. */
    public static synchronized CmsContext getInstance() {
        AppContextHolder holder = AppContextHolder.instance;
        if (holder != null && holder.cmsContext instanceof CmsContext) {
            return (CmsContext) holder.cmsContext;
        }
        if (fallback == null) {
            fallback = new CmsContext();
        }
        return fallback;
    }

    @Override
    public void addConfig(Map<String, Object> values) {
        if (values != null) {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    config.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    @Override
    public Object getConfig(String key) {
        return config.get(key);
    }
}
