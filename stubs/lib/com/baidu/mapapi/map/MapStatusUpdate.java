// Stand-in for the Baidu map SDK (not served here): a change of a map's status.
package com.baidu.mapapi.map;

public class MapStatusUpdate {

    MapStatusUpdate() {
    }
}
