/*
 * Exercises the in-memory place store. It covers new ids on store, the nearest match within a
 * radius by Location.distanceBetween, the empty Place returned when nothing matches, and removal.
 */
package com.ixvara.cppwrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalPlaceManagerWrapperTest {

	private static Place place(String name, double latitude, double longitude) {
		Location location = new Location("test");
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		Place place = new Place();
		place.setName(name);
		place.setLocation(location);
		return place;
	}

	@Test
	public void findsTheNearestStoredPlaceWithinTheRadius() {
		Place near = place("甲", 30.0, 100.0);
		// At latitude 30, 0.001° of longitude is about 96 m, so the two places are distinct points
		// close together.
		Place nearer = place("乙", 30.0, 100.001);
		LocalPlaceManagerWrapper.storePlace(near);
		LocalPlaceManagerWrapper.storePlace(nearer);
		assertNotEquals(0, near.getPlaceID());
		assertNotEquals(near.getPlaceID(), nearer.getPlaceID());

		// From 100.0009, nearer is about 10 m away and near about 87 m away; both are within 200
		// m, and the smaller distance wins.
		assertSame(nearer, LocalPlaceManagerWrapper.getCPlaceByLocation(30.0, 100.0009, 0, 200));
		// nearer is about 870 m from 100.01, which is beyond the 100 m radius, so the empty Place
		// comes back.
		Place none = LocalPlaceManagerWrapper.getCPlaceByLocation(30.0, 100.01, 0, 100);
		assertEquals(0, none.getPlaceID());
		assertEquals("", none.getName());

		LocalPlaceManagerWrapper.removeStoredPlace(nearer.getPlaceID());
		assertEquals(0, LocalPlaceManagerWrapper.getCPlaceByPlaceId(nearer.getPlaceID()).getPlaceID());
		// With nearer gone, near at about 87 m is the closest place within 200 m.
		assertSame(near, LocalPlaceManagerWrapper.getCPlaceByLocation(30.0, 100.0009, 0, 200));
	}
}
