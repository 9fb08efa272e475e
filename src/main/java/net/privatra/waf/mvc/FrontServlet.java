/*
 * Dispatches every request to the Spring bean named by the servlet path and picks the command kind
 * by type. For a MultiCommand, request parameters are bound into a fresh view object. Any other
 * command gets a paging helper built from start and limit, plus a copy of the parameter map. The
 * chosen method is found by reflection with an exact signature, and its returned name is resolved
 * through the forward table. The static editor helpers let pages print values in the same format
 * used to bind them.
 */
package net.privatra.waf.mvc;

import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorSupport;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Blob;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.rowset.serial.SerialBlob;

import net.privatra.util.IErrorHandler;
import net.privatra.util.IMessageHandler;
import net.privatra.util.RowSelection;
import net.privatra.waf.ComponentFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.PropertyEditorRegistry;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.web.bind.ServletRequestDataBinder;

/**
 * 前端控制器：*.cmd 的命令是与servlet路径同名的Spring bean（/mpmessag.cmd → mpmessag），
 * 参数method指定其方法；方法返回的转向名在 /WEB-INF/forward.properties 中
 * （先查“命令名.转向名”，再查“转向名”）对应页面（转发）或另一个.cmd（重定向）。
 * 返回null表示方法已写出响应。
 */
public class FrontServlet extends HttpServlet {

	private static Log log = LogFactory.getLog(FrontServlet.class);

	/**
	 * getMethod matches these exact types in this order, so a command method with other parameter
	 * types is not found.
	 */
	private static final Class[] MULTI_ARGS = new Class[] { HttpServletRequest.class, HttpServletResponse.class,
			IErrorHandler.class, IMessageHandler.class, ViewHelper.class };

	/**
	 * The argument array built in service must follow this order: request, response, helper, map.
	 */
	private static final Class[] QUERY_ARGS = new Class[] { HttpServletRequest.class, HttpServletResponse.class,
			QueryHelper.class, Map.class };

	/**
	 * Loaded once in init and only read after that, by all request threads.
	 */
	private Properties forwards = new Properties();

	/**
	 * 加载转向表和Spring上下文（消息引擎的调度随之启动）
	 */
	public void init() throws ServletException {
		// Reading through a UTF-8 reader lets the file hold Chinese text directly, where
		// Properties.load on a raw stream would use ISO-8859-1.
		try (InputStreamReader in = new InputStreamReader(
				getServletContext().getResourceAsStream("/WEB-INF/forward.properties"), "UTF-8")) {
			forwards.load(in);
		} catch (IOException e) {
			throw new ServletException("转向表加载出错", e);
		}
		// The bean is fetched only to force the Spring context to load at startup rather than on
		// the first request; the return value is unused.
		ComponentFactory.getEnumService();
	}

	/**
	 * 关闭Spring上下文（消息引擎的调度随之停止）
	 */
	public void destroy() {
		ComponentFactory.close();
	}

	protected void service(HttpServletRequest req, HttpServletResponse rep) throws ServletException, IOException {
		// Must run before any getParameter call, or parameters are decoded with the container's
		// default charset.
		req.setCharacterEncoding("UTF-8");
		rep.setContentType("text/html;charset=UTF-8");
		String path = req.getServletPath();
		// Example: /mpmessag.cmd gives mpmessag. A path with no dot makes substring throw.
		String name = path.substring(1, path.lastIndexOf('.'));
		Object command = ComponentFactory.getBean(name);
		// May be null; only the query branch below supplies a default.
		String method = req.getParameter("method");
		String forward;
		if (command instanceof MultiCommand) {
			ViewHelper viewHelper = new ViewHelper();
			// A new view instance for each request, so no state is shared between requests.
			viewHelper.setView(BeanUtils.instantiateClass(((MultiCommand) command).getViewClass()));
			ServletRequestDataBinder binder = new ServletRequestDataBinder(viewHelper.getView());
			// Editors are registered before bind so that date and Blob parameters convert instead
			// of failing to bind.
			registerEditors(binder);
			binder.bind(req);
			// The error and message handler slots are always passed null here.
			forward = invoke(command, method, MULTI_ARGS, new Object[] { req, rep, null, null, viewHelper });
			// Set after the call, so the page sees any changes the command made to the view.
			req.setAttribute("view", viewHelper.getView());
		} else {
			if (method == null || method.equals("")) {
				method = QueryCommandSupportWithInit.DEFAULT_METHOD;
			}
			// Missing or empty start and limit become 0 and 10; a non-numeric value throws
			// NumberFormatException.
			QueryHelper helper = new QueryHelper(new RowSelection(intParameter(req, "start", 0),
					intParameter(req, "limit", 10)));
			// The copy allows the two sort entries to be added, since the servlet parameter map
			// itself is immutable. Its values stay String[] for getLikeCondition, while the sort
			// entries are plain Strings, possibly null, as getOrderBy expects.
			Map map = new HashMap(req.getParameterMap());
			map.put("sortName", req.getParameter("sortName"));
			map.put("sortType", req.getParameter("sortType"));
			forward = invoke(command, method, QUERY_ARGS, new Object[] { req, rep, helper, map });
			// The command is expected to have put its Page into the helper; whatever the helper
			// holds is exposed.
			req.setAttribute("page", helper.getPage());
		}
		if (forward == null) {
			return;
		}
		// Example: command mpmessag returning list looks up mpmessag.list first, then list.
		String target = forwards.getProperty(name + "." + forward, forwards.getProperty(forward));
		if (target == null) {
			throw new ServletException("没有配置转向：" + name + "." + forward);
		}
		log.debug(path + "?method=" + method + " → " + target);
		if (target.endsWith(".cmd")) {
			// The target is appended straight to the context path, so it needs a leading slash. A
			// redirect starts a new request, so the view and page attributes do not carry over.
			rep.sendRedirect(req.getContextPath() + target);
		} else {
			// A forward keeps the same request, so the attributes set above reach the page.
			req.getRequestDispatcher(target).forward(req, rep);
		}
	}

