// Stand-in for the Baidu location SDK (not served here): the listener that a LocationClient reports to.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
