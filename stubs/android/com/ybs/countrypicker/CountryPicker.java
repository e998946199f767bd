/*
 * Stand-in for the country-picker library (com.ybs.countrypicker), which no package registry
 * serves here. Own code written from the app's calls: a dialog listing the countries (flag, name
 * and calling code, by name) with a search box over names, codes and calling codes (names that
 * begin with the search first); a tap hands the country to the listener. Names come from the
 * platform's locale data; the calling codes are the ITU ones.
 */
package com.ybs.countrypicker;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CountryPicker extends DialogFragment {

    private static final String CALLING_CODES = "AF93 AL355 DZ213 AS1684 AD376 AO244 AI1264 AQ672 AG1268 AR54 "
            + "AM374 AW297 AU61 AT43 AZ994 BS1242 BH973 BD880 BB1246 BY375 BE32 BZ501 BJ229 BM1441 BT975 "
            + "BO591 BA387 BW267 BR55 IO246 VG1284 BN673 BG359 BF226 BI257 KH855 CM237 CA1 CV238 KY1345 "
            + "CF236 TD235 CL56 CN86 CX61 CC61 CO57 KM269 CK682 CR506 HR385 CU53 CW599 CY357 CZ420 CD243 "
            + "DK45 DJ253 DM1767 DO1809 TL670 EC593 EG20 SV503 GQ240 ER291 EE372 ET251 FK500 FO298 FJ679 "
            + "FI358 FR33 GF594 PF689 GA241 GM220 GE995 DE49 GH233 GI350 GR30 GL299 GD1473 GP590 GU1671 "
            + "GT502 GG44 GN224 GW245 GY592 HT509 HN504 HK852 HU36 IS354 IN91 ID62 IR98 IQ964 IE353 IM44 "
            + "IL972 IT39 CI225 JM1876 JP81 JE44 JO962 KZ7 KE254 KI686 XK383 KW965 KG996 LA856 LV371 "
            + "LB961 LS266 LR231 LY218 LI423 LT370 LU352 MO853 MK389 MG261 MW265 MY60 MV960 ML223 MT356 "
            + "MH692 MQ596 MR222 MU230 YT262 MX52 FM691 MD373 MC377 MN976 ME382 MS1664 MA212 MZ258 MM95 "
            + "NA264 NR674 NP977 NL31 NC687 NZ64 NI505 NE227 NG234 NU683 NF672 KP850 MP1670 NO47 OM968 "
            + "PK92 PW680 PS970 PA507 PG675 PY595 PE51 PH63 PN64 PL48 PT351 PR1787 QA974 CG242 RE262 "
            + "RO40 RU7 RW250 BL590 SH290 KN1869 LC1758 MF590 PM508 VC1784 WS685 SM378 ST239 SA966 "
            + "SN221 RS381 SC248 SL232 SG65 SX1721 SK421 SI386 SB677 SO252 ZA27 KR82 SS211 ES34 LK94 "
            + "SD249 SR597 SJ47 SZ268 SE46 CH41 SY963 TW886 TJ992 TZ255 TH66 TG228 TK690 TO676 TT1868 "
            + "TN216 TR90 TM993 TC1649 TV688 VI1340 UG256 UA380 AE971 GB44 US1 UY598 UZ998 VU678 VA379 "
            + "VE58 VN84 WF681 EH212 YE967 ZM260 ZW263";

    private static final class Country {
        final String code;
        final String name;
        final String dialCode;

        Country(String code, String name, String dialCode) {
            this.code = code;
            this.name = name;
            this.dialCode = dialCode;
        }

        @Override
        public String toString() {
            // Rows show the flag as a pair of regional-indicator emoji, where the library shows a
            // flag image beside the name.
            String flag = new String(Character.toChars(0x1F1E6 + code.charAt(0) - 'A'))
                    + new String(Character.toChars(0x1F1E6 + code.charAt(1) - 'A'));
            return flag + "  " + name + " (" + dialCode + ")";
        }
    }

    private CountryPickerListener listener;

    public static CountryPicker newInstance(String dialogTitle) {
        CountryPicker picker = new CountryPicker();
        Bundle arguments = new Bundle();
        arguments.putString("dialogTitle", dialogTitle);
        picker.setArguments(arguments);
        return picker;
    }

    public void setListener(CountryPickerListener listener) {
        this.listener = listener;
    }

    private static List<Country> countries() {
        List<Country> result = new ArrayList<>();
        for (String entry : CALLING_CODES.split(" ")) {
            String code = entry.substring(0, 2);
            String name = new Locale("", code).getDisplayCountry(Locale.ENGLISH);
            result.add(new Country(code, name, "+" + entry.substring(2)));
        }
        Collections.sort(result, new Comparator<Country>() {
            @Override
            public int compare(Country a, Country b) {
                return a.name.compareToIgnoreCase(b.name);
            }
        });
        return result;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            String title = getArguments() == null ? null : getArguments().getString("dialogTitle");
            if (title == null) {
                getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            } else {
                getDialog().setTitle(title);
            }
        }
        final List<Country> all = countries();
        final List<Country> shown = new ArrayList<>(all);
        final ArrayAdapter<Country> adapter = new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_list_item_1, shown);

        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        EditText search = new EditText(requireContext());
        search.setHint("Search");
        search.setSingleLine(true);
        root.addView(search);
        ListView listView = new ListView(requireContext());
        listView.setAdapter(adapter);
        int height = (int) (400 * getResources().getDisplayMetrics().density);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString().trim().toLowerCase(Locale.US);
                shown.clear();
                List<Country> others = new ArrayList<>();
                for (Country country : all) {
                    String name = country.name.toLowerCase(Locale.US);
                    if (name.startsWith(query) || country.code.equalsIgnoreCase(query)) {
                        shown.add(country);
                    } else if (name.contains(query) || country.dialCode.contains(query)) {
                        others.add(country);
                    }
                }
                shown.addAll(others);
                adapter.notifyDataSetChanged();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Country country = shown.get(position);
                if (listener != null) {
                    // Passes 0 as the flag drawable, unlike the library, which hands over the
                    // resource ID of the country's flag image.
                    listener.onSelectCountry(country.name, country.code, country.dialCode, 0);
                }
            }
        });
        return root;
    }
}
