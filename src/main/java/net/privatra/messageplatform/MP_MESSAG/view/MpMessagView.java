/*
 * Gives a serializable, display-ready view of the MpMessag data class. It reads the inherited
 * fields directly and returns each String field as an empty string when it is null, so callers can
 * render values without null checks. The id, sendTime and sendeNum values pass through unchanged,
 * and toString writes the raw fields as quoted key-value pairs.
 */
package net.privatra.messageplatform.MP_MESSAG.view;

import java.io.Serializable;
import java.util.Date;

import net.privatra.messageplatform.MP_MESSAG.data.MpMessag;

public class MpMessagView extends MpMessag implements Serializable {

	/**
	 * Adds no state of its own; all values live in the inherited fields.
	 */
	public MpMessagView() {
		super();
	}

	/**
	 * @return id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @return sender
	 */
	public String getSender() {
		// Follows the null-to-empty rule of every String getter here: a null sender comes back as
		// "", and a set value comes back unchanged.
		return (sender == null ? "" : sender);
	}

	/**
	 * @return receiver
	 */
	public String getReceiver() {
		return (receiver == null ? "" : receiver);
	}

	/**
	 * @return receiveAddress
	 */
	public String getReceiveAddress() {
		return (receiveAddress == null ? "" : receiveAddress);
	}

	/**
	 * @return senderType
	 */
	public String getSenderType() {
		return (senderType == null ? "" : senderType);
	}

	/**
	 * @return contents
	 */
	public String getContents() {
		return (contents == null ? "" : contents);
	}

	/**
	 * @return isComplex
	 */
	public String getIsComplex() {
		return (isComplex == null ? "" : isComplex);
	}

	/**
	 * @return messageType
	 */
	public String getMessageType() {
		return (messageType == null ? "" : messageType);
	}

	/**
	 * @return sendTime
	 */
	public Date getSendTime() {
		// Unlike the String getters, this one can return null, so callers that format the date
		// must check for it.
		return sendTime;
	}

	/**
	 * @return exception
	 */
	public String getException() {
		return (exception == null ? "" : exception);
	}

	/**
	 * @return state
	 */
	public String getState() {
		return (state == null ? "" : state);
	}

	/**
	 * @return sendeNum
	 */
	public int getSendeNum() {
		return sendeNum;
	}

	/**
	 * @return note
	 */
	public String getNote() {
		return (note == null ? "" : note);
	}

	/**
	 * @return note2
	 */
	public String getNote2() {
		return (note2 == null ? "" : note2);
	}

	/**
	 * @return note3
	 */
	public String getNote3() {
		return (note3 == null ? "" : note3);
	}

	/**
	 * Reads the fields rather than the getters, so a null String shows as null here, not as empty.
	 * Quotes inside a value are not escaped.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(" { 'id':'" + id);
		sb.append("', 'sender':'" + sender);
		sb.append("', 'receiver':'" + receiver);
		sb.append("', 'receiveAddress':'" + receiveAddress);
		sb.append("', 'senderType':'" + senderType);
		sb.append("', 'contents':'" + contents);
		sb.append("', 'isComplex':'" + isComplex);
		sb.append("', 'messageType':'" + messageType);
		sb.append("', 'sendTime':'" + sendTime);
		sb.append("', 'exception':'" + exception);
		sb.append("', 'state':'" + state);
		sb.append("', 'sendeNum':'" + sendeNum);
		sb.append("', 'note':'" + note);
		sb.append("', 'note2':'" + note2);
		sb.append("', 'note3':'" + note3);
		sb.append("'}");
		return sb.toString();
	}
}
