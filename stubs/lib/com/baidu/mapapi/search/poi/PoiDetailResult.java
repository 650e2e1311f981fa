// Stand-in for the Baidu search SDK (not served here): the answer of a place detail search (the
// stand-in makes none).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
