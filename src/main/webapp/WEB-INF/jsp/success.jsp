<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<html><head><title>完成</title></head><body>
<p><%= request.getAttribute("ALERTMESSAGE") %></p>
<p><a href="<%= request.getContextPath() %><%= request.getAttribute("fowardurl") %>">继续</a></p>
</body></html>
