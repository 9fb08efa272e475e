/*
 * Converts between the stored message bean and its view object, field by field, singly or over a
 * list. Each single converter copies the same fifteen properties, leaves context unset, and wraps
 * any failure in a BaseRuntimeException. The list converters return null for a null list, and
 * otherwise call the single converter on each element in order.
 */
package net.privatra.messageplatform.MP_MESSAG.utils;

import java.util.ArrayList;
import java.util.List;

import net.privatra.commons.exception.BaseRuntimeException;
import net.privatra.messageplatform.MP_MESSAG.data.MpMessag;
import net.privatra.messageplatform.MP_MESSAG.view.MpMessagView;

/**
 * 转换vo -bo
 * 
 * 
 */
public class MpMessagViewUtils {
	public MpMessagViewUtils() {

	}

	public static List getMpMessagListView(List list) {
		if (list == null)
			return null;
		List view = new ArrayList(list.size());
		// Each element is cast before conversion and outside the converter's try, so an element of
		// another type fails with a ClassCastException. A null element reaches the single
		// converter's null check.
		for (int i = 0; i < list.size(); i++)
			view.add(getMpMessagView((MpMessag) list.get(i)));

		return view;
	}

	public static List getMpMessagList(List list) {
		if (list == null)
			return null;
		List<MpMessag> datas = new ArrayList<MpMessag>(list.size());
		for (int i = 0; i < list.size(); i++) {
			datas.add(getMpMessag((MpMessagView) list.get(i)));
		}
		return datas;

	}

	public static MpMessagView getMpMessagView(MpMessag mpMessag) {
		if (mpMessag == null)
			throw new BaseRuntimeException("查询MpMessag 记录为空 出错");
		MpMessagView view = new MpMessagView();

		try {

			view.setId(mpMessag.getId());

			view.setSender(mpMessag.getSender());

			view.setReceiver(mpMessag.getReceiver());

			view.setReceiveAddress(mpMessag.getReceiveAddress());

			view.setSenderType(mpMessag.getSenderType());

			view.setContents(mpMessag.getContents());

			view.setIsComplex(mpMessag.getIsComplex());

			view.setMessageType(mpMessag.getMessageType());

			view.setSendTime(mpMessag.getSendTime());

			// Reading through getException clips text over 4000 characters to 3999, in the view
			// and also in the source bean, because the getter writes the clipped value back.
			view.setException(mpMessag.getException());

			view.setState(mpMessag.getState());

			view.setSendeNum(mpMessag.getSendeNum());

			view.setNote(mpMessag.getNote());

			view.setNote2(mpMessag.getNote2());

			view.setNote3(mpMessag.getNote3());

			return view;
		} catch (Exception e) {
			throw new BaseRuntimeException("由MpMessag得到MpMessagView出错", e);
		}

	}

	public static MpMessag getMpMessag(MpMessagView mpMessagView) {
		MpMessag data = new MpMessag();
		// No null check here: a null view fails on its first getter inside the try, so it surfaces
		// as a wrapped BaseRuntimeException rather than a bare NullPointerException.
		try {

			data.setId(mpMessagView.getId());

			data.setSender(mpMessagView.getSender());

			data.setReceiver(mpMessagView.getReceiver());

			data.setReceiveAddress(mpMessagView.getReceiveAddress());

			data.setSenderType(mpMessagView.getSenderType());

			data.setContents(mpMessagView.getContents());

			data.setIsComplex(mpMessagView.getIsComplex());

			data.setMessageType(mpMessagView.getMessageType());

			data.setSendTime(mpMessagView.getSendTime());

			data.setException(mpMessagView.getException());

			data.setState(mpMessagView.getState());

			data.setSendeNum(mpMessagView.getSendeNum());

			data.setNote(mpMessagView.getNote());

			data.setNote2(mpMessagView.getNote2());

			data.setNote3(mpMessagView.getNote3());

		} catch (Exception e) {
			throw new BaseRuntimeException("由MpMessagView得到MpMessag出错", e);
		}
		return data;
	}
}
