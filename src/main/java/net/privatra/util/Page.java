/*
 * Holds one page of query rows, the total count of matching rows and the row selection that
 * produced them, so views can work out page numbers.
 */
package net.privatra.util;

import java.util.List;

/**
 * 分页查询结果：本页数据、总行数及分页信息
 */
public class Page {

	private List datas;

	private int totalCount;

	private RowSelection rowSelection;

	public Page(List datas, int totalCount, RowSelection rowSelection) {
		this.datas = datas;
		this.totalCount = totalCount;
		this.rowSelection = rowSelection;
	}

	public List getDatas() {
		return datas;
	}

	/**
	 * Only the row list can be replaced after construction.
	 */
	public void setDatas(List datas) {
		this.datas = datas;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public RowSelection getRowSelection() {
		return rowSelection;
	}
}
