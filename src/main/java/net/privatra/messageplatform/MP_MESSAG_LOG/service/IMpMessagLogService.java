/*
 * Declares the message log operations: single and batch delete by id, fetching one record as a
 * view by id or condition, listing with or without paging, inserting a stored record, and updating
 * from a view.
 */
package net.privatra.messageplatform.MP_MESSAG_LOG.service;

import java.util.List;
import java.util.Map;

import net.privatra.messageplatform.MP_MESSAG_LOG.data.MpMessagLog;
import net.privatra.messageplatform.MP_MESSAG_LOG.view.MpMessagLogView;
import net.privatra.util.Page;
import net.privatra.util.RowSelection;

public interface IMpMessagLogService {
	/**
	 * 通过ID删除信息
	 */
	public abstract int deleteMpMessagLog(String id);

    public abstract int batchdeleteMpMessagLog(String[] id);

	public abstract MpMessagLogView getMpMessagLogView(String id);

	public abstract MpMessagLogView findByCondition(String condition);

	public abstract Page getAllMpMessagLog(RowSelection rowSelection, Map Para);

	public abstract List getAllMpMessagLogNoPage(Map Para);

	/**
	 * Insert takes and returns the stored record type, while update takes and returns the view
	 * type.
	 */
	public abstract MpMessagLog insertMpMessagLog(MpMessagLog mpMessagLog);

	public abstract MpMessagLogView updateMpMessagLog(MpMessagLogView mpMessagLogView);
		
	}
