/*
 * Feeds a RecyclerView from a mixed list in which each element is either an AreaItem or an AdView
 * banner. getItemViewType picks the row kind from the element's class alone, onCreateViewHolder
 * makes either an inflated row or an empty full-width FrameLayout to match, and onBindViewHolder
 * either fills the row's four text views or moves the banner into the frame. The list is only read
 * here, so whoever owns it decides where the banners sit.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import java.util.List;

import altelix.app.realestate.R;
import common.AreaItem;

/**
 * The area list: an AreaItem is shown in a row of its own, and an AdView as it is.
 */
public final class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int AREA_ROW = 0;
    public static final int BANNER_ROW = 1;
    public final Context context;
    /**
     * A raw List of mixed elements; an element that is neither an AdView nor an AreaItem fails the
     * cast in onBindViewHolder.
     */
    public final List items;

    public RecyclerViewAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the element's class decides: an AdView at position 5 gives BANNER_ROW, anything
        // else gives AREA_ROW, and that view type then chooses the holder in onCreateViewHolder.
        return items.get(position) instanceof AdView ? BANNER_ROW : AREA_ROW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == BANNER_ROW) {
            // The frame starts empty and the banner is added at bind time, so a recycled frame can
            // host a different banner later.
            view = new FrameLayout(context);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.recycler_view_item, parent, false);
        }
        // ViewHolder is abstract, so an empty anonymous subclass is enough; no views are cached,
        // and the text views are looked up again on every bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof AdView) {
            // A banner moves into whichever holder shows its position now.
            AdView adView = (AdView) item;
            FrameLayout frame = (FrameLayout) holder.itemView;
            frame.removeAllViews();
            // A view can have only one parent, so the banner is detached from any frame it still
            // sits in, such as one now bound to another position, before addView.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            frame.addView(adView);
            return;
        }
        AreaItem row = (AreaItem) item;
        View view = holder.itemView;
        show(view, R.id.area_text, row.pyeong, context.getString(R.string.pyeong));
        show(view, R.id.square_meter_text, row.squareMeters, "m²");
        show(view, R.id.square_yard_text, row.squareYards, "yd²");
        show(view, R.id.square_feet_text, row.squareFeet, "ft²");
    }

    /** The value with its unit; the empty row of a search without matches stays blank. */
    private static void show(View row, int id, String value, String unit) {
        ((TextView) row.findViewById(id)).setText(value.isEmpty() ? "" : value + " " + unit);
    }
}
