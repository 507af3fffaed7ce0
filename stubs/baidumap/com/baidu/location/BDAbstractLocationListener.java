// Stand-in for the Baidu location SDK (com.baidu.location): only the members this app calls.
package com.baidu.location;

/** Told of each position fix. */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
