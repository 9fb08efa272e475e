<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"
	import="java.util.*,net.privatra.waf.mvc.FrontServlet,org.springframework.web.util.HtmlUtils" %>
<%
	String ctx = request.getContextPath();
	String cmd = request.getParameter("cmd");
	Object view = request.getAttribute("view");
	List fields = FrontServlet.getFields(view.getClass());
	String pk = java.net.URLEncoder.encode(FrontServlet.getText(view, "id"), "UTF-8");
%>
<html><head><title>查看</title></head><body>
<p><a href="<%= ctx %>/index.html">首页</a> | <a href="<%= ctx %>/<%= cmd %>query.cmd">列表</a>
 | <a href="<%= ctx %>/<%= cmd %>.cmd?method=forupdate&primaryKey=<%= pk %>">修改</a>
<% if ("sysmessag".equals(cmd)) { %> | <a href="<%= ctx %>/sysmessag.cmd?method=forinsert&primaryKey=<%= pk %>">回复</a><% } %></p>
<table border="1" cellspacing="0">
<% for (int f = 0; f < fields.size(); f++) { %>
<tr><th><%= fields.get(f) %></th><td><pre><%= HtmlUtils.htmlEscape(FrontServlet.getText(view, (String) fields.get(f))) %></pre></td></tr>
<% } %>
</table>
</body></html>
