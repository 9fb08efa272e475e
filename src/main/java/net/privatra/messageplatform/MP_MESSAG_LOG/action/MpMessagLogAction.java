/*
 * Serves the message-log pages of a web MVC framework. Each request handler gets the request, the
 * response, error and message handlers and a view helper, and returns a string key that picks the
 * next view or chain. Read handlers look up a record by the "primaryKey" request parameter. Write
 * handlers take the bound view from the view helper, pass it to the service and store the result
 * back as the view. All handlers share one service field, which is set through the setter or
 * fetched from the component factory on first use.
 */
package net.privatra.messageplatform.MP_MESSAG_LOG.action;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.privatra.messageplatform.MP_MESSAG_LOG.service.IMpMessagLogService;
import net.privatra.messageplatform.MP_MESSAG_LOG.view.MpMessagLogView;
import net.privatra.util.IErrorHandler;
import net.privatra.util.IMessageHandler;
import net.privatra.waf.ComponentFactory;
import net.privatra.waf.mvc.MultiCommand;
import net.privatra.waf.mvc.ViewHelper;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MpMessagLogAction extends MultiCommand {
    
	private static Log log = LogFactory.getLog(MpMessagLogAction.class);
        
	/**
	 * Stays null until the setter runs or getMpMessagLogService first fills it.
	 */
	private IMpMessagLogService mpMessagLogService = null;
    
    public MpMessagLogAction(){
        super();
       
    }
    public String forinsert(HttpServletRequest req, HttpServletResponse rep,  IErrorHandler errorHandler, IMessageHandler messageHandler, ViewHelper viewHelper){
        // A fresh view is used, so the insert form opens with no earlier values.
        MpMessagLogView vi = new MpMessagLogView();
		viewHelper.setView(vi);
		return "mpmessaglogView.forinsert";
    }

	public String forupdate(HttpServletRequest req, HttpServletResponse rep,  IErrorHandler errorHandler, IMessageHandler messageHandler, ViewHelper viewHelper){
		String id = req.getParameter("primaryKey");
		viewHelper.setView(this.getMpMessagLogService().getMpMessagLogView(id));
		return "mpmessaglogView.forupdate";
	}
	
	public String detail(HttpServletRequest req, HttpServletResponse rep,  IErrorHandler errorHandler, IMessageHandler messageHandler, ViewHelper viewHelper){
		String id = req.getParameter("primaryKey");

		viewHelper.setView(this.getMpMessagLogService().getMpMessagLogView(id));
		return "mpmessaglogView.detail";
	}
	
	public String insert(HttpServletRequest req, HttpServletResponse rep,  IErrorHandler errorHandler, IMessageHandler messageHandler, ViewHelper viewHelper){
		MpMessagLogView viewin = (MpMessagLogView) viewHelper.getView();
		// The detail page shows the view the service returns, not the submitted one.
		viewHelper.setView(this.getMpMessagLogService().insertMpMessagLog(viewin));
		return "mpmessaglogView.detail";
	}

	public String insertContinue(HttpServletRequest req, HttpServletResponse rep,  IErrorHandler errorHandler, IMessageHandler messageHandler, ViewHelper viewHelper){
		MpMessagLogView viewin = (MpMessagLogView) viewHelper.getView();
		// The service result is dropped and the submitted view is kept, so the insert form comes
		// back filled with the values just entered.
		this.getMpMessagLogService().insertMpMessagLog(viewin);
		viewHelper.setView(viewin);
		return "mpmessaglogView.forinsert";
	}

	public String update(HttpServletRequest req, HttpServletResponse rep,  IErrorHandler errorHandler, IMessageHandler messageHandler, ViewHelper viewHelper){
		viewHelper.setView(this.getMpMessagLogService().updateMpMessagLog((MpMessagLogView)viewHelper.getView()));
		return "mpmessaglogView.detail";
	}

	public String delete(HttpServletRequest req, HttpServletResponse rep,  IErrorHandler errorHandler, IMessageHandler messageHandler, ViewHelper viewHelper){
		// Collects every "primaryKey" value sent with the request and deletes them in one batch
		// call.
		String[] delPK = req.getParameterValues("primaryKey");
		this.getMpMessagLogService().batchdeleteMpMessagLog(delPK);
		return "mpmessaglogViewChain.success";
	}
	
	/**
	 * Writes the found view's text form straight into the response and returns null, so no view
	 * key is picked. If the lookup throws, nothing is written.
	 */
	public String isExist(HttpServletRequest req, HttpServletResponse rep,  IErrorHandler errorHandler, IMessageHandler messageHandler, ViewHelper viewHelper)
	throws IOException{
		String id = req.getParameter("primaryKey");
		
        Object ob = null;
        try {
            ob = this.getMpMessagLogService().getMpMessagLogView(id);
        }catch(Exception e) {
            return null;
        }
		rep.getWriter().print(ob);
        return null;
	}
			
   
    public IMpMessagLogService getMpMessagLogService() {
        // The factory is asked for "mpMessagLogService" only when no service is set yet, so an
        // injected one is kept.
        if(mpMessagLogService ==null)
            mpMessagLogService = (IMpMessagLogService)ComponentFactory.getBean("mpMessagLogService");
            
        return mpMessagLogService;
    }

    /**
     * @param service
     */
    public void setMpMessagLogService(IMpMessagLogService service) {
        mpMessagLogService = service;
    }
  
}
