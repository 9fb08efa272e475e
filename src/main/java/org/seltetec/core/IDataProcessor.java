/*
 * Contract for checking and converting single records, returning rows to write or null to reject.
 */
package org.seltetec.core;

import java.util.List;

/**
 * 处理器：检查、转换一条记录
 */
public interface IDataProcessor {

	/**
	 * 处理一条记录，返回要写出的数据；返回null表示记录被拒绝
	 */
	public Object[] process(Object data);

	public void reset(Object context);

	public void validate(List exceptions);
}
