/*
 * Stand-in for the platform's sign-in context (BSP permit): the signed-in user.
 * Here the user id is the container's login name, and the name is the same.
 */
package net.privatra.bsp.permit.context;

public class BspInfo {

	private final String userId;

	public BspInfo(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userId;
	}
}
