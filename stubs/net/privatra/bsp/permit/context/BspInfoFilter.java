/*
 * Stand-in for the platform's sign-in filter (BSP permit): takes the user the
 * container signed in (request.getRemoteUser()) as GetBspInfo's user for the
 * request.
 */
package net.privatra.bsp.permit.context;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

public class BspInfoFilter implements Filter {

	/** Nothing to set up: the container signs the user in. */
	public void init(FilterConfig config) {
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		String user = ((HttpServletRequest) request).getRemoteUser();
		GetBspInfo.setBspInfo(user == null ? null : new BspInfo(user));
		try {
			chain.doFilter(request, response);
		} finally {
			GetBspInfo.setBspInfo(null);
		}
	}

	public void destroy() {
	}
}
