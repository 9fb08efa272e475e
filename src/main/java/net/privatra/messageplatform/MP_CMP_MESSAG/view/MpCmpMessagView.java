/*
 * Extends the message record so that the msgType, note and note2 getters return an empty string in
 * place of null, while the id, msgId and contents getters pass the fields through unchanged.
 */
package net.privatra.messageplatform.MP_CMP_MESSAG.view;

import java.io.Serializable;
import java.sql.Blob;

import net.privatra.messageplatform.MP_CMP_MESSAG.data.MpCmpMessag;

public class MpCmpMessagView extends MpCmpMessag implements Serializable{

	public int getId() {
		return id;
	}
 
	public Blob getContents() {
		return contents;
	}
 
	public String getMsgType() {
		return (msgType == null) ? "" : msgType;
	}
 
	public int getMsgId() {
		return msgId;
	}
 
	public String getNote() {
		return (note == null) ? "" : note;
	}
 
	public String getNote2() {
		return (note2 == null) ? "" : note2;
	}
	  /**
	   * Reads the fields directly rather than through the getters, so unset strings still print as
	   * null.
	   */
	  public String toString() {
		  StringBuffer sb = new StringBuffer();
		  sb.append(" { 'id':'" + id);
		  sb.append("', 'contents':'" + contents);
		  sb.append("', 'msgType':'" + msgType);
		  sb.append("', 'msgId':'" + msgId);
		  sb.append("', 'note':'" + note);
		  sb.append("', 'note2':'" + note2);
		  sb.append("'}");
		  return sb.toString();
	  } 
}
