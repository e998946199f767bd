/*
 * Stand-in for the country-picker library (com.ybs.countrypicker), which no package registry
 * serves here. Own code written from the app's calls: hears the country the user picked.
 */
package com.ybs.countrypicker;

public interface CountryPickerListener {

    /**
     * name: the country's English name; code: its ISO 3166 code ("IN"); dialCode: its calling code
     * ("+91"); flagDrawableResID: 0, as the flag is shown as an emoji instead of a drawable.
     */
    void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID);
}
