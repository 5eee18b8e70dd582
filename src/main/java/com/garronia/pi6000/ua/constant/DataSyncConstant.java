package com.garronia.pi6000.ua.constant;

/**
 * 数据交换模块常量定义类
 */
public class DataSyncConstant {
	
	/**
	 * 线程池初始大小
	 */
	public final static int UA_DATASYNC_THREADPOOL_SIZE = Runtime.getRuntime().availableProcessors() * 3;
	/**
	 * 并行队列容量
	 */
	public final static int UA_DATASYNC_QUEUE_CAPACITY = 10;
	/**
	 * 等待时间
	 */
	public final static int UA_DATASYNC_QUEUE_TIMEOUT = 10;
	
	/**
	 * 数据同步任务状态：失败
	 */
	public final static int UA_DATASYNC_TASKSTATUS_FAILED = 0;
	
	/**
	 * 数据同步任务状态：成功
	 */
	public final static int UA_DATASYNC_TASKSTATUS_SUCCESS = 1;
	
	/**
	 * 数据同步任务状态：完成（一次同步任务完成）,不明确该次同步任务是否成功或失败
	 */
	public final static int UA_DATASYNC_TASKSTATUS_COMPLETE = 2;
	

}
