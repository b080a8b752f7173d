/*
 * Mutable holder for a week's totals, a start day and the list of DailyStats behind them. Nothing
 * here computes the totals from the list, so they keep whatever the setters last stored, 0 by
 * default.
 */
package com.ixvara.cppwrapper;

import java.util.ArrayList;
import java.util.Date;

public class WeeklyStats {
	private double calories;
	private int steps;
	private double runningDistance;
	private double runningDuration;
	private double cyclingDistance;
	private double cyclingDuration;
	private double pm2_5Suction;
	
	/**
	 * This is java.util.Date, while DailyStats uses com.ixvara.cppwrapper.utils.Date, so one
	 * class's day cannot be passed straight to the other's setter.
	 */
	private Date day;
	/**
	 * Null until setDailyStats runs. The getter and setter share the caller's list reference, so
	 * edits made through either side show up in both.
	 */
	private ArrayList<DailyStats> dailyStats;
	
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

	public double getPm2_5Suction() {
		return pm2_5Suction;
	}

	public void setPm2_5Suction(double pm2_5Suction) {
		this.pm2_5Suction = pm2_5Suction;
	}

	public Date getDay() {
		return day;
	}

	public void setDay(Date day) {
		this.day = day;
	}

	public ArrayList<DailyStats> getDailyStats() {
		return dailyStats;
	}

	public void setDailyStats(ArrayList<DailyStats> dailyStats) {
		this.dailyStats = dailyStats;
	}

	public String getCalorieDescription() {
		return null;
	}

	public String getStepsDescription() {
		return null;
	}

	public String getPM2_5Description() {
		return null;
	}
	

}
