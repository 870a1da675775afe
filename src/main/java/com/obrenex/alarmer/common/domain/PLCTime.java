/*
 * Holds a timestamp as seven separate Integer fields, from year down to microsecond, and orders
 * two timestamps field by field.
 */
package com.obrenex.alarmer.common.domain;

@SuppressWarnings("rawtypes")
public class PLCTime implements Comparable {

	private final Integer year;
	private final Integer month; 
	private final Integer day; 
	private final Integer hour;
	private final Integer minute;
	private final Integer second;
	private final Integer uSec;
	
	/**
	 * Stores each value as given, with no range checks, so any month, day or hour the caller
	 * passes is kept.
	 */
	public PLCTime(int y, int m, int d, int h, int mn, int s, int uSec) {
		this.year = y;
		this.month = m;
		this.day = d;
		this.hour = h;
		this.minute = mn;
		this.second = s;
		this.uSec = uSec;
	}

	public String toString() {
		return "YR:" + this.year + 
			", MTH:" + this.month +
			", DAY: " + this.day +
			", HR: " + this.hour +
			", MIN: " + this.minute +
			", SEC: " + this.second + 
			", uSEC: " + this.uSec;
	}

	/**
	 * Compares year first and moves to the next field only when every earlier field is equal, so
	 * the first field that differs decides. For example, with equal years and months of 5 and 3,
	 * it returns the positive sign from comparing 5 with 3 and never looks at day. Casting o
	 * throws ClassCastException if o is not a PLCTime, and a null o throws NullPointerException.
	 */
	public int compareTo(Object o) {
		PLCTime that = (PLCTime) o;
		
		int r1 = this.year.compareTo(that.year);
		if(r1 == 0) {
			int r2 = this.month.compareTo(that.month);
			if(r2 == 0) {
				int r3 = this.day.compareTo(that.day);
				if(r3 == 0) {
					int r4 = this.hour.compareTo(that.hour);
					if(r4 == 0) {
						int r5 = this.minute.compareTo(that.minute);
						if(r5 == 0) {
							int r6 = this.second.compareTo(that.second);
							if(r6 == 0) {
								int r7 = this.uSec.compareTo(that.uSec);
								if(r7 == 0) {
									return 0;
								} else {
									return r7;
								}
							} else {
								return r6;
							}
						} else {
							return r5;
						}
					} else {
						return r4;
					}
				} else {
					return r3;
				}
			} else {
				return r2;
			}			
		} else {
			return r1;
		}
	}
}
