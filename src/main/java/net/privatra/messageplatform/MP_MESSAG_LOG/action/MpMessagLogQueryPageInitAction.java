/*
 * Serves the first query page of message log records. query passes the helper's row selection and
 * the request filter map to the injected service, stores the returned page on the helper, and
 * returns the name of the view to render.
 */
package net.privatra.messageplatform.MP_MESSAG_LOG.action;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.privatra.messageplatform.MP_MESSAG_LOG.service.IMpMessagLogService;
import net.privatra.waf.mvc.QueryCommandSupportWithInit;
import net.privatra.waf.mvc.QueryHelper;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MpMessagLogQueryPageInitAction extends QueryCommandSupportWithInit {
    
        
	private static Log log = LogFactory.getLog(MpMessagLogQueryPageInitAction.class);
    private IMpMessagLogService mpMessagLogService= null;
    
    public MpMessagLogQueryPageInitAction(){
        super();
    }
    
    /**
     * setMpMessagLogService must be called first, because the service field starts null and is
     * used here without a check.
     */
    public String query(HttpServletRequest req, HttpServletResponse rep, QueryHelper helper, Map map) throws Exception {
	    helper.setPage(this.getMpMessagLogService().getAllMpMessagLog(helper.getRowSelection(), map));
        return "speQuery.queryPageInit";
    }
   
    public IMpMessagLogService getMpMessagLogService() {
        return mpMessagLogService;
    }

    /**
     * @param service
     */
    public void setMpMessagLogService(IMpMessagLogService service) {
        mpMessagLogService = service;
    }
 
}
