// Stand-in for the Baidu search SDK (not served here): the suggestion search. It asks no server: a
// request answers its listener, on the main thread, with the typed text as one spot in the given
// city, in the region last named there (StandInPlaces gives its point), or that nothing was found
// when the text is empty.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        StandInPlaces.Place spot = StandInPlaces.spot(option.city, option.keyword);
        if (spot != null) {
            SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
            info.key = spot.name;
            info.city = option.city;
            info.district = spot.within == null || spot.within.name.equals(option.city) ? "" : spot.within.name;
            info.pt = spot.point;
            found.add(info);
        }
        final SuggestionResult result = new SuggestionResult(found);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetSuggestionResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
