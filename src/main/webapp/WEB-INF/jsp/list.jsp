<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"
	import="java.util.*,net.privatra.util.Page,net.privatra.waf.mvc.*,org.springframework.web.util.HtmlUtils" %>
<%
	String ctx = request.getContextPath();
	String self = ctx + request.getAttribute("javax.servlet.forward.servlet_path");
	String method = request.getParameter("method") == null ? QueryCommandSupportWithInit.DEFAULT_METHOD : request.getParameter("method");
	String cmd = ctx + "/" + request.getParameter("cmd") + ".cmd";
	String toAction = request.getParameter("toAction") == null ? "" : "&toAction=" + request.getParameter("toAction");
	boolean mail = "sysmessag".equals(request.getParameter("cmd"));
	String[] keys = request.getParameter("keys").split(",");
	Page p = (Page) request.getAttribute("page");
	List rows = p.getDatas();
	StringBuffer filter = new StringBuffer("method=" + method);
%>
<html><head><title>列表</title></head><body>
<p><a href="<%= ctx %>/index.html">首页</a> | <a href="<%= cmd %>?method=forinsert">新增</a>
<% if (mail) { %> | <a href="<%= ctx %>/mysysmessagquery.cmd?method=shoujian">收件箱</a>
 | <a href="<%= ctx %>/mysysmessagquery.cmd?method=yifashong">已发送</a>
 | <a href="<%= ctx %>/mysysmessagquery.cmd?method=caogao">草稿箱</a>
 | <a href="<%= ctx %>/sysmessag.cmd?method=getNotRead">未读数</a><% } %></p>
<form action="<%= self %>" method="get">
<input type="hidden" name="method" value="<%= method %>">
<% for (int i = 0; i < keys.length; i++) {
	String v = request.getParameter(keys[i]) == null ? "" : request.getParameter(keys[i]);
	filter.append("&").append(keys[i]).append("=").append(java.net.URLEncoder.encode(v, "UTF-8")); %>
<%= keys[i] %> <input name="<%= keys[i] %>" value="<%= HtmlUtils.htmlEscape(v) %>" size="10">
<% } %>
<input type="submit" value="查询">
</form>
<% if (!rows.isEmpty()) {
	List fields = FrontServlet.getFields(rows.get(0).getClass()); %>
<table border="1" cellspacing="0">
<tr><% for (int f = 0; f < fields.size(); f++) { %><th><%= fields.get(f) %></th><% } %><th></th></tr>
<% for (int r = 0; r < rows.size(); r++) {
	Object row = rows.get(r);
	String pk = java.net.URLEncoder.encode(FrontServlet.getText(row, "id"), "UTF-8"); %>
<tr><% for (int f = 0; f < fields.size(); f++) { %><td><%= mail && "subject".equals(fields.get(f)) ? FrontServlet.getText(row, "subjectNb") : HtmlUtils.htmlEscape(FrontServlet.getText(row, (String) fields.get(f))) %></td><% } %>
<td><a href="<%= cmd %>?method=detail&primaryKey=<%= pk %>">查看</a>
<a href="<%= cmd %>?method=forupdate&primaryKey=<%= pk %>">修改</a>
<a href="<%= cmd %>?method=delete&primaryKey=<%= pk %><%= toAction %>">删除</a>
<% if (mail) { %><a href="<%= cmd %>?method=forinsert&primaryKey=<%= pk %>">回复</a>
<a href="<%= cmd %>?method=setRead&primaryKey=<%= pk %>">设为已读</a><% } %></td></tr>
<% } %>
</table>
<% }
	int first = p.getRowSelection().getFirstRow();
	int max = p.getRowSelection().getMaxRows(); %>
<p>共 <%= p.getTotalCount() %> 条
<% if (first > 0) { %><a href="<%= self %>?<%= filter %>&start=<%= Math.max(0, first - max) %>&limit=<%= max %>">上一页</a><% } %>
<% if (first + max < p.getTotalCount()) { %><a href="<%= self %>?<%= filter %>&start=<%= first + max %>&limit=<%= max %>">下一页</a><% } %>
</p>
</body></html>
