package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.storelist;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.StubBackendRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** J34: the pick-up store list shows the shop's stores as the back end lists them. */
@RunWith(StubBackendRunner.class)
public class StoreListTest {

    @Test
    public void showsTheShopsStoresWithAddressAndPhone() throws Exception {
        ShoppingCartStoreListActivity activity = Robolectric.buildActivity(ShoppingCartStoreListActivity.class).setup().get();
        RecyclerView list = findList(activity.getWindow().getDecorView());
        for (int i = 0; i < 100 && (list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals("Store list", activity.getTitle().toString());
        assertEquals(3, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("Taipei Main Store", ((TextView) first.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("1 Example Road, Taipei\n02-0000-0001", ((TextView) first.findViewById(android.R.id.text2)).getText().toString());
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