	private String invoke(Object command, String method, Class[] types, Object[] args) throws ServletException {
		try {
			Method m = command.getClass().getMethod(method, types);
			// A void command method returns null here, which service treats as a response the
			// command has already written.
			return (String) m.invoke(command, args);
		} catch (NoSuchMethodException e) {
			throw new ServletException("没有这个方法：" + method, e);
		} catch (InvocationTargetException e) {
			// Unwraps the reflection wrapper so that the command's own exception becomes the
			// cause.
			throw new ServletException("执行出错：" + method, e.getCause());
		} catch (IllegalAccessException e) {
			throw new ServletException("执行出错：" + method, e);
		}
	}

	private static int intParameter(HttpServletRequest req, String name, int defaultValue) {
		String value = req.getParameter(name);
		return (value == null || value.equals("")) ? defaultValue : Integer.parseInt(value);
	}

	/**
	 * 日期按 yyyy-MM-dd HH:mm:ss，Blob按文本（UTF-8）
	 */
	public static void registerEditors(PropertyEditorRegistry registry) {
		// The true flag turns an empty date field into null instead of a parse error.
		registry.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), true));
		registry.registerCustomEditor(Blob.class, new PropertyEditorSupport() {
			public void setAsText(String text) {
				try {
					// Text is stored as its UTF-8 bytes, so getAsText below returns the same
					// string.
					setValue(new SerialBlob(text.getBytes("UTF-8")));
				} catch (Exception e) {
					throw new IllegalArgumentException(e);
				}
			}

			public String getAsText() {
				Blob blob = (Blob) getValue();
				try {
					// JDBC Blob positions start at 1, so this reads the whole content; the length
					// is narrowed to int.
					return blob == null ? "" : new String(blob.getBytes(1, (int) blob.length()), "UTF-8");
				} catch (Exception e) {
					throw new IllegalArgumentException(e);
				}
			}
		});
	}

	/**
	 * 页面上显示的属性：可写的字符串、数字、日期和Blob属性
	 */
	public static List getFields(Class viewClass) {
		PropertyDescriptor[] pds = BeanUtils.getPropertyDescriptors(viewClass);
		List fields = new ArrayList();
		for (int i = 0; i < pds.length; i++) {
			Class type = pds[i].getPropertyType();
			// Only properties with a setter and one of these four exact types are listed; Integer
			// or long properties are left out.
			if (pds[i].getWriteMethod() != null && (type == String.class || type == int.class || type == Date.class
					|| type == Blob.class)) {
				fields.add(pds[i].getName());
			}
		}
		return fields;
	}

	/**
	 * 属性的文本，与绑定时的格式相同
	 */
	public static String getText(Object bean, String field) {
		BeanWrapperImpl bw = new BeanWrapperImpl(bean);
		// Registering the same editors makes the text match what binding accepts, so a Date prints
		// as yyyy-MM-dd HH:mm:ss.
		registerEditors(bw);
		Object value = bw.getPropertyValue(field);
		PropertyEditor editor = bw.findCustomEditor(bw.getPropertyType(field), null);
		if (editor == null || value == null) {
			// String and int properties have no custom editor and fall back to String.valueOf; a
			// null value gives an empty string.
			return value == null ? "" : String.valueOf(value);
		}
		editor.setValue(value);
		return editor.getAsText();
	}
}
