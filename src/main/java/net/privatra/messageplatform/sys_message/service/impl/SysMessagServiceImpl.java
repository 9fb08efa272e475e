/*
 * Implements the system message service by passing each call to an ISysMessagDao and turning the
 * returned SysMessag entities or lists into SysMessagView objects through SysMessagViewUtils. The
 * DAO arrives through the setter, and afterPropertiesSet fetches it from ComponentFactory if it
 * was not set, so that callback has to run before any other method. getMyList builds its own query
 * from the search map plus the logged-in user taken from GetBspInfo.
 */
package net.privatra.messageplatform.sys_message.service.impl;

import java.util.List;
import java.util.Map;

import net.privatra.bsp.permit.context.BspInfo;
import net.privatra.bsp.permit.context.GetBspInfo;
import net.privatra.messageplatform.sys_message.dao.ISysMessagDao;
import net.privatra.messageplatform.sys_message.data.SysMessag;
import net.privatra.messageplatform.sys_message.service.ISysMessagService;
import net.privatra.messageplatform.sys_message.utils.SysMessagViewUtils;
import net.privatra.messageplatform.sys_message.view.SysMessagView;
import net.privatra.util.Page;
import net.privatra.util.RowSelection;
import net.privatra.waf.ComponentFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.InitializingBean;

public class SysMessagServiceImpl implements ISysMessagService,InitializingBean {
    private static Log log = LogFactory.getLog(SysMessagServiceImpl.class); 
	/**
	 * Stays null until setSysMessagDao or afterPropertiesSet assigns it, and every service method
	 * reads it through getSysMessagDao.
	 */
	private ISysMessagDao sysMessagDao =null;
   
    public int deleteSysMessag(String id) {
        return getSysMessagDao().deleteSysMessag(id);
    }
	public int batchdeleteSysMessag(String[] id) {
        return getSysMessagDao().batchdeleteSysMessag(id);
	}
    public SysMessagView getSysMessagView(String id) {

        SysMessag sysMessag = getSysMessagDao().getSysMessag(id);
 
        return SysMessagViewUtils.getSysMessagView(sysMessag);
    }

	
   public SysMessagView findByCondition(String condition) {
		SysMessag ob=getSysMessagDao().findByCondition(condition);
        return SysMessagViewUtils.getSysMessagView(ob);
	}

    public Page getAllSysMessag(RowSelection page,Map searchValue) {
        Page pdata = getSysMessagDao().getAllSysMessag(page, searchValue);
        // Replaces the page's entity list with view objects and keeps the paging data the DAO
        // filled in.
        pdata.setDatas(SysMessagViewUtils.getSysMessagListView(pdata.getDatas()));
        return pdata;
    }
    /**
     * 查询当前登录用户作为发送者或接收者的消息
     */
    public Page getMyList(RowSelection page,Map searchValue) {
    	
    	// Removes any sender or receiver filter from the caller's map, which changes that map, so
    	// the only party restriction is the one added below for the logged-in user.
    	searchValue.remove("Sender");
    	searchValue.remove("receiver");
 
    	
    	BspInfo userinfo=GetBspInfo.getBspInfo();
    	String userid=userinfo.getUserId();
    	 String condString=getSysMessagDao().getSearchCondition(searchValue);
    	 // Limits results to messages the current user sent or received; for example, user id u1
    	 // appends AND (Sender='u1' OR receiver='u1') to the DAO's condition.
    	 condString+=" AND (Sender='"+userid+"' OR  receiver='"+userid+"')";

         Page pdata = getSysMessagDao().queryPageByCondition(condString, page);
         pdata.setDatas(SysMessagViewUtils.getSysMessagListView(pdata.getDatas()));
         return pdata;
     }
    
    
    public List getAllSysMessagNoPage(Map searchValue) {
		List datas = getSysMessagDao().getAllSysMessagNoPage(searchValue);
		 datas = SysMessagViewUtils.getSysMessagListView(datas);
		return datas;
	}
	

    public SysMessag insertSysMessag(SysMessag sysMessag) {
        getSysMessagDao().insertSysMessag(sysMessag);
        return sysMessag;
    }
	public int setRead(String[] id) {
		 return getSysMessagDao().setRead(id);
	}
    public SysMessagView updateSysMessag(SysMessagView sysMessagView) {
                SysMessag sysMessag = SysMessagViewUtils.getSysMessag(sysMessagView);
                getSysMessagDao().updateSysMessag(sysMessag);
        // Returns the caller's view as given and does not re-read the stored row.
        return sysMessagView;
    }

    public ISysMessagDao getSysMessagDao() {
        return sysMessagDao;
    }

    public void setSysMessagDao(ISysMessagDao dao) {
        this.sysMessagDao = dao;
    }

    public void afterPropertiesSet() throws Exception {
       // Spring calls this after injection, and a missing DAO is looked up by the bean name
       // sysMessagDao instead of failing.
       if( getSysMessagDao()==null){
            this.sysMessagDao=(ISysMessagDao)ComponentFactory.getBean("sysMessagDao");
             log.warn("SysMessagServiceimp没有配置,属性sysMessagDao不能为空,自动获取Bean工厂中的对象");
        }
        
    }

}
