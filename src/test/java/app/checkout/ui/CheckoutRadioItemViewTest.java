package app.checkout.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.torlanix.data.model.shoppingcart.v4.CheckoutPayType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Arrays;

import app.checkout.PaymentTypeItem;

/** J32 pay rows: only a card installment row shows the price of each installment and its banks. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutRadioItemViewTest {

    private static CheckoutRadioItemView bind(String statisticsTypeDef, CheckoutPayType.InstallmentType installment) {
        CheckoutPayType payType = new CheckoutPayType();
        payType.displayName = statisticsTypeDef;
        payType.statisticsTypeDef = statisticsTypeDef;
        payType.installmentType = installment;
        PaymentTypeItem item = new PaymentTypeItem(payType);
        item.setSelected(true);
        CheckoutRadioItemView view = new CheckoutRadioItemView(RuntimeEnvironment.getApplication(), null, 0);
        view.bind(0, item, null);
        return view;
    }

    @Test
    public void installmentsOnlyForCardInstallmentRows() {
        CheckoutPayType.InstallmentType plan = new CheckoutPayType.InstallmentType();
        plan.id = 3;
        plan.installmentCount = 3;
        plan.eachInstallmentPrice = new BigDecimal("310");
        plan.bankList = Arrays.asList("First Example Bank", "Second Example Bank");

        CheckoutRadioItemView card = bind("CreditCardInstallment", plan);
        assertEquals(View.VISIBLE, card.getMEachInstallmentPrice().getVisibility());
        assertEquals("NT$310 per installment", card.getMEachInstallmentPrice().getText().toString());
        android.widget.TextView banks = card.findViewById(com.torlanix.R.id.checkout_radio_banks);
        assertEquals(View.VISIBLE, banks.getVisibility());
        assertEquals("2 banks", banks.getText().toString());

        CheckoutRadioItemView linePay = bind("LinePay", null);
        assertEquals(View.GONE, linePay.getMEachInstallmentPrice().getVisibility());
        assertEquals(View.GONE, ((android.widget.TextView) linePay.findViewById(com.torlanix.R.id.checkout_radio_banks)).getVisibility());
    }
}
