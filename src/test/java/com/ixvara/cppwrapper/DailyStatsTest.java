/*
 * Checks that DailyStats reads a serialized PBDailyStats message and derives its key, distance and
 * descriptions from it. Also checks that unparsable bytes leave fields already set and return the
 * same object.
 */
package com.ixvara.cppwrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class DailyStatsTest {

	@Test
	public void readsADayFromItsMessage() {
		byte[] data = PBLedongli.PBDailyStats.newBuilder().setDay(86400.0).setCalories(380.0)
				.setSteps(10000).setPm25Suction(12.5).setActiveDistance(5300.0)
				.setRunningDistance(2000.0).setGoalSteps(8000).setWalkingDuration(1800.0)
				.setActiveDuration(2400.0).build().toByteArray();
		DailyStats stats = new DailyStats().initWithData(data);

		assertEquals(10000, stats.getSteps());
		assertEquals(12.5, stats.getPm2_5Suction(), 0.0);
		assertEquals(8000, stats.getGoalSteps());
		assertEquals(1800.0, stats.getWalkingDuration(), 0.0);
		assertEquals(86400.0, stats.getDay().seconds(), 0.0);
		// 86400.0 has the bit pattern 0x40F5180000000000, and reversing its byte order gives
		// 0x18F540.
		assertEquals(0x18F540L, stats.key());
		assertEquals(7140.0, stats.getStepsDistance(1.70), 1e-9);
		// 3.3 km matches the active distance minus the running distance, 5300 − 2000 m.
		assertEquals("步行 3.3 公里，跑步 2.0 公里", stats.stepsDescription());
		assertTrue(Arrays.asList("消耗了 3 碗米饭的热量", "≈ 3 个冰激凌", "减掉了 42 克肥肉", "≈ 1 份炸鸡加啤酒")
				.contains(stats.caloriesDescription()));
	}

	@Test
	public void brokenDataKeepsTheFields() {
		DailyStats stats = new DailyStats();
		stats.setSteps(5);
		// A lone 0xFF byte is not a valid message.
		assertSame(stats, stats.initWithData(new byte[] { (byte) 0xFF }));
		assertEquals(5, stats.getSteps());
	}
}
