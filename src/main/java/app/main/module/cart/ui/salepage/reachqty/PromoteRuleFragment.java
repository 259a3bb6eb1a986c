/*
 * Shows the rule page of one reach-quantity promotion. The page is a vertical layout built in code
 * from the PromotionDetail in the fragment's arguments. It has one text row for each of the title,
 * rule and description, plus an optional period row.
 */
package app.main.module.cart.ui.salepage.reachqty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torlanix.R;
import com.torlanix.data.model.promotion.PromotionDetail;

import java.text.DateFormat;
import java.util.Date;

/**
 * The rule page of a reach-quantity promotion: its title, rule, description and period, from the
 * PromotionDetail handed over as "promotion_detial".
 */
public class PromoteRuleFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        PromotionDetail detail = getArguments() == null ? null : getArguments().getParcelable("promotion_detial");
        // With no argument bundle or no detail in it, the page stays an empty layout and the
        // activity title is left unchanged.
        if (detail == null) {
            return root;
        }
        requireActivity().setTitle(R.string.reach_qty_promote_rule);
        addText(root, R.id.promote_rule_title, detail.title);
        addText(root, R.id.promote_rule_rule, detail.rule);
        addText(root, R.id.promote_rule_description, detail.description);
        // The period row is added only when both ends are present. Each end becomes a Date from
        // getTimeLong, read as milliseconds, and is formatted in the default locale's date style
        // into the two placeholders of the period string.
        if (detail.startDateTime != null && detail.endDateTime != null) {
            DateFormat format = DateFormat.getDateInstance();
            addText(root, R.id.promote_rule_period, getString(R.string.reach_qty_promote_period,
                    format.format(new Date(detail.startDateTime.getTimeLong())),
                    format.format(new Date(detail.endDateTime.getTimeLong()))));
        }
        return root;
    }

    /**
     * Each row gets a fixed id so it can be found again. Rows are appended in call order, which
     * sets their order on screen.
     */
    private static void addText(LinearLayout root, int id, String text) {
        TextView view = new TextView(root.getContext());
        view.setId(id);
        view.setText(text);
        root.addView(view);
    }
}
