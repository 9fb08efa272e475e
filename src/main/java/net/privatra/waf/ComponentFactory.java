/*
 * Holds the single Spring context, built from the classpath XML on the first getBean call. The
 * synchronized getContext and close guard the shared static field. After close, the next lookup
 * builds a fresh context.
 */
package net.privatra.waf;

import net.privatra.waf.ext.service.enums.EnumService;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * 组件工厂：第一次使用时加载唯一的Spring上下文 classpath:applicationContext.xml
 */
public class ComponentFactory {

	private static ConfigurableApplicationContext context;

	private static synchronized ApplicationContext getContext() {
		if (context == null) {
			context = new ClassPathXmlApplicationContext("classpath:applicationContext.xml");
		}
		return context;
	}

	/**
	 * 关闭上下文及其调度；下次使用时重新加载
	 */
	public static synchronized void close() {
		if (context != null) {
			context.close();
			// Clearing the field makes the next getContext load a new context rather than reuse
			// the closed one.
			context = null;
		}
	}

	public static Object getBean(String name) {
		return getContext().getBean(name);
	}

	public static EnumService getEnumService() {
		return (EnumService) getBean("enumService");
	}
}
