/*
 * Mutable holder for a daily entry, filled through setters: a date string, a day number, its level
 * and a today flag. The date can be set but has no getter here.
 */
package com.jalsario.relax.color.model;

public class DailyLevel {

    private String date;
    private int day;
    private Level level;
    private boolean today;

    public int getDay() {
        return day;
    }

    public Level getLevel() {
        return level;
    }

    public boolean isToday() {
        return today;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public void setToday(boolean today) {
        this.today = today;
    }
}
