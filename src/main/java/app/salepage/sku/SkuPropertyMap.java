package app.salepage.sku;

import com.torlanix.data.model.salepage.SKUPropertySet;

import java.util.HashMap;
import java.util.List;

/**
 * The sale page's SKUs by their property key: the chosen option names of each level joined by
 * ":" (e.g. "Red:L"); a page without levels has the key "".
 */
public class SkuPropertyMap {

    public final HashMap<String, Integer> skuIdMap = new HashMap<>();
    public final HashMap<Integer, SKUPropertySet> propertySetMap = new HashMap<>();
    /** Key to the text shown for it, e.g. "Red:L" to "Red / L". */
    public final HashMap<String, String> propTextMap = new HashMap<>();

    public SkuPropertyMap(List<SKUPropertySet> skuList) {
        for (SKUPropertySet sku : skuList) {
            String key = sku.PropertyNameSet == null ? "" : sku.PropertyNameSet;
            skuIdMap.put(key, sku.SaleProductSKUId);
            propertySetMap.put(sku.SaleProductSKUId, sku);
            propTextMap.put(key, key.replace(":", " / "));
        }
        // A page with a single SKU takes it whatever its key says.
        if (skuList.size() == 1) {
            skuIdMap.put("", skuList.get(0).SaleProductSKUId);
        }
    }

    /** 0 when no SKU has this key (a level not chosen yet). */
    public int getSkuId(String prop) {
        Integer id = prop == null ? null : skuIdMap.get(prop);
        return id == null ? 0 : id;
    }

    public SKUPropertySet getPropertySet(int skuId) {
        return propertySetMap.get(skuId);
    }

    /** The most one order can take: the stock, capped by the SKU's per-order limit when it has one. */
    public int getMaxQty(int skuId) {
        SKUPropertySet sku = propertySetMap.get(skuId);
        if (sku == null) {
            return 0;
        }
        return sku.MaxQty > 0 ? Math.min(sku.StockQty, sku.MaxQty) : sku.StockQty;
    }
}
