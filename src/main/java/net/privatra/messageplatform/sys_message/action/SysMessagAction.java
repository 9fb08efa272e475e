/*
 * Handles actions on single messages: building a blank or reply form, showing or editing one
 * record, saving a message, sending it to several receivers, deleting, marking messages read, and
 * writing small plain-text answers straight to the response. Handlers that render a page return a
 * view name, and those that write the body themselves return null. insert and delete finish
 * through "success.success", setting the request attributes ALERTMESSAGE and fowardurl, which
 * names the list query to open next. The current user is read from GetBspInfo on every call. The
 * service is looked up under the bean name "sysMessagService" unless it was injected.
 */
package net.privatra.messageplatform.sys_message.action;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.privatra.bsp.permit.context.BspInfo;
import net.privatra.bsp.permit.context.GetBspInfo;
import net.privatra.messageplatform.sys_message.service.ISysMessagService;
import net.privatra.messageplatform.sys_message.view.SysMessagView;
import net.privatra.util.DateUtil;
import net.privatra.util.IErrorHandler;
import net.privatra.util.IMessageHandler;
import net.privatra.waf.ComponentFactory;
import net.privatra.waf.mvc.MultiCommand;
import net.privatra.waf.mvc.ViewHelper;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SysMessagAction extends MultiCommand {
    private static Log log = LogFactory.getLog(SysMessagAction.class);
    private ISysMessagService sysMessagService = null;

    /**
     * forinsert the action will initialize the view
     */
    public String forinsert(HttpServletRequest request,
                            HttpServletResponse rep,
                            IErrorHandler errorHandler,
                            IMessageHandler messageHandler,
                            ViewHelper viewHelper) {
        SysMessagView sysMessag = new SysMessagView();
        BspInfo userinfo = GetBspInfo.getBspInfo();
        // With a non-empty primaryKey the form becomes a reply to that stored message; with a null
        // or empty one a blank view is shown.
        String pkargs = request.getParameter("primaryKey");
        if (pkargs != null && !"".equals(pkargs)) {
            sysMessag = getSysMessagService()
                        .getSysMessagView(pkargs);
            //回复邮件
            String sendTime = DateUtil.parse(sysMessag.getSendTime(), "yyyy-MM-dd HH:mm");
            // The quoted block starts with two blank lines, gives the original send time in
            // yyyy-MM-dd HH:mm form and the original contents, and ends with the current user's
            // name.
            StringBuffer sb = new StringBuffer("\n\n======== ")
                              .append(sendTime)
                              .append(" 您在来信中写道： ========\n")
                              .append(sysMessag.getContents())
                              .append("\n========\n")
                              .append("   ").append(userinfo.getUserName());
            sysMessag.setContents(sb.toString());
            // A "Re:" prefix is added only when the subject is non-empty and has no "Re:"
            // anywhere, e.g. "Plan" becomes "Re:Plan" while "Re:Plan" stays unchanged.
            if (sysMessag.getSubject() != null
                && !sysMessag.getSubject().equals("")
                && sysMessag.getSubject().indexOf("Re:") < 0) {
                sysMessag.setSubject(new StringBuilder("Re:")
                                     .append(sysMessag.getSubject()).toString()
                                     );
            } else {
                sysMessag.setSubject(sysMessag.getSubject());
            }
            // The original sender becomes the receiver, and note (which insert fills with the
            // sender's user name) moves to note2, the field that insert splits in step with
            // receiver.
            sysMessag.setReceiver(sysMessag.getSender());
            sysMessag.setNote2(sysMessag.getNote());
            // Clearing the id makes insert treat the reply as new: a save gets a fresh UUID, and a
            // send does not delete the original message.
            sysMessag.setId("");
        } else {
            sysMessag = new SysMessagView();
        }
        viewHelper.setView(sysMessag);
        return "sysmessagView.input";
    }

    public String forupdate(HttpServletRequest req,
                            HttpServletResponse rep,
                            IErrorHandler errorHandler,
                            IMessageHandler messageHandler,
                            ViewHelper viewHelper) {
        String id = req.getParameter("primaryKey");
        // Loads the record named by primaryKey into the input form; detail does the same load but
        // renders the read-only view.
        viewHelper.setView(getSysMessagService()
                           .getSysMessagView(id));
        return "sysmessagView.input";
    }

    public String detail(HttpServletRequest req,
                         HttpServletResponse rep,
                         IErrorHandler errorHandler,
                         IMessageHandler messageHandler,
                         ViewHelper viewHelper) {
        String id = req.getParameter("primaryKey");
        viewHelper.setView(getSysMessagService()
                           .getSysMessagView(id));
        return "sysmessagView.detail";

    }

    public String insert(HttpServletRequest req,
                                    HttpServletResponse rep,
                                    IErrorHandler errorHandler,
                                    IMessageHandler messageHandler,
                                    ViewHelper viewHelper) {
        // The framework-bound form view; its sender, note and send time are always overwritten
        // from the session user and the clock.
        SysMessagView sysMessag = (SysMessagView)viewHelper.getView();
        BspInfo userinfo = GetBspInfo.getBspInfo();
        String id = sysMessag.getId();
        String state  = sysMessag.getState();
        sysMessag.setSender(userinfo.getUserId());
        sysMessag.setNote(userinfo.getUserName());
        sysMessag.setSendTime(new Date());
        log.debug(new StringBuilder("insert:").append(sysMessag).toString());
        // State "1" only stores the single message; any other state, null included, takes the send
        // branch.
        if ("1".equals(state)) {
        	//状态为保存的时候，仅往信息表中插入一条信息
        	if("".equals(id)) {
        		sysMessag.setId(UUID.randomUUID().toString());
        		getSysMessagService().insertSysMessag(sysMessag);
        	}else {
                getSysMessagService().updateSysMessag(sysMessag);
        	}
          //调整至草稿箱
          String fowardurl = "/mysysmessagquery.cmd?method=caogao&state=1";
          req.setAttribute("fowardurl", fowardurl);
          req.setAttribute("ALERTMESSAGE", "保存成功!");
          return "success.success";
        } else {
        	//状态为发送时候，其他用户有几个id 信息表就插入几条信息
    		String[] s = sysMessag.getReceiver().replaceAll("，", ",").split(",");//接受者信息
    		String[] s2 = sysMessag.getNote2().replaceAll("，", ",").split(",");//接受者中文名字
    		for(int i=0;i<s.length;i++) {
        		// The same view object is reused for every receiver: id, receiver and note2 are
        		// overwritten before each insert, so each receiver gets its own row with its own
        		// UUID.
        		sysMessag.setId(UUID.randomUUID().toString());
    			sysMessag.setReceiver(s[i]);
    			sysMessag.setNote2(s2[i]);
    			getSysMessagService().insertSysMessag(sysMessag);
    		}
    		//如果id不为空时，删除草稿箱中的信息
    		if (!"".equals(id)) {
    			getSysMessagService().deleteSysMessag(id);
            }
            req.setAttribute("ALERTMESSAGE", "发送成功！");
          //调整至已发送
            String fowardurl = "/mysysmessagquery.cmd?method=yifashong&state=2";
            req.setAttribute("fowardurl", fowardurl);
            return "success.success";
        }
    }

    public String insertContinue(HttpServletRequest req,
                                 HttpServletResponse rep,
                                 IErrorHandler errorHandler,
                                 IMessageHandler messageHandler,
                                 ViewHelper viewHelper) {
        SysMessagView viewin = (SysMessagView) viewHelper.getView();
        // Inserts the view exactly as bound, without setting id, sender or send time, and then
        // shows the form again.
        getSysMessagService().insertSysMessag(viewin);
        viewHelper.setView(viewin);
        return "sysmessagView.forinsert";
    }

    public String update(HttpServletRequest req,
                         HttpServletResponse rep,
                         IErrorHandler errorHandler,
                         IMessageHandler messageHandler,
                         ViewHelper viewHelper) {
        SysMessagView sysMessag = (SysMessagView) viewHelper.getView();
        BspInfo userinfo = GetBspInfo.getBspInfo();
        // Unlike insert, this refreshes only sender and send time; note keeps whatever value the
        // form sent.
        sysMessag.setSender(userinfo.getUserId());
        sysMessag.setSendTime(new Date());
        getSysMessagService().updateSysMessag(sysMessag);
        viewHelper.setView(sysMessag);
        return "sysmessagView.detail";
    }

    public String delete(HttpServletRequest request,
                    HttpServletResponse rep,
                    IErrorHandler errorHandler,
                    IMessageHandler messageHandler,
                    ViewHelper viewHelper) {
      String type = request.getParameter("type");
      // A missing or empty type counts as "single".
      if (type == null || "".equals(type)) {
        type = "single";
      }
      String[] delPK = null;
      // "all" deletes every primaryKey value sent, while "single" uses only the first one.
      if (type.equals("all")) {
        delPK = request.getParameterValues("primaryKey");
      } else if (type.equals("single")) {
        delPK = new String[1];
        delPK[0] = request.getParameter("primaryKey");
      }
      for (int i = 0; i < delPK.length; i++) {
    	  String id=delPK[i];
        getSysMessagService().deleteSysMessag(id);
      }
      // toAction picks the list to return to: the default is yifashong, and "caogao" or "shoujian"
      // replace it.
      String toAction=request.getParameter("toAction");
      request.setAttribute("ALERTMESSAGE", "删除成功！");
      String fowardurl = "/mysysmessagquery.cmd?method=yifashong&state=2";
      if (toAction.equals("caogao")) {
    	  fowardurl = "/mysysmessagquery.cmd?method=caogao&state=2";
	}
      if (toAction.equals("shoujian")) {
    	  fowardurl = "/mysysmessagquery.cmd?method=shoujian&state=2";
	}
      request.setAttribute("fowardurl", fowardurl);
      return "success.success";
    }

    /**
     * 批量设置未阅读消息为已阅读
     * @param request HttpServletRequest
     * @param rep HttpServletResponse
     * @param errorHandler IErrorHandler
     * @param messageHandler IMessageHandler
     * @param viewHelper ViewHelper
     * @return String
     * @throws IOException
     */
    public String setRead(HttpServletRequest request,
                          HttpServletResponse rep,
                          IErrorHandler errorHandler,
                          IMessageHandler messageHandler,
                          ViewHelper viewHelper) throws IOException {
        // Every primaryKey value is handed to the service in one call, and a fixed confirmation
        // text is written instead of rendering a view.
        String[] delPK = request.getParameterValues("primaryKey");
        getSysMessagService().setRead(delPK);
        rep.getWriter().print("设置只读成功!");
        return null;
    }

    /**
     * 获取该用户未阅读消息数量
     * @param request HttpServletRequest
     * @param rep HttpServletResponse
     * @param errorHandler IErrorHandler
     * @param messageHandler IMessageHandler
     * @param viewHelper ViewHelper
     * @return String
     */
    public String getNotRead(HttpServletRequest request,
                             HttpServletResponse rep,
                             IErrorHandler errorHandler,
                             IMessageHandler messageHandler,
                             ViewHelper viewHelper) throws IOException {
        Map map = new HashMap();
        BspInfo userinfo = GetBspInfo.getBspInfo();
        map.put("receiver", new String[]{userinfo.getUserId()});
        // The count is the size of the full unpaged list of the current user's received messages
        // with state "20".
        map.put("state", new String[]{"20"});
        List list = getSysMessagService()
                    .getAllSysMessagNoPage(map);
        rep.getWriter().print(list.size());
        return null;
    }
    /**
     * 判断该数据是否存在
     */
	public String isExist(HttpServletRequest req,HttpServletResponse rep,
			IErrorHandler errorHandler,IMessageHandler messageHandler,ViewHelper viewHelper) throws IOException {
		String id = req.getParameter("primaryKey");
		Object ob = null ;
		// If the lookup throws, the call ends with nothing written. Otherwise PrintWriter prints
		// the view's toString(), or the text "null" if the service returned null.
		try {
			ob = getSysMessagService().getSysMessagView(id);
		} catch (Exception e) {
			return 	null;
		}
		rep.getWriter().print(ob);
		return null;
	}


    public String getCount(HttpServletRequest request,
                             HttpServletResponse rep,
                             IErrorHandler errorHandler,
                             IMessageHandler messageHandler,
                             ViewHelper viewHelper) throws IOException {
        Map map = new HashMap();
        BspInfo userinfo = GetBspInfo.getBspInfo();
        map.put("receiver", new String[]{userinfo.getUserId()});
        map.put("state", new String[]{"2"});
        return null;
    }

    public ISysMessagService getSysMessagService() {
        // The bean is fetched on first use and cached in the field; a service set earlier through
        // setSysMessagService takes precedence.
        if (sysMessagService == null) {
            sysMessagService = (ISysMessagService)
                               ComponentFactory.getBean("sysMessagService");
        }

        return sysMessagService;
    }

    public void setSysMessagService(ISysMessagService service) {
        sysMessagService = service;
    }
}
