/*
 * Checks each outgoing message before it is sent and returns it in a one-element array, or returns
 * null to drop it. Anything that is not an MpMessag is dropped without changes. A message is
 * rejected when its send count goes past sendNum, when its contents hold any of the
 * space-separated filter keys, or when its sender type has no enum description. A rejected message
 * is marked in place with state "3" and an exception text.
 */
package com.zalrotia.mp.processFilter;

import java.util.List;

import net.privatra.messageplatform.MP_MESSAG.data.MpMessag;
import net.privatra.waf.ComponentFactory;
import net.privatra.waf.ext.service.enums.EnumService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.seltetec.core.Component;
import org.seltetec.core.IDataProcessor;

/**
 * 消息过滤器：检查重发次数、关键字和发送方式
 *
 */
public class DateProcessor extends Component implements
		IDataProcessor {

	
	int sendNum=5;
	String filterKey = "法轮";
	String id = "dateProcessor";
	
	static Log log = LogFactory.getLog(DateProcessor.class);

	public void reset(Object context) {

	}

	@Override
	public void setId(String id) {
		this.id = id;

	}

	@Override
	public String getId() {
		return id;
	}

	public String getFilterKey() {
		return filterKey;
	}

	public void setFilterKey(String filterKey) {
		this.filterKey = filterKey;
	}

	

	public int getSendNum() {
		return sendNum;
	}

	public void setSendNum(int sendNum) {
		this.sendNum = sendNum;
	}

	public Object[] process(Object data) {
		 
		if(!(data instanceof MpMessag)){
			
			return null;
		}
		MpMessag mpessage=(MpMessag)data; 
		int sendeNum = mpessage.getSendeNum();
		// The counter is raised and saved before the limit check, so every pass counts as an
		// attempt: with sendNum 5, the sixth pass sees 6 > 5 and rejects.
		sendeNum++;
		mpessage.setSendeNum(sendeNum);
		if(sendeNum>sendNum){
			mpessage.setException("重发次数超过系统规定次数");
			mpessage.setState("3");
			return null;
		} 
		
		//过滤非法关键字（以空格分隔）
		String[] key=  filterKey.split(" ");
		// Empty tokens from repeated spaces are skipped, because indexOf("") returns 0 and would
		// reject every message.
		for (int i = 0; i < key.length; i++) {
			if (key[i].length() > 0 && mpessage.getContents().indexOf(key[i]) >= 0) { 
				mpessage.setException("检查到发送的消息有非常+关键字："+key[i]);
				mpessage.setState("3");
				return null;
			}
		}
	    
		
		EnumService enumService=ComponentFactory.getEnumService();
		// The sender type is trimmed before the lookup, and a null description means the value is
		// not listed under MPMESSAG.SENDERTYPE.
		String sendtype = enumService.getDescByValue("MPMESSAG.SENDERTYPE", mpessage.getSenderType().trim());
		if (sendtype == null) {
			mpessage.setException("检查到非法的消息发送方式："+mpessage.getSenderType());
			mpessage.setState("3");
			return null;
		}
		 
		return new Object[]{mpessage};
	}

	public void validate(List exceptions) {

	}

}
