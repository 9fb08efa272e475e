/*
 * Stand-in for the Huawei CMPP SMS gateway client (SMProxy). It makes no gateway
 * connection: send() appends one line per destination number, with the content,
 * to the outbox file named by <outbox> in SMProxy.xml (the system property
 * sms.outbox wins), the content read in the charset of its message format, and
 * answers a submit response.
 */
package com.huawei.smproxy;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import com.huawei.insa2.comm.cmpp.message.CMPPDeliverMessage;
import com.huawei.insa2.comm.cmpp.message.CMPPDeliverRepMessage;
import com.huawei.insa2.comm.cmpp.message.CMPPMessage;
import com.huawei.insa2.comm.cmpp.message.CMPPSubmitMessage;
import com.huawei.insa2.comm.cmpp.message.CMPPSubmitRepMessage;
import com.huawei.insa2.util.Args;

public class SMProxy {

	private final File outbox;

	public SMProxy(Args args) {
		outbox = new File(System.getProperty("sms.outbox", args.get("outbox", "sms-outbox.txt")));
	}

	/** The outbox that stands for the gateway connection. */
	public File getConn() {
		return outbox;
	}

	public synchronized CMPPMessage send(CMPPMessage msg) throws IOException {
		CMPPSubmitMessage submit = (CMPPSubmitMessage) msg;
		int fmt = submit.getMsgFmt();
		String content = new String(submit.getMsgContent(), fmt == 8 ? "UTF-16BE" : fmt == 15 ? "GBK" : "US-ASCII");
		Writer out = new FileWriter(outbox, true);
		try {
			String[] dest = submit.getDestTerminalId();
			for (int i = 0; i < dest.length; i++) {
				out.write(dest[i] + "\t" + content + "\n");
			}
		} finally {
			out.close();
		}
		return new CMPPSubmitRepMessage(0);
	}

	/** Answers a message the gateway delivers; subclasses decide the result. */
	public CMPPMessage onDeliver(CMPPDeliverMessage msg) {
		return new CMPPDeliverRepMessage(msg.getMsgId(), 0);
	}

	/** Called when the gateway link ends; there is no link to release here. */
	public void OnTerminate() {
	}
}
