/*
 * Builds a scrollable list of area conversion rows, with banner ads mixed in, inside a
 * RecyclerView. onCreateView inflates the layout, starts ad initialization, then fills the shared
 * items list. With no "PARAM" argument it holds a row for each value from 1 to 500; otherwise it
 * holds only the rows whose texts contain that argument. Banner AdViews are then inserted into the
 * same list at fixed spacing, the first banner starts loading, and the mixed list is handed to
 * RecyclerViewAdapter.
 */
package altelix.app.realestate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import adapter.RecyclerViewAdapter;
import app.compat.RunnableDispatcher;
import common.AdsInitListener;
import common.AreaItem;
import common.BannerAdListener;
import format.AreaFormat;

public class FirstFragment extends Fragment {
    public static final int START_INDEX = 0;
    public FrameLayout adContainer;
    /**
     * Raw list holding both AreaItem rows and AdView banners; the adapter receives this same
     * instance, so positions passed to loadBannerAt are adapter positions.
     */
    public final ArrayList items = new ArrayList();
    public AdView adView;
    public RecyclerView recyclerView;

    /**
     * Starts loading the banner at the given index with a BannerAdListener tied to this fragment
     * and that index. An index at or past the list end is ignored; an index holding a row instead
     * of a banner throws ClassCastException.
     */
    public final void loadBannerAt(int index) {
        if (index >= this.items.size()) {
            return;
        }
        Object item = this.items.get(index);
        if (!(item instanceof AdView)) {
            throw new ClassCastException("Expected item at index " + index + " to be a banner ad ad.");
        }
        AdView ad = (AdView) item;
        ad.setAdListener(new BannerAdListener(this, index));
        ad.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View return_view = inflater.inflate(R.layout.fragment_first, container, false);
        MobileAds.initialize(getActivity(), new AdsInitListener(this, 0));
        this.adContainer = (FrameLayout) return_view.findViewById(R.id.ad_view_container);
        // post queues the dispatcher to run later on the UI thread rather than inside
        // onCreateView.
        this.adContainer.post(new RunnableDispatcher(this, 13));
        this.recyclerView = (RecyclerView) return_view.findViewById(R.id.recycler_view);
        this.recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        this.recyclerView.setLayoutManager(linearLayoutManager);
        // A missing arguments bundle or a missing "PARAM" key gives null, which selects the
        // unfiltered list below.
        String editStr = getArguments() != null ? getArguments().getString("PARAM") : null;
        ArrayList list = this.items;
        // The list is a field that outlives the view, so without clearing it a recreated view
        // would append a second copy of rows and banners.
        list.clear();

        if (editStr == null || editStr.length() <= 0) {
            int i_area = 1;
            while (true) {
                if (i_area <= 500) {
                    try {
                        // Each row derives from the index times 3.305785. Rounding multiplies by
                        // 100, rounds and divides by 100, so index 1 shows 3.31.
                        double area_sq = i_area * 3.305785;
                        String formattedAreaStr = AreaFormat.formatArea(area_sq);
                        String areaStr = String.valueOf(i_area);
                        String squareMetersStr = AreaFormat.formatDecimal(Math.round(area_sq * Math.pow(10.0d, 2.0d)) / Math.pow(10.0d, 2.0d));
                        String puStr = AreaFormat.convertAreaText(formattedAreaStr);
                        // Second value for index 1: 3.305785 times 10.7639 is about 35.5831, shown
                        // as 35.58.
                        String siStr = String.valueOf(Math.round(area_sq * 10.7639 * Math.pow(10.0d, 2.0d)) / Math.pow(10.0d, 2.0d));
                        list.add(new AreaItem(areaStr, squareMetersStr, puStr, formattedAreaStr, siStr));
                        i_area++;
                    } catch (Exception e0) {
                        // Fall back to a shorter list and stop
                        for (int j = 1; j <= 60; j++) {
                            double area_sq2 = j * 3.305785;
                            String formattedAreaStr2 = AreaFormat.formatArea(area_sq2);
                            String areaStr2 = String.valueOf(j);
                            String squareMetersStr2 = AreaFormat.formatDecimal(Math.round(area_sq2 * Math.pow(10.0d, 2.0d)) / Math.pow(10.0d, 2.0d));
                            String puStr2 = AreaFormat.convertAreaText(formattedAreaStr2);
                            String siStr2 = String.valueOf(Math.round(area_sq2 * 10.7639 * Math.pow(10.0d, 2.0d)) / Math.pow(10.0d, 2.0d));
                            list.add(new AreaItem(areaStr2, squareMetersStr2, puStr2, formattedAreaStr2, siStr2));
                        }
                        break;
                    }
                } else {
                    break;
                }
            }
        } else {
            // Builds the same rows, but keeps a row only when the query is a substring of its
            // index, its rounded value, its converted text or its second value. The else-if chain
            // adds a row once even when several texts match.
            for (int i_area2 = 1; i_area2 <= 500; i_area2++) {
                double area_sq3 = i_area2 * 3.305785;
                String formattedAreaStr3 = AreaFormat.formatArea(area_sq3);
                String squareMetersStr3 = AreaFormat.formatDecimal(Math.round(area_sq3 * Math.pow(10.0d, 2.0d)) / Math.pow(10.0d, 2.0d));
                String puStr3 = AreaFormat.convertAreaText(formattedAreaStr3);
                String siStr3 = String.valueOf(Math.round(area_sq3 * 10.7639 * Math.pow(10.0d, 2.0d)) / Math.pow(10.0d, 2.0d));
                String s = String.valueOf(i_area2);
                // Example: query "12" keeps 12, 112 and 120 through 129, plus any row whose other
                // texts contain "12".
                if (s.contains(editStr)) {
                    String areaStr3 = String.valueOf(i_area2);
                    list.add(new AreaItem(areaStr3, squareMetersStr3, puStr3, formattedAreaStr3, siStr3));
                } else if (squareMetersStr3.contains(editStr)) {
                    String areaStr4 = String.valueOf(i_area2);
                    list.add(new AreaItem(areaStr4, squareMetersStr3, puStr3, formattedAreaStr3, siStr3));
                } else if (puStr3.contains(editStr)) {
                    String areaStr5 = String.valueOf(i_area2);
                    list.add(new AreaItem(areaStr5, squareMetersStr3, puStr3, formattedAreaStr3, siStr3));
                } else if (siStr3.contains(editStr)) {
                    String areaStr6 = String.valueOf(i_area2);
                    list.add(new AreaItem(areaStr6, squareMetersStr3, puStr3, formattedAreaStr3, siStr3));
                }
            }
            // A query that matches nothing leaves one blank row, so the list still has a row after
            // the banner.
            if (list.size() < 1) {
                list.add(new AreaItem("", "", "", "", ""));
            }
        }
        // Insert a banner ad every 101 rows
        for (int n_ads = 0; n_ads <= list.size(); n_ads = n_ads + 101) {
            AdView adView = new AdView(getActivity());
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
            list.add(n_ads, adView);
        }
        loadBannerAt(START_INDEX);
        RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(getActivity(), list);
        this.recyclerView.setAdapter(recyclerViewAdapter);
        return return_view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
