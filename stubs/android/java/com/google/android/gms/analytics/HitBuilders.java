// Stand-in for Google Analytics for Android (com.google.android.gms:play-services-analytics, not served by
// the registry here): the members the app calls. Hits are kept in memory on their tracker.
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class HitBuilder<T extends HitBuilder> {
        private final Map<String, String> map = new HashMap<>();
        private int products;
        private final Map<String, Integer> impressionLists = new HashMap<>();

        @SuppressWarnings("unchecked")
        private T self() {
            return (T) this;
        }

        protected T set(String key, String value) {
            if (value != null) {
                map.put(key, value);
            }
            return self();
        }

        public T setAll(Map<String, String> params) {
            if (params != null) {
                map.putAll(params);
            }
            return self();
        }

        public T setCustomDimension(int index, String value) {
            return set(Fields.customDimension(index), value);
        }

        /**
         * Google Analytics parses the URL's utm campaign parameters into separate hit fields
         * (source, medium, name and others); this stub stores the whole URL, unparsed, under one
         * key instead.
         */
        public T setCampaignParamsFromUrl(String url) {
            return set("&cu", url);
        }

        public T addProduct(Product product) {
            products++;
            for (Map.Entry<String, String> e : product.fields.entrySet()) {
                map.put("&pr" + products + e.getKey(), e.getValue());
            }
            return self();
        }

        public T addImpression(Product product, String list) {
            Integer listIndex = impressionLists.get(list);
            if (listIndex == null) {
                listIndex = impressionLists.size() + 1;
                impressionLists.put(list, listIndex);
                map.put("&il" + listIndex + "nm", list);
            }
            int item = 1;
            while (map.containsKey("&il" + listIndex + "pi" + item + "id")
                    || map.containsKey("&il" + listIndex + "pi" + item + "nm")) {
                item++;
            }
            for (Map.Entry<String, String> e : product.fields.entrySet()) {
                map.put("&il" + listIndex + "pi" + item + e.getKey(), e.getValue());
            }
            return self();
        }

        public T setProductAction(ProductAction action) {
            map.putAll(action.fields);
            return self();
        }

        public Map<String, String> build() {
            return new HashMap<>(map);
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }

        public EventBuilder setValue(long value) {
            return set("&ev", Long.toString(value));
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }

    public static class TimingBuilder extends HitBuilder<TimingBuilder> {
        public TimingBuilder() {
            set("&t", "timing");
        }

        public TimingBuilder setCategory(String category) {
            return set("&utc", category);
        }

        public TimingBuilder setValue(long value) {
            return set("&utt", Long.toString(value));
        }

        public TimingBuilder setVariable(String variable) {
            return set("&utv", variable);
        }

        public TimingBuilder setLabel(String label) {
            return set("&utl", label);
        }
    }
}
