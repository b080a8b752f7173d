package com.ixvara.cppwrapper;

import android.location.Location;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's local place store, kept in memory. The getters return an empty Place (id 0, name "")
 * when nothing matches.
 */
public class LocalPlaceManagerWrapper {
	private static final Map<Long, Place> places = new LinkedHashMap<Long, Place>();
	private static long lastPlaceID = 0;

	/**
	 * Keeps the place, giving it a new id when it has none.
	 */
	public static synchronized boolean storePlace(Place place) {
		// Ids start at 1 and count up, so a stored place never keeps 0.
		if (place.getPlaceID() == 0) {
			place.setPlaceID(++lastPlaceID);
		}
		places.put(place.getPlaceID(), place);
		return true;
	}

	public static synchronized Place getCPlaceByPlaceId(long placeID) {
		Place place = places.get(placeID);
		// Each miss gives a new empty Place, never a shared one.
		return place != null ? place : new Place();
	}

	/**
	 * The stored place nearest to the point within radius metres.
	 */
	public static synchronized Place getCPlaceByLocation(double latitude, double longitude,
			double date, double radius) {
		Place nearest = new Place();
		float[] distance = new float[1];
		// Starting at radius leaves places farther than radius unpicked.
		double nearestDistance = radius;
		for (Place place : places.values()) {
			Location.distanceBetween(latitude, longitude, place.getLocation().getLatitude(),
					place.getLocation().getLongitude(), distance);
			// A place exactly at radius counts; on equal distance the later stored wins.
			if (distance[0] <= nearestDistance) {
				nearestDistance = distance[0];
				nearest = place;
			}
		}
		return nearest;
	}

	public static synchronized void removeStoredPlace(long placeID) {
		places.remove(placeID);
	}
}
