package app.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * An activity that shows one fragment: the one createFragment makes, put into the content frame
 * the first time (a recreated activity keeps the fragment the system restored).
 */
public abstract class BaseFragmentActivity extends AppCompatActivity {

    public abstract Fragment createFragment();

    private View.OnClickListener onBackListener;

    /** The action bar's back (up) button runs this listener. */
    public void setOnBackListener(View.OnClickListener listener) {
        onBackListener = listener;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        if (onBackListener == null) {
            return super.onSupportNavigateUp();
        }
        onBackListener.onClick(findViewById(com.torlanix.R.id.content_frame));
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        frame.setId(com.torlanix.R.id.content_frame);
        setContentView(frame);
        if (getSupportFragmentManager().findFragmentById(com.torlanix.R.id.content_frame) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(com.torlanix.R.id.content_frame, createFragment())
                    .commit();
        }
    }
}
