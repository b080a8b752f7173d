package com.ixvara.cppwrapper;

import com.ixvara.cppwrapper.utils.Date;

/**
 * A recorded activity: when it started and where.
 */
public class Activity {
	private Date startTime;
	private Place place;

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Place getPlace() {
		return place;
	}

	public void setPlace(Place place) {
		this.place = place;
	}

	/**
	 * Built from the start time as DailyStats.key() builds its key from the day.
	 */
	public long key() {
		// Equal start times give equal keys; a null start time throws here.
		return DailyStats.swapEndian(Double.doubleToLongBits(startTime.seconds()));
	}
}
