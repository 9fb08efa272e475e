/*
 * Runs the message pipeline once. All components are validated first, then connected. Each batch
 * the reader gives passes record by record through the processor, out to every writer, and each
 * result goes to the log writer. The finally block disconnects every component however the run
 * ends. Components are injected through the setters and must all be set before run.
 */
package org.seltetec.core.adaptor;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.seltetec.core.IDataProcessor;
import org.seltetec.core.IReadConnector;
import org.seltetec.core.IWriteConnector;
import org.seltetec.core.exception.MessageException;

/**
 * 消息引擎：读取器 → 处理器 → 各写出器 → 日志写出器
 */
public class Adaptor {

	private static Log log = LogFactory.getLog(Adaptor.class);

	private IReadConnector reader;

	private IDataProcessor processor;

	/**
	 * Empty unless a list is injected, so a run with no writers only logs filtered records.
	 */
	private List writers = new ArrayList();

	private IWriteConnector logWriter;

	/**
	 * 读取超时（毫秒）
	 */
	private static final long TIMEOUT = 1000;

	/**
	 * 运行一次：检查、连接、读取并处理读取器给出的每批记录、断开
	 */
	public void run() {
		// Problems from every component are gathered before any connect, so one exception lists
		// them all.
		List exceptions = new ArrayList();
		reader.validate(exceptions);
		processor.validate(exceptions);
		for (int i = 0; i < writers.size(); i++) {
			((IWriteConnector) writers.get(i)).validate(exceptions);
		}
		logWriter.validate(exceptions);
		if (!exceptions.isEmpty()) {
			throw new RuntimeException("消息引擎检查出错：" + exceptions);
		}
		try {
			// If a connect throws, the finally block still calls disconnect on every component,
			// including ones whose connect never ran.
			reader.connect();
			for (int i = 0; i < writers.size(); i++) {
				((IWriteConnector) writers.get(i)).connect();
			}
			logWriter.connect();
			// A reader with nothing to read ends the run here, still passing through the
			// disconnects.
			if (reader.isDry()) {
				return;
			}
			Object[] records;
			// Batches are read until the reader returns null, not just the first one.
			while ((records = reader.next(TIMEOUT)) != null) {
				for (int i = 0; i < records.length; i++) {
					Object[] output = processor.process(records[i]);
					if (output == null) {
						log.debug("消息被过滤：" + records[i]);
						// A filtered record is still logged, as the original record, not as
						// output.
						logWriter.deliver(new Object[] { records[i] });
						continue;
					}
					for (int j = 0; j < writers.size(); j++) {
						Object result;
						try {
							// Only RuntimeException is caught, so one failing writer does not stop
							// the others. A failure in the processor or the log writer ends the
							// whole run.
							result = ((IWriteConnector) writers.get(j)).deliver(output);
						} catch (RuntimeException e) {
							log.error("消息发送出错：" + records[i], e);
							result = new MessageException(output, e);
						}
						// The log writer gets one entry per writer per record, either the writer's
						// result or the wrapped failure.
						logWriter.deliver(new Object[] { result });
					}
				}
			}
		} finally {
			reader.disconnect();
			for (int i = 0; i < writers.size(); i++) {
				((IWriteConnector) writers.get(i)).disconnect();
			}
			logWriter.disconnect();
		}
	}

	public void setReader(IReadConnector reader) {
		this.reader = reader;
	}

	public void setProcessor(IDataProcessor processor) {
		this.processor = processor;
	}

	public void setWriters(List writers) {
		this.writers = writers;
	}

	public void setLogWriter(IWriteConnector logWriter) {
		this.logWriter = logWriter;
	}
}
