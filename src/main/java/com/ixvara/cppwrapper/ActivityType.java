/*
 * Defines int codes naming activity kinds, plus one separate code for a body weight record.
 * Activity kinds fill the unbroken range 0 to 51, and a few negative codes sit outside it. These
 * are compile-time constants, so they are copied into every class that reads them, and changing a
 * value means rebuilding those classes.
 */
package com.ixvara.cppwrapper;

public class ActivityType {
	/**
	 * The negative codes -1 and -2 fall outside the 0 to 51 activity range, so a check for 0..51
	 * leaves them out.
	 */
	public final static int kActivityVeryFirst = -1;
	public final static int kActivityPauseLocation = -2;
	public final static int kActivityUnknown = 0;
	public final static int kActivityStayUnknown = 1;
	public final static int kActivityStaySlight = 2;
	public final static int kActivityStayMedium = 3;
	public final static int kActivityStayHeavy = 4;
	public final static int kActivityCommuteUnknown = 5;
	public final static int kActivityCommuteTransportation = 6;
	public final static int kActivityCommuteWalking = 7;
	public final static int kActivityCommuteRunning = 8;
	public final static int kActivityCommuteBicycling = 9;
	/**
	 * This code sits between the commute codes 5 to 9 and the stay codes 11 to 14, while other
	 * stay codes use 1 to 4, so no single range picks out one category.
	 */
	public final static int kActivityNoData = 10;
	public final static int kActivityStayWalking = 11;
	public final static int kActivityStayRunning = 12;
	public final static int kActivityStayBicycling = 13;
	public final static int kActivityStayTransportation = 14;
	public final static int kActivityCustom = 15;
	public final static int kActivityClimbStairs = 16;
	public final static int kActivitySwimming = 17;
	public final static int kActivityClimbMountain = 18;
	public final static int kActivityPingpong = 19;
	public final static int kActivityBadminton = 20;
	public final static int kActivityAerobics = 21;
	public final static int kActivityYoga = 22;
	public final static int kActivityBasketball = 23;
	public final static int kActivitySoccer = 24;	
	public final static int kActivityTennis = 25;
	public final static int kActivityDance = 26;
	public final static int kActivityRollerSkate = 27;
	public final static int kActivityCalisthenics = 28;
	public final static int kActivityJumpRope = 29;
	public final static int kActivityGolf = 30;
	public final static int kActivityVolleyball = 31;
	public final static int kActivityBaseball = 32;
	public final static int kActivitySquash = 33;
	public final static int kActivityBowling = 34;
	public final static int kActivityBoating = 35;
	public final static int kActivityBoxing = 36;	
	public final static int kActivityDart = 37;
	public final static int kActivityDive = 38;
	public final static int kActivitySki = 39;
	public final static int kActivityFencing = 40;
	public final static int kActivityRugby = 41;
	public final static int kActivityFrisbee = 42;
	public final static int kActivityCanoe = 43;
	public final static int kActivityCricket = 44;
	public final static int kActivityGateball = 45;
	public final static int kActivityCurling = 46;
	public final static int kActivitySnowboard = 47;
	public final static int kActivitySurf = 48;
	/**
	 * Codes 49 to 51 repeat walking, running and bicycling under separate values. A new kind
	 * should take 52 so that no code is reused.
	 */
	public final static int kActivityManualWalking = 49;
	public final static int kActivityManualRunning = 50;
	public final static int kActivityManualBicycling = 51;

	/**
	 * -10 leaves a gap after -1 and -2 and does not clash with any activity code.
	 */
	public final static int kBodyInfoWeight = -10;

}
