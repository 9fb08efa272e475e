/*
 * Reads and writes the MP_MESSAG message queue table with fixed SQL. Searches turn a parameter map
 * into a condition string that is appended after "WHERE 1=1". That string then runs through a
 * MappingSqlQuery subclass, either paged with a count or as a full list. Single-row reads and the
 * query subclass all map rows with MpMessagRowMaper. Ids are not generated on insert: callers take
 * one from getNewId first.
 */
package net.privatra.messageplatform.MP_MESSAG.dao.impl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import net.privatra.commons.jdbc.object.MappingSqlQuery;
import net.privatra.messageplatform.MP_MESSAG.dao.IMpMessagDao;
import net.privatra.messageplatform.MP_MESSAG.data.MpMessag;
import net.privatra.messageplatform.MP_MESSAG.utils.MpMessagRowMaper;
import net.privatra.util.Page;
import net.privatra.util.RowSelection;
import net.privatra.util.StringUtils;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

public class MpMessagJdbcDao extends JdbcDaoSupport implements IMpMessagDao {

	/**
	 * 按 like 查询的列（Sende_NUM 为最大值，另行处理）
	 */
	static final String[] searchColumns = new String[] { "ID", "Sender", "receiver", "receive_address",
			"Sender_type", "Contents", "IS_complex", "message_type", "Send_Time", "Exception", "state", "NOTE",
			"NOTE2", "NOTE3" };

	/**
	 * The fifteen placeholders are filled in column order with ID first; insertMpMessag's array
	 * must keep that order.
	 */
	private static final String insertSql = "INSERT INTO MP_MESSAG (ID,Sender,receiver,receive_address,Sender_type,"
			+ "Contents,IS_complex,message_type,Send_Time,Exception,state,Sende_NUM,NOTE,NOTE2,NOTE3)"
			+ " VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * ID comes last here, after the fourteen SET values, matching updateMpMessag's array.
	 */
	private static final String updateSql = "UPDATE MP_MESSAG SET Sender=? , receiver=? , receive_address=? ,"
			+ " Sender_type=? , Contents=? , IS_complex=? , message_type=? , Send_Time=? , Exception=? , state=? ,"
			+ " Sende_NUM=? , NOTE=? , NOTE2=? , NOTE3=? WHERE ID=?";
	private static final String deleteSql = "DELETE FROM MP_MESSAG WHERE ID=?";
	/**
	 * The search condition and ORDER BY are appended to this text, so it must not hold a WHERE
	 * clause of its own.
	 */
	private static final String querySql = "SELECT ID,Sender,receiver,receive_address,Sender_type,Contents,"
			+ "IS_complex,message_type,Send_Time,Exception,state,Sende_NUM,NOTE,NOTE2,NOTE3 FROM MP_MESSAG";
	private static final String detailSql = querySql + " WHERE ID=?";

	/**
	 * Built with the bare select; queryPageByCondition and queryListByCondition replace the SQL
	 * before compiling.
	 */
	protected static class MpMessagQuery extends MappingSqlQuery {

		protected MpMessagQuery(DataSource ds) {
			super(ds, querySql);
		}

