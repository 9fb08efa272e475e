/*
 * Web controller for message records, and also a plain-text interface for sending short messages.
 * Each action gets the request, the response, the error and message handlers, and a ViewHelper. It
 * returns the name of the view to render, or null once it has written the reply itself. The page
 * actions load or fill the view held by ViewHelper and persist it through IMpMessagService. That
 * service is fetched lazily by getMpMessagService(). send checks a sender name and password
 * against the service's sender map, stores the message, and answers with a status code.
 */
package net.privatra.messageplatform.MP_MESSAG.action;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.privatra.messageplatform.MP_MESSAG.service.IMpMessagService;
import net.privatra.messageplatform.MP_MESSAG.view.MpMessagView;
import net.privatra.util.IErrorHandler;
import net.privatra.util.IMessageHandler;
import net.privatra.waf.ComponentFactory;
import net.privatra.waf.mvc.MultiCommand;
import net.privatra.waf.mvc.ViewHelper;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * 消息的多动作控制器
 */
public class MpMessagAction extends MultiCommand {
	private static Log log = LogFactory.getLog(MpMessagAction.class);

	/**
	 * Null until the setter runs or until getMpMessagService() first looks it up; always read
	 * through that getter.
	 */
	private IMpMessagService mpMessagService = null;

	/**
	 * 准备insert页面操作..
	 * 
	 * @param req
	 * @param rep
	 * @param errorHandler
	 * @param messageHandler
	 * @param viewHelper
	 * @return
	 */
	public String forinsert(HttpServletRequest req, HttpServletResponse rep,
			IErrorHandler errorHandler, IMessageHandler messageHandler,
			ViewHelper viewHelper) {
		MpMessagView vi = new MpMessagView();
		viewHelper.setView(vi);

		// An empty view is put in place so the insert page renders with blank fields.
		return "mpmessagView.forinsert";
	}

	/**
	 * 准备update页面操作..
	 * 
	 * @param req
	 * @param rep
	 * @param errorHandler
	 * @param messageHandler
	 * @param viewHelper
	 * @return
	 */
	public String forupdate(HttpServletRequest req, HttpServletResponse rep,
			IErrorHandler errorHandler, IMessageHandler messageHandler,
			ViewHelper viewHelper) {
		String pkargs = req.getParameter("primaryKey");
		// Integer.parseInt throws NumberFormatException if primaryKey is missing or not numeric,
		// so the page is not shown in that case.
		int id = Integer.parseInt(pkargs);
		viewHelper.setView(getMpMessagService().getMpMessagView(id));
		return "mpmessagView.forupdate";
	}

	/**
	 * detail
	 */
	public String detail(HttpServletRequest req, HttpServletResponse rep,
			IErrorHandler errorHandler, IMessageHandler messageHandler,
			ViewHelper viewHelper) {
		String pkargs = req.getParameter("primaryKey");
		int id = Integer.parseInt(pkargs);
		viewHelper.setView(getMpMessagService().getMpMessagView(id));
		return "mpmessagView.detail";
	}

	/**
	 * 插入动作
	 * 
	 * @param req
	 * @param rep
	 * @param errorHandler
	 * @param messageHandler
	 * @param viewHelper
	 * @return
	 */
	public String insert(HttpServletRequest req, HttpServletResponse rep,
			IErrorHandler errorHandler, IMessageHandler messageHandler,
			ViewHelper viewHelper) {
		MpMessagView viewin = (MpMessagView) viewHelper.getView();
		// A fresh id from the service is placed on the view before insert, so the stored record
		// and the detail page share that id.
		viewin.setId(getMpMessagService().getNewId());
		viewHelper.setView(getMpMessagService().insertMpMessag(viewin));
		return "mpmessagView.detail";

	}

	/**
	 * 插入后继续新增动作
	 * 
	 * @param req
	 * @param rep
	 * @param errorHandler
	 * @param messageHandler
	 * @param viewHelper
	 * @return
	 */
	public String insertContinue(HttpServletRequest req,
			HttpServletResponse rep, IErrorHandler errorHandler,
			IMessageHandler messageHandler, ViewHelper viewHelper) {

		MpMessagView viewin = (MpMessagView) viewHelper.getView();
		viewin.setId(getMpMessagService().getNewId());
		getMpMessagService().insertMpMessag(viewin);
		// The view that was just inserted is put back, so the insert page opens again showing the
		// previous values.
		viewHelper.setView(viewin);
		return "mpmessagView.forinsert";

	}

