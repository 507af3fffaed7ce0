// Stand-in for the Baidu location SDK (com.baidu.location): only the members this app calls.
package com.baidu.location;

/**
 * One position fix. A failed fix has latitude and longitude 4.9E-324 (Double.MIN_VALUE) and
 * type TypeCriteriaException, as the SDK reports them; a set position is a GPS fix.
 */
public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeCacheLocation = 65;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    private final double latitude;
    private final double longitude;
    private final int locType;

    BDLocation(double latitude, double longitude, int locType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.locType = locType;
    }

    public int getLocType() {
        return locType;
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
