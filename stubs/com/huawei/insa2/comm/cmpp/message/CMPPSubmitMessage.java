/*
 * Stand-in for the Huawei CMPP client's submit message: keeps the destination
 * numbers, the content and its format that the SMProxy stand-in writes to its
 * outbox.
 */
package com.huawei.insa2.comm.cmpp.message;

import java.util.Date;

public class CMPPSubmitMessage extends CMPPMessage {

	private final String[] destTerminalId;

	private final byte[] msgContent;

	private final int msgFmt;

	public CMPPSubmitMessage(int pkTotal, int pkNumber, int registeredDelivery, int msgLevel, String serviceId,
			int feeUserType, String feeTerminalId, int tpPid, int tpUdhi, int msgFmt, String msgSrc, String feeType,
			String feeCode, Date validTime, Date atTime, String srcTerminalId, String[] destTerminalId,
			byte[] msgContent, String reserve) {
		this.destTerminalId = destTerminalId;
		this.msgContent = msgContent;
		this.msgFmt = msgFmt;
	}

	public String[] getDestTerminalId() {
		return destTerminalId;
	}

	public byte[] getMsgContent() {
		return msgContent;
	}

	/** 8: UCS2, 15: GB (GBK), 0: ASCII. */
	public int getMsgFmt() {
		return msgFmt;
	}

	public String toString() {
		return "CMPPSubmitMessage" + java.util.Arrays.toString(destTerminalId) + ":" + new String(msgContent);
	}
}
