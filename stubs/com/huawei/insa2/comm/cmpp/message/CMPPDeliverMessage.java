/*
 * Stand-in for the Huawei CMPP client's deliver message (an uplink message or a
 * status report).
 */
package com.huawei.insa2.comm.cmpp.message;

public class CMPPDeliverMessage extends CMPPMessage {

	private final byte[] msgId;

	private final int registeredDeliver;

	private final String stat;

	private final byte[] statusMsgId;

	public CMPPDeliverMessage(byte[] msgId, int registeredDeliver, String stat, byte[] statusMsgId) {
		this.msgId = msgId;
		this.registeredDeliver = registeredDeliver;
		this.stat = stat;
		this.statusMsgId = statusMsgId;
	}

	public byte[] getMsgId() {
		return msgId;
	}

	/** 1: a status report. */
	public int getRegisteredDeliver() {
		return registeredDeliver;
	}

	public String getStat() {
		return stat;
	}

	public byte[] getStatusMsgId() {
		return statusMsgId;
	}
}
