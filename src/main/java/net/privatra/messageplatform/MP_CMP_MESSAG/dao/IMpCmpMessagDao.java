/*
 * Declares the data access operations for MpCmpMessag rows, which are keyed by int id, with paged
 * variants that take a RowSelection and return a Page and unpaged ones that return a List.
 */
package net.privatra.messageplatform.MP_CMP_MESSAG.dao;

import java.util.List;
import java.util.Map;

import net.privatra.messageplatform.MP_CMP_MESSAG.data.MpCmpMessag;
import net.privatra.util.Page;
import net.privatra.util.RowSelection;

public interface IMpCmpMessagDao {

	public int deleteMpCmpMessag(int id);

	public int batchdeleteMpCmpMessag(int[] id);

	public MpCmpMessag getMpCmpMessag(int id);
	
	public Page getAllMpCmpMessag(RowSelection config , Map map);
	
	public List getAllMpCmpMessagNoPage(Map map);

		 public MpCmpMessag insertMpCmpMessag(MpCmpMessag mpCmpMessag);

		 public boolean updateMpCmpMessag(MpCmpMessag mpCmpMessag);

	/**
	 * findByCondition returns a single record, while the two query methods below return a Page or
	 * a List for the same kind of condition string.
	 */
	public MpCmpMessag findByCondition(String condition);

	public String getSearchCondition(Map map);

	public Page queryPageByCondition(String condition, RowSelection rowSelection);

	public List queryListByCondition(String condition);

}
