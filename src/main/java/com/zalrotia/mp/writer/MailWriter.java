/*
 * Sends each MpMessag whose sender type matches "EMAIL" (trimmed, case-insensitive) as a
 * plain-text SMTP mail. A successful send marks the item state "1" with the current send time. Any
 * exception marks it state "2" with the error text. connect builds the JavaMail session that
 * deliver uses, and disconnect drops it, so connect must come first. Each message opens and closes
 * its own transport. Elements that are not matching MpMessag items are left out of the returned
 * array.
 */
package com.zalrotia.mp.writer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import net.privatra.messageplatform.MP_MESSAG.data.MpMessag;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.seltetec.core.Component;
import org.seltetec.core.IWriteConnector;

/**
 * 用email发送邮件
 *
 */
public class MailWriter extends Component implements IWriteConnector {
	
	static Log log=LogFactory.getLog(MailWriter.class);
	
	private Session session;
	
	 
	public  MailWriter(){  
		super.setId(this.getClass().toString());  
	}


	/**
	 * 是否要验证发送者
	 */
	private String needAuth="true";
	/**
	 * 用户名
	 */
	private String username="mailuser";
	/**
	 * 密码
	 */
	private String password="CHANGE_ME";
    /**
     * SMTP服务器地址
     */
    String hostName="smtp.mail.example";
    /**
     * 发送者
     */
	String from = "mailuser@mail.example"; 
	String senderType="EMAIL";

	public void validate(List exceptions) { 
		
	}

	public void connect() {

		// System.getProperties() is the JVM-wide property set, so the host and auth keys written
		// here are visible to other code in the process.
		Properties props = System.getProperties();

		props.put("mail.smtp.host", hostName);
		props.put("mail.smtp.auth", needAuth);

		session = Session.getInstance(props, null);
		log.debug("邮件发送器启动");

	}

	public void disconnect() {

		session = null;
		log.debug("邮件发送器关闭");
	}

	public Object deliver(Object[] data) {
		// Sized to the input, but only email items are added, so the result may be shorter.
		List returnlist = new ArrayList(data.length);
		for (int i = 0; i < data.length; i++) {
			if (!(data[i] instanceof MpMessag)) {
				continue;
			}
			Transport transport = null;
			MpMessag mpessage = (MpMessag) data[i];
			if (senderType.equalsIgnoreCase(mpessage.getSenderType().trim())) {
				
				try {
					
					log.debug("开始邮件发送"+mpessage);
					MimeMessage mimeMsg = new MimeMessage(session);
					Multipart mp = new MimeMultipart();
					// Picks the subject: the note if it is non-null and non-empty, otherwise the
					// sender if it is not "", otherwise a fixed default. A note of "" with sender
					// "ops" gives the subject "ops".
					if(mpessage.getNote()!=null&&!"".equals(mpessage.getNote())){
						mimeMsg.setSubject(mpessage.getNote());
					}else if(!"".equals(mpessage.getSender())){
						mimeMsg.setSubject(mpessage.getSender());
					}else{
						mimeMsg.setSubject("系统提示");
					}
					 

					BodyPart bp = new MimeBodyPart();
					bp.setText(mpessage.getContents());
					mp.addBodyPart(bp); 
					// InternetAddress.parse accepts a comma-separated list. A malformed address
					// raises AddressException, which is handled by the first catch.
					mimeMsg.setRecipients(Message.RecipientType.TO, InternetAddress
							.parse(mpessage.getReceiveAddress()));
					mimeMsg
							.setFrom(new InternetAddress(from));
					mimeMsg.setContent(mp);
					
					// saveChanges updates the message headers from the content before the message
					// is sent.
					mimeMsg.saveChanges();

					transport = session.getTransport("smtp");

					// The user name and password are passed only here. The mail.smtp.auth property
					// set in connect comes from needAuth.
					transport.connect(hostName, username, password);
					transport.sendMessage(mimeMsg, mimeMsg
							.getRecipients(Message.RecipientType.TO));
					
					
					// Send time and state "1" are set only after sendMessage returns without an
					// exception.
					mpessage.setSendTime(new Date());
					mpessage.setState("1");
					returnlist.add(mpessage);

				} catch (AddressException e) {
					e.printStackTrace();
					// An address error gets its own message prefix. Both catch branches still add
					// the item, so failed sends are returned to the caller with state "2".
					String err = "发送邮件出错，可能是地址错误："+e;
					log.error(err,e);
					mpessage.setException(err);
                     mpessage.setState("2");//发送失败
					returnlist.add(mpessage);
				} catch (Exception e) {
					e.printStackTrace();
					
					String err = "发送邮件出错："+e;
					log.error(err,e);
					mpessage.setException(err);
					mpessage.setState("2");//发送失败
					returnlist.add(mpessage);
				}finally{
					// An error while closing is only printed and does not change the state already
					// set on the item.
					try {
						if(transport!=null){
							transport.close();
						}
						
					} catch (MessagingException e) {
						e.printStackTrace();
					}
				}

			} else {
				log.debug("非邮件消息，直接过滤："+mpessage);
			}
		}
		// Holds the email items in input order, whether sent or failed.
		return returnlist.toArray();
	}
	/**
	 * Shows the required order: connect, deliver, disconnect. It sends one message built with the
	 * default settings and prints the message afterwards.
	 */
	public static void main(String args[]){
		MailWriter mailWriter = new MailWriter();
		mailWriter.connect();
		MpMessag mpMessag=new MpMessag();
		mpMessag.setContents("邮件正文！");
		mpMessag.setMessageType("01");
		mpMessag.setNote("邮件标题");
		mpMessag.setReceiveAddress("recipient@mail.example");
		mpMessag.setSender("mailuser");
		mpMessag.setSenderType("EMAIL");
		mpMessag.setState("0");
		mailWriter.deliver(new Object[]{mpMessag});
		System.out.println(mpMessag);
		mailWriter.disconnect();
	}


	public String getFrom() {
		return from;
	}


	public void setFrom(String from) {
		this.from = from;
	}


	public String getHostName() {
		return hostName;
	}


	public void setHostName(String hostName) {
		this.hostName = hostName;
	}


	/**
	 * Returns the auth flag as the string placed into mail.smtp.auth, not as a boolean.
	 */
	public String isNeedAuth() {
		return needAuth;
	}


	public void setNeedAuth(String needAuth) {
		this.needAuth = needAuth;
	}


	public String getPassword() {
		return password;
	}


	public void setPassword(String password) {
		this.password = password;
	}


	public String getUsername() {
		return username;
	}


	public void setUsername(String username) {
		this.username = username;
	}

}
