/*
 * Sends a message record as an SMS by passing its receive address and contents to the shared
 * SMSender, returning that call's result.
 */
package com.zalrotia.mp.writer;

import com.zalrotia.mp.client.SMSender;

import net.privatra.messageplatform.MP_MESSAG.data.MpMessag;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SMSWriter extends AbstractWriter {
	
	private static Log log = LogFactory.getLog(SMSWriter.class);

	public SMSWriter() {
		super();
		// The id becomes the class's toString form, e.g. "class com.zalrotia.mp.writer.SMSWriter".
		super.setId(this.getClass().toString());
	}

	@Override
	public boolean send(MpMessag mp) {
		String mobile=mp.getReceiveAddress();
		String message=mp.getContents();
		return SMSender.getInstance().sendSMS(mobile,message);
	}

}
