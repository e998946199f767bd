/*
 * Reads one search term and returns it as the "data" extra with RESULT_OK. It reuses the
 * searchvessel layout with its list hidden. It submits on the keyboard's Search or Done action or
 * on a hardware Enter press. The back key and cancelRL also return RESULT_OK, with "noRefresh" as
 * the data.
 */
package brarivio.com.brarivio.adminroles;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import brarivio.com.brarivio.R;

/**
 * Asks for the text to search the company members by. The text goes back under "data"; closing
 * the screen sends "noRefresh", which tells the members list to keep what it shows.
 */
public class SearchUserCompany extends AppCompatActivity {

    EditText searchET;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.searchvessel);
        findViewById(R.id.recylerRV).setVisibility(View.GONE);
        searchET = findViewById(R.id.searchET);
        searchET.setInputType(InputType.TYPE_CLASS_TEXT);
        searchET.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchET.setOnEditorActionListener((v, actionId, event) -> {
            // The event is null for plain IME actions; checking ACTION_DOWN keeps one Enter press,
            // which sends both down and up, from submitting twice.
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || enter) {
                String text = searchET.getText().toString().trim();
                if (text.length() > 0) {
                    returnData(text);
                }
                // Blank text still consumes the action, so the screen stays open and nothing is
                // returned.
                return true;
            }
            return false;
        });
        findViewById(R.id.cancelRL).setOnClickListener(v -> onBackPressed());
    }

    private void returnData(String data) {
        Intent intent = new Intent();
        intent.putExtra("data", data);
        setResult(RESULT_OK, intent);
        finish();
        // hold is the enter animation of the screen shown next, and bottom_down is the exit
        // animation of this one.
        overridePendingTransition(R.anim.hold, R.anim.bottom_down);
    }

    @Override
    public void onBackPressed() {
        returnData("noRefresh");
    }
}
