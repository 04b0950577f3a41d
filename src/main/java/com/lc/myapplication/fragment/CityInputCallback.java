/*
 * Wraps the CityInputClickListener handed to the city dialog, keeping only that final reference.
 */
package com.lc.myapplication.fragment;

import app.callback.InputCallback;

public class CityInputCallback implements InputCallback {
    public final CityInputClickListener clickListener;

    public CityInputCallback(CityInputClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
