/*
 * Declares the data-access operations for MpMessag records: delete by one id or an id array, fetch
 * by id or by a condition string, list with or without paging using a filter map, insert, update
 * and obtain a new id.
 */
package net.privatra.messageplatform.MP_MESSAG.dao;

import java.util.List;
import java.util.Map;

import net.privatra.messageplatform.MP_MESSAG.data.MpMessag;
import net.privatra.util.Page;
import net.privatra.util.RowSelection;

public interface IMpMessagDao {

	int deleteMpMessag(int id);

	int batchdeleteMpMessag(int[] id);

	MpMessag getMpMessag(int id);

	Page getAllMpMessag(RowSelection rowSelection, Map map);

	List getAllMpMessagNoPage(Map map);

	MpMessag insertMpMessag(MpMessag data);

	int getNewId();

	boolean updateMpMessag(MpMessag data);

	public MpMessag findByCondition(String condition);

	/**
	 * Turns a search map into a String, which is the type the condition-based lookup and queries
	 * below accept.
	 */
	public String getSearchCondition(Map searchMap);

	public Page queryPageByCondition(String condition,
			final RowSelection rowSelection);

	public List queryListByCondition(String condition);

}
