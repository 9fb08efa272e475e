/*
 * Reads a batch of pending messages for a polling pipeline. connect puts the state and send-count
 * filters into the query map. isDry runs the query through the message service and caches the
 * result, and next hands that batch out once and then clears it. Calls must therefore follow the
 * order connect, then isDry, then next. A second next without a new isDry returns null.
 * getReaderContext returns the same map the query uses.
 */
package com.zalrotia.mp.reader;

import com.zalrotia.mp.client.MPJDBCFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.privatra.messageplatform.MP_MESSAG.service.IMpMessagService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.seltetec.core.IReadConnector;
import org.seltetec.core.lifecycle.LifecycleComponent;

/**
 * 从消息平台读取需要发送的消息
 *
 */
public class JDBCReader extends LifecycleComponent implements
		IReadConnector {
	private static Log log=LogFactory.getLog(JDBCReader.class);
	
	private IMpMessagService mpMessagService = null ;

	/**
	 * The state value to query. The default "0" is the state AbstractWriter gives a failed send,
	 * so failed messages are read again.
	 */
	String stateSearch = "0";
	String id="JDBCReader";

	@Override
	public String getId() {
		 		return id;
	}

	@Override
	public void setId(String id) { 
		this.id=id;
	}

 
	public String getStateSearch() {
		return stateSearch;
	} 
	public void setStateSearch(String stateSearch) {
		this.stateSearch = stateSearch;
	}
	

	@Override
	public void validate(List exceptions) {
		 
		log.debug("Read1 validate!!"+exceptions);
	}
	/**
	 * 初始化查询条件
	 */
	public void connect() {
		 
		// Each filter value goes in as a one-element String array. Changes to stateSearch or
		// sendNum only reach the query after connect runs again, and before connect the query has
		// no filters.
		map.put("state", new String[]{stateSearch});
		map.put("Sende_NUM", new String[]{getSendNum()});
		log.debug("JDBCReader connect!! 消息队列读取，读取类别为："+stateSearch +":"+MPJDBCFactory.getSTATE().get(stateSearch));
	}
	public void disconnect() {
		log.debug("JDBCReader disconnect!! 消息队列关闭");
	}
	/**
	 * 最大重发次数
	 */
	String sendNum = "5";

	Map map = new HashMap();
	/**
	 * 数据队列
	 */
	List dataList;

	List getDataList() {
		synchronized(this){
			return dataList;
		}
	}

	void setDataList(List dataList) {
		this.dataList = dataList;
	}

	public boolean isDry() {
		// Each call overwrites the cached batch, even when next has not yet taken the previous
		// one.
		List list = getMpMessagService().getAllMpMessagNoPage(map);
		setDataList( list);
		if(list.isEmpty()){
			log.debug("消息队列为空");
			return true;
		}
		 
		

		return false;
	}
	public Object[] next(long timeoutMs) {
		List dataList = getDataList();
		if(dataList==null||dataList.isEmpty()){
			return null;
		}
		log.debug("一次发送消息队列："+"list.size="+dataList.size());
		Object[] t=dataList.toArray();
		// The cache is cleared after copying, so the same batch is never returned twice.
		setDataList(null);
		return t;
	}

	public Object getReaderContext() {
		
		return map;
	}

	public void setReaderContext(Object context) {
		

	}

	public IMpMessagService getMpMessagService() {
		return mpMessagService;
	}

	public void setMpMessagService(IMpMessagService mpMessagService) {
		this.mpMessagService = mpMessagService;
	}

	public String getSendNum() {
		return sendNum;
	}

	public void setSendNum(String sendNum) {
		this.sendNum = sendNum;
	}

}
