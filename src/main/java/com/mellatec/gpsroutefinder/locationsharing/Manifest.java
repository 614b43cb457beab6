/*
 * Holds this app's own permission name as a compile-time string constant.
 */
package com.mellatec.gpsroutefinder.locationsharing;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.mellatec.gpsroutefinder.locationsharing.permission.C2D_MESSAGE";
    }
}
