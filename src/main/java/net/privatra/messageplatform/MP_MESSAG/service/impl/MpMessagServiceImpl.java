/*
 * Serves message requests by passing each call to an IMpMessagDao and converting results with
 * MpMessagViewUtils: records become MpMessagView for lookups and lists, and views become records
 * for insert. The dao comes from setMpMessagDao or, if still null when Spring calls
 * afterPropertiesSet, from ComponentFactory. Every operation dereferences the dao, so one of these
 * must run before any call.
 */
package net.privatra.messageplatform.MP_MESSAG.service.impl;

import java.util.List;
import java.util.Map;

import net.privatra.messageplatform.MP_MESSAG.dao.IMpMessagDao;
import net.privatra.messageplatform.MP_MESSAG.data.MpMessag;
import net.privatra.messageplatform.MP_MESSAG.service.IMpMessagService;
import net.privatra.messageplatform.MP_MESSAG.utils.MpMessagViewUtils;
import net.privatra.messageplatform.MP_MESSAG.view.MpMessagView;
import net.privatra.util.Page;
import net.privatra.util.RowSelection;
import net.privatra.waf.ComponentFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.InitializingBean;

public class MpMessagServiceImpl implements IMpMessagService,
		InitializingBean {
	private static Log log = LogFactory.getLog(MpMessagServiceImpl.class);

	private IMpMessagDao mpMessagDao = null;
	/**
	 * Null until setSender is called, and getSender returns this same reference.
	 */
	Map sender;

	/**
	 * deletes a single message row.
	 * 
	 */
	public int deleteMpMessag(int id) {
		return this.getMpMessagDao().deleteMpMessag(id);
	}

	/**
	 * deletes multiple message rows.
	 * 
	 */
	public int batchdeleteMpMessag(int[] id) {
		return this.getMpMessagDao().batchdeleteMpMessag(id);
	}

	public MpMessagView getMpMessagView(int id) {
		MpMessag mpMessag = this.getMpMessagDao().getMpMessag(id);
		return MpMessagViewUtils.getMpMessagView(mpMessag);
	}

	public MpMessagView findByCondition(String condition) {
		MpMessag ob = this.getMpMessagDao().findByCondition(condition);
		return MpMessagViewUtils.getMpMessagView(ob);
	}

	public Page getAllMpMessag(RowSelection rowSelection, Map map) {
		Page page = this.getMpMessagDao().getAllMpMessag(rowSelection, map);
		// Overwrites the datas of the dao's Page in place, so the returned page is that same
		// object holding views; a null page would throw here.
		page.setDatas(MpMessagViewUtils.getMpMessagListView(page
				.getDatas()));
		return page;
	}

	public List getAllMpMessagNoPage(Map map) {
		List datas = this.getMpMessagDao().getAllMpMessagNoPage(map);
		datas = MpMessagViewUtils.getMpMessagListView(datas);
		return datas;

	}

	public MpMessagView insertMpMessag(MpMessagView vo) {
		MpMessag data = MpMessagViewUtils.getMpMessag(vo);
		// The dao's returned record is discarded, and the caller gets back the same vo it passed
		// in, so values the dao sets on its record do not reach the caller.
		this.getMpMessagDao().insertMpMessag(data);
		return vo;
	}

	public int getNewId() {
		return this.getMpMessagDao().getNewId();
	}

	public MpMessag updateMpMessag(MpMessag data) {
		// The dao's boolean result is ignored, and the input is returned whether or not the update
		// succeeded.
		this.getMpMessagDao().updateMpMessag(data);
		return data;
	}

	public Map getSender() {
		return sender;
	}

	public void setSender(Map sender) {
		this.sender = sender;
	}

	public IMpMessagDao getMpMessagDao() {
		return this.mpMessagDao;
	}

	public void setMpMessagDao(IMpMessagDao dao) {
		this.mpMessagDao = dao;
	}

	/*
	 * falls back to the "mpMessagDao" bean from the bean factory when no dao
	 * was injected.
	 */
	public void afterPropertiesSet() throws Exception {

		if (this.getMpMessagDao() == null) {
			// The cast throws ClassCastException if the bean found under this name is not an
			// IMpMessagDao.
			mpMessagDao = (IMpMessagDao) ComponentFactory
					.getBean("mpMessagDao");

			log.warn("MpMessagServiceimp没有配置,属性mpMessagDao不能为空,自动获取Bean工厂中的对象");
		}

	}

}
