/*
 * Presents a SysMessag for display by overriding its getters so that null strings read as empty
 * strings, while sendTime is passed through and may be null. The fields are read directly, so
 * SysMessag must expose them to subclasses.
 */
package net.privatra.messageplatform.sys_message.view;

import java.io.Serializable;
import java.util.Date;

import net.privatra.messageplatform.sys_message.data.SysMessag;

/**
  *	
  *@description:站内信息视图
  *  
  */
public class SysMessagView  extends SysMessag implements Serializable{
	public String getId() {
		return id == null ?"":id;
	}
	public String getSender() {
		return sender==null?"":sender;
	}
	public String getReceiver() {
		return receiver==null?"":receiver;
	}
	public Date getSendTime() {
		return sendTime;
	}
	public String getContents() {
		return contents==null?"":contents;
	}
	public String getMessageType() {
		// messageType is also trimmed, so " A " reads as "A".
		return messageType == null ? "" : messageType.trim();
	}
	public String getSubject() {
		// Unlike the other getters, this one writes "" back into the field, so later reads of
		// subject, toString included, see "" rather than null.
		if (subject==null)subject="";
		return subject;
	}
	
	public String getSubjectNb() {
		if (subject==null)subject="";
		StringBuffer sb=new StringBuffer( subject);

		// This goes through getState, so a null state never matches. Only state "20" wraps the
		// subject in bold tags: for example, Hi becomes <B>Hi</B>.
		if ("20".equals(getState()))
			sb.insert(0, "<B>").append("</B>");
		
		return sb.toString();
	}
	public String getState() {
		return state == null ? "" : state;
	}
	public String getNote() {
		return note == null ? "" : note;
	}
	public String getNote2() {
		return note2 == null ? "" : note2;
	}
	/**
	 * Reads the raw fields, so a null prints as the text null, unlike the getters.
	 */
	public String toString() {
		StringBuffer sb=new StringBuffer();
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
		sb.append("'}"	) ;
		return sb.toString();
	}
	
}
