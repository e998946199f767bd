/*
 * Drives the voyage planner end to end: the map screen gets a GoogleMap backed by proxies, both
 * ports are picked through the search screen, and the test checks the distance, the time and
 * arrival at 12 knots, the fuel and cost figures, and the reset. The engine helper answers map
 * calls by return type, and mapReady also hands proxies to the two descriptor factories before the
 * planner uses them. The expected duration, arrival, fuel and cost all follow from the distance
 * shown, 1172.86 NM.
 */
package brarivio.com.brarivio.tools;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import org.junit.Test;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.voyage_planner_module.SearchRouteActivty;
import brarivio.com.brarivio.activities.voyage_planner_module.VPMapsActivity;

import static org.junit.Assert.assertEquals;

/** J47: the voyage planner's route, distance, ETA and fuel estimate between two ports of the port list. */
public class VoyagePlannerTest extends ToolsTestCase {

    /** Google's map engine is not on this machine: a stand-in of its interfaces that draws nothing. */
    private static Object engine(Class<?> type) {
        // Calls are answered by return type: true for booleans, zero for the numeric types, an
        // empty string for strings, another proxy for an interface and null for anything else,
        // void included.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, m, args) -> {
            Class<?> r = m.getReturnType();
            // Identity backs equals and hashCode, so each proxy is equal only to itself.
            if (m.getName().equals("equals")) return self == args[0];
            if (m.getName().equals("hashCode")) return System.identityHashCode(self);
            if (r == boolean.class) return true;
            if (r == int.class || r == long.class || r == float.class || r == double.class) return m.getName().equals("toString") ? "" : 0;
            if (r == String.class) return "";
            // Interface results are proxies too, so a chain of calls on the map keeps getting
            // objects rather than null.
            return r.isInterface() ? engine(r) : null;
        });
    }

    private GoogleMap mapReady() throws Exception {
        for (Class<?> factory : new Class<?>[] {BitmapDescriptorFactory.class, CameraUpdateFactory.class}) {
            for (Method m : factory.getMethods()) {
                // Each one-argument method of the two factories that takes an interface gets a
                // proxy, so descriptor and camera calls from the planner find a delegate to call.
                if (m.getParameterCount() == 1 && m.getParameterTypes()[0].isInterface()) m.invoke(null, engine(m.getParameterTypes()[0]));
            }
        }
        return new GoogleMap((IGoogleMapDelegate) engine(IGoogleMapDelegate.class));
    }

    private void port(VPMapsActivity planner, int field, String typed, String name) {
        long t = SystemClock.uptimeMillis();
        // The field is opened with a raw ACTION_DOWN at (5, 5) instead of a click; the next line
        // expects that touch to start the search screen for a result.
        planner.findViewById(field).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        SearchRouteActivty search = nextForResult(planner, SearchRouteActivty.class);
        type(search, R.id.searchET, typed);
        // Search matches regardless of case here: pir finds Piraeus and ROTT finds Rotterdam as
        // the first row.
        assertEquals(name, rowText(row(search, R.id.recylerRV, 0), R.id.titleTV));
        clickIn(row(search, R.id.recylerRV, 0), R.id.itemLL);
        returnTo(planner, search);
        assertEquals(name, text(planner, field));
    }

    @Test
    public void routeDistanceEtaAndFuelBetweenTwoPorts() throws Exception {
        MainActivity home = openTab(R.id.voyageplanerRL);
        VPMapsActivity planner = next(home, VPMapsActivity.class);
        planner.onMapReady(mapReady());

        port(planner, R.id.fromET, "pir", "Piraeus");
        click(planner, R.id.calculateRL);
        // Calculating with only the departure port set asks for the destination.
        expectDialog(planner.getString(R.string.please_enter_to));
        dismissAwaited();
        port(planner, R.id.toET, "ROTT", "Rotterdam");
        click(planner, R.id.calculateRL);
        waitFor("the route", () -> !text(planner, R.id.totalTV).equals("No Route"));
        // The expected text has two spaces before NM.
        assertEquals("1172.86  NM", text(planner, R.id.totalTV));

        for (int knots = 0; knots < 12; knots++) click(planner, R.id.add_IMG);
        assertEquals("12", text(planner, R.id.countTV));
        // 1172.86 NM at 12 knots is 97.738 h: 96 h make 4 days, and the remaining 1.738 h is 1 h
        // 44 min 18 s.
        assertEquals("4 Days 1 Hours 44 Minutes 18 Seconds", text(planner, R.id.durationTV));
        ((TextView) planner.findViewById(R.id.dateTV)).setText("01-06-2024");
        // The date is written straight into the view; arrival is that day at 00:00 plus 4 days 1 h
        // 44 min, shown without seconds.
        assertEquals("05-06-2024 01:44", text(planner, R.id.arrivalDATETV));

        click(planner, R.id.bunkerDetailsRL);
        // fuel is the hours at sea times the hourly consumption: 97.74 h at 30 t a day
        type(planner, R.id.dailyConsET, "30");
        // 97.738 h × 30 t / 24 h = 122.173 t, shown rounded to two places.
        assertEquals("122.17", text(planner, R.id.totalFuelET));
        type(planner, R.id.BunkerCostET, "500");
        // 122.17 × 500 = 61085, whereas the unrounded 122.173 t would give 61086, so the cost
        // follows the two-place fuel figure.
        assertEquals("$ 61085", text(planner, R.id.totalVoyageET));

        click(planner, R.id.clearRL);
        assertEquals("No Route", text(planner, R.id.totalTV));
        // Clearing resets the distance to its No Route placeholder and empties the departure
        // field.
        assertEquals("", text(planner, R.id.fromET));
    }
}
