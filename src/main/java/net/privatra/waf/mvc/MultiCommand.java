package net.privatra.waf.mvc;

/**
 * 多动作命令：参数method指定的公共方法
 * (req, rep, errorHandler, messageHandler, viewHelper)，
 * viewHelper中的view是viewClass的新实例，由请求参数绑定。
 */
public abstract class MultiCommand {

	private Class viewClass;

	public Class getViewClass() {
		return viewClass;
	}

	public void setViewClass(Class viewClass) {
		this.viewClass = viewClass;
	}
}
