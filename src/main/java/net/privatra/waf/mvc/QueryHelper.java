/*
 * Carries the requested row selection into a query method and the resulting Page back out; the
 * page stays null until set.
 */
package net.privatra.waf.mvc;

import net.privatra.util.Page;
import net.privatra.util.RowSelection;

/**
 * 查询方法的分页信息与查询结果
 */
public class QueryHelper {

	private RowSelection rowSelection;

	private Page page;

	public QueryHelper(RowSelection rowSelection) {
		this.rowSelection = rowSelection;
	}

	public RowSelection getRowSelection() {
		return rowSelection;
	}

	public Page getPage() {
		return page;
	}

	public void setPage(Page page) {
		this.page = page;
	}
}
