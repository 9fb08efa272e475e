/*
 * Holds one message record as a plain bean, with one field and a getter and setter for each column
 * of a message row. The row mapper fills it, and the view utilities copy it to and from the view
 * object. Only getException does more than store or return a value, because it clips long text on
 * read. toString renders every column field as text.
 */
package net.privatra.messageplatform.MP_MESSAG.data;

import java.io.Serializable;
import java.util.Date;

public class MpMessag implements Serializable {

	protected int id;

	protected String sender;

	protected String receiver;

	protected String receiveAddress;

	protected String senderType;

	protected String contents;

	protected String isComplex;

	protected String messageType;

	protected Date sendTime;

	protected String exception;

	protected String state;

	protected int sendeNum;

	protected String note;

	protected String note2;

	protected String note3;
	
	/**
	 * Package-private, and left out of toString and of the view conversions. It is not transient,
	 * so default serialization writes it too, and whatever is stored here must itself be
	 * Serializable for the whole object to serialize.
	 */
	Object  context;

	/**
	 * @return  the context
	 */
	public Object getContext() {
	    return context;
	}

	
	/**
	 * @param context the context to set
	 */
	public void setContext(Object context) {
	    this.context = context;
	}

	/**
	 * default constructor.
	 */
	public MpMessag() {

	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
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

	public String getReceiveAddress() {
		return receiveAddress;
	}

	public void setReceiveAddress(String receiveAddress) {
		this.receiveAddress = receiveAddress;
	}

	public String getSenderType() {
		return senderType;
	}

	public void setSenderType(String senderType) {
		this.senderType = senderType;
	}

	public String getContents() {
		return contents;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public String getIsComplex() {
		return isComplex;
	}

	public void setIsComplex(String isComplex) {
		this.isComplex = isComplex;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public Date getSendTime() {
		return sendTime;
	}

	public void setSendTime(Date sendTime) {
		this.sendTime = sendTime;
	}

	public String getException() {
	    // Clips long text and writes the clipped value back into the field, so a read changes
	    // state: a 4000-character value passes unchanged, while a 4001-character one comes back,
	    // and stays, as its first 3999 characters. A null value is returned as null.
	    if(exception!=null && exception.length()>4000){
		exception = exception.substring(0,3999);
	    }
		return exception;
	}

	public void setException(String exception) {
		this.exception = exception;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public int getSendeNum() {
		return sendeNum;
	}

	public void setSendeNum(int sendeNum) {
		this.sendeNum = sendeNum;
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

	public String getNote3() {
		return note3;
	}

	public void setNote3(String note3) {
		this.note3 = note3;
	}

	/**
	 * renders the property values in a json-like syntax.
	 */
	public String toString() {
		StringBuffer json = new StringBuffer();

		// Every value, numbers and dates included, sits between single quotes and is appended
		// as-is. Null fields print as null, the date prints in Date.toString form, and context is
		// not rendered.
		json.append(" { 'id':'").append(id);

		json.append("', 'sender':'").append(sender);

		json.append("', 'receiver':'").append(receiver);

		json.append("', 'receiveAddress':'").append(receiveAddress);

		json.append("', 'senderType':'").append(senderType);

		json.append("', 'contents':'").append(contents);

		json.append("', 'isComplex':'").append(isComplex);

		json.append("', 'messageType':'").append(messageType);

		json.append("', 'sendTime':'").append(sendTime);

		json.append("', 'exception':'").append(exception);

		json.append("', 'state':'").append(state);

		json.append("', 'sendeNum':'").append(sendeNum);

		json.append("', 'note':'").append(note);

		json.append("', 'note2':'").append(note2);

		json.append("', 'note3':'").append(note3);

		json.append("'}");

		return json.toString();
	}
}
