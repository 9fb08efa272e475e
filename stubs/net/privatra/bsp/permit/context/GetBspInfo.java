/*
 * Stand-in for the platform's sign-in context (BSP permit): the user signed in
 * on the current request, set per request by BspInfoFilter.
 */
package net.privatra.bsp.permit.context;

public class GetBspInfo {

	private static final ThreadLocal current = new ThreadLocal();

	public static BspInfo getBspInfo() {
		return (BspInfo) current.get();
	}

	public static void setBspInfo(BspInfo bspInfo) {
		current.set(bspInfo);
	}
}
