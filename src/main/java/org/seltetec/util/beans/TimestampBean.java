package org.seltetec.util.beans;

/**
 * A very simple JavaBean holding an epoch time in milliseconds,
 * initialised to the time of creation.
 */
public class TimestampBean {
	
	private long ts;
	
	public void setValue(long epoch) {
		this.ts = epoch;
	}
	
	public long getValue() {
		return this.ts;
	}

	public TimestampBean() {
		setValue(System.currentTimeMillis());
	}
	
}
