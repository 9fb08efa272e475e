/*
 * Integration tests for the search rules behind the MP_MESSAG and SYS_MESSAG services. Sende_NUM
 * works as an upper bound. A backslash in a search value matches only a literal backslash. An
 * empty sortName adds no ORDER BY even with a valid direction. getMyList returns only mail the
 * current user sent or received.
 */
package net.privatra.messageplatform;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import net.privatra.bsp.permit.context.BspInfo;
import net.privatra.bsp.permit.context.GetBspInfo;
import net.privatra.messageplatform.MP_MESSAG.service.IMpMessagService;
import net.privatra.messageplatform.MP_MESSAG.view.MpMessagView;
import net.privatra.messageplatform.sys_message.data.SysMessag;
import net.privatra.messageplatform.sys_message.service.ISysMessagService;
import net.privatra.messageplatform.sys_message.view.SysMessagView;
import net.privatra.util.RowSelection;
import net.privatra.waf.ComponentFactory;

import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

public class SearchRulesTest {

	private ISysMessagService sysMessagService = (ISysMessagService) ComponentFactory.getBean("sysMessagService");

	@Before
	public void empty() {
		JdbcTemplate jdbc = new JdbcTemplate((DataSource) ComponentFactory.getBean("dataSource"));
		jdbc.update("DELETE FROM MP_MESSAG");
		jdbc.update("DELETE FROM SYS_MESSAG");
	}

	/**
	 * Builds an internal mail with state 20 and a subject derived from its id, then stores it
	 * through the service.
	 */
	private void mail(String id, String sender, String receiver) {
		SysMessag mail = new SysMessag();
		mail.setId(id);
		mail.setSender(sender);
		mail.setReceiver(receiver);
		mail.setSubject("主题" + id);
		mail.setState("20");
		mail.setSendTime(new Date());
		sysMessagService.insertSysMessag(mail);
	}

	@Test
	public void resendCountIsAMaximum() {
		IMpMessagService service = (IMpMessagService) ComponentFactory.getBean("mpMessagService");
		// Stores two messages whose ids and resend counts are 5 and 6.
		for (int n = 5; n <= 6; n++) {
			MpMessagView messag = new MpMessagView();
			messag.setId(n);
			messag.setState("0");
			messag.setSendeNum(n);
			service.insertMpMessag(messag);
		}
		Map map = new HashMap();
		map.put("Sende_NUM", new String[] { "5" });
		List rows = service.getAllMpMessagNoPage(map);
		// Only the row at 5 passes the Sende_NUM <= 5 condition.
		assertEquals(1, rows.size());
		assertEquals(5, ((MpMessagView) rows.get(0)).getSendeNum());
	}

	@Test
	public void searchTakesBackslashAsTextAndSortNeedsAColumn() {
		IMpMessagService service = (IMpMessagService) ComponentFactory.getBean("mpMessagService");
		// In Java source C:\\dir is C:\dir, so one stored value has a backslash and the other does
		// not.
		String[] contents = new String[] { "C:\\dir", "C:dir" };
		for (int i = 0; i < contents.length; i++) {
			MpMessagView messag = new MpMessagView();
			messag.setId(i);
			messag.setContents(contents[i]);
			service.insertMpMessag(messag);
		}
		Map map = new HashMap();
		// Searches for C:\d; escapeSql doubles the backslash so that it does not act as an escape.
		map.put("Contents", new String[] { "C:\\d" });
		// An empty sortName must add no ORDER BY, even though DESC alone is a valid direction.
		map.put("sortName", "");
		map.put("sortType", "DESC");
		List rows = service.getAllMpMessagNoPage(map);
		assertEquals(1, rows.size());
		assertEquals("C:\\dir", ((MpMessagView) rows.get(0)).getContents());
	}

	@Test
	public void myListHoldsOnlyTheUsersMail() {
		// Alice is the sender or receiver of m1 and m2 only.
		mail("m1", "alice", "bob");
		mail("m2", "bob", "alice");
		mail("m3", "bob", "carol");
		// Sets the current user that getMyList filters on; the finally block clears it so it does
		// not carry into later tests.
		GetBspInfo.setBspInfo(new BspInfo("alice"));
		try {
			Map map = new HashMap();
			map.put("state", new String[] { "20" });
			List rows = sysMessagService.getMyList(new RowSelection(0, 10), map).getDatas();
			assertEquals(2, rows.size());
			for (int i = 0; i < rows.size(); i++) {
				SysMessagView row = (SysMessagView) rows.get(i);
				// Each returned row must have alice as its sender or its receiver.
				assertEquals(true, "alice".equals(row.getSender()) || "alice".equals(row.getReceiver()));
			}
		} finally {
			GetBspInfo.setBspInfo(null);
		}
	}
}
