/*
 * Binds a list of servers to TV list rows. Each row shows a flag, country and city, a selected
 * mark when the server's name equals the active server name, streaming and P2P icons, and a signal
 * icon chosen from the load percentage. Each view holder looks up its views once when created, so
 * binding only sets values. Clicking a row passes that row's server to the listener given at
 * construction, and clicks are ignored when the listener is null.
 */
package com.melsalia.gooseandroid.tv;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsalia.gooseandroid.GooseApplication;
import com.melsalia.gooseandroid.R;
import com.melsalia.gooseandroid.api.Server;
import com.melsalia.gooseandroid.ui.util.UiUtils;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link Server}.
 */
public class MyServerRecyclerViewAdapter extends RecyclerView.Adapter<MyServerRecyclerViewAdapter.ViewHolder> {

    private final List<Server> mValues;
    private final ServerFragment.OnListFragmentInteractionListener mListener;
    /**
     * Compared by name with each bound server; when it is null, no row shows the selected mark.
     */
    private String activeServerName;

    public MyServerRecyclerViewAdapter(List<Server> items, String activeServerName, ServerFragment.OnListFragmentInteractionListener listener) {
        mValues = items;
        this.activeServerName = activeServerName;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_server_tv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The holder keeps the server it shows, so the click listener set on each bind reports the
        // current server even after the view is recycled.
        Server server = mValues.get(position);
        holder.server = server;
        holder.countryFlag.setImageDrawable(server.getCountryFlagDrawable());
        holder.country.setText(server.getCountryName());
        holder.city.setText(server.getCity());

        // The mark uses INVISIBLE rather than GONE, so it keeps its space and the rows stay
        // aligned; the feature icons below use GONE and collapse instead.
        if (activeServerName != null && server.getName().equals(activeServerName)) {
            holder.selected.setVisibility(View.VISIBLE);
        } else {
            holder.selected.setVisibility(View.INVISIBLE);
        }

        if (server.isStreaming()) {
            holder.streamingIcon.setVisibility(View.VISIBLE);
        } else {
            holder.streamingIcon.setVisibility(View.GONE);
        }

        if (server.isP2p()) {
            holder.p2pIcon.setVisibility(View.VISIBLE);
        } else {
            holder.p2pIcon.setVisibility(View.GONE);
        }

        double loadPercentage = server.getLoadPercentage();
        // Uses the application context, so the signal drawable lookup does not depend on this
        // row's view.
        Drawable drawableSignal = UiUtils.getDrawableSignal(GooseApplication.getContext(), loadPercentage);
        holder.signalIcon.setImageDrawable(drawableSignal);

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mListener is fixed when the adapter is built; if it was null at that point,
                // every click on these rows does nothing.
                if (null != mListener) {
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.
                    mListener.onListFragmentInteraction(holder.server);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final View mView;
        final ImageView selected;
        final ImageView countryFlag;
        final ImageView streamingIcon;
        final ImageView p2pIcon;
        final ImageView signalIcon;
        final TextView country;
        final TextView city;
        public Server server;

        ViewHolder(View view) {
            super(view);
            mView = view;
            selected = view.findViewById(R.id.selected);
            countryFlag = view.findViewById(R.id.country_flag);
            country = view.findViewById(R.id.server_location_country);
            city = view.findViewById(R.id.server_location_city);
            streamingIcon = view.findViewById(R.id.streaming_icon);
            p2pIcon = view.findViewById(R.id.p2p_icon);
            signalIcon = view.findViewById(R.id.signal_icon);
        }

        @Override
        public String toString() {
            // Reads the bound server, so it works only after onBindViewHolder has set one.
            return super.toString() + " '" + server.getName() + "'";
        }
    }
}
