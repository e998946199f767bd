package brarivio.com.brarivio.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen that names its layout and fills it in two steps: onCreate sets the layout from
 * setResourceId, then calls setView and setClick.
 */
public abstract class BaseClass extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setResourceId());
        setView();
        setClick();
    }

    protected abstract int setResourceId();

    protected abstract void setView();

    protected abstract void setClick();
}
