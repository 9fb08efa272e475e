/*
 * Runs the sign-in filter and then the front controller on mock servlet objects, backed by the
 * database from the "dataSource" bean, and checks the response bodies, forwards, request
 * attributes and table rows. Every test goes through call(), which builds a fresh POST request,
 * passes it through BspInfoFilter into FrontServlet and returns the response text. view() and
 * rows() read what the latest call left on its request, so they only make sense after a call.
 * setUp re-initialises the servlet and empties the four message tables before each test.
 */
package net.privatra.waf.mvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.sql.DataSource;

import net.privatra.bsp.permit.context.BspInfoFilter;
import net.privatra.messageplatform.MP_CMP_MESSAG.view.MpCmpMessagView;
import net.privatra.messageplatform.MP_MESSAG.view.MpMessagView;
import net.privatra.messageplatform.MP_MESSAG_LOG.view.MpMessagLogView;
import net.privatra.messageplatform.sys_message.view.SysMessagView;
import net.privatra.util.Page;
import net.privatra.waf.ComponentFactory;

import org.junit.Before;
import org.junit.Test;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;

/**
 * 页面：经登录过滤器和前端控制器
 */
public class FrontServletTest {

	/**
	 * Lets the tests clear tables and count rows directly with SQL, alongside what the pages do.
	 */
	private JdbcTemplate jdbc = new JdbcTemplate((DataSource) ComponentFactory.getBean("dataSource"));

	/**
	 * Resource paths the servlet looks up resolve against the files under src/main/webapp.
	 */
	private MockServletContext context = new MockServletContext("src/main/webapp", new FileSystemResourceLoader());

	private FrontServlet servlet = new FrontServlet();

	private MockHttpServletRequest request;

	private MockHttpServletResponse response;

	@Before
	public void setUp() throws Exception {
		servlet.init(new MockServletConfig(context));
		// Emptying the tables first lets checks such as count("MP_MESSAG") == 1 expect exact
		// numbers.
		jdbc.update("DELETE FROM MP_MESSAG");
		jdbc.update("DELETE FROM MP_MESSAG_LOG");
		jdbc.update("DELETE FROM MP_CMP_MESSAG");
		jdbc.update("DELETE FROM SYS_MESSAG");
	}

	/** params: name, value, name, value ... */
	private String call(String user, String path, String[] params) throws Exception {
		// A new request and response on each call keeps attributes from an earlier call out of
		// view() and rows().
		request = new MockHttpServletRequest(context, "POST", path);
		// The mock constructor sets only the request URI, so the servlet path is set to the same
		// value here.
		request.setServletPath(path);
		// A null user means no one is signed in, and the filter then stores no BspInfo.
		request.setRemoteUser(user);
		// Parameters come in name/value pairs, so {"method", "send"} adds method=send. An
		// odd-length array would index past its end.
		for (int i = 0; i < params.length; i += 2) {
			request.addParameter(params[i], params[i + 1]);
		}
		response = new MockHttpServletResponse();
		// The chain runs the filter before the servlet, and the filter clears its thread-local
		// user afterwards.
		new MockFilterChain(servlet, new BspInfoFilter()).doFilter(request, response);
		return response.getContentAsString();
	}

	private Object view() {
		return request.getAttribute("view");
	}

	private List rows() {
		// Fails with a NullPointerException if the last call set no "page" attribute.
		return ((Page) request.getAttribute("page")).getDatas();
	}

	private int count(String table) {
		// The table name is joined into the SQL, so it is only given the literal table names used
		// in these tests.
		return jdbc.queryForObject("SELECT COUNT(*) FROM " + table, Integer.class).intValue();
	}

	@Test
	public void sendInterfaceChecksSenderAndPassword() throws Exception {
		// A correct sender and password answer "0" and store one row. A missing sender answers
		// "-1" and a wrong password "-2", and neither adds a row, so the count stays at 1.
		assertEquals("0", call(null, "/mpmessag.cmd", new String[] { "method", "send", "sender", "mp", "psw",
				"CHANGE_ME", "receiver", "bob", "receiveAddress", "13800000000", "contents", "你好" }));
		assertEquals("MB", jdbc.queryForObject("SELECT Sender_type FROM MP_MESSAG", String.class));
		assertEquals("-1", call(null, "/mpmessag.cmd", new String[] { "method", "send", "psw", "CHANGE_ME" }));
		assertEquals("-2", call(null, "/mpmessag.cmd", new String[] { "method", "send", "sender", "mp", "psw", "x" }));
		assertEquals(1, count("MP_MESSAG"));
	}

