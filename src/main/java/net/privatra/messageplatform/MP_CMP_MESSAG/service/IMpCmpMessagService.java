/*
 * Declares the message-record service: delete by one id or by an id array, fetch one view by id or
 * by a condition string, list either as a Page bounded by a RowSelection or unpaged, and insert or
 * update a view.
 */
package net.privatra.messageplatform.MP_CMP_MESSAG.service;

import java.util.List;
import java.util.Map;

import net.privatra.messageplatform.MP_CMP_MESSAG.view.MpCmpMessagView;
import net.privatra.util.Page;
import net.privatra.util.RowSelection;

public interface IMpCmpMessagService { 
	public int deleteMpCmpMessag(int id);
	public int batchdeleteMpCmpMessag(int[] id );
     public MpCmpMessagView getMpCmpMessagView(int id);
	 public MpCmpMessagView findByCondition(String condition);
    public Page getAllMpCmpMessag(RowSelection rowSelection, Map map);
    public List getAllMpCmpMessagNoPage(Map map);	public MpCmpMessagView insertMpCmpMessag(MpCmpMessagView mpCmpMessagView);
	public MpCmpMessagView updateMpCmpMessag(MpCmpMessagView mpCmpMessagView);
}
