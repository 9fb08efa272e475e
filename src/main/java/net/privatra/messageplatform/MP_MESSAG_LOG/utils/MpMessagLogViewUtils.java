/*
 * Converts message-log records between the data class MpMessagLog and its view subclass
 * MpMessagLogView, either one object or a whole list at a time. The list methods keep the order
 * and size and hand each element to the single-object methods. Those methods copy all sixteen
 * fields through getters and setters. Any failure while copying is rethrown as
 * BaseRuntimeException, with the cause attached.
 */
package net.privatra.messageplatform.MP_MESSAG_LOG.utils;

import java.util.ArrayList;
import java.util.List;

import net.privatra.commons.exception.BaseRuntimeException;
import net.privatra.messageplatform.MP_MESSAG_LOG.data.MpMessagLog;
import net.privatra.messageplatform.MP_MESSAG_LOG.view.MpMessagLogView;

public class MpMessagLogViewUtils {
    /**
     * A null list yields null, not an empty list. Every element must be an MpMessagLog: any other
     * type fails the cast with a ClassCastException, which is not wrapped. A null element makes
     * getMpMessagLogView throw.
     */
    public static List getMpMessagLogListView(List list) {
        if (list == null) {
			return null;
		}
        java.util.List view = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            view.add(getMpMessagLogView((MpMessagLog) list.get(i)));
        }
        return view;
    }

    /**
     * This mirrors the method above for views. A null element reaches getMpMessagLog, fails there
     * and surfaces as BaseRuntimeException.
     */
    public static List getMpMessagLogList(List list) {
		if (list == null) {
			return null;
		}
		java.util.List datas = new ArrayList(list.size());
		for (int i = 0; i < list.size(); i++) {
			datas.add(getMpMessagLog((MpMessagLogView) list.get(i)));
		}
		return datas;
	}

	public static MpMessagLogView getMpMessagLogView(MpMessagLog mpMessagLog) {
		if (mpMessagLog == null) {
			throw new BaseRuntimeException("查询MpMessagLog 记录为空 出错");
		}
		MpMessagLogView view = new MpMessagLogView();
		try {
			view.setId(mpMessagLog.getId());
			view.setSender(mpMessagLog.getSender());
			view.setReceiver(mpMessagLog.getReceiver());
			view.setReceiveAddress(mpMessagLog.getReceiveAddress());
			view.setSenderType(mpMessagLog.getSenderType());
			view.setContents(mpMessagLog.getContents());
			view.setIsComplex(mpMessagLog.getIsComplex());
			view.setMessageType(mpMessagLog.getMessageType());
			view.setSendTime(mpMessagLog.getSendTime());
			view.setException(mpMessagLog.getException());
			view.setState(mpMessagLog.getState());
			view.setSendeNum(mpMessagLog.getSendeNum());
			view.setReceipt(mpMessagLog.getReceipt());
			view.setNote(mpMessagLog.getNote());
			view.setNote2(mpMessagLog.getNote2());
			view.setNote3(mpMessagLog.getNote3());
		} catch (Exception e) {
			throw new BaseRuntimeException("由MpMessagLog得到MpMessagLogView出错", e);
		}
		return view;
	}

	public static MpMessagLog getMpMessagLog(MpMessagLogView mpMessagLogView) {
		// The view's getters replace null strings with "", so every string setter here receives ""
		// instead of null: a view whose sender is null gives setSender(""). A null argument throws
		// NullPointerException inside the try, which is rethrown as BaseRuntimeException.
		MpMessagLog data = new MpMessagLog();
		try {
			data.setId(mpMessagLogView.getId());
			data.setSender(mpMessagLogView.getSender());
			data.setReceiver(mpMessagLogView.getReceiver());
			data.setReceiveAddress(mpMessagLogView.getReceiveAddress());
			data.setSenderType(mpMessagLogView.getSenderType());
			data.setContents(mpMessagLogView.getContents());
			data.setIsComplex(mpMessagLogView.getIsComplex());
			data.setMessageType(mpMessagLogView.getMessageType());
			data.setSendTime(mpMessagLogView.getSendTime());
			data.setException(mpMessagLogView.getException());
			data.setState(mpMessagLogView.getState());
			data.setSendeNum(mpMessagLogView.getSendeNum());
			data.setReceipt(mpMessagLogView.getReceipt());
			data.setNote(mpMessagLogView.getNote());
			data.setNote2(mpMessagLogView.getNote2());
			data.setNote3(mpMessagLogView.getNote3());
		} catch (Exception e) {
			throw new BaseRuntimeException("由MpMessagLogView得到MpMessagLog出错", e);
		}
		return data;
	}
}
