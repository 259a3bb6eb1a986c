package app.cms.page;

import com.torlanix.Wait;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.MainActivity;
import com.torlanix.StubBackendRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.core.home.HomeFragment;
import app.startup.IdResources;

/** J15: from the launcher, the home tab shows the stand-in's CMS home modules with their products. */
@RunWith(StubBackendRunner.class)
public class CmsHomeScreenTest {

    @Test
    public void homeTabShowsTheCmsHomeModules() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(IdResources.content_frame);
        RecyclerView list = home.cmsView.findViewById(IdResources.cms_view_recycler_view);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 10);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(String.valueOf(((TextView) list.getChildAt(i)).getText()));
        }
        String all = String.join("|", texts);
        System.out.println("CMS rows: " + list.getAdapter().getItemCount() + " " + all);
        assertTrue(all, all.contains("This week"));
        assertTrue(all, all.contains("Cups & Mugs"));
        assertTrue(all, all.contains("Seasoning a cast iron pan"));
    }
}
