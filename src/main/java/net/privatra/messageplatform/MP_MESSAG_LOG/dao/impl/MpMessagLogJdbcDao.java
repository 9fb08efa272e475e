/*
 * Data access for the MP_MESSAG_LOG table through Spring's JdbcTemplate, which the JdbcDaoSupport
 * base builds from the injected DataSource. Single-row reads and writes bind parameters into fixed
 * SQL. List and page queries append a caller-built condition after WHERE 1=1 and run it through an
 * MpMessagLogQuery. Search maps become LIKE filters over searchColumns plus an ordering clause, so
 * getAllMpMessagLog and getAllMpMessagLogNoPage only feed getSearchCondition into the query
 * methods. Every row becomes an MpMessagLog via MpMessagLogRowMaper.
 */
package net.privatra.messageplatform.MP_MESSAG_LOG.dao.impl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import net.privatra.commons.jdbc.object.MappingSqlQuery;
import net.privatra.messageplatform.MP_MESSAG_LOG.dao.IMpMessagLogDao;
import net.privatra.messageplatform.MP_MESSAG_LOG.data.MpMessagLog;
import net.privatra.messageplatform.MP_MESSAG_LOG.utils.MpMessagLogRowMaper;
import net.privatra.util.Page;
import net.privatra.util.RowSelection;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

public class MpMessagLogJdbcDao extends JdbcDaoSupport implements IMpMessagLogDao {

	/**
	 * Columns the map-based search may filter on; passed to getLikeCondition together with the
	 * search map.
	 */
	static final String[] searchColumns = new String[] { "ID", "Sender", "receiver", "receive_address",
			"Sender_type", "Contents", "IS_complex", "message_type", "Send_Time", "Exception", "state", "Sende_NUM",
			"receipt", "NOTE", "NOTE2", "NOTE3" };

	private static final String insertSql = "INSERT INTO MP_MESSAG_LOG (ID,Sender,receiver,receive_address,"
			+ "Sender_type,Contents,IS_complex,message_type,Send_Time,Exception,state,Sende_NUM,receipt,NOTE,NOTE2,NOTE3)"
			+ " VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * ID is bound last because it sits in the WHERE clause after the fifteen SET columns.
	 */
	private static final String updateSql = "UPDATE MP_MESSAG_LOG SET Sender=? , receiver=? , receive_address=? ,"
			+ " Sender_type=? , Contents=? , IS_complex=? , message_type=? , Send_Time=? , Exception=? , state=? ,"
			+ " Sende_NUM=? , receipt=? , NOTE=? , NOTE2=? , NOTE3=? WHERE ID=?";
	private static final String deleteSql = "DELETE FROM MP_MESSAG_LOG WHERE ID=?";
	private static final String querySql = "SELECT ID,Sender,receiver,receive_address,Sender_type,Contents,"
			+ "IS_complex,message_type,Send_Time,Exception,state,Sende_NUM,receipt,NOTE,NOTE2,NOTE3 FROM MP_MESSAG_LOG";
	private static final String detailSql = querySql + " WHERE ID=?";

	/**
	 * Row-mapping adapter that lets the paging query support turn each result row into an
	 * MpMessagLog; the SQL given here is replaced before each use.
	 */
	protected static class MpMessagLogQuery extends MappingSqlQuery {

		protected MpMessagLogQuery(DataSource ds) {
			super(ds, querySql);
		}

		protected Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			return new MpMessagLogRowMaper().mapRow(rs, rowNum);
		}
	}

	/**
	 * Binds the sixteen values in the same order as the insert column list and returns the same
	 * object it was given, unchanged.
	 */
	public MpMessagLog insertMpMessagLog(MpMessagLog log) {
		getJdbcTemplate().update(insertSql, new Object[] { log.getId(), log.getSender(), log.getReceiver(),
				log.getReceiveAddress(), log.getSenderType(), log.getContents(), log.getIsComplex(),
				log.getMessageType(), log.getSendTime(), log.getException(), log.getState(),
				new Integer(log.getSendeNum()), log.getReceipt(), log.getNote(), log.getNote2(), log.getNote3() });
		return log;
	}

	/**
	 * Returns the affected row count, which is 0 when no row has the id.
	 */
	public int deleteMpMessagLog(String id) {
		return getJdbcTemplate().update(deleteSql, new Object[] { id });
	}

	/**
	 * Spring's queryForObject throws when the id matches no row or more than one, so this never
	 * returns null for a missing id.
	 */
	public MpMessagLog getMpMessagLog(String id) {
		return (MpMessagLog) getJdbcTemplate().queryForObject(detailSql, new Object[] { id },
				new MpMessagLogRowMaper());
	}

	public boolean updateMpMessagLog(MpMessagLog log) {
		int res = getJdbcTemplate().update(updateSql, new Object[] { log.getSender(), log.getReceiver(),
				log.getReceiveAddress(), log.getSenderType(), log.getContents(), log.getIsComplex(),
				log.getMessageType(), log.getSendTime(), log.getException(), log.getState(),
				new Integer(log.getSendeNum()), log.getReceipt(), log.getNote(), log.getNote2(), log.getNote3(),
				log.getId() });
		// True when at least one row carried this id.
		return res > 0;
	}

	/**
	 * Deletes one id per statement and sums the counts; an empty array returns 0 and ids that
	 * match nothing add 0, e.g. three ids with one missing gives 2.
	 */
	public int batchdeleteMpMessagLog(String[] ids) {
		int b = 0;
		for (int i = 0; i < ids.length; i++) {
			b = b + deleteMpMessagLog(ids[i]);
		}
		return b;
	}

	/**
	 * The condition is appended as raw SQL; like getMpMessagLog, it must match exactly one row or
	 * queryForObject throws.
	 */
	public MpMessagLog findByCondition(String condition) {
		return (MpMessagLog) getJdbcTemplate().queryForObject(querySql + " WHERE 1=1 " + condition,
				new MpMessagLogRowMaper());
	}

	/**
	 * The result already ends with the ordering from getOrderBy, so it is complete as it is passed
	 * to the query methods.
	 */
	public String getSearchCondition(Map map) {
		return MappingSqlQuery.getLikeCondition(map, searchColumns) + MappingSqlQuery.getOrderBy(map);
	}

	public Page queryPageByCondition(String condition, RowSelection rowSelection) {
		MpMessagLogQuery queryer = new MpMessagLogQuery(getDataSource());
		// WHERE 1=1 keeps the SQL valid when the condition is empty, which then returns all rows.
		queryer.setSql(querySql + " WHERE 1=1 " + condition);
		// Paging is switched on so executePage can apply the selection's first row and maximum row
		// count.
		queryer.setPageAble(true);
		queryer.compile();
		return queryer.executePage(rowSelection);
	}

	public List queryListByCondition(String condition) {
		MpMessagLogQuery queryer = new MpMessagLogQuery(getDataSource());
		queryer.setSql(querySql + " WHERE 1=1 " + condition);
		queryer.compile();
		// Without paging, every matching row is loaded into the list.
		return queryer.execute();
	}

	public List getAllMpMessagLogNoPage(Map map) {
		return queryListByCondition(getSearchCondition(map));
	}

	public Page getAllMpMessagLog(RowSelection rowSelection, Map map) {
		return queryPageByCondition(getSearchCondition(map), rowSelection);
	}
}
