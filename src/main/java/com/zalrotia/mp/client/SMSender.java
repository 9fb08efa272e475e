/*
 * Sends SMS over a CMPP gateway connection provided by SMProxy, configured from the "ismg" section
 * of SMProxy.xml on the classpath. getConfig loads the Cfg once; the static arg reads it during
 * class initialization, and the instance fields take submission parameters from arg with defaults.
 * sendSMS splits text into 70-character pieces, encodes each with the charset chosen by msg_Fmt,
 * builds a CMPPSubmitMessage and hands it to send, where gateway result 0 counts as success.
 * onDeliver answers each incoming deliver message with a deliver response.
 */
package com.zalrotia.mp.client;

import com.huawei.insa2.comm.cmpp.message.CMPPDeliverMessage;
import com.huawei.insa2.comm.cmpp.message.CMPPDeliverRepMessage;
import com.huawei.insa2.comm.cmpp.message.CMPPMessage;
import com.huawei.insa2.comm.cmpp.message.CMPPSubmitMessage;
import com.huawei.insa2.comm.cmpp.message.CMPPSubmitRepMessage;
import com.huawei.insa2.util.Args;
import com.huawei.insa2.util.Cfg;
import com.huawei.insa2.util.TypeConvert;
import com.huawei.smproxy.SMProxy;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SMSender extends SMProxy {

	private static Log log = LogFactory.getLog(SMSender.class);
	private static SMSender instance;

	/**
	 * Creates one shared instance on first use.
	 */
	public static SMSender getInstance() {
		if (instance == null) {
			instance = new SMSender();
		}

		return instance;
	}

	/**
	 * The static arg is already initialized during class loading, before any constructor can run,
	 * so it can be passed to SMProxy here.
	 */
	protected SMSender() {
		super(arg);
	}

	/**
	 * This initializer calls getConfig, which logs, so it relies on log being declared and
	 * initialized above it.
	 */
	private static Args arg = SMSender.getConfig().getArgs("ismg");

	static Cfg config;
   static String url;

	/**
	 * The package-visible url may be set before the first call to load another file. On failure
	 * the error is logged and null is returned; config stays null, so the next call tries again.
	 */
	public static Cfg getConfig() {

		if (config == null) {
			try {
				if (url == null) {
					url = SMSender.class.getClassLoader().getResource("SMProxy.xml").toString();
				}

				log.info("加载短信配置文件：url=" + url);

				config = new Cfg(url);

			} catch (Exception ex) {
				ex.printStackTrace();
				SMSender.log.error("手机短消息初始化环境出错！", ex);
				System.out.println("手机短消息初始化环境出错！" + ex);
			}
		}
		return config;
	}

	/** 包总数 */
	private int pk_Total = arg.get("pk_Total", 1);
	/** 包序号 */
	private int pk_Number = arg.get("pk_Number", 1);
	/** 是否要求状态报告 */
	private int registered_Delivery = arg.get("registered_Delivery", 0);
	/** 消息等级 */
	private int msg_Level = arg.get("msg_Level", 0);
	/** 业务类型 */
	String service_Id = arg.get("service_Id", "0000");
	/** 计费用户类型 */
	private int fee_UserType = arg.get("fee_UserType", 2);
	/** 被计费用户的号码 */
	private String fee_Terminal_Id = arg.get("fee_Terminal_Id", "999999");
	/** GSM协议类型 */
	private int tp_Pid = arg.get("tp_Pid", 0);
	/** GSM协议类型 */
	private int tp_Udhi = arg.get("tp_Udhi", 0);
	/** 消息格式 */
	private int msg_Fmt = arg.get("msg_Fmt", 15);
	/** 消息格式对应的编码：8 UCS2，15 GB汉字，其余 ASCII */
	private Charset msg_Charset = Charset.forName(msg_Fmt == 8 ? "UTF-16BE" : msg_Fmt == 15 ? "GBK" : "US-ASCII");
	/** 信息内容来源 */
	private String msg_Src = arg.get("msg_Src", "999999");
	/** 资费类别 */
	private String fee_Type = arg.get("fee_Type", "01");
	/** 资费代码 */
	private String fee_Code = arg.get("fee_Code", "0000");
	/** 存活有效期 */
	private Date valid_Time = null;
	/** 定时消息发送时间 */
	private Date at_Time = null;
	/** 源号码 */
	String src_Terminal_Id = arg.get("src_Terminal_Id", "106500000000");
	/** 保留 */
	String reserve = "";

	/**
	 * Only logs; the connection itself is handled by SMProxy.
	 */
	@Override
	public void OnTerminate() {
		log.debug("Connection have been breaked! ");
	}

	/**
	 * Both status reports (registered delivery 1) and ordinary deliveries are acknowledged with
	 * result 0. Result 9 is sent only if building the DELIVRD response throws.
	 */
	@Override
	public CMPPMessage onDeliver(CMPPDeliverMessage msg) {

		// status report(deliver msg)
		byte[] msgId = msg.getMsgId();
		if (msg.getRegisteredDeliver() == 1) {
			// 会上行状态报告
			if (String.valueOf(msg.getStat()).equalsIgnoreCase("DELIVRD")) {
				log.debug("\t\treceived DELIVRD message msgid=[" + msg.getMsgId() + "]");
				TypeConvert.byte2long(msg.getStatusMsgId());

				try {
					return new CMPPDeliverRepMessage( msgId, 0);
				} catch (Exception ex) {
					return new CMPPDeliverRepMessage(msgId, 9);
				}

			}else{
				return new CMPPDeliverRepMessage( msgId, 0);
			}

		}

		// respond a deliver report message
		else {
			log.debug("\t\treceived non DELIVRD message msgid=[" + msg.getMsgId() + "]");
			return new CMPPDeliverRepMessage( msgId, 0);
		}
	}  

	
   /**
    * A null message returns false without contacting the gateway, and an IOException is logged and
    * also returns false. Otherwise the response is cast to CMPPSubmitRepMessage.
    */
   public boolean send(CMPPSubmitMessage msg) {
	   if(msg == null){
		   return false;
	   }
		CMPPSubmitRepMessage reportMsg = null;

		try {
			reportMsg = (CMPPSubmitRepMessage) super.send(msg);
    	

		} catch (IOException ex) {
			 ex.printStackTrace();
			log.error("发送短息出错"+msg, ex);
			return false;
		}
		return reportMsg.getResult() == 0;
	}
   
  

	// messages longer than 70 characters are split and sent in parts
	public boolean sendSMS(String[] mobileNum, String message) {
		
		
		// Splits recursively. A 150-character text goes out as 70, and the remaining 80 then go
		// out as 70 and 10, three submits in all. Length counts UTF-16 units. The first piece is
		// sent before the rest and its result is kept, so the rest is sent even when the first
		// piece fails.
		if(message.length()>70){
			String rest = message.substring(70, message.length());
			message = message.substring(0, 70);
			boolean sent = sendSMS(mobileNum,message);
			return sendSMS(mobileNum,rest) && sent;
		}
		
		// msg_Fmt 8 gives UTF-16BE, 15 gives GBK, any other value US-ASCII. Each piece reuses the
		// configured packet total and number.
		byte[] msg_Content = message.getBytes(msg_Charset);
		log.debug("SMS：手机短信息信息：：" + message);

		CMPPSubmitMessage submitMsg = new CMPPSubmitMessage(pk_Total, pk_Number, registered_Delivery, msg_Level, service_Id,
				fee_UserType, fee_Terminal_Id, tp_Pid, tp_Udhi, msg_Fmt, msg_Src, fee_Type, fee_Code, valid_Time,
				at_Time, src_Terminal_Id, mobileNum, msg_Content, reserve);
		return send(submitMsg);
	}
	
	/**
	 * @param mobileNum
	 * @param message
	 * @return
	 */
	public boolean sendSMS(String mobileNum, String message) {
		// Wraps the single number in a one-element array.
		return sendSMS(new String[] { mobileNum }, message);
	}


	/**
	 * Opens the connection, sends a short text, calls OnTerminate, waits five seconds and sends
	 * again, printing the result. With the five-character text assigned here, the 65-character
	 * page split branch does not run.
	 */
	public static void main(String[] args) throws Exception {
				String mes = "测试短信长度:头123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890超过70个字的尾";
				 System.out.println(mes.length());
				 
				 mes="ceshi";
		  
				 getInstance().getConn();
				 getInstance().sendSMS("13800000000", mes);
				 getInstance().OnTerminate();
				 Thread.sleep(5000);
				 boolean x = getInstance().sendSMS("13800000000", mes);
				 System.out.println(x);
		  
				if (mes.length() > 70) {
					String s1 = mes.substring(0, 65);
					String s = "[第1页]";
					s1 = s1 + s;
					String s2 = mes.substring(65, mes.length());
					System.out.println(s1);
					System.out.println(s2);
				}
	}
	

}
