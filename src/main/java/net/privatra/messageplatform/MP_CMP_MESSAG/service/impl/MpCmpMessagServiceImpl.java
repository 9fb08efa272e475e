/*
 * Handles create, read, update and delete for MpCmpMessag records by passing each call to the
 * IMpCmpMessagDao and converting between the stored MpCmpMessag objects and MpCmpMessagView
 * objects with MpCmpMessagViewUtils. Reads turn DAO results into views. Writes turn the incoming
 * view into an entity before handing it to the DAO. Every method reaches the DAO through
 * getMpCmpMessagDao(), so the DAO must be set, either by the setter or by afterPropertiesSet,
 * before any other call.
 */
package net.privatra.messageplatform.MP_CMP_MESSAG.service.impl;

import java.util.List;
import java.util.Map;

import net.privatra.messageplatform.MP_CMP_MESSAG.dao.IMpCmpMessagDao;
import net.privatra.messageplatform.MP_CMP_MESSAG.data.MpCmpMessag;
import net.privatra.messageplatform.MP_CMP_MESSAG.service.IMpCmpMessagService;
import net.privatra.messageplatform.MP_CMP_MESSAG.utils.MpCmpMessagViewUtils;
import net.privatra.messageplatform.MP_CMP_MESSAG.view.MpCmpMessagView;
import net.privatra.util.Page;
import net.privatra.util.RowSelection;
import net.privatra.waf.ComponentFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.InitializingBean;

public class MpCmpMessagServiceImpl implements IMpCmpMessagService,InitializingBean {
	private static Log log = LogFactory.getLog(MpCmpMessagServiceImpl.class);
	/**
	 * Shared by all service methods; injected through setMpCmpMessagDao or, if still null, fetched
	 * from ComponentFactory in afterPropertiesSet.
	 */
	private IMpCmpMessagDao mpCmpMessagDao = null;

	/**
	 * 
	 * 删除MpCmpMessag对象数据
	 * 
	 * @param id:要删除数据的主键
	 * 
	 **/
	public int deleteMpCmpMessag(int id) {
		// The int the DAO reports is returned unchanged.
		return getMpCmpMessagDao().deleteMpCmpMessag(id);
	}

	/**
	 * 
	 * 批量删除MpCmpMessag对象
	 * 
	 * @param id
	 *            :要删除的MpCmpMessag对象的Id
	 * 
	 **/
	public int batchdeleteMpCmpMessag(int[] id ) {
		// The whole id array goes to the DAO in one call.
		return getMpCmpMessagDao().batchdeleteMpCmpMessag(id);
	}

	/**
	 * 
	 * 根据主键,查询对应的数据
	 * 
	 * 
	 * @param id:主键
	 * @return MpCmpMessagView
	 * 
	 **/
	public MpCmpMessagView getMpCmpMessagView(int id) {
		MpCmpMessag mpCmpMessag = getMpCmpMessagDao().getMpCmpMessag(id);
		// The entity the DAO returns is converted to a view before it is returned.
		return MpCmpMessagViewUtils.getMpCmpMessagView(mpCmpMessag);
	}

	
	/**
	 * 通过键值查询对象,非主键的查询
	 *  
	 **/
	public MpCmpMessagView findByCondition(String condition) {
		// The condition string is passed to the DAO exactly as given, with no checks or escaping
		// here.
		MpCmpMessag ob = getMpCmpMessagDao().findByCondition(condition);
		return MpCmpMessagViewUtils.getMpCmpMessagView(ob);
	}
	/**
	 *
	 * 根据传入的RowSelection,Map对象,返回一个分页Page对象.
	 *
	 * @param rowSelection :分页信息
	 * @param map:查询的条件
	 *
	 * @return Page:page对象,里面的datas属性为查询对象list
	 * @see net.privatra.util.Page
	 * @see net.privatra.util.RowSelection
	 *
	 **/
	public Page getAllMpCmpMessag(RowSelection rowSelection, Map map) {
		Page page = getMpCmpMessagDao().getAllMpCmpMessag(rowSelection, map);
		// The same Page object is returned, but its data list is replaced by the list of views.
		page.setDatas(MpCmpMessagViewUtils.getMpCmpMessagListView(page
				.getDatas()));
		return page;
	}

	
	/**
	 * 根据传入的Map对象(查询条件)返回所有的MpCmpMessagView对象列表,不分页
	 * 
	 * @param map
	 *            :查询条件
	 * @return list:返回的查询对象列表
	 * 
	 */
	public List getAllMpCmpMessagNoPage(Map map) {
		List datas = getMpCmpMessagDao().getAllMpCmpMessagNoPage(map);
		datas = MpCmpMessagViewUtils.getMpCmpMessagListView(datas);
		return datas;
	}

	/**
	 * 
	 * 插入MpCmpMessagView对象数据
	 * 
	 */
	public MpCmpMessagView insertMpCmpMessag(MpCmpMessagView mpCmpMessagView) {
		MpCmpMessag mpCmpMessag = MpCmpMessagViewUtils
				.getMpCmpMessag(mpCmpMessagView);
		
		// The DAO's return value is not used.
		getMpCmpMessagDao().insertMpCmpMessag(mpCmpMessag);
		
		 
		
		// Returns the same view object that was passed in; nothing is read back from the DAO after
		// the insert.
		return mpCmpMessagView;
	}

	/**
	 * 修改MpCmpMessagView对象数据
	 * 
	 * @param mpCmpMessagView:
	 *            修改的数据
	 * @return MpCmpMessagView
	 */
	public MpCmpMessagView updateMpCmpMessag(MpCmpMessagView mpCmpMessagView) {
		MpCmpMessag mpCmpMessag = MpCmpMessagViewUtils.getMpCmpMessag(mpCmpMessagView);
		getMpCmpMessagDao().updateMpCmpMessag(mpCmpMessag);
	
		
		// As with insert, the argument is returned rather than a reloaded record.
		return mpCmpMessagView;
	}

	/**
	 * @return Returns the mpCmpMessagDao.
	 */
	public IMpCmpMessagDao getMpCmpMessagDao() {
		return mpCmpMessagDao;
	}

	/**
	 * @param mpCmpMessagDao
	 *            The mpCmpMessagDao to set.
	 */
	public void setMpCmpMessagDao(IMpCmpMessagDao mpCmpMessagDao) {
		this.mpCmpMessagDao = mpCmpMessagDao;
	}
	public void afterPropertiesSet() throws Exception {
		// Spring calls this once all properties are set; if no DAO was configured, it falls back
		// to the "mpCmpMessagDao" bean and logs a warning each time the fallback is used.
		if (this.getMpCmpMessagDao() == null) {
			this.mpCmpMessagDao = (IMpCmpMessagDao) ComponentFactory
					.getBean("mpCmpMessagDao");
			log.warn("MpCmpMessagServiceimp没有配置,属性mpCmpMessagDao不能为空,自动获取Bean工厂中的对象");
		}

	}
}
