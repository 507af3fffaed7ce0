// Stand-in for the Baidu map SDK (com.baidu.mapapi): only the members this app calls.
package com.baidu.mapapi.map;

/** Makes marker images. */
public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
