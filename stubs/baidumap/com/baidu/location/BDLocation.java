// Stand-in for the Baidu location SDK (com.baidu.location): only the members this app calls.
package com.baidu.location;

/**
 * One position fix. A failed fix has latitude and longitude 4.9E-324 (Double.MIN_VALUE), as
 * the SDK reports them.
 */
public class BDLocation {

    private final double latitude;
    private final double longitude;

    BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy radius in metres; the set position is taken as exact. */
    public float getRadius() {
        return 0f;
    }

    /** Heading in degrees; the set position has none, so 0. */
    public float getDirection() {
        return 0f;
    }
}
