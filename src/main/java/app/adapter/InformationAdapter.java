/*
 * Lists news items, each row with the title in tv_title and a source line in tv_source. New data
 * shows only after notifyDataSetChanged, which refreshHandler runs for any message it receives, on
 * the looper of the thread that built the adapter, so another thread can send it a message instead
 * of touching the adapter.
 */
package app.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.hnxdsk.app.lybisd.R;

import com.lc.myapplication.bean.InformationBean;

import java.util.List;

/**
 * One row a news item: its title, then its source and date; refreshHandler redraws the list
 * after the data changed.
 */
public class InformationAdapter extends ArrayAdapter<InformationBean.Data> {
    public Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            InformationAdapter.this.notifyDataSetChanged();
        }
    };

    public InformationAdapter(Context context, List<InformationBean.Data> data) {
        super(context, R.layout.item_information, R.id.tv_title, data);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The source line joins author and date with two spaces: author X and date D show as "X
        // D".
        InformationBean.Data item = getItem(position);
        ((TextView) view.findViewById(R.id.tv_title)).setText(item.title);
        ((TextView) view.findViewById(R.id.tv_source)).setText(item.author_name + "  " + item.date);
        return view;
    }
}
