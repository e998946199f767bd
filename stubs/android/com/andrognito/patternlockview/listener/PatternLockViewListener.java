/*
 * Stand-in for the PatternLockView library (com.andrognito.patternlockview), which no package
 * registry serves here. Own code written from the app's calls: what a PatternLockView reports.
 */
package com.andrognito.patternlockview.listener;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public interface PatternLockViewListener {

    /** A new pattern is begun. */
    void onStarted();

    /** A dot was added to the pattern being drawn. */
    void onProgress(List<PatternLockView.Dot> progressPattern);

    /** The finger was lifted: the pattern is finished. */
    void onComplete(List<PatternLockView.Dot> pattern);

    /** The pattern was cleared. */
    void onCleared();
}
