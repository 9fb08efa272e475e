/*
 * Declares the data-access operations for SysMessag records: delete, lookup, insert, update,
 * search with or without paging, and marking records as read. The signatures let a search map be
 * turned into a condition string that is then passed to the condition-based queries.
 */
package net.privatra.messageplatform.sys_message.dao;

import java.util.List;
import java.util.Map;

import net.privatra.messageplatform.sys_message.data.SysMessag;
import net.privatra.util.Page;
import net.privatra.util.RowSelection;

public interface ISysMessagDao  {

    public int deleteSysMessag(String id);
	public int batchdeleteSysMessag(String[] id);	
	public SysMessag getSysMessag(String id);
	public SysMessag insertSysMessag(SysMessag SysMessag);
	public boolean updateSysMessag(SysMessag SysMessag);
	public Page getAllSysMessag(RowSelection page,Map searchValue) ;
	public List getAllSysMessagNoPage(Map searchValue) ;
	
    public SysMessag findByCondition(String condition);
    
    
    /**
     * Returns a String, the same type that findByCondition, queryPageByCondition and
     * queryListByCondition take as their condition.
     */
    public String getSearchCondition(Map searchValue);
    
    public Page queryPageByCondition(String searchCondition,RowSelection page);
    
    public List queryListByCondition(String searchCondition);
    
    public int setRead(String[] id);
}
