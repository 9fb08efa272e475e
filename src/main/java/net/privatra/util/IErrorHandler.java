package net.privatra.util;

/**
 * 命令方法的错误处理器
 */
public interface IErrorHandler {

}
