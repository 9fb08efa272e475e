/*
 * Data access for the SYS_MESSAG table of in-site messages through Spring's JdbcTemplate from the
 * JdbcDaoSupport base. Single-row work uses bound parameters. Lists and pages append caller
 * conditions after WHERE 1=1 and map rows with SysMessagRowMaper. The search condition here
 * carries only LIKE filters; getAllSysMessag and getAllSysMessagNoPage add the ordering
 * themselves, which leaves callers room to add filters in between. setRead moves messages to the
 * read state.
 */
package net.privatra.messageplatform.sys_message.dao.impl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import net.privatra.commons.jdbc.object.MappingSqlQuery;
import net.privatra.messageplatform.sys_message.dao.ISysMessagDao;
import net.privatra.messageplatform.sys_message.data.SysMessag;
import net.privatra.messageplatform.sys_message.utils.SysMessagRowMaper;
import net.privatra.util.Page;
import net.privatra.util.RowSelection;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

public class SysMessagJdbcDao extends JdbcDaoSupport implements ISysMessagDao {

	static final String[] searchColumns = new String[] { "ID", "Sender", "receiver", "Send_Time", "Contents",
			"message_type", "subject", "state", "NOTE", "NOTE2" };

	private static final String insertSql = "INSERT INTO SYS_MESSAG (ID,Sender,receiver,Send_Time,Contents,"
			+ "message_type,subject,state,NOTE,NOTE2) VALUES(?,?,?,?,?,?,?,?,?,?)";
	private static final String updateSql = "UPDATE SYS_MESSAG SET Sender=? , receiver=? , Send_Time=? ,"
			+ " Contents=? , message_type=? , subject=? , state=? , NOTE=? , NOTE2=? WHERE ID=?";
	private static final String deleteSql = "DELETE FROM SYS_MESSAG WHERE ID=?";
	/**
	 * Sets state to '2' whatever the current state is, drafts included.
	 */
	private static final String readSql = "UPDATE SYS_MESSAG SET state='2' WHERE ID=?";
	private static final String querySql = "SELECT ID,Sender,receiver,Send_Time,Contents,message_type,subject,"
			+ "state,NOTE,NOTE2 FROM SYS_MESSAG";
	private static final String detailSql = querySql + " WHERE ID=?";

	protected static class SysMessagQuery extends MappingSqlQuery {

		protected SysMessagQuery(DataSource ds) {
			super(ds, querySql);
		}

		protected Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			return new SysMessagRowMaper().mapRow(rs, rowNum);
		}
	}

	public int deleteSysMessag(String id) {
		return getJdbcTemplate().update(deleteSql, new Object[] { id });
	}

	/**
	 * Sums the per-id delete counts; an empty array returns 0.
	 */
	public int batchdeleteSysMessag(String[] id) {
		int b = 0;
		for (int i = 0; i < id.length; i++) {
			b = b + deleteSysMessag(id[i]);
		}
		return b;
	}

	public SysMessag getSysMessag(String id) {
		// queryForObject throws when no row or several rows have the id.
		return (SysMessag) getJdbcTemplate().queryForObject(detailSql, new Object[] { id }, new SysMessagRowMaper());
	}

	/**
	 * The id is stored exactly as the object carries it; nothing here generates one. The argument
	 * itself is returned.
	 */
	public SysMessag insertSysMessag(SysMessag data) {
		getJdbcTemplate().update(insertSql, new Object[] { data.getId(), data.getSender(), data.getReceiver(),
				data.getSendTime(), data.getContents(), data.getMessageType(), data.getSubject(), data.getState(),
				data.getNote(), data.getNote2() });
		return data;
	}

	public boolean updateSysMessag(SysMessag data) {
		int res = getJdbcTemplate().update(updateSql, new Object[] { data.getSender(), data.getReceiver(),
				data.getSendTime(), data.getContents(), data.getMessageType(), data.getSubject(), data.getState(),
				data.getNote(), data.getNote2(), data.getId() });
		// True when a row with the object's id was updated.
		return res > 0;
	}

	public Page getAllSysMessag(RowSelection page, Map searchValue) {
		// Ordering is appended after the LIKE filters because getSearchCondition leaves it out.
		return queryPageByCondition(getSearchCondition(searchValue) + MappingSqlQuery.getOrderBy(searchValue), page);
	}

	public List getAllSysMessagNoPage(Map searchValue) {
		return queryListByCondition(getSearchCondition(searchValue) + MappingSqlQuery.getOrderBy(searchValue));
	}

	public SysMessag findByCondition(String condition) {
		return (SysMessag) getJdbcTemplate().queryForObject(querySql + " WHERE 1=1 " + condition,
				new SysMessagRowMaper());
	}

	/**
	 * 查询条件，不含排序：调用者可以在其后追加条件（见SysMessagServiceImpl.getMyList）
	 */
	public String getSearchCondition(Map searchValue) {
		return MappingSqlQuery.getLikeCondition(searchValue, searchColumns);
	}

	public Page queryPageByCondition(String searchCondition, RowSelection page) {
		SysMessagQuery queryer = new SysMessagQuery(getDataSource());
		queryer.setSql(querySql + " WHERE 1=1 " + searchCondition);
		queryer.setPageAble(true);
		queryer.compile();
		return queryer.executePage(page);
	}

	public List queryListByCondition(String searchCondition) {
		SysMessagQuery queryer = new SysMessagQuery(getDataSource());
		queryer.setSql(querySql + " WHERE 1=1 " + searchCondition);
		queryer.compile();
		return queryer.execute();
	}

	/**
	 * 把这些站内信设为已读（state 2）
	 */
	public int setRead(String[] id) {
		int b = 0;
		for (int i = 0; i < id.length; i++) {
			// One UPDATE per id; the total counts rows actually changed, so unknown ids add
			// nothing, e.g. ids {a, b} with only a present returns 1.
			b = b + getJdbcTemplate().update(readSql, new Object[] { id[i] });
		}
		return b;
	}
}
