<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"
	import="java.util.*,net.privatra.waf.mvc.FrontServlet,org.springframework.web.util.HtmlUtils" %>
<%
	String ctx = request.getContextPath();
	String cmd = request.getParameter("cmd");
	List hide = Arrays.asList(String.valueOf(request.getParameter("hide")).split(","));
	List hidden = Arrays.asList(String.valueOf(request.getParameter("hidden")).split(","));
	String[] methods = request.getParameter("methods").split(",");
	Object view = request.getAttribute("view");
	List fields = FrontServlet.getFields(view.getClass());
%>
<html><head><title>编辑</title></head><body>
<p><a href="<%= ctx %>/index.html">首页</a> | <a href="<%= ctx %>/<%= cmd %>query.cmd">列表</a></p>
<form action="<%= ctx %>/<%= cmd %>.cmd" method="post">
<table>
<% for (int f = 0; f < fields.size(); f++) {
	String field = (String) fields.get(f);
	String text = HtmlUtils.htmlEscape(FrontServlet.getText(view, field));
	if (hide.contains(field)) {
		continue;
	} else if (hidden.contains(field)) { %>
<input type="hidden" name="<%= field %>" value="<%= text %>">
<% } else if ("contents".equals(field)) { %>
<tr><td><%= field %></td><td><textarea name="<%= field %>" rows="8" cols="60"><%= text %></textarea></td></tr>
<% } else { %>
<tr><td><%= field %></td><td><input name="<%= field %>" value="<%= text %>" size="40"></td></tr>
<% } } %>
<% if ("sysmessag".equals(cmd)) { %>
<tr><td>state</td><td><select name="state"><option value="20">发送</option><option value="1">保存草稿</option></select></td></tr>
<% } %>
</table>
<% for (int m = 0; m < methods.length; m++) { %>
<button type="submit" name="method" value="<%= methods[m] %>"><%= methods[m] %></button>
<% } %>
</form>
</body></html>