	/**
	 * 更新动作
	 * 
	 * @param req
	 * @param rep
	 * @param errorHandler
	 * @param messageHandler
	 * @param viewHelper
	 */
	public String update(HttpServletRequest req, HttpServletResponse rep,
			IErrorHandler errorHandler, IMessageHandler messageHandler,
			ViewHelper viewHelper) {
		// Whatever the service returns from the update becomes the view shown on the detail page.
		viewHelper.setView(getMpMessagService().updateMpMessag(
				(MpMessagView) viewHelper.getView()));

		return "mpmessagView.detail";

	}

	/**
	 * 删除动作
	 * 
	 * @param req
	 * @param rep
	 * @param errorHandler
	 * @param messageHandler
	 * @param viewHelper
	 */
	public String delete(HttpServletRequest req, HttpServletResponse rep,
			IErrorHandler errorHandler, IMessageHandler messageHandler,
			ViewHelper viewHelper) {

		// Every value of the repeated primaryKey parameter is parsed first, e.g.
		// primaryKey=3&primaryKey=7 gives ids {3, 7}; a single non-numeric value throws before
		// anything is deleted.
		String[] delPK = req.getParameterValues("primaryKey");
		int[] ids = new int[delPK.length];
		for (int i = 0; i < delPK.length; i++) {
			int id = Integer.parseInt(delPK[i]);
			ids[i] = id;
		}
		getMpMessagService().batchdeleteMpMessag(ids);
		return "mpmessagViewChain.success";
	}

	/**
	 * 
	 * 
	 * 判断该记录在数据库中是否存在..
	 * 
	 * @param req
	 * @param rep
	 * @param errorHandler
	 * @param messageHandler
	 * @param viewHelper
	 * @return
	 * @throws IOException
	 */
	public String isExist(HttpServletRequest req, HttpServletResponse rep,
			IErrorHandler errorHandler, IMessageHandler messageHandler,
			ViewHelper viewHelper) throws IOException {
		String pkargs = req.getParameter("primaryKey");
		int id = Integer.parseInt(pkargs);
		Object ob = null;
		try {
			// Any exception from the lookup ends the action silently, with nothing written to the
			// response.
			ob = getMpMessagService().getMpMessagView(id);

		} catch (Exception e) {
			return null;
		}

		// PrintWriter.print(Object) writes String.valueOf(ob), so a null lookup result is written
		// as the text "null".
		rep.getWriter().print(ob);

		return null;
	}

	// 短信接口

	public String send(HttpServletRequest req, HttpServletResponse rep,
			IErrorHandler errorHandler, IMessageHandler messageHandler,
			ViewHelper viewHelper) {

		PrintWriter out = null;
		try {
			out = rep.getWriter();
			MpMessagView mpMessag = (MpMessagView) viewHelper.getView();

			// Defaults apply only when no sender type was given, and then all three fields are
			// overwritten together.
			if (mpMessag.getSenderType() == null
					|| "".equals(mpMessag.getSenderType())) {
				mpMessag.setSenderType("MB");
				mpMessag.setMessageType("03");
				// 0-待处理
				mpMessag.setState("0");
			}

			// Maps each sender name to its password; the sender name from the view is the key.
			Map sender = getMpMessagService().getSender();
			String s = mpMessag.getSender();
			String p = req.getParameter("psw");

			// An empty sender is rejected with "-1" before any password lookup.
			if (mpMessag.getSender() == null || "".equals(mpMessag.getSender())) {
				out.print("-1"); // sender没填
				return null;
			}
			// An unknown sender gives a null psw, so it gets the same "-2" as a wrong or missing
			// psw parameter.
			String psw = (String) sender.get(s);
			if (psw == null || !psw.equals(p)) { // 密码错误
				out.print("-2");
				return null;
			}

			// The send time is always set to the server's current time, replacing any value
			// already on the view.
			mpMessag.setSendTime(new Date());

			// The id is assigned only after both checks pass, so rejected requests use no new id.
			mpMessag.setId(getMpMessagService().getNewId());
			this.getMpMessagService().insertMpMessag(mpMessag);

			// "0" is written only after the insert succeeds.
			out.print("0");
		} catch (Exception e) {

			// Any exception after the writer is obtained is logged and answered with "-3".
			e.printStackTrace();
			log.error("消息队列插入错误：" + e);
			out.print("-3");

		}
		return null;
	}

	/**
	 * @return Returns the mpMessagService.
	 */
	public IMpMessagService getMpMessagService() {
		// Looked up on first use and then cached; a service set earlier through the setter is kept
		// and no lookup happens.
		if (mpMessagService == null) {
			mpMessagService = (IMpMessagService) ComponentFactory
					.getBean("mpMessagService");
		}
		return mpMessagService;
	}

	/**
	 * @param mpMessagService
	 *            The mpMessagService to set.
	 */
	public void setMpMessagService(IMpMessagService mpMessagService) {
		this.mpMessagService = mpMessagService;

	}

}
