/*
 * Declares the system message service operations: delete one or many messages by id, fetch one
 * message view by id or by a condition string, list messages with or without paging, list the
 * current user's messages, insert, update, and mark messages as read.
 */
package net.privatra.messageplatform.sys_message.service;

import java.util.List;
import java.util.Map;

import net.privatra.messageplatform.sys_message.data.SysMessag;
import net.privatra.messageplatform.sys_message.view.SysMessagView;
import net.privatra.util.Page;
import net.privatra.util.RowSelection;

public interface ISysMessagService  {

    public int deleteSysMessag(String id);
	public int batchdeleteSysMessag(String[] id);	
	public SysMessagView getSysMessagView(String id);
	public SysMessagView findByCondition(String condition);
	public Page getAllSysMessag(RowSelection page,Map searchValue);
	/**
	 * 获取与当前登录用户有关的消息
	 * @param page
	 * @param searchValue
	 * @return
	 */
	public Page getMyList(RowSelection page,Map searchValue);
	public List getAllSysMessagNoPage(Map searchValue);
	public SysMessag insertSysMessag(SysMessag sysMessag);
	public SysMessagView updateSysMessag(SysMessagView data);
	public int setRead(String[] id); 
}
