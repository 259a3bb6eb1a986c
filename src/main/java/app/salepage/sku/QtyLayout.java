package app.salepage.sku;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The SKU dialog's quantity row: minus, the quantity, plus. The quantity starts at 1; the most it
 * may reach is what the SKU chosen in the owning view allows.
 */
public class QtyLayout extends LinearLayout {

    public final Button decreaseButton;
    public final TextView qtyView;
    public final Button increaseButton;
    public final SkuSelectorView owner;
    public int qty = 1;

    public QtyLayout(Context context, SkuSelectorView owner) {
        super(context);
        this.owner = owner;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        decreaseButton = new Button(context);
        decreaseButton.setText("-");
        addView(decreaseButton);
        qtyView = new TextView(context);
        qtyView.setGravity(Gravity.CENTER);
        qtyView.setMinEms(3);
        addView(qtyView);
        increaseButton = new Button(context);
        increaseButton.setText("+");
        addView(increaseButton);
        setQty(1);
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
        qtyView.setText(String.valueOf(qty));
    }

    public int getMaxQty() {
        return owner.propertyMap.getMaxQty(owner.propertyMap.getSkuId(owner.getSelectedProp()));
    }
}
