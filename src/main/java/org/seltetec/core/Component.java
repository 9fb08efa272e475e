/*
 * Identifiable base type whose only state is a settable string id.
 */
package org.seltetec.core;

/**
 * 消息引擎组件：带标识的部件
 */
public class Component {

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
