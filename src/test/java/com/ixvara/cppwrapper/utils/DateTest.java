/*
 * Checks that isInOneDay splits days at local midnight in the default time zone, which the test
 * sets and then restores.
 */
package com.ixvara.cppwrapper.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.TimeZone;

import org.junit.Test;

public class DateTest {

	@Test
	public void aDayEndsAtLocalMidnight() {
		TimeZone saved = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
		try {
			// 2026-12-13 00:00 in Shanghai is 2026-12-12 16:00 UTC.
			double midnight = 1797091200.0;
			// Seconds on either side of midnight fall on different days, while midnight + 86399 is
			// still the same day as midnight + 1.
			Date before = Date.dateWithSeconds(midnight - 1);
			Date after = Date.dateWithSeconds(midnight + 1);
			assertFalse(before.isInOneDay(after));
			assertTrue(after.isInOneDay(Date.dateWithSeconds(midnight + 86399)));
		} finally {
			TimeZone.setDefault(saved);
		}
	}
}
