// Stand-in for the Baidu map SDK (com.baidu.mapapi): only the members this app calls.
package com.baidu.mapapi.map;

/** What is drawn on the map: a marker or a circle. */
public abstract class OverlayOptions {
}
