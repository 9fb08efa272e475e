/*
 * Stand-in for the Huawei CMPP client's answer to a deliver message.
 */
package com.huawei.insa2.comm.cmpp.message;

public class CMPPDeliverRepMessage extends CMPPMessage {

	private final int result;

	public CMPPDeliverRepMessage(byte[] msgId, int result) {
		this.result = result;
	}

	public int getResult() {
		return result;
	}
}