		protected Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			return new MpMessagRowMaper().mapRow(rs, rowNum);
		}
	}

	public int deleteMpMessag(int id) {
		// Returns the number of rows removed, which is 0 for an unknown id.
		return getJdbcTemplate().update(deleteSql, new Object[] { new Integer(id) });
	}

	/**
	 * Issues one delete per id and sums the counts, so an empty array gives 0 and a repeated id
	 * counts only once.
	 */
	public int batchdeleteMpMessag(int[] id) {
		int b = 0;
		for (int i = 0; i < id.length; i++) {
			b = b + deleteMpMessag(id[i]);
		}
		return b;
	}

	public MpMessag getMpMessag(int id) {
		// Spring's queryForObject throws when the id matches no row, rather than returning null.
		return (MpMessag) getJdbcTemplate().queryForObject(detailSql, new Object[] { new Integer(id) },
				new MpMessagRowMaper());
	}

	public MpMessag findByCondition(String condition) {
		// The condition is appended as raw SQL and must begin with AND. None or several matching
		// rows make queryForObject throw.
		return (MpMessag) getJdbcTemplate().queryForObject(querySql + " WHERE 1=1 " + condition,
				new MpMessagRowMaper());
	}

	public MpMessag insertMpMessag(MpMessag data) {
		getJdbcTemplate().update(insertSql, new Object[] { new Integer(data.getId()), data.getSender(),
				data.getReceiver(), data.getReceiveAddress(), data.getSenderType(), data.getContents(),
				data.getIsComplex(), data.getMessageType(), data.getSendTime(), data.getException(), data.getState(),
				new Integer(data.getSendeNum()), data.getNote(), data.getNote2(), data.getNote3() });
		// Returns the same object that was passed in; the id stored is whatever the caller set.
		return data;
	}

	/**
	 * 新消息的序列号（序列 MP_MESSAG_SEQ）
	 */
	public int getNewId() {
		// Uses the NEXT VALUE FOR sequence syntax; each call consumes one value.
		return getJdbcTemplate().queryForObject("SELECT NEXT VALUE FOR MP_MESSAG_SEQ", Integer.class).intValue();
	}

	public boolean updateMpMessag(MpMessag data) {
		int res = getJdbcTemplate().update(updateSql, new Object[] { data.getSender(), data.getReceiver(),
				data.getReceiveAddress(), data.getSenderType(), data.getContents(), data.getIsComplex(),
				data.getMessageType(), data.getSendTime(), data.getException(), data.getState(),
				new Integer(data.getSendeNum()), data.getNote(), data.getNote2(), data.getNote3(),
				new Integer(data.getId()) });
		// False when no row has the given ID.
		return res > 0;
	}

	public Page getAllMpMessag(RowSelection rowSelection, Map map) {
		return queryPageByCondition(getSearchCondition(map), rowSelection);
	}

	public List getAllMpMessagNoPage(Map map) {
		return queryListByCondition(getSearchCondition(map));
	}

	public Page queryPageByCondition(String condition, RowSelection rowSelection) {
		MpMessagQuery queryer = new MpMessagQuery(getDataSource());
		// The SQL must be set before compile() so that the compiled query carries the search
		// condition.
		queryer.setSql(querySql + " WHERE 1=1 " + condition);
		// Paging on means executePage adds LIMIT and OFFSET when the selection has a positive row
		// limit.
		queryer.setPageAble(true);
		queryer.compile();
		return queryer.executePage(rowSelection);
	}

	public List queryListByCondition(String condition) {
		MpMessagQuery queryer = new MpMessagQuery(getDataSource());
		queryer.setSql(querySql + " WHERE 1=1 " + condition);
		queryer.compile();
		// Not pageable: execute() returns every matching row, with no count query.
		return queryer.execute();
	}

	public String getSearchCondition(Map map) {
		StringBuffer sb = new StringBuffer();
		// 查询参数 最大重发次数
		String Sende_NUM[] = (String[]) map.get("Sende_NUM");
		if ((Sende_NUM != null) && (!StringUtils.isEmpty(Sende_NUM[0]))) {
			// The value is parsed and appended as an int, so only digits reach the SQL, and a
			// non-numeric value throws NumberFormatException before any query runs. Example: {"5"}
			// yields " AND Sende_NUM <= 5", an upper bound rather than a LIKE match.
			sb.append(" AND Sende_NUM <= ").append(Integer.parseInt(Sende_NUM[0].trim()));
		}
		sb.append(MappingSqlQuery.getLikeCondition(map, searchColumns));
		// ORDER BY is appended last so that it follows every AND condition in the finished SQL.
		sb.append(MappingSqlQuery.getOrderBy(map));
		return sb.toString();
	}
}
