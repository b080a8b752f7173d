/*
 * Drives AmapSearch against the in-memory activity and place stores and the geocoder's table of
 * named points. Each test builds activities with helpers that also store them and calls search
 * methods. Where lookups run in the background, the test drains the paused executor and the main
 * looper. It then checks the resulting place names, the stored places, the pending POI set and
 * shared preferences.
 */
package com.ixvara.amap.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.location.Location;

import com.ixvara.MainApplication;
import com.ixvara.cppwrapper.Activity;
import com.ixvara.cppwrapper.ActivityManagerWrapper;
import com.ixvara.cppwrapper.LocalPlaceManagerWrapper;
import com.ixvara.cppwrapper.Place;
import com.ixvara.cppwrapper.utils.Date;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Runs through the app as Robolectric starts it from the manifest. The stores live for the whole
 * run, so each test keeps to its own start times and places.
 */
@RunWith(RobolectricTestRunner.class)
public class AmapSearchTest {
	private Application app;
	private AmapSearch search;
	private PausedExecutorService executor;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		search = AmapSearch.getInstance();
		// A paused executor holds any AsyncTask work until runTasks, so a test can check state
		// both before and after the lookups.
		executor = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(executor);
	}

	/**
	 * Background work runs first, and then the main looper is idled so results posted back to it
	 * are delivered; idling first would leave those posts queued.
	 */
	private void runTasks() {
		executor.runAll();
		ShadowLooper.idleMainLooper();
	}

	/**
	 * The activity's key comes from its start time, so each test uses its own start seconds to
	 * avoid replacing another test's activity.
	 */
	private static Activity activity(double startSeconds, Place place) {
		Activity activity = new Activity();
		activity.setStartTime(Date.dateWithSeconds(startSeconds));
		activity.setPlace(place);
		ActivityManagerWrapper.storeActivity(activity);
		return activity;
	}

	/**
	 * Builds an unstored place unless an id is given.
	 */
	private static Place place(long id, String name, double latitude, double longitude) {
		Location location = new Location("gps");
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setAccuracy(100);
		Place place = new Place();
		place.setPlaceID(id);
		place.setName(name);
		place.setLocation(location);
		return place;
	}

	@Test
	public void theAppReadiesTheSearch() {
		assertTrue(app instanceof MainApplication);
		assertEquals("com.ixvara", app.getPackageName());
		// Expects addSearchPOI to save the pending key under its decimal string, with 0 as the
		// default when it is absent.
		Activity activity = activity(1000, place(0, "", 35.0, 105.0));
		search.addSearchPOI(activity);
		assertEquals(activity.key(), app.getSharedPreferences("XIAOBAI_SEARCH_POI", Context.MODE_PRIVATE)
				.getLong("" + activity.key(), 0));
	}

	@Test
	public void knownPlacesAreFoundByIdThenByLocation() {
		Place office = place(0, "公司", 36.0, 106.0);
		Place home = place(0, "家", 37.0, 107.0);
		LocalPlaceManagerWrapper.storePlace(office);
		LocalPlaceManagerWrapper.storePlace(home);
		// atOffice carries office's id but lies far away at 38,108, so only an id lookup can match
		// it. atHome has id 0 and lies about 55 m north of home (0.0005° of latitude), so it can
		// only match by location.
		Activity atOffice = activity(2000, place(office.getPlaceID(), "", 38.0, 108.0));
		Activity atHome = activity(2001, place(0, "", 37.0005, 107.0));

		assertTrue(search.setActivitiesWithPoi(new ArrayList<Activity>(Arrays.asList(atOffice, atHome))));
		// Expects each activity's place to be replaced by the very object held in the store, and a
		// null list to give false.
		assertSame(office, ActivityManagerWrapper.getActivityForKey(atOffice.key()).getPlace());
		assertSame(home, ActivityManagerWrapper.getActivityForKey(atHome.key()).getPlace());
		assertFalse(search.setActivitiesWithPoi(null));
	}

	@Test
	public void anOwnNamedPlaceIsStoredAndReused() {
		// gym is named but has id 0. second lies about 33 m away (0.0003° of latitude), so it
		// should match gym once gym is stored with a new id, leaving nothing pending.
		Place gym = place(0, "健身房", 39.0, 109.0);
		Activity first = activity(3000, gym);
		Activity second = activity(3001, place(0, "", 39.0003, 109.0));

		search.setActivitiesWithPoi(new ArrayList<Activity>(Arrays.asList(first, second)));
		assertNotEquals(0, gym.getPlaceID());
		assertSame(gym, LocalPlaceManagerWrapper.getCPlaceByPlaceId(gym.getPlaceID()));
		assertSame(gym, second.getPlace());
		assertTrue(search.getAllSearchPoi().isEmpty());
	}

	@Test
	public void anUnknownPlaceIsNamedByTheGeocoder() {
		// The point is nearest the table's Tiananmen entry in Dongcheng. The expected name is the
		// district followed by the feature name, and the saved location string is the city.
		Activity activity = activity(Date.now().seconds(), place(0, "", 39.9090, 116.3980));

		search.setActivitiesWithPoi(new ArrayList<Activity>(Arrays.asList(activity)));
		assertEquals(1, search.getAllSearchPoi().size());
		runTasks();

		Place named = ActivityManagerWrapper.getActivityForKey(activity.key()).getPlace();
		assertEquals("东城区天安门附近", named.getName());
		assertSame(named, LocalPlaceManagerWrapper.getCPlaceByPlaceId(named.getPlaceID()));
		assertTrue(search.getAllSearchPoi().isEmpty());
		assertEquals("北京市", app.getSharedPreferences("XIAOBAI_SP", Context.MODE_PRIVATE)
				.getString(AmapSearch.USER_INFO_LOCATIONSTR, null));
	}

	@Test
	public void twoQueuedLookupsNameTheirOwnActivities() {
		Activity tower = activity(6000, place(0, "", 23.1066, 113.3245));
		Activity bay = activity(6001, place(0, "", 22.5082, 113.9500));
		// Both lookups are queued before either runs. Removing tower from the pending set in
		// between must not stop it being named, and each result must reach its own activity.
		search.getPlaceFromAmap(tower);
		search.removeSearchPoi(tower);
		search.getPlaceFromAmap(bay);
		runTasks();

		assertEquals("海珠区广州塔附近", tower.getPlace().getName());
		assertEquals("南山区深圳湾公园附近", bay.getPlace().getName());
	}

	@Test
	public void addressNamesComeNearestFirst() {
		Object[] result = new Object[2];
		// This point is about 20 m from the Bund entry and about 900 m from the Oriental Pearl
		// entry. That gives the nearest-first order, and all six table points are expected.
		search.getAddressNameList(activity(4000, place(0, "", 31.2401, 121.4902)), handler(result, 0));
		// No table point is near 0.01,0.01; assertNull then means onSuccess was called with null.
		search.getAddressNameList(activity(4001, place(0, "", 0.01, 0.01)), handler(result, 1));
		runTasks();

		ArrayList<?> names = (ArrayList<?>) result[0];
		assertEquals(6, names.size());
		assertEquals(Arrays.asList("黄浦区外滩", "浦东新区东方明珠"), names.subList(0, 2));
		assertNull(result[1]);
	}

	/**
	 * The slot is preset to a non-null marker, so null afterwards can only come from
	 * onSuccess(null); onFailure leaves the marker in place.
	 */
	private static AmapSearch.SearchMapResponseHandler handler(final Object[] result, final int at) {
		result[at] = "not called";
		return new AmapSearch.SearchMapResponseHandler() {
			public void onSuccess(Object as) {
				result[at] = as;
			}

			public void onFailure() {
			}
		};
	}

	@Test
	public void thePendingSetDropsWhatItCannotLoad() {
		// unknown is never put in ActivityManagerWrapper, so startSearchPoi is expected to drop
		// its key when the activity can't be loaded.
		Activity unknown = new Activity();
		unknown.setStartTime(Date.dateWithSeconds(5000));
		search.addSearchPOI(unknown);
		search.startSearchPoi();
		assertTrue(search.getAllSearchPoi().isEmpty());

		search.addSearchPOI(activity(5001, place(0, "", 40.0, 110.0)));
		search.addSearchPOI(activity(5002, place(0, "", 40.0, 110.0)));
		search.removeAllSearchPoi();
		assertTrue(search.getAllSearchPoi().isEmpty());
	}
}
