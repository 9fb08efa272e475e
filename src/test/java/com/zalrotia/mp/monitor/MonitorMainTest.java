/*
 * End-to-end tests for the message engine. Each test queues messages through MPJDBCFactory, runs
 * the monitorMain bean once, and checks the effects. Those are mail received by a GreenMail SMTP
 * server, lines in the SMS outbox file, rows in SYS_MESSAG, and rows and states in MP_MESSAG and
 * MP_MESSAG_LOG. Two tests drive parts directly: the mail writer with a mixed batch, and an
 * Adaptor fed by a stub reader.
 */
package com.zalrotia.mp.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.sql.DataSource;

import net.privatra.messageplatform.MP_MESSAG.data.MpMessag;
import net.privatra.waf.ComponentFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.seltetec.core.IDataProcessor;
import org.seltetec.core.IReadConnector;
import org.seltetec.core.IWriteConnector;
import org.seltetec.core.adaptor.Adaptor;
import org.springframework.jdbc.core.JdbcTemplate;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.zalrotia.mp.client.MPJDBCFactory;

public class MonitorMainTest {

	private JdbcTemplate jdbc = new JdbcTemplate((DataSource) ComponentFactory.getBean("dataSource"));

	private GreenMail greenMail;

	private File outbox = new File(System.getProperty("sms.outbox"));

	/**
	 * Binding port 0 lets the system pick a free port, which is released at once for the test to
	 * use.
	 */
	static int freePort() throws Exception {
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		return port;
	}

	@Before
	public void setUp() throws Exception {
		// Every table and the outbox are cleared so that counts and file contents come only from
		// this test.
		jdbc.update("DELETE FROM MP_MESSAG");
		jdbc.update("DELETE FROM MP_MESSAG_LOG");
		jdbc.update("DELETE FROM SYS_MESSAG");
		outbox.delete();
		int port = freePort();
		// The engine's mail sending is expected to pick up this property; failedMailIsMarkedFailed
		// relies on the same property.
		System.setProperty("mail.smtp.port", String.valueOf(port));
		greenMail = new GreenMail(new ServerSetup(port, "127.0.0.1", "smtp"));
		greenMail.start();
		greenMail.setUser("mailuser@localhost", "mailuser", "CHANGE_ME");
	}

	@After
	public void tearDown() {
		greenMail.stop();
	}

	private void runEngine() {
		((MonitorMain) ComponentFactory.getBean("monitorMain")).run();
	}

	private MpMessag messag(String senderType, String address, String contents) {
		MpMessag messag = new MpMessag();
		messag.setSender("admin");
		messag.setReceiver("bob");
		messag.setReceiveAddress(address);
		messag.setSenderType(senderType);
		messag.setContents(contents);
		messag.setNote("主题");
		return messag;
	}

	private void enqueue(String senderType, String address, String contents, int sendeNum) {
		MpMessag messag = messag(senderType, address, contents);
		messag.setSendeNum(sendeNum);
		// Goes through the simple enqueue path, which fills the default state and message type.
		MPJDBCFactory.wrieToSimpleMp(messag);
	}

	@Test
	public void oneRunSendsEmailSmsAndInternalMail() throws Exception {
		enqueue("EMAIL", "bob@localhost", "邮件正文", 0);
		enqueue("MB", "13800000000", "短信正文", 0);
		enqueue("SYS", "bob", "站内信正文", 0);

		// One engine run is expected to handle every queued message.
		runEngine();

		MimeMessage[] mails = greenMail.getReceivedMessages();
		assertEquals(1, mails.length);
		assertEquals("主题", mails[0].getSubject());
		assertEquals("邮件正文", ((MimeMultipart) mails[0].getContent()).getBodyPart(0).getContent());
		assertEquals("13800000000\t短信正文", Files.readAllLines(outbox.toPath()).get(0));
		Map sys = jdbc.queryForMap("SELECT receiver, state, subject FROM SYS_MESSAG");
		assertEquals("bob", sys.get("receiver"));
		// An internal message is stored in SYS_MESSAG with state 20.
		assertEquals("20", sys.get("state"));
		// Three sent messages give three log rows with state 1.
		assertEquals(3, jdbc.queryForObject("SELECT COUNT(*) FROM MP_MESSAG_LOG WHERE state='1'", Integer.class).intValue());
		// Sent messages are removed from the queue table.
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM MP_MESSAG", Integer.class).intValue());
	}

