/*
 * Converts message records to views and back, one at a time or as lists. The list methods walk by
 * index and hand each element to the single-object method, keeping order and size. A null list
 * returns null, and failures in a single copy are wrapped in BaseRuntimeException.
 */
package net.privatra.messageplatform.MP_CMP_MESSAG.utils;

import java.util.ArrayList;
import java.util.List;

import net.privatra.commons.exception.BaseRuntimeException;
import net.privatra.messageplatform.MP_CMP_MESSAG.data.MpCmpMessag;
import net.privatra.messageplatform.MP_CMP_MESSAG.view.MpCmpMessagView;

public class MpCmpMessagViewUtils {
	/**
	 * Each element must be an MpCmpMessag or the cast throws ClassCastException; a null element
	 * ends the loop with BaseRuntimeException.
	 */
	public static List getMpCmpMessagListView(List list) {
		if (list == null) {
			return null;
		}

		List view = new ArrayList(list.size());
		for (int i = 0; i < list.size(); i++) {
			view.add(getMpCmpMessagView((MpCmpMessag) list
					.get(i)));
		}
		return view;
	}

	public static List getMpCmpMessagList(List list) {

		if (list == null) {
			return null;
		}
		List datas = new ArrayList(list.size());
		for (int i = 0; i < list.size(); i++) {
			datas.add(getMpCmpMessag((MpCmpMessagView) list
					.get(i)));
		}
		return datas;

	}

	public static MpCmpMessagView getMpCmpMessagView(
			MpCmpMessag mpCmpMessag) {
		if (mpCmpMessag == null) {
			throw new BaseRuntimeException("查询MpCmpMessag 记录为空 出错");
		}
		MpCmpMessagView view = new MpCmpMessagView();

		try {
			view.setId(mpCmpMessag.getId());
	 		view.setContents(mpCmpMessag.getContents());
	 		view.setMsgType(mpCmpMessag.getMsgType());
	 		view.setMsgId(mpCmpMessag.getMsgId());
	 		view.setNote(mpCmpMessag.getNote());
	 		view.setNote2(mpCmpMessag.getNote2());
			
		} catch (Exception e) {
			throw new BaseRuntimeException("由MpCmpMessag得到MpCmpMessagView出错", e);
		}
		return view;

	}

	/**
	 * Unlike getMpCmpMessagView this has no null check: a null view raises NullPointerException
	 * inside the try, which is rethrown as BaseRuntimeException. Reading through the view's
	 * getters turns null strings into "", so a view whose note is null yields data whose note is
	 * "".
	 */
	public static MpCmpMessag getMpCmpMessag(
			MpCmpMessagView mpCmpMessagView) {

		MpCmpMessag data = new MpCmpMessag();

		try {
					data.setId(mpCmpMessagView.getId());
	 				data.setContents(mpCmpMessagView.getContents());
	 				data.setMsgType(mpCmpMessagView.getMsgType());
	 				data.setMsgId(mpCmpMessagView.getMsgId());
	 				data.setNote(mpCmpMessagView.getNote());
	 				data.setNote2(mpCmpMessagView.getNote2());
		
		} catch (Exception e) {
			throw new BaseRuntimeException("由MpCmpMessagView得到MpCmpMessag出错", e);
		}
		return data;
	}
}
