/*
 * Wraps MpMessagLog for display by overriding its string getters, so that an unset string field
 * reads as an empty string instead of null. sendTime and sendeNum are returned unchanged. Because
 * these overrides replace the inherited getters, code that reads a view through the MpMessagLog
 * type also gets the empty-string values. toString builds a brace-delimited listing of all fields,
 * each value wrapped in quotes.
 */
package net.privatra.messageplatform.MP_MESSAG_LOG.view;

import java.io.Serializable;
import java.util.Date;

import net.privatra.messageplatform.MP_MESSAG_LOG.data.MpMessagLog;

public class MpMessagLogView extends MpMessagLog implements Serializable {
	public MpMessagLogView(){
	}
	/**
	 * The null-to-empty step applies only to reads: the field itself stays null, so toString,
	 * which reads fields directly, still shows it as null.
	 */
	public String getId(){
		return (this.id == null ? "" : this.id);
	}
	public String getSender(){
		return (this.sender == null ? "" : this.sender);
	}
	public String getReceiver(){
		return (this.receiver == null ? "" : this.receiver);
	}
	public String getReceiveAddress(){
		return (this.receiveAddress == null ? "" : this.receiveAddress);
	}
	public String getSenderType(){
		return (this.senderType == null ? "" : this.senderType);
	}
	public String getContents(){
		return (this.contents == null ? "" : this.contents);
	}
	public String getIsComplex(){
		return (this.isComplex == null ? "" : this.isComplex);
	}
	public String getMessageType(){
		return (this.messageType == null ? "" : this.messageType);
	}
	/**
	 * The Date is passed through as it is, so an unset send time still returns null.
	 */
	public Date getSendTime(){
		return this.sendTime;
	}
	public String getException(){
		return (this.exception == null ? "" : this.exception);
	}
	public String getState(){
		return (this.state == null ? "" : this.state);
	}
	/**
	 * A primitive int cannot be null, so an unset count reads as 0.
	 */
	public int getSendeNum(){
		return this.sendeNum;
	}
	public String getReceipt(){
		return (this.receipt == null ? "" : this.receipt);
	}
	public String getNote(){
		return (this.note == null ? "" : this.note);
	}
	public String getNote2(){
		return (this.note2 == null ? "" : this.note2);
	}
	public String getNote3(){
		return (this.note3 == null ? "" : this.note3);
	}
	/**
	 * Example: with id "7", sender null and sendeNum 2, the output starts " { 'id':'7',
	 * 'sender':'null'" and ends with "'}". Nulls print as the text null because the raw fields are
	 * appended, not the getters.
	 */
	public String toString() {
	    StringBuffer sb = new StringBuffer();
	    sb.append(" { 'id':'").append(this.id).toString();
	    sb.append("', 'sender':'").append(this.sender).toString();
	    sb.append("', 'receiver':'").append(this.receiver).toString();
	    sb.append("', 'receiveAddress':'").append(this.receiveAddress).toString();
	    sb.append("', 'senderType':'").append(this.senderType).toString();
	    sb.append("', 'contents':'").append(this.contents).toString();
	    sb.append("', 'isComplex':'").append(this.isComplex).toString();
	    sb.append("', 'messageType':'").append(this.messageType).toString();
	    sb.append("', 'sendTime':'").append(this.sendTime).toString();
	    sb.append("', 'exception':'").append(this.exception).toString();
	    sb.append("', 'state':'").append(this.state).toString();
	    sb.append("', 'sendeNum':'").append(this.sendeNum).toString();
	    sb.append("', 'receipt':'").append(this.receipt).toString();
	    sb.append("', 'note':'").append(this.note).toString();
	    sb.append("', 'note2':'").append(this.note2).toString();
	    sb.append("', 'note3':'").append(this.note3).toString();
		sb.append("'}");
	    return sb.toString();
    }
}
