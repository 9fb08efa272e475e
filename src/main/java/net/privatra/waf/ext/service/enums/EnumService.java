package net.privatra.waf.ext.service.enums;

/**
 * 枚举服务：按枚举名与值取描述
 */
public interface EnumService {

	/**
	 * @return 值的描述；枚举或值不存在时返回null
	 */
	public String getDescByValue(String enumName, String value);
}
