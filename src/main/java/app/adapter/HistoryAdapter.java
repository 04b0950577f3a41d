/*
 * Lists date groups: each row puts the group's date in tv_date and the titles of its events, one
 * per line, in tv_title.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.hnxdsk.app.lybisd.R;

import com.lc.myapplication.bean.HistoryBean;

import java.util.List;

/**
 * One row a date, with the titles of that date's events below it.
 */
public class HistoryAdapter extends ArrayAdapter<HistoryBean> {

    public HistoryAdapter(Context context, List<HistoryBean> data) {
        super(context, R.layout.item_history, R.id.tv_date, data);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The adapter was built with tv_date as its text view, so super.getView first writes the
        // group's toString there; the setText below overwrites it.
        View view = super.getView(position, convertView, parent);
        HistoryBean group = getItem(position);
        StringBuilder titles = new StringBuilder();
        for (HistoryBean event : group.list) {
            // A newline goes in only before the second and later titles: titles a and b give
            // "a\nb", one title gives just it, and an empty list gives an empty text.
            titles.append(titles.length() > 0 ? "\n" : "").append(event.title);
        }
        ((TextView) view.findViewById(R.id.tv_date)).setText(group.date);
        ((TextView) view.findViewById(R.id.tv_title)).setText(titles.toString());
        return view;
    }
}
