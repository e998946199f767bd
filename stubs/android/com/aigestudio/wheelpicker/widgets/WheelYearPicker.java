/*
 * Stand-in for the WheelPicker library (com.aigestudio.wheelpicker), which no package registry
 * serves here. Own code written from the app's calls: a wheel of the years 1900 to 2100, set to
 * this year at first.
 */
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelYearPicker extends WheelPicker {

    private static final int FIRST_YEAR = 1900;
    private static final int LAST_YEAR = 2100;

    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<Integer> years = new ArrayList<>();
        for (int year = FIRST_YEAR; year <= LAST_YEAR; year++) {
            years.add(year);
        }
        setData(years);
        setSelectedYear(Calendar.getInstance().get(Calendar.YEAR));
    }

    public int getSelectedYear() {
        return FIRST_YEAR + getSelectedItemPosition();
    }

    public void setSelectedYear(int year) {
        setSelectedItemPosition(year - FIRST_YEAR);
    }

    /** The year under the indicator now. */
    public int getCurrentYear() {
        return FIRST_YEAR + getCurrentItemPosition();
    }
}
