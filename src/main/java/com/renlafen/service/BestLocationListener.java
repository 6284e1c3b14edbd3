/*
 * A LocationListener that keeps the best fix it has been given so far. It decides by how much
 * newer the fix is, by its accuracy and by whether it comes from the same provider.
 */
package com.renlafen.service;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

public final class BestLocationListener implements LocationListener {
    /**
     * Starts null, so the first fix reported is always accepted.
     */
    private Location lastLocation = null;

    @Override
    public void onLocationChanged(Location newLocation) {
        Location oldLocation = lastLocation;

        boolean isBetter = true;

        if (oldLocation != null) {
            // Outside ±30 s, time alone decides: a newer fix wins and an older fix loses.
            double THIRTY_SECONDS = 30000d;
            long timedelta = newLocation.getTime() - oldLocation.getTime();
            boolean isSignificantlyNewer = timedelta > THIRTY_SECONDS;
            boolean isSignificantlyOlder = timedelta < -THIRTY_SECONDS;
            boolean isNewer = timedelta > 0;

            if (isSignificantlyNewer) {
                isBetter = true;
            } else if (isSignificantlyOlder) {
                isBetter = false;
            } else {
                // getAccuracy is a radius in metres, so a positive delta means the new fix is
                // worse. The int cast truncates, so a 0.5 m difference counts as equal. For
                // example, new 250 and old 40 gives 210, which is more than 200.
                int accuracyDelta = (int) (newLocation.getAccuracy() - oldLocation.getAccuracy());
                boolean isLessAccurate = accuracyDelta > 0;
                boolean isMoreAccurate = accuracyDelta < 0;
                boolean isSignificantlyLessAccurate = accuracyDelta > 200;

                String newProvider = newLocation.getProvider();
                String oldProvider = oldLocation.getProvider();
                boolean isSameProvider = false;
                // Two null providers count as the same provider.
                if (newProvider == null) {
                    isSameProvider = (oldProvider == null);
                } else {
                    isSameProvider = newProvider.equals(oldProvider);
                }

                // Within 30 s, a new fix is taken if it is more accurate, or newer and not less
                // accurate, or newer and at most 200 m worse from the same provider. For example,
                // 5 s newer, 150 m worse, and gps on both sides is accepted.
                isBetter = false;
                if (isMoreAccurate) {
                    isBetter = true;
                } else if (isNewer && !isLessAccurate) {
                    isBetter = true;
                } else if (isNewer && !isSignificantlyLessAccurate && isSameProvider) {
                    isBetter = true;
                }
            }
        }

        // 如果它更好
        if (isBetter) {
            lastLocation = newLocation;
        }

    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
