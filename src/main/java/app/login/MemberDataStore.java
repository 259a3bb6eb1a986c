/*
 * Copies the logged-in member's VIP data into two SharedPreferences files: the full name, member
 * code and card name go to the store file, and the cell phone to the shared file under its own
 * key.
 */
package app.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlanix.data.model.memberzone.VipMemberData;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;

/**
 * Saves the logged-in member's VIP data (J50) under the member keys that logout removes.
 */
public class MemberDataStore {

    public static final String PREFS = "com.torlanix.preference.store";

    public final Context context;

    public MemberDataStore(Context context) {
        this.context = context;
    }

    public void saveMemberData(VipMemberDataRoot root) {
        // A missing answer or a missing datum writes nothing, so every key keeps its earlier
        // value.
        if (root == null || root.getDatum() == null) {
            return;
        }
        VipMemberData data = root.getDatum();
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // apply puts the values in memory at once and writes the file in the background.
        prefs.edit()
                .putString("com.login.member.fullname", data.getFullName())
                .putString("com.login.member.barcode", data.getMemberCode())
                .putString("com.login.member.typedef", data.getMemberCardName())
                .apply();
        // The phone goes to a different file from the other three values.
        context.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE).edit()
                .putString("torlaNixCellPhone", data.getCellPhone())
                .apply();
    }
}
