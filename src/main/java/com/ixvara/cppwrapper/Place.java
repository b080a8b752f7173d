package com.ixvara.cppwrapper;

import android.location.Location;

import com.ixvara.cppwrapper.utils.Date;

/**
 * A named place. An id of 0 means it isn't stored; an unnamed place has the name "".
 */
public class Place {
	/**
	 * 0 until storePlace gives an id.
	 */
	private long placeID;
	private String name = "";
	/**
	 * Stored places need one: getCPlaceByLocation reads it for every stored place.
	 */
	private Location location;
	private Date updateDate;

	public long getPlaceID() {
		return placeID;
	}

	public void setPlaceID(long placeID) {
		this.placeID = placeID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}
}
