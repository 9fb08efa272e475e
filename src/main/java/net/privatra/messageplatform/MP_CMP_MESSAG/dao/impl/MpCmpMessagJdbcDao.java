/*
 * Reads and writes rows of the MP_CMP_MESSAG table through Spring's JdbcTemplate, using SQL
 * strings built once into static fields when the class loads. Single-row insert, update, delete
 * and lookup bind values by position with matching JDBC type arrays, so each array must follow its
 * SQL's placeholder order. List and page queries reuse the shared SELECT, append " WHERE 1=1 "
 * plus either a caller's condition or one built from a map of String arrays, and map rows with
 * MpCmpMessagRowMaper.
 */
package net.privatra.messageplatform.MP_CMP_MESSAG.dao.impl;

import static net.privatra.commons.jdbc.object.MappingSqlQuery.escapeSql;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import net.privatra.commons.jdbc.object.MappingSqlQuery;
import net.privatra.messageplatform.MP_CMP_MESSAG.dao.IMpCmpMessagDao;
import net.privatra.messageplatform.MP_CMP_MESSAG.data.MpCmpMessag;
import net.privatra.messageplatform.MP_CMP_MESSAG.utils.MpCmpMessagRowMaper;
import net.privatra.util.Page;
import net.privatra.util.RowSelection;
import net.privatra.util.StringUtils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jdbc.core.support.JdbcDaoSupport;
import org.springframework.jdbc.object.BatchSqlUpdate;

public class MpCmpMessagJdbcDao extends JdbcDaoSupport implements IMpCmpMessagDao {
	private static Log log = LogFactory.getLog(MpCmpMessagJdbcDao.class);

	/**
	 * Column order in these strings fixes the placeholder order that the type arrays below and
	 * each method's argument array must match.
	 */
	private static final String insertSql = getInsertSql();
	private static final String deleteSql = getDeleteSql();
	private static final String detailSql = getDetailSql();
	private static final String updateSql = getUpdateSql();
	private static final String querySql = getQuerySql();
	
	/**
	 * Follows insert column order ID, Contents, MSG_TYPE, MSG_ID, NOTE, NOTE2, so Contents binds
	 * as BLOB and MSG_TYPE as CHAR.
	 */
	static final int[] insertArgs = new int[] { Types.INTEGER, Types.BLOB, Types.CHAR, Types.INTEGER, Types.VARCHAR,
			Types.VARCHAR };
	/**
	 * ID comes last because the WHERE placeholder follows the five SET placeholders.
	 */
	static final int[] updateArgs = new int[] { Types.BLOB, Types.CHAR, Types.INTEGER, Types.VARCHAR, Types.VARCHAR,
			Types.INTEGER };
	static final int[] deleteArgs = new int[] { Types.INTEGER };
	static final int[] detailArgs = new int[] { Types.INTEGER };

	public static String getInsertSql() {
		StringBuffer sb = new StringBuffer();
		sb.append("INSERT INTO MP_CMP_MESSAG (");
		sb.append("ID");
		sb.append(",");
		sb.append("Contents");
		sb.append(",");
		sb.append("MSG_TYPE");
		sb.append(",");
		sb.append("MSG_ID");
		sb.append(",");
		sb.append("NOTE");
		sb.append(",");
		sb.append("NOTE2");
		sb.append(") VALUES(");
		sb.append("?");
		sb.append(",");
		sb.append("?");
		sb.append(",");
		sb.append("?");
		sb.append(",");
		sb.append("?");
		sb.append(",");
		sb.append("?");
		sb.append(",");
		sb.append("?");
		sb.append(")");
		return sb.toString();
	}

	public static String getUpdateSql() {
		StringBuffer sb = new StringBuffer();
		sb.append("UPDATE MP_CMP_MESSAG SET ");
		sb.append("Contents=?");
		sb.append(" , ");
		sb.append("MSG_TYPE=?");
		sb.append(" , ");
		sb.append("MSG_ID=?");
		sb.append(" , ");
		sb.append("NOTE=?");
		sb.append(" , ");
		sb.append("NOTE2=?");
		sb.append(" WHERE ");
		sb.append("ID=?");
		return sb.toString();
	}

	public static String getDeleteSql() {
		StringBuffer sb = new StringBuffer();
		sb.append("DELETE FROM MP_CMP_MESSAG WHERE ");
		sb.append("ID=?");
		return sb.toString();
	}

