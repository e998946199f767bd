/*
 * Collects one search term and hands it back to the screen that started it. The search button and
 * the keyboard's Search or Done action all run search(), which refuses blank text with an alert.
 * The cancel text and the back key both run onBackPressed. Every exit sets result code 101, so the
 * caller tells a search from a cancel only by the "Data" extra, and each exit closes with the
 * bottom_down animation.
 */
package brarivio.com.brarivio.adminroles;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.utils.AlertDialogManager;

/**
 * Search picker of Company_AdminActivity (request 101). A search answers "Data" = "search" with
 * the term as "searchData" (sent as search_data) and "searchBox" (shown in the list's search
 * box); closing answers "Data" = "cancel", which the list ignores.
 */
public class SearchCompanyUserActivity extends AppCompatActivity {
    AppCompatActivity mActivity = this;
    EditText searchET;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only phones, where the isTablet resource is false, are locked to portrait; tablets keep
        // rotating.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.search_company_admin);
        searchET = findViewById(R.id.searchET);
        TextView cancelTV = findViewById(R.id.cancelTV);
        Button searchBT = findViewById(R.id.searchBT);

        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        searchBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    search();
                    // Consuming the action stops the keyboard's default handling; other action ids
                    // return false and get it.
                    return true;
                }
                return false;
            }
        });
    }

    private void search() {
        // The text is trimmed before the check, so "   " counts as empty and " tank " is sent as
        // "tank".
        String strSearch = searchET.getText().toString().trim();
        if (strSearch.equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, getString(R.string.please_enter_some_text));
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("Data", "search");
        intent.putExtra("searchData", strSearch);
        intent.putExtra("searchBox", strSearch);
        setResult(101, intent);
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("Data", "cancel");
        setResult(101, intent);
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }
}
