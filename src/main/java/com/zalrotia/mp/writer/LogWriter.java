/*
 * Turns delivery results into rows of a message log and then settles each queue entry: state "1"
 * deletes the entry, state "0" leaves it alone, and any other state updates it. deliver takes
 * either a flat array or an array whose first element is the array to process. Each element may be
 * an MpMessag, or a MessageException carrying one message or an array of messages. Messages from
 * an exception are stamped with its text and state "2" before they are logged. connect checks only
 * that the log service is set.
 */
package com.zalrotia.mp.writer;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import net.privatra.messageplatform.MP_MESSAG.data.MpMessag;
import net.privatra.messageplatform.MP_MESSAG.service.IMpMessagService;
import net.privatra.messageplatform.MP_MESSAG_LOG.data.MpMessagLog;
import net.privatra.messageplatform.MP_MESSAG_LOG.service.IMpMessagLogService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.seltetec.core.Component;
import org.seltetec.core.IWriteConnector;
import org.seltetec.core.exception.MessageException;

/**
 * 消息平台发送日志
 *  
 */
public class LogWriter extends Component implements IWriteConnector {
	
	private IMpMessagLogService mpMessagLogService = null;
	IMpMessagService mpMessagService=null;
	private static Log log=LogFactory.getLog(LogWriter.class);
	
	public void validate(List exceptions) {
		
	}

	public LogWriter() {
		super.setId("LogWriter");
	}

	public void connect() {
		if(this.getMpMessagLogService()!=null){
			log.debug("LogWriter :系统消息对象连接启动");
		}else{
			throw new RuntimeException("消息平台日志 启动出错！消息服务对象为："+mpMessagLogService);
		}
	}

	public void disconnect() {
		log.debug("LogWriter :消息平台日志对象连接关闭" );	
		
	}

	public Object deliver(Object[] data) {
		try {
		// Only the first element is unwrapped: {{m1, m2}, x} becomes {m1, m2}, and x is dropped.
		if(data[0] instanceof Object[]){
			data = (Object[])data[0];
		}
		for (int i = 0; i < data.length; i++) {
			// A null element throws here; the catch below turns that into a RuntimeException.
			log.debug("消息日志：数据类型:"+ data[i].getClass()+",数据对象:"+ data[i]);
			//处理可能会出现的异常
			//如果匹配不到的那些消息，数据是MessageException
			if(data[i] instanceof MessageException){
				MessageException mpe= (MessageException)data[i]; 
				Object failed = mpe.getData();
				log.warn("出现异常的消息："+failed);
				if(failed instanceof Object[]){
					Object[] messages = (Object[])failed;
					
					for (int j = 0; j < messages.length; j++) {
						log.debug("异常消息日志:"+ messages[j].getClass()+",数据对象:"+ messages[j]);
						// Any element in the failed array that is not an MpMessag throws
						// ClassCastException, which reaches the outer catch.
						MpMessag mp=(MpMessag)messages[j];
						mp.setException(mpe.getException().getMessage());
						mp.setState("2");
						insertLog(mp);
					}
				}else{
					MpMessag mp=(MpMessag)mpe.getData();
					mp.setException(mpe.getException().getMessage());
					mp.setState("2");
					insertLog(mp);
				}
				
			}else if(data[i] instanceof MpMessag){
				insertLog((MpMessag)data[i]);
			}else{
				log.warn("非法日志数据："+data[i]);
			}
		}
		// Returns the array as it stands after unwrapping, not necessarily the argument that was
		// passed in.
		return data;
		
		} catch (Exception e) {
			e.printStackTrace();
			log.error("写入消息日志出错",e);
			// Rows inserted before the failure are not removed, so a partial batch stays logged.
			throw new RuntimeException(e);
		}
	}

	public IMpMessagLogService getMpMessagLogService() {
		return mpMessagLogService;
	}

	public void setMpMessagLogService(IMpMessagLogService mpMessagLogService) {
		this.mpMessagLogService = mpMessagLogService;
	}

	public IMpMessagService getMpMessagService() {
		return mpMessagService;
	}

	public void setMpMessagService(IMpMessagService mpMessagService) {
		this.mpMessagService = mpMessagService;
	}


	/**
	 * Copies the message fields into a new log row with a fresh UUID id and receipt "0". A missing
	 * send time becomes the current time. Always returns 1.
	 */
	public int insertLog(MpMessag mp ) {
		MpMessagLog mpMessagLog = new MpMessagLog();
		mpMessagLog.setSender(mp.getSender());
		mpMessagLog.setContents(mp.getContents());

		if(mp.getSendTime()!=null){
			mpMessagLog.setSendTime(mp.getSendTime());
        }
        else{
            mpMessagLog.setSendTime(new Date());
        }
		mpMessagLog.setException(mp.getException());
		mpMessagLog.setMessageType(mp.getMessageType());
		mpMessagLog.setState(mp.getState());
		mpMessagLog.setId(UUID.randomUUID().toString());
		mpMessagLog.setReceiver(mp.getReceiver());
		mpMessagLog.setIsComplex(mp.getIsComplex());
		mpMessagLog.setNote(mp.getNote());
		mpMessagLog.setNote2(mp.getNote2());
		mpMessagLog.setNote3(mp.getNote3());
		mpMessagLog.setReceipt("0");
		mpMessagLog.setReceiveAddress(mp.getReceiveAddress());
		mpMessagLog.setSendeNum(mp.getSendeNum());
		mpMessagLog.setSenderType(mp.getSenderType());
		
		log.debug("插入日志:" + mpMessagLog);
		// The log row is written before the queue is touched. The state is then compared with
		// equals, so a null state throws only after the row exists.
		getMpMessagLogService().insertMpMessagLog(mpMessagLog);
		

		/* 发送成功后删除消息队列 */
		if (mp.getState().equals("1")) {
			/* 删除消息队列 */
			log.debug( " 消息发送成功，将其从消息队列中删除:" + mp);
			getMpMessagService().deleteMpMessag(mp.getId());
		} 
		/* 其它操作更改消息队列 */
		else if(!mp.getState().equals("0")){
			/* 更改消息队列 */
			log.debug(" 消息发送失败，更改消息队列中状态:" + mp);
			// Reached for any state other than "1" or "0", for example "2" after a failed send,
			// which stores the exception text on the queued entry.
			getMpMessagService().updateMpMessag(mp);
		}else{
			log.info("消息未发送,可能原因是找不到对应的发送方式类！"+mp);
		}
		return 1;
	}

}