	@Test
	public void filterRejectsAndLogs() {
		// A resend count of 5 is already over the limit.
		enqueue("MB", "13800000000", "重发太多", 5);
		// Content holding a blocked keyword is rejected by the filter.
		enqueue("MB", "13800000000", "含有法轮的内容", 0);
		// A sender type the engine does not know is rejected.
		enqueue("FAX", "010-1234", "未知发送方式", 0);

		runEngine();

		List rows = jdbc.queryForList("SELECT Contents, state, Exception FROM MP_MESSAG ORDER BY Contents");
		// Rejected messages stay in the queue with state 3 and the reason in Exception, each with
		// one log row with state 3.
		assertEquals(3, rows.size());
		assertRejected((Map) rows.get(0), "含有法轮的内容", "检查到发送的消息有非常+关键字：法轮");
		assertRejected((Map) rows.get(1), "未知发送方式", "检查到非法的消息发送方式：FAX");
		assertRejected((Map) rows.get(2), "重发太多", "重发次数超过系统规定次数");
		assertEquals(3, jdbc.queryForObject("SELECT COUNT(*) FROM MP_MESSAG_LOG WHERE state='3'", Integer.class).intValue());
		// Nothing was delivered, so no outbox file is created.
		assertTrue(!outbox.exists());
	}

	private void assertRejected(Map row, String contents, String exception) {
		assertEquals(contents, row.get("Contents"));
		assertEquals("3", row.get("state"));
		assertEquals(exception, row.get("Exception"));
	}

	@Test
	public void failedMailIsMarkedFailed() throws Exception {
		// Points mail at a port with no server after setUp, so the connect fails.
		System.setProperty("mail.smtp.port", String.valueOf(freePort()));
		enqueue("EMAIL", "bob@localhost", "发不出去", 0);

		runEngine();

		Map row = jdbc.queryForMap("SELECT state, Exception FROM MP_MESSAG");
		assertEquals("2", row.get("state"));
		// The failure is stored as state 2 with the connection error text in Exception.
		assertTrue(((String) row.get("Exception")).indexOf("Couldn't connect") >= 0);
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM MP_MESSAG_LOG WHERE state='2'", Integer.class).intValue());
	}

	@Test
	public void mailBatchKeepsTheSentWhenALaterOneFails() throws Exception {
		MpMessag sent = messag("EMAIL", "bob@localhost", "先发出");
		MpMessag bad = messag("EMAIL", "<bob", "地址错误");
		IWriteConnector writer = (IWriteConnector) ComponentFactory.getBean("mailWriter");
		writer.connect();
		// Delivers two messages in one call; the second has a malformed address.
		Object[] result = (Object[]) writer.deliver(new Object[] { sent, bad });
		writer.disconnect();

		assertEquals(2, result.length);
		// The writer records each outcome on the message object itself: 1 for sent, 2 for failed.
		// The first mail still reaches the server.
		assertEquals("1", sent.getState());
		assertEquals("2", bad.getState());
		assertEquals(1, greenMail.getReceivedMessages().length);
	}

	@Test
	public void runTakesEveryBatchTheReaderGives() {
		final List batches = new ArrayList();
		batches.add(new Object[] { messag("SYS", "bob", "第一批") });
		batches.add(new Object[] { messag("SYS", "carol", "第二批") });
		Adaptor adaptor = new Adaptor();
		// The stub reader serves two one-message batches and then null, so the test shows that run
		// keeps reading until the reader is empty.
		adaptor.setReader(new IReadConnector() {
			public void validate(List exceptions) {
			}

			public void connect() {
			}

			public void disconnect() {
			}

			public boolean isDry() {
				return batches.isEmpty();
			}

			public Object[] next(long timeoutMs) {
				return batches.isEmpty() ? null : (Object[]) batches.remove(0);
			}
		});
		// The processor, writer and log writer are real beans from the context; only the reader is
		// stubbed.
		adaptor.setProcessor((IDataProcessor) ComponentFactory.getBean("dateProcessor"));
		adaptor.setWriters(Collections.singletonList(ComponentFactory.getBean("sysMessageWriter")));
		adaptor.setLogWriter((IWriteConnector) ComponentFactory.getBean("logWriter"));

		adaptor.run();

		// Two rows prove that both batches reached the writer.
		assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM SYS_MESSAG", Integer.class).intValue());
	}
}
