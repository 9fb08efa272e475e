/*
 * Integration tests for the MP_CMP_MESSAG service's search. They cover the paged total against
 * page size, filtering by MSG_TYPE through the LIKE condition, and sorting through sortName and
 * sortType. They also check that Blob contents read back as the UTF-8 text that was stored. The
 * table is emptied before each test so that totals are exact.
 */
package net.privatra.messageplatform.MP_CMP_MESSAG;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;
import javax.sql.rowset.serial.SerialBlob;

import net.privatra.messageplatform.MP_CMP_MESSAG.service.IMpCmpMessagService;
import net.privatra.messageplatform.MP_CMP_MESSAG.view.MpCmpMessagView;
import net.privatra.util.Page;
import net.privatra.util.RowSelection;
import net.privatra.waf.ComponentFactory;

import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

public class MpCmpMessagServiceTest {

	private IMpCmpMessagService service = (IMpCmpMessagService) ComponentFactory.getBean("mpCmpMessagService");

	@Before
	public void empty() {
		new JdbcTemplate((DataSource) ComponentFactory.getBean("dataSource")).update("DELETE FROM MP_CMP_MESSAG");
	}

	private void insert(int id, String text, String msgType) throws Exception {
		MpCmpMessagView view = new MpCmpMessagView();
		view.setId(id);
		// Contents are stored as a Blob of the text's UTF-8 bytes.
		view.setContents(new SerialBlob(text.getBytes("UTF-8")));
		view.setMsgType(msgType);
		service.insertMpCmpMessag(view);
	}

	@Test
	public void pagesFiltersAndSorts() throws Exception {
		insert(1, "第一条内容", "A");
		insert(2, "second", "B");

		// A one-row page still reports a total of 2, because the count query ignores LIMIT and
		// OFFSET.
		Page page = service.getAllMpCmpMessag(new RowSelection(0, 1), new HashMap());
		assertEquals(2, page.getTotalCount());
		assertEquals(1, page.getDatas().size());

		Map map = new HashMap();
		// Matches MSG_TYPE LIKE '%B%', so only the second row is returned.
		map.put("MSG_TYPE", new String[] { "B" });
		List rows = service.getAllMpCmpMessagNoPage(map);
		assertEquals(1, rows.size());
		MpCmpMessagView row = (MpCmpMessagView) rows.get(0);
		assertEquals(2, row.getId());
		// Blob positions start at 1; six bytes cover the ASCII word second.
		assertEquals("second", new String(row.getContents().getBytes(1, 6), "UTF-8"));

		map = new HashMap();
		map.put("sortName", "MSG_TYPE");
		// A descending sort on MSG_TYPE puts B (id 2) before A (id 1).
		map.put("sortType", "DESC");
		rows = service.getAllMpCmpMessag(new RowSelection(0, 10), map).getDatas();
		assertEquals(2, ((MpCmpMessagView) rows.get(0)).getId());
		assertEquals(1, ((MpCmpMessagView) rows.get(1)).getId());
	}
}
