/*
 * Runs the signed-in home screen, showing one section at a time. onCreate copies session values
 * from preferences into static fields and Constant, binds the tab views, wires the clicks and
 * opens the tab chosen by tabFromIntent. onNewIntent repeats that choice for a reused instance,
 * and onResume rereads the session and refreshes the unread badge. openTab switches between a
 * fragment container and two sections laid out in the activity itself, the news list and the
 * due-report rows, and recolors the six tab labels. The news tab sends two Volley requests at once
 * and fills its list only after both have answered, through a shared countdown in newsLoaded.
 */
package brarivio.com.brarivio.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.DemoHome;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.badgecount.BadgeCount;
import brarivio.com.brarivio.companynewsModule.NewsTabAdapter;
import brarivio.com.brarivio.companynewsModule.NewsTabModal;
import brarivio.com.brarivio.fragments.MenuFragment;
import brarivio.com.brarivio.fragments.NotificationFragment;
import brarivio.com.brarivio.fragments.QuickLinksFragment;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Constant;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Home of a signed-in company user. A bottom tab bar switches between the home dashboard
 * (DemoHome), the news tab (latest company message and internal news), the due report (the six
 * pending-item lists across vessels), the quick links, the notifications (with the unread badge)
 * and the menu. The session values read by the hosted screens are kept in the static fields.
 * The extra "openType" picks the first tab: "notification" the notifications, "Company News" and
 * a "User News" push (extra "notification" = "true") the news tab.
 */
public class MainActivity extends AppCompatActivity {

    private static final String TAG = "MainActivity";

    /**
     * Filled from preferences by readSession on every create and resume; hosted screens read these
     * statics directly, so they hold the values from the most recent read.
     */
    public static String userID = "";
    public static String companyID = "";
    public static String accessToken = "";
    /**
     * JSON array text of the module ids the company may use ("1" to "17").
     */
    public static String modules = "";
    /**
     * The unread badge of the notifications tab; NotificationFragment hides it after mark-all.
     */
    public static CardView cardView;
    /**
     * Always shown and hidden together with cardView by updateBadge.
     */
    public static TextView countTV;

