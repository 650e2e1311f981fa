// Stand-in for the Baidu search SDK (not served here): receives the answers of a DistrictSearch.
package com.baidu.mapapi.search.district;

public interface OnGetDistricSearchResultListener {

    void onGetDistrictResult(DistrictResult result);
}
