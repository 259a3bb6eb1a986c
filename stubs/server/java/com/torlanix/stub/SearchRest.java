package com.torlanix.stub;

import static com.torlanix.stub.GraphQlData.obj;
import static com.torlanix.stub.ShopData.integer;

import com.torlanix.stub.StubBackend.Reply;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the web API calls of the category list and the product cards (WebApiService): the
 * shop's category tree (GetShopCategoryList) and adding / removing a favourite sale page (kept in
 * the state the favourite list query reads). The tree answer uses the web API's envelope, API0001 is
 * success; the favourite calls answer the return code as plain text.
 */
final class SearchRest {

    private SearchRest() {
    }

    static void register(StubBackend backend) {
        ShopData data = backend.data;
        StubState state = backend.state;

        backend.route("/WebAPI/ShopCategory/GetShopCategoryList", request -> {
            List<Object> roots = new ArrayList<>();
            for (Map<String, Object> category : data.list("categories")) {
                if (integer(category, "parentId") == 0) {
                    roots.add(category(data, category));
                }
            }
            return Reply.envelope(StartupRest.OK, "", roots);
        });

        backend.route("/WebAPI/Favorite/Add", request -> {
            int salePageId = Integer.parseInt(request.param("salePageId"));
            if (data.product(salePageId) == null) {
                return Reply.status(404, "No sale page " + salePageId);
            }
            synchronized (state) {
                state.favorites.add(salePageId);
            }
            return Reply.status(200, StartupRest.OK);
        });

        backend.route("/WebAPI/Favorite/Remove", request -> {
            int salePageId = Integer.parseInt(request.param("salePageId"));
            synchronized (state) {
                state.favorites.remove(salePageId);
            }
            return Reply.status(200, StartupRest.OK);
        });
    }

    /** A category as the tree answer holds it: its products counted with its sub-categories'. */
    private static Map<String, Object> category(ShopData data, Map<String, Object> category) {
        int id = integer(category, "id");
        List<Integer> ids = data.categoryAndChildren(id);
        int count = 0;
        for (Map<String, Object> product : data.list("products")) {
            if (ids.contains(integer(product, "categoryId"))) {
                count++;
            }
        }
        List<Object> children = new ArrayList<>();
        for (Map<String, Object> child : data.list("categories")) {
            if (integer(child, "parentId") == id) {
                children.add(category(data, child));
            }
        }
        return obj("Id", id, "Name", category.get("name"), "Count", count, "ParentId", integer(category, "parentId"),
                "IsCuratorable", Boolean.TRUE.equals(category.get("isCuratorable")), "ChildList", children);
    }
}