	@Test
	public void queuePages() throws Exception {
		call(null, "/mpmessag.cmd", new String[] { "method", "insert", "sender", "admin", "receiver", "bob",
				"senderType", "EMAIL", "contents", "正文", "state", "0", "sendTime", "2026-01-02 03:04:05" });
		// Insert forwards to the detail page, and its view carries the generated id used by the
		// later calls.
		assertEquals("/WEB-INF/jsp/detail.jsp?cmd=mpmessag", response.getForwardedUrl());
		String id = String.valueOf(((MpMessagView) view()).getId());

		call(null, "/mpmessag.cmd", new String[] { "method", "detail", "primaryKey", id });
		assertEquals("正文", ((MpMessagView) view()).getContents());

		call(null, "/mpmessag.cmd", new String[] { "method", "update", "id", id, "sender", "admin", "receiver",
				"carol", "senderType", "EMAIL", "contents", "改过", "state", "0" });
		// "car" still finds the row now addressed to carol, while "bob" no longer matches after
		// the update.
		call(null, "/mpmessagquery.cmd", new String[] { "receiver", "car" });
		assertEquals(1, rows().size());
		assertEquals("改过", ((MpMessagView) rows().get(0)).getContents());
		call(null, "/mpmessagquery.cmd", new String[] { "receiver", "bob" });
		assertEquals(0, rows().size());

		call(null, "/mpmessag.cmd", new String[] { "method", "delete", "primaryKey", id });
		assertEquals("/mpmessagquery.cmd", response.getRedirectedUrl());
		assertEquals(0, count("MP_MESSAG"));

		// Each insertContinue call adds one row, so two calls leave two rows.
		for (int i = 0; i < 2; i++) {
			call(null, "/mpmessag.cmd", new String[] { "method", "insertContinue", "sender", "admin", "senderType",
					"MB", "contents", "继续" + i, "state", "0" });
		}
		assertEquals(2, count("MP_MESSAG"));
	}

	@Test
	public void logAndComplexContentPages() throws Exception {
		call(null, "/mpmessaglog.cmd", new String[] { "method", "insert", "id", "log-1", "sender", "admin", "state",
				"1" });
		call(null, "/mpmessaglog.cmd", new String[] { "method", "detail", "primaryKey", "log-1" });
		assertEquals("admin", ((MpMessagLogView) view()).getSender());

		call(null, "/mpcmpmessag.cmd", new String[] { "method", "insert", "id", "7", "contents", "复合内容",
				"msgType", "A" });
		call(null, "/mpcmpmessag.cmd", new String[] { "method", "detail", "primaryKey", "7" });
		assertEquals("复合内容", FrontServlet.getText(view(), "contents"));
	}

	private void send(String user, String receiver, String note2, String state) throws Exception {
		// An empty id is sent, so the stored id is not taken from the form.
		call(user, "/sysmessag.cmd", new String[] { "method", "insert", "id", "", "receiver", receiver, "note2",
				note2, "subject", "你好", "contents", "第一封信", "state", state });
	}

	@Test
	public void internalMail() throws Exception {
		// State "20" stores one row per listed receiver: two receivers give two rows.
		send("alice", "bob,carol", "Bob,Carol", "20");
		assertEquals("/WEB-INF/jsp/success.jsp", response.getForwardedUrl());
		assertEquals(2, count("SYS_MESSAG"));

		call("bob", "/mysysmessagquery.cmd", new String[] { "method", "shoujian" });
		assertEquals(1, rows().size());
		String id = ((SysMessagView) rows().get(0)).getId();
		// getNotRead answers the count of unread mail as the body, and setRead takes it from 1 to
		// 0.
		assertEquals("1", call("bob", "/sysmessag.cmd", new String[] { "method", "getNotRead" }));
		call("bob", "/sysmessag.cmd", new String[] { "method", "setRead", "primaryKey", id });
		assertEquals("0", call("bob", "/sysmessag.cmd", new String[] { "method", "getNotRead" }));

		// Building a reply adds the "Re:" prefix, addresses the original sender, clears the id and
		// places the original text after some leading text.
		call("bob", "/sysmessag.cmd", new String[] { "method", "forinsert", "primaryKey", id });
		SysMessagView reply = (SysMessagView) view();
		assertEquals("Re:你好", reply.getSubject());
		assertEquals("alice", reply.getReceiver());
		assertEquals("", reply.getId());
		assertTrue(reply.getContents().indexOf("第一封信") > 0);

		// State "1" keeps the mail as a draft, which the caogao list then shows.
		send("bob", "alice", "Alice", "1");
		call("bob", "/mysysmessagquery.cmd", new String[] { "method", "caogao" });
		assertEquals(1, rows().size());
		String draft = ((SysMessagView) rows().get(0)).getId();
		call("bob", "/sysmessag.cmd", new String[] { "method", "delete", "primaryKey", draft, "toAction", "caogao" });
		// The attribute is read under the name "fowardurl", spelled as the servlet sets it.
		assertEquals("/mysysmessagquery.cmd?method=caogao&state=2", request.getAttribute("fowardurl"));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM SYS_MESSAG WHERE ID=?", Integer.class, draft)
				.intValue());
	}

	@Test
	public void sentBoxHoldsOnlyTheUsersMail() throws Exception {
		send("alice", "bob", "Bob", "20");
		send("bob", "alice", "Alice", "20");
		call("alice", "/sysmessagquery.cmd", new String[] { "method", "yifashong" });
		assertEquals(1, rows().size());
		assertEquals("alice", ((SysMessagView) rows().get(0)).getSender());
	}
}
