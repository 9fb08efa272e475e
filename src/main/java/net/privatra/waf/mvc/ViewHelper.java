/*
 * Holds the bound view object between the request and the page.
 */
package net.privatra.waf.mvc;

/**
 * 命令方法的视图对象：请求参数绑定到view，方法返回后view交给页面
 */
public class ViewHelper {

	private Object view;

	public Object getView() {
		return view;
	}

	public void setView(Object view) {
		this.view = view;
	}
}
