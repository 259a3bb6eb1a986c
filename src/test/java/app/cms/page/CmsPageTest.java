/*
 * Runs CmsPagePresenter against the stub backend and records what it hands the page through a
 * CmsView double. load() builds a presenter for a page type and key, calls loadFirstPage and waits
 * until the view's showLoading has been called. The tests then read the module types in order, the
 * data of chosen modules, and the page title. Product titles are compared with the backend's own
 * product list through title(). One test checks the copy of the modules cached in the CMS shared
 * preferences. Another first runs the welcome screen's start-up.
 */
package app.cms.page;

import com.torlanix.Wait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.torlanix.StubBackendRunner;
import com.torlanix.data.model.cms.CmsModuleEnum;
import com.torlanix.data.model.cms.model.CmsModuleWrapper;
import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.cms.model.data.CmsBanner;
import com.torlanix.data.model.cms.model.data.CmsIxroRix;
import com.torlanix.data.model.cms.model.data.CmsIxroRixItem;
import com.torlanix.data.model.cms.model.data.CmsProduct;
import com.torlanix.data.model.cms.model.data.CmsProductA;
import com.torlanix.data.model.cms.model.data.CmsProductB;
import com.torlanix.stub.StubBackend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.config.AppSettings;
import app.config.CmsConfig;
import app.data.GsonProvider;

/** J15: the CMS page's presenter against the stand-in: modules parsed from the page, products from shop.json, cache. */
@RunWith(StubBackendRunner.class)
public class CmsPageTest {

    /** Records what the presenter hands the page. */
    static class RecordingView implements CmsView {
        /**
         * setModules appends and clearModules empties, so the list holds everything handed over
         * since the last clear.
         */
        final List<CmsModuleWrapper<?>> modules = new ArrayList<>();
        String title;
        /**
         * Counts showLoading calls; load() waits until this is above zero.
         */
        int loadsFinished;
        boolean error;

        @Override public void clearModules() { modules.clear(); }
        @Override public void setModules(List<? extends CmsModuleWrapper<?>> list) { modules.addAll(list); }
        @Override public void showLoading() { loadsFinished++; }
        @Override public void hideLoading() { }
        @Override public void showError() { error = true; }
        @Override public void setBannerImage(String url) { }
        @Override public void setTitle(String title) { this.title = title; }
    }

    /**
     * The shop id comes from AppSettings and the preferences from the CmsConfig singleton, the
     * same ones the app uses.
     */
    private static RecordingView load(CmsType type, String pageKey) {
        RecordingView view = new RecordingView();
        CmsPagePresenter presenter = new CmsPagePresenter(AppSettings.instance.shopId, type, pageKey, new CmsRepository(),
                view, CmsConfig.getInstance());
        presenter.loadFirstPage();
        Wait.until(() -> view.loadsFinished > 0);
        return view;
    }

    private static List<CmsModuleEnum> types(List<? extends CmsModuleWrapper<?>> modules) {
        List<CmsModuleEnum> types = new ArrayList<>();
        for (CmsModuleWrapper<?> module : modules) {
            types.add(module.getModuleType());
        }
        return types;
    }

    /**
     * Finds a product's title in the backend's "products" data by sale page id. It throws an
     * AssertionError carrying the id if none matches.
     */
    private static String title(int salePageId) {
        for (Map<String, Object> product : StubBackend.get().data.list("products")) {
            if (((Number) product.get("salePageId")).intValue() == salePageId) {
                return (String) product.get("title");
            }
        }
        throw new AssertionError(salePageId);
    }

