package app.shop.installment

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.torlanix.R
import com.torlanix.data.model.shoppingcart.v4.CheckoutPayType

/**
 * The banks a card pay type of the checkout works with: the installment plan's banks for a
 * credit card installment, the limited banks for other cards. The pay type comes as a parcelable
 * under "com.extra.shopinstallmentlist".
 */
class InstallmentListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val payType = intent.getParcelableExtra<CheckoutPayType>("com.extra.shopinstallmentlist")
        title = payType?.displayName ?: getString(R.string.installment_bank_list_title)

        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, banksOf(payType))
        setContentView(list)
    }

    companion object {
        @JvmStatic
        fun banksOf(payType: CheckoutPayType?): List<String> =
            payType?.installmentType?.bankList ?: payType?.limitedBanks ?: emptyList()
    }
}
