/*
 * Fixed after construction; e.g. firstRow 20 with maxRows 10 selects the third page of ten rows.
 */
package net.privatra.util;

/**
 * 分页信息：起始行（从0开始）与最多行数
 */
public class RowSelection {

	private int firstRow;

	private int maxRows;

	public RowSelection(int firstRow, int maxRows) {
		this.firstRow = firstRow;
		this.maxRows = maxRows;
	}

	public int getFirstRow() {
		return firstRow;
	}

	public int getMaxRows() {
		return maxRows;
	}
}
