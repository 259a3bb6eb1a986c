package com.torlanix.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The CMS pages' modules as the cmsTheme query returns them: a module's id names its type, its
 * attributes are its settings; a product module's data entries are computed from the products of
 * shop.json its attributes name (salePageIds), a staff board's from the works of the board it names
 * (boardId): staff name, picture, look, the products worn, height and staff number.
 */
final class CmsRest {

    private CmsRest() {
    }

    static Map<String, Object> module(StubBackend backend, Map<String, Object> stored) {
        Map<String, Object> module = new LinkedHashMap<>(stored);
        Object type = stored.get("id");
        if ("ProductA".equals(type) || "ProductB".equals(type)) {
            @SuppressWarnings("unchecked")
            Map<String, Object> attributes = (Map<String, Object>) stored.get("attributes");
            List<Object> products = new ArrayList<>();
            for (Object id : (List<?>) attributes.get("salePageIds")) {
                Map<String, Object> product = backend.data.product(((Number) id).intValue());
                if (product != null) {
                    Map<String, Object> card = new LinkedHashMap<>();
                    card.put("salePageId", product.get("salePageId"));
                    card.put("title", product.get("title"));
                    card.put("price", product.get("price"));
                    card.put("suggestPrice", product.get("suggestPrice"));
                    card.put("picUrl", backend.baseUrl() + "/stub/img/sp" + product.get("salePageId") + ".png");
                    products.add(card);
                }
            }
            module.put("data", products);
        }
        if ("BoardA".equals(type)) {
            @SuppressWarnings("unchecked")
            Map<String, Object> attributes = (Map<String, Object>) stored.get("attributes");
            List<Object> staff = new ArrayList<>();
            for (Map<String, Object> board : backend.data.list("boards")) {
                if (board.get("id").equals(attributes.get("boardId"))) {
                    for (Map<String, Object> work : ShopData.maps(board.get("works"))) {
                        List<String> worn = new ArrayList<>();
                        for (Object id : ShopData.values(work.get("salePageIds"))) {
                            Map<String, Object> product = backend.data.product(((Number) id).intValue());
                            if (product != null) {
                                worn.add((String) product.get("title"));
                            }
                        }
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("name", work.get("secondaryTitle"));
                        item.put("itemTitle", backend.baseUrl() + "/stub/img/" + work.get("image"));
                        item.put("subtitle", work.get("primaryTitle"));
                        item.put("description", String.join(", ", worn));
                        item.put("height", work.get("information"));
                        item.put("extra", Map.of("text", work.get("secondaryId")));
                        staff.add(item);
                    }
                }
            }
            module.put("data", staff);
        }
        return module;
    }
}
