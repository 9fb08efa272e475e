/*
 * Looks up value descriptions in a map of maps injected through setEnums.
 */
package net.privatra.waf.ext.service.enums;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 枚举服务，枚举在applicationContext.xml中配置：枚举名 → (值 → 描述)
 */
public class EnumServiceSupport implements EnumService {

	private Map enums = new HashMap();

	public String getDescByValue(String enumName, String value) {
		Map valueDescs = (Map) enums.get(enumName);
		// Null when either the enum name or the value is unknown.
		return valueDescs == null ? null : (String) valueDescs.get(value);
	}

	/**
	 * @return 值 → 描述；枚举不存在时为空
	 */
	public Map getValueDescs(String enumName) {
		Map valueDescs = (Map) enums.get(enumName);
		// Returns an order-keeping copy, so callers can change it without touching the shared
		// configuration.
		return valueDescs == null ? new LinkedHashMap() : new LinkedHashMap(valueDescs);
	}

	public void setEnums(Map enums) {
		this.enums = enums;
	}
}
