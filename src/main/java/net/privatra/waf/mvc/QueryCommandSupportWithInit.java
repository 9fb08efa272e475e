package net.privatra.waf.mvc;

/**
 * 查询命令：参数method指定的公共方法（默认query）
 * (req, rep, queryHelper, map)，map为请求参数（值为String[]）及sortName、sortType，
 * queryHelper的RowSelection来自参数start、limit。
 */
public abstract class QueryCommandSupportWithInit {

	public static final String DEFAULT_METHOD = "query";
}
