/*
 * Opens a text-input dialog for a city name when its view is clicked. The dialog uses the
 * WeatherFragment's context and gets a CityInputCallback that holds this listener.
 */
package com.lc.myapplication.fragment;

import android.view.View;

import app.dialog.EditTextDialog;

public class CityInputClickListener implements View.OnClickListener {
    public final WeatherFragment fragment;

    public CityInputClickListener(WeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A new dialog and callback are built on every click.
        EditTextDialog dialog = new EditTextDialog(
                fragment.getContext(),
                "输入城市名(如北京、上海)",
                "请输入城市名称",
                new CityInputCallback(this)
        );
        dialog.show();
    }
}
