/*
 * Shows a large clock for the time zone ID passed in the launching intent, plus five small city
 * clocks (Singapore, Hong Kong, Dubai, London, New York) computed from the current UTC time.
 * onCreate binds the views and draws the large clock through currentZone. smallZone then switches
 * the process default zone to UTC, builds the shared UTC hour and minute formatters and fills the
 * small clocks. Each city method writes its text to two views and stores its chosen small dial
 * drawable in a per-city field. Tapping a city copies its time and dial into a second large clock,
 * and while the activity is resumed a Handler repeats the whole refresh every ten seconds, keeping
 * that copy in step.
 */
package brarivio.com.brarivio.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import brarivio.com.brarivio.R;

public class WorldClockActivity extends AppCompatActivity {

    private static final String TAG = "WorldClockActivity";
    LinearLayout singaporeLL,hongkongLL,dubaiLL,londonLL,newyorkLL;
    TextView singaporeTV,hongkongTV,dubaiTV,londonTV,newyorkTV,mainClockTV,placeTV;
    TextView newyorkTV2,dubaiTV2,singaporeTV2,hongkongTV2,londonTV2,subTextView,otherClockTV;
    /**
     * Drawable resource IDs of each small dial's current background, written by the zone methods;
     * subClockImage holds the one for the selected city when it is copied into the second large
     * clock.
     */
    int londonBG,dubaiBG,singaporeBG,hongkongBG,newyorkBG,subClockImage;
    /**
     * UTC hour (01–12) and minute formatters, built in smallZone after the default zone becomes
     * UTC and reused by the repeating refresh, so smallZone must run before the first tick.
     */
    SimpleDateFormat utcHour,utcSMin;
    /**
     * Time zone ID from the launching intent, used as the first place label and as the zone of the
     * large clock.
     */
    String getCurrentTimeZone="";
    /**
     * Zero-padded UTC hour and minute text and the UTC AM/PM marker, shared by the city methods;
     * one minute text serves every city because each city is shifted by whole hours only.
     */
    String displayHour="0";
    String displayMinute="0";
    String dayType="AM",subClockTime;
    /**
     * Scratch hour reused in turn by the Singapore, Dubai and New York methods, so it holds
     * whichever city was computed last.
     */
    int singaporeTime=0;
    /**
     * Created during activity construction on the main thread, so posted work runs there and may
     * touch views.
     */
    Handler handler = new Handler();
    Handler subHandler = new Handler();
    /**
     * Kept in a field so onPause can remove the pending refresh.
     */
    Runnable runnable;
    /**
     * Refresh period in milliseconds.
     */
    int delay = 10000;
    /**
     * Selected city for the second large clock: 0 none, 1 Singapore, 2 Hong Kong, 3 Dubai, 4
     * London, 5 New York; these numbers must match the lookup in the refresh runnable.
     */
    int subClockSlected=0;
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.worldclock);

        // getStringExtra gives null when the intent carries no such extra.
        getCurrentTimeZone=getIntent().getStringExtra("TimeZone");
        // Views must be bound and the city backgrounds computed before setClick attaches listeners
        // that read them.
        setView();
        setClick();



    }



    private void setView(){
        singaporeLL=findViewById(R.id.singaporeLL);
        hongkongLL=findViewById(R.id.hongkongLL);
        hongkongLL=findViewById(R.id.hongkongLL);
        dubaiLL=findViewById(R.id.dubaiLL);
        londonLL=findViewById(R.id.londonLL);
        newyorkLL=findViewById(R.id.newyorkLL);
        singaporeTV=findViewById(R.id.singaporeTV);
        hongkongTV=findViewById(R.id.hongkongTV);
        dubaiTV=findViewById(R.id.dubaiTV);
        londonTV=findViewById(R.id.londonTV);
        newyorkTV=findViewById(R.id.newyorkTV);
        mainClockTV=findViewById(R.id.mainClockTV);
        placeTV=findViewById(R.id.placeTV);
        otherClockTV=findViewById(R.id.otherClockTV);

        newyorkTV2=findViewById(R.id.newyorkTV2);
        dubaiTV2=findViewById(R.id.dubaiTV2);
        singaporeTV2=findViewById(R.id.singaporeTV2);
        hongkongTV2=findViewById(R.id.hongkongTV2);
        londonTV2=findViewById(R.id.londonTV2);

        placeTV.setText(getCurrentTimeZone);
        // currentZone sets explicit zones on its formatters, so smallZone changing the default
        // zone afterwards does not affect it.
        currentZone();
        smallZone();



    }

    private void setClick(){
        // Each listener records its city index, points subTextView at that city's small clock,
        // takes that clock's current dial background and then redraws the second clock.
        singaporeLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subClockSlected=1;
                subClockTime=singaporeTV.getText().toString();
                subTextView=singaporeTV;
                placeTV.setText(getString(R.string.singapore));
                subClockImage=singaporeBG;
                subClock();
            }
        });
        hongkongLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subClockSlected=2;
                subTextView=hongkongTV;
                subClockTime=hongkongTV.getText().toString();
                placeTV.setText(getString(R.string.hongkong));
                subClockImage=hongkongBG;
                subClock();
            }
        });
        dubaiLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subClockSlected=3;
                subClockTime=dubaiTV.getText().toString();
                subTextView=dubaiTV;
                placeTV.setText(getString(R.string.dubai));
                subClockImage=dubaiBG;
                subClock();

            }
        });
        londonLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subClockSlected=4;
                subTextView=londonTV;
                subClockTime=londonTV.getText().toString();
                placeTV.setText(getString(R.string.london));
                subClockImage=londonBG;
                subClock();
            }
        });
        newyorkLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subClockSlected=5;
                subTextView=newyorkTV;
                subClockTime=newyorkTV.getText().toString();
                placeTV.setText(getString(R.string.newyork));
                subClockImage=newyorkBG;
                subClock();
            }
        });
    }



    private void subClock(){
        // Index 0 hides the second clock; every caller sets subTextView before calling, so it is
        // non-null here.
        if(subClockSlected==0){
            otherClockTV.setVisibility(View.INVISIBLE);
        }else {
            otherClockTV.setVisibility(View.VISIBLE);
        }
        otherClockTV.setText(subTextView.getText().toString());
        // A white small dial maps to the white large dial; any other value, including 0 before a
        // zone method has run, maps to black.
        if (subClockImage==R.drawable.whitewatchbg){
            otherClockTV.setBackground(getResources().getDrawable(R.drawable.whitewatchbig));
        }else{
            otherClockTV.setBackground(getResources().getDrawable(R.drawable.blackwatchbig));
        }
    }
    private void smallZone() {
        try {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat outputFmt = new SimpleDateFormat("hh:mm");
            Date datetime = new Date();

            // Changes the default zone for the whole process, so every SimpleDateFormat built
            // afterwards without an explicit zone formats in UTC, including the ones below and the
            // AM/PM formatter in the refresh runnable.
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            Calendar cal = Calendar.getInstance(TimeZone.getDefault());
            datetime = cal.getTime();

            // hh yields 01–12, never 0, so the city methods receive hours 1 to 12 paired with the
            // AM/PM marker in dayType.
            utcHour = new SimpleDateFormat("hh");
            utcSMin = new SimpleDateFormat("mm");
            SimpleDateFormat sdf = new SimpleDateFormat("a");
            dayType= sdf.format(datetime);
            // parseInt drops the leading zero, and the padding below puts it back, so "07" becomes
            // 7 and then "07" again.
            int displayh = Integer.parseInt(String.valueOf(utcHour.format(datetime)));
            int displaym = Integer.parseInt(String.valueOf(utcSMin.format(datetime)));
            if(String.valueOf(displayh).length()==1){
                displayHour="0"+displayh;
            }else{
                displayHour= String.valueOf(displayh);
            }
            if(String.valueOf(displaym).length()==1){
                displayMinute="0"+displaym;
            }else{
                displayMinute= String.valueOf(displaym);
            }
            // dayType and the padded minute must be set before these calls, because the city
            // methods read those fields rather than their minute parameter.
            singaporeZone(displayh,displaym);
            dubaiZone(displayh,displaym);
            usaZone(displayh,displaym);
            ukZone(displayHour,displayMinute);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void currentZone(){
        // The Calendar instant does not depend on a zone; only the formatters below decide which
        // zone is shown.
        Calendar c = Calendar.getInstance();

        SimpleDateFormat hrMinFormat = new SimpleDateFormat("hh:mm");
        // An ID that TimeZone does not recognise falls back to GMT.
        hrMinFormat.setTimeZone(TimeZone.getTimeZone(getCurrentTimeZone));

        SimpleDateFormat amPmFormat = new SimpleDateFormat("a");
        SimpleDateFormat dayWeekFormat = new SimpleDateFormat("hh");

        dayWeekFormat.setTimeZone(TimeZone.getTimeZone(getCurrentTimeZone));
        amPmFormat.setTimeZone(TimeZone.getTimeZone(getCurrentTimeZone));

        String amPM = String.valueOf(amPmFormat.format(c.getTime()));
        int day = Integer.parseInt(dayWeekFormat.format(c.getTime()));

        // White dial from 6 AM up to 6 PM, black otherwise. In PM, 12 (noon) and 1–5 are white and
        // 6–11 black; in AM, 1–5 and 12 (midnight) are black and 6–11 white. For example, 7 PM
        // gives black and 9 AM gives white.
        if(amPM.equalsIgnoreCase("pm")){
            if(day==12){
                mainClockTV.setBackgroundResource(R.drawable.whitewatchbig);

            }else if (day<12&&day>=6){
                mainClockTV.setBackgroundResource(R.drawable.blackwatchbig);

            }else{
                mainClockTV.setBackgroundResource(R.drawable.whitewatchbig);
            }
        }else {
            if(day==12){
                mainClockTV.setBackgroundResource(R.drawable.whitewatchbig);
            }
            if(day<6||day==12){
                mainClockTV.setBackgroundResource(R.drawable.blackwatchbig);

            }else{
                mainClockTV.setBackgroundResource(R.drawable.whitewatchbig);
            }
        }
        mainClockTV.setText(hrMinFormat.format(c.getTime()));




    }
    /**
     * Singapore and Hong Kong are both UTC+8, so one computed value fills both. An input of 1–12
     * gives 9–20, and anything above 12 wraps, so UTC 8 PM gives 16, which shows as "04".
     */
    private void singaporeZone(int displayHour,int displayMinute) {
        int hours=displayHour + 8;
        singaporeTime=hours;
        String singapore="";
        if(singaporeTime>12){
            singaporeTime=singaporeTime-12;
            if(String.valueOf(singaporeTime).length()==1){
                singapore="0"+singaporeTime+":"+this.displayMinute;
                singaporeTV.setText(singapore);
                hongkongTV.setText(singapore);
            }else{
                singapore=singaporeTime+":"+this.displayMinute;
                singaporeTV.setText(singapore);
                hongkongTV.setText(singapore);
            }
            // Adding 8 crosses noon or midnight exactly when the hour wraps, so this branch flips
            // the half of day relative to UTC. Example: UTC 8 PM gives 4; (4<6) is true and
            // utcPastNoon is true, so the test is false and the dial is black for 4 AM.
            if((singaporeTime<6) != utcPastNoon(displayHour)){
                singaporeBG=R.drawable.whitewatchbg;
                hongkongBG=R.drawable.whitewatchbg;
                singaporeTV.setBackground(getResources().getDrawable(R.drawable.whitewatchbg));
                hongkongTV.setBackground(getResources().getDrawable(R.drawable.whitewatchbg));

            }else{
                singaporeBG=R.drawable.blackwatchbg;
                hongkongBG=R.drawable.blackwatchbg;
                singaporeTV.setBackground(getResources().getDrawable(R.drawable.blackwatchbg));
                hongkongTV.setBackground(getResources().getDrawable(R.drawable.blackwatchbg));
            }
        }else{
            if(String.valueOf(singaporeTime).length()==1){
                singapore="0"+singaporeTime+":"+this.displayMinute;
                singaporeTV.setText(singapore);
                hongkongTV.setText(singapore);
            }else{
                singapore=singaporeTime+":"+this.displayMinute;
                singaporeTV.setText(singapore);
                hongkongTV.setText(singapore);
            }
            // Without a wrap the half of day matches UTC: UTC 2 AM gives 10, both sides are false,
            // so the dial is white for 10 AM.
            if((singaporeTime<6) != utcPastNoon(displayHour)){
                singaporeBG=R.drawable.blackwatchbg;
                hongkongBG=R.drawable.blackwatchbg;
                singaporeTV.setBackground(getResources().getDrawable(R.drawable.blackwatchbg));
                hongkongTV.setBackground(getResources().getDrawable(R.drawable.blackwatchbg));
            }else{
                singaporeBG=R.drawable.whitewatchbg;
                hongkongBG=R.drawable.whitewatchbg;
                singaporeTV.setBackground(getResources().getDrawable(R.drawable.whitewatchbg));
                hongkongTV.setBackground(getResources().getDrawable(R.drawable.whitewatchbg));
            }
        }
        // The second set of views gets the same text but no background.
        singaporeTV2.setText(singapore);
        hongkongTV2.setText(singapore);
    }

    private void dubaiZone(int displayHour,int displayMinute) {
        Log.e(TAG, "usaZonedubaiZone: "+displayHour);
        // Dubai is UTC+4, so an input of 1–12 gives 5–16. For example, UTC 9 gives 13, which wraps
        // to 1 and shows as "01", and UTC 8 gives 12, which stays as it is and shows as "12".
        int hours = displayHour+4 ;
                // The shared scratch field now holds Dubai's hour.
                singaporeTime=hours;
        String dubai;
        if(singaporeTime > 12){
            singaporeTime=singaporeTime-12;
            if(String.valueOf(singaporeTime).length()==1){
                dubai="0"+singaporeTime+":"+this.displayMinute;
                dubaiTV.setText(dubai);
            }else{
                dubai=singaporeTime+":"+this.displayMinute;
                dubaiTV.setText(dubai);
            }
            // Same half-of-day rule as Singapore: UTC 9 PM gives 13, which wraps to 1; 1<6 and
            // past noon agree, so the dial is black for 1 AM.
            if((singaporeTime<6) != utcPastNoon(displayHour)){
                dubaiBG=R.drawable.whitewatchbg;
                dubaiTV.setBackground(getResources().getDrawable(R.drawable.whitewatchbg));

            }else{
                dubaiBG=R.drawable.blackwatchbg;
                dubaiTV.setBackground(getResources().getDrawable(R.drawable.blackwatchbg));
            }
        }else{
            if(String.valueOf(singaporeTime).length()==1){
                dubai="0"+singaporeTime+":"+this.displayMinute;
                dubaiTV.setText(dubai);
            }else{
                dubai=singaporeTime+":"+this.displayMinute;
                dubaiTV.setText(dubai);
            }
            // Unwrapped case: UTC 8 PM gives 12; 12<6 is false and past noon is true, so the dial
            // is black for midnight, while UTC 8 AM gives white for noon.
            if((singaporeTime<6) != utcPastNoon(displayHour)){
                dubaiBG=R.drawable.blackwatchbg;
                dubaiTV.setBackground(getResources().getDrawable(R.drawable.blackwatchbg));
            }else{
                dubaiBG=R.drawable.whitewatchbg;
                dubaiTV.setBackground(getResources().getDrawable(R.drawable.whitewatchbg));
            }
        }
        dubaiTV2.setText(dubai);

    }

    private void usaZone(int displayHour,int displayMinute) {
        String usa;
        // New York is behind UTC by the offset its zone rules give now, 5 hours or 4 in summer, on
        // a 12-hour dial. Hours up to the offset borrow 12, so UTC 3 with offset 5 gives 3+12−5 =
        // 10; otherwise the offset is simply subtracted, so UTC 12 gives 7.
        int off=-TimeZone.getTimeZone("America/New_York").getOffset(System.currentTimeMillis())/3600000;
        if(displayHour==0){ singaporeTime=displayHour;
        } else if(displayHour<=off){
            singaporeTime=displayHour+12-off;
        }else{
            singaporeTime=displayHour-off;
        }

        Log.e(TAG, ""+singaporeTime);
        if(singaporeTime > 12){
            singaporeTime=singaporeTime-12;
            if(String.valueOf(singaporeTime).length()==1){
                usa="0"+singaporeTime+":"+this.displayMinute;
                newyorkTV.setText(usa);
                if(singaporeTime>=6){
                    newyorkBG=R.drawable.whitewatchbg;
                    newyorkTV.setBackground(getResources().getDrawable(R.drawable.whitewatchbg));

                }else{
                    newyorkBG=R.drawable.blackwatchbg;
                    newyorkTV.setBackground(getResources().getDrawable(R.drawable.blackwatchbg));
                }
            }else{
                usa=singaporeTime+":"+this.displayMinute;
                newyorkTV.setText(usa);
                if(singaporeTime>=6){
                    newyorkBG=R.drawable.whitewatchbg;
                    newyorkTV.setBackground(getResources().getDrawable(R.drawable.whitewatchbg));
                }else{
                    newyorkBG=R.drawable.blackwatchbg;
                    newyorkTV.setBackground(getResources().getDrawable(R.drawable.blackwatchbg));
                }
            }
        }else{
            Log.e(TAG, "usaZone: "+singaporeTime);
            if(String.valueOf(singaporeTime).length()==1){
                usa="0"+singaporeTime+":"+this.displayMinute;
                newyorkTV.setText(usa);

            }else{
                usa=singaporeTime+":"+this.displayMinute;
                newyorkTV.setText(usa);
            }

            // Borrowing 12 crosses noon or midnight once more, flipping the half of day again.
            // Example: UTC 3 AM with offset 5 gives 10; 10<6 is false, past noon is false and
            // borrowed is true, so the test is true and the dial is black for 10 PM. UTC noon
            // gives 7; every term is false, so the dial is white for 7 AM.
            if((singaporeTime<6) != (utcPastNoon(displayHour) != (displayHour<=off))){
                newyorkBG=R.drawable.blackwatchbg;
                newyorkTV.setBackground(getResources().getDrawable(R.drawable.blackwatchbg));
            }else{
                newyorkBG=R.drawable.whitewatchbg;
                newyorkTV.setBackground(getResources().getDrawable(R.drawable.whitewatchbg));
            }
        }
        newyorkTV2.setText(usa);
    }

    /**
     * London shows the UTC time, moved on an hour while London keeps summer time. dayType comes
     * from the UTC "a" formatter, and the hour string is already zero-padded, so parseInt("07")
     * gives 7.
     */
    private void ukZone(String displayHour, String displayMnute) {
            // Local copy, so the summer-time shift can flip it without changing dayType.
            boolean am=dayType.equalsIgnoreCase("am");
            if(TimeZone.getTimeZone("Europe/London").inDaylightTime(new Date())){
                // %12 maps 12 to 0 first, so 12 becomes 1 and 11 becomes 12. Reaching 12 crosses
                // noon or midnight, hence the flip: UTC 11 AM shows 12 PM, and UTC 12 AM
                // (midnight) shows 1 AM.
                int h=Integer.parseInt(displayHour)%12+1;
                if(h==12) am=!am;
                displayHour=(h<10?"0":"")+h;
            }
            if(am){
                londonTV.setText(displayHour+":"+displayMnute);
                // Same day and night rule as the large clock: in AM, 12 and 1–5 are black and 6–11
                // white; the PM branch below mirrors it.
                if(Integer.parseInt(displayHour)<6||Integer.parseInt(displayHour)==12){
                    londonBG=R.drawable.blackwatchbg;
                    londonTV.setBackground(getResources().getDrawable(R.drawable.blackwatchbg));

                }else{
                    londonBG=R.drawable.whitewatchbg;
                    londonTV.setBackground(getResources().getDrawable(R.drawable.whitewatchbg));

                }

            }else{
                londonTV.setText(displayHour+":"+displayMnute);
                if(Integer.parseInt(displayHour)<6||Integer.parseInt(displayHour)==12){
                    londonBG=R.drawable.whitewatchbg;
                    londonTV.setBackground(getResources().getDrawable(R.drawable.whitewatchbg));
                }else{
                    londonBG=R.drawable.blackwatchbg;
                    londonTV.setBackground(getResources().getDrawable(R.drawable.blackwatchbg));
                }

            }

            londonTV2.setText(displayHour+":"+displayMnute);
    }

    /**
     * True from 1 PM to midnight UTC. With "hh", 12 AM is midnight and 12 PM is noon, so the
     * 12-hour value 12 belongs to the other half of the day than its AM/PM marker.
     */
    private boolean utcPastNoon(int hour) {
        return dayType.equalsIgnoreCase("pm") != (hour==12);
    }


    /**
     * Each resume posts a new runnable. The first refresh runs only after one delay, so the values
     * drawn in onCreate stand until then.
     */
    @Override
    protected void onResume() {
        //start handler as activity become visible

        handler.postDelayed( runnable = new Runnable() {
            public void run() {
                Date datetime = new Date();
                SimpleDateFormat outputFmt = new SimpleDateFormat("hh:mm");
                outputFmt.setTimeZone(TimeZone.getTimeZone("UTC"));

                SimpleDateFormat sdf = new SimpleDateFormat("a");

                // Reuses the UTC formatters built in smallZone; the AM/PM formatter just above has
                // no zone of its own and relies on the UTC default set there.
                int displayh = Integer.parseInt(String.valueOf(utcHour.format(datetime)));
                int displaym = Integer.parseInt(String.valueOf(utcSMin.format(datetime)));
                dayType=sdf.format(datetime);
                if(String.valueOf(displayh).length()==1){
                    displayHour="0"+displayh;
                }else{
                    displayHour= String.valueOf(displayh);
                }
                if(String.valueOf(displaym).length()==1){
                    displayMinute="0"+displaym;
                }else{
                    displayMinute= String.valueOf(displaym);
                }
                // Same order as smallZone: the padded fields and dayType are updated before the
                // city methods read them.
                currentZone();
                singaporeZone(displayh,displaym);
                dubaiZone(displayh,displaym);
                usaZone(displayh,displaym);
                ukZone(displayHour,displayMinute);
                if(subClockSlected!=0){
                    // Re-reads the selected city's freshly computed dial, so the second clock
                    // changes colour when its city crosses 6 AM or 6 PM; any index other than 1–4
                    // falls through to New York.
                    subClockImage=subClockSlected==1?singaporeBG:subClockSlected==2?hongkongBG:subClockSlected==3?dubaiBG:subClockSlected==4?londonBG:newyorkBG;
                    subClock();
                }



                // Reposts itself through the field, so onPause can cancel whichever pass is
                // pending.
                handler.postDelayed(runnable, delay);
            }
        }, delay);


        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The runnable reposts itself, so removing it by reference is what ends the loop.
        handler.removeCallbacks(runnable); //stop handler when activity not visible
    }
}
