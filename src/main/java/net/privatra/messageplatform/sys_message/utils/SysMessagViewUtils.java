/*
 * Converts between SysMessag records and SysMessagView objects, one at a time or as lists, by
 * copying the ten message fields one by one. The list methods keep order and size and call the
 * single-item converter for each element, so every element must be of the expected class or a
 * ClassCastException is raised. Failures during copying are wrapped in BaseRuntimeException.
 */
package net.privatra.messageplatform.sys_message.utils;

import java.util.ArrayList;
import java.util.List;

import net.privatra.commons.exception.BaseRuntimeException;
import net.privatra.messageplatform.sys_message.data.SysMessag;
import net.privatra.messageplatform.sys_message.view.SysMessagView;

public class SysMessagViewUtils {

    
    /**
     * A null list gives null rather than an empty list, while an empty list gives a new empty
     * list.
     */
    public static List getSysMessagListView(List list){
        if(list==null){
            return null;     
        }
         
        List datas=new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            // A null element makes getSysMessagView throw, so one null stops the whole conversion.
            datas.add(getSysMessagView((SysMessag) list.get(i)));
        }
        return datas;
        
    }
       public static List getSysMessagList(List list){
        if(list==null){
            return null;	    	
	    }
	    List datas=new ArrayList(list.size());
	    for (int i = 0; i < list.size(); i++) {
	        datas.add(getSysMessag((SysMessagView) list.get(i)));
       }
	    return datas;
	    
	}
	/**
	  *	
	  * 由SysMessag得到SysMessagView
	  *  
	  */
	
	public static SysMessagView getSysMessagView(SysMessag sysMessag) {
	   	if(sysMessag==null){
            throw new BaseRuntimeException("查询SysMessag 记录为空 出错");
       }
	
		SysMessagView view = new SysMessagView();
		try {
		   	
			 view.setId( sysMessag.getId());
			 view.setSender( sysMessag.getSender() );
			 view.setReceiver( sysMessag.getReceiver() );
			 view.setSendTime( sysMessag.getSendTime() );
			 view.setContents( sysMessag.getContents() );
			 view.setMessageType( sysMessag.getMessageType() );
			 view.setSubject( sysMessag.getSubject() );
			 view.setState(		 sysMessag.getState() );
			 view.setNote(    		 sysMessag.getNote() );
			 view.setNote2( sysMessag.getNote2() );
		
		 }catch (Exception e) {
			throw new BaseRuntimeException("由SysMessag得到SysMessagView出错",e);
		}
		return view ;
	}
	/**
  *	
  * 由SysMessagView得到SysMessag
  *  
  */
	
	public static SysMessag getSysMessag( SysMessagView sysMessagView)  {
		
		// There is no null check here: a null view raises NullPointerException at the first
		// getter, and the catch wraps it in BaseRuntimeException.
		SysMessag data = new SysMessag();
		try {
		
			   
		           // Values come through the SysMessagView getters, so null strings arrive as ""
		           // (and messageType trimmed); only sendTime can stay null.
		           data.setId(sysMessagView.getId() );
		           data.setSender(sysMessagView.getSender() );
		           data.setReceiver(sysMessagView.getReceiver() );
		           data.setSendTime(sysMessagView.getSendTime() );
		           data.setContents(sysMessagView.getContents() );
		           data.setMessageType(sysMessagView.getMessageType() );
		           data.setSubject(sysMessagView.getSubject() );
		           data.setState(sysMessagView.getState() );
		           data.setNote(sysMessagView.getNote() );
		           data.setNote2(sysMessagView.getNote2() );
		}catch (Exception e) {
			throw new BaseRuntimeException("由SysMessagView得到SysMessag出错",e);
		} 
		return data;
		
	} 
}
