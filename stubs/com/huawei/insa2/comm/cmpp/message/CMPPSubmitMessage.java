/*
 * Stand-in for the Huawei CMPP client's submit message: keeps the destination
 * numbers and the content that the SMProxy stand-in writes to its outbox.
 */
package com.huawei.insa2.comm.cmpp.message;

import java.util.Date;

public class CMPPSubmitMessage extends CMPPMessage {

	private final String[] destTerminalId;

	private final byte[] msgContent;

	public CMPPSubmitMessage(int pkTotal, int pkNumber, int registeredDelivery, int msgLevel, String serviceId,
			int feeUserType, String feeTerminalId, int tpPid, int tpUdhi, int msgFmt, String msgSrc, String feeType,
			String feeCode, Date validTime, Date atTime, String srcTerminalId, String[] destTerminalId,
			byte[] msgContent, String reserve) {
		this.destTerminalId = destTerminalId;
		this.msgContent = msgContent;
	}

	public String[] getDestTerminalId() {
		return destTerminalId;
	}

	public byte[] getMsgContent() {
		return msgContent;
	}

	public String toString() {
		return "CMPPSubmitMessage" + java.util.Arrays.toString(destTerminalId) + ":" + new String(msgContent);
	}
}
