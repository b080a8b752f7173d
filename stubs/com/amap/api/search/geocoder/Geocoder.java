/*
 * Stand-in for the map SDK's reverse geocoder, whose server can't be reached here. It answers from
 * the small table of named points below, nearest first, by distance.
 */
package com.amap.api.search.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Geocoder {
	// city, district, place name, latitude, longitude
	private static final Object[][] POINTS = {
		{ "北京市", "东城区", "天安门", 39.9087, 116.3975 },
		{ "北京市", "海淀区", "中关村", 39.9834, 116.3164 },
		{ "上海市", "黄浦区", "外滩", 31.2400, 121.4900 },
		{ "上海市", "浦东新区", "东方明珠", 31.2397, 121.4998 },
		{ "广州市", "海珠区", "广州塔", 23.1064, 113.3245 },
		{ "深圳市", "南山区", "深圳湾公园", 22.5080, 113.9500 },
	};

	public Geocoder(Context context) {
	}

	/**
	 * Up to maxResults addresses, nearest first.
	 */
	public List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
		return nearest(latitude, longitude, maxResults, Double.MAX_VALUE);
	}

	/**
	 * One list of up to count addresses within radius metres, nearest first. The stand-in has no use
	 * for page and kind.
	 */
	public List<List<Address>> getFromLocation(double latitude, double longitude, int page, int count,
			int kind, int radius) {
		List<List<Address>> lists = new ArrayList<List<Address>>();
		lists.add(nearest(latitude, longitude, count, radius));
		return lists;
	}

	private List<Address> nearest(double latitude, double longitude, int count, double radius) {
		List<Address> addresses = new ArrayList<Address>();
		List<Float> distances = new ArrayList<Float>();
		float[] distance = new float[1];
		for (Object[] point : POINTS) {
			Location.distanceBetween(latitude, longitude, (Double) point[3], (Double) point[4], distance);
			if (distance[0] > radius) {
				continue;
			}
			int at = 0;
			while (at < distances.size() && distances.get(at) <= distance[0]) {
				at++;
			}
			Address address = new Address(Locale.CHINA);
			address.setLocality((String) point[0]);
			address.setSubLocality((String) point[1]);
			address.setFeatureName((String) point[2]);
			address.setLatitude((Double) point[3]);
			address.setLongitude((Double) point[4]);
			addresses.add(at, address);
			distances.add(at, distance[0]);
		}
		return addresses.subList(0, Math.min(count, addresses.size()));
	}
}
