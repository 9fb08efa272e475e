/*
 * Integration tests for MPJDBCFactory's enqueue helpers, run against the Spring context's data
 * source. Messages are written through the factory, then read back through the MP_MESSAG service's
 * search. The tests check the fields each overload stores, the defaults filled in when fields are
 * left out, the sender check, and the enum description lookups.
 */
package com.zalrotia.mp.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import net.privatra.messageplatform.MP_MESSAG.data.MpMessag;
import net.privatra.messageplatform.MP_MESSAG.view.MpMessagView;
import net.privatra.waf.ComponentFactory;

import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

public class MPJDBCFactoryTest {

	/**
	 * Creating this field loads the shared Spring context through ComponentFactory.
	 */
	private JdbcTemplate jdbc = new JdbcTemplate((DataSource) ComponentFactory.getBean("dataSource"));

	@Before
	public void empty() {
		// The queue is cleared before each test so that row counts are exact.
		jdbc.update("DELETE FROM MP_MESSAG");
	}

	private List pending() {
		Map map = new HashMap();
		map.put("state", new String[] { "0" });
		map.put("Sende_NUM", new String[] { "5" });
		// Sorting by Sender_type ascending puts EMAIL before MB, which fixes the row order checked
		// below.
		map.put("sortName", "Sender_type");
		map.put("sortType", "ASC");
		// The search is state LIKE '%0%' with Sende_NUM at most 5, so newly queued rows are found.
		return MPJDBCFactory.getMpMessagService().getAllMpMessagNoPage(map);
	}

	@Test
	public void enqueuesWithBothShortOverloads() {
		// The seven-argument overload sets the complex flag and message type explicitly.
		MPJDBCFactory.wrieToMp("admin", "张三", "zhang@mail.example", "EMAIL", "邮件内容", "1", "03");
		// The five-argument overload leaves those fields out, so the defaults are checked below.
		MPJDBCFactory.wrieToMp("admin", "李四", "13800000000", "MB", "短信内容");

		List rows = pending();
		assertEquals(2, rows.size());
		MpMessagView mail = (MpMessagView) rows.get(0);
		assertEquals("张三", mail.getReceiver());
		assertEquals("zhang@mail.example", mail.getReceiveAddress());
		assertEquals("邮件内容", mail.getContents());
		assertEquals("1", mail.getIsComplex());
		assertEquals("03", mail.getMessageType());
		MpMessagView sms = (MpMessagView) rows.get(1);
		assertEquals("MB", sms.getSenderType());
		// Defaults for the short overload: complex flag 0, message type 01, state 0.
		assertEquals("0", sms.getIsComplex());
		assertEquals("01", sms.getMessageType());
		assertEquals("0", sms.getState());

		assertEquals("手机短信", MPJDBCFactory.getSendType().get("MB"));
		assertEquals("待发送", MPJDBCFactory.getSTATE().get("0"));
		assertEquals("接口消息", MPJDBCFactory.getMESSAGETYPE().get("03"));
	}

	@Test
	public void simpleMessageNeedsItsFieldsAndTakesDefaults() {
		MpMessag messag = new MpMessag();
		messag.setContents("内容");
		messag.setReceiveAddress("13800000000");
		messag.setReceiver("李四");
		messag.setSenderType("MB");
		try {
			MPJDBCFactory.wrieToSimpleMp(messag);
			fail("sender is required");
		} catch (RuntimeException e) {
			// A missing sender is rejected with this exact message.
			assertEquals("消息发送人不能为空", e.getMessage());
		}
		// Nothing may be stored when the check fails.
		assertEquals(0, pending().size());

		messag.setSender("admin");
		MPJDBCFactory.wrieToSimpleMp(messag);
		MpMessagView stored = (MpMessagView) pending().get(0);
		// The same defaults are filled in when the caller leaves these fields unset.
		assertEquals("0", stored.getIsComplex());
		assertEquals("01", stored.getMessageType());
		assertEquals("0", stored.getState());
	}
}
