package app.main.prompt;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.shophome.mapper.ECouponDialogManager;

/**
 * The content of the shop home's coupon pop-up (J13): a big title (the discount, or how many
 * coupons wait), a title and a sub-title. The dialog's positive button hands over to the prompt
 * listener, the negative one only closes it.
 */
public class PromotionDialog {

    /** What taking the offered coupon does. */
    public interface OnPromptListener {
        void onPositive();
    }

    public final Context context;
    /** Which pop-up this is. */
    public final ECouponDialogManager.DialogType type;
    public final View contentView;
    public final TextView bigTitleView;
    public final TextView titleView;
    public final TextView subTitleView;
    public String positiveButtonText;
    public OnPromptListener promptListener;

    public PromotionDialog(Context context, ECouponDialogManager.DialogType type) {
        this.context = context;
        this.type = type;
        this.contentView = LayoutInflater.from(context).inflate(com.torlanix.R.layout.promotion_prompt_dialog, null);
        this.bigTitleView = contentView.findViewById(com.torlanix.R.id.promotion_prompt_big_title);
        this.titleView = contentView.findViewById(com.torlanix.R.id.promotion_prompt_title);
        this.subTitleView = contentView.findViewById(com.torlanix.R.id.promotion_prompt_sub_title);
    }

    public void onPositiveClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (promptListener != null) {
            promptListener.onPositive();
        }
    }

    public void onNegativeClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
