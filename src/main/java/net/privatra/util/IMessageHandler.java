package net.privatra.util;

/**
 * 命令方法的提示信息处理器
 */
public interface IMessageHandler {

}
