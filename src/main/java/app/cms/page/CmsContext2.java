package app.cms.page;

import java.util.Map;

/**
 * The CMS settings of the shop (header and footer styles and the like) that the start-up loads.
 */
public interface CmsContext2 {
    void addConfig(Map<String, Object> config);

    Object getConfig(String key);
}