	public static String getDetailSql() {
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT ");
		sb.append("ID");
		sb.append(",");
		sb.append("Contents");
		sb.append(",");
		sb.append("MSG_TYPE");
		sb.append(",");
		sb.append("MSG_ID");
		sb.append(",");
		sb.append("NOTE");
		sb.append(",");
		sb.append("NOTE2");
		sb.append(" FROM MP_CMP_MESSAG WHERE ");
		sb.append("ID=?");
		return sb.toString();
	}

	public static String getQuerySql() {
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT ");
		sb.append("ID");
		sb.append(",");
		sb.append("Contents");
		sb.append(",");
		sb.append("MSG_TYPE");
		sb.append(",");
		sb.append("MSG_ID");
		sb.append(",");
		sb.append("NOTE");
		sb.append(",");
		sb.append("NOTE2");
		sb.append(" FROM MP_CMP_MESSAG");
		return sb.toString();
	}

	/**
	 * Starts from querySql, but each list method replaces the SQL with setSql before compile;
	 * every row is mapped by a new MpCmpMessagRowMaper.
	 */
	protected static class MpCmpMessagQuery extends MappingSqlQuery {

		protected MpCmpMessagQuery(DataSource ds) {
			super(ds, querySql);
		}

		protected Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			return new MpCmpMessagRowMaper().mapRow(rs, rowNum);
		}
	}

	/**
	 * Returns the number of rows removed, 0 when no row has that ID.
	 */
	public int deleteMpCmpMessag(int id) {
		Object[] objs = new Object[] { new Integer(id) };
		return getJdbcTemplate().update(deleteSql, objs, deleteArgs);
	}

	/**
	 * Queues one delete per id, flushes them together and sums the per-statement counts; e.g. ids
	 * {3, 7} where only 3 exists give counts {1, 0} and a result of 1.
	 */
	public int batchdeleteMpCmpMessag(int[] id) {
		BatchSqlUpdate bt = new BatchSqlUpdate(getDataSource(), deleteSql, deleteArgs);
		for (int i = 0; i < id.length; i++) {
			bt.update(id[i]);
		}
		int[] x = bt.flush();
		int b = 0;
		for (int a = 0; a < x.length; a++) {
			b = b + x[a];
		}
		return b;
	}

	/**
	 * queryForObject needs exactly one matching row; when none matches, Spring throws rather than
	 * returning null.
	 */
	public MpCmpMessag getMpCmpMessag(int id) {
		Object[] objs = new Object[] { new Integer(id) };
		return (MpCmpMessag) getJdbcTemplate().queryForObject(detailSql, objs, detailArgs,
				new MpCmpMessagRowMaper());
	}

	/**
	 * The condition is appended unchanged after WHERE 1=1, so it should begin with AND, e.g. " AND
	 * MSG_ID=5", and must match exactly one row.
	 */
	public MpCmpMessag findByCondition(String condition) {
		String sql = querySql + " WHERE 1=1 " + condition;
		return (MpCmpMessag) getJdbcTemplate().queryForObject(sql, new MpCmpMessagRowMaper());
	}

	/**
	 * Returns the object it was given; its ID is supplied by the caller, not generated here.
	 */
	public MpCmpMessag insertMpCmpMessag(MpCmpMessag mpCmpMessag) {
		Object[] objs = new Object[] {
				new Integer(mpCmpMessag.getId()), mpCmpMessag.getContents(), mpCmpMessag.getMsgType(),
				new Integer(mpCmpMessag.getMsgId()), mpCmpMessag.getNote(), mpCmpMessag.getNote2() };
		getJdbcTemplate().update(insertSql, objs, insertArgs);
		return mpCmpMessag;
	}

	/**
	 * True when at least one row with the object's ID changed, false when no row has that ID.
	 */
	public boolean updateMpCmpMessag(MpCmpMessag mpCmpMessag) {
		Object[] objs = new Object[] { mpCmpMessag.getContents(), mpCmpMessag.getMsgType(),
				new Integer(mpCmpMessag.getMsgId()), mpCmpMessag.getNote(), mpCmpMessag.getNote2(),
				new Integer(mpCmpMessag.getId()) };
		int res = getJdbcTemplate().update(updateSql, objs, updateArgs);
		return res > 0;
	}

	/**
	 * Filters with getSearchCondition and returns one page chosen by rowSelection through
	 * executePage.
	 */
	public Page getAllMpCmpMessag(RowSelection rowSelection, Map map) {
		MpCmpMessagQuery queryer = new MpCmpMessagQuery(getDataSource());
		String sql = querySql + " WHERE 1=1 " + getSearchCondition(map);
		queryer.setSql(sql);
		queryer.setPageAble(true);
		queryer.compile();
		return queryer.executePage(rowSelection);
	}

	/**
	 * Same filter as getAllMpCmpMessag, but returns every matching row with no paging.
	 */
	public List getAllMpCmpMessagNoPage(Map map) {
		MpCmpMessagQuery queryer = new MpCmpMessagQuery(getDataSource());
		String sql = querySql + " WHERE 1=1 " + getSearchCondition(map);
		queryer.setSql(sql);

		queryer.compile();
		return queryer.execute();
	}

	/**
	 * Like getAllMpCmpMessag, except the caller supplies the text after WHERE 1=1 directly.
	 */
	public Page queryPageByCondition(String condition, RowSelection rowSelection) {
		MpCmpMessagQuery queryer = new MpCmpMessagQuery(getDataSource());
		String sql = querySql + " WHERE 1=1 " + condition;
		queryer.setSql(sql);
		queryer.setPageAble(true);
		queryer.compile();
		return queryer.executePage(rowSelection);
	}

	public List queryListByCondition(String condition) {
		MpCmpMessagQuery queryer = new MpCmpMessagQuery(getDataSource());
		String sql = querySql + " WHERE 1=1 " + condition;
		queryer.setSql(sql);
		queryer.setPageAble(true);
		queryer.compile();
		return queryer.execute();
	}

	/**
	 * Builds AND clauses from a map of String arrays, using only each array's first element; a
	 * missing key or empty value adds nothing. Every field, numeric ID and MSG_ID included,
	 * matches with LIKE '%value%', so ID "1" also finds 10 and 21. The ordering text from
	 * MappingSqlQuery.getOrderBy is appended last.
	 */
	public String getSearchCondition(Map map) {
		StringBuffer sb = new StringBuffer();

		// 查询参数 序列号ID
		String ID[] = (String[]) map.get("ID");
		// A present but zero-length array makes ID[0] throw ArrayIndexOutOfBoundsException.
		if ((ID != null) && (!StringUtils.isEmpty(ID[0]))) {
			// The value passes through escapeSql before going inside the quoted pattern; e.g. "12"
			// yields " AND MP_CMP_MESSAG.ID like '%12%'".
			sb.append(" AND MP_CMP_MESSAG.ID like '%").append(escapeSql(ID[0])).append("%'");
		}
		// 查询参数 表述或说明
		String Contents[] = (String[]) map.get("Contents");
		if ((Contents != null) && (!StringUtils.isEmpty(Contents[0]))) {
			sb.append(" AND MP_CMP_MESSAG.Contents like '%").append(escapeSql(Contents[0])).append("%'");
		}
		// 查询参数 消息类型
		String MSG_TYPE[] = (String[]) map.get("MSG_TYPE");
		if ((MSG_TYPE != null) && (!StringUtils.isEmpty(MSG_TYPE[0]))) {
			sb.append(" AND MP_CMP_MESSAG.MSG_TYPE like '%").append(escapeSql(MSG_TYPE[0])).append("%'");
		}
		// 查询参数 消息编号
		String MSG_ID[] = (String[]) map.get("MSG_ID");
		if ((MSG_ID != null) && (!StringUtils.isEmpty(MSG_ID[0]))) {
			sb.append(" AND MP_CMP_MESSAG.MSG_ID like '%").append(escapeSql(MSG_ID[0])).append("%'");
		}
		// 查询参数 云通讯系统
		String NOTE[] = (String[]) map.get("NOTE");
		if ((NOTE != null) && (!StringUtils.isEmpty(NOTE[0]))) {
			sb.append(" AND MP_CMP_MESSAG.NOTE like '%").append(escapeSql(NOTE[0])).append("%'");
		}
		// 查询参数 手机
		String NOTE2[] = (String[]) map.get("NOTE2");
		if ((NOTE2 != null) && (!StringUtils.isEmpty(NOTE2[0]))) {
			sb.append(" AND MP_CMP_MESSAG.NOTE2 like '%").append(escapeSql(NOTE2[0])).append("%'");
		}

		// 排序字段
		sb.append(MappingSqlQuery.getOrderBy(map));
		return sb.toString();
	}
}
