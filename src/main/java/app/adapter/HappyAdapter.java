/*
 * Lists jokes as one TextView per row: item_happy is handed to ArrayAdapter without a text view
 * id, so the layout itself is the TextView that getView casts and fills with each joke's content.
 * Any message sent to refreshHandler runs notifyDataSetChanged on the looper of the thread that
 * built the adapter.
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

import com.lc.myapplication.bean.XiaoHBean;

import java.util.List;

/**
 * One row a joke; refreshHandler redraws the list after the data changed.
 */
public class HappyAdapter extends ArrayAdapter<XiaoHBean.Data> {
    public Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            HappyAdapter.this.notifyDataSetChanged();
        }
    };

    public HappyAdapter(Context context, List<XiaoHBean.Data> data) {
        super(context, R.layout.item_happy, data);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // super.getView reuses convertView or inflates item_happy and writes the item's toString
        // into it; the next line replaces that with content.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).content);
        return view;
    }
}
