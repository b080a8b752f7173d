/*
 * Resolves a readable place for each activity's recorded location, first from the local place
 * store and then, when that fails, by reverse geocoding through the Amap Geocoder.
 * setActivitiesWithPoi walks the activities: a stored place is looked up by ID, then by location,
 * and an activity's own named place may be stored and looked up again. When none of these gives a
 * named place, getPlaceFromAmap queues the activity key in the "XIAOBAI_SEARCH_POI" preferences
 * and startSearchPoi launches a GetAddressTask for one queued activity. getAddressNameList instead
 * returns up to ten candidate names to a handler. Everything runs on the shared singleton, and
 * initWithContext must run first to set context_ and coder.
 */
package com.ixvara.amap.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.os.AsyncTask;

import com.amap.api.search.geocoder.Geocoder;
import com.ixvara.cppwrapper.Activity;
import com.ixvara.cppwrapper.ActivityManagerWrapper;
import com.ixvara.cppwrapper.LocalPlaceManagerWrapper;
import com.ixvara.cppwrapper.Place;
import com.ixvara.cppwrapper.utils.Date;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AmapSearch
{
	public static String TAG= AmapSearch.class.getName();
	/**
	 * Preference key in "XIAOBAI_SP" under which both tasks save the locality of an activity that
	 * started today.
	 */
	public static String USER_INFO_LOCATIONSTR="USER_INFO_LOCATIONSTR";

	private static AmapSearch instance;
	private Context context_;
	private Geocoder coder;
	/**
	 * Shared by startSearchPoi and getAddressNameList; each overwrites it before starting its
	 * task.
	 */
	private Activity currentActivity;
	private GetAddressNameListTask getAddressNameListTask;
	private GetAddressTask getAddressTask;

	/**
	 * Lazily creates the single instance; the method lock keeps concurrent first calls from
	 * building two.
	 */
	public static synchronized AmapSearch getInstance() {
		if (instance == null) {
			instance = new AmapSearch();
		}

		return instance;
	}

	/**
	 * The geocoder is built only on the first call, so later calls replace the context but keep
	 * the first geocoder.
	 */
	public void initWithContext(Context context) {
		context_=context;
		if(coder==null)
		coder = new Geocoder(context_);	
		
	}

	/**
	 * Returns true whenever either argument is null, and otherwise compares with equals.
	 */
	public static boolean isSameString(String string1, String string2) {
		if ((string1 != null) && (string2 != null)) {
			return string1.equals(string2);
		} else {
			return true;
		}
	}
	
	/**
	 * Returns false only for a null list; a true result says nothing about whether any place was
	 * resolved.
	 */
	public boolean setActivitiesWithPoi(ArrayList<Activity> activities){
		 if(activities!=null){
		   for(int i=0;i<activities.size();i++){
			setActivityWithPoiActivity(activities.get(i));
		   }
		  return true;
		 }
		 return false;
	}
	
	/**
	 * Returns true whenever the activity has a place, even one without a location, since
	 * resolution may continue asynchronously.
	 */
	private boolean setActivityWithPoiActivity(Activity activity) {
		boolean sync_return_falg = false;
		if (activity != null&&activity.getPlace()!=null){
			sync_return_falg = true;
			if (activity.getPlace().getLocation()!=null) {
				if (activity.getPlace().getPlaceID()!=0) {
					Place poiPlace = LocalPlaceManagerWrapper
							.getCPlaceByPlaceId(activity.getPlace().getPlaceID());
					// A stored place counts only with a nonzero ID and a non-empty name; otherwise
					// the location search decides.
					if (poiPlace.getPlaceID() != 0&&!poiPlace.getName().equals("")) {
						activity.setPlace(poiPlace);
						ActivityManagerWrapper.storeActivity(activity);						
					} else {
						searchPOIbyLocation(activity);
					}
				} else {
					searchPOIbyLocation(activity);
				}
			}

		}
		return sync_return_falg;
	}
	
	private void searchPOIbyLocation(Activity activity){
		double latitude = activity.getPlace().getLocation().getLatitude();
		double longitude = activity.getPlace().getLocation().getLongitude();
		// Location time is in milliseconds and the store takes seconds, e.g. 1500 ms becomes 1.5.
		double locationDate = activity.getPlace().getLocation().getTime()/1000.0d;
		double radius = activity.getPlace().getLocation().getAccuracy();		
		Place poiPlace = LocalPlaceManagerWrapper
				.getCPlaceByLocation(latitude,longitude,locationDate,radius);
		if (poiPlace.getPlaceID() != 0&&!poiPlace.getName().equals("")) {
			activity.setPlace(poiPlace);
			ActivityManagerWrapper.storeActivity(activity);				
		} else if(!activity.getPlace().getName().equals("")){//云端没有数据。
			Place tempPlace=	activity.getPlace();	
			tempPlace.setUpdateDate(Date.now());
			if(LocalPlaceManagerWrapper.storePlace(tempPlace)){//获取云端POI数据
				poiPlace=LocalPlaceManagerWrapper
						.getCPlaceByLocation(latitude,longitude,locationDate,radius);
				if (poiPlace.getPlaceID() != 0&&!poiPlace.getName().equals("")){
					activity.setPlace(poiPlace);
					ActivityManagerWrapper.storeActivity(activity);					
				}else{//云端存储出现异常。
					LocalPlaceManagerWrapper.removeStoredPlace(poiPlace.getPlaceID());//清楚脏数据。
					getPlaceFromAmap(activity);
				}	
			}else{
				//云端存储失败
				getPlaceFromAmap(activity);
			}						
		}else {
			// Both branches do the same thing: drop the returned stored place and fall back to
			// geocoding.
			if(poiPlace.getName()!=null && poiPlace.getName().equals("")){//脏数据。
				LocalPlaceManagerWrapper.removeStoredPlace(poiPlace.getPlaceID());//清楚脏数据。
				getPlaceFromAmap(activity);
			}else{
				LocalPlaceManagerWrapper.removeStoredPlace(poiPlace.getPlaceID());//清楚脏数据。
				getPlaceFromAmap(activity);
			}
		}
	}


	/**
	 * Queues the activity and immediately tries to process the queue.
	 */
	public void getPlaceFromAmap(Activity activity){
		addSearchPOI(activity);
		startSearchPoi();
	}

	public void addSearchPOI(Activity activity) {
		SharedPreferences sPreferences = context_.getSharedPreferences("XIAOBAI_SEARCH_POI", context_.MODE_PRIVATE);
		SharedPreferences.Editor editor = sPreferences.edit();
		// The key is stored both as the preference name and as its value, e.g. key 42 becomes "42"
		// mapped to 42.
		editor.putLong("" + activity.key(), activity.key());
		editor.commit();
	}

	public void removeSearchPoi(Activity activity) {
		String keyString = "" + activity.key();
		removeSearchPoi(keyString);
	}

	public void removeSearchPoi(String keyString) {
		SharedPreferences sPreferences = context_.getSharedPreferences("XIAOBAI_SEARCH_POI", context_.MODE_PRIVATE);
		SharedPreferences.Editor editor = sPreferences.edit();
		editor.remove(keyString);
		editor.commit();
	}

	public Map<String, Long> getAllSearchPoi() {
		SharedPreferences sPreferences = context_.getSharedPreferences("XIAOBAI_SEARCH_POI", context_.MODE_PRIVATE);
		return (Map<String, Long>) sPreferences.getAll();
	}

	/**
	 * Removes by the entry value as a string, which matches the preference name because
	 * addSearchPOI writes the same number in both.
	 */
	public void removeAllSearchPoi() {
		Map<String, Long> allPoi = getAllSearchPoi();
		if (allPoi.size() > 0) {
			for (Map.Entry<String, Long> entry : allPoi.entrySet()) {
				removeSearchPoi(String.valueOf(entry.getValue()));
			}
		} else {
			return;
		}
	}
	
	public void startSearchPoi() {
		// Holds the singleton's lock while scanning the queue; entries whose activity cannot be
		// loaded are removed, and only the first loadable one gets a task, leaving the rest for a
		// later call.
		synchronized (instance) {
			Map<String, Long> allPoi = getAllSearchPoi();
			if (allPoi.size() >= 1) {
				for (Map.Entry<String, Long> entry : allPoi.entrySet()) {
					Long key=entry.getValue();
					try {
						// If the lookup throws, currentActivity is cleared so the entry is dropped
						// below.
						currentActivity= ActivityManagerWrapper.getActivityForKey(key);
					} catch (Exception e) {
						e.printStackTrace();
						currentActivity = null;
					}
					if (currentActivity != null) {
						getAddressTask = new GetAddressTask(currentActivity);
						getAddressTask.execute();
						break;
					} else {
						removeSearchPoi(entry.getKey());
					}
				}
			} else {
				return;
			}
		}
	}

	/**
	 * Always returns true; the outcome reaches the handler once the task finishes.
	 */
	public boolean getAddressNameList(Activity activity,
			SearchMapResponseHandler handler) {
		currentActivity = activity;
		getAddressNameListTask = new GetAddressNameListTask(handler,
				currentActivity);
		getAddressNameListTask.execute();
		return true;
	}

	private class GetAddressTask extends AsyncTask<Void, Void, Void> {
		private Activity activity_;
		private Place tempPlace;

		public GetAddressTask(Activity activity) {
			activity_ = activity;
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Writes this task's own tempPlace, which onPostExecute reads back.
			tempPlace = activity_.getPlace();
			double mLat = activity_.getPlace().getLocation().getLatitude();
			double mLon = activity_.getPlace().getLocation().getLongitude();
			// Coordinates both below 0.1, such as (0, 0), are treated as no location: the key is
			// dequeued and no lookup runs.
			if (mLat < 0.1 && mLon < 0.1) {
				removeSearchPoi(activity_);
			} else {
				try {
					// Only the first address of the first returned list is used.
					List<List<Address>> lists = coder.getFromLocation(mLat,mLon, 0, 1, 0, 500);
					if (lists != null && lists.size()!=0 ) {
						List<Address> address = lists.get(0);
						if (address != null && address.size() > 0) {
							Address addres=address.get(0);
							// Only an activity that started today updates the saved locality, so
							// older activities do not replace the user's current city.
							if (activity_.getStartTime().isInOneDay(Date.now())) {
								String locationStr=addres.getLocality();
								if(!locationStr.isEmpty())
								{
									SharedPreferences sPreferences=context_.getSharedPreferences("XIAOBAI_SP", context_.MODE_PRIVATE);
									SharedPreferences.Editor editor=sPreferences.edit();
									editor.putString(USER_INFO_LOCATIONSTR, locationStr);
									editor.commit();
								}
							}	
							// The new name is sub-locality plus feature name plus a fixed suffix.
							String addressName=addres.getSubLocality()+ addres.getFeatureName()+"附近";

							tempPlace.setName(addressName);
						} else {
							removeSearchPoi(activity_);
						}
					}
				} catch (Exception e) {}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Runs on the UI thread after doInBackground; the place is stored only when it has a
			// name, but the queue entry is removed either way.
			if(!tempPlace.getName().equals(""))
			{
				tempPlace.setUpdateDate(Date.now());
				LocalPlaceManagerWrapper.storePlace(tempPlace);
				activity_.setPlace(tempPlace);
				ActivityManagerWrapper.storeActivity(activity_);							
			}
			removeSearchPoi(activity_);
		}
	}

	private class GetAddressNameListTask extends
			AsyncTask<Void, Void, ArrayList<String>> {
		SearchMapResponseHandler smp;
		private Activity activity_;
		private boolean failed;

		public GetAddressNameListTask(SearchMapResponseHandler smp,
				Activity activity) {
			this.smp = smp;
			this.activity_ = activity;
		}

		@Override
		protected ArrayList<String> doInBackground(Void... params) {
			ArrayList<String> addressNameList = new ArrayList<String>();
			double mLat = activity_.getPlace().getLocation().getLatitude();
			double mLon = activity_.getPlace().getLocation().getLongitude();
			if (mLat < 0.1 && mLon < 0.1) {
				removeSearchPoi(activity_);
				addressNameList = null;
			} else {
				try {
					List<Address> address = coder
							.getFromLocation(mLat, mLon, 10);
					if (address != null && address.size() > 0) {
						for (int i = 0; i < address.size(); i++) {
							if (activity_.getStartTime().isInOneDay(
									Date.now())) {
								// The locality always comes from the first address and is
								// rewritten on each iteration while the activity started today.
								String locationStr = address.get(0)
										.getLocality();
								if (!locationStr.isEmpty()) {
									SharedPreferences sPreferences = context_
											.getSharedPreferences(
													"XIAOBAI_SP",
													context_.MODE_PRIVATE);
									SharedPreferences.Editor editor = sPreferences.edit();
									editor.putString(USER_INFO_LOCATIONSTR,
											locationStr);
									editor.commit();
								}
							}
							// Each candidate is that address's sub-locality joined with its
							// feature name.
							addressNameList.add(address.get(i).getSubLocality()
									+ address.get(i).getFeatureName());
						}
					} else {
						removeSearchPoi(activity_);
					}
				} catch (Exception e) {
					failed = true;
				}
			}
			return addressNameList;
		}

		@Override
		protected void onPostExecute(ArrayList<String> result) {
			// onFailure is called when the geocoder failed; otherwise onSuccess, including when
			// result is null or empty.
			removeSearchPoi(activity_);
			if (failed) {
				smp.onFailure();
			} else {
				smp.onSuccess(result);
			}
		}

	}



	/**
	 * Receives the list from GetAddressNameListTask in onSuccess, which may be null or empty, or a
	 * bare onFailure when geocoding threw.
	 */
	public interface SearchMapResponseHandler {

		public void onSuccess(Object as);

		public void onFailure();
	}
}