    @Test
    public void homePageShowsTheStandInsModulesWithTheirProducts() {
        RecordingView view = load(CmsType.MainPage, null);

        // Eight modules in this exact order; the indexes used below (1, 2 and 4) rely on it.
        assertEquals(List.of(CmsModuleEnum.HeaderA, CmsModuleEnum.BannerA, CmsModuleEnum.ProductA, CmsModuleEnum.BannerB,
                CmsModuleEnum.ProductB, CmsModuleEnum.BlogA, CmsModuleEnum.BannerC, CmsModuleEnum.ActivityA), types(view.modules));
        CmsBanner banner = (CmsBanner) view.modules.get(1).getData();
        assertEquals("This week", banner.getCmsTitle().getTitle());
        assertEquals(2, banner.getBannerList().size());
        assertTrue(banner.getBannerList().get(0).getImgUrl().endsWith("banner-1.png"));

        List<CmsProduct> cups = ((CmsProductA) view.modules.get(2).getData()).getProduct();
        // The three products of the ProductA module must match sale pages 107, 108 and 111 in that
        // order.
        assertEquals(List.of(title(107), title(108), title(111)),
                List.of(cups.get(0).getTitle(), cups.get(1).getTitle(), cups.get(2).getTitle()));
        // Each product carries the key of its module and a category id as text.
        assertEquals("ProductA-m2", cups.get(0).getModuleKey());
        assertEquals("22", cups.get(0).getCategoryId());
        assertEquals(4, ((CmsProductB) view.modules.get(4).getData()).getProduct().size());
        // The main page's title comes back as "Home".
        assertEquals("Home", view.title);
    }

    /** J56: once the start-up has stored the shop's CMS state, the home page shows the staff board with its works. */
    @Test
    public void afterTheStartUpTheHomePageShowsTheStaffBoard() {
        // The welcome screen runs the start-up; starting its next activity is the sign that the
        // start-up has finished and stored the shop's CMS state.
        WelcomePageActivity welcome = Robolectric.buildActivity(WelcomePageActivity.class).setup().get();
        Wait.until(() -> Shadows.shadowOf(welcome).peekNextStartedActivity() != null);

        List<CmsModuleWrapper<?>> modules = load(CmsType.MainPage, null).modules;
        // The staff board is expected as the last module once the start-up has run.
        CmsModuleWrapper<?> last = modules.get(modules.size() - 1);
        assertEquals(CmsModuleEnum.BoardA, last.getModuleType());
        CmsIxroRix board = (CmsIxroRix) last.getData();
        assertEquals("Staff looks", board.getTitle().getTitle());
        assertEquals("Worn by our staff", board.getFooterText());
        assertEquals(3, board.getIxroRixItemList().size());
        CmsIxroRixItem amy = board.getIxroRixItemList().get(0);
        // The first item's intro joins the titles of sale pages 101 and 103 with ", ".
        assertEquals(List.of("Staff Amy", "Weekend look", title(101) + ", " + title(103), "158 cm"),
                List.of(amy.getName(), amy.getTitle(), amy.getIntro(), amy.getHeight()));
        assertTrue(amy.getPhotoUrl().endsWith("/stub/img/work-1.png"));
    }

    @Test
    public void homePageModulesAreCachedForOfflineUse() {
        RecordingView view = load(CmsType.MainPage, null);
        SharedPreferences prefs = CmsConfig.getInstance().getSharedPreferences();
        // The cache is written after the modules are shown, so the test waits for the preference
        // key to appear.
        Wait.until(() -> prefs.getString("com.torlanix.cms.theme_config_bff", null) != null);

        // The anonymous TypeToken subclass keeps the generic list type, so Gson can build
        // CmsModuleWrapper items from the stored JSON.
        List<CmsModuleWrapper<?>> cached = GsonProvider.gson.fromJson(prefs.getString("com.torlanix.cms.theme_config_bff", null),
                new TypeToken<List<CmsModuleWrapper<?>>>() { }.getType());
        // The cached modules must have the same types in the same order as those shown.
        assertEquals(types(view.modules), types(cached));
        assertEquals(title(107), ((CmsProductA) cached.get(2).getData()).getProduct().get(0).getTitle());
    }

    @Test
    public void customPageIsFoundByItsKey() {
        // A custom page is looked up by its key; the main page above passed null instead.
        RecordingView view = load(CmsType.CustomPage, "snacks");

        // The "snacks" page holds two modules, a ProductA with sale pages 109 and 110, then a
        // BannerB.
        assertEquals(List.of(CmsModuleEnum.ProductA, CmsModuleEnum.BannerB), types(view.modules));
        List<CmsProduct> snacks = ((CmsProductA) view.modules.get(0).getData()).getProduct();
        assertEquals(List.of(title(109), title(110)), List.of(snacks.get(0).getTitle(), snacks.get(1).getTitle()));
        assertEquals("Snack corner", view.title);
    }
}
