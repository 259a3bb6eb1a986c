package com.torlanix.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the shop's own records (the data behind its servers): the small shop described in
 * shop.json next to the schema (categories, products with SKUs, CMS pages, promotions, coupons, stores, the
 * test member, settings). "{host}" in the file becomes the stand-in's host, so picture URLs point at it.
 * Read-only; what changes lives in {@link StubState}.
 */
public final class ShopData {

    public final Map<String, Object> root;

    private ShopData(Map<String, Object> root) {
        this.root = root;
    }

    static ShopData load(String host) {
        try (InputStream in = ShopData.class.getResourceAsStream("/com/torlanix/stub/shop.json")) {
            if (in == null) {
                throw new IllegalStateException("shop.json is not on the class path");
            }
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{host}", host);
            Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
            Map<String, Object> root = gson.fromJson(text, new TypeToken<Map<String, Object>>() { }.getType());
            return new ShopData(root);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public Map<String, Object> object(String name) {
        return map(root.get(name));
    }

    public List<Map<String, Object>> list(String name) {
        return maps(root.get(name));
    }

    public int shopId() {
        return integer(object("shop"), "id");
    }

    public Map<String, Object> product(int salePageId) {
        for (Map<String, Object> product : list("products")) {
            if (integer(product, "salePageId") == salePageId) {
                return product;
            }
        }
        return null;
    }

    public Map<String, Object> category(int id) {
        for (Map<String, Object> category : list("categories")) {
            if (integer(category, "id") == id) {
                return category;
            }
        }
        return null;
    }

    /** The category and all categories under it. */
    public List<Integer> categoryAndChildren(int id) {
        List<Integer> ids = new ArrayList<>();
        ids.add(id);
        for (int i = 0; i < ids.size(); i++) {
            for (Map<String, Object> category : list("categories")) {
                if (integer(category, "parentId") == ids.get(i) && !ids.contains(integer(category, "id"))) {
                    ids.add(integer(category, "id"));
                }
            }
        }
        return ids;
    }

    // small readers for the parsed JSON (whole numbers are Long, others Double)

    /** A list of numbers as ints. */
    public static List<Integer> ids(Object value) {
        List<Integer> ids = new ArrayList<>();
        for (Object id : values(value)) {
            ids.add(((Number) id).intValue());
        }
        return ids;
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> map(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : Collections.emptyMap();
    }

    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> maps(Object value) {
        return value instanceof List ? (List<Map<String, Object>>) value : Collections.emptyList();
    }

    @SuppressWarnings("unchecked")
    public static List<Object> values(Object value) {
        return value instanceof List ? (List<Object>) value : Collections.emptyList();
    }

    public static int integer(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public static double number(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    public static String string(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value == null ? null : String.valueOf(value);
    }

    public static boolean bool(Map<String, Object> map, String key) {
        return Boolean.TRUE.equals(map.get(key));
    }
}
