/*
 * Handles create, read, update and delete requests for MpCmpMessag records, with each method
 * taking the request and the framework's view helper and returning a view name string. Lookups
 * read the primaryKey parameter as an int, while insert and update take the form view already held
 * by the view helper. All data work goes through the service, which is fetched lazily from the
 * component factory on first use unless a setter has injected one.
 */
package net.privatra.messageplatform.MP_CMP_MESSAG.action;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.privatra.messageplatform.MP_CMP_MESSAG.service.IMpCmpMessagService;
import net.privatra.messageplatform.MP_CMP_MESSAG.view.MpCmpMessagView;
import net.privatra.util.IErrorHandler;
import net.privatra.util.IMessageHandler;
import net.privatra.waf.ComponentFactory;
import net.privatra.waf.mvc.MultiCommand;
import net.privatra.waf.mvc.ViewHelper;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MpCmpMessagAction extends MultiCommand {
	private static Log log = LogFactory.getLog(MpCmpMessagAction.class);
	private IMpCmpMessagService mpCmpMessagService = null;

	public String forinsert(HttpServletRequest req, HttpServletResponse rep, IErrorHandler errorHandler,
			IMessageHandler messageHandler, ViewHelper viewHelper) {
		MpCmpMessagView vi = new MpCmpMessagView();
		viewHelper.setView(vi);
		return "mpcmpmessagView.forinsert";
	}

	public String forupdate(HttpServletRequest req, HttpServletResponse rep, IErrorHandler errorHandler,
			IMessageHandler messageHandler, ViewHelper viewHelper) {
		// primaryKey must be a decimal int, because a missing or non-numeric value makes parseInt
		// throw NumberFormatException before the service is called.
		String pkargs = req.getParameter("primaryKey");
		int id = Integer.parseInt(pkargs);
		viewHelper.setView(getMpCmpMessagService().getMpCmpMessagView(id));
		return "mpcmpmessagView.forupdate";
	}

	public String detail(HttpServletRequest req, HttpServletResponse rep, IErrorHandler errorHandler,
			IMessageHandler messageHandler, ViewHelper viewHelper) {
		String pkargs = req.getParameter("primaryKey");
		int id = Integer.parseInt(pkargs);
		viewHelper.setView(getMpCmpMessagService().getMpCmpMessagView(id));
		return "mpcmpmessagView.detail";
	}

	public String insert(HttpServletRequest req, HttpServletResponse rep, IErrorHandler errorHandler,
			IMessageHandler messageHandler, ViewHelper viewHelper) {
		MpCmpMessagView viewin = (MpCmpMessagView) viewHelper.getView();
		// The detail page shows the view that the service returns, not the view that was
		// submitted.
		viewHelper.setView(this.getMpCmpMessagService().insertMpCmpMessag(viewin));
		return "mpcmpmessagView.detail";
	}

	public String insertContinue(HttpServletRequest req, HttpServletResponse rep, IErrorHandler errorHandler,
			IMessageHandler messageHandler, ViewHelper viewHelper) {
		MpCmpMessagView viewin = (MpCmpMessagView) viewHelper.getView();
		this.getMpCmpMessagService().insertMpCmpMessag(viewin);
		// Puts the submitted view back so the insert form reopens with the values just saved,
		// ready for the next entry.
		viewHelper.setView(viewin);
		return "mpcmpmessagView.forinsert";
	}

	public String update(HttpServletRequest req, HttpServletResponse rep, IErrorHandler errorHandler,
			IMessageHandler messageHandler, ViewHelper viewHelper) {
		viewHelper.setView(this.getMpCmpMessagService().updateMpCmpMessag((MpCmpMessagView) viewHelper.getView()));
		return "mpcmpmessagView.detail";
	}

	public String delete(HttpServletRequest req, HttpServletResponse rep, IErrorHandler errorHandler,
			IMessageHandler messageHandler, ViewHelper viewHelper) {
		// Several primaryKey values may be sent and each is parsed and deleted in turn, so a bad
		// value partway through stops the loop after the earlier rows have already been deleted.
		String[] delPK = req.getParameterValues("primaryKey");
		for (int i = 0; i < delPK.length; i++) {
			int id = Integer.parseInt(delPK[i]);
			this.getMpCmpMessagService().deleteMpCmpMessag(id);
		}
		return "mpcmpmessagViewChain.success";
	}

	public String isExist(HttpServletRequest req, HttpServletResponse rep, IErrorHandler errorHandler,
			IMessageHandler messageHandler, ViewHelper viewHelper) throws IOException {
		String pkargs = req.getParameter("primaryKey");
		int id = Integer.parseInt(pkargs);
		Object ob = null;
		// A failed lookup writes nothing to the response, and both paths return null instead of a
		// view name, since any result is printed straight to the response.
		try {
			ob = getMpCmpMessagService().getMpCmpMessagView(id);
		} catch (Exception e) {
			return null;
		}
		rep.getWriter().print(ob);
		return null;
	}

	public IMpCmpMessagService getMpCmpMessagService() {
		// Caches the bean named mpCmpMessagService in the field on the first call, and a service
		// injected through the setter skips the lookup.
		if (mpCmpMessagService == null) {
			mpCmpMessagService = (IMpCmpMessagService) ComponentFactory.getBean("mpCmpMessagService");
		}
		return mpCmpMessagService;
	}

	public void setMpCmpMessagService(IMpCmpMessagService mpCmpMessagService) {
		this.mpCmpMessagService = mpCmpMessagService;
	}

}
