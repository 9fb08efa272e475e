/*
 * Runs the injected adaptor once per timer tick and logs the finishing time and how long the run
 * took. A static flag is shared by every instance, so a tick that arrives while a run is still in
 * progress does nothing.
 */
package com.zalrotia.mp.monitor;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimerTask;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.seltetec.core.adaptor.Adaptor;
import org.springframework.beans.factory.InitializingBean;

/**
 * <p>Description: [定时任务：按调度间隔运行消息引擎]</p>
 */
public class MonitorMain extends TimerTask implements InitializingBean {
	
	private static Log log=LogFactory.getLog(MonitorMain.class);
	
	/**
	 * 消息引擎
	 */
	private Adaptor adaptor=null;
	

	/**
	 * Set to true before execute and cleared after it returns.
	 */
	private static boolean isrunning = false;
 
	/**
	 * 初始化监视器程序.
	 */
	public MonitorMain() {
		
	}
	

	/**
	 * 任务执行的入口方法.
	 */
	public void run() {  
			if(!isrunning){
				isrunning = true;
				execute();
				isrunning = false;
			}
	}
	/**
	 * 处理数据
	 */
	public  void execute() {
		final SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long startTime=System.currentTimeMillis();
		try {   
			// Exceptions from the adaptor are printed and swallowed, so the timing line below is
			// still logged and run still clears the flag.
			getAdaptor().run();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The duration is wall-clock milliseconds: a start of 1000 and an end of 1250 logs 250.
		log.info(sdf.format(Calendar.getInstance().getTime())+"消息引擎运行结束!运行时间:"+(System.currentTimeMillis()-startTime)+"毫秒!\n\r");
		
	}

	
	

	public Adaptor getAdaptor() {
	     
		return adaptor;
	}

	public void setAdaptor(Adaptor adaptor) {
		
		this.adaptor = adaptor;
	}

	public void afterPropertiesSet() throws Exception {
		
	}
	
}
