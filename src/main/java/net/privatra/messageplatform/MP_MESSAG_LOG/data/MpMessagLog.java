/*
 * Holds one message log record as a serializable bean, with plain getters and setters over
 * protected fields and a toString that dumps every field as quoted key-value pairs. getException
 * is the one accessor with logic: it shortens an over-long exception text in place, so every later
 * read sees the shortened value.
 */
package net.privatra.messageplatform.MP_MESSAG_LOG.data;

import java.io.Serializable;
import java.util.Date;

public class MpMessagLog implements Serializable  {

	protected String id;
	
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
	
	/**
	 * A primitive, so it is 0 until set rather than null.
	 */
	protected int sendeNum;
	
	protected String receipt;
	
	protected String note;
	
	protected String note2;
	
	protected String note3;
	/**
	 * Leaves every field unset, so the Strings and sendTime stay null until their setters run.
	 */
	public MpMessagLog(){
	}


	public String getId() {
	    return this.id;
	}
		
	public void setId(String id) {
	    this.id = id;
	}
	public String getSender() {
	    return this.sender;
	}
		
	public void setSender(String sender) {
	    this.sender = sender;
	}
	public String getReceiver() {
	    return this.receiver;
	}
		
	public void setReceiver(String receiver) {
	    this.receiver = receiver;
	}
	public String getReceiveAddress() {
	    return this.receiveAddress;
	}
		
	public void setReceiveAddress(String receiveAddress) {
	    this.receiveAddress = receiveAddress;
	}
	public String getSenderType() {
	    return this.senderType;
	}
		
	public void setSenderType(String senderType) {
	    this.senderType = senderType;
	}
	public String getContents() {
	    return this.contents;
	}
		
	public void setContents(String contents) {
	    this.contents = contents;
	}
	public String getIsComplex() {
	    return this.isComplex;
	}
		
	public void setIsComplex(String isComplex) {
	    this.isComplex = isComplex;
	}
	public String getMessageType() {
	    return this.messageType;
	}
		
	public void setMessageType(String messageType) {
	    this.messageType = messageType;
	}
	public Date getSendTime() {
	    return this.sendTime;
	}
		
	public void setSendTime(Date sendTime) {
	    this.sendTime = sendTime;
	}
	public String getException() {
		// truncate long exception texts before they are stored
		if(exception != null && exception.getBytes().length>3999){
			// Assigns back to the field, so the cut is permanent for this object and toString
			// afterwards shows the shortened text too.
			exception = exception.substring(0,Math.min(3500, exception.length()));
		}
	    return this.exception;
	}
		
	public void setException(String exception) {
	    this.exception = exception;
	}
	public String getState() {
	    return this.state;
	}
		
	public void setState(String state) {
	    this.state = state;
	}
	
	public int getSendeNum() {
	    return this.sendeNum;
	}
		
	public void setSendeNum(int sendeNum) {
	    this.sendeNum = sendeNum;
	}
	
	public String getReceipt() {
	    return this.receipt;
	}
		
	public void setReceipt(String receipt) {
	    this.receipt = receipt;
	}
	
	public String getNote() {
	    return this.note;
	}
		
	public void setNote(String note) {
	    this.note = note;
	}
	public String getNote2() {
	    return this.note2;
	}
		
	public void setNote2(String note2) {
	    this.note2 = note2;
	}
	public String getNote3() {
	    return this.note3;
	}
		
	public void setNote3(String note3) {
	    this.note3 = note3;
	}


	/**
	 * Lists every field in declaration order, read straight from the fields. Nulls appear as null,
	 * and exception appears as it stands, shortened only if getException has run.
	 */
	public String toString(){
	    StringBuffer sb=new StringBuffer();
		sb.append(" { 'id':'" + this.id );
		sb.append("', 'sender':'" + this.sender );
		sb.append("', 'receiver':'" + this.receiver );
		sb.append("', 'receiveAddress':'" + this.receiveAddress );
		sb.append("', 'senderType':'" + this.senderType );
		sb.append("', 'contents':'" + this.contents );
		sb.append("', 'isComplex':'" + this.isComplex );
		sb.append("', 'messageType':'" + this.messageType );
		sb.append("', 'sendTime':'" + this.sendTime );
		sb.append("', 'exception':'" + this.exception );
		sb.append("', 'state':'" + this.state );
		sb.append("', 'sendeNum':'" + this.sendeNum );
		sb.append("', 'receipt':'" + this.receipt );
		sb.append("', 'note':'" + this.note );
		sb.append("', 'note2':'" + this.note2 );
		sb.append("', 'note3':'" + this.note3 );
		sb.append( "'}" );
		return sb.toString();
	}
}
