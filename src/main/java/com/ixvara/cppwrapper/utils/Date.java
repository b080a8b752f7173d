package com.ixvara.cppwrapper.utils;

import java.util.Calendar;

/**
 * A moment held as seconds since 1970.
 */
public class Date {
	private double seconds_;

	private Date(double seconds) {
		seconds_ = seconds;
	}

	public static Date now() {
		// Dividing by 1000.0 keeps milliseconds, e.g. 1500 ms gives 1.5 seconds.
		return new Date(System.currentTimeMillis() / 1000.0d);
	}

	public static Date dateWithSeconds(double seconds) {
		return new Date(seconds);
	}

	public double seconds() {
		return seconds_;
	}

	/**
	 * True when both fall on the same calendar day in the device's time zone.
	 */
	public boolean isInOneDay(Date date) {
		Calendar mine = calendar();
		Calendar other = date.calendar();
		return mine.get(Calendar.YEAR) == other.get(Calendar.YEAR)
				&& mine.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
	}

	private Calendar calendar() {
		Calendar calendar = Calendar.getInstance();
		// Floor rounds a negative fraction down: -0.0005 s gives -1 ms, not 0.
		calendar.setTimeInMillis((long) Math.floor(seconds_ * 1000.0d));
		return calendar;
	}
}
