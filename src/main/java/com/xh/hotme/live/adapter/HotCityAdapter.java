/*
 * RecyclerView adapter that shows HotCityBean entries as single text rows and reports a tapped
 * city to a ModelSwitchListener. setCities replaces the adapter's own list and triggers a full
 * rebind. Each bound row's click handler looks the city up by position and passes it on with
 * result code 2.
 */
package com.xh.hotme.live.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.hotme.R;
import com.xh.hotme.live.bean.HotCityBean;

import listener.ModelSwitchListener;

import java.util.ArrayList;
import java.util.List;

public class HotCityAdapter extends RecyclerView.Adapter<HotCityAdapter.CityViewHolder> {

    /**
     * Owned copy of the cities. setCities clears and refills it rather than keeping the caller's
     * list.
     */
    public final List<HotCityBean> cities = new ArrayList<>();

    public ModelSwitchListener listener;

    public void setListener(ModelSwitchListener listener) {
        this.listener = listener;
    }

    /**
     * The argument must be non-null, since ArrayList.addAll throws on null. An empty list leaves
     * the adapter with zero rows.
     */
    public void setCities(List<HotCityBean> cities) {
        this.cities.clear();
        this.cities.addAll(cities);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_hot_city, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CityViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.nameView.setText(cities.get(position).cityDisplayName);
        // The lambda captures the position at bind time. setCities rebinds every row through
        // notifyDataSetChanged, so positions stay in step with the list after a swap.
        holder.nameView.setOnClickListener(v -> onCityClick(position, v));
    }

    /**
     * Does nothing when no listener is set. Otherwise it sends code 2 with the HotCityBean at that
     * position.
     */
    public final void onCityClick(int position, View view) {
        HotCityBean selected = cities.get(position);
        if (listener != null) {
            listener.onResult(2, selected);
        }
    }

    @Override
    public int getItemCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single row type, so every row uses adapter_item_hot_city.
        return 0;
    }

    public class CityViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;

        public CityViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvHotCity);
        }
    }
}
