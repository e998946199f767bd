/*
 * Stand-in for the PatternLockView library (com.andrognito.patternlockview), which no package
 * registry serves here. Own code written from the app's calls: turns a pattern into text.
 */
package com.andrognito.patternlockview.utils;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public final class PatternLockUtils {

    private PatternLockUtils() {
    }

    /** One digit per dot, in the order drawn: row * dot count + column (0 to 8 on a 3 x 3 grid). */
    public static String patternToString(PatternLockView patternLockView, List<PatternLockView.Dot> pattern) {
        StringBuilder result = new StringBuilder();
        if (pattern != null) {
            for (PatternLockView.Dot dot : pattern) {
                result.append(dot.getRow() * patternLockView.getDotCount() + dot.getColumn());
            }
        }
        return result.toString();
    }
}
