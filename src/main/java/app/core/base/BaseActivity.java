package app.core.base;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.rx.observers.CompositeDisposableHelper;
import app.ui.navigation.ElevationLevel;
import io.reactivex.disposables.Disposable;

/**
 * The app's base activity: it keeps the activity's subscriptions (disposed with it), finds the
 * drawer of the content view (a DrawerLayout root and its start-side sidebar) and raises the
 * toolbar to the level the activity asks for.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public final CompositeDisposableHelper compositeDisposableHelper = new CompositeDisposableHelper();
    public DrawerLayout drawerLayout;
    public View drawerView;

    public abstract ElevationLevel getLevel();

    public void addDisposable(Disposable disposable) {
        compositeDisposableHelper.compositeDisposable.add(disposable);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        View root = ((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        if (root instanceof DrawerLayout) {
            drawerLayout = (DrawerLayout) root;
            for (int i = 0; i < drawerLayout.getChildCount(); i++) {
                View child = drawerLayout.getChildAt(i);
                if (child.getLayoutParams() instanceof DrawerLayout.LayoutParams
                        && ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity == GravityCompat.START) {
                    drawerView = child;
                }
            }
        }
    }

    /** The toolbar with the given id, raised to this activity's elevation level. */
    public Toolbar findToolbar(int toolbarId) {
        Toolbar toolbar = findViewById(toolbarId);
        ElevationLevel.elevate(toolbar, getLevel());
        return toolbar;
    }

    @Override
    protected void onDestroy() {
        compositeDisposableHelper.compositeDisposable.clear();
        super.onDestroy();
    }
}
