/*
 * Tests SMSender's splitting of long texts into the outbox file named by the sms.outbox system
 * property, and the result it returns when acknowledging incoming deliver messages.
 */
package com.zalrotia.mp.client;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

import com.huawei.insa2.comm.cmpp.message.CMPPDeliverMessage;
import com.huawei.insa2.comm.cmpp.message.CMPPDeliverRepMessage;

public class SMSenderTest {

	@Test
	public void longChineseMessageIsSplitAt70() throws Exception {
		File outbox = new File(System.getProperty("sms.outbox"));
		// Deleting first means the file holds only the lines this test produces.
		outbox.delete();
		StringBuffer message = new StringBuffer();
		// 75 alternating Chinese characters should split into parts of 70 and 5, with the limit
		// counted in characters.
		for (int i = 0; i < 75; i++) {
			message.append(i % 2 == 0 ? '短' : '信');
		}

		SMSender.getInstance().sendSMS("13800000000", message.toString());

		List lines = Files.readAllLines(outbox.toPath());
		// One outbox line per part, each with the number and the text separated by a tab.
		assertEquals(2, lines.size());
		assertEquals("13800000000\t" + message.substring(0, 70), lines.get(0));
		assertEquals("13800000000\t" + message.substring(70), lines.get(1));
	}

	private int answer(int registeredDeliver, String stat) {
		CMPPDeliverMessage msg = new CMPPDeliverMessage(new byte[] { 1 }, registeredDeliver, stat, new byte[] { 0, 1 });
		// Builds an incoming deliver message with the given report flag and status, and reads the
		// result of the reply SMSender returns.
		return ((CMPPDeliverRepMessage) SMSender.getInstance().onDeliver(msg)).getResult();
	}

	@Test
	public void statusReportAnswers() {
		// The result is 0 in every case shown, including an EXPIRED status report and a message
		// that is not a report.
		assertEquals(0, answer(1, "DELIVRD"));
		assertEquals(0, answer(1, "EXPIRED"));
		assertEquals(0, answer(0, "DELIVRD"));
	}
}
