/*
 * Builds MpMessag records and stores them through the "mpMessagService" bean looked up from
 * ComponentFactory. The convenience overloads and wrieToSimpleMp fill in or check fields and then
 * pass the record to wrieToMp(MpMessag), which takes a new id from the service, converts the
 * record to an MpMessagView and inserts it. Three static maps hold code-to-description tables from
 * the enum service and are filled the first time they are read while empty.
 */
package com.zalrotia.mp.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.privatra.messageplatform.MP_MESSAG.data.MpMessag;
import net.privatra.messageplatform.MP_MESSAG.service.IMpMessagService;
import net.privatra.messageplatform.MP_MESSAG.utils.MpMessagViewUtils;
import net.privatra.messageplatform.MP_MESSAG.view.MpMessagView;
import net.privatra.waf.ComponentFactory;
import net.privatra.waf.ext.service.enums.EnumServiceSupport;

public class MPJDBCFactory {

	
	static int idCounter = 0;

/**
 * Sets state "0" and passes the caller's isComplex and messageType through unchanged; a null
 * contents throws NullPointerException at toString().
 */
public static boolean wrieToMp(String sender,String receiver,String receiveAddress,String senderType, Object contents,String isComplex, String messageType){
	MpMessag messag = new MpMessag();

	messag.setContents(contents.toString()); 
	messag.setIsComplex(isComplex);
	messag.setReceiveAddress(receiveAddress);
	messag.setReceiver(receiver);
	messag.setMessageType(messageType);
	messag.setSender(sender);
	messag.setSenderType(senderType);
	messag.setState("0");
	return wrieToMp(messag);
}




	/**
	 * Same as the longer overload, but isComplex is fixed to "0" and messageType to "01".
	 */
	public static boolean wrieToMp(String sender,String receiver,String receiveAddress,String senderType, Object contents){
		MpMessag messag = new MpMessag();
		messag.setContents(contents.toString()); 
		messag.setIsComplex("0");
		messag.setReceiveAddress(receiveAddress);
		messag.setReceiver(receiver);
		messag.setMessageType("01");
		messag.setSender(sender);
		messag.setSenderType(senderType);
		messag.setState("0");
		return wrieToMp(messag);
	}
	
	/**
	 * Contents, receiveAddress, receiver, sender and senderType are required and raise
	 * RuntimeException when null; isComplex, messageType and state default to "0", "01" and "0".
	 * The caller's object is modified in place before it is stored.
	 */
	public static boolean wrieToSimpleMp(MpMessag messag){
		
		if((messag.getContents() == null)){//contents
			throw new RuntimeException("消息内容不能为空");
		}
		if((messag.getIsComplex() ==null)){//isComplex
			messag.setIsComplex("0");
		}
		if((messag.getReceiveAddress() ==null)){//receiveAddress	
			throw new RuntimeException("消息接收地址不能为空");
		}
		if((messag.getReceiver() ==null)){//receiver		
			throw new RuntimeException("消息接收人不能为空");
		}
		if((messag.getMessageType()==null)){//messageType
			messag.setMessageType("01");
		}
		if((messag.getSender()==null)){//sender	
			throw new RuntimeException("消息发送人不能为空");
		}
		if((messag.getSenderType()==null)){//senderType	
			throw new RuntimeException("消息发送方式不能为空");
		}
		if((messag.getState()==null)){//state		
			messag.setState("0");
		}
		return wrieToMp(messag);
	}

	/**
	 * The id is set before conversion so that the view carries it; the result is true only when
	 * insertMpMessag returns a non-null object.
	 */
	public static boolean wrieToMp(MpMessag messag){
		int id = getMpMessagService().getNewId();
		messag.setId(id);
		MpMessagView  mpMessag = MpMessagViewUtils.getMpMessagView(messag);
		Object inserted = getMpMessagService().insertMpMessag(mpMessag);
		if(inserted != null){
			return true;
		}
		return false;
	}


	/**
	 * The bean is looked up on every call, so wrieToMp does two lookups per message.
	 */
	public static IMpMessagService getMpMessagService(){
		return (IMpMessagService) ComponentFactory.getBean("mpMessagService");
	}


	public static final Map SendType = new HashMap();// 消息发送方式

	public static final Map STATE = new HashMap();// 消息状态

	public static final Map MESSAGETYPE = new HashMap();// 消息类型

	/**
	 * An empty map triggers a load of the "MPMESSAG.SENDERTYPE" values; if the service returns
	 * nothing, each later call tries again.
	 */
	public static Map getSendType() {
		if (SendType.isEmpty()) {
			setSendType();
		}
		return SendType;
	}

	public static Map getSTATE() {
		if (STATE.isEmpty()) {
			setSTATE();
		}
		return STATE;
	}

	/**
	 * putAll merges into the existing entries, so a direct second call adds to the map rather than
	 * replacing it.
	 */
	public static void setSendType() {
		EnumServiceSupport enumService = (EnumServiceSupport) ComponentFactory
				.getBean("enumService");
		SendType.putAll(enumService.getValueDescs("MPMESSAG.SENDERTYPE"));
	}

	public static void setSTATE() {
		EnumServiceSupport enumService = (EnumServiceSupport) ComponentFactory
			.getBean("enumService");
		STATE.putAll(enumService.getValueDescs("MPMESSAG.STATE"));
	}

	public static Map getMESSAGETYPE() {
		if (MESSAGETYPE.isEmpty()) {
			setMESSAGETYPE();
		}
		return MESSAGETYPE;
	}

	public static void setMESSAGETYPE() {
		EnumServiceSupport enumService = (EnumServiceSupport) ComponentFactory
				.getBean("enumService");
		MESSAGETYPE.putAll(enumService.getValueDescs("MPMESSAG.MESSAGETYPE"));
	}

	/**
	 * Generates two passes of 10000 ids, each a random value times 10000 plus the counter, e.g.
	 * 123 and counter 5 give 1230005. It prints the distinct count and the count at or above the
	 * threshold. Resetting the counter makes the second pass reuse the same low parts.
	 */
	public static void main(String[] arg) {
	
		int x =(int)(Math.random()*1e7);
		List ss = new ArrayList();
		Set set = new HashSet();
		for(int j =0; j<10000;j++){
			int id =(int)(Math.random()*1e6)*10000+idCounter++;
			if(id>=2126221432.6732674d){
			ss.add(id);
			}
			set.add(id);
		}

	
		System.out.println(set.size());
		System.out.println(ss.size());
		idCounter = 0;
		for(int j =0; j<10000;j++){
			int id =(int)(Math.random()*1e6)*10000+idCounter++;
			if(id>=2126221432.6732674d){
				ss.add(id);
			}
			set.add(id);
		}
		System.out.println(set.size());
		System.out.println(ss.size());
	}


}
