/*
 * Serves the paged message query: query hands the helper's row selection and the condition map to
 * the service's getAllMpMessag, stores the resulting Page on the helper, and returns a fixed
 * result key.
 */
package net.privatra.messageplatform.MP_MESSAG.action;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.privatra.messageplatform.MP_MESSAG.service.IMpMessagService;
import net.privatra.waf.mvc.QueryCommandSupportWithInit;
import net.privatra.waf.mvc.QueryHelper;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * 消息的分页查询控制器
 */
public class MpMessagQueryPageInitAction extends QueryCommandSupportWithInit {
	private static Log log = LogFactory
			.getLog(MpMessagQueryPageInitAction.class);
	
	/**
	 * Starts null and is filled only through setMpMessagService; query dereferences it, so it must
	 * be set before the first call.
	 */
	private IMpMessagService mpMessagService = null;

	/**
	 * 按条件分页查询,结果放入helper的page属性
	 * 
	 * @param req
	 * @param rep
	 * @param helper
	 * @param map
	 * @return
	 * @throws Exception
	 */
	public String query(HttpServletRequest req, HttpServletResponse rep,
			QueryHelper helper, Map map) throws Exception {

		helper.setPage(this.getMpMessagService().getAllMpMessag(
				helper.getRowSelection(), map));
		return "speQuery.queryPageInit";

	}

	public IMpMessagService getMpMessagService() {
		return mpMessagService;
	}

	public void setMpMessagService(IMpMessagService mpMessagService) {
		this.mpMessagService = mpMessagService;
	}
}
