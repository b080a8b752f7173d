/*
 * Holds one day's activity totals and goals, filled in one step by initWithData from serialized
 * protobuf bytes or field by field through setters. Beyond storage, it derives a 64-bit key from
 * the day, an estimated step distance from a height, and two Chinese display strings built from
 * the stored distances and calories. day stays null until initWithData or setDay runs, and key()
 * reads it, so one of those must come first.
 */
package com.ixvara.cppwrapper;

import com.google.protobuf.InvalidProtocolBufferException;
import com.ixvara.cppwrapper.utils.Date;

import java.text.DecimalFormat;
import java.util.Random;

public class DailyStats {
	private double calories;
	private int steps;
	private int activeValue;
	private double pm2_5Suction;
	private double walkingCalories;
	private double walkingDistance;
	private double walkingDuration;
	private double runningCalories;
	private double runningDistance;
	private double runningDuration;
	private double cyclingCalories;
	private double cyclingDistance;
	private double cyclingDuration;
    private double activeDistance;
	private double activeDuration;
	
	private int goalCalories;
	private int goalSteps;
	
	private Date day;
	
	public int getWalkingSteps() {
        return walkingSteps;
    }

    public void setWalkingSteps(int walkingSteps) {
        this.walkingSteps = walkingSteps;
    }

    public int getRunningSteps() {
        return runningSteps;
    }

    public void setRunningSteps(int runningSteps) {
        this.runningSteps = runningSteps;
    }

    public double getActiveDistance() {
        return activeDistance;
    }

    public void setActiveDistance(double activeDistance) {
        this.activeDistance = activeDistance;
    }

    public double getActiveDuration() {
        return activeDuration;
    }

    public void setActiveDuration(double activeDuration) {
        this.activeDuration = activeDuration;
    }

    private int walkingSteps;
	private int runningSteps;
	
	public double getCalories() {
		return calories;
	}

	public void setCalories(double calories) {
		this.calories = calories;
	}

	public int getSteps() {
		return steps;
	}

	public void setSteps(int steps) {
		this.steps = steps;
	}

	public int getActiveValue() {
		return activeValue;
	}

	public void setActiveValue(int activeValue) {
		this.activeValue = activeValue;
	}

	public double getPm2_5Suction() {
		return pm2_5Suction;
	}

	public void setPm2_5Suction(double pm2_5Suction) {
		this.pm2_5Suction = pm2_5Suction;
	}

	public double getWalkingCalories() {
		return walkingCalories;
	}

	public void setWalkingCalories(double walkingCalories) {
		this.walkingCalories = walkingCalories;
	}

	public double getWalkingDistance() {
		return walkingDistance;
	}

	public void setWalkingDistance(double walkingDistance) {
		this.walkingDistance = walkingDistance;
	}

	public double getWalkingDuration() {
		return walkingDuration;
	}

	public void setWalkingDuration(double walkingDuration) {
		this.walkingDuration = walkingDuration;
	}

	public double getRunningCalories() {
		return runningCalories;
	}

	public void setRunningCalories(double runningCalories) {
		this.runningCalories = runningCalories;
	}

	public double getRunningDistance() {
		return runningDistance;
	}

	public void setRunningDistance(double runningDistance) {
		this.runningDistance = runningDistance;
	}

	public double getRunningDuration() {
		return runningDuration;
	}

	public void setRunningDuration(double runningDuration) {
		this.runningDuration = runningDuration;
	}

	public double getCyclingCalories() {
		return cyclingCalories;
	}

	public void setCyclingCalories(double cyclingCalories) {
		this.cyclingCalories = cyclingCalories;
	}

	public double getCyclingDistance() {
		return cyclingDistance;
	}

	public void setCyclingDistance(double cyclingDistance) {
		this.cyclingDistance = cyclingDistance;
	}

	public double getCyclingDuration() {
		return cyclingDuration;
	}

	public void setCyclingDuration(double cyclingDuration) {
		this.cyclingDuration = cyclingDuration;
	}

	public int getGoalCalories() {
		return goalCalories;
	}

	public void setGoalCalories(int goalCalories) {
		this.goalCalories = goalCalories;
	}

	public int getGoalSteps() {
		return goalSteps;
	}

	public void setGoalSteps(int goalSteps) {
		this.goalSteps = goalSteps;
	}

	public Date getDay() {
		return day;
	}

	public void setDay(Date day) {
		this.day = day;
	}

