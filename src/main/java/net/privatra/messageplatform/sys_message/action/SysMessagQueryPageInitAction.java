/*
 * Handlers that page through system messages for a view: each asks the injected service for one
 * page, using the helper's row selection and the parameter map, stores it on the helper and
 * returns a view name. Three handlers first write the current user's id and a fixed "state" value
 * into the map, so the service filters on them. The service must be set through the setter before
 * any handler runs.
 */
package net.privatra.messageplatform.sys_message.action;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.privatra.bsp.permit.context.BspInfo;
import net.privatra.bsp.permit.context.GetBspInfo;
import net.privatra.messageplatform.sys_message.service.ISysMessagService;
import net.privatra.waf.mvc.QueryCommandSupportWithInit;
import net.privatra.waf.mvc.QueryHelper;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SysMessagQueryPageInitAction extends QueryCommandSupportWithInit {
    private static Log log = LogFactory.getLog(SysMessagQueryPageInitAction.class);
    /**
     * Starts null and is filled only by setSysMessagService, and every handler reads it through
     * the getter.
     */
    private ISysMessagService sysMessagService = null;

    public String query(HttpServletRequest req,
                        HttpServletResponse rep,
                        QueryHelper helper, Map map) throws Exception {
        // The map is passed on unchanged, so only the filters already in it narrow the page.
        helper.setPage(getSysMessagService()
                       .getAllSysMessag(helper.getRowSelection(), map));
        return "speQuery.queryPageInit";
    }
    public String yifashong(HttpServletRequest req,
                                       HttpServletResponse rep,
                                       QueryHelper helper, Map map) {
        BspInfo userinfo = GetBspInfo.getBspInfo();
        // Values are one-element String arrays to match the other entries in the map, and put
        // replaces any "Sender" or "state" already there.
        map.put("Sender", new String[]{userinfo.getUserId()});
        map.put("state", new String[]{"2"});
        helper.setPage(getSysMessagService().getAllSysMessag(helper.getRowSelection(), map));
        return "yifashong";
    }
    public String shoujian(HttpServletRequest req,
                                       HttpServletResponse rep,
                                       QueryHelper helper, Map map) {
        BspInfo userinfo = GetBspInfo.getBspInfo();
        // Same as yifashong except the user id goes under "receiver" rather than "Sender", so the
        // filter matches the user as recipient.
        map.put("receiver", new String[]{userinfo.getUserId()});
        map.put("state", new String[]{"2"});
        helper.setPage(getSysMessagService().getAllSysMessag(helper.getRowSelection(), map));
        return "shoujian";
    }
    public String caogao(HttpServletRequest req,
                                       HttpServletResponse rep,
                                       QueryHelper helper, Map map) {
        BspInfo userinfo = GetBspInfo.getBspInfo();
        map.put("Sender", new String[]{userinfo.getUserId()});
        // Differs from yifashong only in the state value "1" and the returned view name.
        map.put("state", new String[]{"1"});
        helper.setPage(getSysMessagService().getAllSysMessag(helper.getRowSelection(), map));
        return "caogao";
    }
    public ISysMessagService getSysMessagService() {
        return sysMessagService;
    }

    /**
     * Called before any handler.
     */
    public void setSysMessagService(ISysMessagService service) {
        sysMessagService = service;
    }
}
