/*
 * Holds one message record: a numeric id, a Blob of contents, a message type, a message id and two
 * notes. MpCmpMessagRowMaper fills it from a query row, and MpCmpMessagViewUtils copies it field
 * by field to and from MpCmpMessagView. The fields are protected so that subclass reads them
 * directly.
 */
package net.privatra.messageplatform.MP_CMP_MESSAG.data;

import java.io.Serializable;
import java.sql.Blob;

public class MpCmpMessag implements Serializable {
	  protected int id;//ID字段
	  protected Blob contents;//Contents字段	  
	  protected String msgType;//MSG_TYPE字段	  
	  protected int msgId;//MSG_ID字段
	  protected String note;//NOTE字段	  
	  protected String note2;//NOTE2字段	  
	  public int getId(){
		return id;
	  }
		
	  public void setId(int id){
		this.id=id;
	  }
	  
	  public Blob getContents(){
		return contents;
	  }
		
	  public void setContents(Blob contents){
		this.contents=contents;
	  } 
	 
	  public String getMsgType(){
		return msgType;
	  }
		
	  public void setMsgType(String msgType){
		this.msgType=msgType;
	  } 
	 
	  public int getMsgId(){
		return msgId;
	  }
		
	  public void setMsgId(int msgId){
		this.msgId=msgId;
	  }
	  
	  public String getNote(){
		return note;
	  }
		
	  public void setNote(String note){
		this.note=note;
	  } 
	 
	  public String getNote2(){
		return note2;
	  }
		
	  public void setNote2(String note2){
		this.note2=note2;
	  } 
	  /**
	   * Builds a quoted key-value text of every field; contents prints through the Blob's own
	   * toString rather than its bytes, and unset strings print as null.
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
