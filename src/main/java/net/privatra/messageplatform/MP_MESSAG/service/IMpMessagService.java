/*
 * Declares the service operations for messages, mostly matching the data-access ones. Single
 * lookups and insert use MpMessagView, while update takes and returns a plain MpMessag.
 */
package net.privatra.messageplatform.MP_MESSAG.service;

import java.util.List;
import java.util.Map;

import net.privatra.messageplatform.MP_MESSAG.data.MpMessag;
import net.privatra.messageplatform.MP_MESSAG.view.MpMessagView;
import net.privatra.util.Page;
import net.privatra.util.RowSelection;

public interface IMpMessagService {

	public int batchdeleteMpMessag(int[] id);

	public int deleteMpMessag(int id);

	public MpMessagView getMpMessagView(int id);

	public MpMessagView findByCondition(String condition);

	public Page getAllMpMessag(RowSelection rowSelection, Map map);

	public List getAllMpMessagNoPage(Map map);

	public MpMessagView insertMpMessag(MpMessagView vo);

	public int getNewId();

	public MpMessag updateMpMessag(MpMessag data);

	/**
	 * Returns a Map whose contents are not described by this interface.
	 */
	public Map getSender();

}
