/*
 * Adds paging and search-text helpers to Spring's mapping query. executePage always runs a COUNT
 * over the query's SQL wrapped as a subquery. It then either runs the whole query or appends LIMIT
 * and OFFSET, mapping rows through the subclass's mapRow either way. The static helpers build SQL
 * fragments from a request parameter map: escaped LIKE conditions and a checked ORDER BY. Callers
 * append these after a WHERE clause that already holds a condition.
 */
package net.privatra.commons.jdbc.object;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import net.privatra.util.Page;
import net.privatra.util.RowSelection;
import net.privatra.util.StringUtils;

import org.springframework.jdbc.core.RowMapper;

/**
 * 支持分页的映射查询
 */
public abstract class MappingSqlQuery extends org.springframework.jdbc.object.MappingSqlQuery {

	/**
	 * Off by default, so executePage returns every row unless the caller turns paging on.
	 */
	private boolean pageAble = false;

	public MappingSqlQuery(DataSource ds, String sql) {
		super(ds, sql);
	}

	public void setPageAble(boolean pageAble) {
		this.pageAble = pageAble;
	}

	/**
	 * 查询总行数及rowSelection所选的行；不分页时返回全部行
	 */
	public Page executePage(RowSelection rowSelection) {
		// The count ignores any LIMIT, so the total is the full match count even when only one
		// page is read; COUNT(*) is never null, so intValue is safe.
		Integer total = getJdbcTemplate().queryForObject("SELECT COUNT(*) FROM (" + getSql() + ") T", Integer.class);
		if (!pageAble || rowSelection == null || rowSelection.getMaxRows() <= 0) {
			return new Page(execute(), total.intValue(), rowSelection);
		}
		// Example: a selection with 10 max rows and first row 20 appends LIMIT 10 OFFSET 20 after
		// the full SQL, including any ORDER BY it already ends with.
		String sql = getSql() + " LIMIT " + rowSelection.getMaxRows() + " OFFSET " + rowSelection.getFirstRow();
		List datas = getJdbcTemplate().query(sql, new RowMapper() {
			public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
				// Delegates to the subclass so paged rows are mapped exactly as execute() maps
				// them.
				return MappingSqlQuery.this.mapRow(rs, rowNum);
			}
		});
		return new Page(datas, total.intValue(), rowSelection);
	}

	/**
	 * 反斜杠、单引号加倍：值中的反斜杠按原样查找，值不会离开SQL字符串
	 */
	public static String escapeSql(String value) {
		// Example: the search value C:\d becomes C:\\d inside the literal, and SearchRulesTest
		// expects that to match C:\dir but not C:dir. Percent and underscore are left as they are
		// and still act as wildcards. A null value throws NullPointerException.
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * 查询条件：map中以列名为键、String[]为值的参数，生成 AND 列 like '%值%'
	 */
	public static String getLikeCondition(Map map, String[] columns) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < columns.length; i++) {
			// Values must be String[], as in a servlet parameter map; only the first element is
			// used.
			String[] value = (String[]) map.get(columns[i]);
			if ((value != null) && (!StringUtils.isEmpty(value[0]))) {
				// Example: columns {"state"} with state mapped to {"0"} yield " AND state like
				// '%0%'". Column names come from the caller's array, not from the map.
				sb.append(" AND ").append(columns[i]).append(" like '%").append(escapeSql(value[0])).append("%'");
			}
		}
		return sb.toString();
	}

	/**
	 * 排序：map中的sortName、sortType
	 */
	public static String getOrderBy(Map map) {
		String sortName = (String) map.get("sortName");
		String sortType = (String) map.get("sortType");
		StringBuffer sb = new StringBuffer();
		if ((sortType != null) && (sortName != null)) {
			// The pattern allows only letters, digits, underscore and dot, so the name cannot
			// carry other SQL. An empty name adds nothing, even when sortType is set.
			if (!sortName.equals("") && sortName.matches("[A-Za-z0-9_.]+")) {
				sb.append(" ORDER BY ").append(sortName + " ");
				// An unrecognised direction still leaves "ORDER BY name " with the database's
				// default order. Example: MSG_TYPE with DESC gives " ORDER BY MSG_TYPE DESC".
				if (!sortType.equals("") && sortType.matches("(?i)ASC|DESC"))
					sb.append(sortType);
			}
		}
		return sb.toString();
	}
}