	/**
	 * Parses the bytes as PBDailyStats, copies every listed field over this object's values, and
	 * returns this for chaining. parseFrom throws before any field is assigned, so on bad bytes
	 * the stack trace is printed and the object comes back with its earlier values intact rather
	 * than half updated.
	 */
	public DailyStats initWithData(byte[] data) {
		PBLedongli.PBDailyStats pbDailyStats;
		try {
			pbDailyStats = PBLedongli.PBDailyStats.parseFrom(data);
			calories = pbDailyStats.getCalories();
			steps = pbDailyStats.getSteps();
			activeValue = pbDailyStats.getActiveValue();
			pm2_5Suction = pbDailyStats.getPm25Suction();
			walkingCalories = pbDailyStats.getWalkingCalories();
			walkingDistance = pbDailyStats.getWalkingDistance();
			walkingDuration = pbDailyStats.getWalkingDuration();
			runningCalories = pbDailyStats.getRunningCalories();
			runningDistance = pbDailyStats.getRunningDistance();
			runningDuration = pbDailyStats.getRunningDuration();
			cyclingCalories = pbDailyStats.getCyclingCalories();
			cyclingDistance = pbDailyStats.getCyclingDistance();
			cyclingDuration = pbDailyStats.getCyclingDuration();
			activeDistance = pbDailyStats.getActiveDistance();
			activeDuration = pbDailyStats.getActiveDuration();
			goalCalories = pbDailyStats.getGoalCalories();
			goalSteps = pbDailyStats.getGoalSteps();
			runningSteps = pbDailyStats.getRunningSteps();
			walkingSteps = pbDailyStats.getWalkingSteps();
			day = Date.dateWithSeconds(pbDailyStats.getDay());
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
		}
		return this;
	}
	
	// Reverses the byte order of a 64-bit value
	public static long swapEndian(long x)
	{
	  // Each byte is masked before shifting so that no other byte moves with it. The right shifts
	  // are unsigned so the top byte does not drag sign bits along. For example,
	  // 0x0102030405060708L becomes 0x0807060504030201L.
	  return ((x & 0x00000000000000FFL)  << 56) |
	         ((x & 0x000000000000FF00L)  << 40) |
	         ((x & 0x0000000000FF0000L)  << 24) |
	         ((x & 0x00000000FF000000L)  << 8)  |
	         ((x & 0x000000FF00000000L)  >>> 8)  |
	         ((x & 0x0000FF0000000000L)  >>> 24) |
	         ((x & 0x00FF000000000000L)  >>> 40) |
	         ((x & 0xFF00000000000000L)  >>> 56) ;
	}
	
	/**
	 * Turns day.seconds() into its IEEE 754 bit pattern and reverses the bytes. For a day value of
	 * 1.0, the bits 0x3FF0000000000000 become 0x000000000000F03F, which is 61503. Throws
	 * NullPointerException while day is null.
	 */
	public long key() {
		return swapEndian(Double.doubleToLongBits(day.seconds()));
	}

	/**
	 * Estimates distance as 0.42 of height per step, in whatever unit height uses, and ignores the
	 * stored distance fields. Height 170 and 1000 steps give 0.42 * 170 * 1000 = 71400.
	 */
	public double getStepsDistance(double height){
		return 0.42 * height * steps;
	}
	

	public String stepsDescription(){
		// Walking distance is taken as activeDistance minus runningDistance. Both are divided by
		// 1000 and labelled in kilometres, so active 3500 and running 1200 give "步行 2.3 公里，跑步 1.2
		// 公里". The walking figure goes negative if runningDistance exceeds activeDistance.
		double distance  = (activeDistance - runningDistance)/1000.0;
		DecimalFormat df = new DecimalFormat();
		String style = "0.0";
		df.applyPattern(style);
		String description =  "步行 " + df.format(distance) + " 公里，跑步 " 
				+ df.format(runningDistance/1000.0) 
				+ " 公里";
		return description;
	}
	
	public String caloriesDescription(){
		String description;
		Random r = new Random();
		// nextInt() can be negative, so the remainder ranges from -5 to 5. Only 0, 1 and 2 reach
		// the explicit cases, and every other value falls to default, so repeated calls on the
		// same object can return different text.
		int index = r.nextInt() % 6;
		switch (index) {
		case 0: {
			double bowl = calories / 116.0;
			DecimalFormat df = new DecimalFormat();
			String style = "0";
			// Below one unit the pattern switches from "0" to "0.0" so small amounts do not print
			// as 0. Calories 58 divided by 116 gives "0.5", while 348 gives "3".
			if (bowl < 1) {
				style = "0.0";
			}
			df.applyPattern(style);
			description = "消耗了 " + df.format(bowl) + " 碗米饭的热量";
			break;
		}
			
		case 1:{
			// Same scaling as the case above, with 127 calories per item.
			double num = calories / 127.0;
			DecimalFormat df = new DecimalFormat();
			String style = "0";
			if (num < 1) {
				style = "0.0";
			}
			df.applyPattern(style);
			description = "≈ " + df.format(num) + " 个冰激凌";
			break;
		}
			

		case 2:{
			// Same scaling, dividing by 9 so the figure reads as grams.
			double weight = calories / 9.0;
			DecimalFormat df = new DecimalFormat();
			String style = "0";
			if (weight < 1) {
				style = "0.0";
			}
			df.applyPattern(style);
			description = "减掉了 " + df.format(weight) + " 克肥肉";
			break;
		}
			
		default: {
			// Reached for 3, 4, 5 and every negative remainder. It divides by 380 per portion,
			// with the same pattern switch below one.
			double num = calories / 380.0;
			DecimalFormat df = new DecimalFormat();
			String style = "0";
			if (num < 1) {
				style = "0.0";
			}
			df.applyPattern(style);
			description = "≈ " + df.format(num) + " 份炸鸡加啤酒";
			break;
		}
		}
		return description;
	}
}
