/*
 * Base class for writers that send one sender type. deliver walks the batch and calls the
 * subclass's send only for MpMessag items whose trimmed sender type matches senderType, ignoring
 * case. A message that sends gets state "1". One that fails gets state "0" and a default exception
 * text if it has none. validate and connect both check that senderType is set, and getId returns
 * it.
 */
package com.zalrotia.mp.writer;

import java.util.ArrayList;
import java.util.List;

import net.privatra.messageplatform.MP_MESSAG.data.MpMessag;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.seltetec.core.Component;
import org.seltetec.core.IWriteConnector;

/**
 * 短息发送抽象类
 *
 */
public abstract  class AbstractWriter extends Component implements IWriteConnector {
	String senderType;
	private static Log log = LogFactory.getLog(AbstractWriter.class);
	
	public void validate(List exceptions) {
		// A missing sender type is added to the caller's exceptions list rather than thrown.
		if("".equals(getSenderType())||getSenderType() ==null){
			log.error("消息启动出错！消息服务对象为："+this);
        	RuntimeException e=new RuntimeException("消息启动出错！消息服务对象为："+this);
			exceptions.add(e);
        }

	}
	public String getSenderType() {
		return senderType;
	}
	public void setSenderType(String senderType) {
		this.senderType = senderType;
	}
	public String getId() {
		return senderType;
	}
	public void connect() {
		if("".equals(getSenderType())||getSenderType() ==null){
        	log.error("消息启动出错！消息服务对象为："+this);
        }else{
        	log.debug(senderType+"消息对象连接启动");
        }
	}
	public void disconnect() {
		log.debug(senderType+"消息对象连接关闭");
	}
	
	public Object deliver(Object[] data) { 
		log.debug("短消息数量为:"+data.length);
		List returnlist = new ArrayList(data.length);
		for (int i = 0; i < data.length; i++) {
			
			if (!(data[i] instanceof MpMessag)) {
				continue;
			}
			MpMessag mp = (MpMessag) data[i];
			if (senderType.equalsIgnoreCase(mp.getSenderType().trim())) {
				
				log.debug("单条发送短消息:"+mp);
				if(this.send(mp)){
					mp.setState("1");//成功发送  (就该更新成为已发送)
					returnlist.add(mp);
				}else{
					// State "0" is the reader's default query state, so the message is picked up
					// again. DateProcessor then counts each new try against its limit.
					mp.setState("0");
					if ("".equals(mp.getException()) || mp.getException() == null) {
						mp.setException("发送失败!");  
					}
				}
				 
			} else {
					log.debug("不符合符合消息发送类型："+senderType+" 的短息："+mp);
			}

		}
		// Only sent messages are returned. Failed and skipped ones are changed in place but left
		// out.
		return returnlist.toArray();
		

	}
	/**
	 * 实际短消息的发送
	 */
	public abstract boolean send(MpMessag mp); 
	 

}