    TextView homeTabTV, newsTabTV, dueTabTV, linksTabTV, notificationTabTV, menuTabTV;
    View mainContainerFL, dueReportLL;
    RecyclerView newsRV;
    TextView newsEmptyTV;
    ArrayList<NewsTabModal> newsList = new ArrayList<>();
    /**
     * The tab last passed to openTab; onBackPressed and newsLoaded compare against it.
     */
    String currentTab = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_main);
        readSession();
        setViews();
        setClicks();
        // The intent decides the first tab; with neither an openType nor a "notification" extra
        // that matches, it is home.
        openTab(tabFromIntent(getIntent()));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so later getIntent calls return this one instead
        // of the one the activity was created with.
        setIntent(intent);
        openTab(tabFromIntent(intent));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The session is read again before the badge request, so the request uses the ids and
        // token currently stored.
        readSession();
        updateBadge();
    }

    private void readSession() {
        userID = BrariVioPreference.readString(this, "user_id", "");
        companyID = BrariVioPreference.readString(this, "company_id", "");
        accessToken = BrariVioPreference.readString(this, "access_token", "");
        modules = BrariVioPreference.readString(this, "CompanyAccessModule", "");
        // Constant gets copies as well because other screens build their requests from it, as
        // OldDocumentActivity does with Constant.AccessToken.
        Constant.AccessToken = accessToken;
        Constant.LoggedFrom = BrariVioPreference.readString(this, "loggedFrom", "");
    }

    private void setViews() {
        mainContainerFL = findViewById(R.id.mainContainerFL);
        newsRV = findViewById(R.id.newsRV);
        newsEmptyTV = findViewById(R.id.newsEmptyTV);
        dueReportLL = findViewById(R.id.dueReportLL);
        homeTabTV = findViewById(R.id.homeTabTV);
        newsTabTV = findViewById(R.id.newsTabTV);
        dueTabTV = findViewById(R.id.dueTabTV);
        linksTabTV = findViewById(R.id.linksTabTV);
        notificationTabTV = findViewById(R.id.notificationTabTV);
        menuTabTV = findViewById(R.id.menuTabTV);
        cardView = findViewById(R.id.cardView);
        countTV = findViewById(R.id.countTV);
        // The badge starts hidden and appears only once updateBadge gets a positive count.
        cardView.setVisibility(View.INVISIBLE);
        countTV.setVisibility(View.INVISIBLE);
        newsRV.setLayoutManager(new LinearLayoutManager(this));
    }

    private void setClicks() {
        homeTabTV.setOnClickListener(v -> openTab(Constant.HOME_FRAGMENT));
        newsTabTV.setOnClickListener(v -> openTab(Constant.NEWS_TAB_FRAGMENT));
        dueTabTV.setOnClickListener(v -> openTab(Constant.DUEREPORT_TAB_FRAGMENT));
        linksTabTV.setOnClickListener(v -> openTab(Constant.QUICK_LINK_FRAGMENT));
        findViewById(R.id.notificationTabRL).setOnClickListener(v -> openTab(Constant.NOTIFICATION_FRAGMENT));
        menuTabTV.setOnClickListener(v -> openTab(Constant.MENU_FRAGMENT));

        // Row order fixes the type sent to DueAllVesselsActivity: certificates get "1", surveys
        // "2", and so on up to crew balance with "6".
        int[] dueRows = {R.id.dueCertificatesTV, R.id.dueSurveysTV, R.id.duePaymentsTV,
                R.id.dueRecommendationsTV, R.id.dueBunkersTV, R.id.dueCrewBalanceTV};
        for (int i = 0; i < dueRows.length; i++) {
            // Copied into a final local on each pass so every lambda keeps its own type; the loop
            // variable i cannot be captured because it changes.
            final String type = String.valueOf(i + 1);
            findViewById(dueRows[i]).setOnClickListener(v -> {
                Intent intent = new Intent(MainActivity.this, DueAllVesselsActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            });
        }
    }

    private String tabFromIntent(Intent intent) {
        if (intent != null) {
            String openType = intent.getStringExtra("openType");
            // Example: openType "NOTIFICATION" matches despite its case and opens notifications;
            // openType null with notification "true" opens news; anything else falls through to
            // home.
            if ("notification".equalsIgnoreCase(openType)) {
                return Constant.NOTIFICATION_FRAGMENT;
            } else if ("Company News".equalsIgnoreCase(openType) || "true".equalsIgnoreCase(intent.getStringExtra("notification"))) {
                return Constant.NEWS_TAB_FRAGMENT;
            }
        }
        return Constant.HOME_FRAGMENT;
    }

    void openTab(String tab) {
        currentTab = tab;
        // News and due report are sections of this layout rather than fragments, so for those two
        // the fragment container is hidden; for the other four tabs it is shown.
        boolean fragmentTab = !Constant.NEWS_TAB_FRAGMENT.equals(tab) && !Constant.DUEREPORT_TAB_FRAGMENT.equals(tab);
        mainContainerFL.setVisibility(fragmentTab ? View.VISIBLE : View.GONE);
        newsRV.setVisibility(Constant.NEWS_TAB_FRAGMENT.equals(tab) ? View.VISIBLE : View.GONE);
        // The empty-news text is hidden on every switch, and only newsLoaded shows it again.
        newsEmptyTV.setVisibility(View.GONE);
        dueReportLL.setVisibility(Constant.DUEREPORT_TAB_FRAGMENT.equals(tab) ? View.VISIBLE : View.GONE);
        markTab(homeTabTV, Constant.HOME_FRAGMENT.equals(tab));
        markTab(newsTabTV, Constant.NEWS_TAB_FRAGMENT.equals(tab));
        markTab(dueTabTV, Constant.DUEREPORT_TAB_FRAGMENT.equals(tab));
        markTab(linksTabTV, Constant.QUICK_LINK_FRAGMENT.equals(tab));
        markTab(notificationTabTV, Constant.NOTIFICATION_FRAGMENT.equals(tab));
        markTab(menuTabTV, Constant.MENU_FRAGMENT.equals(tab));

        // For news and due report the fragment stays null, so the container keeps its last
        // fragment, merely hidden; the news tab starts loadNews instead.
        Fragment fragment = null;
        if (Constant.HOME_FRAGMENT.equals(tab)) {
            fragment = new DemoHome();
        } else if (Constant.QUICK_LINK_FRAGMENT.equals(tab)) {
            fragment = new QuickLinksFragment();
        } else if (Constant.NOTIFICATION_FRAGMENT.equals(tab)) {
            fragment = new NotificationFragment();
        } else if (Constant.MENU_FRAGMENT.equals(tab)) {
            fragment = new MenuFragment();
        } else if (Constant.NEWS_TAB_FRAGMENT.equals(tab)) {
            loadNews();
        }
        if (fragment != null) {
            // The tab constant doubles as the fragment tag; commitAllowingStateLoss lets a switch
            // go through even after the state has been saved, at the cost of that switch possibly
            // not surviving a restore.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.mainContainerFL, fragment, tab)
                    .commitAllowingStateLoss();
        }
    }

    private void markTab(TextView tabTV, boolean selected) {
        tabTV.setTextColor(ContextCompat.getColor(this, selected ? R.color.colorPrimaryDark : R.color.black));
    }

    @Override
    public void onBackPressed() {
        // Back from any other tab first returns to home; only from home does it leave the
        // activity.
        if (!Constant.HOME_FRAGMENT.equals(currentTab)) {
            openTab(Constant.HOME_FRAGMENT);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Asks for the number of unread notifications and shows it on the notifications tab.
     */
    private void updateBadge() {
        // With no stored user id, no request is sent and the badge keeps its current visibility.
        if (userID.isEmpty()) {
            return;
        }
        BrariVioApplication.getInstance().getRetrofitAPIClient().unReadNotification(userID, companyID, accessToken)
                .enqueue(new Callback<BadgeCount>() {
                    @Override
                    public void onResponse(Call<BadgeCount> call, retrofit2.Response<BadgeCount> response) {
                        BadgeCount body = response.body();
                        // Example: status 1 with count 3 shows "3"; status 1 with count 0, any
                        // other status or an empty body hides the badge.
                        if (body != null && body.getStatus() == 1 && body.getCount() > 0) {
                            countTV.setText(String.valueOf(body.getCount()));
                            cardView.setVisibility(View.VISIBLE);
                            countTV.setVisibility(View.VISIBLE);
                        } else {
                            cardView.setVisibility(View.INVISIBLE);
                            countTV.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<BadgeCount> call, Throwable t) {
                        // A failure only writes a log line, so the badge stays as it was.
                        Log.e(TAG, "unread count: " + t);
                    }
                });
    }

    /**
     * Fills the news tab with the latest company message and the latest internal news, each row
     * leading to its detail and see-all screens.
     */
    private void loadNews() {
        newsList = new ArrayList<>();
        // One slot per request, 0 for the company message and 1 for internal news, plus a
        // countdown of unanswered requests; arrays let the anonymous listeners change them.
        final NewsTabModal[] latest = new NewsTabModal[2];
        final int[] pending = {2};

        final JSONObject body = new JSONObject();
        try {
            body.put("company_id", companyID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringRequest companyRequest = new StringRequest(Request.Method.POST, Constant.GetAllCompanyNewsForCompanyByCompanyId,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // Only the first entry of Details is used; a status other than 1, an
                            // empty array or a parse error leaves slot 0 null.
                            if (object.getInt("status") == 1 && object.getJSONArray("Details").length() > 0) {
                                JSONObject item = object.getJSONArray("Details").getJSONObject(0);
                                latest[0] = new NewsTabModal(item.optString("id"), "Company Message",
                                        item.optString("title"), item.optString("news"), item.optString("image"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // newsLoaded runs after the try on success and also from the error
                        // listener, so each request counts down exactly once whatever happens.
                        newsLoaded(latest, pending);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                newsLoaded(latest, pending);
            }
        }) {
            @Override
            public byte[] getBody() {
                // The POST body is the JSON text holding company_id, turned into bytes with the
                // platform's default charset.
                return body.toString().getBytes();
            }
        };

        StringRequest internalRequest = new StringRequest(Request.Method.GET, Constant.GetAllNewsFromAdmin,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            JSONArray data = object.optJSONArray("data");
                            // data comes from optJSONArray, so a missing array leaves slot 1 null
                            // here instead of jumping to the catch.
                            if (object.getInt("status") == 1 && data != null && data.length() > 0) {
                                JSONObject item = data.getJSONObject(0);
                                latest[1] = new NewsTabModal(item.optString("news_id"), "Internal News",
                                        item.optString("headline"), item.optString("news"), item.optString("news_image"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        newsLoaded(latest, pending);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                newsLoaded(latest, pending);
            }
        });

        // Both requests go onto the shared queue together, and their answers may come back in
        // either order.
        BrariVioApplication.getInstance().addToRequestQueue(companyRequest);
        BrariVioApplication.getInstance().addToRequestQueue(internalRequest);
    }

    private void newsLoaded(NewsTabModal[] latest, int[] pending) {
        pending[0]--;
        // Example: the first answer takes pending from 2 to 1 and returns; the second takes it to
        // 0 and builds the list, unless the user has meanwhile left the news tab, in which case
        // the results are dropped.
        if (pending[0] > 0 || !Constant.NEWS_TAB_FRAGMENT.equals(currentTab)) {
            return;
        }
        newsList.clear();
        // The company message comes before internal news and null slots are skipped, so the list
        // has zero, one or two rows.
        for (NewsTabModal modal : latest) {
            if (modal != null) {
                newsList.add(modal);
            }
        }
        newsRV.setAdapter(new NewsTabAdapter(this, newsList));
        // When neither request produced an item, the empty text is shown in place of rows.
        newsEmptyTV.setVisibility(newsList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
