// Stand-in for the Baidu search SDK (not served here): the answer of a suggestion search: the
// suggestions, or RESULT_NOT_FOUND when there are none.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionResult extends SearchResult {

    public static class SuggestionInfo {
        public String key;
        public String city;
        public String district;
        public LatLng pt;
    }

    private final List<SuggestionInfo> allSuggestions = new ArrayList<>();

    SuggestionResult(List<SuggestionInfo> found) {
        allSuggestions.addAll(found);
        error = found.isEmpty() ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
    }

    public List<SuggestionInfo> getAllSuggestions() {
        return allSuggestions;
    }
}
