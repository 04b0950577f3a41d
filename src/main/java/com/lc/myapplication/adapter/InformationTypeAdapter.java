/*
 * Shows a row of category names in a RecyclerView and highlights the selected one. A tap on a row
 * casts the Marker callback to InformationFragment.TypeClickListener to reach the owning fragment.
 * Through it, the tap sets the fragment adapter's selected index and asks the fragment to switch
 * its child page. setIndex stores the index and posts a message to the handler, whose
 * handleMessage redraws every row so the old and new selection both restyle.
 */
package com.lc.myapplication.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.Marker;

import cn.hnxdsk.app.lybisd.R;

import com.lc.myapplication.fragment.InformationFragment;

import java.util.List;

public class InformationTypeAdapter extends RecyclerView.Adapter<InformationTypeAdapter.TypeViewHolder> {
    public Context context;
    public List<String> data;
    public Marker itemClick;
    /**
     * Position of the highlighted row; it starts at 0, so the first category is selected before
     * any tap.
     */
    public int index;
    /**
     * The handler ignores the message contents and always calls notifyDataSetChanged, so the
     * redraw runs from its looper's queue rather than directly inside the caller.
     */
    public Handler handler=new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            InformationTypeAdapter.this.notifyDataSetChanged();
        }
    };


    public InformationTypeAdapter(Context context, List<String> data, Marker itemClick) {
        this.context = context;
        this.data = data;
        this.itemClick = itemClick;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final TypeViewHolder holder, final int position) {
        holder.nameText.setText(data.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast only succeeds when the Marker given to the constructor is a
                // TypeClickListener; any other Marker throws ClassCastException on the first tap.
                InformationFragment.TypeClickListener listener = (InformationFragment.TypeClickListener) InformationTypeAdapter.this.itemClick;
                listener.fragment.typeAdapter.setIndex(position);
                listener.fragment.changeFragment(position);
            }
        });
        // Both branches set colour and boldness because holders are recycled; a holder last bound
        // as the selected row must be reset when it shows another position.
        if (position == index) {
            holder.nameText.setTextColor(context.getResources().getColor(R.color.text_select));
            holder.nameText.getPaint().setFakeBoldText(true);
        } else {
            holder.nameText.setTextColor(context.getResources().getColor(R.color.text_unselect));
            holder.nameText.getPaint().setFakeBoldText(false);
        }
    }

    @NonNull
    @Override
    public TypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_information_type, null);
        return new TypeViewHolder(view);
    }


    public class TypeViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;

        public TypeViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Does not change data; it only posts message 1 so the handler redraws all rows.
     */
    public void setData() {
        handler.sendEmptyMessage(1);
    }


    public void setIndex(int index) {
        this.index = index;
        setData();
    }
}
