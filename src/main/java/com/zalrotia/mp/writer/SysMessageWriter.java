/*
 * Turns an MpMessag into a SysMessag record and stores it through the injected ISysMessagService,
 * so the service must be set before send is called.
 */
package com.zalrotia.mp.writer;

import java.util.Date;
import java.util.UUID;

import net.privatra.messageplatform.MP_MESSAG.data.MpMessag;
import net.privatra.messageplatform.sys_message.data.SysMessag;
import net.privatra.messageplatform.sys_message.service.ISysMessagService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SysMessageWriter extends AbstractWriter {
	ISysMessagService sysMessagService = null;
	private static Log log = LogFactory.getLog(SysMessageWriter.class);
	
	public ISysMessagService getSysMessagService() {
		return sysMessagService;
	}

	public void setSysMessagService(ISysMessagService sysMessagService) {
		this.sysMessagService = sysMessagService;
	}

	@Override
	public boolean send(MpMessag mp) {
		SysMessag sysMessag = new SysMessag();
		sysMessag.setSender(mp.getSender());
		sysMessag.setNote(mp.getSender());
		sysMessag.setContents(mp.getContents());
		sysMessag.setSendTime(new Date());
		// A null or empty note falls back to a fixed default subject, and any other note becomes
		// the subject as given.
		if ((mp.getNote() == null) || ("").equals(mp.getNote())) {
			sysMessag.setSubject("系统消息通知");
		} else {
			sysMessag.setSubject(mp.getNote());
		}
		sysMessag.setMessageType("01");
		sysMessag.setState("20");
		// Each record gets a fresh random UUID string as its id, so sending the same message twice
		// creates two separate records.
		sysMessag.setId(UUID.randomUUID().toString());
		sysMessag.setReceiver(mp.getReceiveAddress());
		sysMessag.setNote2(mp.getReceiver());
		log.debug("插入系统短消息:" + sysMessag);
		getSysMessagService().insertSysMessag(sysMessag);
		// Returns true once the insert call returns; an exception thrown by the service propagates
		// instead of producing false.
		return true;
	}
}
