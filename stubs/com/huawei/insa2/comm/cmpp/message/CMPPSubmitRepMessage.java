/*
 * Stand-in for the Huawei CMPP client's submit response.
 */
package com.huawei.insa2.comm.cmpp.message;

public class CMPPSubmitRepMessage extends CMPPMessage {

	private final int result;

	public CMPPSubmitRepMessage(int result) {
		this.result = result;
	}

	/** 0: the gateway took the message. */
	public int getResult() {
		return result;
	}
}
