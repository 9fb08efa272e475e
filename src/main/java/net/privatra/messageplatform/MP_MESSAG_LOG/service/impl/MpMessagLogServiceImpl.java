/*
 * Implements the message log service by passing each call to a DAO and converting between stored
 * records and views through MpMessagLogViewUtils. Reads turn DAO results into views, and update
 * turns the view back into a record before saving. The DAO comes from the setter or, if unset when
 * Spring calls afterPropertiesSet, from ComponentFactory by bean name.
 */
package net.privatra.messageplatform.MP_MESSAG_LOG.service.impl;

import java.util.List;
import java.util.Map;

import net.privatra.messageplatform.MP_MESSAG_LOG.dao.IMpMessagLogDao;
import net.privatra.messageplatform.MP_MESSAG_LOG.data.MpMessagLog;
import net.privatra.messageplatform.MP_MESSAG_LOG.service.IMpMessagLogService;
import net.privatra.messageplatform.MP_MESSAG_LOG.utils.MpMessagLogViewUtils;
import net.privatra.messageplatform.MP_MESSAG_LOG.view.MpMessagLogView;
import net.privatra.util.Page;
import net.privatra.util.RowSelection;
import net.privatra.waf.ComponentFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.InitializingBean;

public class MpMessagLogServiceImpl implements IMpMessagLogService,InitializingBean {

	private static Log log = LogFactory.getLog(MpMessagLogServiceImpl.class);
	/**
	 * Must be set before any service method runs, either through setMpMessagLogDao or in
	 * afterPropertiesSet.
	 */
	private IMpMessagLogDao dao=null ;	
	public int deleteMpMessagLog(String id) {
		return this.getMpMessagLogDao().deleteMpMessagLog(id);
	}
	public int batchdeleteMpMessagLog(String[] id) {
		return this.getMpMessagLogDao().batchdeleteMpMessagLog(id);
	}
	public MpMessagLogView getMpMessagLogView(String id) {
		MpMessagLog mpMessagLog=this.getMpMessagLogDao().getMpMessagLog(id);
		return MpMessagLogViewUtils.getMpMessagLogView(mpMessagLog);
	}
	public MpMessagLogView findByCondition(String condition) {
   		MpMessagLog ob=this.getMpMessagLogDao().findByCondition(condition);
		return MpMessagLogViewUtils.getMpMessagLogView(ob);
	}	
	public Page getAllMpMessagLog(RowSelection rowSelection, Map Para) {
   	    Page page=this.getMpMessagLogDao().getAllMpMessagLog(rowSelection, Para);				
		// The list inside the DAO's page is swapped for its converted views, so callers get the
		// same Page object holding views.
		page.setDatas(MpMessagLogViewUtils.getMpMessagLogListView(page.getDatas()) );				
		return page;
	}
	public java.util.List getAllMpMessagLogNoPage(Map Para) {		
		List datas = this.getMpMessagLogDao().getAllMpMessagLogNoPage(Para);
		datas = MpMessagLogViewUtils.getMpMessagLogListView(datas);		
		return datas;
	}
	public MpMessagLog insertMpMessagLog(MpMessagLog mpMessagLog){		
		this.getMpMessagLogDao().insertMpMessagLog(mpMessagLog);
		// Returns the object that was passed in, so any changes the DAO made to it during insert
		// are visible to the caller.
		return mpMessagLog;
	}
	public MpMessagLogView updateMpMessagLog(MpMessagLogView mpMessagLogView){
		MpMessagLog mpMessagLog = MpMessagLogViewUtils.getMpMessagLog(mpMessagLogView);		
		this.getMpMessagLogDao().updateMpMessagLog(mpMessagLog);
		// Returns the caller's view as given and does not read the stored record again.
		return mpMessagLogView;
	}
	public IMpMessagLogDao getMpMessagLogDao() {		
		return this.dao;
	}
 
	public void setMpMessagLogDao(IMpMessagLogDao dao) {
		this.dao = dao;
	}	 		
	public void afterPropertiesSet() throws Exception {
		// An injected DAO takes precedence, and the factory lookup and warning happen only when
		// none was set.
		if(this.getMpMessagLogDao()==null){
			this.dao=(IMpMessagLogDao)ComponentFactory.getBean("mpMessagLogDao");			
			log.warn("MpMessagLogServiceimp没有配置,属性mpMessagLogDao不能为空,自动获取Bean工厂中的对象");
		}
	}
}
