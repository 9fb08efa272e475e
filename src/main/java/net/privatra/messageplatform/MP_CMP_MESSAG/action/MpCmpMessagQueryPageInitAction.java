/*
 * Serves the paged query for MpCmpMessag records: query passes the helper's row selection and the
 * criteria map to the service and stores the resulting page back on the helper.
 */
package net.privatra.messageplatform.MP_CMP_MESSAG.action;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.privatra.messageplatform.MP_CMP_MESSAG.service.IMpCmpMessagService;
import net.privatra.waf.mvc.QueryCommandSupportWithInit;
import net.privatra.waf.mvc.QueryHelper;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MpCmpMessagQueryPageInitAction extends QueryCommandSupportWithInit {
	private static Log log = LogFactory.getLog(MpCmpMessagQueryPageInitAction.class);
	private IMpCmpMessagService mpCmpMessagService = null;

	public String query(HttpServletRequest req, HttpServletResponse rep, QueryHelper helper, Map map) throws Exception {
		helper.setPage(this.getMpCmpMessagService().getAllMpCmpMessag(helper.getRowSelection(), map));
		return "speQuery.queryPageInit";
	}

	/**
	 * This getter does no factory lookup, unlike the one in the edit action, so the service must
	 * be injected through the setter before query runs.
	 */
	public IMpCmpMessagService getMpCmpMessagService() {
		return mpCmpMessagService;
	}

	public void setMpCmpMessagService(IMpCmpMessagService mpCmpMessagService) {
		this.mpCmpMessagService = mpCmpMessagService;
	}

}
