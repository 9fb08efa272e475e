/*
 * Serializable bean for one in-site message, with one field per SYS_MESSAG column. The DAO's row
 * mapper fills it, and its insert and update statements write it back. state holds the lifecycle
 * code, and note and note2 carry display names alongside the sender and receiver values.
 */
package net.privatra.messageplatform.sys_message.data;

import java.io.Serializable;
import java.util.Date;

/**
 * 站内信
 */
public class SysMessag implements Serializable {

	protected String id;

	protected String sender;

	protected String receiver;

	protected Date sendTime;

	protected String contents;

	protected String messageType;

	protected String subject;

	/**
	 * 1 草稿，20 未读，2 已读
	 */
	protected String state;

	/**
	 * 发送人姓名
	 */
	protected String note;

	/**
	 * 接收人姓名
	 */
	protected String note2;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public Date getSendTime() {
		return sendTime;
	}

	public void setSendTime(Date sendTime) {
		this.sendTime = sendTime;
	}

	public String getContents() {
		return contents;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getNote2() {
		return note2;
	}

	public void setNote2(String note2) {
		this.note2 = note2;
	}

	/**
	 * Builds a quoted key-value listing for logging. A null field prints as null inside the
	 * quotes, and contents is printed in full, so long messages give long strings.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(" { 'id':'").append(id);
		sb.append("', 'sender':'").append(sender);
		sb.append("', 'receiver':'").append(receiver);
		sb.append("', 'sendTime':'").append(sendTime);
		sb.append("', 'contents':'").append(contents);
		sb.append("', 'messageType':'").append(messageType);
		sb.append("', 'subject':'").append(subject);
		sb.append("', 'state':'").append(state);
		sb.append("', 'note':'").append(note);
		sb.append("', 'note2':'").append(note2);
		sb.append("'}");
		return sb.toString();
	}
}
